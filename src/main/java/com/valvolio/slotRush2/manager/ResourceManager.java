/*
 * Process-wide holder for the activity, engine, scale factors, fonts, colors and loaded texture
 * packs that scenes draw from. init must run first: it stores the activity, engine and scales,
 * then builds fonts (which read the engine and scaleX), colors and every built-in texture pack,
 * each kept in a map under its file name. Region lookups read that map by name, or by
 * currentTexturePackName for the font pack. It also scales sizes against 1280 and 720 divisors,
 * maps symbol, bonus and level numbers to fixed values, posts toasts to the UI thread and derives
 * a device id.
 */
package com.valvolio.slotRush2.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.game.PixelTexture;
import com.valvolio.slotRush2.model.Reward;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.b.a_2;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;

public class ResourceManager {
	public org.andengine.opengl.a.a_2 fontLarge;
	public org.andengine.opengl.a.a_2 fontMedium;
	public org.andengine.opengl.a.a_2 fontBold;
	public org.andengine.opengl.a.a_2 fontBoldLarge;
	/**
	 * Key read by getCurrentRegion; init sets it to the font pack's name before loading that pack,
	 * so the key matches its map entry.
	 */
	public static String currentTexturePackName = "";
	private static ResourceManager instance;
	public SlotMachineActivity activity;
	public a_2 engine;
	public static boolean loaded = false;
	public org.andengine.opengl.a.a_2 fontSmall;
	/**
	 * Multiplied into sizes by scaleWidth and scaleHeight; init sets them before createFonts,
	 * because every font size passes through scaleWidth.
	 */
	public float scaleX, scaleY;
	public org.andengine.d.d.a colorYellow, colorGray, colorOrange,
			colorDarkOrange, colorSilver, colorCyan;
	/**
	 * Keys are asset file names, or bare file names for packs from loadTexturePackFromFile. A
	 * later load under the same key replaces the earlier pack.
	 */
	private Map<String, TexturePack> texturePacks = new HashMap<String, TexturePack>();
	public org.andengine.d.d.a levelColor;

	public boolean loading = false;

	private ResourceManager() {
	}

	/**
	 * Created lazily on the first call, with no locking. Every later call returns the same
	 * instance, whose fields stay null until init fills them.
	 */
	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	/**
	 * Builds a column by row tiled region over the same texture, using the source region's
	 * position and size truncated to int; getTiledRegion is its only caller.
	 */
	private org.andengine.opengl.c.d.f createTextureRegion(
			org.andengine.opengl.c.d.b textureRegion, int column, int row,
			boolean topDown) {
		return org.andengine.opengl.c.d.f.a(
				textureRegion.getTexture(), (int) textureRegion.getTextureX(),
				(int) textureRegion.getTextureY(),
				(int) textureRegion.getWidth(),
				(int) textureRegion.getHeight(), column, row, topDown);
	}

	/**
	 * Order matters: activity, engine and scales must be set before createFonts, which calls
	 * engine methods and scaleWidth, and before any pack load, which uses the activity.
	 */
	public static void init(SlotMachineActivity activity, a_2 engine,
			float scaleX, float scaleY) {
		ResourceManager.getInstance().activity = activity;
		ResourceManager.getInstance().engine = engine;
		ResourceManager.getInstance().scaleX = scaleX;
		ResourceManager.getInstance().scaleY = scaleY;
		ResourceManager.getInstance().createFonts();
		ResourceManager.getInstance().createColors();
		ResourceManager.getInstance().loadTexturePack("image.xml");
		ResourceManager.getInstance().loadTexturePack("image_two.xml");
		ResourceManager.getInstance().loadTexturePack("image_three.xml");
		ResourceManager.getInstance().loadTexturePack("shop_bg.xml");
		ResourceManager.getInstance().loadTexturePack("imagelayer_one.xml");
		ResourceManager.getInstance().loadTexturePack("imagelayer_two.xml");
		ResourceManager.getInstance().loadTexturePack("image_little_game.xml");
		ResourceManager.getInstance()
				.loadTexturePack("image_little_game_two.xml");
		ResourceManager.getInstance().loadTexturePack(
				"image_little_game_three.xml");
		ResourceManager.getInstance().loadTexturePack(
				"image_little_game_four.xml");

		currentTexturePackName = "font_image_en.xml";
		ResourceManager.getInstance().loadTexturePack(currentTexturePackName);
	}

