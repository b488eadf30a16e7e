/*
 * A race-scene object built on SpriteBase that serves as a car and also as its attached parts and
 * item effects, since wheels, guard, shield, missile and hurt effects are Fighter instances too.
 * The car wires them in through setters, then addToWorld, applyVisibility, show and hide fan out
 * to them. updateAi, run for computer cars, picks item moves by comparing the next* timers with
 * ResultScreen.gameTime and hands them to applyEffect, which builds or recolors child objects and
 * stamps their expireTime. setPath and autoDrive steer along a PathFollower. respawn and
 * updateMovement place roadside objects ahead of the player and fling them once hit. Much state is
 * shared through static fields of ResultScreen, RaceScreen and ItemManager.
 */
package com.jallatro.carmodel;

import android.util.Log;

import com.threed.jpct.CollisionListener;
import com.threed.jpct.Interact2D;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.audio.SoundManager;
import com.jallatro.audio.SoundManager2;
import com.jallatro.log.LogUtil;
import com.jallatro.race.ItemManager;
import com.jallatro.race.RaceScreen;
import com.jallatro.race.ResultScreen;
import com.jallatro.tools.GameState;
import com.jallatro.tools.PathFollower;
import com.jallatro.tools.SceneMath;

import java.util.ArrayList;
import java.util.Random;

public final class Fighter extends SpriteBase {
	public float gain;
	int level;
	public int id;
	public boolean alive;
	public String texture;
	float angle;
	public boolean glowing;
	/**
	 * Missile object returned by getMissile; setGuardSprite gives it its own PathFollower, and
	 * applyEffect launches it for effect 8.
	 */
	Fighter guardSprite;
	Fighter bulletA;
	Fighter wheelA;
	Fighter wheelB;
	Fighter wheelC;
	Fighter wheelD;
	Fighter effectA;
	Fighter effectB;
	/**
	 * Current hurt overlay; effects 9 and 11 replace it, and effect 11 calls clearObject on the
	 * previous one, so it must already be set by then.
	 */
	Fighter hurtEffect;
	Fighter hitBox;
	Fighter glow;
	/**
	 * Shield overlay; applyEffect builds a new one for each use of effects 4 to 7.
	 */
	Fighter shield;
	/**
	 * Boost overlay recolored and shown for effects 0 to 3; updateAi only uses the guard move
	 * while it is hidden.
	 */
	Fighter guard;
	/**
	 * Game time, in the units of ResultScreen.gameTime, at which an overlay made by applyEffect
	 * ends.
	 */
	Long expireTime;
	Object3D hitTarget;
	Object3D hitOwner;
	Fighter extra;
	public float rotation;
	float speed;
	float maxSpeed;
	float speedLimit;
	float attack;
	float defense;
	float baseValue;
	int bonusA;
	int bonusB;
	PathFollower path;
	int power;
	public long timestamp;
	boolean flag;
	public boolean shielded;
	public boolean selected;
	/**
	 * Delays in milliseconds that resetTimers adds to gameTime. cooldown sets nextFire,
	 * cooldownInterval sets nextGuard and lastAttack sets nextHeal.
	 */
	Long cooldown;
	Long cooldownInterval;
	Long lastAttack;
	Long nextFire;
	Long nextGuard;
	Long nextHeal;
	/**
	 * Animation progress that advance accumulates. The integer part counts finished cycles and the
	 * fraction is the position inside the current one.
	 */
	float fade;
	float scaleBoost;
	int state;
	public static int STATE_IDLE;
	public static int STATE_MOVING;
	public static int STATE_FIRING;
	int type;
	public int modeA;
	public int modeB;
	public boolean autoMode;
	public boolean muted;
	public Fighter parentSprite;
	int duration;
	int skillA;
	int skillC;
	int skillB;
	int skillD;
	int segment;
	int pathIndex;
	int sourceIndex;
	SimpleVector pathStart;
	SimpleVector pathEnd;
	public float x;
	boolean active;
	int activeKind;

	static {
		// activeKind is compared against STATE_IDLE in updateMovement, and applyEffect sets a
		// shield's state to 1, STATE_MOVING.
		Fighter.STATE_IDLE = 0;
		Fighter.STATE_MOVING = 1;
		Fighter.STATE_FIRING = 2;
	}

