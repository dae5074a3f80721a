// Stand-in for the game engine (AndEngine): RenderSurfaceView, a plain View: measures through the resolution policy, passes touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {
	private final org.andengine.b.a_2 mEngine;
	private Runnable mOnMeasured;

	public RenderSurfaceView(Context context, org.andengine.b.a_2 engine, Runnable onMeasured) {
		super(context);
		mEngine = engine;
		mOnMeasured = onMeasured;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mEngine.options.policy.a(this, widthMeasureSpec, heightMeasureSpec);
		if (mOnMeasured != null) {
			post(mOnMeasured);
			mOnMeasured = null;
		}
	}

	public void setMeasuredDimensionProxy(int width, int height) {
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mEngine.onTouch(event.getActionMasked(), event.getX() / getWidth(), event.getY() / getHeight());
		return true;
	}
}
