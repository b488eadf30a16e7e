package com.jallatro.race;

import com.game.model.ladder.LadderChallenge;
import com.game.user.UserState;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.jallatro.car3d4.CarConfig;
import com.jallatro.carmodel.Fighter;
import com.jallatro.speedpad.PathTrack;
import com.jallatro.speedpad.SpeedPadManager;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;
import com.jallatro.tools.SpriteDrawer;
import com.jallatro.ui.HudPanel;
import com.jallatro.ui.UiFactory;
import java.util.Random;

public class ResultScreen extends BaseScene {
	public static com.threed.jpct.FrameBuffer frameBuffer;
	public static Fighter player;
	public static Fighter[] cars;
	static int finishLap;
	public static CarConfig carModel;
	public static Object3D marker;
	public static int gameMode;
	public static int gameMode2;
	public static LadderChallenge callback;
	static HudPanel hud;


	public static UserState finishInfo = null;

	static UiFactory messageBox = new UiFactory();

	public static int gameState = 0;

	public static Object3D sceneObject = null;
	public static float frameScale = 0.0f;
	static int level = 8;
	static int slotLimitCopy = 8;

	public static int MODE_SOLO = 1;
	public static int MODE_BATTLE = 2;

	public static CollisionManager actorPool = null;

	public static SpeedPadManager scoreManager = null;


	static boolean autoMove = false;
	static boolean swipeLeftPending = false;
	static boolean anyPressed = false;

	Matrix savedTranslation;
	Matrix savedRotation;
	float savedX;

	int moveDirection;

	public boolean alive;

	int pendingCount;

	Thread worker = new Thread();

	int dirLeft = 1;
	int dirRight = 2;

	long bonusCooldown = 1000L;
	long lastUpdateTime = 0L;


	private void drawMiniMap() {
		if (currentTime > 0) {
			FrameBuffer buffer = frameBuffer;
			String miniMapName = "mini_map_" + carModel.getFrameIndex();
			int mapX = CarConfig.positionTable[carModel.getFrameIndex()][0];
			int mapY = CarConfig.positionTable[carModel.getFrameIndex()][1] + 29 + 20;
			int mapW = CarConfig.sizeTable[carModel.getFrameIndex()][0];
			int mapH = CarConfig.sizeTable[carModel.getFrameIndex()][1];
			SpriteDrawer.drawImage(buffer, miniMapName, mapX, mapY, mapW, mapH, 255, false, null);
			SimpleVector transformedCenter = marker.getTransformedCenter();
			int dotBaseX = CarConfig.offsetTable[carModel.getFrameIndex()][0] + 65;
			// Minimap scale is one pixel per 40 world units, with x mirrored. Example: world x 400
			// puts the dot 10 pixels left of the base.
			int dotX = 0 - (int) (transformedCenter.x / 40.0f) + dotBaseX;
			int dotY = CarConfig.offsetTable[carModel.getFrameIndex()][1] + 45 + (int) (transformedCenter.z / 40.0f);
			SpriteDrawer.drawImage(frameBuffer, "start_dot", dotX, dotY + 40, 0, 0, 255, false, null);
			int index = 0;
			while (index < cars.length) {
				FrameBuffer buffer1 = frameBuffer;
				int baseX = CarConfig.offsetTable[carModel.getFrameIndex()][0] + 65;
				int enemyX = (int) (0.0f - ((SimpleVector) cars[index].getTransform().getPoint()).x / 40.0f) + baseX;
				int baseY = CarConfig.offsetTable[carModel.getFrameIndex()][1] + 45;
				int enemyY = (int) ((SimpleVector) cars[index].getTransform().getPoint()).z / 40 + baseY + 29 + 20;
				SpriteDrawer.drawImage(buffer1, "yellow", enemyX, enemyY, 0, 0, 255, false, null);
				index++;
			}
			FrameBuffer buffer2 = frameBuffer;
			int redBaseX = CarConfig.offsetTable[carModel.getFrameIndex()][0] + 65;
			int redX = 0 - (int) ((SimpleVector) player.getTransform().getPoint()).x / 40 + redBaseX;
			int redBaseY = CarConfig.offsetTable[carModel.getFrameIndex()][1] + 40;
			int redY = (int) ((SimpleVector) player.getTransform().getPoint()).z / 40 + redBaseY + 29 + 20;
			SpriteDrawer.drawImage(buffer2, "red", redX, redY, 0, 0, 255, false, null);
			if (pendingCount < 255) {
				// Rises by 5 per frame and caps at 255. From 0 it takes 51 frames.
				pendingCount = pendingCount + 5 <= 255 ? pendingCount + 5 : 255;
			}
		}
	}

