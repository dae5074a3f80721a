// Stand-in for the game engine (AndEngine): Scene: touch areas, child scene, background; dispatches touches to its areas.
package org.andengine.c.d;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.c.a_2;

public class e extends a_2 {
	private final List<d> mTouchAreas = new CopyOnWriteArrayList<d>();
	private e mChildScene;
	private boolean mModalUpdate, mModalTouch, mBindOnDown, mBackgroundEnabled = true;
	private org.andengine.c.d.a.d mBackground;
	private d mBoundArea;

	public boolean K() {
		return mChildScene != null;
	}

	public e L() {
		return mChildScene;
	}

	public void M() {
		mChildScene = null;
	}

	public void a(org.andengine.c.d.a.d background) {
		mBackground = background;
	}

	public void b(boolean enabled) {
		mBackgroundEnabled = enabled;
	}

	public void a(d area) {
		mTouchAreas.add(area);
	}

	public boolean b(d area) {
		return mTouchAreas.remove(area);
	}

	public void a(e scene) {
		a(scene, false, false, false);
	}

	/**
	 * Ignores modalDraw and, unlike AndEngine, sets no parent scene on the child.
	 */
	public void a(e scene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		mChildScene = scene;
		mModalUpdate = modalUpdate;
		mModalTouch = modalTouch;
	}

	public void c(boolean bind) {
		mBindOnDown = bind;
	}

	public void f(boolean bind) {
		mBindOnDown = bind;
	}

	public void g(boolean bind) {
		mBindOnDown = bind;
	}

	@Override
	protected void a(float seconds) {
		e child = mChildScene;
		if (child == null || !mModalUpdate) super.a(seconds);
		if (child != null) child.onUpdate(seconds);
	}

	public boolean onSceneTouchEvent(org.andengine.input.a.a_2 event, float x, float y) {
		e child = mChildScene;
		if (child != null) {
			if (child.onSceneTouchEvent(event, x, y)) return true;
			if (mModalTouch) return false;
		}
		d bound = mBoundArea;
		if (bound != null && !event.f()) {
			if (!event.h()) mBoundArea = null;
			return touch(bound, event, x, y);
		}
		Object[] areas = mTouchAreas.toArray();
		// Tries areas in the order they were added; AndEngine by default tries the last added
		// first.
		for (int i = 0; i < areas.length; i++) {
			d area = (d) areas[i];
			if (area.a(x, y) && touch(area, event, x, y)) {
				if (mBindOnDown && event.f()) mBoundArea = area;
				return true;
			}
		}
		return false;
	}

	private static boolean touch(d area, org.andengine.input.a.a_2 event, float x, float y) {
		float[] local = ((a_2) area).toLocal(x, y);
		return area.a(event, local[0], local[1]);
	}
}
