/*
 * Clip area that turns a press and release into a page change. A press records dragStartX. On
 * release, a move of 100 or more to the right steps selectedIndex back and anything else steps it
 * forward; the index is clamped to the page range, and updateSelection slides all pages. While the
 * last page's A() is above 0, every touch is consumed with no other effect.
 */
package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.game.ClipEntity;

import org.andengine.c.c.b;
import org.andengine.input.a.a_2;
import org.andengine.opengl.d.e;

class ScrollHandler extends ClipEntity {
    final InviteScene scene;

    /**
     * -1 means no press is recorded; it is reset after each release.
     */
    float dragStartX = -1;

    ScrollHandler(InviteScene scene, float pX, float pY, float layerWidth, float layerHeight, e pVertexBufferObjectManager) {
        super(pX, pY, layerWidth, layerHeight, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 event, float pX, float pY) {
        boolean swipeLeft;
        b lastLayer = scene.pages.get(scene.pages.size() - 1);
        if (lastLayer.A() > 0)
            return true;
        else {
            if (event.f() && dragStartX == -1)
                dragStartX = pX;
            if (event.g() && dragStartX != -1) {
                int minDragDistance = 100;
                swipeLeft = true;

                // dragging right by 100 or more goes back a page, any other release goes forward
                if ((pX - dragStartX) >= minDragDistance) {
                    swipeLeft = false;
                    scene.selectedIndex--;
                } else
                    scene.selectedIndex++;

                // Clamping returns early, so no slide runs and the touch is not passed to
                // ClipEntity; at index 0, a rightward drag of 150 gives -1, which is reset to 0.
                if (scene.selectedIndex < 0) {
                    scene.selectedIndex = 0;
                    dragStartX = -1;
                    return true;
                } else if (scene.selectedIndex > scene.pages.size() - 1) {
                    scene.selectedIndex = scene.pages.size() - 1;
                    dragStartX = -1;
                    return true;
                }

                scene.updateSelection(swipeLeft);
            }

            // Clears the start on every release, including releases with no recorded press.
            if (event.g())
                dragStartX = -1;

            return super.a(event, pX, pY);
        }
    }
}
