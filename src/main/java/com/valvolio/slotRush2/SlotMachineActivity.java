/*
 * Hosts the slot game on the engine's base activity and wires up its services. a() builds the
 * engine options with a 1280 by 720 camera and sizes the shared dialogs. The resource callback
 * then sets up the managers, player data, GCM, saved-state housekeeping and payments, and the
 * scene callback picks the first scene. Lifecycle overrides route back presses through the scene
 * manager, pause and resume audio and the game scene, and forward activity results to Facebook or
 * the payment channel; exitGame ends the process.
 */
package com.valvolio.slotRush2;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import cn.sharesdk.framework.ShareSDK;

import com.appsflyer.AppsFlyerLib;
import com.facebook.Session;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.server.ServerSyncThread;
import com.valvolio.slotRush2.server.ShopLoader;
import com.valvolio.slotRush2.database.DateLogDao;
import com.valvolio.slotRush2.database.RoundLogStore;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.manager.SoundManager;
import com.valvolio.slotRush2.menu.GameMenuScene;
import com.valvolio.slotRush2.menu.LevelDownloadScene;
import com.valvolio.slotRush2.menu.QuitScene;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.scene.LittleGameScene;
import com.valvolio.slotRush2.scene.MainScene;
import com.valvolio.slotRush2.scene.ProgressScene;
import com.pay.GooglePlayConfig;
import com.pay.geeksoftpay.ChannelConfig;
import com.pay.geeksoftpay.PaymentChannel;
import com.pay.geeksoftpay.PaymentManager;

import java.io.File;
import java.util.HashMap;

import org.andengine.b.c.e;
import org.andengine.b.c.h;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.ui.d;

public class SlotMachineActivity extends BaseGameActivity {
	public static String gameTag;
	public ResourceManager gameContext;
	public org.andengine.b.a.a_2 camera;
	public SceneManager sceneManager;
	public SoundManager audioManager;
	public Dialog loadingDialog;
	public Dialog infoDialog;
	public PlayerData playerData;
	
	public float surfaceWidth;
	public float surfaceHeight;

	private boolean initialized = false;
	/**
	 * Static, so GCM registration runs once per process even if the activity is recreated, while
	 * initialized starts false again for each new instance.
	 */
	private static boolean engineCreated = false;
	private boolean exiting;
	/**
	 * Starts true, so the first activity result goes to the Facebook session; see
	 * onActivityResult.
	 */
	public boolean skipActivityResult = true;

	private PaymentManager payManager;
	
	/**
	 * Read by NetstateReceiver, which starts a server sync only while this is false.
	 */
	public boolean serverSynced = false;
	
	public static boolean inviteRewardReceived = false;

	@Override
	public org.andengine.b.c.b a() {
		
		ShareSDK.initSDK(this);
		
		GameSurfaceSizeListener sizeListener = new GameSurfaceSizeListener(this);
		// Created at 1280 by 720 and later resized to the measured surface by
		// GameSurfaceSizeListener.
		camera = new org.andengine.b.a.a_2(0, 0, 1280, 720);
		org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true,
				e.LANDSCAPE_SENSOR, sizeListener, camera);

		engineOptions.d().a(true);
		engineOptions.d().b(true);

		engineOptions.e().b(true);
		engineOptions.e().a(true);

		engineOptions.a(h.SCREEN_ON);

		loadingDialog = new Dialog(this, R.style.dialog);
		View view = View.inflate(this, R.layout.loading, null);
		loadingDialog.setContentView(view);

