/*
 * Implements the interface b with four callbacks whose bodies are empty. ReelBoard.addWinMarker
 * passes a new instance to every marker it creates.
 */
package com.valvolio.slotRush2.game;

import org.andengine.c.f.b;

class MarkerListener implements b {
        final ReelBoard board;

        MarkerListener(ReelBoard board) {
            this.board = board;
        }

        @Override
        public void a(org.andengine.c.f.a_2 pAnimatedSprite) {}

        @Override
        public void a(org.andengine.c.f.a_2 pAnimatedSprite, int pLoopCount) {}

        @Override
        public void b(org.andengine.c.f.a_2 pAnimatedSprite, int pInitialLoopCount, int pRemainingLoopCount) {}

        @Override
        public void a(org.andengine.c.f.a_2 pAnimatedSprite, int pOldFrameIndex,
                      int pNewFrameIndex) {}
    }