	/**
	 * Starts every timer at 0, which puts it at or before the current game time. activeKind and
	 * turnDirection start at -1, so updateMovement takes its plain roll branch until startMove or
	 * startTurnLeft sets them.
	 */
	public Fighter(final Object3D object3D, final int id, final String name) {
		super(object3D);
		this.gain = 0.0f;
		this.expireTime = 0L;
		this.segment = 0;
		this.pathIndex = 0;
		this.sourceIndex = 0;
		this.shield = null;
		this.guard = null;
		this.hitTarget = null;
		this.hitOwner = null;
		this.extra = null;
		this.rotation = 0.0f;
		this.texture = "";
		this.speed = 0.0f;
		this.maxSpeed = 0.0f;
		this.speedLimit = 0.0f;
		this.attack = 0.0f;
		this.defense = 0.0f;
		this.baseValue = 0.0f;
		this.bonusA = 0;
		this.bonusB = 0;
		this.angle = 0.0f;
		this.glowing = false;
		this.guardSprite = null;
		this.flag = false;
		this.shielded = false;
		this.bulletA = null;
		this.wheelA = null;
		this.wheelB = null;
		this.wheelC = null;
		this.wheelD = null;
		this.effectA = null;
		this.effectB = null;
		this.hurtEffect = null;
		this.hitBox = null;
		this.glow = null;
		this.cooldown = Long.valueOf(0L);
		this.cooldownInterval = Long.valueOf(0L);
		this.lastAttack = Long.valueOf(0L);
		this.nextFire = Long.valueOf(0L);
		this.nextGuard = Long.valueOf(0L);
		this.nextHeal = Long.valueOf(0L);
		this.fade = 0.0f;
		this.scaleBoost = 0.0f;
		this.state = 0;
		this.modeA = 1;
		this.modeB = 2;
		this.autoMode = false;
		this.parentSprite = null;
		this.path = null;
		this.active = false;
		this.activeKind = -1;
		this.turnDirection = -1;
		this.id = id;
		this.setName(name);
	}

	public static void playRandomSound() {
		// nextInt(3) yields 0, 1 or 2, so each case is reached and one of the three clips plays.
		switch (new Random().nextInt(0 + 3) + 0) {
			case 0: {
				SoundManager2.playMusic(SoundManager.DEF_1);
				break;
			}
			case 1: {
				SoundManager2.playMusic(SoundManager.DEF_2);
				break;
			}
			case 2: {
				SoundManager2.playMusic(SoundManager.DEF_3);
				break;
			}
		}
	}

	public final float getAngle() {
		return this.angle;
	}

	public final Fighter getGuard() {
		return this.guard;
	}

	public final Fighter getMissile() {
		return this.guardSprite;
	}

	public final SimpleVector getPathStart() {
		return this.pathStart;
	}

	public final SimpleVector getPathEnd() {
		return this.pathEnd;
	}

	public final void spinWheels() {
		// Converts speed times 50 degrees to radians with π/180. At speed 2, each wheel rolls
		// -100°, about -1.745 rad, per call. All four wheels must be set first.
		this.wheelA.rotateX((float) (-this.speed * 50.0f * 0.017453292519943295));
		this.wheelB.rotateX((float) (-this.speed * 50.0f * 0.017453292519943295));
		this.wheelC.rotateX((float) (-this.speed * 50.0f * 0.017453292519943295));
		this.wheelD.rotateX((float) (-this.speed * 50.0f * 0.017453292519943295));
	}

	public final Long getNextFire() {
		return this.nextFire;
	}

	public final int getState() {
		return this.state;
	}

	public final int getType() {
		return this.type;
	}

	public final Fighter getGlow() {
		return this.glow;
	}

	public final Fighter getHitBox() {
		return this.hitBox;
	}

	public final float getScaleBoost() {
		return this.scaleBoost;
	}

	public final void resetTimers() {
		// Example: gameTime 10000 and cooldown 5000 give nextFire 15000.
		this.nextGuard = ResultScreen.gameTime + this.cooldownInterval.longValue();
		this.nextFire = ResultScreen.gameTime + this.cooldown.longValue();
		this.nextHeal = ResultScreen.gameTime + this.lastAttack.longValue();
	}

	public final void updateAi() {
		// The whole AI pauses while the hit box is visible, and the hit box must be set.
		if (!this.hitBox.getVisibility()) {
			// Fires only once nextFire has passed, no shield prompt is open, a random 0 to 15
			// seconds more have passed, and a coin flip succeeds. Example: nextFire 10000 and
			// gameTime 13000 pass with a random 2 (12000 ≤ 13000) but fail with 5 (15000).
			if (this.nextFire <= ResultScreen.gameTime && !RaceScreen.shieldPrompt && this.nextFire + (new Random().nextInt(0 + 16) + 0) * 1000 <= ResultScreen.gameTime && new Random().nextBoolean()) {
				// Skills 8 and 9 sync the missile's path position with this car's, then the skill
				// becomes 9, so later uses apply effect 9.
				if (this.skillA == 8 || this.skillA == 9) {
					this.guardSprite.path.setCurrentIndex(this.path.getIndex());
					this.skillA = 9;
				}
				this.applyEffect(this.skillA, this.skillC);
				this.nextFire = ResultScreen.gameTime + this.cooldown.longValue();
				// Raising the shared prompt flag blocks this branch for every car until other code
				// clears it. The item timer and progress restart and the screen moves to state 5.
				RaceScreen.shieldPrompt = true;
				ResultScreen.itemTimer = 0;
				ResultScreen.itemProgress = 0.0f;
				ResultScreen.setState(5);
			}
			// The guard move runs only in auto mode and only while the guard overlay is hidden.
			// The guard must be set.
			if (this.autoMode && this.nextGuard <= ResultScreen.gameTime && this.nextGuard + (new Random().nextInt(0 + 16) + 0) * 1000 <= ResultScreen.gameTime && new Random().nextBoolean() && !this.guard.getVisibility()) {
				this.applyEffect(this.skillB, this.skillD);
				LogUtil.warn("speed", "" + this.power);
				// Each guard use adds one power level, which raises maxSpeed and speedLimit, with
				// 10 as the cap.
				this.addPower(1);
				LogUtil.warn("speed--", "" + this.power);
				this.nextGuard = ResultScreen.gameTime + this.cooldownInterval.longValue();
			}
		}
	}

