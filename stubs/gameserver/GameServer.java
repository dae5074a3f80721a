/*
 * Stand-in for the game's server (and for the pay server's key-verify and order-report URLs).
 * It is not the real server: a plain in-memory server on the JDK's HTTP server, listening on
 * 127.0.0.1, for runs and tests. Point the game at it with the system property "slot.server"
 * set to the URL start() returns (ApiClient.baseUrl and ServerSyncThread's fallback read it).
 *
 * Paths: V2/<Name> (JSON in, JSON out; ZipLog takes a zip), Store/PaySuccess (page),
 * Level/<id>.zip (theme), Icon/<name>.png, App/<id> (free-app page), Apk/update.apk (the announced
 * update; a zip, not a real apk), Pay/Verify (licence check) and Pay/Trade (order report), which
 * always refuse. Every answer is HTTP 200 with a "Status" inside,
 * as the callers read it; a request lacking what the endpoint needs gets a failing Status.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every request goes through one handler, which holds a lock on the class and routes by path
 * prefix. V2 calls are read as JSON and answered by api, which handles the device-level calls
 * first and then needs a UserID that names a known player. All state lives in static collections.
 * stop() clears the players, devices, uploads, push ids, clicks and pay requests, but leaves the
 * queued actions, the announced update and the message counter as they are. start must run before
 * the theme, ad and update builders, since they put base into their answers.
 */
public class GameServer {

	private static HttpServer server;
	private static String base;

	static final long HOUR = 3600000L;
	static final int GOLD_PER_GEM = 10000, HOURLY_GOLD = 1000, GIFT_GOLD = 1000, FIRST_TRADE_GOLD = 50000;
	static final int[] PROP_PRICE = { 2, 3, 5 };
	static final String[] DAY_TYPES = { "gold", "gold", "x2", "gold", "diamond", "x3", "x5" };
	static final int[] DAY_AMOUNTS = { 1000, 2000, 1, 5000, 2, 1, 1 };
	// product code -> { gold, gems, x2, x3, x5 } credited on UserBuy, as the client credits it
	static final Map<String, int[]> PRODUCTS = new LinkedHashMap<String, int[]>();
	// the Store's six coin packs (the shop page shows six rows): code, price, gold, bonus percent ("Free"), badge ("Type")
	static final Object[][] PACKS = { { "google_coin_1", 0.99, 20000, 0, "" }, { "google_coin_2", 1.99, 45000, 10, "" },
			{ "google_coin_3", 4.99, 120000, 20, "" }, { "google_coin_4", 9.99, 250000, 30, "mp" },
			{ "google_coin_5", 19.99, 550000, 40, "" }, { "google_coin_6", 49.99, 1500000, 50, "bv" } };
	static final Map<String, Integer> UNLOCK_COST = new HashMap<String, Integer>();
	static final Map<Integer, Integer> TASK_GOLD = new HashMap<Integer, Integer>();
	static final String[] THEMES = { "101", "102" };
	static {
		for (Object[] pack : PACKS)
			PRODUCTS.put((String) pack[0], new int[] { (Integer) pack[2] * (100 + (Integer) pack[3]) / 100, 0, 0, 0, 0 });
		PRODUCTS.put("google_coin_newuserbonus", new int[] { 1500000, 5, 5, 5, 5 });
		PRODUCTS.put("google_coin_seckill", new int[] { 200000, 1, 1, 1, 1 });
		UNLOCK_COST.put("assets_2", 9);
		UNLOCK_COST.put("assets_3", 19);
		UNLOCK_COST.put("101", 0);
		UNLOCK_COST.put("102", 20);
		TASK_GOLD.put(1, 1000);
		TASK_GOLD.put(2, 2000);
		TASK_GOLD.put(3, 3000);
		TASK_GOLD.put(4, 5000);
	}
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

