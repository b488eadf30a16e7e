package com.threed.jpct;

/**
 * Stand-in for jPCT-AE's Camera: a real position and orientation. The orientation matrix (getBack)
 * holds the camera's X (right), Y (down) and Z (view direction) axes as rows; a new camera sits at
 * the origin looking along +Z.
 */
public class Camera {
	private SimpleVector position = new SimpleVector();
	private Matrix back = new Matrix();

	Camera() {
	}

	Camera(Camera c) {
		position = new SimpleVector(c.position);
		back = c.back.cloneMatrix();
	}

	public void setPosition(float x, float y, float z) {
		position = new SimpleVector(x, y, z);
	}

	public SimpleVector getPosition() {
		return new SimpleVector(position);
	}

	public Matrix getBack() {
		return back;
	}

	public SimpleVector getZAxis() {
		return back.row(2);
	}

	/** Turns the camera to look at the point, keeping +Y (down) as near to its Y axis as it can. */
	public void lookAt(SimpleVector lookAt) {
		SimpleVector z = lookAt.calcSub(position).normalize();
		if (z.length() == 0f) {
			return;
		}
		SimpleVector x = new SimpleVector(0f, 1f, 0f).calcCross(z).normalize();
		if (x.length() == 0f) {
			x = new SimpleVector(1f, 0f, 0f);
		}
		back.setIdentity();
		back.setRow(0, x);
		back.setRow(1, z.calcCross(x));
		back.setRow(2, z);
	}

	/** Takes the object's orientation: the camera then looks along the object's Z axis. */
	public void align(Object3D object) {
		back = object.getRotationMatrix().cloneMatrix();
	}

	/** Modes as in jPCT: 1 down, 2 up, 3 in (forward), 4 out, 5 left, 6 right. */
	public void moveCamera(int mode, float speed) {
		SimpleVector d;
		switch (mode) {
		case 1:
			d = back.row(1);
			break;
		case 2:
			d = back.row(1);
			speed = -speed;
			break;
		case 3:
			d = back.row(2);
			break;
		case 4:
			d = back.row(2);
			speed = -speed;
			break;
		case 5:
			d = back.row(0);
			speed = -speed;
			break;
		case 6:
			d = back.row(0);
			break;
		default:
			return;
		}
		d.scalarMul(speed);
		position.add(d);
	}

	void moveCamera(SimpleVector dir, float speed) {
		SimpleVector d = new SimpleVector(dir);
		d.scalarMul(speed);
		position.add(d);
	}

	/**
	 * Screen position of a world point for a buffer of the given size (jPCT's default field of view,
	 * 1.25), or null when it lies behind the camera or outside the frame.
	 */
	SimpleVector project(SimpleVector p, int width, int height) {
		SimpleVector rel = p.calcSub(position);
		float cz = rel.calcDot(back.row(2));
		if (cz <= 0f) {
			return null;
		}
		float f = width / 1.25f;
		float sx = width / 2f + rel.calcDot(back.row(0)) / cz * f;
		float sy = height / 2f + rel.calcDot(back.row(1)) / cz * f;
		if (sx < 0f || sx >= width || sy < 0f || sy >= height) {
			return null;
		}
		return new SimpleVector(sx, sy, cz);
	}
}
