/*
 * Loads the car bodies, wheels, chassis plates and item effect meshes from serialized jPCT assets,
 * then builds per-car Fighter objects by cloning those templates. loadItems must run before
 * createCar or getCars: it registers the car textures, calls loadCarModels while carBodies is
 * still null, and fills itemModels and shadePlane, which both builders index directly. createCar
 * assembles a race car with its effect attachments and adds its parts to a World. getCars builds
 * eleven display cars once, with only chassis and wheels, and places each at a fixed offset. One
 * shared instance comes from getInstance, and both builders reuse currentCar as scratch state.
 */
package com.jallatro.carmodel;

import android.content.Context;
import android.content.res.Resources;

import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.RGBColor;
import com.threed.jpct.World;
import com.threed.jpct.util.MemoryHelper;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.log.LogUtil;
import com.jallatro.race.GameConfig;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.AssetLoader;
import com.jallatro.tools.GameState;

import java.io.IOException;

public final class CarModels {
	/**
	 * Created lazily by the first getInstance call and returned to every later caller.
	 */
	public static CarModels instance = null;

	public static int counter = 0;
	/**
	 * wheels, carBodies and chassisPlates have 11 slots, one per car model index, filled by
	 * loadCarModels. itemModels has 20 slots, but loadItems fills only 1-4, 7, 9-15, 17 and 18, so
	 * the other slots stay null.
	 */
	public Object3D[] wheels, carBodies, chassisPlates, itemModels;
	/**
	 * Replaced by a new array on each loadModels call, so it holds only the most recent batch.
	 */
	public Object3D[] loadedObjects;
	/**
	 * Stays null until the first getCars call and is then reused; getCachedCars returns it as is.
	 */
	public Fighter[] cars = null;
	/**
	 * Set by loadItems and handed directly to every car's shadow Fighter in createCar, without
	 * cloneObject.
	 */
	public Object3D shadePlane = null;
	/**
	 * Scratch reference overwritten by each createCar call and by each getCars loop pass; it is
	 * only meaningful during the build.
	 */
	Fighter currentCar;
	/**
	 * Loaded by loadItems from jiasudai.ser through AssetLoader instead of the Resources asset
	 * manager.
	 */
	public static Object3D accelerateModel = null;
	public Context context = null;
	public Resources resources = null;
	public int[] itemIndices = { 3, 6, 7, 8, 13, 15, 18, 19, 20, 22, 23, 24,
			25, 28, 29, 30, 32, 33 };

	public static CarModels getInstance() {
		if (instance == null) {
			instance = new CarModels();
		}
		return instance;
	}