	static class Player {
		String id, account, name;
		long coins = 10000, gems = 5, exp, x2, x3, x5, lastGold;
		int days, lastDay = -1, claimDay = -1, bought, firstTrade, bigWin, bigWinDay = -1, received;
		Set<String> friends = new HashSet<String>(), invited = new HashSet<String>(), unlocked = new HashSet<String>(),
				promos = new HashSet<String>(), apps = new HashSet<String>(), gifted = new HashSet<String>(),
				codes = new HashSet<String>(), orders = new HashSet<String>();
		List<JSONObject> msgs = new ArrayList<JSONObject>();
	}

	static final Map<String, Player> players = new LinkedHashMap<String, Player>();
	static final Set<String> devices = new HashSet<String>(), uploaded = new HashSet<String>();
	static final Map<String, String> pushIds = new HashMap<String, String>();
	static final Map<String, Integer> clicks = new HashMap<String, Integer>();
	static long serverTime;
	static int msgSeq;

	// test hooks: gold and messages the next Contact hands out as actions; the newer version it announces
	static JSONArray actions = new JSONArray();
	static JSONObject update;
	// the pay server's requests, each its path and body, as a test reads them; all are refused
	public static final List<String> payRequests = new ArrayList<String>();

	public static synchronized void addAction(int gold, String title, String text) throws Exception {
		actions.put(new JSONObject().put("GoldNum", gold).put("Title", title).put("Msg", text));
	}

	public static synchronized void announceUpdate(int version, boolean force) throws Exception {
		update = new JSONObject().put("Version", version).put("Force", force ? 1 : 0).put("Url", base + "Apk/update.apk");
	}

