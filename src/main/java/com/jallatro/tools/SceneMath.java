/*
 * Geometry and steering helpers for a jPCT racing scene: angle conversion, random values, path
 * headings, a chase camera, wall probing and steering, missile path sync, and eight probe points
 * around a body. steer builds probe points with cornerPoints and casts a ray along +Y from each
 * into the track; the value 1e12f (jPCT's no-collision result) marks a probe with nothing under
 * it, and that miss drives every wall response. steer and updateCamera read and write static state
 * on ResultScreen, ScoreScreen and TimeTrialScreen and fields on Fighter, so calls affect
 * game-wide timers, scores and speeds.
 */
package com.jallatro.tools;

import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.carmodel.Fighter;
import com.jallatro.race.ResultScreen;
import com.jallatro.race.ScoreScreen;
import com.jallatro.race.TimeTrialScreen;

import java.util.Random;

public final class SceneMath {

	/**
	 * Degrees to radians in float, e.g. 90 gives about 1.5708.
	 */
	public static float toRadians(float angle) {
        return (float) (angle * (Math.PI / 180.0d));
    }
	// 参数不参与计算，返回 [3, 4.8) 的随机值
	public static final float randomSpeed(float min, float max) {
   	 Random rand = new Random();
   	 return rand.nextFloat() * 1.8000002f + 3.0f;
    }
	/**
	 * Yaw in radians from characterPos toward targetPos on the XZ plane, using atan2(dx, dz); e.g.
	 * dx=1, dz=0 gives pi/2. Either point null yields 0.
	 */
	public static float headingBetween(SimpleVector characterPos,
            SimpleVector targetPos) {
        if (targetPos == null || characterPos == null) {
            return 0;
        }
        SimpleVector dir = new SimpleVector(targetPos.x - characterPos.x, 0,
                targetPos.z - characterPos.z);

        return (float) Math.atan2(dir.x, dir.z);
    }
	// 下限不参与计算，返回 [0, max] 的随机整数
	public static int randomInt(int min, int max) {
		 Random rand = new Random();
 	 // Random.nextInt needs a positive bound, so max below 0 throws IllegalArgumentException.
 	 return rand.nextInt(max + 1);
   }
	/**
	 * Moves the camera a tenth of the way toward a point offset from the car along its own axes,
	 * then aims it at the car's center. In battle mode the offset switches between a near framing
	 * (up -5, view 29) and a far one (up -100, view 220) by track progress; other modes always use
	 * the near framing.
	 */
	public static void updateCamera(Camera cam, Fighter car, World world) {

		SimpleVector camPos = cam.getPosition();
		SimpleVector oldPos = new SimpleVector(camPos); // 当前位置...

		// Scaling by 9 sets up the weighted blend below: after adding the target and multiplying
		// by 0.1, the result is 0.9 of the old position plus 0.1 of the target.
		camPos.scalarMul((9f) / 1f);
		SimpleVector lookAt = car.getTransformedCenter();

		SimpleVector n = new SimpleVector(lookAt);
		SimpleVector view = car.getZAxis();
		SimpleVector up = car.getYAxis();
		SimpleVector side = car.getXAxis();

		int t = ResultScreen.getGameMode();
		if (t == ResultScreen.MODE_BATTLE) {
			boolean flag = false;

			// The player's path index is compared with the interval pairs stored for the current
			// frame index; an odd-length array ignores its last value.
			int speed = ResultScreen.player.getPath().getIndex();// 当前行驶进度
			int pos = ResultScreen.carModel.getFrameIndex();
			int[] lengtth = ResultScreen.carModel.stageBounds[pos];// 近景镜头区间(成对的起止值)

			int step = lengtth.length / 2;
			if (step > 0) {
				// i counts down from step, so the pair index step*2 - i*2 runs 0, 2, 4, and pairs
				// are checked in array order; the first pair that matches wins.
				for (int i = step; i > 0; i--) {
					if (speed >= lengtth[step * 2 - i * 2]
							&& speed <= lengtth[step * 2 - i * 2 + 1]) {
						side.scalarMul(0);
						up.scalarMul(-5);
						view.scalarMul(29);

						flag = true;
						break;
					}
					// Within 15 before an interval start, the view blends from far to near; e.g.
					// start 100, progress 95 gives temp 10, dow about 0.667, up about -36.7 and
					// view about 93.3.
					if (speed > lengtth[step * 2 - i * 2]-15
							&& speed < lengtth[step * 2 - i * 2]) {
						int temp = speed-(lengtth[step * 2 - i * 2]-15) ;
						float dow = (float) temp /(float) 15;
						side.scalarMul(0);
						up.scalarMul(-100+95*dow);
						view.scalarMul(220-190*dow);

						flag = true;
						break;
					}

					// Within 15 after an interval end the blend runs back out; at end+14, dow is
					// about 0.933, up is about -93.7 and view about 206.3.
					if (speed > lengtth[step * 2 - i * 2 + 1]
							&& speed < lengtth[step * 2 - i * 2 + 1] + 15) {
						int temp = speed - lengtth[step * 2 - i * 2 + 1] ;
						float dow = (float) temp /(float) 15;
						side.scalarMul(0);
						up.scalarMul(-5-95*dow );
						view.scalarMul(29+190*dow);

						flag = true;
						break;
					}
				}
				// Progress outside every interval and its 15-unit margins keeps the far framing.
				if (!flag) {

					side.scalarMul(0);
					up.scalarMul(-100);
					view.scalarMul(220);
				}
			} else {
				side.scalarMul(0);
				up.scalarMul(-100);
				view.scalarMul(220);
			}
		} else {
			side.scalarMul(0);
			up.scalarMul(-5);
			view.scalarMul(29);
		}

		n.add(side);
		n.add(view);
		n.add(up); // 焦点
		n.add(camPos);// 焦点

		// Worked: camera at z=10, target at z=0 gives n.z = 0.1*(0 + 90) = 9, one tenth of the gap
		// closed per call.
		n.scalarMul(0.1f);
		SimpleVector dir = n.calcSub(oldPos);

		float dist = dir.length();
		// A zero move is skipped, as normalize on a zero vector has no direction to return.
		if (dist != 0) {
			// 检查相机碰撞
			world.checkCameraCollisionEllipsoid(dir.normalize(),
					new SimpleVector(0, 0, 0), dist * 3.5f, 0);
		}
		// Aiming happens after the move so the camera faces the car from its new place.
		cam.lookAt(car.getTransformedCenter());// 看向车体中心
	}
	/**
	 * Resets the car's rotation and turns it to the heading of its current path segment plus pi;
	 * e.g. start (0,0,0) and end (0,0,10) give rotateY(pi). A null end leaves the rotation
	 * cleared.
	 */
	public static void alignHeading(Fighter car) {
		car.clearRotation();
		SimpleVector b = car.getPathStart();
		SimpleVector d = car.getPathEnd();
		if (d == null || b == null) {
			return;
		}
		SimpleVector direction = new SimpleVector(d.x - b.x, 0, d.z - b.z);

		float angleY = (float) Math.atan2(direction.x, direction.z);
		angleY += (float) Math.PI;
		car.rotateY(angleY);
	}

