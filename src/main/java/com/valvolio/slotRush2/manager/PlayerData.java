package com.valvolio.slotRush2.manager;

import java.text.NumberFormat;
import java.util.Locale;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's profile and settings, kept in SharedPreferences so that they outlive the process.
 * Item slots 3, 4 and 5 hold the x2, x3 and x5 prop counts. The mission progress counters are
 * reset by the missions and fed by SlotBoard.
 */
public class PlayerData {

	private static PlayerData instance;

	private SharedPreferences prefs;

	private PlayerData(Context context) {
		prefs = context.getSharedPreferences("player", Context.MODE_PRIVATE);
	}

	public static synchronized PlayerData getInstance(Context context) {
		if (instance == null) {
			instance = new PlayerData(context.getApplicationContext());
		}
		return instance;
	}

	private void putLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}
	private void putInt(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}
	private void putString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}
	private void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public String formatNumber(double number) {
		return NumberFormat.getIntegerInstance(Locale.US).format(number);
	}

	public long getCoins() {
		return prefs.getLong("coins", 0);
	}
	public void setCoins(long coins) {
		putLong("coins", coins);
	}
	public String getCoinsText() {
		return formatNumber(getCoins());
	}
	/**
	 * Gold granted by the server's actions and not yet credited.
	 */
	public long getUnsyncedCoins() {
		return prefs.getLong("unsyncedCoins", 0);
	}
	public void setUnsyncedCoins(long coins) {
		putLong("unsyncedCoins", coins);
	}

	public long getCredits() {
		return prefs.getLong("credits", 0);
	}
	public void setCredits(long credits) {
		putLong("credits", credits);
	}
	public String getCreditsText() {
		return formatNumber(getCredits());
	}

	public long getPoints() {
		return prefs.getLong("points", 0);
	}
	public void setPoints(long points) {
		putLong("points", points);
	}
	public synchronized void updatePoints(long delta) {
		setPoints(getPoints() + delta);
	}

	public int getItemCount(int slot) {
		return prefs.getInt("item" + slot, 0);
	}
	public void setItemCount(int slot, int count) {
		putInt("item" + slot, count);
	}
	public synchronized void recordItemUse(int slot) {
		putInt("itemUse" + slot, prefs.getInt("itemUse" + slot, 0) + 1);
	}
	/**
	 * Adds a confirmed mission reward's gold, through the coin display as the game's other credits,
	 * and experience.
	 */
	public synchronized void addReward(com.valvolio.slotRush2.model.Reward reward) {
		com.valvolio.slotRush2.game.TotalDisplay.addBalance(reward.getGold());
		setPoints(getPoints() + reward.getExp());
	}

	public boolean isBonusReady() {
		return prefs.getBoolean("bonusReady", false);
	}
	public void setBonusReady(boolean ready) {
		putBoolean("bonusReady", ready);
	}
	/**
	 * Milliseconds left until the hourly bonus.
	 */
	public long getBonusCountdown() {
		return prefs.getLong("bonusCountdown", 0);
	}
	public void setBonusCountdown(long millis) {
		putLong("bonusCountdown", millis);
	}

	public int getLatestVersionCode() {
		return prefs.getInt("latestVersionCode", 0);
	}
	public void setLatestVersionCode(int versionCode) {
		putInt("latestVersionCode", versionCode);
	}
	public String getUpdateUrl() {
		return prefs.getString("updateUrl", "");
	}
	public void setUpdateUrl(String url) {
		putString("updateUrl", url);
	}
	/**
	 * Whether the latest version must be installed before playing.
	 */
	public boolean needsSync() {
		return prefs.getBoolean("needsSync", false);
	}
	public void setNeedsSync(boolean needsSync) {
		putBoolean("needsSync", needsSync);
	}

	public long getServerTime() {
		return prefs.getLong("serverTime", 0);
	}
	public void setServerTime(long time) {
		putLong("serverTime", time);
	}
	/**
	 * Set when new missions arrive, cleared when the missions are viewed.
	 */
	public boolean hasBadge() {
		return prefs.getBoolean("showBadge", false);
	}
	public void setShowBadge(boolean show) {
		putBoolean("showBadge", show);
	}
	public String getCountry() {
		return prefs.getString("country", "");
	}
	public void setCountry(String country) {
		putString("country", country);
	}
	/**
	 * "R", "Y" or "B".
	 */
	public String getColorCode() {
		return prefs.getString("colorCode", "");
	}
	public void setColorCode(String code) {
		putString("colorCode", code);
	}
	/**
	 * 1 opens the colour roulette after the splash, 0 the lobby.
	 */
	public int getStartMode() {
		return prefs.getInt("startMode", 0);
	}
	public void setStartMode(int mode) {
		putInt("startMode", mode);
	}

	public String getUserId() {
		return prefs.getString("userId", "");
	}
	public void setUserId(String userId) {
		putString("userId", userId);
	}
	public void setToken(String token) {
		putString("token", token);
	}
	public String getUserName() {
		return prefs.getString("userName", "");
	}
	public void setUserName(String name) {
		putString("userName", name);
	}
	/**
	 * "guest" or "facebook".
	 */
	public String getLoginType() {
		return prefs.getString("loginType", "");
	}
	public void setLoginType(String type) {
		putString("loginType", type);
	}
	public String getUtmSource() {
		return prefs.getString("utmSource", null);
	}
	public void setUtmSource(String source) {
		putString("utmSource", source);
	}

	public int getGoldToDiamondRate() {
		return prefs.getInt("goldToDiamondRate", 0);
	}
	public void setGoldToDiamondRate(int rate) {
		putInt("goldToDiamondRate", rate);
	}
	public int getDiamondX2Price() {
		return prefs.getInt("diamondX2Price", 0);
	}
	public void setDiamondX2Price(int price) {
		putInt("diamondX2Price", price);
	}
	public int getDiamondX3Price() {
		return prefs.getInt("diamondX3Price", 0);
	}
	public void setDiamondX3Price(int price) {
		putInt("diamondX3Price", price);
	}
	public int getDiamondX5Price() {
		return prefs.getInt("diamondX5Price", 0);
	}
	public void setDiamondX5Price(int price) {
		putInt("diamondX5Price", price);
	}

	public boolean isMusicEnabled() {
		return prefs.getBoolean("music", true);
	}
	public void setMusicEnabled(boolean enabled) {
		putBoolean("music", enabled);
	}
	public boolean isSoundEnabled() {
		return prefs.getBoolean("sound", true);
	}
	public void setSoundEnabled(boolean enabled) {
		putBoolean("sound", enabled);
	}
	public String getThemeId() {
		return prefs.getString("themeId", "");
	}
	public void setThemeId(String themeId) {
		putString("themeId", themeId);
	}

	public int getRound() {
		return prefs.getInt("round", 0);
	}
	public void setRound(int round) {
		putInt("round", round);
	}
	public int getSpinCount() {
		return prefs.getInt("spinCount", 0);
	}
	public void setSpinCount(int count) {
		putInt("spinCount", count);
	}
	public int getBonusSpinCount() {
		return prefs.getInt("bonusSpinCount", 0);
	}
	public void setBonusSpinCount(int count) {
		putInt("bonusSpinCount", count);
	}
	public int getCompletedSpins() {
		return prefs.getInt("completedSpins", 0);
	}
	public void setCompletedSpins(int count) {
		putInt("completedSpins", count);
	}
	public long getTotalWon() {
		return prefs.getLong("totalWon", 0);
	}
	public void setTotalWon(long total) {
		putLong("totalWon", total);
	}
	public int getBigWinCount() {
		return prefs.getInt("bigWinCount", 0);
	}
	public void setBigWinCount(int count) {
		putInt("bigWinCount", count);
	}
	public void setLastBet(long bet) {
		putLong("lastBet", bet);
	}
	/**
	 * Coins won since the balance missions started.
	 */
	public synchronized void addCoinsWon(long coins) {
		setBalanceProgress(getBalanceProgress() + (int) coins);
	}

	public int getBalanceProgress() {
		return prefs.getInt("balanceProgress", 0);
	}
	public void setBalanceProgress(int progress) {
		putInt("balanceProgress", progress);
	}
	/**
	 * Coins bet since the first spin; never reset.
	 */
	public long getBetProgress() {
		return prefs.getLong("betProgress", 0);
	}
	public synchronized void addCoinsSpent(long coins) {
		putLong("betProgress", getBetProgress() + coins);
	}
	/**
	 * Winning spins in a row.
	 */
	public long getComboProgress() {
		return prefs.getLong("comboProgress", 0);
	}
	public void setComboProgress(long progress) {
		putLong("comboProgress", progress);
	}
	/**
	 * The last spin's win.
	 */
	public long getJackpotProgress() {
		return prefs.getLong("jackpotProgress", 0);
	}
	public void setJackpotProgress(long progress) {
		putLong("jackpotProgress", progress);
	}
	/**
	 * Winning lines of the last spin.
	 */
	public int getLevelProgress() {
		return prefs.getInt("levelProgress", 0);
	}
	public void setLevelProgress(int progress) {
		putInt("levelProgress", progress);
	}
	/**
	 * Coins won since the missions started.
	 */
	public long getWinProgress() {
		return prefs.getLong("winProgress", 0);
	}
	public void setWinProgress(long progress) {
		putLong("winProgress", progress);
	}
	public synchronized void recordWin(long coins) {
		setWinProgress(getWinProgress() + coins);
	}
	/**
	 * The most of a kind on a paying line of the last spin: 3, 4 or 5; -1 for none, or before the
	 * first spin since the missions started.
	 */
	public int getLineMatch() {
		return prefs.getInt("lineMatch", -1);
	}
	public void setLineMatch(int match) {
		putInt("lineMatch", match);
	}
	/**
	 * Lines bet on the current spin.
	 */
	public int getLineProgress() {
		return prefs.getInt("lineProgress", 0);
	}
	public void setLineProgress(int lines) {
		putInt("lineProgress", lines);
	}
}