		infoDialog = new Dialog(this, R.style.dialog);
		view = View.inflate(this, R.layout.confirm, null);
		infoDialog.setContentView(view);
		
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = infoDialog.getWindow().getAttributes();
		// Both dialogs get 90 percent of the display, with the larger side as the width. On a
		// 1280x720 display y is 38, height 648 and width 1152. On 720x1280 y is 21, and the first
		// values, height 1152 and width 648, are swapped to width 1152 and height 648.
		if (UpdateHelper.isLargeScreen(this)){
			lp.y = (int) (display.getWidth() * 0.03f);
			lp.height = (int) (display.getHeight() * 0.9f);
			lp.width = (int) (display.getWidth() * 0.9f);
			if (lp.height > lp.width){
				lp.width = (int) (display.getHeight() * 0.9f);
				lp.height = (int) (display.getWidth() * 0.9f);
			}
		} else {
			lp.y = (int) (display.getWidth() * 0.03f);
			lp.height = (int) (display.getHeight() * 0.9f);
			lp.width = (int) (display.getWidth() * 0.9f);
			if (lp.height > lp.width){
				lp.height = (int) (display.getWidth() * 0.9);
				lp.width = (int) (display.getHeight() * 0.9f);
			}
		}
		// The same attributes object, taken from infoDialog, is applied to both dialogs.
		loadingDialog.getWindow().setAttributes(lp);
		infoDialog.getWindow().setAttributes(lp);