	private void updateRace() {
		int index = 0;

		if (GameState.carLevel == 0) {
			if (swipeLeftPending) {
				// Without autoMove, steering only takes effect when it alternates direction. With
				// autoMove it turns every frame. 0.017453292 rad is one degree.
				if ((!autoMove && moveDirection == dirRight) || autoMove) {
					player.yaw -= 0.017453292f;
					moveDirection = dirLeft;
				}
			} else if (anyPressed) {
				if ((!autoMove && moveDirection == dirLeft) || autoMove) {
					player.yaw += 0.017453292f;
					moveDirection = dirRight;
				}
			}
		}


		player.setTransform(player.getTransform());
		player.getMotion().set(player.getMotion().get());
		Fighter body = player;
		Matrix rotationMatrix1 = body.getRotationMatrix();
		// The rotation is rebuilt from identity plus baseYaw each frame, so yaw acts as an
		// absolute heading and does not add up across frames.
		rotationMatrix1.setIdentity();
		body.setRotationMatrix(rotationMatrix1);
		body.rotateY(body.baseYaw);
		player.refresh();
		player.rotateY(player.yaw);
		SceneMath.fitToTerrain(player, sceneObject);


		SimpleVector z = player.getZAxis();
		if (!player.isSlowing && player.spawnTime <= currentTime) {
			z.scalarMul(-player.getSpeed() * frameScale);
		} else {
			// While slowing, speed halves each frame until it is 2 or less.
			if (player.getSpeed() / 2.0f > 1.0f && player.isSlowing) {
				player.setSpeed(player.getSpeed() / 2.0f);
			}

			// Not driving forward, the player slides along its X axis: at full speed when
			// turnPositive, at one fifth the other way, with yaw moving 0.05 rad.
			z = player.getXAxis();
			float f1 = player.getSpeed() * frameScale;
			if (player.turnPositive) {
				z.scalarMul(-f1);
				float f2 = player.yaw;
				f2 += 0.05f;
				player.yaw = f2;
			} else {
				z.scalarMul(f1 / 5.0f);
				float f3 = player.yaw;
				f3 -= 0.05f;
				player.yaw = f3;
			}
		}


		// Movement only happens when pathIndex is positive and gameState is 1.
		if (pathIndex > 0 && gameState == 1) {
			player.translate(z);
			player.setSpeed(player.getSpeed() + player.getAcceleration());
			player.applyMove();
		}


		SimpleVector vector = player.getFrontPoint().calcSub(player.getRearPoint());
		// Both components are scaled so the larger one is 1 and both are non-negative, so the
		// angle test ignores the sign of travel. Example: (−4, 0, 2) becomes (1, 0, 0.5).
		if (Math.abs(vector.x) > Math.abs(vector.z)) {
			vector.z = Math.abs(vector.z / vector.x);
			vector.x = 1.0f;
		} else {
			vector.x = Math.abs(vector.x / vector.z);
			vector.z = 1.0f;
		}
		vector.y = 0.0f;
		float calcAngle = vector.calcAngle(new SimpleVector(Math.abs(player.getZAxis().x), 0.0f, Math.abs(player.getZAxis().z)));

		SimpleVector zAxis1 = player.getZAxis();
		float dirZ = vector.z;
		float dirX = vector.x;
		float axisZ = zAxis1.z;
		float axisX = zAxis1.x;
		boolean aligned;

		// Below 0.4 the pose is saved as the last aligned one. An angle of exactly 0.4 counts as
		// aligned but saves nothing.
		if (calcAngle > 0.4f) {
			aligned = false;
		} else {
			if (calcAngle < 0.4f) {

				savedX = player.yaw;
				savedTranslation = player.getTranslationMatrix().cloneMatrix();
				savedRotation = player.getRotationMatrix().cloneMatrix();
			}
			aligned = true;
		}
		autoMove = aligned;


		updateUnit(player);

		animateArrows();

		actorPool.update();

		for (int carIndex = 0; carIndex < cars.length; carIndex++) {
			// Solo mode adjusts each car's acceleration based on how far its progress is from the
			// player's.
			if (gameMode == MODE_SOLO) {

				int carProgress = cars[carIndex].getProgress();
				int playerProgress = player.getProgress();
				if (carProgress < playerProgress) {
					if (carProgress - playerProgress < cars[carIndex].getLowThreshold()) {
						cars[carIndex].setAccel(cars[carIndex].getBoostAccel());
					} else {
						cars[carIndex].setAccel(cars[carIndex].getNormalAccel());
					}
				} else if (carProgress - playerProgress > cars[carIndex].getHighThreshold()) {
					cars[carIndex].setAccel(cars[carIndex].getSlowAccel());
				} else {
					cars[carIndex].setAccel(cars[carIndex].getNormalAccel());
				}
			}

			SimpleVector zAxis2 = cars[carIndex].getZAxis();
			zAxis2.scalarMul(-cars[carIndex].getSpeed() * frameScale);


			// A car that has completed finishLap laps is hidden once. Its progress gains 10, it is
			// lifted 100 units, and every part is made invisible. The visibility check keeps this
			// from repeating.
			if (cars[carIndex].getLap() < finishLap && cars[carIndex].getVisibility()) {
				cars[carIndex].setTransform(cars[carIndex].getTransform());
				cars[carIndex].getMotion().set(cars[carIndex].getMotion().get());
				if (gameMode == MODE_BATTLE) {
					SceneMath.fitToTrack(cars[carIndex]);
				} else {

					boolean inView = false;
					long startTime = System.currentTimeMillis();
					Fighter car = cars[carIndex];


					SimpleVector center = car.getTransformedCenter();
					SimpleVector rearPoint = car.getRearPoint();
					SimpleVector frontPoint = car.getFrontPoint();

					if (rearPoint != null && center != null && frontPoint != null) {

						// distance from the car's center to the line through its rear and front points
						float distanceToRear = center.distance(rearPoint);
						float distanceToFront = center.distance(frontPoint);
						float distanceRearToFront = frontPoint.distance(rearPoint);
						float radius;

						if (distanceToRear > distanceRearToFront) {
							// Perpendicular distance from the center to the line through rear and
							// front, found with the law of cosines. Example: rear (0,0,0), front
							// (10,0,0), center (3,0,4) gives rear 5, front √65, span 10, so
							// projection = (25 + 100 − 65) / 20 = 3 and radius = √(25 − 9) = 4.
							float projection = (distanceToRear * distanceToRear - distanceToFront * distanceToFront - distanceRearToFront * distanceRearToFront) / (distanceRearToFront * 2.0f);
							radius = (float) Math.sqrt(distanceToFront * distanceToFront - projection * projection);
						} else if (distanceToFront > distanceRearToFront) {
							float projection = (distanceToFront * distanceToFront - distanceRearToFront * distanceRearToFront - distanceToRear * distanceToRear) / (distanceRearToFront * 2.0f);
							radius = (float) Math.sqrt(distanceToRear * distanceToRear - projection * projection);
						} else if (distanceToRear <= distanceRearToFront && distanceToFront <= distanceRearToFront) {
							float projection = (distanceToRear * distanceToRear + distanceRearToFront * distanceRearToFront - distanceToFront * distanceToFront) / (distanceRearToFront * 2.0f);
							radius = (float) Math.sqrt(distanceToRear * distanceToRear - projection * projection);
						} else {
							radius = 0.0f;
						}

						// A car within 20 units of its own rear-front line is snapped to the
						// track; otherwise it follows the terrain.
						if (radius < 20.0f) {
							inView = true;
						} else {
							long endTime = System.currentTimeMillis();

							inView = false;
						}
					} else {
						inView = false;
					}

					if (inView) {
						SceneMath.fitToTrack(cars[carIndex]);
					} else {
						SceneMath.fitToTerrain(cars[carIndex], sceneObject);
					}
				}

				if (pathIndex > 0 && gameState == 1) {
					if (gameMode2 == 3 && cars[carIndex].isOutOfBounds() && cars[carIndex].getVisibility()) {
						cars[carIndex].respawn();
					} else {
						cars[carIndex].setSpeed(cars[carIndex].getSpeed() + cars[carIndex].getAcceleration());
						cars[carIndex].translate(zAxis2);
						Fighter car = cars[carIndex];
						Matrix rotationMatrix2 = car.getRotationMatrix();
						rotationMatrix2.setIdentity();
						car.setRotationMatrix(rotationMatrix2);
						car.rotateY(car.baseYaw);
						cars[carIndex].applyMove();
						// Cars turn by −yaw, the opposite sign to the player.
						cars[carIndex].rotateY(-cars[carIndex].yaw);
					}

					if (gameMode == MODE_SOLO) {
						// A rare random trigger. The millisecond clock must be divisible by a
						// random 1..10000, then a coin flip must pass, and the car's next spawn
						// time must have come.
						if (cars[carIndex].getVisibility() && System.currentTimeMillis() % (new Random().nextInt(10000) + 1) == 0L && new Random().nextBoolean() && cars[carIndex].getNextSpawn() <= currentTime) {
							// Item type 8 first copies the current transform into the motion.
							if (cars[carIndex].getItemType() == 8) {
								cars[carIndex].getMotion().get().set(cars[carIndex].getTransform().get().copy());
							}
							cars[carIndex].spawnItem(cars[carIndex].getItemType(), cars[carIndex].getItemValue());
							cars[carIndex].setSpawnTime(Long.valueOf(currentTime + cars[carIndex].getSpawnDelay().longValue()));
						}
					} else if (gameMode == MODE_BATTLE && power > 10) {
						cars[carIndex].triggerSkill();
					}
				}
			} else if (cars[carIndex].getVisibility()) {
				cars[carIndex].setProgress(cars[carIndex].getProgress() + 10);
				cars[carIndex].translate(0.0f, 100.0f, 0.0f);
				cars[carIndex].setVisibility(false);
				cars[carIndex].getLeftWheel().setVisibility(false);
				cars[carIndex].getRightWheel().setVisibility(false);
				cars[carIndex].getLeftLight().setVisibility(false);
				cars[carIndex].getRightLight().setVisibility(false);
				cars[carIndex].getRoof().setVisibility(false);
				cars[carIndex].getHood().setVisibility(false);
				cars[carIndex].getTrunk().setVisibility(false);
				cars[carIndex].getBumper().setVisibility(false);
				cars[carIndex].getMirror().setVisibility(false);
				cars[carIndex].getSkirt().setVisibility(false);
				cars[carIndex].getGlass().setVisibility(false);
				cars[carIndex].getExhaust().setVisibility(false);
			}

			updateUnit(cars[carIndex]);


			// In gameMode2 3, a car whose center is below −2.6 is lifted 0.25 each frame.
			if (gameMode2 == 3 && cars[carIndex].getTransformedCenter().y < -2.6) {
				cars[carIndex].translate(0.0f, 0.25f, 0.0f);
			}

		}


		int[] is = new int[cars.length];
		while (index < cars.length) {
			is[index] = cars[index].getProgress();
			index++;
		}
		scoreManager.checkCollisions();
		// Rank of the player among the cars' progress values. The bonus fires only when the rank
		// number drops below last frame's, and at most once per bonusCooldown.
		level = SpriteDrawer.rankAmong(player.getProgress(), is);
		if (slotLimitCopy > level && GameState.coinCount == 8) {
			if (lastUpdateTime < currentTime) {
				GameState.addPveNum(1);
				lastUpdateTime = currentTime + bonusCooldown;
			}
		}
		slotLimitCopy = level;

		alive = true;
	}