	/** Starts on 127.0.0.1 at the given port (0 picks one) and returns the base URL, ending with "/". */
	public static synchronized String start(int port) throws java.io.IOException {
		// A second start returns the running server's URL and ignores the port it is given.
		if (server != null)
			return base;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", GameServer::handle);
		server.start();
		serverTime = System.currentTimeMillis();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		return base;
	}

	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
		players.clear();
		devices.clear();
		uploaded.clear();
		pushIds.clear();
		clicks.clear();
		payRequests.clear();
	}

	private static void handle(HttpExchange x) throws java.io.IOException {
		String path = x.getRequestURI().getPath();
		byte[] in = x.getRequestBody().readAllBytes();
		byte[] out;
		String type = "application/json; charset=utf-8";
		int http = 200;
		synchronized (GameServer.class) {
			try {
				if (path.startsWith("/V2/")) {
					out = api(path.substring(4), in).toString().getBytes("UTF-8");
				} else if (path.startsWith("/Level/") && path.endsWith(".zip")) {
					out = themeZip(path.substring(7, path.length() - 4));
					type = "application/zip";
				} else if (path.equals("/Apk/update.apk")) {
					out = themeZip("101");
					type = "application/vnd.android.package-archive";
				} else if (path.startsWith("/Icon/") && path.endsWith(".png")) {
					out = PNG;
					type = "image/png";
				} else if (path.equals("/Store/PaySuccess") || path.startsWith("/App/")) {
					out = "<html><body></body></html>".getBytes("UTF-8");
					type = "text/html; charset=utf-8";
				} else if (path.equals("/Pay/Verify") || path.equals("/Pay/Trade")) {
					payRequests.add(path + " " + new String(in, "UTF-8"));
					out = "{\"Status\":\"403\"}".getBytes("UTF-8");
				} else {
					out = new byte[0];
					http = 404;
				}
			} catch (Exception e) {
				out = fail(500).toString().getBytes("UTF-8");
			}
		}
		x.getResponseHeaders().set("Content-Type", type);
		// A length of -1 tells the JDK server that no body follows, so the 404 answer goes out
		// empty.
		x.sendResponseHeaders(http, out.length == 0 ? -1 : out.length);
		x.getResponseBody().write(out);
		x.close();
	}

	static JSONObject ok() throws Exception {
		return new JSONObject().put("Status", 200);
	}

	static JSONObject fail(int status) {
		try {
			return new JSONObject().put("Status", status);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static int today() {
		// Counts whole UTC days since the epoch, so every daily limit below resets at midnight
		// UTC.
		return (int) (System.currentTimeMillis() / (24 * HOUR));
	}

	static Player byAccount(String account) {
		for (Player p : players.values())
			if (p.account.equals(account))
				return p;
		return null;
	}

	/** Friends come as a JSON array, or as the text of one (the client sends "[]" or a list's text). */
	static Set<String> ids(Object v) throws Exception {
		Set<String> s = new HashSet<String>();
		String t = v instanceof JSONArray ? ((JSONArray) v).join(",") : String.valueOf(v == null ? "" : v);
		// Brackets, quotes and spaces are stripped before splitting: the text ["7", "9"] gives {7,
		// 9}, and null or "[]" gives an empty set.
		for (String id : t.replaceAll("[\\[\\]\" ]", "").split(","))
			if (id.length() > 0)
				s.add(id);
		return s;
	}

	static JSONObject message(String type, Player from, String text, int gold) throws Exception {
		return new JSONObject().put("ID", ++msgSeq).put("Type", type).put("FUser", from == null ? "" : from.name)
				.put("From", from == null ? 0 : Integer.parseInt(from.id)).put("Msg", text)
				.put("Dt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()))
				.put("Gold", gold).put("Diamond", 0).put("X2", 0).put("X3", 0).put("X5", 0).put("Status", 0);
	}

	static void give(Player p, String type, long n) {
		if (type.equals("gold"))
			p.coins += n;
		else if (type.equals("diamond"))
			p.gems += n;
		else if (type.equals("x2"))
			p.x2 += n;
		else if (type.equals("x3"))
			p.x3 += n;
		else if (type.equals("x5"))
			p.x5 += n;
	}

	/**
	 * Returns the largest threshold reached: 12 invites give 10, and 0 invites give 0.
	 */
	static int tier(int invites) {
		int[] tiers = { 50, 20, 15, 10, 5, 1 };
		for (int t : tiers)
			if (invites >= t)
				return t;
		return 0;
	}

	static JSONObject theme(String id, int unlockLevel) throws Exception {
		return new JSONObject().put("ID", id).put("Down", base + "Level/" + id + ".zip")
				.put("Icon", base + "Icon/level_" + id + ".png").put("Unlock", unlockLevel).put("Version", 1)
				.put("Name", "Theme " + id).put("Diamond", UNLOCK_COST.get(id)).put("MinGold", 0)
				.put("MaxGold", 1999999999).put("MinOdds", 1).put("MaxOdds", 2000).put("Odds", "5,25,15,3,1")
				.put("First", "18,52,105,183,286,417,578,771,1000").put("Win3Coin", "25,25,22,22,20,20,18,18,15")
				.put("Win4Coin", "50,50,40,40,40,40,25,25,25").put("Win5Coin", "150,150,150,150,150,150,100,100,100");
	}

	static JSONObject ad(int id, String name) throws Exception {
		return new JSONObject().put("ID", id).put("AppCnName", name).put("AppEnName", name)
				.put("Image", base + "Icon/ad" + id + ".png").put("WebUrl", base + "App/" + id)
				.put("AppUrl", base + "App/" + id).put("Package", "com.example.freegame" + id).put("LevelID", "");
	}

	static JSONObject mission(int id, String title, int param, int rewardId, int type) throws Exception {
		return new JSONObject().put("ID", id).put("Title", title).put("Content", title).put("Param", param)
				.put("Reward", reward(rewardId, type));
	}

	static JSONObject reward(int rewardId, int type) throws Exception {
		return new JSONObject().put("ID", rewardId).put("Type", type).put("GoldNum", TASK_GOLD.get(rewardId))
				.put("Experience", 100).put("PropsNum", 0);
	}

	/** The zip the download code unpacks flat into levelTheme/<id>/: two texture-pack XMLs, their texture, the music. */
	static byte[] themeZip(String id) throws Exception {
		if (!UNLOCK_COST.containsKey(id) || id.startsWith("assets_"))
			throw new IllegalArgumentException(id);
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<texture file=\"level_" + id
				+ ".png\" width=\"1\" height=\"1\" minfilter=\"nearest\" magfilter=\"nearest\" wrapt=\"clamp\""
				+ " wraps=\"clamp\" pixelformat=\"RGBA_8888\" premultiplyalpha=\"false\" type=\"png\">\n");
		for (int i = 0; i < 20; i++)
			xml.append("<textureregion id=\"" + i + "\" src=\"r" + i + ".png\" x=\"0\" y=\"0\" width=\"1\" height=\"1\""
					+ " rotated=\"false\" trimmed=\"false\" srcx=\"0\" srcy=\"0\" srcwidth=\"1\" srcheight=\"1\"/>\n");
		xml.append("</texture>\n");
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ZipOutputStream z = new ZipOutputStream(b);
		String[] names = { "level_bg_" + id + ".xml", "level_res_" + id + ".xml", "level_" + id + ".png", "level_music_" + id + ".ogg" };
		byte[][] data = { xml.toString().getBytes("UTF-8"), xml.toString().getBytes("UTF-8"), PNG, new byte[0] };
		for (int i = 0; i < names.length; i++) {
			z.putNextEntry(new ZipEntry(names[i]));
			z.write(data[i]);
			z.closeEntry();
		}
		z.close();
		return b.toByteArray();
	}

	static JSONObject api(String name, byte[] in) throws Exception {
		if (name.equals("ZipLog")) {
			// data.zip holding data.txt, whose first line is the device id
			ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(in));
			for (ZipEntry e; (e = z.getNextEntry()) != null;)
				if (e.getName().equals("data.txt")) {
					String device = new BufferedReader(new InputStreamReader(z, "UTF-8")).readLine();
					if (device == null || device.length() == 0)
						break;
					uploaded.add(device);
					return ok();
				}
			return fail(400);
		}
		JSONObject q = new JSONObject(new String(in, "UTF-8"));
		String mcode = q.optString("MCode");
		switch (name) {
		case "Login": {
			String account = q.optString("Account");
			if (account.length() == 0)
				return fail(400);
			Player p = byAccount(account);
			if (p == null) {
				p = new Player();
				p.id = String.valueOf(1000 + players.size());
				p.account = account;
				p.msgs.add(message("sys", null, "Welcome", 1000));
				players.put(p.id, p);
			}
			p.name = q.optString("UserName");
			p.friends.addAll(ids(q.opt("Friends")));
			int d = today();
			if (p.lastDay != d) {
				// A login on the day after the last one extends the streak, up to 7 days. A gap,
				// or the day after a 7th day, starts again at 1.
				p.days = p.lastDay == d - 1 && p.days < 7 ? p.days + 1 : 1;
				p.lastDay = d;
			}
			return ok().put("UserID", p.id);
		}
		case "Contact": {
			if (mcode.length() == 0)
				return fail(400);
			JSONArray msg = new JSONArray();
			boolean first = devices.add(mcode);
			JSONArray actions = GameServer.actions;
			// Queued actions are handed out once: the next Contact swaps in an empty array, so the
			// following one gets none.
			GameServer.actions = new JSONArray();
			if (first)
				msg.put(new JSONObject().put("Title", "Welcome").put("Text", "Welcome").put("Link", ""));
			// a mission's ID is its kind (4 bet, 3 win, 2 winning lines); reward Type 0 is coins
			JSONArray missions = new JSONArray().put(mission(4, "Bet 25 coins", 25, 1, 0))
					.put(mission(3, "Win 5000 coins", 5000, 2, 0)).put(mission(2, "Win on 5 lines", 5, 3, 0));
			// The Vtype letter comes from the MCode's hash mod 3, so the same MCode always gets
			// the same letter.
			return ok().put("ServerTime", serverTime).put("DailyMission", missions).put("ExtraReward", reward(4, 0))
					.put("Country", "US").put("Vtype", "YBR".substring(Math.abs(mcode.hashCode()) % 3).substring(0, 1))
					.put("NewVtype", first ? 1 : 0).put("Msg", msg)
					.put("Action", actions).put("Update", update).put("GetData", uploaded.contains(mcode) ? 0 : 1);
		}
		case "LevelClick": {
			if (mcode.length() == 0)
				return fail(400);
			JSONArray data = q.optJSONArray("Data");
			for (int i = 0; data != null && i < data.length(); i++) {
				String level = data.getJSONObject(i).optString("LevelId");
				Integer n = clicks.get(level);
				clicks.put(level, (n == null ? 0 : n) + data.getJSONObject(i).optInt("Clicked"));
			}
			return ok();
		}
		case "PushReg":
			if (mcode.length() == 0 || q.optString("ClientID").length() == 0)
				return fail(400);
			pushIds.put(mcode, q.optString("ClientID"));
			return ok();
		case "ExchangeInfo":
			return ok().put("Gold2Diamond", GOLD_PER_GEM).put("Diamond2X2", PROP_PRICE[0])
					.put("Diamond2X3", PROP_PRICE[1]).put("Diamond2X5", PROP_PRICE[2]);
		case "Store": {
			JSONArray data = new JSONArray();
			for (Object[] pack : PACKS)
				data.put(new JSONObject().put("ID", pack[0]).put("Price", pack[1]).put("Gold", pack[2]).put("Free", pack[3])
						.put("Type", pack[4]));
			return ok().put("Data", data);
		}
		}
		Player p = players.get(q.optString("UserID"));
		if (p == null)
			return fail(401);
		switch (name) {
		case "GuestToFacebook": {
			String fb = q.optString("Fb");
			Player other = byAccount(fb);
			// Linking fails if the account already belongs to another player who has gained
			// experience.
			if (fb.length() == 0 || (other != null && other != p && other.exp > 0))
				return fail(400);
			// the game logs the Facebook account in just before it links it: the unplayed player that Login made gives way
			if (other != null && other != p)
				players.remove(other.id);
			p.account = fb;
			p.name = q.optString("UserName");
			p.friends.addAll(ids(q.opt("Friends")));
			return ok().put("UserID", p.id);
		}
		case "MyInfo": {
			return ok().put("Name", p.name).put("Currency", p.coins).put("Experience", p.exp).put("Diamond", p.gems)
					.put("PropsX2", p.x2).put("PropsX3", p.x3).put("PropsX5", p.x5).put("Days", p.days)
					.put("Today", p.claimDay == today() ? 1 : 0).put("Bought", p.bought).put("FirstTrade", p.firstTrade)
					.put("RewardType", new JSONArray(java.util.Arrays.asList(DAY_TYPES)))
					.put("Reward", new JSONArray(DAY_AMOUNTS)).put("ServerNow", System.currentTimeMillis())
					.put("LastTime", p.lastGold);
		}
		case "GetLevelList":
			return ok().put("LevelList", new JSONArray().put(theme(THEMES[0], 0)).put(theme(THEMES[1], 30)))
					.put("Unlock", new JSONArray(p.unlocked));
		case "GameList":
			return ok().put("LevelAD", new JSONArray().put(ad(1, "Free Game"))).put("BannerAD",
					new JSONArray().put(ad(2, "Banner Game")));
		case "OneGame": {
			long bet = q.optLong("B"), win = q.optLong("A");
			if (bet < 0 || win < 0 || bet > p.coins)
				return fail(601);
			p.coins += win - bet;
			p.exp += bet + q.optLong("E");
			int rate = q.optInt("D");
			if (rate == 2 && p.x2 > 0)
				p.x2--;
			else if (rate == 3 && p.x3 > 0)
				p.x3--;
			else if (rate == 5 && p.x5 > 0)
				p.x5--;
			return ok();
		}
		case "WinGames": {
			String type = q.optString("Type");
			// "task" sends the mission's gold as G, as the other types send their win
			if (type.equals("Bigwin")) {
				if (p.bigWinDay != today()) {
					p.bigWinDay = today();
					p.bigWin = 0;
				}
				if (p.bigWin >= 3)
					return fail(600);
				p.bigWin++;
				p.x2 += q.optInt("X2");
				p.x3 += q.optInt("X3");
				p.x5 += q.optInt("X5");
			} else {
				// the card game sends a lost stake as a negative G: no more than the player holds
				if (q.optLong("G") < -p.coins)
					return fail(400);
				p.coins += q.optLong("G");
			}
			return ok();
		}
		case "UpgradeLevel":
			if (q.optLong("Upgrade") < 0)
				return fail(400);
			p.coins += q.optLong("Upgrade");
			return ok();
		case "PlayMiniGame": {
			long n = q.optLong("Diamond");
			if (n <= 0 || n > p.gems)
				return fail(601);
			p.gems -= n;
			return ok();
		}
		case "GetIntervalGold": {
			long now = System.currentTimeMillis();
			if (now - p.lastGold < HOUR)
				return fail(600);
			p.lastGold = now;
			p.coins += HOURLY_GOLD;
			return ok().put("Currency", HOURLY_GOLD);
		}
		case "TodayLogin":
			if (p.claimDay == today() || p.days < 1)
				return fail(600);
			p.claimDay = today();
			// Pays out the reward for the current streak day: on day 3 that is DAY_TYPES[2] "x2",
			// amount 1, which is one x2 prop.
			give(p, DAY_TYPES[p.days - 1], DAY_AMOUNTS[p.days - 1]);
			return ok();
		case "PromoCode": {
			String code = q.optString("PromoCode");
			if (!code.equals("SLOT66"))
				return fail(404);
			if (!p.promos.add(code))
				return fail(600);
			p.coins += 10000;
			p.gems += 5;
			p.x2++;
			p.x3++;
			p.x5++;
			return ok().put("Gold", 10000).put("Diamond", 5).put("X2", 1).put("X3", 1).put("X5", 1);
		}
		case "GetFirstTrade":
			if (p.bought == 0 || p.firstTrade != 0)
				return fail(600);
			p.firstTrade = 1;
			p.coins += FIRST_TRADE_GOLD;
			return ok().put("Gold", FIRST_TRADE_GOLD);
		case "InviteFriends": {
			Set<String> friends = ids(q.optString("Friends"));
			if (friends.isEmpty())
				return fail(400);
			p.invited.addAll(friends);
			return ok();
		}
		case "GetInvitedInfo":
			return ok().put("Invited", p.invited.size()).put("Received", p.received);
		case "GetInvitedGift": {
			int t = tier(p.invited.size());
			// received holds the highest tier already paid. With 6 invites, tier 5 pays 5000.
			// Asking again fails until invites reach 10, and then the full 10000 is paid.
			if (t == 0 || t <= p.received)
				return fail(600);
			p.received = t;
			p.coins += t * 1000;
			return ok().put("Currency", t * 1000);
		}
		case "Gifts": {
			Player to = byAccount(q.optString("To"));
			if (to == null || to == p)
				return fail(404);
			// Allows one gift per recipient per day, keyed as account@day. Ranking reads the same
			// key for its Gift flag.
			if (!p.gifted.add(to.account + "@" + today()))
				return fail(600);
			to.msgs.add(message("user", p, p.name + " sent you a gift", GIFT_GOLD));
			return ok();
		}
		case "GetGifts": {
			boolean user = q.optInt("Type") == 0;
			int gold = 0;
			for (JSONObject m : p.msgs)
				if (m.getString("Type").equals("user") == user && m.getInt("Status") == 0) {
					gold += m.getInt("Gold");
					m.put("Status", 1);
				}
			p.coins += gold;
			return ok().put("Gold", gold);
		}
		case "MyMessages": {
			// the messages not yet collected: the inbox shows the first User/Sys of them
			int user = 0, sys = 0;
			JSONArray data = new JSONArray();
			for (JSONObject m : p.msgs)
				if (m.getInt("Status") == 0) {
					data.put(m);
					if (m.getString("Type").equals("user"))
						user++;
					else
						sys++;
				}
			return ok().put("User", user).put("Sys", sys).put("MsgData", data);
		}
		case "Ranking": {
			List<Player> all = new ArrayList<Player>(players.values()), mine = new ArrayList<Player>();
			all.sort((a, b) -> Long.compare(b.coins, a.coins));
			JSONArray global = new JSONArray(), friends = new JSONArray();
			for (Player o : all) {
				if (global.length() < 50)
					global.put(new JSONObject().put("ID", o.account).put("Name", o.name).put("Currency", o.coins)
							.put("Experience", o.exp));
				if (o == p || p.friends.contains(o.account)) {
					mine.add(o);
					friends.put(new JSONObject().put("ID", o.account).put("Name", o.name).put("Currency", o.coins)
							.put("Experience", o.exp).put("Gift", p.gifted.contains(o.account + "@" + today()) ? 1 : 0));
				}
			}
			return ok().put("Global", global).put("Friends", friends)
					.put("Ranking", new JSONObject().put("All", all.indexOf(p) + 1).put("Friends", mine.indexOf(p) + 1));
		}
		case "Gold2Diamond": {
			// Each gem costs GOLD_PER_GEM coins, so 3 gems cost 30000.
			long n = q.optLong("Diamond"), cost = n * GOLD_PER_GEM;
			if (n <= 0)
				return fail(400);
			if (cost > p.coins)
				return fail(601);
			p.coins -= cost;
			p.gems += n;
			return ok().put("Gold", cost);
		}
		case "Diamond2Props": {
			long x2 = q.optLong("X2"), x3 = q.optLong("X3"), x5 = q.optLong("X5");
			// Prices in gems are 2, 3 and 5 per prop: X2=1 and X5=2 cost 2 + 10 = 12.
			long cost = x2 * PROP_PRICE[0] + x3 * PROP_PRICE[1] + x5 * PROP_PRICE[2];
			if (x2 < 0 || x3 < 0 || x5 < 0 || cost == 0)
				return fail(400);
			if (cost > p.gems)
				return fail(601);
			p.gems -= cost;
			p.x2 += x2;
			p.x3 += x3;
			p.x5 += x5;
			return ok().put("Diamond", cost);
		}
		case "UnlockLevel": {
			String level = q.optString("LevelID");
			Integer cost = UNLOCK_COST.get(level);
			if (cost == null)
				return fail(404);
			if (p.unlocked.contains(level))
				return fail(600);
			if (cost > p.gems)
				return fail(601);
			p.gems -= cost;
			p.unlocked.add(level);
			return ok().put("Diamond", cost);
		}
		case "QueryBSN": {
			String type = q.optString("Type");
			if (type.equals("Bigwin"))
				return ok().put("BigWin", p.bigWinDay == today() ? p.bigWin : 0);
			if (type.equals("Newuser"))
				return ok().put("NewUser", p.bought == 0 ? 0 : 1);
			if (type.equals("Seckill"))
				return ok().put("Seckill", p.codes.contains("google_coin_seckill") ? 1 : 0);
			return fail(400);
		}
		case "UserBuy": {
			JSONArray orders = q.optJSONArray("Orders");
			for (int i = 0; orders != null && i < orders.length(); i++) {
				JSONObject o = orders.getJSONObject(i);
				// Only orders with Status 1 are credited, and each ServerNo is credited once, so
				// resending an order list does not pay twice.
				if (o.optInt("Status") != 1 || !p.orders.add(o.optString("ServerNo")))
					continue;
				p.bought++;
				p.codes.add(o.optString("ProductCode"));
				int[] product = PRODUCTS.get(o.optString("ProductCode"));
				if (product != null) {
					p.coins += product[0];
					p.gems += product[1];
					p.x2 += product[2];
					p.x3 += product[3];
					p.x5 += product[4];
				}
			}
			return ok();
		}
		case "GameAppsCI": {
			JSONArray data = q.optJSONArray("Data");
			int gold = 0, gems = 0;
			for (int i = 0; data != null && i < data.length(); i++) {
				JSONObject o = data.getJSONObject(i);
				if (o.optInt("Install") == 1 && p.apps.add(o.optString("AppId"))) {
					gold += 5000;
					gems += 1;
				}
			}
			p.coins += gold;
			p.gems += gems;
			return ok().put("Gold", gold).put("Diamond", gems).put("X2", 0).put("X3", 0).put("X5", 0);
		}
		}
		return fail(404);
	}
}
