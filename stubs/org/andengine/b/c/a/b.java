// Stand-in for the game engine (AndEngine): resolution policy: the surface takes the size it is offered.
package org.andengine.b.c.a;

import android.view.View.MeasureSpec;

import org.andengine.opengl.view.RenderSurfaceView;

public class b {
	public void a(RenderSurfaceView view, int widthMeasureSpec, int heightMeasureSpec) {
		view.setMeasuredDimensionProxy(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}
}