	// 创建比赛用车及其附属模型
	public Fighter createCar(int index, World world, CarConfig config) {
		currentCar = null;
		currentCar = new Fighter(carBodies[index].cloneObject(),
				GameState.statePause, "car" + index);
		currentCar.setSpeed(CarParams.laneOffsets[index]);
		currentCar.setBaseValue(CarParams.laneOffsets[index]);
		currentCar.setSpeed(0);
		// The start heading comes from the config, whereas getCars uses a fixed -100.
		currentCar.rotation = config.getStartRotation();
		currentCar.resetTimers();
		world.addObject(currentCar);

		// 护盾
		currentCar.setGuard(new Fighter(itemModels[3].cloneObject(),
				GameState.statePause, "Guard"));
		// Parenting makes the guard follow the car's transform. It starts hidden and is meant to
		// be shown by other code.
		currentCar.addChild(currentCar.getGuard());
		currentCar.getGuard().setAdditionalColor(255, 255, 255);
		// Transparency mode 1 is jPCT's additive blending, used here so the white-tinted effect
		// brightens whatever lies behind it.
		currentCar.getGuard().setTransparencyMode(1);
		currentCar.getGuard().setVisibility(false);
		currentCar.getGuard().resetTimers();

		// 车灯，只在本机玩家的车上显示
		currentCar.setGlow(new Fighter(itemModels[11].cloneObject(),
				GameState.statePause, "CarLight"));
		currentCar.addChild(currentCar.getGlow());
		currentCar.getGlow().setAdditionalColor(255, 255, 255);
		currentCar.getGlow().setTransparencyMode(1);
		// Only the local player's car light is added to the world. Other cars still carry it as a
		// hidden child. The player's car is built first, while ResultScreen.player is still null.
		if (ResultScreen.player != null) {
			currentCar.getGlow().setVisibility(false);
		} else {
			currentCar.getGlow().setVisibility(true);
			world.addObject(currentCar.getGlow());
		}
		currentCar.getGlow().resetTimers();

		// 释放技能
		currentCar.setShield(new Fighter(itemModels[2].cloneObject(),
				GameState.statePause, "SkillAni"));
		currentCar.addChild(currentCar.getShield());
		currentCar.getShield().setAdditionalColor(255, 255, 255);
		currentCar.getShield().setTransparencyMode(1);
		currentCar.getShield().setVisibility(false);
		currentCar.getShield().resetTimers();

		// 底盘
		currentCar.setBulletA(new Fighter(chassisPlates[index].cloneObject(),
				GameState.modeIndex, "Dipan()"));
		currentCar.addChild(currentCar.getBulletA());
		currentCar.getBulletA().resetTimers();
		world.addObject(currentCar.getBulletA());

		// 左前轮
		currentCar.setWheelA(new Fighter(wheels[index].cloneObject(),
				GameState.modeIndex, "LeftTop"));
		currentCar.addChild(currentCar.getWheelA());
		// Each wheelPositions row holds 12 floats as four x,y,z triples: 0-2 left front, 3-5 right
		// front, 6-8 left rear, 9-11 right rear.
		currentCar.getWheelA().translate(
				CarParams.wheelPositions[index][0],
				CarParams.wheelPositions[index][1],
				CarParams.wheelPositions[index][2]);
		currentCar.getWheelA().resetTimers();
		world.addObject(currentCar.getWheelA());
		currentCar.getWheelA().strip();

		// 右前轮
		currentCar.setWheelB(new Fighter(wheels[index].cloneObject(),
				GameState.modeIndex, "RightTop"));
		currentCar.addChild(currentCar.getWheelB());
		currentCar.getWheelB().translate(
				CarParams.wheelPositions[index][3],
				CarParams.wheelPositions[index][4],
				CarParams.wheelPositions[index][5]);
		// Half a turn about Z makes the right wheel face the opposite way from the left one, since
		// both come from the same wheel template.
		currentCar.getWheelB().rotateZ((float) Math.PI);
		currentCar.getWheelB().resetTimers();
		world.addObject(currentCar.getWheelB());

		// 左后轮
		currentCar.setWheelC(new Fighter(wheels[index].cloneObject(),
				GameState.modeIndex, "LeftBot"));
		currentCar.addChild(currentCar.getWheelC());
		currentCar.getWheelC().translate(
				CarParams.wheelPositions[index][6],
				CarParams.wheelPositions[index][7],
				CarParams.wheelPositions[index][8]);
		currentCar.getWheelC().resetTimers();
		world.addObject(currentCar.getWheelC());

		// 右后轮
		currentCar.setWheelD(new Fighter(wheels[index].cloneObject(),
				GameState.modeIndex, "RightBot"));
		currentCar.addChild(currentCar.getWheelD());
		currentCar.getWheelD().translate(
				CarParams.wheelPositions[index][9],
				CarParams.wheelPositions[index][10],
				CarParams.wheelPositions[index][11]);
		currentCar.getWheelD().rotateZ((float) Math.PI);
		currentCar.getWheelD().resetTimers();
		world.addObject(currentCar.getWheelD());

		// 导弹
		currentCar.setGuardSprite(new Fighter(itemModels[7].cloneObject(),
				GameState.statePause, GameState.millisonObjName));
		currentCar.getMissile().active = false;
		currentCar.getMissile().setAdditionalColor(255, 255, 255);
		currentCar.getMissile().setVisibility(false);
		currentCar.getMissile().resetTimers();
		world.addObject(currentCar.getMissile());

		// 影子
		currentCar.setExtra(new Fighter(shadePlane, GameState.modeIndex,
				"Shade"));
		currentCar.getExtra().setTexture("car3d_yinying");
		currentCar.addChild(currentCar.getExtra());
		currentCar.getExtra().setTransparency(255);
		currentCar.getExtra().resetTimers();
		world.addObject(currentCar.getExtra());
		// Two quarter turns, about X and then Y, orient the plane. The translate then lowers it
		// 0.29 units on y relative to the car.
		currentCar.getExtra().rotateX((float) Math.PI / 2f);
		currentCar.getExtra().rotateY((float) Math.PI / 2f);
		currentCar.getExtra().translate(0f, -0.29f, 0f);

		// 加速喷气
		currentCar.setHitBox(new Fighter(itemModels[4].cloneObject(),
				GameState.statePause, "boosts"));
		currentCar.getHitBox().setVisibility(false);
		currentCar.addChild(currentCar.getHitBox());
		currentCar.getHitBox().resetTimers();
		world.addObject(currentCar.getHitBox());

		// 碰撞火花
		currentCar.setEffectA(new Fighter(itemModels[12].cloneObject(),
				GameState.modeIndex, "CollLeft"));
		currentCar.getEffectA().setVisibility(false);
		currentCar.addChild(currentCar.getEffectA());
		currentCar.getEffectA().resetTimers();
		world.addObject(currentCar.getEffectA());
		currentCar.setEffectB(new Fighter(itemModels[13].cloneObject(),
				GameState.modeIndex, "CollRight"));
		currentCar.getEffectB().setVisibility(false);
		currentCar.addChild(currentCar.getEffectB());
		currentCar.getEffectB().resetTimers();
		world.addObject(currentCar.getEffectB());

		// 受伤效果
		currentCar.setHurtEffect(new Fighter(itemModels[12].cloneObject(),
				GameState.statePause, "hurt"));
		currentCar.addChild(currentCar.getHurtEffect());
		currentCar.getHurtEffect().setTransparency(255);
		currentCar.getHurtEffect().setVisibility(false);
		currentCar.getHurtEffect().resetTimers();
		return currentCar;
	}

