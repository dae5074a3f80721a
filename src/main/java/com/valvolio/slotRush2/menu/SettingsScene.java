package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.ShareButton;
import com.valvolio.slotRush2.game.TouchButton;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SoundManager;

import org.andengine.c.c.b;
import org.andengine.c.c_2;
import org.andengine.c.d.d;
import org.andengine.c.g.b_2;
import org.andengine.opengl.d.e;

public class SettingsScene extends BaseScene {
    /**
     * Holds on/off options by index; createRow passes 0 for music and 1 for sounds.
     */
    SoundManager settings;
    /**
     * Assigned in onCreateScene, not at construction, and read by every builder below.
     */
    ResourceManager resources;

    /**
     * The texture follows the option's current state: enabled picks 54 and disabled picks 53, the
     * same mapping SoundToggleButton uses on a tap. The state is also passed to toggle.a, and
     * SoundToggleButton reads it back through I().
     */
    private ScaledSprite createToggle(float x, float y, int pOption) {
        ScaledSprite toggle;
        boolean soundEnabled = settings.isOptionEnabled(pOption);
        int spriteId = soundEnabled ? 54 : 53;

        toggle = new SoundToggleButton(this, 0, 0, resources.getTextureRegion("image_three.xml", spriteId), resources.getVertexBufferObjectManager(), pOption);

        toggle.a(Boolean.valueOf(soundEnabled));
        a((d) toggle);
        // The toggle is built at 0,0 and only gets x and y through c after it has been passed to
        // a().
        toggle.c(x, y);
        return toggle;
    }

    /**
     * Static: it works on the scene passed in, giving the new button to that scene's a() rather
     * than to this one's.
     */
    public static TouchButton createSettingsButton(float x, float y, org.andengine.opengl.c.d.d defaultTexture, org.andengine.opengl.c.d.d pressedTexture, e bufferObjectManager, com.valvolio.slotRush2.scene.BaseScene scene) {
        TouchButton button = new SettingsButton(x, y, defaultTexture, defaultTexture, bufferObjectManager);

        scene.a((d) button);
        return button;
    }

    /**
     * type is forwarded to ShareButton unchanged; createRow uses 0 and 1 for its two share
     * buttons.
     */
    private ShareButton createShareButton(float x, float y, org.andengine.opengl.c.d.d defaultTexture, int type) {
        ShareButton button = new ShareButton(x, y, defaultTexture, true, type);

        a((d) button);
        return button;
    }

    private b_2 createLabel(float x, float y, CharSequence text) {
        // A new size-30 font, with its flag set to true, is created on every call, so each row
        // label has its own font.
        org.andengine.opengl.a.a_2 labelFont = resources.createFont(30, true, null);
        return new b_2(x, y, labelFont, text, resources.getVertexBufferObjectManager());
    }

    private PressableButton createRateButton(float x, float y) {

        RateButton button = new RateButton(this, x, y, resources.getTextureRegion("image_three.xml", 51));
        a((d) button);
        return button;
    }

    /**
     * Builds one row for settings index 0 to 4. Any other type yields a row holding only its
     * background sprite.
     */
    private b createRow(float x, float y, int color, int type) {

        // Labels go at 80 scaled units and s() + 17; toggles and share buttons go at s() + 10 on
        // the second axis.
        float labelX = resources.scaleWidth(80);
        float labelY = resources.scaleHeight(17);
        float selectorY = resources.scaleHeight(10);
        ScaledSprite rowBackground;
        b settingRow;

        // color is the row parity from buildPanel: 0 picks texture 52 and anything else picks
        // 55, giving alternating backgrounds.
        if (color == 0) {
            rowBackground = new ScaledSprite(0, 0, resources.getTextureRegion("image_three.xml", 52), resources.getVertexBufferObjectManager());
        } else {
            rowBackground = new ScaledSprite(0, 0, resources.getTextureRegion("image_three.xml", 55), resources.getVertexBufferObjectManager());
        }
        // The row container is given the background sprite's own b_() and i() values.
        settingRow = new b(x, y, rowBackground.b_(), rowBackground.i(), resources.getVertexBufferObjectManager());

        settingRow.b(rowBackground);
        settingRow.h(0);

        switch (type) {
            case 0:
                settingRow.b(createLabel(labelX, rowBackground.s() + labelY, "Music"));
                // Toggle x is r() + b_() less 190 scaled units. The share, rate and contact
                // buttons use 275 instead, and the second share button uses 160.
                settingRow.b(createToggle(rowBackground.r() + rowBackground.b_() - resources.scaleWidth(190), rowBackground.s() + selectorY, 0));
                break;
            case 1:
                settingRow.b(createLabel(labelX, rowBackground.s() + labelY, "Sounds"));
                settingRow.b(createToggle(rowBackground.r() + rowBackground.b_() - resources.scaleWidth(190), rowBackground.s() + selectorY, 1));
                break;
            case 2:
                settingRow.b(createLabel(labelX, rowBackground.s() + labelY, "Send App to Friend"));
                settingRow.b(createShareButton(rowBackground.r() + rowBackground.b_() - resources.scaleWidth(275), rowBackground.s() + selectorY, resources.getTextureRegion("image_three.xml", 50), 0));
                settingRow.b(createShareButton(rowBackground.r() + rowBackground.b_() - resources.scaleWidth(160), rowBackground.s() + selectorY, resources.getTextureRegion("image_three.xml", 56), 1));
                break;
            case 3:
                settingRow.b(createLabel(labelX, rowBackground.s() + labelY, "Rate Game"));
                // Rate and contact buttons use 8 scaled units on the second axis instead of
                // selectorY's 10.
                settingRow.b(createRateButton(rowBackground.r() + rowBackground.b_() - resources.scaleWidth(275), rowBackground.s() + resources.scaleHeight(8)));
                break;
            case 4:
                settingRow.b(createLabel(labelX, rowBackground.s() + labelY, "Contact Us"));
                settingRow.b(createContactButton(rowBackground.r() + rowBackground.b_() - resources.scaleWidth(275), rowBackground.s() + resources.scaleHeight(8)));
                break;
        }

        return settingRow;
    }