	private void createColors() {
		colorYellow = new org.andengine.d.d.a(0.9607843f, 0.8117647f,
				0.27450982f);
		colorGray = new org.andengine.d.d.a(0.8980392f, 0.8980392f, 0.8980392f);
		colorOrange = new org.andengine.d.d.a(0.9882353f, 0.68235296f,
				0.15686275f);
		colorDarkOrange = new org.andengine.d.d.a(0.92941177f, 0.67058825f,
				0.16470589f);
		colorSilver = new org.andengine.d.d.a(0.74509805f, 0.74509805f,
				0.74509805f);
		colorCyan = new org.andengine.d.d.a(0.003921569f, 1, 0.9411765f);
	}

	private void createFonts() {
		fontLarge = createFont(32, false, null);
		fontSmall = createFont(18, false, null);
		fontMedium = createFont(16, false, null);
		fontBold = createFont(20, true, null);
		fontBoldLarge = createFont(32, true, null);
	}

	/**
	 * The loader gets the gfx/spritesheets/ prefix. On a parse error the trace is printed and no
	 * map entry is made, so later lookups under that name find null.
	 */
	private void loadAssetPack(String fileName) {
		try {
			TexturePackLoader loader = new TexturePackLoader(activity.m(),
					"gfx/spritesheets/");
			TexturePack pack = loader.loadFromAsset(activity.getAssets(),
					fileName);
			pack.loadTexture();
			texturePacks.put(fileName, pack);
		} catch (TexturePackParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scales a length against a 1280 divisor: with scaleX 1920, scaleWidth(32) = 1920 × 32 / 1280
	 * = 48.
	 */
	public float scaleWidth(float width) {
		return scaleX * width / 1280;
	}

	/**
	 * Only types 3, 4 and 5 build a Reward, differing in the first, fourth and fifth constructor
	 * arguments. Any other type returns null, so callers must check the result.
	 */
	public Reward createSymbol(int type) {
		Reward symbol = null;
		switch (type) {
		case 3:
			symbol = new Reward(3, 1, -1, 2, 66, 81, 0, 0, 0, 0);
			break;
		case 4:
			symbol = new Reward(4, 1, -1, 3, 67, 81, 0, 0, 0, 0);
			break;
		case 5:
			symbol = new Reward(5, 1, -1, 5, 68, 81, 0, 0, 0, 0);
			break;
		default:
			break;
		}
		return symbol;
	}

	/**
	 * The color stays at a.B unless colors is given, and the size passes through scaleWidth, so
	 * with scaleX 1280 a size of 32 stays 32. The two branches differ only in the typeface.
	 */
	public org.andengine.opengl.a.a_2 createFont(float fontSize, boolean bold,
			org.andengine.d.d.a colors) {
		org.andengine.opengl.a.a_2 font = null;
		int color = org.andengine.d.d.a.B;
		if (colors != null) {
			color = colors.g();
		}
		if (bold) {
			font = org.andengine.opengl.a.b.a(engine.j(),
					engine.i(), 256, 256, Typeface.create(
							Typeface.DEFAULT, Typeface.BOLD),
					scaleWidth(fontSize), true, color);
		} else {
			font = org.andengine.opengl.a.b.a(engine.j(),
					engine.i(), 256, 256, Typeface.DEFAULT,
					scaleWidth(fontSize), true, color);
		}
		font.d();
		return font;
	}

	public org.andengine.opengl.c.d.d getTextureRegion(String textureKey,
			int resourceId) {
		// Precondition: textureKey must have loaded into texturePacks. An unknown or failed key
		// gives null from the map, and the next call throws NullPointerException.
		TexturePack texturePack = texturePacks.get(textureKey);
		return texturePack
				.getTexturePackTextureRegionLibrary().get(resourceId);
	}

	public org.andengine.opengl.c.d.f getTiledRegion(String textureKey,
			int resourceId, int columns, int rows, boolean topDown) {
		org.andengine.opengl.c.d.b textureRegion = getTextureRegion(textureKey,
				resourceId);
		return createTextureRegion(textureRegion, columns, rows, topDown);
	}

	/**
	 * SceneManager.runOnEngine passes its task to the same engine method.
	 */
	public void runOnUpdateThread(Runnable runnable) {
		engine.a(runnable);
	}

	/**
	 * Each call builds and loads a new texture from the decoded file. Nothing is stored in
	 * texturePacks, so only the returned region refers to it.
	 */
	public org.andengine.opengl.c.d.d loadBitmapTexture(String filePath) {
		Bitmap bm = BitmapFactory.decodeFile(filePath);
		PixelTexture pixel = new PixelTexture(bm);
		org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(
				activity.m(), pixel.c(), pixel.d());
		texture.a(pixel, 0, 0);
		texture.load();
		return org.andengine.opengl.c.d.e
				.a(texture, pixel, 0, 0);
	}

	/**
	 * Unlike loadTexturePack, this passes a missing file or parse error on to the caller. The map
	 * key drops the directory: /x/y/pack.xml is stored as pack.xml, and getTextureRegion must then
	 * be called with pack.xml.
	 */
	public void loadTexturePackFromFile(String path)
			throws FileNotFoundException, TexturePackParseException {
		TexturePackLoader loader = new TexturePackLoader(activity.m());
		TexturePack pack = loader.loadByFilePath(path);
		pack.loadTexture();
		File file = new File(path);
		texturePacks.put(file.getName(), pack);
	}

	/**
	 * Delegates to loadAssetPack; init calls it for every built-in pack.
	 */
	public void loadTexturePack(String fileName) {
		loadAssetPack(fileName);
	}

	/**
	 * Levels 0 to 5 build a new color and store it in levelColor. Any other level returns whatever
	 * levelColor already holds, or null if none was built yet.
	 */
	public org.andengine.d.d.a getLevelColor(int level) {
		switch (level) {
		case 0:
			levelColor = new org.andengine.d.d.a(1, 1f, 0.9411765f);
			break;
		case 1:
			levelColor = new org.andengine.d.d.a(0.9843137f, 0.9843137f,
					0.79607844f);
			break;
		case 2:
			levelColor = new org.andengine.d.d.a(1f, 0.9411765f, 0.49803922f);
			break;
		case 3:
			levelColor = new org.andengine.d.d.a(1f, 0.93333334f, 0.2f);
			break;
		case 4:
			levelColor = new org.andengine.d.d.a(1f, 0.73333335f, 0.2f);
			break;
		case 5:
			levelColor = new org.andengine.d.d.a(1f, 0.6f, 0.015686275f);
			break;
		default:
			break;
		}
		return levelColor;
	}

	/**
	 * Types 6 to 9 map to 10, 20, 50 and 100; any other type gives 0.
	 */
	public int getBonusAmount(int type) {
		int amount = 0;
		switch (type) {
		case 6:
			amount = 10;
			break;
		case 7:
			amount = 20;
			break;
		case 8:
			amount = 50;
			break;
		case 9:
			amount = 100;
			break;
		default:
			break;
		}
		return amount;
	}

	/**
	 * Counterpart of scaleWidth with a 720 divisor: with scaleY 1080, scaleHeight(130) = 1080 ×
	 * 130 / 720 = 195.
	 */
	public float scaleHeight(float height) {
		return scaleY * height / 720;
	}

	/**
	 * Reads the pack named by currentTexturePackName, so it depends on init having loaded that
	 * pack; an unloaded name fails as in getTextureRegion.
	 */
	public org.andengine.opengl.c.d.d getCurrentRegion(int resourceId) {
		TexturePack texturePack = texturePacks.get(currentTexturePackName);
		return texturePack
				.getTexturePackTextureRegionLibrary().get(resourceId);
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager() {
		return activity.l();
	}

	/**
	 * Toasts must be shown on the UI thread, so both toast methods post a task with runOnUiThread;
	 * this lets background threads such as SubmitTaskRunnable call showToast.
	 */
	public void showToast(final String text) {
		activity.runOnUiThread(new StringToastTask(this, text));
	}

	public void showToastResource(final int resId) {
		activity.runOnUiThread(new IntToastTask(this, resId));
	}

	public String getDeviceId() {
		String deviceId = "";
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A telephony id is returned at once unless it is empty or equal to one of the two
		// excluded strings.
		deviceId = tm.getDeviceId();
		if (!TextUtils.isEmpty(deviceId)
				&& !deviceId.equals("000000000000000")
				&& !deviceId.equals("00000000000000")) {
			return deviceId;
		}
		// No usable telephony id: use the Wi-Fi MAC address, else the Android id, else the build serial
		WifiManager wifi = (WifiManager) activity
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		if (info != null) {
			deviceId = info.getMacAddress();
		}
		// Android 6 and later report this fixed MAC (or none) to every app, so it names no device
		if (info == null || TextUtils.isEmpty(deviceId) || "02:00:00:00:00:00".equals(deviceId)) {
			deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
			// An empty Android id, or the literal android_id, moves on to the build serial.
			if (TextUtils.isEmpty(deviceId) || "android_id".equals(deviceId)) {
				// Build.SERIAL exists from API level 9, so older devices skip it and end with the
				// Emulator value.
				if (Build.VERSION.SDK_INT >= 9) {
					deviceId = Build.SERIAL;
				}
				if (TextUtils.isEmpty(deviceId)) {
					deviceId = "Emulator";
				}
			}
		}
		return deviceId;
	}

	public String getString(int id) {
		return activity.getString(id);
	}
}
