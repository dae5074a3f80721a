// Stand-in for the game engine (AndEngine): Entity, a scene-graph node that updates its modifiers and children (nothing is drawn).
package org.andengine.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.a.f;

public class a_2 implements org.andengine.entity.IEntity {
	protected float y_2, z, j, k_3;
	protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private float mScaleX = 1, mScaleY = 1, mRotation;
	private float mScaleCenterX = Float.NaN, mScaleCenterY = Float.NaN, mRotationCenterX = Float.NaN, mRotationCenterY = Float.NaN;
	private boolean mVisible = true, mIgnoreUpdate;
	private Object mUserData;
	private a_2 mParent;
	private final List<a_2> mChildren = new CopyOnWriteArrayList<a_2>();
	private final List<f> mModifiers = new CopyOnWriteArrayList<f>();

	public a_2() {
	}

	public a_2(float x, float y) {
		y_2 = x;
		z = y;
	}

	public void onUpdate(float seconds) {
		if (!mIgnoreUpdate) a(seconds);
	}

	protected void a(float seconds) {
		for (f m : mModifiers) {
			m.onUpdate(seconds, this);
			if (m.expired()) mModifiers.remove(m);
		}
		for (a_2 child : mChildren) child.onUpdate(seconds);
	}

	/**
	 * Draws nothing; AndEngine's Entity renders itself and its children here.
	 */
	protected void a_(org.andengine.opengl.util.e glState, org.andengine.b.a.a_2 camera) {
	}

	public float[] toLocal(float x, float y) {
		if (mParent != null) {
			float[] p = mParent.toLocal(x, y);
			x = p[0];
			y = p[1];
		}
		x -= y_2;
		y -= z;
		if (mRotation != 0) {
			double r = Math.toRadians(-mRotation);
			float cx = u(), cy = v(), dx = x - cx, dy = y - cy;
			x = cx + (float) (dx * Math.cos(r) - dy * Math.sin(r));
			y = cy + (float) (dx * Math.sin(r) + dy * Math.cos(r));
		}
		float cx = Float.isNaN(mScaleCenterX) ? b_() / 2 : mScaleCenterX, cy = Float.isNaN(mScaleCenterY) ? i() / 2 : mScaleCenterY;
		return new float[] { cx + (x - cx) / mScaleX, cy + (y - cy) / mScaleY };
	}

	public int A() {
		return mModifiers.size();
	}

	public Object I() {
		return mUserData;
	}

	public void a(Object userData) {
		mUserData = userData;
	}

	public void a(f modifier) {
		mModifiers.add(modifier);
	}

	public boolean b(f modifier) {
		return mModifiers.remove(modifier);
	}

	public c_2 b(int index) {
		return mChildren.get(index);
	}

	public void b(c_2 entity) {
		a_2 child = (a_2) entity;
		if (child.mParent != null) throw new IllegalStateException("entity already has a parent");
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean c(c_2 entity) {
		boolean removed = mChildren.remove(entity);
		if (removed) ((a_2) entity).mParent = null;
		return removed;
	}

	public boolean y() {
		return mParent != null && mParent.c(this);
	}

	public void z() {
		for (a_2 child : mChildren) c(child);
	}

	public int x() {
		return mChildren.size();
	}

	public c_2 p() {
		return mParent;
	}

	public boolean o() {
		return mParent != null;
	}

	public void c(float x, float y) {
		y_2 = x;
		z = y;
	}

	public void d(float x) {
		y_2 = x;
	}

	public void e(float y) {
		z = y;
	}

	public float r() {
		return y_2;
	}

	public float s() {
		return z;
	}

	public float b_() {
		return j;
	}

	public float i() {
		return k_3;
	}

	public void d(boolean visible) {
		mVisible = visible;
	}

	public boolean n() {
		return mVisible;
	}

	public void e(boolean ignoreUpdate) {
		mIgnoreUpdate = ignoreUpdate;
	}

	public void d(float x, float y) {
		mRotationCenterX = x;
		mRotationCenterY = y;
	}

	public float u() {
		return Float.isNaN(mRotationCenterX) ? b_() / 2 : mRotationCenterX;
	}

	public float v() {
		return Float.isNaN(mRotationCenterY) ? i() / 2 : mRotationCenterY;
	}

	public void f(float degrees) {
		mRotation = degrees;
	}

	public void f(float x, float y) {
		mScaleCenterX = x;
		mScaleCenterY = y;
	}

	public void g(float scale) {
		mScaleX = mScaleY = scale;
	}

	public void h(float alpha) {
		mAlpha = alpha;
	}
}
