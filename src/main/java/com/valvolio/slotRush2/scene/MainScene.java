/*
 * Main menu scene. onCreateScene loads the background texture and the user's coins from the shared
 * data store, opens the prize scene when coins are zero and showIntro is set, and loads the banner
 * list. onShow then builds the main layer of title controls, bonus panel and spin button, a
 * level-select HUD and a bottom layer holding the gamble or facebook button and an optional random
 * banner card. After that it switches music, runs a dialog task on the UI thread, checks for
 * updates and queues a reward check on the update thread. onCreateScene must come first, because
 * the bottom layer reads background and cards.
 */
package com.valvolio.slotRush2.scene;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.facebook.model.GraphUser;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.guestlogin.GuestLogin;
import com.valvolio.slotRush2.server.UserSync;
import com.valvolio.slotRush2.database.FreeRewardDao;
import com.valvolio.slotRush2.game.BalancePanel;
import com.valvolio.slotRush2.game.CreditDisplay;
import com.valvolio.slotRush2.game.LoadingOverlay;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.TotalDisplay;
import com.valvolio.slotRush2.game.TouchButton;
import com.valvolio.slotRush2.bonus.BonusScene;
import com.valvolio.slotRush2.levelselect.LevelSelectScene;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.LevelScene;
import com.valvolio.slotRush2.menu.RankingScene;
import com.valvolio.slotRush2.menu.SettingsScene;
import com.valvolio.slotRush2.menu.gamble.GambleScene;
import com.valvolio.slotRush2.menu.daily.PrizeScene;
import com.valvolio.slotRush2.social.FriendRankAdapter;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.PlayerInfo;
import com.valvolio.slotRush2.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a_2;

public class MainScene extends BaseScene{
	ResourceManager resourceManager = ResourceManager.getInstance();
	/**
	 * Same object as this, kept so listeners and views can be handed the scene.
	 */
	MainScene self = this;
	/**
	 * Banner entries from onCreateScene; if loading fails this stays an empty list and no banner
	 * card is shown.
	 */
	private ArrayList<PlayerInfo> cards = new ArrayList<PlayerInfo>();
	DataStore dataStore = DataStore.getInstance();
	private UserInfo userInfo;
	private int coinCount;
	ScaledSprite spinButton;
	
	private BonusScene bonusPanel;
	private ScaledSprite background;
	private a_2 mainLayer;
	private a_2 bottomLayer;
	
	/**
	 * Built when the scene is constructed with the activity's static game tag, so that tag must be
	 * set before then.
	 */
	UserSync userSync = new UserSync(SlotMachineActivity.gameTag);
	FreeRewardDao freeRewardDao;
	
	private FriendRankAdapter friendsAdapter;
	LoadingOverlay loadingOverlay;
	List<GraphUser> friends;
	/**
	 * Static, so every MainScene instance shares it; onCreateScene only reads it.
	 */
	public static boolean showIntro = true;

	public MainScene(float sceneDelay) {
		super(sceneDelay);
		freeRewardDao = new FreeRewardDao(resourceManager.activity);
	}
	
	/**
	 * Builds a sprite for one randomly chosen banner entry, loading its icon from a path derived
	 * from the entry's token. The entry itself is passed to LevelSprite. The list must be
	 * non-empty.
	 */
	private ScaledSprite createRandomCardSprite() {
		// The upper bound is cards.size() - 1, which would be -1 for an empty list; the only
		// caller checks size first.
		int rand = org.andengine.d.g.a.a(0, cards.size() - 1);

		PlayerInfo randomCard = cards.get(rand);
		// Appending "" turns the token into text for the path helper, whatever its type.
		ScaledSprite cardSprite = new LevelSprite(this, 0, 0, resourceManager.loadBitmapTexture(StoragePaths.getFreeGameIconPath(randomCard.getToken()+"")),
				resourceManager.getVertexBufferObjectManager(), randomCard);
		cardSprite.c(resourceManager.scaleWidth(8), resourceManager.scaleHeight(10));

		a((org.andengine.c.d.d) cardSprite);
		return cardSprite;
	}