	// Reads the path start without using it; has no effect.
	public final void readPathStart() {
		final SimpleVector pathStart = this.pathStart;
	}

	public final int getSkillA() {
		return this.skillA;
	}

	public final int getSkillB() {
		return this.skillB;
	}

	public final int getLevelA() {
		return this.levelA;
	}

	public final int getDuration() {
		return this.duration;
	}

	public final int getSkillC() {
		return this.skillC;
	}

	public final int getSkillD() {
		return this.skillD;
	}

	public final void compileMesh() {
		// strip runs last because build still needs the compressed mesh, normals and bounding box
		// computed just before.
		this.getMesh().compress();
		this.calcNormals();
		this.calcBoundingBox();
		this.build(true);
		this.strip();
	}

	public final Fighter getParentSprite() {
		return this.parentSprite;
	}

	public final boolean isActive() {
		return this.active;
	}

	public final void updateMovement() {
		// A null projection means the object's center cannot be placed on the last frame. An
		// active object in that state is moved ahead and shown again. An inactive one falls
		// through to the turn branches below.
		if (Interact2D.projectCenter3D2D(ResultScreen.frameBuffer, this) == null && this.active) {
			this.respawn();
			this.active = false;
			this.applyVisibility(true);
			// Only kind STATE_IDLE, which startTurnLeft sets, adds one extra and one combo to the
			// item counters.
			if (this.activeKind == Fighter.STATE_IDLE) {
				ItemManager.setExtra(ItemManager.getExtra() + 1);
				ItemManager.addCombo(1, false);
			}
		} else if (this.turnDirection == 2) {
			// 0.87266463 rad is 50°, so the object spins 50° about Z per call while it slides
			// along the camera's negative Z axis at speed times frameScale. Case 3 mirrors both
			// the spin and the direction.
			this.rotateZ(0.87266463f);
			final SimpleVector zAxis = ResultScreen.camera.getZAxis();
			zAxis.scalarMul(-this.speed * ResultScreen.frameScale);
			this.translate(zAxis);
			// Every branch also drops the object 2 units in Y per call.
			this.translate(new SimpleVector(0.0f, -2.0f, 0.0f));
		} else if (this.turnDirection == 3) {
			this.rotateZ(-0.87266463f);
			final SimpleVector zAxis2 = ResultScreen.camera.getZAxis();
			zAxis2.scalarMul(this.speed * ResultScreen.frameScale);
			this.translate(zAxis2);
			this.translate(new SimpleVector(0.0f, -2.0f, 0.0f));
		} else {
			this.rotateX(-0.87266463f);
			this.translate(new SimpleVector(0.0f, -2.0f, 0.0f));
		}
	}

	// Places the object at a random point of the player's path, some segments ahead of the player.
	public final void respawn() {
		// Moving the center to the origin and clearing rotation makes the translate below an
		// absolute placement.
		final SimpleVector transformedCenter = this.getTransformedCenter();
		transformedCenter.scalarMul(-1.0f);
		this.translate(transformedCenter);
		this.clearRotation();
		final int offset = ResultScreen.player.path.getIndex();
		// Picks a point 40 to 80 indices ahead, wrapping around the path. Example: 200 points,
		// player at 190, random 50 gives (190 + 50 + 200) % 200 = 40.
		int n = (offset + (new Random().nextInt(0 + 41) + 40) + ResultScreen.player.path.getPointCount()) % ResultScreen.player.path.getPointCount();
		// In game mode 3, when the race config gives a nonzero min and max, the offset range
		// becomes min to max instead.
		if (ResultScreen.getGameMode2() == 3 && ResultScreen.raceConfig != null && ResultScreen.raceConfig.getMinIndex() != 0 && ResultScreen.raceConfig.getMaxIndex() != 0) {
			final int minIndex = ResultScreen.raceConfig.getMinIndex();
			final int maxIndex = ResultScreen.raceConfig.getMaxIndex();
			n = (minIndex + new Random().nextInt(maxIndex - minIndex + 1) + offset + ResultScreen.player.path.getPointCount()) % ResultScreen.player.path.getPointCount();
		}
		// The heading comes from point n and the point before it, so the object lines up with the
		// path direction there.
		this.rotation = SceneMath.headingBetween((SimpleVector) ResultScreen.player.path.getPoint(n), (SimpleVector) ResultScreen.player.path.getPoint(n - 1));
		this.rotateY(this.rotation);
		final SimpleVector axis = this.getXAxis();
		// Lateral shift along the object's X axis is 0 to 29 units, with the side chosen by a coin
		// flip.
		if (new Random().nextBoolean()) {
			axis.scalarMul(new Random().nextInt(0 + 30) + 0);
		} else {
			axis.scalarMul(0 - (new Random().nextInt(0 + 30) + 0));
		}
		final SimpleVector point = (SimpleVector) ResultScreen.player.path.getPoint(n);
		final SimpleVector origin = SimpleVector.ORIGIN;
		this.translate(new SimpleVector(point.x + axis.x, -2.5, point.z + axis.z));
		// Gives a random maxSpeed from 3.0 up to, but not including, 4.8, and uses the same value
		// as the limit.
		this.maxSpeed = new Random().nextFloat() * 1.8000002f + 3.0f;
		this.speedLimit = this.maxSpeed;
	}