	/**
	 * Probes the track under points around the car and reacts to misses: the player turns away
	 * from the wall and slows, the CPU is nudged sideways on x and pays score and time penalties.
	 * cornerPoints is called fresh for each probe because the points are built from the car's
	 * current axes.
	 */
	public static void steer(Fighter car, Object3D track) {
		SimpleVector p = car.getTransformedCenter();
		float distFrontLeft, distBackLeft, distFrontRight, distFrontFront, distBackBack, distFrontBack;

		// Probe index layout: 0 +Z, 1 -X+Z, 2 -X, 3 -X-Z, 4 -Z, 5 +X-Z, 6 +X, 7 +X+Z. Variable
		// names keep their own labels regardless of these directions.
		if (car.autoMode) {
			// 「CPU」检测角色前方，左转、右转、后方距离墙面的距离
			car.avoidingWall = false;
			// Side-hit flags stay set until the cooldown has passed.
			if (car.collisionCooldown < ResultScreen.gameTime) {
				car.positiveSideHit = false;
				car.negativeSideHit = false;
			}
			// AI碰撞点
			distFrontLeft = track.calcMinDistance(cornerPoints(car, 5)[5],
					new SimpleVector(0, 1, 0));
			distFrontRight = track.calcMinDistance(cornerPoints(car, 5)[4],
					new SimpleVector(0, 1, 0));
			distFrontBack = track.calcMinDistance(cornerPoints(car, 5)[3],
					new SimpleVector(0, 1, 0));
			distFrontFront = track.calcMinDistance(p,
					new SimpleVector(0, 1, 0));
			distBackBack = track.calcMinDistance(cornerPoints(car, 5)[6],
					new SimpleVector(0, 1, 0));
			distBackLeft = track.calcMinDistance(cornerPoints(car, 6)[2],
					new SimpleVector(0, 1, 0));
		} else {
			// 玩家 上
			distFrontLeft = track.calcMinDistance(cornerPoints(car, 4*car.getSpeed())[5],
					new SimpleVector(0, 1, 0));// 碰撞检测变小
			distFrontRight = track.calcMinDistance(cornerPoints(car, 8*car.getSpeed())[4],
					new SimpleVector(0, 1, 0));
			distFrontBack = track.calcMinDistance(cornerPoints(car, 4*car.getSpeed())[3],
					new SimpleVector(0, 1, 0));
			distFrontFront = track.calcMinDistance(p, new SimpleVector(0, 1, 0));
			distBackBack = track.calcMinDistance(cornerPoints(car, 5)[6],
					new SimpleVector(0, 1, 0));
			distBackLeft = track.calcMinDistance(cornerPoints(car, 5)[2],
					new SimpleVector(0, 1, 0));
		}
		// Any probe miss triggers a response; l, ri and m record misses at probes [4], [5] and
		// [3].
		if (distFrontRight == 1e12f || distFrontLeft == 1e12f
				|| distFrontBack == 1e12f || distFrontFront == 1e12f
				|| distBackBack == 1e12f || distBackLeft == 1e12f) {

			/**
			 * 转向
			 */
			boolean l = distFrontRight == 1e12f;// 「碰撞检测」
			boolean ri = distFrontLeft == 1e12f;
			boolean m = distFrontBack == 1e12f;

			// Setting collisionCooldown here makes the -X check below fail in the same call, so
			// only one side hit registers per 50-tick window.
			if (distBackBack == 1e12f && car.collisionCooldown < ResultScreen.gameTime) {
				car.positiveSideHit = true;
				car.collisionCooldown = ResultScreen.gameTime + 50;
				if (car.autoMode) {
					ScoreScreen.addScore(ScoreScreen.bonusTypeTen, -100);// 扣分
					ResultScreen.lastSpawnTime = ResultScreen.gameTime + 1000;// 生成道具时间推后1秒(CPU)
					ScoreScreen.lastBonusTime = ResultScreen.gameTime;
					TimeTrialScreen.onTimeUpdate(TimeTrialScreen.unsetValue
							* ResultScreen.carInterval);// 时间扣除
					ResultScreen.lastEventTime = ResultScreen.gameTime + 1000;
				}
			}
			if (distBackLeft == 1e12f && car.collisionCooldown < ResultScreen.gameTime) {
				car.collisionCooldown = ResultScreen.gameTime + 50;
				car.negativeSideHit = true;
				if (car.autoMode) {
					// CPU
					ScoreScreen.addScore(ScoreScreen.bonusTypeTen, -100);// 扣分
					ResultScreen.lastSpawnTime = ResultScreen.gameTime + 1000;// 生成道具时间推后1秒(CPU)
					ScoreScreen.lastBonusTime = ResultScreen.gameTime;
					TimeTrialScreen.onTimeUpdate(TimeTrialScreen.unsetValue
							* ResultScreen.carInterval);// 时间扣除
					ResultScreen.lastEventTime = ResultScreen.gameTime + 1000;
				}
			}
			// With assist on, l together with ri or m pushes x by 0.05; if l, ri and m all miss,
			// the two pushes cancel.
			if (car.autoMode) {
				car.avoidingWall = true;
				if (ResultScreen.assistEnabled) {
					if (l) {
						if (ri) {
							car.x += 0.05f;
						}
						if (m) {
							car.x -= 0.05f;
						}
					} else {
						if (ri) {
							car.x += 0.02f;
							car.getEffectA().setVisibility(true);
						} else {
							if (m) {
								car.x -= 0.02f;
								car.getEffectB().setVisibility(true);
							}
						}
					}
				}
			} else {
				// 随机防撞控制
				float randomAngle = (float) (new Random().nextFloat() * 30 + 20);
				// faceTarget first resets rotation to the path heading, so the 20 to 50 degree
				// offset is relative to the track rather than accumulated across frames.
				if (l) {
					faceTarget(car);
					// 「防撞模式」脱离墙面的纠正
					if (ri) {
						car.rotation += toRadians(randomAngle);
					} else {
						if (m) {
							car.rotation += toRadians(-randomAngle);
						}
					}
				} else {// 左转右转控制
					if (ri) {
						faceTarget(car);
						car.rotation += toRadians(randomAngle / 2);
					} else {
						if (m) {
							faceTarget(car);
							car.rotation += toRadians(-randomAngle
									/ 2);
						}
					}
				}
				// In battle mode with the guard hidden each wall contact divides speed by 1.2,
				// e.g. 3.0 becomes 2.5.
				if (ResultScreen.getGameMode() == ResultScreen.MODE_BATTLE
						&& !car.getGuard().getVisibility()) {
					car.setSpeed(car.getSpeed() / 1.2f);// 玩家 撞墙减速
				}
			}
		}

		// When no near probe missed, the CPU looks further out: radius 100 on probe [4] and radius
		// 40 on [6], [5], [3] and [2].
		if (car.autoMode) {
			if (!car.avoidingWall) {
				// These l, ri and m use probes [6], [5] and [3], not the indices of the block
				// above.
				boolean backFar = track.calcMinDistance(cornerPoints(car, 100)[4],
						new SimpleVector(0, 1, 0)) == 1e12f;
				boolean l = track.calcMinDistance(cornerPoints(car, 40)[6],
						new SimpleVector(0, 1, 0)) == 1e12f;
				boolean ri = track.calcMinDistance(cornerPoints(car, 40)[5],
						new SimpleVector(0, 1, 0)) == 1e12f;
				boolean m = track.calcMinDistance(cornerPoints(car, 40)[3],
						new SimpleVector(0, 1, 0)) == 1e12f;
				boolean front = false;
				if (track.calcMinDistance(cornerPoints(car, 40)[2], new SimpleVector(0, 1, 0)) == 1e12f) {
					front = true;
				}

				// The push is speed/10 capped at 0.05; speed 0.3 moves x by 0.03, speed 2 by 0.05.
				if (backFar) {
					// 后方距离大
					if (l || ri) {
						// 一边靠墙
						car.x += Math.min(car.getSpeed() / 10, 0.05f);// 撞墙弹开
						if (!car.getGuard().getVisibility()) {
							car.setSpeed(car.getSpeed() / 1.1f);// 自动纠正
						}
					} else {
						if (front || m) {
							car.x -= Math.min(car.getSpeed() / 10, 0.05f);// 撞墙弹开
							if (!car.getGuard().getVisibility()) {
								car.setSpeed(car.getSpeed() / 1.1f);// 自动纠正
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Puts the missile's path cursor on the car's, so a missile just launched follows the racing
	 * line from where the car is.
	 */
	public static void clearTrail(Fighter car) {
		car.getMissile().getPath().setCurrentIndex(car.getPath().getIndex());
	}

	/**
	 * Keeps an unguided missile on the track: its path cursor moves on to the segment it has
	 * reached, and it is turned to fly along that segment.
	 */
	public static void updateBounds(Fighter car) {
		Fighter missile = car.getMissile();
		missile.setPath(missile.getPath());
		missile.clearRotation();
		// Arguments are end then start, so the angle points back along the segment; start (0,0,0)
		// and end (0,0,10) give pi, matching alignHeading.
		missile.rotateY(headingBetween(missile.getPathEnd(), missile.getPathStart()));
	}

	public static final boolean randomBoolean() {
         	Random rand = new Random();
        	 return rand.nextBoolean();
        }
	// fighter碰撞点分析：以中心为基准，沿Z轴、X轴按距离偏移的8个点
	public static SimpleVector[] cornerPoints(Object3D body, float increaseRate) {
		// Each point needs its own getZAxis/getXAxis call because scalarMul and addVector change
		// vectors in place. Diagonal points 1, 3, 5 and 7 sit r times the square root of 2 from
		// the center, the axis points r away.
		SimpleVector[] operate = new SimpleVector[8];
		SimpleVector p = body.getTransformedCenter();

		SimpleVector z = body.getZAxis();
		body.getXAxis();
		z.scalarMul(increaseRate);
		operate[0] = z;// +Z

		SimpleVector z1 = body.getZAxis();
		SimpleVector x1 = body.getXAxis();
		z1.scalarMul(increaseRate);
		x1.scalarMul(-increaseRate);
		operate[1] = addVector(x1, z1);// -X +Z

		SimpleVector z2 = body.getZAxis();
		SimpleVector x2 = body.getXAxis();
		z2.scalarMul(increaseRate);
		x2.scalarMul(-increaseRate);
		operate[2] = x2;// -X

		SimpleVector z3 = body.getZAxis();
		SimpleVector x3 = body.getXAxis();
		z3.scalarMul(-increaseRate);
		x3.scalarMul(-increaseRate);
		operate[3] = addVector(x3, z3);// -X -Z

		SimpleVector z4 = body.getZAxis();
		SimpleVector x4 = body.getXAxis();
		z4.scalarMul(-increaseRate);
		x4.scalarMul(-increaseRate);
		operate[4] = z4;// -Z

		SimpleVector z5 = body.getZAxis();
		SimpleVector x5 = body.getXAxis();
		z5.scalarMul(-increaseRate);
		x5.scalarMul(increaseRate);
		operate[5] = addVector(x5, z5);// +X -Z

		SimpleVector z6 = body.getZAxis();
		SimpleVector x6 = body.getXAxis();
		z6.scalarMul(-increaseRate);
		x6.scalarMul(increaseRate);
		operate[6] = x6;// +X

		SimpleVector z7 = body.getZAxis();
		SimpleVector x7 = body.getXAxis();
		z7.scalarMul(increaseRate);
		x7.scalarMul(increaseRate);
		operate[7] = addVector(x7, z7);// +X +Z

		for (int u = 0; u < operate.length; u++) {
			// The center is added into each point in place, turning offsets into world positions.
			operate[u] = addVector(operate[u], p);// 碰撞点
		}
		return operate;
	}

	/**
	 * Same eight directions from the body's axes, but placed around the given offset instead of
	 * the body's center.
	 */
	public static SimpleVector[] cornerPointsAt(Object3D body,
			float increaseRate, SimpleVector offset) {
		SimpleVector[] operate = new SimpleVector[8];

		SimpleVector z = body.getZAxis();
		body.getXAxis();
		z.scalarMul(increaseRate);
		operate[0] = z;// +Z

		SimpleVector z1 = body.getZAxis();
		SimpleVector x1 = body.getXAxis();
		z1.scalarMul(increaseRate);
		x1.scalarMul(-increaseRate);
		operate[1] = addVector(x1, z1);// -X +Z

		SimpleVector z2 = body.getZAxis();
		SimpleVector x2 = body.getXAxis();
		z2.scalarMul(increaseRate);
		x2.scalarMul(-increaseRate);
		operate[2] = x2;// -X

		SimpleVector z3 = body.getZAxis();
		SimpleVector x3 = body.getXAxis();
		z3.scalarMul(-increaseRate);
		x3.scalarMul(-increaseRate);
		operate[3] = addVector(x3, z3);// -X -Z

		SimpleVector z4 = body.getZAxis();
		SimpleVector x4 = body.getXAxis();
		z4.scalarMul(-increaseRate);
		x4.scalarMul(-increaseRate);
		operate[4] = z4;// -Z

		SimpleVector z5 = body.getZAxis();
		SimpleVector x5 = body.getXAxis();
		z5.scalarMul(-increaseRate);
		x5.scalarMul(increaseRate);
		operate[5] = addVector(x5, z5);// +X -Z

		SimpleVector z6 = body.getZAxis();
		SimpleVector x6 = body.getXAxis();
		z6.scalarMul(-increaseRate);
		x6.scalarMul(increaseRate);
		operate[6] = x6;// +X

		SimpleVector z7 = body.getZAxis();
		SimpleVector x7 = body.getXAxis();
		z7.scalarMul(increaseRate);
		x7.scalarMul(increaseRate);
		operate[7] = addVector(x7, z7);// +X +Z

		for (int u = 0; u < operate.length; u++) {
			// addVector changes operate[u], so offset itself is left unchanged.
			operate[u] = addVector(operate[u], offset);// 碰撞点
		}
		return operate;
	}

	/**
	 * For ai2 in one of six bands of five (16..20 up to 46..50), maps ai from 0..6 to a
	 * band-specific value; e.g. ai 2 with ai2 33 gives 5.
	 */
	public static int remapIndex(int ai, int ai2) {
		if (ai2 >= 16 && ai2 <= 20) {
			switch (ai) {
			case 0:
				ai = 3;
				break;
			case 1:
				ai = 3;
				break;
			case 2:
				ai = 4;
				break;
			case 3:
				ai = 4;
				break;
			case 4:
				ai = 5;
				break;
			case 5:
				ai = 5;
				break;
			case 6:
				ai = 6;
				break;
			}

		} else if (ai2 >= 21 && ai2 <= 25) {
			switch (ai) {
			case 0:
				ai = 1;
				break;
			case 1:
				ai = 2;
				break;
			case 2:
				ai = 3;
				break;
			case 3:
				ai = 4;
				break;
			case 4:
				ai = 5;
				break;
			case 5:
				ai = 6;
				break;
			case 6:
				ai = 7;
				break;
			}

		} else if (ai2 >= 26 && ai2 <= 30) {
			switch (ai) {
			case 0:
				ai = 2;
				break;
			case 1:
				ai = 3;
				break;
			case 2:
				ai = 4;
				break;
			case 3:
				ai = 5;
				break;
			case 4:
				ai = 6;
				break;
			case 5:
				ai = 7;
				break;
			case 6:
				ai = 8;
				break;
			}

		} else if (ai2 >= 31 && ai2 <= 35) {
			switch (ai) {
			case 0:
				ai = 3;
				break;
			case 1:
				ai = 4;
				break;
			case 2:
				ai = 5;
				break;
			case 3:
				ai = 6;
				break;
			case 4:
				ai = 7;
				break;
			case 5:
				ai = 8;
				break;
			case 6:
				ai = 9;
				break;
			}

		} else if (ai2 >= 36 && ai2 <= 40) {
			switch (ai) {
			case 0:
				ai = 4;
				break;
			case 1:
				ai = 5;
				break;
			case 2:
				ai = 6;
				break;
			case 3:
				ai = 7;
				break;
			case 4:
				ai = 8;
				break;
			case 5:
				ai = 9;
				break;
			case 6:
				ai = 10;
				break;
			}

		} else if (ai2 >= 41 && ai2 <= 45) {
			switch (ai) {
			case 0:
				ai = 5;
				break;
			case 1:
				ai = 6;
				break;
			case 2:
				ai = 7;
				break;
			case 3:
				ai = 8;
				break;
			case 4:
				ai = 9;
				break;
			case 5:
				ai = 9;
				break;
			case 6:
				ai = 10;
				break;
			}

		} else if (ai2 >= 46 && ai2 <= 50) {
			switch (ai) {
			case 0:
				ai = 7;
				break;
			case 1:
				ai = 7;
				break;
			case 2:
				ai = 8;
				break;
			case 3:
				ai = 8;
				break;
			case 4:
				ai = 9;
				break;
			case 5:
				ai = 9;
				break;
			case 6:
				ai = 10;
				break;
			}

		}

		// ai2 outside 16..50, or ai outside 0..6, returns ai unchanged.
		return ai;
	}

	// 将 b 加到 a 上并返回 a
	private static SimpleVector addVector(SimpleVector a, SimpleVector b) {
		// Because a is changed, callers pass vectors they own, not shared ones.
		a.x += b.x;
		a.y += b.y;
		a.z += b.z;
		return a;
	}





	/**
	 * Sets the car's rotation field to its path segment heading plus pi without rotating the mesh;
	 * steer then adds a turn offset on top. A null end leaves rotation as it was.
	 */
	public static void faceTarget(Fighter car) {
		car.setPath(car.getPath());
		SimpleVector p = car.getPathStart();
		SimpleVector n = car.getPathEnd();
		if (n == null || p == null) {
			return;
		}
		SimpleVector direction = new SimpleVector(n.x - p.x, 0, n.z - p.z);
		float angleY = (float) Math.atan2(direction.x, direction.z);
		angleY += (float) Math.PI;
		car.rotation = angleY;
	}
}