		initAppsFlyer();
		return engineOptions;
	}
	
	/**
	 * Clamps a negative item count to zero, so -1 becomes 0, while 0 or more is left as is.
	 */
	private void ensureSlotInitialized(int slot) {
		if (playerData.getItemCount(slot) < 0) {
			playerData.setItemCount(slot, 0);
		}
	}

	private void initAppsFlyer(){
		// AppsFlyer
		AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_KEY");
		AppsFlyerLib.sendTracking(getApplicationContext());

	}
	
	/**
	 * Sets up PaymentManager with credentials and a single google channel backed by
	 * GooglePlayConfig.
	 */
	private void initPayment() {
		payManager = PaymentManager.getInstance(this);
		payManager.verifyApiKey("YOUR_PAY_APP_ID", "YOUR_PAY_APP_SECRET");
		HashMap<String, ChannelConfig> configs = new HashMap<String, ChannelConfig>();
		configs.put("google", new GooglePlayConfig(this));
		payManager.initChannels(configs, null, null, true);
	}

	/**
	 * Runs its body once per activity instance. It resets the round and theme downloads, trims and
	 * appends the date and round logs, and normalizes item slots 3 to 5. It then syncs with the
	 * server and loads the shop when the network is available.
	 */
	private void startGame() {
		if (!initialized) {
			playerData.setRound(0);
			new com.valvolio.slotRush2.database.ThemeStore(this).resetDownloads();
			DateLogDao dateLogDao = new DateLogDao(this);
			dateLogDao.trimOldRecords();
			// Logs the current coins and the item counts for slots 3, 4 and 5 before those counts
			// are normalized below.
			dateLogDao.insert(playerData.getCoins(), playerData.getItemCount(3), playerData.getItemCount(4), playerData.getItemCount(5), System.currentTimeMillis());
			RoundLogStore roundLogStore = new RoundLogStore(this);
			roundLogStore.trimOldRounds();
			
			ensureSlotInitialized(3);
			ensureSlotInitialized(4);
			ensureSlotInitialized(5);
			
			initialized = true;
			
			if (ApiClient.checkNetwork(false)){
				new ServerSyncThread().start();
				new ShopLoader().start();
			} else {
				// With no network the pending-sync flag is cleared, so the scene callback below
				// starts the normal scene instead of ProgressScene.
				playerData.setNeedsSync(false);
			}
		}

	}

	@Override
	public void a(org.andengine.c.d.e scene, d callback) {
		callback.a();
	}

	/**
	 * Passes surfaceWidth and surfaceHeight as last recorded, which are still 0 if no measure pass
	 * has happened. It must run before the override taking org.andengine.ui.c, which reads
	 * playerData and sceneManager.
	 */
	@Override
	public void a(org.andengine.ui.b callback) {
		ResourceManager.init(this, n, surfaceWidth, surfaceHeight);
		gameContext = ResourceManager.getInstance();
		sceneManager = SceneManager.getInstance();
		audioManager = SoundManager.getInstance();
		playerData = PlayerData.getInstance(gameContext.activity);
		if (!engineCreated) {
			engineCreated = true;
			GcmHelper.registerDevice(this);
		}
		audioManager.loadAllAudio();
		startGame();
		initPayment();
		callback.a();
	}

	@Override
	public void a(org.andengine.ui.c callback) throws PackageManager.NameNotFoundException {
		
		// A newer server version plus a pending sync sends the player to ProgressScene first; for
		// example, latest 12 against installed 11 with needsSync true picks ProgressScene.
		// Otherwise the normal start scene runs.
		if (playerData.getLatestVersionCode() > ApiClient.versionCode() && playerData.needsSync()){
			sceneManager.switchScene(new ProgressScene(0), 5);
		} else {
			sceneManager.startScene();
		}
		callback.a(n.d());
	}

	@Override
	public synchronized void b() {
		// n is assigned only once, from the options returned by a(), before the base b() runs;
		// synchronized keeps two concurrent calls from both assigning it.
		if (n == null) {
			n = this.a(this.a());
		}
		super.b();
	}
	
	private void clearCache(){
		// Deletes only the folder's direct entries; File.delete cannot remove a non-empty
		// subdirectory, so nested files stay.
		String path = org.andengine.d.b_2.a(gameContext.activity, "");
		File folder = new File(path);
		if (folder.exists() && folder.listFiles() != null && folder.listFiles().length > 0){
			File[] files = folder.listFiles();
			for (File file : files) {
				file.delete();
			}
		}
	}

	public boolean isExiting(){
		return this.exiting;
	}
	
	// Called by menu.WatchVideoButton; the tree holds no video ad service, so nothing is shown.
	public void showRewardedVideo(){
	}

	public void exitGame(){
		// Set first so that MyInstalledReceiver sees isExiting as true and stores its message
		// instead of showing a toast. System.exit ends the process right after finish.
		exiting = true;
		ShareSDK.stopSDK(this);
		clearCache();
		finish();
		System.exit(0);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The first result while the flag is set goes only to the Facebook session and clears the
		// flag; later results go to the payment switch.
		if (skipActivityResult){
			skipActivityResult = false;
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
			return;
		}
		PaymentManager paymentManager = PaymentManager.getInstance(gameContext.activity);
		// results for these request codes go to the active payment channel
		switch (requestCode) {
		case 1008:
			PaymentChannel channel = paymentManager.getChannel();
			if (channel != null) {
				channel.onActivityResult(requestCode, resultCode, data);
			}
			break;
		case 1099:
			PaymentChannel channel2 = paymentManager.getChannel();
			if (channel2 != null) {
				channel2.onActivityResult(requestCode, resultCode, data);
			}
			break;
		// Request codes other than 1008 and 1099 are ignored.
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// Back presses before the engine exists are ignored.
		if (gameContext.engine != null) {
			
			// During a transition, back is ignored on GameMenuScene and LevelDownloadScene;
			// otherwise it calls exitScene on currentGame without switching scene.
			if (sceneManager.transitionActive) {
				if (sceneManager.currentGame != null) {
					if (sceneManager.currentGame instanceof GameMenuScene 
							|| sceneManager.currentGame instanceof LevelDownloadScene){
						return;
					}
					sceneManager.currentGame.exitScene();
				}
				return;
			}
			// Outside a transition, back steps out one level: GameScene goes to MainScene,
			// LittleGameScene goes to GameScene, and anything else opens QuitScene.
			if (sceneManager.currentScene instanceof GameScene) {
				sceneManager.switchScene(new MainScene(0), 3);
			} else if (sceneManager.currentScene instanceof LittleGameScene) {
				sceneManager.switchScene(new GameScene(0), 4);
			} else {
				sceneManager.enterGame(new QuitScene(), false, false, true);
			}
		}
	}

	
	@Override
	protected void onPause() {
		super.onPause();

		AppsFlyerLib.onActivityPause(this);
		
		if (this.k()) {
			audioManager.pauseCurrent();
			// Only a GameScene is paused here, and onResume restarts it through startScene.
			if (sceneManager.currentScene != null && sceneManager.currentScene instanceof GameScene){
				sceneManager.currentScene.onPause();
			}
		}
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		AppsFlyerLib.onActivityResume(this);
		if (this.k()) {
			audioManager.resumeMusic();
			if (sceneManager.currentScene != null && sceneManager.currentScene instanceof GameScene){
				sceneManager.startScene();
			}
		}
	}
	
}
