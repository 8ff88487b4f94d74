/*
 * Small static helpers used across the app: launching, checking and uninstalling other apps by
 * package name, opening the system notification and app-detail settings screens, reading a text
 * file, building a device summary, testing for blank strings and dimming an activity window.
 * Launching and package-name lookups go through the application context held in
 * AppManager.appContext. The settings helpers need an Activity and start the screen from it.
 */
package qsch.qtech.qtech.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import com.dalsalor.yiyuan.app.BTApp;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.jvm.functions.Function1;

public final class AppUtils {

    /**
     * Reports problems only through callBack, never by throwing. A blank name gets one error
     * message, and any exception from building or starting the launch intent gets another.
     */
    public static void launchApp(String pkg, Function1<String,Object> callBack){
        try {
            if(isBlank(pkg)) {
                callBack.invoke( "包名有误");
                return;
            }
            // Any exception thrown while the intent is obtained or started, for example when no
            // launch intent can be built for the package, lands in the catch below.
            AppManager.appContext.startActivity(AppLauncher.getLaunchIntent(pkg));
        }catch (Exception e){
            callBack.invoke( "安装包不存在");
            e.printStackTrace();
        }
    }
    /**
     * Same as launchApp, but failures are only printed and the caller is not told.
     */
    public static void launchAppSilently(String pkg){
        try {
            if(isBlank(pkg)) {
                return;
            }
            AppManager.appContext.startActivity(AppLauncher.getLaunchIntent(pkg));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Android versions above N_MR1 (API 25) get the platform extra key for the package, and older
     * versions get the "app_package"/"app_uid" extras. The package name comes from the application
     * context, not from the activity.
     */
    public static void openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                intent.putExtra("android.intent.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace(); // 抛出异常就直接打开设置页面
            openAppDetailSettings(activity);
        }
    }
    /**
     * Returns the whole file as a String with "\n" after every line, so "a\r\nb" with no final
     * newline comes back as "a\nb\n". A directory, a missing file or a read error all give ""
     * after a log line.
     */
    public static String readFileContent(String fileName){
        File file = new File(fileName);
        BufferedReader reader = null;
        String laststr = "";
        if(file.isDirectory()){
            Logger2.log("TestFile", "The File doesn't not exist.");
        }else{
            try {
                // The reader uses the platform default charset.
                InputStream inputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                reader = new BufferedReader(inputStreamReader);
                String tempString = null;
                while ((tempString = reader.readLine()) != null){
                    laststr += tempString + "\n";
                }
                inputStream.close();
            } catch(FileNotFoundException e){
                Logger2.log("TestFile", "The File doesn't not exist.");
            } catch (IOException e){
                Logger2.log("TestFile", e.getMessage());
            }
        }
        return laststr;
    }
    /**
     * One line of text made from the device model, the Android release and the app version code
     * and name held in BTApp.
     */
    public static String getDeviceInfo() {
        return String.format("机型:%s Android版本:%s APP版本号:%s APP版本名称:%s;",
                Build.MODEL, Build.VERSION.RELEASE, BTApp.versionCode, BTApp.version);
    }
    public static boolean areNotificationsEnabled2(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
    /**
     * True for null, "" or text that is only whitespace as Character.isWhitespace defines it. For
     * example " \t" gives true and " a" gives false.
     */
    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    public static String getPackageName() {
        return AppManager.appContext.getPackageName();
    }
    /**
     * Opens the system uninstall prompt for pkg and does not catch exceptions.
     * FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
     */
    public static void uninstallApp(Context context,String pkg){
        Uri uri = Uri.parse("package:" + pkg);//启动卸载
        Intent intent = new Intent(Intent.ACTION_DELETE, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * An app counts as openable when a launch intent is returned for its package, which is the
     * same intent that launchApp starts.
     */
    public static boolean canOpenApp(String pkg){
        if(isBlank(pkg)) return false;
        return AppLauncher.getLaunchIntent(pkg) != null;
    }
    /**
     * 判断手机中是否存在指定包名的APP
     *
     * @param context 上下文
     * @param packageName  要判断的APP的包名
     * @return 是否安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Flags 0 ask only for basic package data. NameNotFoundException is the only outcome
        // mapped to false, and other exceptions reach the caller.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            Logger2.info("AppUtils", String.format("isApkInstalled      %s   is true", packageName));
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 设置窗口透明度
     * @param alpha（透明度）: 0.0 全透明 ~ 1.0不透明.
     *
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        // The test is an exact float comparison, so only 1f removes the dim, and a value such as
        // 0.99f still dims what is behind the window.
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * 跳转到当前应用的设置界面
     */
    public static void openAppDetailSettings(Activity activity) {
        // Opens the app-info screen for the activity's own package and lets any exception
        // propagate.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