    /**
     * Builds the contact button from texture 48 and passes it to this scene's a().
     */
    private PressableButton createContactButton(float x, float y) {
        ContactButton button = new ContactButton(this, x, y, resources.getTextureRegion("image_three.xml", 48));

        a((d) button);
        return button;
    }

    /**
     * Row i gets scaleHeight(110) + i * scaleHeight(65), so the fifth row is four gaps past the
     * first. i % 2 alternates the background texture, and i picks the row type.
     */
    private void buildPanel() {
        float startY = resources.scaleHeight(110);
        float startX = resources.scaleWidth(35);
        float rowSpacing = resources.scaleHeight(65);

        this.backgroundSprite = new ScaledSprite(0, 0, resources.getTextureRegion("imagelayer_two.xml", 6), resources.getVertexBufferObjectManager());
        // Offset is half the difference between the screen's scaleX/scaleY and the background's
        // b_()/i().
        this.backgroundSprite.c((resources.scaleX - this.backgroundSprite.b_()) / 2, (resources.scaleY - this.backgroundSprite.i()) / 2);
        // createButton receives the background's b_() less 28 scaled units and its s() less 55.
        this.createButton(this.backgroundSprite.b_() - resources.scaleWidth(28), this.backgroundSprite.s() - resources.scaleHeight(55));
        for (int i = 0; i < 5; i++) {
            b row = this.createRow(startX, startY + i * rowSpacing, i % 2, i);

            this.backgroundSprite.b(row);
        }


        // An exception while building the labels, including from ApiClient.versionName, is caught
        // and logged, so the rows already added stay in place.
        try {
            addCopyrightLabels();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Adds three labels. The first two get half the leftover b_() of the background. The first
     * label sits at scaled 480, and each later label sits at the previous label's s() + i() plus a
     * scaled gap of 25, then 20. The version label uses a fixed x of scaled 800.
     */
    private void addCopyrightLabels() {
        b_2 yearText = new b_2(0, 0, resources.createFont(30, false, null), "Copyright©Acme Studio 2010-2015", resources.getVertexBufferObjectManager());
        b_2 companyText = new b_2(0, 0, resources.createFont(30, false, null), "Published and Developed by Acme Studio", resources.getVertexBufferObjectManager());
        b_2 versionText = new b_2(0, 0, resources.createFont(30, false, null), "Ver  " + ApiClient.versionName(), resources.getVertexBufferObjectManager());

        yearText.c((this.backgroundSprite.b_() - yearText.b_()) / 2, resources.scaleHeight(480));
        companyText.c((this.backgroundSprite.b_() - companyText.b_()) / 2, yearText.s() + yearText.i() + resources.scaleHeight(25));
        versionText.c(resources.scaleWidth(800), companyText.s() + companyText.i() + resources.scaleHeight(20));

        this.backgroundSprite.b(yearText);
        this.backgroundSprite.b(companyText);
        this.backgroundSprite.b(versionText);
    }

    @Override
    public void onCreateScene() {
        // Set before super.onCreateScene runs, because this panel supplies its own
        // backgroundSprite.
        this.setShowBackground(false);
        super.onCreateScene();
        // settings and resources must be set before buildPanel, because the toggles it builds
        // read them.
        this.settings = SoundManager.getInstance();
        this.resources = ResourceManager.getInstance();
        this.buildPanel();
        b((c_2) this.backgroundSprite);
    }
}
