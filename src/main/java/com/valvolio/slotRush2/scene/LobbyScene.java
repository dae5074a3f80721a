/*
 * onCreateScene builds background, adds a looping logo, picks a texture from the player's colour
 * code, then builds two buttons and the intro sprites. modifierChain is given to selector.a. When
 * it finishes, IntroListener passes the buttons to background and to the scene. replaceButtons and
 * restoreButtons swap the buttons for bonusSprite and back, each by queueing a task on the update
 * thread.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.entity.IEntity;

public class LobbyScene extends BaseScene
{
    /**
     * Package-visible so IntroListener, IntroFadeListener and the queued tasks can reach it;
     * createPlayButton sets it to a StartButton.
     */
    com.valvolio.slotRush2.game.PressableButton playButton;

    /**
     * createInviteButton sets it to an InviteButton; the same helper classes read it.
     */
    com.valvolio.slotRush2.game.PressableButton inviteButton;

    ScaledSprite background;

    private ScaledSprite hintLeft;

    private ScaledSprite hintRight;

    private ScaledSprite selector;

    private ScaledSprite logo;

    private org.andengine.c.a.m modifierChain;

    private org.andengine.c.a.l slideInLeft;

    private org.andengine.c.a.l slideInRight;

    private org.andengine.opengl.c.d.d texture;

    /**
     * Only ReplaceButtonsTask writes it; it stays null until that task first runs, which
     * RemoveSpritesTask checks.
     */
    ScaledSprite bonusSprite;

    /**
     * Passed to the buttons and to the queued tasks as their owner.
     */
    LobbyScene self = this;

    public LobbyScene(final float sceneDelay)
    {
        super(sceneDelay);
    }

    private void chooseImage()
    {
        // Only "R", "Y" and "B" set texture (22, 23 and 21). Any other code leaves it as it was,
        // null on the first build, and createHints hands that to selector. A null code fails on
        // equals.
        final String colorCode = this.profile.getColorCode();

        if (colorCode.equals("R"))
        {
            this.texture = this.resources.getTextureRegion("image_two.xml", 22);
        }

        else if (colorCode.equals("Y"))
        {
            this.texture = this.resources.getTextureRegion("image_two.xml", 23);
        }

        else if (colorCode.equals("B"))
        {
            this.texture = this.resources.getTextureRegion("image_two.xml", 21);
        }

        // These run after texture is chosen because createHints builds selector from it.
        this.createPlayButton();

        this.createInviteButton();

        this.createHints();
    }

    private void addLogo()
    {
        this.logo = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 25), this.resources.getVertexBufferObjectManager());

        // x is (scaleX − logo.b_()) / 2 and y is minus half of logo.i(); an i() of 200 gives a y
        // of −100.
        this.logo.c((this.resources.scaleX - this.logo.b_()) / 2f, -1 * this.logo.i() / 2f);

        this.logo.d(this.logo.b_() / 2f, this.logo.i() / 2f);

        final org.andengine.c.a.n rotate = new org.andengine.c.a.n(10.0f, 0.0f, 175.0f);
        rotate.a(true);

        final org.andengine.c.a.i loop = new org.andengine.c.a.i(rotate);
        loop.a(true);

        this.logo.a(loop);

        this.background.b(this.logo);
    }

    private void createPlayButton()
    {
        this.playButton = new StartButton(self, 0f, 0f, this.resources.getTextureRegion("image_two.xml", 24));

        this.playButton.c(
                this.resources.scaleWidth(292f), this.resources.scaleHeight(550f)
        );
    }

    private void createInviteButton()
    {
        this.inviteButton = new InviteButton(self, 0f, 0f, this.resources.getTextureRegion("image_two.xml", 20));

        this.inviteButton.c(
                this.resources.scaleWidth(692f), this.resources.scaleHeight(550f)
        );
    }

    @Override
    public void onCreateScene()
    {
        // background must exist before addLogo and chooseImage, because both call background.b.
        this.background = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 15), this.resources.getVertexBufferObjectManager());

        this.addLogo();

        this.chooseImage();

        this.b((IEntity) this.background);
    }

    @Override
    public void onShow()
    {
    }

    @Override
    public void onHide()
    {
    }

    @Override
    public void onDispose()
    {
    }

    public void replaceButtons()
    {
        // This only queues the work; it runs later on the update thread, not during this call.
        this.resources.runOnUpdateThread(new ReplaceButtonsTask(self));
    }

    /**
     * Needs background built and this.texture chosen first. title is placed before slideInRight and
     * modifierChain because their values read title.s().
     */
    public void createHints()
    {
        final ScaledSprite title = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 16), this.resources.getVertexBufferObjectManager());

        title.c((this.resources.scaleX - title.b_()) / 2f, this.resources.scaleHeight(200f));

        this.hintLeft = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 18), this.resources.getVertexBufferObjectManager());

        this.hintLeft.c((this.resources.scaleX - this.hintLeft.b_()) / 2f - this.resources.scaleWidth(80f), -1 * this.hintLeft.i());

        // Its from value, −hintLeft.i(), equals the y that hintLeft.c received just above; its to
        // value is scaleHeight(250).
        this.slideInLeft = new org.andengine.c.a.l(3.0f, -1 * this.hintLeft.i(), this.resources.scaleHeight(250f), org.andengine.d.h.a.c.a());

        this.slideInLeft.a(true);

        this.hintRight = new ScaledSprite(0f, 0f, this.resources.getTextureRegion("image_two.xml", 19), this.resources.getVertexBufferObjectManager());

        this.hintRight.c((this.resources.scaleX - this.hintRight.b_()) / 2f, -1 * this.hintRight.i());

        this.slideInRight = new org.andengine.c.a.l(3.0f, -1 * this.hintRight.i(), title.s() - this.resources.scaleHeight(150f), org.andengine.d.h.a.c.a());

        this.slideInRight.a(true);

        this.selector = new ScaledSprite(0f, 0f, this.texture, this.resources.getVertexBufferObjectManager());

        // The j step below starts from values taken from these same scaleX and scaleY, each minus
        // one of selector's b_() and i().
        this.selector.c(this.resources.scaleX, this.resources.scaleY);

        this.selector.d(this.selector.b_() / 2f, this.selector.i() / 2f);

        this.modifierChain = new org.andengine.c.a.m(
                new org.andengine.c.a.a(1.5f, 0f, 1f),
                new org.andengine.c.a.j(
                        1.5f,
                        this.resources.scaleX - this.selector.b_(), this.hintLeft.r() + this.hintLeft.b_(),
                        this.resources.scaleY - this.selector.i(), title.s() + this.resources.scaleHeight(60f),
                        org.andengine.d.h.a.f.a()),
                new org.andengine.c.a.o(1.5f, 3f, 1f),
                new org.andengine.c.a.n(1.5f, 0.0f, 361.0f, org.andengine.d.h.a.f.a())
        );

        // The buttons exist before this point but reach background only when this listener's
        // finished callback runs.
        this.modifierChain.a(new IntroListener(self));

        this.modifierChain.a(true);

        this.hintLeft.a(this.slideInLeft);

        this.hintRight.a(this.slideInRight);

        this.selector.a(this.modifierChain);

        this.background.b(title);

        this.background.b(this.hintLeft);

        this.background.b(this.hintRight);

        this.background.b(this.selector);
    }

    public void restoreButtons()
    {
        // Queues RemoveSpritesTask, which undoes what ReplaceButtonsTask did.
        this.resources.runOnUpdateThread(new RemoveSpritesTask(self));
    }

}