	public final void createPath() {
		this.path = new PathFollower();
	}

	public final void resetFade(final float fade) {
		this.fade = 0.0f;
	}

	public final void translateYZ(final float x, final float y, final float z) {
		super.translate(0.0f, y, z);
	}

	public final void setPathIndex(final int pathIndex) {
		this.pathIndex = pathIndex;
	}

	public final void applyEffect(final int effect, final int duration) {
		// Effects 0 to 3 boost, 4 to 7 shield, and 8, 9 and 11 are missile, hurt and flash. Any
		// other value, including 10, does nothing.
		switch (effect) {
			case 0:
			case 1:
			case 2:
			case 3: {
				// Clearing first keeps the previous boost color from blending with the new one.
				this.guard.clearAdditionalColor();
				if (effect == 0) {
					this.guard.setAdditionalColor(new RGBColor(208, 208, 208));
				} else if (effect == 1) {
					this.guard.setAdditionalColor(new RGBColor(238, 94, 255));
				} else if (effect == 2) {
					this.guard.setAdditionalColor(RGBColor.WHITE);
				} else if (effect == 3) {
					this.guard.setAdditionalColor(new RGBColor(255, 94, 136));
				}
				this.guard.setVisibility(true);
				this.guard.fade = 0.0f;
				// Multiplies whatever maxSpeed is now. Example: 4.0 becomes 6.0 and a second use
				// gives 9.0. A later addPower call recomputes it from baseValue.
				this.maxSpeed *= 1.5f;
				// Sound plays only for a muted car or one not in auto mode. The random pick plays
				// one of three clips.
				if (this.muted || !this.autoMode) {
					SoundManager2.playMusic(SoundManager.BOOST);
					switch (new Random().nextInt(0 + 3) + 0) {
						case 0: {
							SoundManager2.playMusic(SoundManager.USEITEM_SAY_1);
							break;
						}
						case 1: {
							SoundManager2.playMusic(SoundManager.USEITEM_SAY_2);
							break;
						}
						case 2: {
							SoundManager2.playMusic(SoundManager.SURPASS_1);
							break;
						}
					}
				}
				// The guard stays active until frameTick + duration.
				this.guard.expireTime = ResultScreen.gameTime + duration;
				if (this.muted) {
					LogUtil.warn("ttime", String.valueOf(this.guard.expireTime) + "--" + ResultScreen.gameTime + "::" + duration);
					break;
				}
				break;
			}
			case 4:
			case 5:
			case 6:
			case 7: {
				boolean b = true;
				// Effects 4 and 5 use item model 3, and effects 6 and 7 use item model 1.
				if (effect != 6 && effect != 7) {
					b = true;
				} else {
					b = false;
				}
				if (b) {
					(this.shield = new Fighter(CarModels.getInstance().getItemModels()[3].cloneObject(), GameState.modeIndex, "baohu")).scaleBoost = 0.08f;
				} else {
					(this.shield = new Fighter(CarModels.getInstance().getItemModels()[1].cloneObject(), GameState.modeIndex, "baohu1")).scaleBoost = 0.08f;
				}
				this.shield.clearAdditionalColor();
				if (effect == 4) {
					this.shield.setAdditionalColor(new RGBColor(208, 208, 208));
				} else if (effect == 5) {
					this.shield.setAdditionalColor(new RGBColor(238, 94, 255));
				} else if (effect == 6) {
					this.shield.setAdditionalColor(RGBColor.WHITE);
				} else if (effect == 7) {
					this.shield.setAdditionalColor(new RGBColor(255, 94, 136));
				}
				// Built, added to the world and attached as a child, so the shield follows the
				// car.
				this.shield.compileMesh();
				ResultScreen.world.addObject(this.shield);
				this.shield.setTransparencyMode(1);
				this.addChild(this.shield);
				this.shield.fade = 0.0f;
				this.shield.state = 1;
				this.shielded = true;
				if (this.muted || !this.autoMode) {
					SoundManager2.playMusic(SoundManager.GUARD);
				}
				this.shield.setVisibility(true);
				this.shield.expireTime = ResultScreen.gameTime + duration;
				if (this.muted) {
					Log.w("Guardtime", new StringBuilder().append(ResultScreen.gameTime + duration).toString());
					break;
				}
				break;
			}
			case 8:
			case 9:
			case 11: {
				if (effect == 11) {
					final int n3 = 11;
				}
				if (effect == 8) {
					// Effect 8 launches the missile for 10000 ms. It first clears the missile's
					// translation, then moves it to this car's center and copies the car's
					// rotation, so it starts where the car is and faces the same way.
					this.guardSprite.expireTime = ResultScreen.gameTime + 10000L;
					this.guardSprite.sourceIndex = this.pathIndex;
					this.guardSprite.clearTranslation();
					this.guardSprite.setVisibility(true);
					this.guardSprite.moveBy(this.getTransformedCenter());
					this.guardSprite.setRotationMatrix(this.getRotationMatrix().cloneMatrix());
					SceneMath.clearTrail(this);
					this.guardSprite.maxSpeed = 20.0f;
					// maxSpeed was just set to 20, so the speed is 20.
					this.guardSprite.speed = ((20.0f > this.guardSprite.maxSpeed) ? this.guardSprite.maxSpeed : 20.0f);
					if (this.muted || !this.autoMode) {
						if (GameState.isSoundOn) {
							SoundManager2.playSound(SoundManager.MISSILE, 0.5f, 0, 0L);
							SoundManager2.playMusic(SoundManager.USEITEM_MISSILE);
						}
					}
					break;
				}
				if (effect == 9) {
					(this.hurtEffect = new Fighter(CarModels.getInstance().getItemModels()[2].cloneObject(), GameState.modeIndex, "HURT_STONE")).setAdditionalColor(125, 0, 0);
					this.hurtEffect.compileMesh();
					ResultScreen.world.addObject(this.hurtEffect);
					this.addChild(this.hurtEffect);
					this.hurtEffect.fade = 0.0f;
					this.hurtEffect.setVisibility(true);
					this.hurtEffect.expireTime = ResultScreen.gameTime + 3000L;
					ResultScreen.actorPool.sortByRank();
					// Ranks are re-sorted first, then the car one rank ahead (rank - 1) is looked
					// up. If that car is the player, a warning is shown until gameTime plus
					// effectDuration.
					final Fighter at = ResultScreen.actorPool.findCarByRank(this.path.getRank() - 1);
					if (at != null && at.equals(ResultScreen.player)) {
						ResultScreen.rightMessage = "tsh_renengyujing";
						ResultScreen.messageEndTime = ResultScreen.gameTime + ResultScreen.effectDuration;
					}
					this.hurtEffect.type = 3;
					if (this.muted || !this.autoMode) {
						if (GameState.isSoundOn) {
							SoundManager2.playMusic(SoundManager.USEITEM_HOT);
						}
					}
					break;
				}
				if (effect == 11) {
					// Effect 11 removes the previous hurt overlay before making a red one that
					// lasts the passed duration, with type 0.
					this.hurtEffect.clearObject();
					(this.hurtEffect = new Fighter(CarModels.getInstance().getItemModels()[2].cloneObject(), GameState.modeIndex, "HURT_FLASH")).setAdditionalColor(255, 0, 0);
					this.hurtEffect.compileMesh();
					ResultScreen.world.addObject(this.hurtEffect);
					this.addChild(this.hurtEffect);
					this.hurtEffect.fade = 0.0f;
					this.hurtEffect.setVisibility(true);
					this.hurtEffect.expireTime = ResultScreen.gameTime + duration;
					this.hurtEffect.type = 0;
					if ((this.muted || !this.autoMode) && GameState.isSoundOn) {
						SoundManager2.playMusic(SoundManager.USEITEM_FLASH);
					}
					// Warns the player when it is among the cars this one collides with. A null
					// list skips the check.
					final ArrayList<Fighter> all = ResultScreen.actorPool.findCollidingCars(this);
					if (all != null) {
						for (int i = 0; i < all.size(); ++i) {
							if (all.get(i).equals(ResultScreen.player)) {
								ResultScreen.rightMessage = "tsh_shandianyujing";
								ResultScreen.messageEndTime = ResultScreen.gameTime + ResultScreen.effectDuration;
							}
						}
						break;
					}
					break;
				}
				break;
			}
		}
	}

