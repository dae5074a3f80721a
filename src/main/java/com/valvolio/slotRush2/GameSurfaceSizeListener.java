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
		public void a(RenderSurfaceView s, int w, int h) 
		{
			super.a(s, w, h);
			this.activity.surfaceWidth = View.MeasureSpec.getSize(w);
			this.activity.surfaceHeight = View.MeasureSpec.getSize(h);
			this.activity.camera.a(0.0f, 0.0f, this.activity.surfaceWidth, this.activity.surfaceHeight);
		}
}
