/*
 * Abstract touch button that plays a sound and runs an o modifier from normalScale 1 to pressScale
 * 0.9, then runs back and calls onClick. An event with e() 0 sets touchStarted and calls
 * pressDown. One with e() 1 calls pressUp and, if touchStarted is set, sets clickPending, which
 * ReleaseMoveModifier reads. isScaled keeps press and release paired, and setInputLocked makes the
 * touch handler return false with no change.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SoundManager;

import org.andengine.opengl.c.d.d;

//Interactive icon class
//Features: pressable
//scale animation
public abstract class PressableButton extends ScaledSprite 
{
		private boolean pressed;
		
	   private float normalScale = 1;
	   private float pressScale = 0.9f;
	   private boolean touchStarted = false;
	   private boolean isScaled = false;
	   /**
	    * Package-visible so ReleaseMoveModifier can read and clear it.
	    */
	   boolean clickPending = false;
	   private boolean inputLocked = false;
	   private SoundManager sounds = SoundManager.getInstance();
	   
	   public abstract void onClick();
	   
	   public PressableButton(float pX, float pY, d texture) 
	   {
		      super(pX, pY, texture, ResourceManager.getInstance().getVertexBufferObjectManager());
		      this.textureRegion = texture;
	   }
	   
	   private void pressDown() 
	   {
		      // Repeated e() 0 events play the sound and start the modifier only once until
		      // pressUp clears isScaled.
		      if (!isScaled) {
		       sounds.playSoundWithVolume(sounds.buttonSound,80);
		        a(new org.andengine.c.a.o(0.05f, normalScale, pressScale));
		        isScaled = true;
		      }
	   }
	
	   private void pressUp() 
	   {
		      if (isScaled) {
		        // Uses ReleaseMoveModifier rather than a plain o, so the pending click is handled
		        // in that modifier's a override.
		        a(new ReleaseMoveModifier(this, 0.05f, pressScale, normalScale));
		        isScaled = false;
		      }
	   }
	
	   public void setInputLocked(final boolean locked) 
	   {
		      this.inputLocked = locked;
	   }
	   
	   @Override
	   public boolean a(float touchX, float touchY) 
	   {
		   
		      // When super.a is false, touch state is cleared so no click can fire. A scaled
		      // button is released; otherwise the texture region is set again.
		      if (!super.a(touchX, touchY)) 
		    	  {
		        touchStarted = false;
		        clickPending = false;
		        if (isScaled) 
		        {
		          pressUp();
		        } 
		        else 
		        {
		          // if cursor leaves object area reset
		          setTextureRegion(textureRegion);
		        }
		        return false;
		      }
		      return true;
	   }
	   
	   @Override
	   public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float touchX, float touchY) 
	   {
		      if (inputLocked) 
		      {
			        return false;
		      }
		      if (pSceneTouchEvent.e() == 0) 
		      {
				        touchStarted = true;
				        pressDown();
		      } 
		      else if (pSceneTouchEvent.e() == 1) 
		      {
				        pressUp();
				        // An e() 1 event with no earlier e() 0 on this button leaves clickPending
				        // false, so onClick is not called.
				        if (touchStarted) {
				          clickPending = true;
				        }
		      }
		      return true;
	   }
}