	public final void clearHitTarget(final Object3D object3D) {
		this.hitTarget = null;
	}

	// The object a fired missile homes in on.
	public final void setHitTarget(final Object3D hitTarget) {
		this.hitTarget = hitTarget;
	}

	public final Object3D getHitTarget() {
		return this.hitTarget;
	}

	public final void moveBy(final SimpleVector translation) {
		super.translate(translation);
	}

	public final void addToWorld(final World world) {
		// Adds the body, the four wheels and bulletA, so all of them must be set first. Glow and
		// extra are not added here.
		world.addObject(this);
		world.addObject(this.wheelA);
		world.addObject(this.wheelB);
		world.addObject(this.wheelD);
		world.addObject(this.wheelC);
		world.addObject(this.bulletA);
	}

	public final void setHurtEffect(final Fighter hurtEffect) {
		this.hurtEffect = hurtEffect;
	}

	// Advances along the path until the start point is no farther away than the end point.
	public final void setPath(final PathFollower path) {
		// This moves the follower passed in, and pathIndex follows it.
		this.pathStart = (SimpleVector) path.getCurrentPoint();
		this.pathEnd = (SimpleVector) path.getNextPoint();
		boolean b = true;
		while (b) {
			// In effect the loop stops only when the start point is no farther than the end point.
			// The second test alone never ends it.
			if (this.getTransformedCenter().distance(this.pathStart) <= this.getTransformedCenter().distance(this.pathEnd) || this.getTransformedCenter().distance(this.pathEnd) >= this.pathStart.distance(this.pathEnd)) {
				if (this.getTransformedCenter().distance(this.pathStart) <= this.getTransformedCenter().distance(this.pathEnd)) {
					b = false;
					continue;
				}
			}
			int n = path.getPathIndex();
			final int segmentCount = path.getPointCount();
			// Once the index reaches the point count, segment becomes (index + 2) / count.
			// Example: 100 points and index 250 give 252 / 100 = 2.
			if (n >= segmentCount) {
				n += 2;
				this.segment = n / segmentCount;
			}
			path.advance();
			this.pathStart = (SimpleVector) path.getCurrentPoint();
			this.pathEnd = (SimpleVector) path.getNextPoint();
			this.pathIndex = path.getPathIndex();
		}
	}

