/*
 * Hooks the render surface's measure pass to record the measured pixel size on the activity and to
 * resize its camera to match.
 */
package com.valvolio.slotRush2;

import android.view.View;

import org.andengine.b.c.a.b;
import org.andengine.opengl.view.RenderSurfaceView;

class GameSurfaceSizeListener extends b
{
		final SlotMachineActivity activity;
		GameSurfaceSizeListener(SlotMachineActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void a(RenderSurfaceView view, int widthMeasureSpec, int heightMeasureSpec) 
		{
			super.a(view, widthMeasureSpec, heightMeasureSpec);
			// MeasureSpec.getSize strips the mode bits, so a spec for 1920 pixels yields 1920
			// whatever its mode.
			this.activity.surfaceWidth = View.MeasureSpec.getSize(widthMeasureSpec);
			this.activity.surfaceHeight = View.MeasureSpec.getSize(heightMeasureSpec);
			// The camera gets origin 0,0 and the full measured size, which replaces the 1280 by
			// 720 it was created with.
			this.activity.camera.a(0.0f, 0.0f, this.activity.surfaceWidth, this.activity.surfaceHeight);
		}
}