	// 加载车模贴图及道具模型
	public void loadItems(Resources resources) {
		try {
			if (resources != null) {
				Long startTime = System.currentTimeMillis();
				// 加载3D车模及贴图资源
				if (carBodies == null) {
					for (int i = 0; i < GameState.maxLevel; i++) {
						TextureLoader.loadTexture(resources, "car" + i + "t",
								"car/car" + i + ".png", true);
					}

					TextureLoader.loadTexture(resources, "dipan",
							"car/dipan.png", true);
					loadCarModels(resources);
				}
				// 加速带模型
				accelerateModel = Loader.loadSerializedObject(AssetLoader
						.openAsset("models/item/jiasudai.ser"));
				// Primitives.getPlane(quads, scale): one quad scaled by 20.
				shadePlane = Primitives.getPlane(1, 20);
				itemModels = new Object3D[20];
				// 护盾
				itemModels[1] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/hudunx.ser"));
				itemModels[1].setTexture("FLUI5.PNG");
				itemModels[1].setTransparency(255);
				itemModels[1].setScale(0.8f);
				itemModels[1].translate(0f, 4f, 0f);
				itemModels[1].setAdditionalColor(255, 255, 255);
				itemModels[1].calcNormals();
				itemModels[1].calcBoundingBox();
				itemModels[1].build();
				// 护罩技能
				itemModels[2] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/sfjn.ser"));
				itemModels[2].setTexture("SHIFANG.PNG");
				itemModels[2].setTransparency(255);
				itemModels[2].calcBoundingBox();
				itemModels[2].calcNormals();
				itemModels[2].calcBoundingBox();
				itemModels[2].build();
				LogUtil.warn("skillMod", "sfjn");// 释放技能
				// 无敌盾
				itemModels[3] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/cidun.ser"));
				itemModels[3].setTexture("pingzhang");
				itemModels[3].setCulling(false);
				itemModels[3].setTransparency(255);
				itemModels[3].setScale(0.8f);
				itemModels[3].translate(0f, 0f, 0f);
				itemModels[3].setAdditionalColor(255, 255, 255);
				itemModels[3].calcNormals();
				itemModels[3].calcBoundingBox();
				itemModels[3].build();
				LogUtil.warn("skillMod", "hudun2");

				// 喷火（爆炎）

				itemModels[4] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/penhuo.ser"));
				itemModels[4].setTexture("penqi0");
				itemModels[4].setTransparency(255);
				itemModels[4].setCulling(false);
				itemModels[4].setAdditionalColor(255, 255, 255);
				itemModels[4].translate(0f, 0f, 0f);
				itemModels[4].calcNormals();
				itemModels[4].calcBoundingBox();
				itemModels[4].build();
				LogUtil.warn("skillMod", "penqi2");
				// 导弹
				itemModels[7] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/daodan.ser"));
				itemModels[7].setTexture("PENQI_A.PNG");
				itemModels[7].setTransparency(255);
				itemModels[7].setAdditionalColor(255, 255, 255);
				itemModels[7].translate(0f, -2.9f, 12f);
				itemModels[7].calcNormals();
				itemModels[7].calcBoundingBox();
				itemModels[7].build();
				LogUtil.warn("skillMod", "daodan");
				// 炸弹
				itemModels[9] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/bomb.ser"));
				itemModels[9].setTexture("BOMB.PNG");
				itemModels[9].setTransparency(255);
				itemModels[9].setAdditionalColor(255, 255, 255);
				itemModels[9].translate(0f, -0.5f, 0f);
				itemModels[9].calcNormals();
				itemModels[9].calcBoundingBox();
				itemModels[9].build();

				// 雷电
				itemModels[10] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/leidian.ser"));
				itemModels[10].setTexture("PENQI_A.PNG");
				itemModels[10].setTransparency(255);
				itemModels[10].setTransparencyMode(1);
				itemModels[10].setAdditionalColor(255, 255, 255);
				itemModels[10].translate(0f, -0.5f, 0f);
				itemModels[10].setCulling(false);
				itemModels[10].calcNormals();
				itemModels[10].calcBoundingBox();
				itemModels[10].build();

				// 车灯
				itemModels[11] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/light_c.ser"));
				itemModels[11].setTexture("LIGHT_C.PNG");
				// The car light is the only item with a partial transparency of 100 and alpha 100
				// in its tint, so it draws fainter than items set to 255.
				itemModels[11].setTransparency(100);
				itemModels[11].setAdditionalColor(new RGBColor(255, 255, 255,
						100));
				// Offset (0.9, 1, -10) places the light relative to the car it is attached to in
				// createCar.
				itemModels[11].translate(0.9f, 1f, -10f);
				itemModels[11].setCulling(false);
				itemModels[11].calcNormals();
				itemModels[11].calcBoundingBox();
				itemModels[11].build();
				// Slots 12 and 13 load the same huohua mesh twice and mirror it: x = +4 versus -4,
				// and a rotation about Y of +π/18 versus -π/18.
				itemModels[12] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/huohua.ser"));
				itemModels[12].setTexture("HUOHUA.PNG");
				itemModels[12].setTransparency(255);
				itemModels[12].setAdditionalColor(255, 255, 255);
				itemModels[12].setTransparencyMode(1);
				itemModels[12].translate(4f, 0f, 4f);
				itemModels[12].rotateY((float) Math.PI / 18f);
				itemModels[12].setCulling(false);
				itemModels[12].calcNormals();
				itemModels[12].calcBoundingBox();
				itemModels[12].build();
				itemModels[13] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/huohua.ser"));
				itemModels[13].setTexture("HUOHUA.PNG");
				itemModels[13].setTransparency(255);
				itemModels[13].setAdditionalColor(255, 255, 255);
				itemModels[13].setTransparencyMode(1);
				itemModels[13].translate(-4f, 0f, 4f);
				itemModels[13].rotateY(-(float) Math.PI / 18f);
				itemModels[13].setCulling(false);
				itemModels[13].calcNormals();
				itemModels[13].calcBoundingBox();
				itemModels[13].build();

				// 七彩环
				itemModels[14] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/bomb_test.ser"));
				itemModels[14].setTexture("car_bomb0");
				itemModels[14].setTransparency(255);
				itemModels[14].setAdditionalColor(255, 255, 255);
				itemModels[14].translate(0f, -5f, 12f);
				itemModels[14].rotateX((float) Math.PI);
				itemModels[14].setScale(1.5f);
				itemModels[14].setCulling(false);
				itemModels[14].build();

				// 闪电
				itemModels[15] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/shandian.ser"));
				itemModels[15].setTexture("shandian");
				itemModels[15].setTransparency(255);
				itemModels[15].setAdditionalColor(255, 255, 255);
				itemModels[15].setCulling(false);
				itemModels[15].build();

				// 信息状态显示--眩晕
				itemModels[17] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/buff_naoz.ser"));
				itemModels[17].setTexture("zt_r");
				itemModels[17].setTransparency(255);
				itemModels[17].setAdditionalColor(255, 255, 255);
				itemModels[17].setCulling(false);
				itemModels[17].build();

				// 信息状态显示--圆圈3一体
				itemModels[18] = Loader.loadSerializedObject(resources
						.getAssets().open("models/item/buff_3buff.ser"));
				itemModels[18].setTexture("zt_r");
				itemModels[18].setTransparency(255);
				itemModels[18].setAdditionalColor(255, 255, 255);
				itemModels[18].setCulling(false);
				itemModels[18].build();

				// Final pass over all 20 slots that skips the null ones (0, 5, 6, 8, 16 and 19).
				// Each loaded item is named "Item<i>", then its mesh is compressed, compiled,
				// built and finally stripped once all setup is done.
				for (int i = 0; i < itemModels.length; i++) {
					if (itemModels[i] != null) {
						itemModels[i].setName("Item" + i);
						itemModels[i].getMesh().compress();
						itemModels[i].compile();
						itemModels[i].build();
						itemModels[i].strip();
					}
				}
				// The loader cache is cleared and memory compacted only after every asset in this
				// call has been read.
				Loader.clearCache();
				MemoryHelper.compact();
				// Logs the elapsed load time in milliseconds.
				LogUtil.warn("sTime",
						"" + (System.currentTimeMillis() - startTime));

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public Object3D[] getItemModels() {
		return itemModels;
	}

	/**
	 * Loads count assets named path_0.ser up to path_(count-1).ser. For example, path "fx" and
	 * count 2 load fx_0.ser and fx_1.ser. A count of 0 returns an empty array. Each object is
	 * named "path<i>--" and then compressed, compiled, built and stripped.
	 */
	public Object3D[] loadModels(String path, int count) {
		loadedObjects = new Object3D[count];
		for (int i = 0; i < loadedObjects.length; i++) {
			loadedObjects[i] = Loader.loadSerializedObject(AssetLoader
					.openAsset(path + "_" + i + ".ser"));
			System.out.println("LoadFile.loadf(path + + i + .ser)"
					+ AssetLoader.openAsset(path + "_" + i + ".ser"));
			loadedObjects[i].setName("path" + i + "--");
			loadedObjects[i].getMesh().compress();
			loadedObjects[i].compile();
			loadedObjects[i].build();
			loadedObjects[i].strip();
		}
		return loadedObjects;
	}

	// 加载车模
	public void loadCarModels(Resources resources) {
		try {
			if (resources != null) {
				carBodies = new Object3D[11];
				wheels = new Object3D[11];
				chassisPlates = new Object3D[11];
				for (int i = 0; i < carBodies.length; i++) {
					carBodies[i] = Loader.loadSerializedObject(resources
							.getAssets().open(
									"models/car/car" + i + "/" + "car" + i
											+ ".ser"));
					carBodies[i].setTexture("car" + i + "t");
					// Raises the body 0.2 units on y. The wheels and chassis are not raised.
					carBodies[i].translate(0, 0.2f, 0);

					carBodies[i].setName("carT" + i);
					carBodies[i].getMesh().compress();
					carBodies[i].compile();
					carBodies[i].build();
					carBodies[i].strip();

					wheels[i] = Loader.loadSerializedObject(resources
							.getAssets().open(
									"models/car/car" + i + "/" + "car" + i
											+ "_lz.ser"));
					wheels[i].getMesh().compress();
					wheels[i].setTexture("car" + i + "t");
					wheels[i].setAdditionalColor(255, 255, 255);
					wheels[i].setName("carLunT" + i);
					wheels[i].getMesh().compress();
					wheels[i].compile();
					wheels[i].build();
					wheels[i].strip();

					chassisPlates[i] = Loader.loadSerializedObject(resources
							.getAssets()
							.open("models/car/car" + i + "/" + "car" + i
									+ "_dp.ser"));
					chassisPlates[i].setTexture("dipan");
					chassisPlates[i].setName("carDiPanT" + i);
					chassisPlates[i].getMesh().compress();
					chassisPlates[i].setAdditionalColor(255, 255, 255);
					chassisPlates[i].getMesh().compress();
					chassisPlates[i].compile();
					chassisPlates[i].build();
					chassisPlates[i].strip();
					GameState.addTotal(1);
				}
			}
		} catch (Exception e) {
		}
	}

	// 获取车模型
	public Fighter[] getCars() {
		if (cars == null) {
			cars = new Fighter[11];
			GameState.totalScore += 5;
			for (int i = 0; i < cars.length; i++) {

				LogUtil.warn("makecar", "car" + i);
				currentCar = null;
				currentCar = new Fighter(carBodies[i].cloneObject(),
						GameState.statePause, "car" + i);
				currentCar.setSpeed(CarParams.laneOffsets[i]);
				currentCar.setAcceleration(CarParams.rotationSpeeds[i]);
				currentCar.setSpeed(0);
				// Uses a fixed heading instead of the CarConfig start rotation that createCar
				// uses.
				currentCar.rotation = -100.0f;
				currentCar.resetTimers();

				// 底盘
				currentCar.setBulletA(new Fighter(chassisPlates[i].cloneObject(),
						GameState.modeIndex, "dipan"));
				currentCar.addChild(currentCar.getBulletA());
				currentCar.getBulletA().resetTimers();

				// 左前轮
				currentCar.setWheelA(new Fighter(wheels[i].cloneObject(),
						GameState.modeIndex, "LunLeftTop"));
				currentCar.addChild(currentCar.getWheelA());
				currentCar.getWheelA()
						.translate(CarParams.wheelPositions[i][0],
								CarParams.wheelPositions[i][1],
								CarParams.wheelPositions[i][2]);
				currentCar.getWheelA().resetTimers();

				// 右前轮
				currentCar.setWheelB(new Fighter(wheels[i].cloneObject(),
						GameState.modeIndex, "LunRightTop"));
				currentCar.addChild(currentCar.getWheelB());
				currentCar.getWheelB()
						.translate(CarParams.wheelPositions[i][3],
								CarParams.wheelPositions[i][4],
								CarParams.wheelPositions[i][5]);
				currentCar.getWheelB().rotateZ((float) Math.PI);
				currentCar.getWheelB().resetTimers();

				// 左后轮
				currentCar.setWheelC(new Fighter(wheels[i].cloneObject(),
						GameState.modeIndex, "LunLeftBot"));
				currentCar.addChild(currentCar.getWheelC());
				currentCar.getWheelC()
						.translate(CarParams.wheelPositions[i][6],
								CarParams.wheelPositions[i][7],
								CarParams.wheelPositions[i][8]);
				currentCar.getWheelC().resetTimers();

				// 右后轮
				currentCar.setWheelD(new Fighter(wheels[i].cloneObject(),
						GameState.modeIndex, "LunRightBot"));
				currentCar.addChild(currentCar.getWheelD());
				currentCar.getWheelD()
						.translate(CarParams.wheelPositions[i][9],
								CarParams.wheelPositions[i][10],
								CarParams.wheelPositions[i][11]);
				currentCar.getWheelD().rotateZ((float) Math.PI);
				currentCar.getWheelD().resetTimers();

				this.cars[i] = currentCar;
				// Every car receives GameConfig.rotation as its rotation matrix and its mesh is
				// compiled. Its GameConfig.angles slot is reset to 0 before it is placed.
				this.cars[i].setRotationMatrix(GameConfig.rotation);
				this.cars[i].compileMesh();
				GameConfig.angles[i] = 0;
				// Places each car by index. Most use x = -1.25 and all use z = 13, while y varies
				// from 5.0 to 5.8. For example, car 1 sits at (-1.05, 5.2, 13). The case 11 branch
				// never runs, because the loop stops at index 10.
				switch (i) {
				case 0:
					this.cars[i].translate(-1.25f, 5.8f, 13f);
					break;
				case 1:
					this.cars[i].translate(-1.05f, 5.2f, 13f);
					break;
				case 2:
					this.cars[i].translate(-1.25f, 5.3f, 13f);
					break;
				case 3:
					this.cars[i].translate(-1.25f, 5.0f, 13f);
					break;
				case 4:
					this.cars[i].translate(-1.3f, 5.3f, 13f);
					break;
				case 5:
					this.cars[i].translate(-1.25f, 5.7f, 13f);
					break;
				case 6:
					this.cars[i].translate(-1.25f, 5.3f, 13f);
					break;
				case 7:
					this.cars[i].translate(-1.25f, 5.2f, 13f);
					break;
				case 8:
					this.cars[i].translate(-1.25f, 5.8f, 13f);
					break;
				case 9:
					this.cars[i].translate(-1.25f, 5.4f, 13f);
					break;
				case 10:
					this.cars[i].translate(-1.25f, 5.4f, 13f);
					break;
				case 11:
					this.cars[i].translate(-1.25f, 5.5f, 13f);
					break;
				}
			}
		}

		return cars;
	}

	/**
	 * Disables transparency on car, since jPCT treats a negative value as off. Each
	 * additionalModels entry from index 1 onward is attached as a child with sort offset 10000 and
	 * culling off; index 0 is never attached. The hasChild check makes repeated calls skip entries
	 * that are already attached. Finally, the entries listed in CarConfig.wheelOffsets[carIndex]
	 * are set to transparency 255.
	 */
	public static void setupChildren(Object3D car, int carIndex,
			Object3D[] additionalModels) {

		car.setTransparency(-1);

		for (int i = 1; i < additionalModels.length; i++) {
			if (!car.hasChild(additionalModels[i])) {
				additionalModels[i].setSortOffset(10000);

				additionalModels[i].setCulling(false);
				car.addChild(additionalModels[i]);
			}
		}
		for (int i = 0; i < CarConfig.wheelOffsets[carIndex].length; i++) {
			additionalModels[CarConfig.wheelOffsets[carIndex][i]]
					.setTransparency(255);
		}
	}

	// 获取已有的车模型
	public Fighter[] getCachedCars() {
		return cars;
	}
}