	public final void setCooldown(final Long cooldown) {
		this.cooldown = cooldown;
	}

	public final void applyVisibility(final boolean visibility) {
		// Unlike show and hide, this checks nothing for null, so glow, all wheels, extra and
		// bulletA must be set.
		this.setVisibility(visibility);
		this.glow.setVisibility(visibility);
		this.wheelC.setVisibility(visibility);
		this.wheelA.setVisibility(visibility);
		this.wheelD.setVisibility(visibility);
		this.wheelB.setVisibility(visibility);
		this.extra.setVisibility(visibility);
		this.bulletA.setVisibility(visibility);
	}

	public final boolean advance(final float step, final int cycles, final int sequence) {
		boolean done = false;
		// The fractional part picks the position in the current cycle. Example: fade 1.9, step 0.2
		// and 1 cycle give 2.1, animate at 0.1, then 2 > 1 ends it, hides the object and returns
		// true.
		final float nextFade = this.fade + step;
		this.animate(nextFade - (int) nextFade, sequence);
		this.fade = nextFade;
		if ((int) nextFade / 1 > cycles) {
			this.fade = 0.0f;
			this.setVisibility(false);
			done = true;
		}
		return done;
	}

	public final boolean aimAt(final Object3D target, final float step) {
		final long currentTimeMillis = System.currentTimeMillis();
		final SimpleVector position = this.getTransformedCenter();
		final SimpleVector targetCenter = target.getTransformedCenter();
		this.clearRotation();
		// The heading is taken from this object's own position toward the target, plus a quarter
		// turn.
		this.rotateY(1.5707964f);
		this.rotateY((float) Math.atan2(position.x - targetCenter.x, position.z - targetCenter.z));
		final SimpleVector ownCenter = this.getTransformedCenter();
		// The unit vector from the target to this object, scaled by -step, moves this object step
		// units toward the target.
		final SimpleVector normalize = ownCenter.calcSub(targetCenter).normalize();
		normalize.scalarMul(-step);
		this.translate(normalize);
		// The distance is taken from the center before this step's move, so true means the object
		// was within 5 units before moving.
		final float distance = ownCenter.distance(targetCenter);
		// Logs how many milliseconds this call took.
		LogUtil.warn("MT", "子弹追踪消耗时间：" + (System.currentTimeMillis() - currentTimeMillis));
		return distance <= 5.0f;
	}

	public final int getPower() {
		return this.power;
	}

	public final int getLevel() {
		return this.level;
	}

	public final float getBaseValue() {
		return this.baseValue;
	}

	public final float getAttack() {
		return this.attack;
	}

	@Override
	public final void addCollisionListener(final CollisionListener collisionListener) {
		super.addCollisionListener(collisionListener);
	}

	public final float getDefense() {
		return this.defense;
	}

	public final int getBonusA() {
		return this.bonusA;
	}

	public final int getBonusB() {
		return this.bonusB;
	}

	public final PathFollower getPath() {
		return this.path;
	}

	public final void setSpeedLimit(final float speedLimit) {
		this.speedLimit = speedLimit;
	}

	public final void addPower(int power) {
		// Clamps the new level to 0 through 10. Example: power 9 plus 3 gives 10, and maxSpeed and
		// speedLimit become baseValue × 1.5.
		if ((power += this.power) > 10) {
			power = 10;
		}
		if (power < 0) {
			power = 0;
		}
		this.maxSpeed = this.baseValue * (power * 0.05f + 1.0f);
		this.speedLimit = this.baseValue * (power * 0.05f + 1.0f);
		this.power = power;
	}

	public final void startMove(final int turnDirection, final int activeKind) {
		// Arms updateMovement: turnDirection picks the branch, and activeKind decides whether
		// leaving the screen counts.
		this.active = true;
		this.turnDirection = turnDirection;
		this.activeKind = activeKind;
	}

	public final void clearHitOwner(final Object3D object3D) {
		this.hitOwner = null;
	}

	public final void setEffectA(final Fighter effectA) {
		this.effectA = effectA;
	}

	public final void setCooldownInterval(final Long cooldownInterval) {
		this.cooldownInterval = cooldownInterval;
	}

	public final Long getCooldown() {
		return this.cooldown;
	}

