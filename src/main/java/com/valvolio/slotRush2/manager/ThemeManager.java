/*
 * Keeps the slot themes: three built-in ones assembled in code from fixed tables, and any number
 * of server themes held in a ThemeStore. updateThemes takes the server's theme list and the
 * player's owned ids and downloads the icon of each new or newer theme into that theme's own
 * directory. It then stores or updates the row, and afterwards deletes stored themes the server no
 * longer lists. getTheme and getAllThemes merge the built-ins with the stored rows. canUseTheme
 * decides from the player's level whether a theme can be played. One shared instance comes from
 * getInstance.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ConfigValue;
import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.assets.AssetNames;
import com.valvolio.slotRush2.database.FreeRewardDao;
import com.valvolio.slotRush2.database.ThemeStore;
import com.valvolio.slotRush2.model.LevelConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThemeManager
{
    private static ThemeManager instance;
    /**
     * Set to true by updateThemes when the owned ids include "assets_2", and passed into the
     * second built-in theme's LevelConfig. Nothing here sets it back to false.
     */
    public boolean hasAssetPack2;
    /**
     * Same for "assets_3" and the third built-in theme.
     */
    public boolean hasAssetPack3;
    /**
     * Rewritten for each server entry as the inverse of isMissing, so after a sync it holds the
     * value for the last entry.
     */
    private boolean hasNewDownloads;
    /**
     * True when the current server entry's id is not among the owned ids; it starts true.
     */
    private boolean isMissing;
    private ThemeStore themeStore;
    private FreeRewardDao unlockStore;
    /**
     * Static, so the change made by the constructor applies to the whole class.
     */
    private static boolean billingEnabled = true;
    
    /**
     * Both stores are built from ResourceManager's activity at the first getInstance call.
     * billingEnabled is cleared when ConfigValue.getValue() equals one particular build value.
     */
    private ThemeManager() {
        super();
        this.isMissing = true;
        this.themeStore = new ThemeStore(ResourceManager.getInstance().activity);
        this.unlockStore = new FreeRewardDao(ResourceManager.getInstance().activity);
        if (ConfigValue.getValue().equals("amazon")) {
            ThemeManager.billingEnabled = false;
        }
    }
    
    /**
     * Linear search by level name. It returns the first match, or null when no stored theme has
     * that id.
     */
    private LevelConfig findTheme(final ArrayList<LevelConfig> list, final String themeId) {
        for (int i = 0; i < list.size(); ++i) {
            final LevelConfig levelConfig = list.get(i);
            if (levelConfig.getLevelName().equals(themeId)) {
                return levelConfig;
            }
        }
        return null;
    }
    
    /**
     * getOddsTable, getPayTable and getWinMultipliers each return one fixed comma-separated string
     * for tiers 0 to 2, and null for any other tier. Only the built-in themes use them.
     */
    private String getOddsTable(final int tier) {
        switch (tier) {
            default: {
                return null;
            }
            case 0: {
                return "18,52,105,183,286,417,578,771,1000";
            }
            case 1: {
                return "37,93,159,244,354,478,642,821,1000";
            }
            case 2: {
                return "40,103,193,301,403,536,684,832,1000";
            }
        }
    }
    
    private String getPayTable(final int tier) {
        switch (tier) {
            default: {
                return null;
            }
            case 0: {
                return "25,25,22,22,20,20,18,18,15,50,50,40,40,40,40,25,25,25,150,150,150,150,150,150,100,100,100,";
            }
            case 1: {
                return "30,25,25,20,20,15,15,10,10,80,80,50,50,40,40,30,30,30,250,180,180,150,150,120,120,100,100,";
            }
            case 2: {
                return "35,25,22,22,20,20,18,18,15,90,90,50,50,50,40,40,40,25,300,250,250,150,150,120,100,100,100,";
            }
        }
    }
    
    private String getWinMultipliers(final int tier) {
        switch (tier) {
            default: {
                return null;
            }
            case 0: {
                return "5,25,15,3,1";
            }
            case 1: {
                return "5.5,23.2,18.3,3.48,2.2";
            }
            case 2: {
                return "6.4,23.6,17.6,3.0,2.5";
            }
        }
    }
    
    public static ThemeManager getInstance() {
        if (ThemeManager.instance == null) {
            ThemeManager.instance = new ThemeManager();
        }
        return ThemeManager.instance;
    }
    
    /**
     * Deletes the files and recurses into subdirectories first, then removes the emptied
     * directory, since File.delete does not remove a directory that still has entries. A path that
     * does not exist is ignored.
     */
    private void deleteDirectory(final String pathname) {
        final File file = new File(pathname);
        if (file.exists()) {
            final File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; ++i) {
                if (listFiles[i].isFile()) {
                    listFiles[i].delete();
                }
                else {
                    this.deleteDirectory(listFiles[i].getPath());
                }
            }
            file.delete();
        }
    }
    
    /**
     * Accepts only a bare file name. "a/b" fails because getName returns "b", and "." and ".." are
     * refused explicitly.
     */
    private static boolean isSingleName(final String name) {
        return name != null && new File(name).getName().equals(name) && !name.equals(".") && !name.equals("..");
    }
    
    /**
     * Canonical paths resolve ".." segments and symbolic links before the comparison. The trailing
     * separator stops a sibling from matching: with base /data/themeA, the path /data/themeAB/icon
     * does not start with "/data/themeA/".
     */
    private static boolean isInside(final File base, final File file) throws IOException {
        final String basePath = base.getCanonicalPath();
        final String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }
    
    /**
     * Both checks run before any network call. An id with path parts, or an icon name that leads
     * out of the theme directory, throws IOException, and nothing is fetched or written.
     */
    private void downloadTheme(final LevelConfig levelConfig) throws IOException {
        final String iconUrl = levelConfig.getIconUrl();
        if (!isSingleName(levelConfig.getLevelName())) {
            throw new IOException("Invalid theme id: " + levelConfig.getLevelName());
        }
        final String themePath = StoragePaths.getLevelThemePath(levelConfig.getLevelName());
        final String targetPath = themePath + File.separator + levelConfig.getIconFile();
        if (!isInside(new File(themePath), new File(targetPath))) {
            throw new IOException("Invalid icon file: " + levelConfig.getIconFile());
        }
        // Writes the stream fetched from getIconUrl to the checked icon path inside the theme
        // directory.
        UpdateHelper.writeStream(UpdateHelper.openGetConnection(iconUrl).getInputStream(), targetPath);
    }
    
    /**
     * The directory is removed only when the id is a bare name, but the score reset and the store
     * delete always run.
     */
    private void removeTheme(final LevelConfig levelConfig) {
        if (isSingleName(levelConfig.getLevelName())) {
            this.deleteDirectory(StoragePaths.getLevelThemePath(levelConfig.getLevelName()));
        }
        levelConfig.setMaxScore(0);
        this.themeStore.delete(levelConfig);
    }
    
    /**
     * The three built-in ids are checked first and each produces a fresh LevelConfig. Any other id
     * is looked up in the store, which may return null.
     */
    public LevelConfig getTheme(final String themeId) {
        LevelConfig levelConfig = null;
        if (themeId.equals(AssetNames.names[0])) {
            levelConfig = new LevelConfig(AssetNames.names[0], "", "", false, true, false, 0, UpdateHelper.couponBonus(0), 1, true, 0, 0L, 1999999999L, 1, 2000, this.getPayTable(0), this.getOddsTable(0), this.getWinMultipliers(0));
        }
        if (themeId.equals(AssetNames.names[1])) {
            levelConfig = new LevelConfig(AssetNames.names[1], "", "", false, true, false, 0, UpdateHelper.couponBonus(1), 1, this.hasAssetPack2, 9, 0L, 1999999999L, 1, 4000, this.getPayTable(1), this.getOddsTable(1), this.getWinMultipliers(1));
        }
        if (themeId.equals(AssetNames.names[2])) {
            levelConfig = new LevelConfig(AssetNames.names[2], "", "", false, true, false, 0, UpdateHelper.couponBonus(2), 1, this.hasAssetPack3, 19, 0L, 1999999999L, 1, 6000, this.getPayTable(2), this.getOddsTable(2), this.getWinMultipliers(2));
        }
        if (levelConfig == null) {
            levelConfig = this.themeStore.getByThemeId(themeId);
        }
        return levelConfig;
    }
    
    /**
     * The notice is shown before the theme is removed, and only when showNotice is true.
     */
    public void removeThemeWithNotice(final LevelConfig levelConfig, final boolean showNotice) {
        if (showNotice) {
            ResourceManager.getInstance().showToastResource(R.string.free_theme_end);
        }
        this.removeTheme(levelConfig);
    }
    
    /**
     * Any exception, including a failed icon download, stops the whole sync at that point: later
     * entries are not processed, and the removal pass below does not run. Stored themes are read
     * once before the loop, so themes inserted during this call are not in that snapshot.
     */
    public void updateThemes(final JSONArray themeArray, final JSONArray ownedArray) {
        try {
            final ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < ownedArray.length(); ++i) {
                final String signature = ownedArray.getString(i);
                list.add(signature);
                if (signature.equals("assets_2")) {
                    this.hasAssetPack2 = true;
                }
                else if (signature.equals("assets_3")) {
                    this.hasAssetPack3 = true;
                }
            }
            final ArrayList<LevelConfig> all = this.themeStore.getAll();
            for (int j = 0; j < themeArray.length(); ++j) {
                final JSONObject jsonObject = themeArray.getJSONObject(j);
                final String themeId = jsonObject.getString("ID");
                // isMissing ends false on the first owned match and true otherwise.
                this.isMissing = true;
                for (int k = 0; k < list.size(); ++k) {
                    if (jsonObject.getString("ID").equals(list.get(k))) {
                        this.isMissing = false;
                        break;
                    }
                    this.isMissing = true;
                }
                this.hasNewDownloads = !this.isMissing;
                final String downloadUrl = jsonObject.getString("Down");
                final String iconFile = jsonObject.getString("Icon");
                final int unlockLevel = jsonObject.getInt("Unlock");
                final int version = jsonObject.getInt("Version");
                final String name = jsonObject.getString("Name");
                final int diamond = jsonObject.getInt("Diamond");
                final int minGold = jsonObject.getInt("MinGold");
                final int maxGold = jsonObject.getInt("MaxGold");
                final int minOdds = jsonObject.getInt("MinOdds");
                final int maxOdds = jsonObject.getInt("MaxOdds");
                final String odds = jsonObject.getString("Odds");
                final String first = jsonObject.getString("First");
                final String win3Coin = jsonObject.getString("Win3Coin");
                final String win4Coin = jsonObject.getString("Win4Coin");
                final String win5Coin = jsonObject.getString("Win5Coin");
                // The three coin strings are joined in the order 3, 4, 5, so "10", "20" and "50"
                // become "10,20,50".
                final String winCoins = win3Coin.toString() + "," + win4Coin.toString() + "," + win5Coin.toString();
                final LevelConfig theme = this.findTheme(all, themeId);
                // A known theme keeps its stored max score unless the server version is higher.
                // For example, stored version 2 and server version 3 set needsUpdate and reset the
                // score to 0.
                int score = 0;
                if (theme != null) {
                    score = theme.getMaxScore();
                }
                boolean needsUpdate = false;
                if (theme != null) {
                    needsUpdate = (version > theme.getVersion());
                    if (needsUpdate) {
                        score = 0;
                    }
                }
                final LevelConfig levelConfig = new LevelConfig(themeId, iconFile, downloadUrl, this.isMissing, false, needsUpdate, version, unlockLevel, score, this.hasNewDownloads, diamond, minGold, maxGold, minOdds, maxOdds, winCoins, first, odds);
                levelConfig.setThemeName(name);
                // A download failure happens before the insert or the save of a newer version, so
                // that theme or version is not stored and the next sync tries again.
                if (theme == null) {
                    this.downloadTheme(levelConfig);
                    this.themeStore.insert(levelConfig);
                }
                else if (!needsUpdate) {
                    // An existing theme whose server version is the same or lower is only updated
                    // in the store, with no download.
                    this.saveTheme(levelConfig);
                }
                if (needsUpdate) {
                    this.downloadTheme(levelConfig);
                    this.saveTheme(levelConfig);
                }
            }
            // Removes stored themes whose id is absent from the server list, except those whose
            // max score is 1.
            for (final LevelConfig savedTheme : all) {
                boolean found = false;
                for (int k = 0; k < themeArray.length(); ++k) {
                    if (savedTheme.getLevelName().equals(themeArray.getJSONObject(k).getString("ID"))) {
                        found = true;
                        break;
                    }
                }
                if (!found && savedTheme.getMaxScore() != 1) {
                    this.removeTheme(savedTheme);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Unlocked, non-bonus themes are always usable; any other theme depends on the level derived
     * from the player's points.
     */
    public boolean canUseTheme(final LevelConfig levelConfig) {
        boolean usable = false;
        if (levelConfig.isUnlocked() && !levelConfig.isBonus()) {
            usable = true;
        }
        else {
            final int difficulty = levelConfig.getDifficulty();
            // a locked or bonus theme is usable once the player's level reaches its difficulty
            if (UpdateHelper.levelForPoints(PlayerData.getInstance(ResourceManager.getInstance().activity).getPoints()) >= difficulty) {
                usable = true;
            }
        }
        return usable;
    }
    
    /**
     * The list always holds the three built-ins in fixed order, then every stored theme, then one
     * trailing LevelConfig with an empty id. With two stored themes it has six entries.
     */
    public ArrayList<LevelConfig> getAllThemes() {
        final ArrayList<LevelConfig> list = new ArrayList<LevelConfig>();
        for (int i = 0; i < 3; ++i) {
            LevelConfig levelConfig = null;
            switch (i) {
                case 0: {
                    levelConfig = new LevelConfig(AssetNames.names[0], "", "", false, true, false, 0, UpdateHelper.couponBonus(0), 1, true, 0, 0L, 1999999999L, 0, 2000, this.getPayTable(0), this.getOddsTable(0), this.getWinMultipliers(0));
                    break;
                }
                case 1: {
                    levelConfig = new LevelConfig(AssetNames.names[1], "", "", false, true, false, 0, UpdateHelper.couponBonus(1), 1, this.hasAssetPack2, 9, 0L, 1999999999L, 1, 4000, this.getPayTable(1), this.getOddsTable(1), this.getWinMultipliers(1));
                    break;
                }
                case 2: {
                    levelConfig = new LevelConfig(AssetNames.names[2], "", "", false, true, false, 0, UpdateHelper.couponBonus(2), 1, this.hasAssetPack3, 19, 0L, 1999999999L, 1, 6000, this.getPayTable(2), this.getOddsTable(2), this.getWinMultipliers(2));
                    break;
                }
            }
            list.add(levelConfig);
        }
        list.addAll(this.themeStore.getAll());
        list.add(new LevelConfig("", "", "", false, true, false, 1, 1, 1, false, 0, 0L, 0L, 0, 0, null, null, null));
        return list;
    }
    
    /**
     * Only updates an existing row; new themes are added through insert in updateThemes.
     */
    public void saveTheme(final LevelConfig levelConfig) {
        this.themeStore.update(levelConfig);
    }
}
