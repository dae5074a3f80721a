/*
 * Static helpers for the game's level math, for external links and for app updates. Level costs
 * compound in costForLevel and feed the bonus, progress and level lookups. Link handling sorts a
 * URL into an APK download, a Play Store link or anything else. It follows HTTP redirects by hand
 * to reach one of those, then downloads the file, opens the store or opens a viewer. Downloads get
 * one thread per call through DownloadTask, which writes the file with writeStream and then calls
 * installApk, and a shared counter gives each notification its own id.
 */
package com.valvolio.slotRush2.api;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.game.ProgressListener;
import com.valvolio.slotRush2.game.ProgressNotification;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Enumeration;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class UpdateHelper {
  // cost grows by 4% per level plus an increment that depends on the level range
  private static long costForLevel(int levelNum) {
    // Level 1 costs this amount, and each later level is derived from the one before.
    long cost = 500000L;
    int baseCost = 0;
    // The increment is picked once from the requested level and used at every compounding step, so
    // level 12 adds 200000 at all 11 steps, not 100000 at the early ones.
    if (levelNum < 10) {
      baseCost = 100000;
    } else if (10 <= levelNum && levelNum < 20) {
      baseCost = 200000;
    } else if (20 <= levelNum && levelNum < 30) {
      baseCost = 400000;
    } else if (30 <= levelNum && levelNum < 40) {
      baseCost = 600000;
    } else if (40 <= levelNum && levelNum < 50) {
      baseCost = 800000;
    } else if (50 <= levelNum) {
      baseCost = 1000000;
    }

    // Runs levelNum-1 times: level 2 = 100000 + round(500000*1.04) = 620000, and level 3 = 100000
    // + round(620000*1.04) = 744800. Levels below 2, including zero and negatives, return 500000.
    for (int i = 1; i < levelNum; i++) {
      cost = baseCost + Math.round((double)cost * 1.04D);
    }

    return cost;
  }

  public static boolean canAfford(long amount) {
    PlayerData pd = PlayerData.getInstance(ResourceManager.getInstance().activity);
    // True when the coins cover the amount exactly or with some left over: with 100 coins, 100 is
    // affordable and 101 is not.
    return pd.getCoins() - amount >= 0L;
  }

  public static long levelBonus(int levelNum) {
    long lvlCost = costForLevel(levelNum);
    // Two percent of the level's cost, truncated: level 2 gives 620000 * 0.02 = 12400.
    return (long)((double)lvlCost * 0.02D);
  }

  public static float levelProgress(long points) {
    int level = 1;
    long cost;
    // Empty-bodied loop: while the points reach the end of the current level, it adds that level's
    // cost to the completed total and moves up, so cost ends as the sum of all finished levels.
    for (cost = 0; points >= cost + costForLevel(level); cost = cost + costForLevel(level), level++);

    // Fraction of the current level covered: 700000 points passes level 1 (500000) and stops in
    // level 2 (620000), giving 200000/620000 ≈ 0.32. Exactly 500000 gives level 2 at 0.0.
    return (float)(points - cost) / (float)costForLevel(level);
  }

  public static int levelForPoints(long points) {
    int level = 1;
    long checkCost = 0L;
    // checkCost is the cumulative cost through the current level. Because the test is strict,
    // 500000 points stays at level 1, while 700000 moves to level 2, where the next threshold is
    // 1120000.
    for (checkCost = costForLevel(level); points > checkCost; ) {
      checkCost += costForLevel(++level);
    }
    return level;
  }

  public static int couponBonus(int tier) {
    int value = 1;
    // Tier 1 yields 5, tier 2 yields 10, and every other tier, including 0 and negatives, yields
    // 1.
    switch (tier) {
      case 1:
        value = 5;
        break;
      case 2:
        value = 10;
        break;
      default:
        value = 1;
        break;
    }

    return value;
  }

  private static Random random = new Random();

  public static double addGaussianNoise(double mean, double stdDev) {
    // Box–Muller transform: nextDouble is in [0,1), so a and b lie in (0,1] and -2·ln(a) is never
    // negative. The result is a standard normal sample, scaled by stdDev and added to mean. A
    // stdDev of zero or less returns mean unchanged.
    if (stdDev > 0.0D) {
      double a = Math.abs(random.nextDouble() - 1.0D);
      double b = Math.abs(random.nextDouble() - 1.0D);
      double normal = 0.0D;
      if (a > 0.0D) normal = Math.sqrt(-2.0D * Math.log(a)) * Math.sin(6.283185307179586D * b);
      mean += normal * stdDev;
    }
    return mean;
  }

  private static int linkType(String url) {
    // Returns 1 when the URL ends in .apk (case-sensitive, checked first), 2 when the host is
    // play.google.com or the scheme is market, and 0 otherwise. handleUpdateLink and
    // resolveAndOpenLink switch on these codes.
    int type = 0;

    Uri uri = Uri.parse(url);

    if (url.endsWith(".apk")) {
      type = 1;
    } else if ((uri.getHost().toLowerCase().equals("play.google.com")) || (uri.getScheme().toLowerCase().equals("market"))) {
      type = 2;
    }

    return type;
  }

  private static Intent createViewIntent(Uri data, Context context) {
    // Plain VIEW intent with no target package, so the system picks the handler.
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(data);
    return intent;
  }

  public static Intent buildStoreIntent(String url, String packageName, boolean launchMarket, String pkgName, Context cxt) {
    Intent intent = new Intent();

    // Each pass either returns an intent or moves url one redirect hop forward. Only a
    // 301/302/303/307 response that carries a Location header repeats the loop.
    while (true) {
      Uri uri = Uri.parse(url);
      if ((uri.getHost().toLowerCase().equals("play.google.com")) || (uri.getScheme().toLowerCase().equals("market"))) {
        if ((isPackageInstalled("com.android.vending", cxt.getPackageManager())) && (launchMarket)) {
          if (!uri.getScheme().equals("market") && url.contains("details?id="))
          {
            uri = Uri.parse("market://" + url.substring(url.indexOf("details?id=")));
          }
          intent.setPackage("com.android.vending");
        }

        // Only when the market is not being launched, an installed pkgName becomes the handler
        // instead.
        if ((!launchMarket) && (pkgName != null) && (pkgName.length() > 0) && (isPackageInstalled(pkgName, cxt.getPackageManager())))
        {
          intent.setPackage(pkgName);
        }
        String formattedUrl = uri.toString();
        if ((formattedUrl != null) && (formattedUrl.length() > 0))
        {
          if ((!isPackageInstalled("com.android.vending", cxt.getPackageManager())) && (uri.getScheme().toLowerCase().equals("market")))
          {
            intent.setData(Uri.parse(formattedUrl.replace("market://", "https://play.google.com/store/apps/")));
          }
          else
          {
            intent.setData(uri);
          }
        }
        return intent;
      }
      else if (uri.getScheme().toLowerCase().startsWith("http")) {
        // follow redirects manually until a store link or a final page is reached
        HttpClient client = ApiClient.clientForUrl(url);
        // With automatic redirects off, the 3xx response itself comes back here, so its Location
        // can be checked before it is followed.
        client.getParams().setBooleanParameter("http.protocol.handle-redirects", false);
        HttpGet get = new HttpGet(url);
        ApiClient.setCommonHeaders(get);

        try {
          HttpResponse response = client.execute(get);
          switch (response.getStatusLine().getStatusCode()) {
            case 301:
            case 302:
            case 303:
            case 307:
              boolean handled = false;
              for (Header header : response.getAllHeaders()) {
                if (header.getName().toLowerCase().equals("location")) {
                  // Location may be relative; it is resolved against the current url, so a bare
                  // /next keeps the current scheme and host. The next pass then re-checks the
                  // result.
                  url = URI.create(url).resolve(header.getValue()).toString();
                  handled = true;
                  break;
                }
              }
              // A redirect without a Location header ends the walk with a plain VIEW intent for
              // the current URL.
              if (!handled) {
                intent = createViewIntent(uri, cxt);
                return intent;
              }
              break;
            // Any other status, like a failed request in the catch below, opens the last URL
            // reached as it is.
            default:
              intent = createViewIntent(uri, cxt);

              return intent;
          }
        } catch (Exception ex) {
          intent = createViewIntent(uri, cxt);
          return intent;
        }
      } else {
        // A non-HTTP scheme that is not a store link is opened as it is.
        intent = createViewIntent(uri, cxt);
        break;
      }
    }

    return intent;
  }

  public static boolean isLargeScreen(Context ctx) {
    int screenSize = ctx.getResources().getConfiguration().screenLayout & 0xF;
    return screenSize >= 3;
  }

  public static boolean isExternalStorageMounted() {
    return Environment.getExternalStorageState().equals("mounted");
  }

  public static boolean isPackageInstalled(String pkg, PackageManager pm) {
    try {
      // A missing package throws NameNotFoundException, which is reported as false.
      return pm.getPackageInfo(pkg, 129) != null;
    } catch (PackageManager.NameNotFoundException nnfe) {
    }
    return false;
  }

  public static void openStorePage() {
    ResourceManager rm = ResourceManager.getInstance();
    String packageName = rm.activity.getPackageName();
    // Opens this app's own listing: the market form in the Play Store app when that app is
    // installed, otherwise the https page in whatever app handles it.
    String url = "market://details?id=" + packageName;
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
    if (!isPackageInstalled("com.android.vending", rm.activity.getPackageManager())) {
      url = "https://play.google.com/store/apps/details?id=" + packageName;
      intent.setData(Uri.parse(url));
    } else {
      intent.setPackage("com.android.vending");
    }
    intent.addFlags(268435456);
    rm.activity.startActivity(intent);
  }

  /**
   * Shared counter for createNotification and showUpdateNotification. Both increment it before
   * use, so the first id is 1235 and ids differ within a process.
   */
  private static int notificationId = 1234;

  public static ProgressNotification createNotification(int icon, String tickerText, String contentText, PendingIntent contentIntent, PendingIntent deleteIntent, Activity context) {
    notificationId += 1;
    // The returned notification is not shown yet. Callers call show() and then pass it as the
    // download's ProgressListener.
    ProgressNotification notification = new ProgressNotification(notificationId, icon, tickerText, contentText, contentIntent, deleteIntent, context);
    notification.setAutoCancel(true);
    return notification;
  }

  public static void writeStream(InputStream is, String filePath) throws IOException {
    File f = new File(filePath);

    // Creates or truncates the file; its parent directory must already exist.
    OutputStream fout = new FileOutputStream(f);

    int read = -1;
    byte[] buf = new byte[1024];

    // Copies 1 KB at a time until end of stream, then closes the input and the file.
    while ((read = is.read(buf)) != -1) {
      fout.write(buf, 0, read);
    }

    is.close();
    fout.close();
  }

  public static HttpURLConnection openGetConnection(String fileUrl) throws IOException {
    URL url = new URL(fileUrl);
    // openConnection does not connect yet; the request goes out on the first read, as DownloadTask
    // does with getInputStream. The 30-second timeout bounds only the connect phase.
    HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
    urlConnection.setConnectTimeout(30000);
    urlConnection.setRequestMethod("GET");
    return urlConnection;
  }

  public static void unzip(String zipFileString, String outPathString)
    throws IOException
  {
    File fSourceZip = new File(zipFileString);

    ZipFile zipFile = new ZipFile(fSourceZip);

    File outPath = new File(outPathString);
    if (!outPath.exists()) {
      outPath.mkdirs();
    }
    Enumeration en = zipFile.entries();

    while (en.hasMoreElements()) {
      ZipEntry ze = (ZipEntry)en.nextElement();

      String fileName = ze.getName();
      InputStream in = zipFile.getInputStream(ze);

      // Entry names are appended by plain concatenation, so outPathString must end with a
      // separator. /x/out/ + a/b.png gives /x/out/a/b.png, while /x/out + a.png gives /x/outa.png,
      // which the check below rejects.
      fileName = outPathString + fileName;

      // Asterisks in entry names are treated as path separators.
      fileName = fileName.replaceAll("\\*", "/");

      // An entry that resolves outside outPath, such as ../x, aborts the whole extraction before
      // it is written; entries already extracted stay on disk.
      if (!isWithinDirectory(outPath, new File(fileName))) {
        in.close();
        throw new IOException("Zip entry outside of target directory: " + ze.getName());
      }

      // Creates the entry's parent folders. For a directory entry like dir/, the trailing slash
      // makes this the folder itself, and the isDirectory test below then skips writing.
      File f = new File(fileName.substring(0, fileName.lastIndexOf('/')));
      if (!f.exists()) {
        f.mkdirs();
      }
      f = new File(fileName);

      if (!f.isDirectory()) {
        OutputStream out = new FileOutputStream(fileName);

        byte[] buf = new byte[1024];

        int count = 0;
        while ((count = in.read(buf)) > 0) {
          out.write(buf, 0, count);
        }

        in.close();
        out.close();
      }

    }
  }

  private static boolean isWithinDirectory(File base, File target) throws IOException {
    String basePath = base.getCanonicalPath();
    String targetPath = target.getCanonicalPath();
    // Canonical paths resolve .. and symbolic links, and the trailing separator keeps a sibling
    // such as /data/app2 from matching the base /data/app.
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    return targetPath.equals(basePath) || targetPath.startsWith(prefix);
  }

  public static void installApk(Activity context, String fileName) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setDataAndType(Uri.parse("file://" + fileName), "application/vnd.android.package-archive");
    intent.setFlags(268435456);
    context.startActivity(intent);
  }

  public static boolean isUpdateReady(Activity activity) {
    try {
      String path = StoragePaths.getUpdateApkPath(activity);
      PackageManager pm = activity.getPackageManager();
      PlayerData pd = PlayerData.getInstance(ResourceManager.getInstance().activity);
      int reqVersionCode = pd.getLatestVersionCode();
      // The downloaded archive counts as ready only if it parses, carries the package name from
      // R.string.app_package and has a versionCode at least as high as the latest one stored in
      // PlayerData. A missing or unreadable file, or any exception, gives false.
      PackageInfo packageInfo = pm.getPackageArchiveInfo(path, 1);
      boolean validUpdate = false;
      if (packageInfo != null) {
        String packageName = packageInfo.applicationInfo.packageName;
        int versionCode = packageInfo.versionCode;
        String requiredPackage = activity.getString(R.string.app_package);
        if ((requiredPackage.equals(packageName)) && (versionCode >= reqVersionCode)) {
          validUpdate = true;
        }
      }
      return validUpdate;
    } catch (Exception ex) {
    }
    return false;
  }

  public static void showUpdateIfNeeded(Activity activity) {
    try {
      if (promptEnabled) {
        PlayerData pd = PlayerData.getInstance(ResourceManager.getInstance().activity);
        // Prompts only when the stored latest version code is above ApiClient.versionCode(). The
        // dialog is posted with runOnUiThread, so it is built on the UI thread whichever thread
        // calls this.
        if (pd.getLatestVersionCode() > ApiClient.versionCode())
          activity.runOnUiThread(new UpdatePrompt(activity, pd));
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Cleared by UpdatePromptClickListener once a download starts, which stops showUpdateIfNeeded
   * from prompting again in this process.
   */
  static boolean promptEnabled = true;

  private static void handleUpdateLink(String url, String tickerText, String fileName, Activity activity) {
    // Acts on linkType: 1 downloads the APK with a progress notification, 2 opens the store, and
    // anything else opens the URL in a viewer.
    switch (linkType(url)) {
      case 1:
        try {
          PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, new Intent(), 134217728);
          ProgressNotification notification = createNotification(2130837594, tickerText, "", contentIntent, null, activity);
          notification.show();

          // The file goes to the free-game APK path for fileName, and DownloadTask launches the
          // installer once it is written.
          downloadInBackground(activity, notification, url, StoragePaths.getFreeGameApkPath(fileName));
        } catch (Exception ex) {
          ex.printStackTrace();
        }break;
      case 2:
        if (isPackageInstalled("com.android.vending", activity.getPackageManager())) {
          Uri uri = Uri.parse(url);

          Intent intent = new Intent();

          // Same https-to-market rewrite as in buildStoreIntent, pinned to the Play Store app.
          if (!uri.getScheme().equals("market") && url.contains("details?id=")) {
            uri = Uri.parse("market://" + url.substring(url.indexOf("details?id=")));
          }
          intent.setPackage("com.android.vending");
          intent.setData(uri);
          try {
            activity.startActivity(intent);
          } catch (Exception ex) {
            String toLaunch = uri.toString();
            if (!TextUtils.isEmpty(toLaunch)) {
              if (uri.getScheme().toLowerCase().equals("market")) {
                toLaunch = toLaunch.replace("market://", "https://play.google.com/store/apps/");
              }
              openUri(Uri.parse(toLaunch), activity);
            }
          }
        }
        else if (!TextUtils.isEmpty(url)) {
          Uri uri = Uri.parse(url);
          // Without the Play Store app, a market link is converted to its https web page first.
          if (uri.getScheme().toLowerCase().equals("market")) {
            url = url.replace("market://", "https://play.google.com/store/apps/");
          }
          uri = Uri.parse(url);
          openUri(uri, activity);
        }

        break;
      default:
        openUri(Uri.parse(url), activity);
    }
  }

  public static void resolveAndOpenLink(String backupUrl, String redirectToUrl, String tickerText, String fileName, Activity activity)
  {
    try {
      // primaryUrl is redirectToUrl when given and backupUrl otherwise. It is the fallback
      // whenever the redirect walk does not end at a classified link.
      String primaryUrl = backupUrl;
      if (!TextUtils.isEmpty(redirectToUrl)) {
        primaryUrl = redirectToUrl;
      }
      // Unclassified URLs are resolved by walking redirects; APK and store links go straight to
      // handleUpdateLink.
      if (linkType(backupUrl) <= 0) {
        boolean handled = false;
        boolean done = false;
        // follow redirects until a download or store link is found
        while ((linkType(backupUrl) == 0) && (!handled)) {
          // done records whether this pass followed a redirect. It is reset each pass, so after
          // the loop it is true only when the last step was a redirect whose target is an APK or
          // store link.
          done = false;

          Uri uri = Uri.parse(backupUrl);
          if (uri.getScheme().toLowerCase().startsWith("http")) {
            HttpClient client = ApiClient.clientForUrl(backupUrl);
            client.getParams().setBooleanParameter("http.protocol.handle-redirects", false);
            HttpGet get = new HttpGet(backupUrl);
            ApiClient.setCommonHeaders(get);

            try {
              HttpResponse response = client.execute(get);
              switch (response.getStatusLine().getStatusCode()) {
                case 301:
                case 302:
                case 303:
                case 307:
                  for (Header header : response.getAllHeaders()) {
                    if (header.getName().toLowerCase().equals("location")) {
                      backupUrl = URI.create(backupUrl).resolve(header.getValue()).toString();
                      done = true;
                      break;
                    }
                  }
                  // A redirect without a Location header stops the walk; done stays false, so
                  // primaryUrl is opened.
                  if (!done) {
                    handled = true;
                  }
                  break;
                default:
                  // Any other status, a failed request or a non-HTTP scheme stops the walk and
                  // falls back to primaryUrl.
                  handled = true;
                  backupUrl = primaryUrl;
              }
            }
            catch (Exception ex) {
              handled = true;
              backupUrl = primaryUrl;
            }
            continue;
          }

          handled = true;
          backupUrl = primaryUrl;
        }

        // A 302 to a Play Store details page sets done and ends the loop, so the store link is
        // handled. A 200 page leaves done false, and primaryUrl opens in a viewer.
        if (done)
          handleUpdateLink(backupUrl, tickerText, fileName, activity);
        else
          openUri(Uri.parse(primaryUrl), activity);
      }
      else {
        handleUpdateLink(backupUrl, tickerText, fileName, activity);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static void openUri(Uri uri, Activity activity) {
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setData(uri);
    // startActivity throws ActivityNotFoundException when no app handles the URI, so callers must
    // catch it.
    activity.startActivity(intent);
  }

  public static void downloadInBackground(Activity activity, ProgressListener listener, String url, String filePath) {
    // Each call starts its own thread. Progress still reaches the listener on the UI thread
    // through DownloadProgressRelay.
    new Thread(
      new DownloadTask(url, filePath, activity, listener))
      .start();
  }

  public static void showUpdateNotification(Context context, String title, String content, String imageUrl, String link)
  {
    // Incremented first, so this notification and its PendingIntent request code both get a fresh
    // id.
    notificationId += 1;
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.remotenoti);
    if (!TextUtils.isEmpty(imageUrl)) {
      Uri.Builder builder = new Uri.Builder();
      builder.appendPath(imageUrl);

      views.setImageViewUri(R.id.rn_icon, builder.build());
    }
    PendingIntent contentIntent = null;
    // Without a link, tapping reopens SlotMachineActivity. With a link, the tap target comes from
    // buildStoreIntent, which can make blocking HTTP requests for http(s) links before the
    // notification is posted.
    if (TextUtils.isEmpty(link)) {
      Intent notificationIntent = new Intent(context, SlotMachineActivity.class);

      notificationIntent.setFlags(536870912);

      contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 134217728);
    }
    else if (!TextUtils.isEmpty(link)) {
      Intent intent = buildStoreIntent(link, "", true, "", context);
      // Using the notification id as the request code keeps each notification's PendingIntent
      // separate instead of reusing an earlier one.
      contentIntent = PendingIntent.getActivity(context, notificationId, intent, 134217728);
    }

    views.setTextViewText(R.id.rn_title, title);
    views.setTextViewText(R.id.re_desc, content);

    Notification notification = null;
    // Notification.Builder exists from API 11 on; older devices get the fields set directly.
    if (Build.VERSION.SDK_INT >= 11) {
      Notification.Builder builder = new Notification.Builder(context);
      builder.setContent(views);
      builder.setAutoCancel(true);
      builder.setSmallIcon(R.drawable.icon);
      builder.setContentIntent(contentIntent);
      notification = builder.getNotification();
    } else {
      notification = new Notification();
      notification.icon = R.drawable.icon;
      notification.flags = 16;
      notification.contentView = views;
      notification.contentIntent = contentIntent;

    }

    NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");

    // Posting under the fresh id adds a new notification instead of replacing an earlier one.
    notificationManager.notify(notificationId, notification);
  }
}
