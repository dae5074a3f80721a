/*
 * Rectangle entity that limits the drawing done by its parent class to a scissor box. The box is
 * clipWidth by clipHeight and sits at originX and offsetY, measured from the parent's r() and s()
 * values.
 */
package com.valvolio.slotRush2.game;

import android.opengl.GLES20;

import org.andengine.c.c.b;
import org.andengine.opengl.d.e;

public class ClipEntity extends b {

	private float clipWidth;
	private float clipHeight;

	private float originX;
	private float originY;
	private float offsetY;

	public ClipEntity(float x, float y, float width,
			float height, e vbo) {
		super(x, y, width, height, vbo);
		originX = x;
		originY = y;
		offsetY = originY;
		clipWidth = width;
		clipHeight = height;
		h(0f);
	}

	/**
	 * Restores offsetY to the y given at construction and so undoes setOffsetY.
	 */
	public void resetOffset() {
		offsetY = originY;
	}

	@Override
	protected void a_(org.andengine.opengl.util.e glState, org.andengine.b.a.a_2 camera) {
		org.andengine.c.c_2 parent = p();
		float cX = 0, cY = 0;
		if (parent != null) {
			cX = parent.r();
			cY = parent.s();
		}

		glState.j();
		GLES20.glEnable(GLES20.GL_SCISSOR_TEST);

		float height = camera.g();
		// glScissor counts y from the bottom edge, so the top edge is flipped against the camera's
		// g() value. With g() 800, parent s() 0, offsetY 100 and clipHeight 200, the box starts at
		// 500.
		GLES20.glScissor(Math.round(cX + originX), Math.round(height
				- (cY + offsetY + clipHeight)), Math.round(clipWidth),
				Math.round(clipHeight));

		super.a_(glState, camera);

		// The scissor test is turned off right after the draw, so entities drawn later are not
		// clipped.
		GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
		glState.k();
	}

	public void setClipHeight(float clipH) {
		clipHeight = clipH;
	}

	public void setOffsetY(float offset) {
		offsetY = offset;
	}

	public void setOriginX(float pX) {
		originX = pX;
	}
}
