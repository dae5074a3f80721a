/*
 * Shared lifecycle for menu scenes. show builds the scene once through onCreateScene, then starts
 * a slide-in. exitScene either slides the background back out or leaves at once. Two update
 * handlers, created in the constructor, drive the slide: they move backgroundSprite between its
 * parked spot above the screen and the vertical centre, and whether that sprite is null decides if
 * anything slides at all. Subclasses extend onCreateScene, and three of the four shown turn the
 * default background off first.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.TouchButton;
import com.valvolio.slotRush2.manager.MissionManager;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.manager.SoundManager;

import org.andengine.b.b.d;
import org.andengine.c.c.b;

/**
 * Base for menu scenes. It is built lazily on the first show, and its backgroundSprite, when set,
 * slides in and out.
 */
public abstract class BaseScene extends org.andengine.c.d.a_2 {
   /**
    * Set true on the first show, so onCreateScene runs only once per instance however many times
    * the scene is shown again.
    */
   public boolean initialized = false;
   public boolean keepLoaded;
   public ScaledSprite backgroundSprite;
   /**
    * Fetched once when the class loads and reached from every scene and button in this package,
    * for example to call the navigator's exitScene.
    */
   public static ResourceManager gameContext = ResourceManager.getInstance();
   public static SceneManager sceneNavigator = SceneManager.getInstance();
   public static SoundManager musicPlayer = SoundManager.getInstance();
   public static MissionManager missionManager = MissionManager.getInstance();
   private d slideInHandler;
   private d slideOutHandler;
   private boolean showBackground = true;
   private boolean finished = false;

   public BaseScene() {
      this(false);
   }

   public BaseScene(boolean keepLoaded) {
      this.keepLoaded = keepLoaded;
      b(false);
      // The slide handlers exist from construction, so startSlideIn and exitScene work before
      // onCreateScene.
      initHandlers();
   }

   private void initHandlers() {
      slideInHandler = new SlideInUpdater(this);
      slideOutHandler = new SlideOutUpdater(this);
   }

   /**
    * Builds a HomeButton from frames 13 and 14 of image_three.xml, positions it, registers it with
    * the scene and attaches it to backgroundSprite. It therefore has to be called after
    * backgroundSprite is set.
    */
   public TouchButton createButton(float x, float y) {
      TouchButton homeBtn = new HomeButton(this, 0, 0,
         gameContext.getTextureRegion("image_three.xml", 13),
         gameContext.getTextureRegion("image_three.xml", 14),
         gameContext.getVertexBufferObjectManager());
      homeBtn.d(x);
      homeBtn.e(y);
      a((org.andengine.c.d.d) homeBtn);
      backgroundSprite.b(homeBtn);
      return homeBtn;
   }

   public void setFinished() {
      finished = true;
   }

   public void setShowBackground(boolean showBackground) {
      this.showBackground = showBackground;
   }

   public void onCreateScene() {
      c(true);
      f(true);
      // With the background off, a full-screen black layer at 0.8 alpha is attached instead, and
      // backgroundSprite keeps its earlier value, which is null for a fresh scene.
      if (showBackground) {
         backgroundSprite =
            new ScaledSprite(0, 0,
               gameContext.getTextureRegion("image_little_game_four.xml", 1),
               gameContext.getVertexBufferObjectManager());
         // Centres the sprite horizontally: for a scaleX of 800 and a sprite width of 600, x is
         // 100.
         backgroundSprite.d((gameContext.scaleX - backgroundSprite.b_()) / 2);
         // Parked fully above the screen (y = -height) so SlideInUpdater can bring it down.
         backgroundSprite.e(-backgroundSprite.i());
         b((org.andengine.c.c_2) backgroundSprite);
      } else {
         b overlayBackground =
            new b(0, 0, gameContext.scaleX, gameContext.scaleY,
               gameContext.getVertexBufferObjectManager());
         overlayBackground.a(0, 0, 0, 0.8f);
         b((org.andengine.c.c_2) overlayBackground);
      }
   }

   /**
    * Only the first call pays for onCreateScene. Later calls skip the build and replay the
    * slide-in.
    */
   public void show() {
      if (!initialized) {
         initialized = true;
         onCreateScene();
      }
      e(false);
      startSlideIn();
   }

   /**
    * The slide-in handler is registered only when there is a background sprite; otherwise the
    * scene appears where it was built.
    */
   public void startSlideIn() {
      if (backgroundSprite != null) gameContext.engine.a(slideInHandler);
   }

   /**
    * Without a background the scene leaves at once. Otherwise SlideOutUpdater calls exitScene after
    * the sprite is fully above the screen.
    */
   public void exitScene() {
      if (backgroundSprite != null) {
         gameContext.engine.a(slideOutHandler);
      } else {
         sceneNavigator.exitScene();
      }
   }

   /**
    * Adds the same 0.8-alpha full-screen dark layer that onCreateScene uses when the background is
    * off, for subclasses that want it in addition to their own content.
    */
   public void addDimOverlay() {
      b overlayBackground =
         new b(0, 0, gameContext.scaleX, gameContext.scaleY,
            gameContext.getVertexBufferObjectManager());
      overlayBackground.a(0, 0, 0, .8f);
      b((org.andengine.c.c_2) overlayBackground);
   }
}
