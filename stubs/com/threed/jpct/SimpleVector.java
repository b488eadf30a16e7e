package com.threed.jpct;

/**
 * Stand-in for jPCT-AE's SimpleVector: a plain 3D vector with real maths (jPCT axes: +Y is down).
 * Methods named calc* and normalize() return new vectors; add and scalarMul change this one.
 */
public class SimpleVector {
	public static final SimpleVector ORIGIN = new SimpleVector(0f, 0f, 0f);

	public float x;
	public float y;
	public float z;

	public SimpleVector() {
	}

	public SimpleVector(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public SimpleVector(double x, double y, double z) {
		this((float) x, (float) y, (float) z);
	}

	public SimpleVector(SimpleVector v) {
		this(v.x, v.y, v.z);
	}

	public void add(SimpleVector v) {
		x += v.x;
		y += v.y;
		z += v.z;
	}

	public void scalarMul(float f) {
		x *= f;
		y *= f;
		z *= f;
	}

	public SimpleVector calcAdd(SimpleVector v) {
		return new SimpleVector(x + v.x, y + v.y, z + v.z);
	}

	public SimpleVector calcSub(SimpleVector v) {
		return new SimpleVector(x - v.x, y - v.y, z - v.z);
	}

	float calcDot(SimpleVector v) {
		return x * v.x + y * v.y + z * v.z;
	}

	SimpleVector calcCross(SimpleVector v) {
		return new SimpleVector(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
	}

	public float length() {
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	public float distance(SimpleVector v) {
		return calcSub(v).length();
	}

	/** A new vector of length 1 in the same direction (the zero vector stays zero). */
	public SimpleVector normalize() {
		float l = length();
		return l == 0f ? new SimpleVector(this) : new SimpleVector(x / l, y / l, z / l);
	}

	/** The angle between the two vectors, in radians. */
	public float calcAngle(SimpleVector v) {
		float l = length() * v.length();
		if (l == 0f) {
			return 0f;
		}
		float c = Math.max(-1f, Math.min(1f, calcDot(v) / l));
		return (float) Math.acos(c);
	}

	/** This vector as a row vector times the matrix (rotation and translation). */
	SimpleVector calcMatrixMul(Matrix m) {
		float[][] a = m.mat;
		return new SimpleVector(x * a[0][0] + y * a[1][0] + z * a[2][0] + a[3][0],
				x * a[0][1] + y * a[1][1] + z * a[2][1] + a[3][1],
				x * a[0][2] + y * a[1][2] + z * a[2][2] + a[3][2]);
	}

	public String toString() {
		return "(" + x + "," + y + "," + z + ")";
	}
}
