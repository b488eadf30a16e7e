package com.jallatro.race;

import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.carmodel.Fighter;
import com.jallatro.tools.GameState;
import com.jallatro.tools.SceneMath;

public class ResultScreen extends BaseScene {
	public static World world;
	public static Fighter player;
	public static Fighter[] cars;
	public static Object3D marker;
	public static int gameMode;
	public static int gameMode2;
	
	public static int MODE_SOLO = 1;
	
	Thread worker = new Thread();
	
	/**
	 * Faces the player from the route's direction point toward its start point, places it beside
	 * the start, then lines up the other cars and the marker at the same heading.
	 */
	private static void updatePositions() {
		float rotation;
	    SimpleVector temp;
	    
		rotation = SceneMath.headingBetween((SimpleVector) player.getRoute().getDirectionPoint(),
				(SimpleVector) player.getRoute().getStartPoint());
		player.rotateY(rotation);
		SimpleVector[] temps = SceneMath
				.cornerPoints(player, 25.0F);
		temp = temps[2];
		SimpleVector startPoint = (SimpleVector) player.getRoute().getStartPoint();

		player.placeAt(new SimpleVector(startPoint.x
				+ temp.x, 0,
				startPoint.z
				+ temp.z));
		player.rotation = rotation;
		
		if (gameMode2 != 0) {
			for (int i = 0; i < cars.length; i++) {
				switch (gameMode2) {
					// Only modes 3, 6 and 1 reset the cars; any other nonzero mode leaves them
					// where they are.
					case 3: case 6: case 1:
						cars[i].resetPlacement();
						break;
				}
			}
		} else {
			SimpleVector[] temps2 = SceneMath.cornerPoints(player,
					40.0F);
			SimpleVector trackPosLeft = temps2[4];
			SimpleVector[] temps3 = SceneMath.cornerPoints(player,
					80.0F);
			SimpleVector trackPosLeft2 = temps3[4];

			// place the other cars at fixed offsets around the player
			for (int i = 0; i < cars.length; i++) {
				// Cars 2 and 3 are placed relative to car 1, and cars 5 and 6 relative to car 4,
				// so those must be translated first, which the index order ensures. Cars past
				// index 6 are only rotated.
				switch (i) {
				case 0:
					cars[i].translate((SceneMath.cornerPoints(player,
							50.0F)[6].x), 0,
							(SceneMath.cornerPoints(player,
									50.0F)[6].z));
					break;
				case 1:
					cars[i].translate(trackPosLeft.x, 0,
							trackPosLeft.z);
					break;
				case 2:
					cars[i].translate((SceneMath.cornerPoints(cars[1],	25.0F)[6].x), 0,
							(SceneMath.cornerPoints(cars[1],
									25.0F)[6].z));
					break;
				case 3:
					cars[i].translate(SceneMath.cornerPoints(cars[1],
							50.0F)[6].x, 0,
							(SceneMath.cornerPoints(cars[1],
									50.0F)[6].z));
					break;
				case 4:
					cars[i].translate(trackPosLeft2.x, 0,
							trackPosLeft2.z);
					break;
				case 5:
					cars[i].translate((SceneMath.cornerPoints(cars[4],
							25.0F)[6].x), 0,
							(SceneMath.cornerPoints(cars[4],
									25.0F)[6].z));
					break;
				case 6:
					cars[i].translate(SceneMath.cornerPoints(cars[4],
							50.0F)[6].x, 0,
							(SceneMath.cornerPoints(cars[4],
									50.0F)[6].z));
					break;
				}
				cars[i].rotateY(rotation);
				cars[i].rotation = rotation;
			}
		}

		// A half turn (pi) makes the marker face opposite to the cars.
		marker.rotateY(3.1415927F + rotation);

		SimpleVector adjust = new SimpleVector();
		SimpleVector markerPos;
		if (gameMode == MODE_SOLO) {
			// This branch reads cars[4], so it needs at least five cars.
			if (gameMode2 != 3 
					&& gameMode2 != 6 
					&& gameMode2 != 1
					&& GameState.difficulty >= 2) {
				temps = SceneMath.cornerPoints(cars[4], 24.0F);
				markerPos = temps[6];
			} else {
				temps = SceneMath.cornerPoints(player,
								24.0F);
				markerPos = temps[6];
			}

		} else {
			temps = SceneMath.cornerPoints(player, 24.0F);
			markerPos = temps[6];
		}

		marker.setTransparency(255);
		marker.translate(markerPos.x + adjust.x, -0.1F, markerPos.z + adjust.z);
		if (GameState.difficulty == 0) {
			player.clearTranslation();
			// At difficulty 0 the x offset is replaced by a fixed 10 units, while the z offset
			// from the corner point is kept.
			player.placeAt(new SimpleVector(
					startPoint.x - 10,
					0,
					startPoint.z
							+ temp.z));
			player.rotation = rotation;

			Object3D startLine = marker.cloneObject();
			// The clone is cleared because the marker has already been moved and turned above.
			startLine.clearTranslation();
			startLine.clearRotation();
			startLine.setName("startLine2");
			float startLineRotation = SceneMath.headingBetween(
					(SimpleVector) player.getRoute().getPoint(320), (SimpleVector) player.getRoute()
							.getPoint(321));
			SimpleVector startLineTemp = (SimpleVector) player.getRoute()
					.getPoint(320);
			startLine.translate(startLineTemp.x, -0.1F, startLineTemp.z);
			startLine.rotateY(3.1415927F + startLineRotation);
			world.addObject(startLine);
		}
	}
}
