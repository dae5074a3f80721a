/*
 * Builds file paths under a hidden root directory on external storage for the data zip, level
 * themes, free-game icons and APKs, and an update APK. Each getter except getUpdateApkPath goes
 * through getRootDir, which creates the root directory as a side effect. These getters return null
 * when UpdateHelper.isExternalStorageMounted() is false. ensureDir creates any missing directories
 * and ignores whether mkdirs succeeds.
 */
package com.valvolio.slotRush2.api;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

public class StoragePaths {

    private static String rootDirName = ".geekRush2";

    private static String levelThemeDirName = "levelTheme";

    private static String freeGameIconDirName = "freeGameIcons";

    private static String dataZipFileName = "data.zip";

    private static String screenAdDirName = "screenad";

    public StoragePaths() {
    }

    /**
     * Only the root directory is created here; the zip file itself is not.
     */
    public static String getDataZipPath() {
        File file = getRootDir();
        if (file != null)
            return file.getPath() + File.separator + dataZipFileName;
        return null;
    }

    /**
     * Skips the storage check and places the APK directly in the external storage root, not under
     * rootDirName.
     */
    public static String getUpdateApkPath(Activity activity) {
        // the file name starts with a string resource of the app
        return Environment.getExternalStorageDirectory().getPath()
                + File.separator + activity.getString(2131034125)
                + "_update.apk";
    }

    /**
     * Creates the theme's own directory, so callers can write into the returned path at once.
     */
    public static String getLevelThemePath(String theme_name) {
        File file = getRootDir();
        if (file != null)
            return ensureDir(file.getPath() + File.separator
                    + levelThemeDirName + File.separator + theme_name)
                    .getPath();
        return null;
    }

    private static File getRootDir() {
        if (UpdateHelper.isExternalStorageMounted())
            return ensureDir(Environment.getExternalStorageDirectory()
                    .getPath() + File.separator + rootDirName);
        return null;
    }

    /**
     * Creates only the parent icon directory; the returned .png path may not exist yet.
     */
    public static String getFreeGameIconPath(String icon_name) {
        File file = getRootDir();
        if (file != null)
            return ensureDir(
                    file.getPath() + File.separator + freeGameIconDirName).getPath()
                    + File.separator + icon_name + ".png";
        return null;
    }

    /**
     * APKs share the icon directory, so an icon and an APK with the same name differ only by
     * extension.
     */
    public static String getFreeGameApkPath(String apk_name) {
        File file = getRootDir();
        if (file != null)
            return ensureDir(
                    file.getPath() + File.separator + freeGameIconDirName).getPath()
                    + File.separator + apk_name + ".apk";
        return null;
    }

    private static File ensureDir(String str) {
        File file = new File(str);
        if (!file.exists())
            file.mkdirs();
        return file;
    }
}
