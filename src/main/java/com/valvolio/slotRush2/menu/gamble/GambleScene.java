/*
 * Gamble popup: a background sprite from imagelayer_one.xml holding a MainMenuScene built from a
 * texture region, the bet sprite and the parent scene given at construction. The constructor only
 * stores parentScene, which GambleButton reuses when it opens another GambleScene.
 */
package com.valvolio.slotRush2.menu.gamble;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.scene.menu.MainMenuScene;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.BaseScene;

import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

public class GambleScene extends BaseScene {

    private MainMenuScene loginButton;
    private ScaledSprite betSprite;
    private ResourceManager game = ResourceManager.getInstance();
    /**
     * Computed once at construction from the scale helpers and passed, with buttonHeight, as
     * MainMenuScene's first two arguments.
     */
    private float buttonWidth = game.scaleWidth(120.0f);
    private float buttonHeight = game.scaleHeight(420.0f);
    com.valvolio.slotRush2.scene.BaseScene parentScene;

    public GambleScene(com.valvolio.slotRush2.scene.BaseScene parentScene) {
        this.parentScene = parentScene;
    }

    /**
     * Builds a GambleButton at 0, 0 owned by this scene, keeps it in betSprite and returns it.
     */
    public ScaledSprite createBetButton(float xPos, float yPos,
                                        d buttonRegion, e vbo) {

        betSprite = new GambleButton(this, 0, 0, buttonRegion, vbo);

        return betSprite;
    }

    @Override
    public void onCreateScene() {
        setShowBackground(false);

        super.onCreateScene();

        backgroundSprite = new ScaledSprite(0, 0,
                game.getTextureRegion("imagelayer_one.xml", 3), game.getVertexBufferObjectManager());

        backgroundSprite
                .c((game.scaleX - backgroundSprite
                        .b_()) / 2.0f,
                        (game.scaleY - backgroundSprite
                                .i()) / 2.0f);

        createButton(backgroundSprite.b_()
                        - game.scaleWidth(45.0f),
                -game.scaleHeight(20.0f));

        loginButton = new MainMenuScene(buttonWidth,
                buttonHeight, game
                .getTextureRegion("image_two.xml", 20), betSprite, parentScene);

        // The background goes to b() before the MainMenuScene is added as its child and passed to
        // a().
        b((org.andengine.c.c_2) backgroundSprite);
        backgroundSprite.b(loginButton);

        a(loginButton);

    }

}
