/*
 * Builds and runs one slot level. The constructor loads the current theme's textures and music,
 * and onCreateScene assembles the board, reels, HUD, helpers and banner sprites. The play methods
 * attach modifiers whose listener classes continue each sequence. playWinAnimation drops coins
 * whose listeners remove them and set reelGroup.pendingStop. playCascade moves the side bands in;
 * BlinkTweenListener, MoveSpritesTask and BigWinTweenListener then move them out and lead to the
 * big-win check and the intro. Those helpers reach back into the package-private sprite fields
 * here, so renaming or nulling those fields breaks the chain.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.game.BalancePanel;
import com.valvolio.slotRush2.game.BonusScene;
import com.valvolio.slotRush2.game.CreditDisplay;
import com.valvolio.slotRush2.game.ReelBoard;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.SlotBoard;
import com.valvolio.slotRush2.game.SlotScene;
import com.valvolio.slotRush2.game.TotalDisplay;
import com.valvolio.slotRush2.game.TouchButton;
import com.valvolio.slotRush2.e.bonus.BonusPickScene;
import com.valvolio.slotRush2.manager.ThemeManager;
import com.valvolio.slotRush2.menu.SettingsScene;
import com.valvolio.slotRush2.model.LevelConfig;

import java.io.File;

import org.andengine.c.a_2;
import org.andengine.c.c_2;

public class GameScene extends BaseScene {
    /**
     * Theme res file name, used as the atlas name in getTextureRegion for the board, reels and
     * HUD; it stays empty unless every load in the constructor succeeds.
     */
    public String assetFolder = "";
    public SlotBoard reelGroup;
    public SlotScene hud;
    public ReelBoard spinnerHelper;
    public BonusScene spinButton;
    public BonusPickScene bigWinController;
    /**
     * winSprite, centerBanner and both bands are package-private so WinTweenListener,
     * MoveSpritesTask and BigWinTweenListener can reach them. All four are created in
     * buildBanners, the last step of onCreateScene.
     */
    ScaledSprite winSprite;
    ScaledSprite centerBanner;
    ScaledSprite leftBand;
    ScaledSprite rightBand;
    // 闪动sprite
    private ScaledSprite flashSprite;
    /**
     * Holds the falling coins; RemoveSpriteRunnable takes each coin back off this layer.
     */
    org.andengine.c.c.b coinLayer;
    private a_2 backdropLayer;
    private a_2 hudLayer;
    private ScaledSprite backdrop;
    private ScaledSprite topBar;
    private ThemeManager settings = ThemeManager.getInstance();
    /**
     * The profile's theme from ThemeManager. isCompleted picks whether assets load by name or from
     * files under the level's theme path.
     */
    private LevelConfig savedState = null;
    /**
     * Background file name; onCreateScene takes region 0 of it for the scene background.
     */
    private String assetName = "";
    /**
     * Same object as this. It is handed to the displays and read by BigWinTweenListener through
     * its owner chain for the IntroScene.
     */
    GameScene self = this;

    public GameScene(float sceneDelay) {
    	super(sceneDelay);
        savedState = this.settings.getTheme(profile.getThemeId());
        
        try {
            // Completed themes load through loadTexturePack and loadSoundAsset by name. Other
            // themes load from files under StoragePaths.getLevelThemePath for the level name,
            // joined with File.separator.
            if (savedState.isCompleted()) {
                this.resources.loadTexturePack(savedState.getBgFile());
                this.resources.loadTexturePack(savedState.getResFile());
                this.soundManager.loadSoundAsset(savedState.getMusicFile());
            } else {
                String themePath = StoragePaths.getLevelThemePath(savedState.getLevelName());
                this.resources.loadTexturePackFromFile(themePath + File.separator + savedState.getBgFile());
                this.resources.loadTexturePackFromFile(themePath + File.separator + savedState.getResFile());
                this.soundManager.loadSoundFile(new File(themePath + File.separator + savedState.getMusicFile()));
            }

            // These are reached only when every load above succeeded, so a failed load leaves
            // assetFolder and assetName empty.
            this.assetFolder = savedState.getResFile();
            this.assetName = savedState.getBgFile();
            this.soundManager.playSoundWithVolume(this.soundManager.lastLoadedSound, 80);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any load failure drops the theme through removeThemeWithNotice and switches to a new
            // MainScene with 3, the same switch PrizeButton makes.
            this.settings.removeThemeWithNotice(savedState, true);
            super.sceneManager.switchScene(new MainScene(0.0F), 3);
        }
    }

    /**
     * Blocks the calling thread until FetchBigWinRunnable finishes, because join waits on it. With
     * a stored count of 3 or more, no request is made. If join is interrupted, the exception is
     * printed and the method returns while the fetch may still be running.
     */
    final void awaitBigWinCheck() {
    	if(profile.getBigWinCount()<3) {
	        Thread fetchThread = new Thread(new FetchBigWinRunnable(this));
	        fetchThread.start();
	        try {
	            fetchThread.join();
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
    	}
    }

    /**
     * Each top-row element is placed from the previous one's r() + b_() plus a scaled gap (103,
     * 105, 400, then sideMargin), so resizing one element shifts every later one. Of these
     * elements, only prizeButton is passed to a.
     */
    private void buildBoard() {
        float sideMargin = this.resources.scaleWidth(30.0F);
        float topMargin = this.resources.scaleHeight(13.0F);
        this.backdropLayer = new a_2(0.0F, 0.0F);
        org.andengine.opengl.c.d.d backdropRegion = this.resources.getTextureRegion(this.assetFolder, 17);
        org.andengine.opengl.d.e backdropVbo = this.resources.getVertexBufferObjectManager();
        this.backdrop = new ScaledSprite(0.0F, 0.0F, backdropRegion, backdropVbo);
        float totalTop = this.resources.scaleHeight(10.0F);
        org.andengine.opengl.d.e totalVbo = this.resources.getVertexBufferObjectManager();
        // 显示页面上方totalDisplay文字
        TotalDisplay totalDisplay = new TotalDisplay(0.0F, totalTop, totalVbo, self, true);
        totalDisplay.d(sideMargin);
        totalDisplay.e(topMargin - this.resources.scaleHeight(3.0F));
        // 显示credit
        org.andengine.opengl.d.e creditVbo = this.resources.getVertexBufferObjectManager();
        CreditDisplay creditDisplay = new CreditDisplay(0.0F, 0.0F, creditVbo, self, true);
        creditDisplay.c(totalDisplay.r() + totalDisplay.b_() + this.resources.scaleWidth(103.0F), topMargin);
        float balanceX = creditDisplay.r() + creditDisplay.b_() + this.resources.scaleWidth(105.0F);
        float balanceWidth = this.resources.scaleWidth(50.0F);
        float balanceHeight = this.resources.scaleHeight(55.0F);
        org.andengine.opengl.d.e balanceVbo = this.resources.getVertexBufferObjectManager();
        // 当前金额按钮
        BalancePanel balancePanel = new BalancePanel(balanceX, topMargin, balanceWidth, balanceHeight, balanceVbo);
        float balanceRight = balancePanel.r() + balancePanel.b_();
        float prizeX = balanceRight + this.resources.scaleWidth(400.0F);
        float prizeY = balancePanel.s();
        org.andengine.opengl.c.d.d prizeNormal = this.resources.getTextureRegion("image_two.xml", 6);
        org.andengine.opengl.c.d.d prizePressed = this.resources.getTextureRegion("image_two.xml", 7);
        org.andengine.opengl.d.e prizeVbo = this.resources.getVertexBufferObjectManager();
        PrizeButton prizeButton = new PrizeButton(this, prizeX, prizeY, prizeNormal, prizePressed, prizeVbo);
        float settingsX = prizeButton.r() + prizeButton.b_() + sideMargin;
        float settingsY = balancePanel.s();
        org.andengine.opengl.c.d.d settingsNormal = this.resources.getTextureRegion("image_three.xml", 16);
        org.andengine.opengl.c.d.d settingsPressed = this.resources.getTextureRegion("image_three.xml", 17);
        org.andengine.opengl.d.e settingsVbo = this.resources.getVertexBufferObjectManager();
        TouchButton settingsButton = SettingsScene.createSettingsButton(settingsX, settingsY, settingsNormal, settingsPressed, settingsVbo, this);
        this.backdropLayer.b(this.backdrop);
        this.backdropLayer.b(prizeButton);
        this.backdropLayer.b(totalDisplay);
        this.backdropLayer.b(creditDisplay);
        this.backdropLayer.b(balancePanel);
        this.backdropLayer.b(settingsButton);
        this.a((org.andengine.c.d.d) prizeButton);
    }

    private void buildReels() {
        this.reelGroup = new SlotBoard(0.0F, 0.0F, this.assetFolder, this);
        // The first argument is half of scaleX minus reelGroup.b_(); for example, scaleX 1280 and
        // b_() 1000 give 140. The second argument is built the same way from scaleY and i(), less
        // scaleHeight(27).
        this.reelGroup.c((this.resources.scaleX - this.reelGroup.b_()) / 2.0F, (this.resources.scaleY - this.reelGroup.i()) / 2.0F - this.resources.scaleHeight(27.0F));
        this.flashSprite = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image.xml", 66), this.resources.getVertexBufferObjectManager());
        this.flashSprite.f(-25.0F);
        // i receives two thirds of the sprite's own b_() and i(); for example, 90 and 60 become 60
        // and 40.
        this.flashSprite.i(this.flashSprite.b_() / 3.0F * 2.0F, this.flashSprite.i() / 3.0F * 2.0F);
        this.flashSprite.c(this.reelGroup.r() - this.flashSprite.b_() / 2.0F, this.reelGroup.s() - this.flashSprite.i() / 2.0F + this.resources.scaleHeight(20.0F));
        // Starts with d(false); showFlash sets d(true) only when it finds a region.
        this.flashSprite.d(false);
    }

    /**
     * Needs reelGroup from buildReels, since spinButton is built on it. The whole layer is then set
     * at scaleY minus topBar.i().
     */
    private void buildHud() {
        this.hudLayer = new a_2(0.0F, 0.0F);
        this.topBar = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion(this.assetFolder, 2), this.resources.getVertexBufferObjectManager());
        this.hud = new SlotScene(0.0F, 0.0F, this, this.assetFolder, this.savedState);
        this.spinButton = new BonusScene(0.0F, 0.0F, this.reelGroup, this, this.assetFolder, this.resources.getTextureRegion(this.assetFolder, 9));
        this.spinButton.c(this.resources.scaleWidth(995.5F), (this.topBar.i() - this.spinButton.i()) / 2.0F);
        this.hudLayer.b(this.topBar);
        this.hudLayer.b(this.hud);
        this.hudLayer.b(this.spinButton);
        this.a((org.andengine.c.d.d) this.spinButton);
        this.hudLayer.c(0.0F, this.resources.scaleY - this.topBar.i());
    }

    private void buildSpinnerHelper() {
        this.spinnerHelper = new ReelBoard(this.reelGroup);
    }

    private void buildBigWin() {
        this.bigWinController = new BonusPickScene(this, this.reelGroup, this.hud);
    }

    private void buildOverlay() {
        // Covers 0..scaleX by 0..scaleY, the same range playWinAnimation uses for coin x positions
        // and for the end of each fall.
        this.coinLayer = new org.andengine.c.c.b(0.0F, 0.0F, this.resources.scaleX, this.resources.scaleY, this.resources.getVertexBufferObjectManager());
        this.coinLayer.h(0.0F);
    }

    private void buildBanners() {
        // reelOverlay copies reelGroup's r(), s(), b_() and i(), so this method must run after
        // buildReels has placed the group.
        org.andengine.c.c.b reelOverlay = new org.andengine.c.c.b(this.reelGroup.r(), this.reelGroup.s(), this.reelGroup.b_(), this.reelGroup.i(), this.resources.getVertexBufferObjectManager());
        reelOverlay.h(0.0F);
        this.winSprite = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image.xml", 87), this.resources.getVertexBufferObjectManager());
        this.winSprite.c((reelOverlay.b_() - this.winSprite.b_()) / 2.0F, (reelOverlay.i() - this.winSprite.i()) / 2.0F);
        this.winSprite.d(false);
        this.winSprite.f(this.winSprite.b_() / 2.0F, this.winSprite.i() / 2.0F);
        // 翻滚小横幅 居中
        reelOverlay.b(this.winSprite);
        // 居中大横幅
        this.centerBanner = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image.xml", 83), this.resources.getVertexBufferObjectManager());
        this.centerBanner.c(0.0F, (reelOverlay.i() - this.centerBanner.i()) / 2.0F + this.resources.scaleHeight(40.0F));
        this.centerBanner.d(false);
        // 左侧横幅
        this.leftBand = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image.xml", 84), this.resources.getVertexBufferObjectManager());
        // leftBand starts at -b_() with y at centerBanner.s() - i(), and rightBand starts at
        // scaleX + b_() with y at centerBanner's s() + i(). The bands therefore start on opposite
        // sides, and playCascade moves each one from its r().
        this.leftBand.c(-this.leftBand.b_(), this.centerBanner.s() - this.leftBand.i());
        this.leftBand.d(false);
        // 右侧横幅
        this.rightBand = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion("image.xml", 85), this.resources.getVertexBufferObjectManager());
        this.rightBand.c(this.resources.scaleX + this.rightBand.b_(), this.centerBanner.s() + this.centerBanner.i());
        this.rightBand.d(false);
        this.b((c_2) this.centerBanner);
        this.b((c_2) this.leftBand);
        this.b((c_2) this.rightBand);
        this.b((c_2) reelOverlay);
    }

    public void onCreateScene() {
        ScaledSprite background = new ScaledSprite(0.0F, 0.0F, this.resources.getTextureRegion(this.assetName, 0), this.resources.getVertexBufferObjectManager());
        this.a(new org.andengine.c.d.a.d(background));
        // buildReels must come before buildHud, buildSpinnerHelper and buildBigWin, which take
        // reelGroup; buildBigWin also takes hud. buildBanners runs last because reelOverlay reads
        // reelGroup's placed values.
        this.buildBoard();
        this.buildReels();
        this.buildHud();
        this.buildSpinnerHelper();
        this.buildBigWin();
        this.buildOverlay();
        this.b(this.backdropLayer);
        this.b((c_2) this.reelGroup);
        this.b(this.hudLayer);
        this.b(this.spinnerHelper);
        this.b((c_2) this.bigWinController);
        this.b((c_2) this.flashSprite);
        this.b((c_2) this.coinLayer);
        this.buildBanners();
    }

    public void showFlash(int imageIndex) {
        // An index with no region gives d(false). Otherwise the region is swapped in, and each
        // call attaches a new o modifier (0.3, 0 to 1) with a(true).
        org.andengine.opengl.c.d.d region = this.resources.getTextureRegion("image.xml", imageIndex);
        if (region != null) {
            this.flashSprite.d(true);
            this.flashSprite.a(region);
            org.andengine.c.a.o blink = new org.andengine.c.a.o(0.3F, 0.0F, 1.0F);
            blink.a(true);
            this.flashSprite.a(blink);
        } else {
            this.flashSprite.d(false);
        }
    }

    public void playWinAnimation(long winAmount, long totalBet) {
        // winSprite is null until buildBanners has run. Its show effect carries WinTweenListener,
        // which holds hideEffect for the second step.
        if (this.winSprite != null) {
            org.andengine.c.a.m showEffect = new org.andengine.c.a.m(new org.andengine.c.a.a(1.0F, 0.0F, 1.0F), new org.andengine.c.a.o(1.0F, 0.0F, 1.0F));
            showEffect.a(true);
            org.andengine.c.a.m hideEffect = new org.andengine.c.a.m(new org.andengine.c.a.a(1.0F, 1.0F, 0.0F), new org.andengine.c.a.o(1.0F, 1.0F, 1.5F));
            hideEffect.a(true);
            showEffect.a(new WinTweenListener(this, hideEffect));
            this.winSprite.a(showEffect);
        }
        org.andengine.opengl.c.d.f tiledTextureRegion = this.resources.getTiledRegion("image.xml", 55, 4, 1, false);
        // 赢金额动画 向下掉
        if (totalBet == 0L) {
            totalBet = 1L;
        }
        long totalCount = 10L + winAmount / totalBet * 20L;
        if (totalCount >= 120L) {
            totalCount = 120L;
        }
        for(int i=0;i<totalCount;i++){
		  // Each coin takes a random tile index from 0 to a() - 1, an x that keeps its b_() inside
		  // scaleX, and a y from -scaleY to 0. It then gets an l modifier from its s() to scaleY,
		  // with a duration drawn from 1 to 1.5.
		  int coinType = org.andengine.d.g.a.a(0, tiledTextureRegion.a() - 1);
		  org.andengine.c.f.e coin = new org.andengine.c.f.e(0.0F, 0.0F, tiledTextureRegion.a(coinType), this.resources.getVertexBufferObjectManager());
          coin.i(this.resources.scaleHeight(83.0F), this.resources.scaleHeight(83.0F));
          float x=org.andengine.d.g.a.a(0.0F, this.resources.scaleX - coin.b_());
          float y=org.andengine.d.g.a.a(-this.resources.scaleY, 0.0F);
          coin.c(x, y);
          // 金币下坠动画
          CoinTweenListener coinListener = new CoinTweenListener(this, coin);
          org.andengine.c.a.l fall = new org.andengine.c.a.l(org.andengine.d.g.a.a(1.0F, 1.5F), coin.s(), this.resources.scaleY);
          fall.a(true);
          fall.a(coinListener);
          if (totalCount >= 1L) {
              coin.a(fall);
          } else {
              this.reelGroup.pendingStop = true;
          }
          this.coinLayer.b(coin);
        }
    }

    public void onShow() {
    }

    /**
     * Sets loading, then resets and disables the reels and releases the current music.
     */
    public void onHide() {
        this.resources.loading = true;
        this.reelGroup.reset();
        this.reelGroup.disable();
        this.soundManager.pauseCurrent();
        this.soundManager.pauseCurrent();
    }

    public void onDispose() {
    }

    /**
     * Only centerBanner is checked; buildBanners creates it together with both bands. Only
     * rightMove carries the listener that starts the delayed exit.
     */
    public void playCascade() {
        if (this.centerBanner != null) {
            this.centerBanner.d(true);
            this.leftBand.d(true);
            this.rightBand.d(true);
            org.andengine.c.a.m leftMove = new org.andengine.c.a.m(new org.andengine.c.a.a(1.0F, 0.5F, 1.0F), new org.andengine.c.a.k(1.0F, this.leftBand.r(), (this.resources.scaleY - this.leftBand.b_()) / 2.0F + this.resources.scaleWidth(250.0F), org.andengine.d.h.a.b.a()));
            leftMove.a(true);
            org.andengine.c.a.m rightMove = new org.andengine.c.a.m(new org.andengine.c.a.a(1.0F, 0.5F, 1.0F), new org.andengine.c.a.k(1.0F, this.rightBand.r(), (this.resources.scaleY - this.rightBand.b_()) / 2.0F + this.resources.scaleWidth(250.0F), org.andengine.d.h.a.b.a()));
            rightMove.a(true);
            BlinkTweenListener blinkListener = new BlinkTweenListener(this);
            rightMove.a(blinkListener);
            this.leftBand.a(leftMove);
            this.rightBand.a(rightMove);
        }

    }
}
