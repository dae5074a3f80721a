/*
 * Touch region over the pages that turns a touch sequence into either a tap or a page swipe, using
 * the scene's shared fields. Its a(float, float) accepts points inside a rectangle that starts at
 * scaleWidth(120), scaleHeight(110) and extends by j and k_3. The touch handler records a start
 * point, then on an e() value of 1 compares horizontal travel with 30 to choose between handleTap
 * and a page change.
 */
package com.valvolio.slotRush2.levelselect;

import com.valvolio.slotRush2.game.ClipEntity;

import org.andengine.c.c_2;
import org.andengine.input.a.a_2;

class PageTouchArea extends ClipEntity {
	final LevelSelectScene scene;

	PageTouchArea(final LevelSelectScene scene, float pX, float pY,
			float pWidth, float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.scene = scene;
	}

	@Override
	public boolean a(float pX, float pY) {
		return (pX > scene.resources.scaleWidth(120)) && (pX < (scene.resources.scaleWidth(120) + this.j))
				&& (pY > scene.resources.scaleHeight(110)) && (pY < scene.resources.scaleHeight(110) + this.k_3);
	}

	@Override
	public boolean a(final a_2 pAreaTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {	

		// While the last page's A() is above 0 every touch is consumed and ignored, so no tap or
		// swipe starts during that state.
		org.andengine.c.c.b lastPage = scene.pages.get(scene.pages.size() - 1);
		
		boolean animating = lastPage.A() > 0;
		if(animating == true) {
			return true;
		}
		
		// The first f() event with no recorded start sets the start point. Later events are
		// ignored until touchStartX is reset to -1.
		if (pAreaTouchEvent.f() && (scene.touchStartX == -1)) {
			scene.movingForward = false;
			scene.touchStartX = pTouchAreaLocalX;
			scene.touchStartY = pTouchAreaLocalY;
		}

		if ((pAreaTouchEvent.e() == 1)	&& (scene.touchStartX != -1)) {
			
			// A move of 30 or less counts as a tap. For example, a start of 400 and an end of 380
			// give 20, a tap; an end of 300 gives 100, a swipe.
			if (Math.abs(pTouchAreaLocalX - scene.touchStartX) <= 30) {
				if(scene.tapLocked) {
					return false;
				} else {
					scene.tapLocked = true;
					scene.handleTap(pTouchAreaLocalX,
							pTouchAreaLocalY);
					
					// Reset touchStart
					scene.touchStartX = -1;	
					return true;
				}

			} else {
				// Handle scrolling

				if ((pTouchAreaLocalX - scene.touchStartX) >= 0) {
					scene.currentPage--;
					if (scene.currentPage == 0 && scene.prevButton.p() != null) {
						scene.sceneManager.c(scene.prevButton);
						scene.sceneManager.b((org.andengine.c.d.d) scene.prevButton);
					}

					if (scene.currentPage < scene.pageCount && scene.nextButton.p() == null) {
						scene.sceneManager.b((c_2) scene.nextButton);
						scene.sceneManager.a((org.andengine.c.d.d) scene.nextButton);
					}

				} else {
					scene.currentPage++;
					scene.movingForward = true;
					if (scene.currentPage == scene.pageCount - 1
							&& scene.nextButton.p() != null) {
						scene.sceneManager.c(scene.nextButton);
						scene.sceneManager.b((org.andengine.c.d.d) scene.nextButton);
					}
					if (scene.currentPage > 0 && scene.currentPage < scene.pageCount && scene.prevButton.p() == null) {
						// Create back button if needed
						scene.sceneManager.b((c_2) scene.prevButton);
						scene.sceneManager.a((org.andengine.c.d.d) scene.prevButton);
					}
				}

				// On clamping, the start point is reset and false is returned without sliding.
				// Only an in-range page calls slidePages.
				if (scene.currentPage < 0) {
					scene.currentPage = 0;

					scene.touchStartX = -1;
					scene.touchStartY = -1;
					return false;
				} else if (scene.currentPage > (scene.pages.size() - 1)) {
					scene.currentPage = scene.pages.size() - 1;
					
					scene.touchStartX = -1;
					scene.touchStartY = -1;
					return false;
				} else {
					scene.slidePages(scene.movingForward);
					
					scene.touchStartX = -1;
					scene.touchStartY = -1;
					return true;
				}
			}
		}

		return true;
	}
}
