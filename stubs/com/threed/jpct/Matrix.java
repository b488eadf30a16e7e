package com.threed.jpct;

/**
 * Stand-in for jPCT-AE's Matrix: a real 4x4 float matrix used the jPCT way, with row vectors
 * (v' = v * M). The upper 3x3 holds the rotation, whose rows are the local X, Y and Z axes; row 3
 * holds the translation.
 */
public class Matrix {
	final float[][] mat = new float[4][4];

	public Matrix() {
		setIdentity();
	}

	public void setIdentity() {
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				mat[i][j] = i == j ? 1f : 0f;
			}
		}
	}

	public Matrix cloneMatrix() {
		Matrix m = new Matrix();
		m.setTo(this);
		return m;
	}

	void setTo(Matrix source) {
		for (int i = 0; i < 4; i++) {
			System.arraycopy(source.mat[i], 0, mat[i], 0, 4);
		}
	}

	public void translate(float x, float y, float z) {
		mat[3][0] += x;
		mat[3][1] += y;
		mat[3][2] += z;
	}

	/** this = this * m (this transform first, then m). */
	void matMul(Matrix m) {
		float[][] r = new float[4][4];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				r[i][j] = mat[i][0] * m.mat[0][j] + mat[i][1] * m.mat[1][j] + mat[i][2] * m.mat[2][j]
						+ mat[i][3] * m.mat[3][j];
			}
		}
		for (int i = 0; i < 4; i++) {
			System.arraycopy(r[i], 0, mat[i], 0, 4);
		}
	}

	/** Rotations about the X, Y and Z axes, applied after the present transform. */
	void rotateX(float w) {
		rotate(1, 2, w);
	}

	void rotateY(float w) {
		rotate(2, 0, w);
	}

	void rotateZ(float w) {
		rotate(0, 1, w);
	}

	// Turns axis a toward axis b by w radians: Y turns +Z toward +X, so rotateY(atan2(dx, dz))
	// points the Z axis along (dx, dz).
	private void rotate(int a, int b, float w) {
		Matrix r = new Matrix();
		float c = (float) Math.cos(w);
		float s = (float) Math.sin(w);
		r.mat[a][a] = c;
		r.mat[a][b] = s;
		r.mat[b][a] = -s;
		r.mat[b][b] = c;
		matMul(r);
	}

	/** Row i of the rotation part (the local X, Y or Z axis for i = 0, 1, 2). */
	SimpleVector row(int i) {
		return new SimpleVector(mat[i][0], mat[i][1], mat[i][2]);
	}

	void setRow(int i, SimpleVector v) {
		mat[i][0] = v.x;
		mat[i][1] = v.y;
		mat[i][2] = v.z;
	}
}
