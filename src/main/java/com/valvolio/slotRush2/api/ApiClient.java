/*
 * Builds JSON request bodies for the game server's V2 endpoints and sends them as HTTP POSTs,
 * returning the parsed JSON reply or null. Each endpoint method reads the user id from the shared
 * PlayerData session and the device id from the shared ResourceManager, fills a body, and calls
 * postJson, which hands the request to execute. execute creates a fresh HttpClient for every call,
 * sends the request and reads the reply as UTF-8 text through readStream. zipLog packs the local
 * date and round logs into a zip, uploads it with postFile and clears both stores on success. The
 * static app and session fields are set when the class loads.
 */
package com.valvolio.slotRush2.api;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.database.DateLogDao;
import com.valvolio.slotRush2.database.RoundLogStore;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.LevelClickRecord;
import com.valvolio.slotRush2.model.PurchaseRecord;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

	/**
	 * Holds the resolved channel once channel() has found one. The empty string means it has not
	 * been resolved yet, so channel() looks it up again.
	 */
	private static String channelCache = "";

	/**
	 * Read from the slot.server system property when the class loads; the built-in address is used
	 * when that property is not set. Every derived URL below is concatenated once at class load,
	 * so changing baseUrl later does not update apiUrl or the Store URLs.
	 */
	public static String baseUrl = System.getProperty("slot.server", "http://v2.server.example/");

	public static String apiUrl = baseUrl + "V2/";

	public static final String storeDetailUrl = baseUrl + "Store/Detail";

	public static final String levelDetailUrl = baseUrl + "Store/LevelDetail";

	/**
	 * 支付成功页面
	 */
	public static final String paySuccessUrl = baseUrl + "Store/PaySuccess";

	/**
	 * Both singletons are fetched during class initialisation, so ResourceManager must already
	 * hold a usable activity before any ApiClient member is first used, because session is built
	 * from app.activity.
	 */
	private static ResourceManager app = ResourceManager.getInstance();

	private static PlayerData session = PlayerData.getInstance(app.activity);

	/**
	 * Keeps line structure by putting "\n" after every line read, including the last.
	 */
	private static String readStream(InputStream is, String charset)
			throws IOException {
		return readStream(is, charset, "\n");
	}

	/**
	 * Reads the whole stream line by line and returns the text with newLine after each line, so
	 * "a\r\nb" with newLine "\n" becomes "a\nb\n", and newLine "" joins the lines into one string.
	 * A null stream gives "" and nothing is read.
	 */
	private static String readStream(InputStream is, String charset,
			String newLine) throws IOException {
		String result = "";
		if (is != null) {
			StringBuilder SB = new StringBuilder();
			String line;
			InputStreamReader isr = null;
			BufferedReader read = null;
			try {
				isr = new InputStreamReader(is, charset);
			} catch (UnsupportedEncodingException e) {
				// An unknown charset name falls back to UTF-8 instead of failing the read.
				isr = new InputStreamReader(is, "UTF-8");
			}
			try {
				read = new BufferedReader(isr);
				while ((line = read.readLine()) != null) {
					SB.append(line).append(newLine);
				}
			} finally {
				try {
					// The stream and both readers are closed in the finally block so the response
					// connection is released even when readLine throws; close errors are ignored.
					is.close();
					read.close();
					isr.close();
				} catch (IOException e) {
				}
			}
			result = SB.toString();
		}
		return result;
	}

	/**
	 * Shared send path for postJson and postFile. It picks a client by pIsSSL, adds the optional
	 * headers, attaches the entity and returns the response body as text. It returns null when no
	 * client could be built, when pValidityStatus is true and the status is not 200, or when any
	 * exception occurs; the exception is only printed.
	 */
	public static String execute(HttpUriRequest pRequest, Header[] pHeads,
			HttpEntity pEntity, boolean pIsSSL, boolean pValidityStatus) {
		HttpClient client = null;
		if (pIsSSL) {
			client = sslHttpClient();
		} else {
			client = plainHttpClient();
		}
		if (client == null) {
			return null;
		}

		if (pHeads != null && pHeads.length > 0) {
			for (Header head : pHeads) {
				pRequest.addHeader(head);
			}
		}

		// Only entity-enclosing requests such as POST can carry a body, so for other request types
		// pEntity is ignored.
		if (pRequest instanceof HttpEntityEnclosingRequestBase) {
			if (pEntity != null) {
				((HttpEntityEnclosingRequestBase) pRequest).setEntity(pEntity);
			}
		}

		try {
			HttpResponse response = client.execute(pRequest);
			// With pValidityStatus set, any status other than 200, including other 2xx codes, is
			// treated as a failure and the body is not read.
			if (pValidityStatus
					&& response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return null;
			}
			// The reply is always decoded as UTF-8 and each line gets a trailing "\n"; the JSON
			// parser in the callers ignores that whitespace.
			return readStream(response.getEntity().getContent(), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static JSONObject gameList() throws JSONException {

		String url = apiUrl + "GameList";

		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("UserID", userId);

		return postJson(url, null, body, false);
	}

	/**
	 * Requests sent for the device carry the device id twice: Code holds it after
	 * TripleDesCipher.encrypt and MCode holds it as is, next to UserID and the amount asked for.
	 */
	public static JSONObject gold2Diamond(int diamond) throws JSONException {

		String url = apiUrl + "Gold2Diamond";

		String code = ResourceManager.getInstance().getDeviceId();
		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("Code", TripleDesCipher.encrypt(code));
		body.put("MCode", code);
		body.put("UserID", userId);
		body.put("Diamond", diamond);

		return postJson(url, null, body, false);
	}

	public static JSONObject diamond2Props(int x2, int x3, int x5)
			throws JSONException {

		String url = apiUrl + "Diamond2Props";

		String code = ResourceManager.getInstance().getDeviceId();
		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("Code", TripleDesCipher.encrypt(code));
		body.put("MCode", code);
		body.put("UserID", userId);
		body.put("X2", x2);
		body.put("X3", x3);
		body.put("X5", x5);

		return postJson(url, null, body, false);
	}

	/**
	 * Reports one spin: B is the bet, D the rate and A the score.
	 */
	public static JSONObject oneGame(int bet, int rate, long score, long bonus)
			throws JSONException {

		String url = apiUrl + "OneGame";

		JSONObject body = new JSONObject();
		body.put("UserID", session.getUserId());
		body.put("B", bet);
		body.put("D", rate);
		body.put("A", score);
		// The bonus is only reported for a free spin with a zero bet: bet 0 and bonus 500 send
		// E=500, while bet 10 and bonus 500 send E=0.
		body.put("E", bet == 0 ? bonus : 0);

		return postJson(url, null, body, false);
	}

	public static JSONObject playMiniGame(long diamond) throws JSONException {

		String url = apiUrl + "PlayMiniGame";

		JSONObject body = new JSONObject();
		body.put("UserID", session.getUserId());
		body.put("Diamond", diamond);

		return postJson(url, null, body, false);
	}

	public static JSONObject myInfo(String type)
			throws NameNotFoundException, JSONException {

		String url = apiUrl + "MyInfo";

		String userId = session.getUserId();
		int appVersion = versionCode();
		String lang = Locale.getDefault().getLanguage();

		JSONObject body = new JSONObject();
		body.put("UserID", userId);
		body.put("Version", appVersion);
		body.put("Lang", lang);
		body.put("Type", type);

		return postJson(url, null, body, false);
	}

	/**
	 * G carries the total win, D the bonus, and X2, X3 and X5 the three prop counts.
	 */
	public static JSONObject winGames(String pType, long pAllTotalWin,
			long pBonus, long pScatter, int pX2, int pX3, int pX5)
			throws JSONException {

		String url = apiUrl + "WinGames";

		JSONObject body = new JSONObject();
		body.put("UserID", session.getUserId());
		body.put("Type", pType);
		body.put("G", pAllTotalWin);
		body.put("D", pBonus);
		body.put("X2", pX2);
		body.put("X3", pX3);
		body.put("X5", pX5);

		return postJson(url, null, body, false);
	}

	public static JSONObject inviteFriends(String type, String friends)
			throws JSONException {

		String url = apiUrl + "InviteFriends";

		JSONObject body = new JSONObject();
		body.put("UserID", session.getUserId());
		body.put("Type", type);
		body.put("Friends", friends);

		return postJson(url, null, body, false);
	}

	/**
	 * Login has no UserID yet, so the device codes identify the caller along with the account
	 * type, SNS id and name.
	 */
	public static JSONObject login(String type, String snsId, String name,
			ArrayList<String> friends) throws JSONException {

		String url = apiUrl + "Login";

		String code = ResourceManager.getInstance().getDeviceId();
		JSONObject body = new JSONObject();
		body.put("Code", TripleDesCipher.encrypt(code));
		body.put("MCode", code);
		body.put("Type", type);
		body.put("Account", snsId);
		body.put("UserName", name);
		// A null friend list is sent as the string "[]" so the Friends key is always present.
		if(null == friends){
        	body.put("Friends", "[]");
        }else{
        	 body.put("Friends", friends);
        }

		return postJson(url, null, body, false);
	}

	public static JSONObject guestToFacebook(String fbId,
			ArrayList<String> friends, String name) throws JSONException {

		String url = apiUrl + "GuestToFacebook";

		JSONObject body = new JSONObject();
		body.put("UserID", session.getUserId());
		body.put("Fb", fbId);
		body.put("Friends", friends);
		body.put("UserName", name);

		return postJson(url, null, body, false);
	}

	/**
	 * Uploads pFile as the POST body and parses the reply as JSON. It returns null when execute
	 * fails, the reply is empty, or the text is not a JSON object, so callers must check for null.
	 */
	public static JSONObject postFile(String pUrlPath, Header[] pHeads,
			File pFile, boolean pIsSSL) {
		HttpPost post = new HttpPost(pUrlPath);
		post.addHeader(new BasicHeader("Content-Type",
				"application/octet-stream"));
		try {
			HttpEntity entity = new FileEntity(pFile,
					"application/x-zip-compressed");
			String result = execute(post, pHeads, entity, pIsSSL, true);
			if (!TextUtils.isEmpty(result)) {
				try {
					return new JSONObject(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Serialises pJson as a UTF-8 string body with a JSON content type and parses the reply as a
	 * JSON object. Empty replies, non-200 statuses, unparsable text and send errors all end in
	 * null, so callers must treat null as failure.
	 */
	public static JSONObject postJson(String pUrlPath, Header[] pHeads,
			JSONObject pJson, boolean pIsSSL) {
		HttpPost post = new HttpPost(pUrlPath);
		post.addHeader(new BasicHeader("Content-Type", "application/json"));
		try {
			HttpEntity entity = new StringEntity(pJson.toString(), "utf-8");
			String result = execute(post, pHeads, entity, pIsSSL, true);
			if (!TextUtils.isEmpty(result)) {
				try {
					return new JSONObject(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (UnsupportedEncodingException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reports one or more purchases in a single call; each PurchaseRecord becomes one entry in the
	 * Orders array, in list order.
	 */
	public static JSONObject userBuy(ArrayList<PurchaseRecord> records)
			throws JSONException {
		String url = apiUrl + "UserBuy";

		String code = app.getDeviceId();
		String channel = channel();
		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("Code", TripleDesCipher.encrypt(code));
		body.put("MCode", code);
		body.put("UserID", userId);

		JSONArray orders = new JSONArray();
		for (PurchaseRecord p : records) {
			JSONObject o = new JSONObject();
			o.put("ServerNo", p.getOrderId());
			o.put("ServerInfo", p.getServerInfo());
			o.put("PayType", p.getPayType());
			o.put("ProductCode", p.getProductCode());
			o.put("PayTime", p.getPayTime());
			// Success is sent as the number 1 and failure as 0.
			o.put("Status", p.isSuccess() ? 1 : 0);
			orders.put(o);
		}
		// putOpt leaves out a key whose value is null instead of throwing.
		body.putOpt("Orders", orders);
		body.putOpt("Channel", channel);

		return postJson(url, null, body, false);
	}

	public static JSONObject gameAppsCI(JSONArray data) throws JSONException {

		String url = apiUrl + "GameAppsCI";

		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("UserID", userId);
		body.put("Data", data);

		return postJson(url, null, body, false);
	}

	// 推送注册
	public static void pushReg(String deviceType, String clientId,
			String channelId) throws JSONException {
		String url = apiUrl + "PushReg";

		String code = app.getDeviceId();

		JSONObject body = new JSONObject();
		body.put("Code", TripleDesCipher.encrypt(code));
		body.put("MCode", code);
		body.put("ClientType", deviceType);
		body.put("ClientID", clientId);
		body.put("ChannelID", channelId);

		// The reply is discarded, so the caller cannot tell whether registration succeeded.
		postJson(url, null, body, false);
	}

	/**
	 * setHeader replaces any header of the same name already on the request, so repeated calls do
	 * not stack duplicates.
	 */
	public static void setCommonHeaders(HttpRequest request) {

		request.setHeader("Accept",
				"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
		request.setHeader("User-Agent",
				"Mozilla/5.0 (Android; U; Linux ARM; en-US) WebKit/20061201 ");
		request.setHeader("ContentType",
				"application/x-www-form-urlencoded;charset=utf-8");

	}

	/**
	 * Returns true only when there is an active network and its state is CONNECTED; a connecting
	 * or suspended network counts as unavailable.
	 */
	public static boolean checkNetwork(boolean alert) {
		boolean result = true;

		ConnectivityManager connectivity = (ConnectivityManager) ResourceManager
				.getInstance().activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info == null) {
			result = false;
		} else if (info.getState() != NetworkInfo.State.CONNECTED) {
			result = false;
		} else {
			result = true;
		}

		// The toast is shown only when the caller asked for it with alert and the network is down.
		if (!result && alert) {
			ResourceManager.getInstance().showToastResource(
					R.string.network_not_available);
		}

		return result;
	}

	/**
	 * Sends the locale under the key Language, whereas myInfo and contact send it under Lang.
	 */
	public static JSONObject getLevelList() throws NameNotFoundException,
			JSONException {

		String url = apiUrl + "GetLevelList";

		String userId = session.getUserId();
		int appVersion = versionCode();
		String language = Locale.getDefault().getLanguage();

		JSONObject body = new JSONObject();
		body.put("UserID", userId);
		body.put("Version", appVersion);
		body.put("Language", language);

		return postJson(url, null, body, false);
	}

	public static JSONObject getGifts(int type) throws JSONException {

		String url = apiUrl + "GetGifts";

		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("UserID", userId);
		body.put("Type", type);

		return postJson(url, null, body, false);
	}

	public static JSONObject upgradeLevel(long upgrade) throws JSONException {

		String url = apiUrl + "UpgradeLevel";

		JSONObject body = new JSONObject();
		body.put("UserID", session.getUserId());
		body.put("Upgrade", upgrade);

		return postJson(url, null, body, false);
	}

	public static JSONObject todayLogin(String pType) throws JSONException {

		String url = apiUrl + "TodayLogin";

		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("UserID", userId);
		body.put("LoginType", pType);

		return postJson(url, null, body, false);
	}

	/**
	 * Sends daily click counts per level, identified by the device codes only and without a
	 * UserID.
	 */
	public static JSONObject levelClick(ArrayList<LevelClickRecord> records)
			throws JSONException {
		String url = apiUrl + "LevelClick";

		JSONObject body = new JSONObject();

		String code = app.getDeviceId();

		body.put("Code", TripleDesCipher.encrypt(code));
		body.put("MCode", code);

		JSONArray data = new JSONArray();
		for (LevelClickRecord r : records) {
			JSONObject o = new JSONObject();
			o.put("Day", r.getDay());
			o.put("LevelId", r.getLevelId());
			o.put("Clicked", r.getClicked());
			data.put(o);
		}


		body.putOpt("Data", data);

		return postJson(url, null, body, false);
	}

	public static JSONObject exchangeInfo() throws JSONException {
		String url = apiUrl + "ExchangeInfo";

		String code = ResourceManager.getInstance().getDeviceId();
		JSONObject body = new JSONObject();
		body.put("Code", TripleDesCipher.encrypt(code));
		body.put("MCode", code);

		return postJson(url, null, body, false);
	}

	public static JSONObject getInvitedGift(int invitedCount) throws JSONException {

		String url = apiUrl + "GetInvitedGift";

		JSONObject body = new JSONObject();
		body.put("UserID", session.getUserId());
		body.put("Invited", invitedCount);

		return postJson(url, null, body, false);
	}

	public static JSONObject unlockLevel(String levelId) throws JSONException {

		String url = apiUrl + "UnlockLevel";

		String code = ResourceManager.getInstance().getDeviceId();
		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("Code", TripleDesCipher.encrypt(code));
		body.put("MCode", code);
		body.put("UserID", userId);
		body.put("LevelID", levelId);

		return postJson(url, null, body, false);
	}

	public static JSONObject myMessages() throws JSONException {
		String url = apiUrl + "MyMessages";

		// MyMessages 只传UserID
		String userId = session.getUserId();
		JSONObject body = new JSONObject();
		body.put("UserID", userId);

		return postJson(url, null, body, false);
	}

	public static JSONObject ranking(String type) throws JSONException {

		String url = apiUrl + "Ranking";

		String code = ResourceManager.getInstance().getDeviceId();
		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("Code", TripleDesCipher.encrypt(code));
		body.put("MCode", code);
		body.put("UserID", userId);
		body.put("Type", type);
		return postJson(url, null, body, false);
	}

	public static JSONObject getInvitedInfo() throws JSONException {
		String url = apiUrl + "GetInvitedInfo";

		JSONObject body = new JSONObject();
		body.put("UserID", session.getUserId());

		return postJson(url, null, body, false);
	}

	public static JSONObject gifts(String to) throws JSONException {

		String url = apiUrl + "Gifts";

		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("UserID", userId);
		body.put("To", to);

		return postJson(url, null, body, false);
	}

	public static JSONObject store() throws JSONException {

		String url = apiUrl + "Store";

		JSONObject body = new JSONObject();
		body.put("UserID", session.getUserId());

		return postJson(url, null, body, false);
	}

	public static JSONObject queryBsn(String type) throws JSONException {

		String url = apiUrl + "QueryBSN";

		JSONObject body = new JSONObject();
		body.put("UserID", session.getUserId());
		body.put("Type", type);

		return postJson(url, null, body, false);
	}

	public static JSONObject getIntervalGold() throws NameNotFoundException,
			JSONException {

		String url = apiUrl + "GetIntervalGold";

		String userId = session.getUserId();
		int appVersion = versionCode();

		JSONObject body = new JSONObject();
		body.put("UserID", userId);
		body.put("Version", appVersion);

		return postJson(url, null, body, false);

	}

	public static JSONObject promoCode(String promoCode) throws JSONException {
		String url = apiUrl + "PromoCode";

		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("UserID", userId);
		body.put("PromoCode", promoCode);

		return postJson(url, null, body, false);
	}

	public static HttpClient clientForUrl(String pUrl) {
		if (pUrl.toLowerCase().startsWith("https")) {
			return sslHttpClient();
		} else {
			return plainHttpClient();
		}
	}

	public static JSONObject getFirstTrade() throws JSONException {
		String url = apiUrl + "GetFirstTrade";

		String userId = session.getUserId();

		JSONObject body = new JSONObject();
		body.put("UserID", userId);

		return postJson(url, null, body, false);
	}

	/**
	 * Sends a device profile: SDK level, app version, language, channel, and the player's coins,
	 * points and item counts.
	 */
	public static JSONObject contact() throws NameNotFoundException,
			JSONException {
		String url = apiUrl + "Contact";

		String deviceId = app.getDeviceId();

		int system = Build.VERSION.SDK_INT;
		int appVersion = versionCode();
		String language = Locale.getDefault().getLanguage();
		String channel = channel();

		JSONObject body = new JSONObject();
		body.put("Code", TripleDesCipher.encrypt(deviceId));
		body.put("MCode", deviceId);
		body.put("Channel", channel);
		body.put("OS", system);
		body.put("Version", appVersion);
		body.put("Lang", language);
		body.put("UpdateCode", "official");
		body.put("Currency", session.getCoins());
		body.put("Experience", session.getPoints());
		// Item slots 3, 4 and 5 are reported as PropsX2, PropsX3 and PropsX5.
		body.put("PropsX2", session.getItemCount(3));

		body.put("PropsX3", session.getItemCount(4));

		body.put("PropsX5", session.getItemCount(5));

		return postJson(url, null, body, false);
	}

	/**
	 * Uploads the local play logs as one zipped text file. The text starts with the device id,
	 * then one line per date-log row, a line holding "==", then one line per round-log row, each
	 * line ending in CRLF. Both stores are cleared only after the server reply says Status 200, so
	 * rows written before a failed upload are sent again next time.
	 */
	public static void zipLog() {
		String url = apiUrl + "ZipLog";
		DateLogDao daoDate = new DateLogDao(app.activity);
		RoundLogStore roundStore = new RoundLogStore(app.activity);
		Cursor cursorDate = daoDate.queryAll();
		Cursor cursorRound = roundStore.getAll();
		StringBuffer sb = new StringBuffer();

		sb.append(app.getDeviceId());
		sb.append("\r\n");
		try {
			// Each date row becomes six comma-separated values in column order, such as id 3, gold
			// 120, x2 1, x3 0, x5 2 and time 42 giving "3,120,1,0,2,42".
			while (cursorDate.moveToNext()) {
				int id = cursorDate.getInt(0);
				int gold = cursorDate.getInt(1);
				int x2 = cursorDate.getInt(2);
				int x3 = cursorDate.getInt(3);
				int x5 = cursorDate.getInt(4);
				long time = cursorDate.getLong(5);

				sb.append(id + ",");
				sb.append(gold + ",");
				sb.append(x2 + ",");
				sb.append(x3 + ",");
				sb.append(x5 + ",");
				sb.append(time);
				sb.append("\r\n");
			};

			sb.append("==");
			sb.append("\r\n");

			// Round rows start at column 1, so column 0 of the round log is not written; each row
			// becomes eight comma-separated values.
			while (cursorRound.moveToNext()) {
				int dateIndex = cursorRound.getInt(1);
				int roundIndex = cursorRound.getInt(2);
				int gold = cursorRound.getInt(3);
				int betLine = cursorRound.getInt(4);
				int bet = cursorRound.getInt(5);
				long roundItems = cursorRound.getLong(6);
				int props = cursorRound.getInt(7);
				int winGold = cursorRound.getInt(8);

				sb.append(dateIndex + ",");
				sb.append(roundIndex + ",");
				sb.append(gold + ",");
				sb.append(betLine + ",");
				sb.append(bet + ",");
				sb.append(roundItems + ",");
				sb.append(props + ",");
				sb.append(winGold);
				sb.append("\r\n");
			};

			String filePath = StoragePaths.getDataZipPath();

			File dataZip = new File(filePath);

			// getBytes uses the platform's default charset for the text before it is written as
			// the data.txt entry.
			ByteArrayInputStream bis = new ByteArrayInputStream(
					new String(sb).getBytes());

			ZipWriter.compressToZip(bis, "data.txt", dataZip);

			JSONObject result = postFile(url, null, dataZip, false);

			// A null reply from postFile makes this line throw; the catch below then skips the
			// clearing and the delete, and only the cursors are closed.
			if (result.getInt("Status") == 200) {
				// ok
				daoDate.clearAll();
				roundStore.clear();
			}
			;

			// The zip is deleted only after a reply has been handled, so on success it does not
			// stay in storage.
			dataZip.delete();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Both cursors are closed here whatever happened above, as long as they are not
			// already closed.
			if (cursorDate != null && !cursorDate.isClosed()) {
				cursorDate.close();
			}
			if (cursorRound != null && !cursorRound.isClosed()) {
				cursorRound.close();
			}
		}
	}

	/**
	 * Unlike versionName, this lets NameNotFoundException reach the caller, which is why the
	 * endpoint methods that send Version declare it.
	 */
	public static int versionCode() throws NameNotFoundException {
		return app.activity.getPackageManager().getPackageInfo(
				app.activity.getPackageName(), 0).versionCode;
	}

	/**
	 * Returns "" when the package info cannot be read, so callers always get a non-null string.
	 */
	public static String versionName() {
		String versionName = "";
		try {
			versionName = app.activity.getPackageManager().getPackageInfo(
					app.activity.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Resolves the channel once and caches it. The text of the asset channel.txt is read with its
	 * lines joined and no separator. If the asset cannot be read the result is "test". If the
	 * asset says "AndroidMarket" and the session has a UTM source, that source is used instead.
	 */
	public static String channel() {
		String channel = "test";
		if (TextUtils.isEmpty(channelCache)) {
			try {
				channel = ApiClient.readStream(app.activity.getAssets().open(
						"channel.txt"), "UTF-8", "");
				channelCache = channel;
			} catch (IOException e) {
			}

			// If channel.txt is read but holds no text, the cache stays empty and the lookup runs
			// again on the next call.
			String userChannel = session.getUtmSource();

			if (channelCache.equals("AndroidMarket") && userChannel != null) {
				channelCache = userChannel;
			} else {
				channelCache = channel;
			}
		}
		return channelCache;
	}

	/**
	 * Builds a new plain-HTTP client per call, with only the http scheme on port 80 registered. It
	 * uses HTTP/1.1, a 15-second connect timeout and no Expect: 100-continue handshake.
	 */
	private static DefaultHttpClient plainHttpClient() {
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "utf8");
		HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
		params.setBooleanParameter("http.protocol.expect-continue", false);

		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

		// A thread-safe connection manager lets the client serve requests from more than one
		// thread.
		ThreadSafeClientConnManager mgr = new ThreadSafeClientConnManager(params, registry);
		return new DefaultHttpClient(mgr, params);
	}

	/**
	 * Builds a new client per call that can reach both http on port 80 and https on port 443. It
	 * uses the browser-compatible hostname rules and a single-connection manager, so one client
	 * handles one request at a time.
	 */
	private static DefaultHttpClient sslHttpClient() {
		X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;

		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
		socketFactory.setHostnameVerifier(hostnameVerifier);
		registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

		// The temporary client only supplies default parameters for the real client built on the
		// custom scheme registry. The verifier line that follows also changes the process-wide
		// default for every HttpsURLConnection, not just this client.
		DefaultHttpClient client = new DefaultHttpClient();
		SingleClientConnManager mgr = new SingleClientConnManager(client.getParams(), registry);
		DefaultHttpClient httpClient = new DefaultHttpClient(mgr, client.getParams());
		// Set verifier
		HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
		return httpClient;
	}

}