	@Override
	public void onCreateScene() {
		// The texture pack is loaded first because the background region on the next line is taken
		// from it.
		resourceManager.loadTexturePack("main_bg.xml");

		background = new ScaledSprite(0, 0, resourceManager.getTextureRegion("main_bg.xml", 1), resourceManager.getVertexBufferObjectManager());
		loadingOverlay = LoadingOverlay.getInstance();
		
		a(new org.andengine.c.d.a.d(background));

		// The cast requires the object stored under "userInfo" to be a UserInfo.
		userInfo = (UserInfo) dataStore.get("userInfo");

		coinCount = userInfo.getCoins();
		
		// The prize scene is entered without stopping this method, so the banner list is still
		// loaded afterwards.
		if(coinCount == 0 && showIntro)
			sceneManager.enterGame(new PrizeScene(), false, false, true);
		
		// If loading throws, it is only logged and cards stays empty, so createBottomLayer shows
		// no banner.
		try{
			cards = freeRewardDao.loadBannersAlt(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the activity's loading dialog with the friends list and wires its four controls to
	 * listeners that hold this scene. The adapter is built from the friends list as it is at call
	 * time.
	 */
	final void showFriendsDialog(){
		resourceManager.activity.loadingDialog.show();
		// With this set to false, a touch outside the dialog does not cancel it.
		resourceManager.activity.loadingDialog.setCanceledOnTouchOutside(false);
		ListView lv = (ListView)resourceManager.activity.loadingDialog.findViewById(R.id.last_item);

		friendsAdapter = new FriendRankAdapter(resourceManager.activity, friends);
		lv.setAdapter(friendsAdapter);

		((ImageView)resourceManager.activity.loadingDialog.findViewById(R.id.exitButton)).setOnClickListener(new ConfirmClickListener(self));
		((ImageButton)resourceManager.activity.loadingDialog.findViewById(R.id.startButton)).setOnClickListener(new DismissClickListener(self));
		((ImageView)resourceManager.activity.loadingDialog.findViewById(R.id.startlink)).setOnClickListener(new LaunchClickListener(self));
		((ImageView)resourceManager.activity.loadingDialog.findViewById(R.id.shareButton)).setOnClickListener(new InviteDialogClickListener(self));
	}

	@Override
	public void onShow() {
		// Both layers are built before anything is attached, and they are then passed in order:
		// main layer, HUD, bottom layer.
		createMainLayer();

		createBottomLayer();

		b(mainLayer);
		b((org.andengine.c.c_2) createHud());
		b(bottomLayer);
		soundManager.switchMusic(soundManager.mainMusic);

		// The dialog task goes to Android's UI thread, as work on Android views requires; the
		// reward check is queued for the engine's update thread instead.
		resourceManager.activity.runOnUiThread(new ShowDialogTask(this));

		UpdateHelper.showUpdateIfNeeded(resourceManager.activity);
		resourceManager.runOnUpdateThread(new CheckRewardTask(this));
	}

	@Override
	public void onHide() {}

	/**
	 * The share task runs on a new thread, so the caller does not wait for it; nothing keeps or
	 * joins that thread.
	 */
	void startShareTask(PlayerInfo friend, Activity activity, String linkReward){
		new Thread(new ShareTask(this, friend, linkReward, activity)).start();	
	}
	

	/**
	 * Each control's position is computed from the previous control's r() and b_() plus a scaled
	 * gap, so changing one control shifts every control placed after it.
	 */
	private void createMainLayer(){

		float topLeft = resourceManager.scaleWidth(30);
		float bottomMargin = resourceManager.scaleHeight(13);
		float menuLeft = resourceManager.scaleWidth(22);

		mainLayer = new a_2(0, 0);

		ScaledSprite title = new ScaledSprite(0, 0, resourceManager.getTextureRegion("image.xml", 44), resourceManager.getVertexBufferObjectManager());

		TotalDisplay totalView = new TotalDisplay(0, 0, resourceManager.getVertexBufferObjectManager(), self, true);
		totalView.c(topLeft, bottomMargin - resourceManager.scaleHeight(3));

		CreditDisplay creditsView = new CreditDisplay(0, 0, resourceManager.getVertexBufferObjectManager(), self, true);
		creditsView.c(totalView.r() + totalView.b_() + resourceManager.scaleWidth(130), bottomMargin);

		BalancePanel balanceText = new BalancePanel(0, -resourceManager.scaleHeight(10), resourceManager.scaleWidth(350), resourceManager.scaleHeight(55), resourceManager.getVertexBufferObjectManager());
		balanceText.c(creditsView.r() + totalView.b_() + resourceManager.scaleWidth(27), bottomMargin);

		TouchButton levelButton = LevelScene.createConfirmButton(0, 0, 
				resourceManager.getTextureRegion("image_three.xml", 11),
				resourceManager.getTextureRegion("image_three.xml", 12), resourceManager.getVertexBufferObjectManager(), this);

		levelButton.c(balanceText.r() + balanceText.b_() + resourceManager.scaleWidth(66),
				bottomMargin);

		TouchButton rankingButton = RankingScene.createRankingButton(levelButton.r() + levelButton.b_() + menuLeft, bottomMargin,
				resourceManager.getTextureRegion("image_three.xml", 18),
				resourceManager.getTextureRegion("image_three.xml", 19),
				resourceManager.getVertexBufferObjectManager(), this);

		TouchButton settingsButton = SettingsScene.createSettingsButton(rankingButton.r() + rankingButton.b_() + menuLeft, bottomMargin,
				resourceManager.getTextureRegion("image_three.xml", 16), 
				resourceManager.getTextureRegion("image_three.xml", 17), 
				resourceManager.getVertexBufferObjectManager(), this);

		bonusPanel = new BonusScene(0, 
				title.s()+title.i(), 
				resourceManager.getTextureRegion("image.xml", 26),
				resourceManager.getVertexBufferObjectManager(), 
				this);

		// Endless pulse: scale up, then back down
		org.andengine.c.a.o scaleUp = new org.andengine.c.a.o(0.5f, 1.0f, 1.3f);
		org.andengine.c.a.o scaleDown = new org.andengine.c.a.o(0.5f, 1.3f, 1.0f);
		org.andengine.c.a.p pulse = new org.andengine.c.a.p(scaleUp, scaleDown);
		org.andengine.c.a.i pulseLoop = new org.andengine.c.a.i(pulse);
		
		// The same pulseLoop object goes to the TouchSprite constructor and again to spinButton.a
		// just below.
		spinButton = new TouchSprite(this, 0, 0, resourceManager.getTextureRegion("image.xml", 48),
				resourceManager.getVertexBufferObjectManager(), pulseLoop);
		
		spinButton.a(pulseLoop);
		spinButton.f(spinButton.u(), spinButton.v());
		spinButton.c(title.b_() - spinButton.b_() - resourceManager.scaleWidth(30), 
				title.s()+title.i()+resourceManager.scaleHeight(20));

		// The six controls are given to title rather than to the layer; the layer then gets
		// bonusPanel, title and spinButton.
		title.b(totalView);
		title.b(creditsView);
		title.b(balanceText);
		title.b(levelButton);
		title.b(rankingButton);
		title.b(settingsButton);

		mainLayer.b(bonusPanel);
		mainLayer.b(title);
		mainLayer.b(spinButton);
		
		// Only the spin button, bonus panel and ranking button are passed to the scene's a method
		// here; the level and settings buttons are not.
		a((org.andengine.c.d.d)spinButton);
		a((org.andengine.c.d.d)bonusPanel);
		a((org.andengine.c.d.d)rankingButton);
	}

	/**
	 * The HUD is inset by yOffset and xOffset on every side. Example: with scaleX 1280 and an
	 * xOffset of 155, its width is 1280 - 310 = 970.
	 */
	private LevelSelectScene createHud() {
		float yOffset = resourceManager.scaleHeight(125);
		float xOffset = resourceManager.scaleWidth(155);
		LevelSelectScene levelSelectHud = new LevelSelectScene(xOffset, yOffset, resourceManager.scaleX - xOffset * 2, resourceManager.scaleY - yOffset * 2, resourceManager.getVertexBufferObjectManager(), this);

		levelSelectHud.h(0);
		return levelSelectHud;
	}

	private void createBottomLayer(){
		bottomLayer = new a_2(0, 0);

		GambleScene gambleScene =  new GambleScene(this);
		ScaledSprite gambleBtn = gambleScene.createBetButton(0, 0, resourceManager.getTextureRegion("image.xml", 41), resourceManager.getVertexBufferObjectManager());

		// The local cards shadows the field of the same name. this.cards below still means the
		// banner list.
		ScaledSprite cards = new ScaledSprite(0, 0, resourceManager.getTextureRegion("image.xml", 40), resourceManager.getVertexBufferObjectManager());
		ScaledSprite items = new ScaledSprite(0, 0, resourceManager.getTextureRegion("image.xml", 43), resourceManager.getVertexBufferObjectManager());

		// Example: with background.b_() of 1280 and the three b_() values 300, 400 and 280,
		// availableSpace is 300, and the layer's first coordinate becomes 150.
		float availableSpace = background.b_() - (gambleBtn.b_() + cards.b_() + items.b_());
		bottomLayer.c(availableSpace/2, background.i()-cards.i());

		gambleBtn.c(0, cards.i()- gambleBtn.i());

		TapSprite facebookBtn = new TapSprite(this, resourceManager.scaleWidth(1), resourceManager.scaleHeight(5),
				resourceManager.getTextureRegion("image.xml", 42), resourceManager.getVertexBufferObjectManager());

		cards.c(gambleBtn.r() + gambleBtn.b_() - resourceManager.scaleWidth(8), 0);
		items.c(cards.r() + cards.b_() - resourceManager.scaleWidth(10), cards.i() - items.i() - resourceManager.scaleHeight(5));

		// This tests the banner field, not the local sprite, and also keeps createRandomCardSprite
		// from getting an empty list.
		if(this.cards.size() > 0){		

			ScaledSprite card = createRandomCardSprite();

			cards.b(card);

		}

		bottomLayer.b(cards);
		bottomLayer.b(items);

		// Both buttons are built above, but only one is added and registered. The gamble button is
		// used when the tag is not "facebook" and no guest login is running; otherwise the
		// facebook button is used.
		if(!SlotMachineActivity.gameTag.equals("facebook") && !GuestLogin.loginInProgress){
			bottomLayer.b(gambleBtn);
			a((org.andengine.c.d.d)gambleBtn);
		}else{
			bottomLayer.b(facebookBtn);
			a((org.andengine.c.d.d)facebookBtn);
		}
		
	}

	/**
	 * bonusPanel is created in onShow, so onShow must have run before this.
	 */
	@Override
	public void onDispose() {
		resourceManager.engine.b(bonusPanel.countdownHandler);
		// The spin timer is started only while the loading overlay is not showing.
		if(!loadingOverlay.isShowing())
			bonusPanel.startSpinTimer();

	}
}