	public final void setMaxSpeed(final float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public final void setStateFiring(final int state) {
		this.state = 2;
	}

	public final void attachChild(final Object3D object3D) {
		super.addChild(object3D);
	}

	public final void setEffectB(final Fighter effectB) {
		this.effectB = effectB;
	}

	public final void setLastAttack(final Long lastAttack) {
		this.lastAttack = lastAttack;
	}

	public final Long getCooldownInterval() {
		return this.cooldownInterval;
	}

	public final void setSpeed(final float n) {
		// Caps the speed at maxSpeed. There is no lower bound.
		this.speed = ((n > this.maxSpeed) ? this.maxSpeed : n);
	}

	public final void setType(final int type) {
		this.type = type;
	}

	public final void setWheelA(final Fighter wheelA) {
		this.wheelA = wheelA;
	}

	public final void setExpireTime(final Long expireTime) {
		this.expireTime = expireTime;
	}

	public final Long getLastAttack() {
		return this.lastAttack;
	}

	public final void setAngle(final float angle) {
		this.angle = angle;
	}

	public final void setSkillA(final int skillA) {
		this.skillA = skillA;
	}

	public final void setWheelB(final Fighter wheelB) {
		this.wheelB = wheelB;
	}

	public final void setNextFire(final Long nextFire) {
		this.nextFire = nextFire;
	}

	public final Fighter getHurtEffect() {
		return this.hurtEffect;
	}

	public final void setBaseValue(final float baseValue) {
		this.baseValue = baseValue;
	}

	public final void setSkillB(final int skillB) {
		this.skillB = skillB;
	}

	public final void setWheelC(final Fighter wheelC) {
		this.wheelC = wheelC;
	}

	public final void setNextGuard(final Long nextGuard) {
		this.nextGuard = nextGuard;
	}

	public final Fighter getEffectA() {
		return this.effectA;
	}

	public final void setAttack(final float attack) {
		this.attack = attack;
	}

	public final void setLevelA(final int levelA) {
		this.levelA = levelA;
	}

	public final void setWheelD(final Fighter wheelD) {
		this.wheelD = wheelD;
	}

	public final void setNextHeal(final Long nextHeal) {
		this.nextHeal = nextHeal;
	}

	public final Fighter getEffectB() {
		return this.effectB;
	}

	public final void setDefense(final float defense) {
		this.defense = defense;
	}

	public final void setDuration(final int n) {
		this.duration = 5000;
	}

	public final void setBulletA(final Fighter bulletA) {
		this.bulletA = bulletA;
	}

	public final Long getExpireTime() {
		return this.expireTime;
	}

	public final void setSkillC(final int skillC) {
		this.skillC = skillC;
	}

	public final void setGuard(final Fighter guard) {
		this.guard = guard;
	}

	public final int getPathIndex() {
		return this.pathIndex;
	}

	public final void setSkillD(final int skillD) {
		this.skillD = skillD;
	}

	public final void setExtra(final Fighter extra) {
		this.extra = extra;
	}

	public final int getSegment() {
		return this.segment;
	}

	public final Fighter findTarget(final int n) {
		Fighter fighter;
		// Skill 8 gets no target. In battle mode the player aims at cars[0] and every other car
		// aims at the player. Otherwise the target is the car one rank ahead after a re-sort.
		if (n == 8) {
			fighter = null;
		} else if (ResultScreen.getGameMode() == ResultScreen.MODE_BATTLE) {
			fighter = this.equals(ResultScreen.player) ? ResultScreen.cars[0] : ResultScreen.player;
		} else {
			ResultScreen.actorPool.sortByRank();
			fighter = ResultScreen.actorPool.findCarByRank(this.path.getRank() - 1);
		}
		return fighter;
	}

	public final void setShield(final Fighter shield) {
		this.shield = shield;
	}

	public final Fighter getBulletA() {
		return this.bulletA;
	}

	public final void startTurnLeft(final int n) {
		// Sets direction 2 and kind STATE_IDLE, so updateMovement spins this object and counts an
		// extra when it leaves the screen.
		this.active = true;
		this.turnDirection = 2;
		this.activeKind = Fighter.STATE_IDLE;
	}

	public final void setGuardSprite(final Fighter fighter) {
		if (fighter == null) {
			// Clearing drops the path of the missile being replaced, so a missile must already be
			// set. A new missile always gets a fresh follower.
			this.guardSprite.path = null;
			this.guardSprite = fighter;
		} else {
			this.guardSprite = fighter;
			this.guardSprite.path = new PathFollower();
		}
	}

	public final Fighter getWheelA() {
		return this.wheelA;
	}

	public final void clearPower(final int n) {
		this.power = 0;
	}

	public final void setGlow(final Fighter glow) {
		this.glow = glow;
	}

	public final Fighter getWheelB() {
		return this.wheelB;
	}

	public final void setLevel(final int level) {
		// Level is capped at RaceScreen.skillThreshold.
		this.level = ((level > RaceScreen.skillThreshold) ? RaceScreen.skillThreshold : level);
	}

	public final void setHitBox(final Fighter hitBox) {
		this.hitBox = hitBox;
		// Every hit effect attached to the car counts as one hit taken.
		if (hitBox != null) {
			this.hitCount++;
		}
	}

	public final Fighter getWheelC() {
		return this.wheelC;
	}

	public final void setBonusA(final int bonusA) {
		this.bonusA = bonusA;
	}

	public final void setParentSprite(final Fighter parentSprite) {
		this.parentSprite = parentSprite;
	}

	public final Fighter getWheelD() {
		return this.wheelD;
	}

	public final void setBonusB(final int bonusB) {
		this.bonusB = bonusB;
	}

	public final float getSpeedLimit() {
		return this.speedLimit;
	}

	public final Fighter getGuardFighter() {
		return this.guard;
	}

	public final Fighter getExtra() {
		return this.extra;
	}

	@Override
	public final void setScale(final float n) {
		// Non-positive factors are ignored. jPCT's scale multiplies the current scale, so two
		// calls with 2 give 4.
		if (n > 0.0f) {
			this.scale(n);
		}
	}

	@Override
	public final void setTexture(final String texture) {
		// The base texture is set only when the stored name is empty or differs from the new one,
		// so repeating the same name does nothing.
		if (this.texture.equals("") || !this.texture.equals(texture)) {
			super.setTexture(texture);
			this.texture = texture;
		}
	}

	public final Fighter getShield() {
		return this.shield;
	}

	public final void useCollisionMode2() {
		super.setCollisionMode(2);
	}

	public final void useCollisionMode1() {
		super.setCollisionMode(1);
	}

	public final void hide() {
		// Unlike applyVisibility, null parts are skipped, and glow and extra are left as they are.
		this.setVisibility(false);
		if (this.bulletA != null) {
			this.bulletA.setVisibility(false);
		}
		if (this.wheelA != null) {
			this.wheelA.setVisibility(false);
		}
		if (this.wheelC != null) {
			this.wheelC.setVisibility(false);
		}
		if (this.wheelD != null) {
			this.wheelD.setVisibility(false);
		}
		if (this.wheelB != null) {
			this.wheelB.setVisibility(false);
		}
	}

	public final void show() {
		this.setVisibility(true);
		if (this.bulletA != null) {
			this.bulletA.setVisibility(true);
		}
		if (this.wheelA != null) {
			this.wheelA.setVisibility(true);
		}
		if (this.wheelC != null) {
			this.wheelC.setVisibility(true);
		}
		if (this.wheelD != null) {
			this.wheelD.setVisibility(true);
		}
		if (this.wheelB != null) {
			this.wheelB.setVisibility(true);
		}
	}

	public final float getMaxSpeed() {
		return this.maxSpeed;
	}

	public final float getSpeed() {
		return this.speed;
	}

	int levelA;
	int turnDirection;
	// Duration of the random boost a car gets when hit in destruction mode.
	public static int effectTime = 3000;
	public boolean isSlowing;
	public long spawnTime;
	public boolean turnPositive;
	public boolean avoidingWall;
	public long collisionCooldown;
	public boolean positiveSideHit;
	public boolean negativeSideHit;
	boolean passed;
	/**
	 * Counts non-null hit boxes given to setHitBox.
	 */
	int hitCount;
	float acceleration;
	float baseAccel;
	int accelLevel;

	public final void setSegment(final int segment) {
		this.segment = segment;
	}

	public final boolean isPassed() {
		return this.passed;
	}

	public final void markPassed() {
		this.passed = true;
	}

	public final int getHitCount() {
		return this.hitCount;
	}

	/**
	 * Speed gained per frame. The value given here is also kept as the normal acceleration that
	 * the catch-up levels are based on.
	 */
	public final void setAcceleration(final float acceleration) {
		this.acceleration = acceleration;
		this.baseAccel = acceleration;
	}

	public final float getAcceleration() {
		return this.acceleration;
	}

	// Changes the current acceleration only; the normal one stays.
	public final void setAccel(final float acceleration) {
		this.acceleration = acceleration;
	}

	public final void setAccelLevel(final int accelLevel) {
		this.accelLevel = accelLevel;
	}

	public final float getNormalAccel() {
		return this.baseAccel;
	}

	// Each catch-up level adds the normal acceleration once more. Example: level 2 triples it.
	public final float getBoostAccel() {
		return this.baseAccel * (1 + this.accelLevel);
	}

	public final float getSlowAccel() {
		// Divides the normal acceleration by one more than the level. Example: level 2 gives a
		// third, and level 0 gives the normal value.
		return this.baseAccel / (1 + this.accelLevel);
	}

	public final void setActive(final boolean active) {
		this.active = active;
	}

	public final void setTranslation(final SimpleVector translation) {
		// Clearing first makes the translation an absolute position rather than a relative move.
		this.clearTranslation();
		this.translate(translation);
	}

	// True when the object cannot be projected onto the last rendered frame.
	public final boolean isOutOfBounds() {
		return Interact2D.projectCenter3D2D(ResultScreen.frameBuffer, this) == null;
	}

	/**
	 * Turns the heading toward the next waypoint by the given share of the difference: 1 faces it
	 * at once, 0.1 eases a tenth of the way per call. Like every heading here it points back, as
	 * the car drives along its -Z axis.
	 */
	public final void autoDrive(final float share) {
		// Advancing the path first makes pathEnd the waypoint ahead of the car's current position.
		this.setPath(this.path);
		final float target = SceneMath.headingBetween(this.pathEnd, this.getTransformedCenter());
		float diff = target - this.rotation;
		// Wrapping the difference into -π to π makes the turn go the short way. Example: rotation
		// 3.0 and target -3.0 give diff -6.0, then 0.283, and a share of 0.5 gives about 3.14.
		while (diff > Math.PI) {
			diff -= 2 * Math.PI;
		}
		while (diff < -Math.PI) {
			diff += 2 * Math.PI;
		}
		// Only the rotation field changes here, and the object itself is not turned.
		this.rotation += diff * share;
	}
}