	private static void animateArrows() {
		int index = 0;
		if (PathTrack.markers != null && PathTrack.markers.size() > 0) {
			SimpleVector transformedCenter = ((Object3D) PathTrack.markers.get(0)).getTransformedCenter();
			// Hysteresis on the first marker. At or below −15 all markers rise, at or above −4
			// they sink, and in between they keep their last direction.
			if (transformedCenter.y <= -15.0f) {
				PathTrack.STATE_IDLE = PathTrack.STATE_DONE;
			} else if (transformedCenter.y >= -4.0f) {
				PathTrack.STATE_IDLE = PathTrack.STATE_ACTIVE;
			}

			while (index < PathTrack.markers.size()) {
				if (PathTrack.STATE_IDLE == PathTrack.STATE_DONE) {
					((Object3D) PathTrack.markers.get(index)).translate(0.0f, 0.5f, 0.0f);
				} else if (PathTrack.STATE_IDLE == PathTrack.STATE_ACTIVE) {
					((Object3D) PathTrack.markers.get(index)).translate(0.0f, -0.5f, 0.0f);
				}

				// The texture swaps every half second, a one-second blink cycle.
				if (System.currentTimeMillis() % 1000L > 500L) {
					((Object3D) PathTrack.markers.get(index)).setTexture("obj_jiantou");
				} else {
					((Object3D) PathTrack.markers.get(index)).setTexture("obj_jiantou1");
				}
				++index;
			}
		}
	}

}
