package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for jPCT-AE's Object3D: no mesh and no drawing, only plain state. It keeps a rotation
 * and a translation matrix, its children (a child's world position follows its parent), a name
 * (unique by default), visibility and the render settings it is given. The copy constructor and
 * cloneObject copy all of these (the copy shares the children and has no parent of its own).
 *
 * calcMinDistance answers roadDistance: a finite distance ("on the road") unless a test sets
 * it to 1.0E12f, which is jPCT's "no hit" answer (off the road).
 */
public class Object3D {
	/** Test hook only: what calcMinDistance answers; 1.0E12f means no hit (off the road). */
	public static float roadDistance = 1f;

	private static int nextId = 0;

	private Matrix rotation = new Matrix();
	private Matrix translation = new Matrix();
	private Object3D parent;
	private List<Object3D> children = new ArrayList<Object3D>();
	private String name;
	private boolean visible = true;
	private final Mesh mesh = new Mesh();
	String texture;
	Matrix textureMatrix;
	int transparency = -1;
	int transparencyMode;
	boolean culling = true;
	boolean billboarding;
	float sortOffset;
	RGBColor additionalColor;
	float scale = 1f;
	int collisionMode;
	List<CollisionListener> collisionListeners = new ArrayList<CollisionListener>();

	Object3D() {
		name = "object" + (nextId++);
	}

	public Object3D(Object3D obj) {
		rotation = obj.rotation.cloneMatrix();
		translation = obj.translation.cloneMatrix();
		children = new ArrayList<Object3D>(obj.children);
		name = obj.name;
		visible = obj.visible;
		texture = obj.texture;
		textureMatrix = obj.textureMatrix;
		transparency = obj.transparency;
		transparencyMode = obj.transparencyMode;
		culling = obj.culling;
		billboarding = obj.billboarding;
		sortOffset = obj.sortOffset;
		additionalColor = obj.additionalColor;
		scale = obj.scale;
		collisionMode = obj.collisionMode;
	}

	public Object3D cloneObject() {
		return new Object3D(this);
	}

	/**
	 * The array is ignored here and a new empty object is returned; jPCT merges the given objects
	 * into one.
	 */
	public static Object3D mergeAll(Object3D[] objs) {
		return new Object3D();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setVisibility(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisibility() {
		return visible;
	}

	// Transformations

	public void translate(SimpleVector v) {
		translation.translate(v.x, v.y, v.z);
	}

	public void translate(float x, float y, float z) {
		translation.translate(x, y, z);
	}

	public void clearTranslation() {
		translation.setIdentity();
	}

	public Matrix getTranslationMatrix() {
		return translation;
	}

	public void rotateX(float w) {
		rotation.rotateX(w);
	}

	public void rotateY(float w) {
		rotation.rotateY(w);
	}

	public void rotateZ(float w) {
		rotation.rotateZ(w);
	}

	public void clearRotation() {
		rotation.setIdentity();
	}

	public Matrix getRotationMatrix() {
		return rotation;
	}

	public void setRotationMatrix(Matrix mat) {
		rotation = mat;
	}

	/** The world transform: own rotation, then own translation, then the parent's transform. */
	Matrix getWorldTransformation() {
		Matrix m = rotation.cloneMatrix();
		m.matMul(translation);
		if (parent != null) {
			m.matMul(parent.getWorldTransformation());
		}
		return m;
	}

	/** The object's centre (its local origin) in world space, parents included. */
	public SimpleVector getTransformedCenter() {
		return new SimpleVector(0f, 0f, 0f).calcMatrixMul(getWorldTransformation());
	}

	public SimpleVector getXAxis() {
		return rotation.row(0);
	}

	public SimpleVector getYAxis() {
		return rotation.row(1);
	}

	public SimpleVector getZAxis() {
		return rotation.row(2);
	}

	// Children

	public void addChild(Object3D child) {
		children.add(child);
		child.parent = this;
	}

	public boolean hasChild(Object3D child) {
		return children.contains(child);
	}

	// Collision

	public float calcMinDistance(SimpleVector org, SimpleVector dr) {
		return roadDistance;
	}

	/**
	 * This stub answers -100 for any direction and step, so it never reports a hit.
	 */
	public int checkForCollision(SimpleVector dirVec, float step) {
		return -100;
	}

	public void setCollisionMode(int mode) {
		collisionMode = mode;
	}

	public void addCollisionListener(CollisionListener listener) {
		collisionListeners.add(listener);
	}

	// Mesh and render settings: stored only

	public Mesh getMesh() {
		return mesh;
	}

	/** jPCT drops the object's mesh data here; the stand-in keeps none, so nothing changes. */
	public void clearObject() {
	}

	public void animate(float index, int seq) {
	}

	public void setTexture(String texname) {
		texture = texname;
	}

	public void setTextureMatrix(Matrix mat) {
		textureMatrix = mat;
	}

	public void setTransparency(int trans) {
		transparency = trans;
	}

	public void setTransparencyMode(int mode) {
		transparencyMode = mode;
	}

	public void setCulling(boolean mode) {
		culling = mode;
	}

	public void setBillboarding(boolean mode) {
		billboarding = mode;
	}

	public void setSortOffset(float offset) {
		sortOffset = offset;
	}

	public void setAdditionalColor(RGBColor col) {
		additionalColor = col;
	}

	public void setAdditionalColor(int red, int green, int blue) {
		additionalColor = new RGBColor(red, green, blue);
	}

	public void clearAdditionalColor() {
		additionalColor = null;
	}

	/**
	 * The stored scale plays no part in getWorldTransformation here; jPCT applies it to the
	 * object's transform.
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	public void scale(float scaleTo) {
		scale *= scaleTo;
	}

	/**
	 * build and the methods below do nothing here; in jPCT they prepare the mesh for rendering.
	 */
	public void build() {
	}

	public void build(boolean staticUV) {
	}

	public void strip() {
	}

	public void compile() {
	}

	public void calcNormals() {
	}

	public void calcBoundingBox() {
	}
}
