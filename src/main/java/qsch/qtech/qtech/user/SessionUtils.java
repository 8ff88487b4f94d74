/*
 * Static access to the signed-in session and to device facts. Token, user and login data are read
 * from UserManager. The string getters return an empty string when the data object or value is
 * missing. Login runs through saveLoginData and onLoginSuccess, which store the data, post
 * EventBus events, set the login flag, and start the NimManager login and the heartbeat; logout
 * and clearLoginState undo parts of this. Channel lookup falls back from a stored value to a
 * channel read from the APK, then to the APK zip comment. The class also checks permissions,
 * installed packages and emulator markers, and writes small files to external storage.
 */
package qsch.qtech.qtech.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.help.EmojiTagManager;
import com.dalsalor.yiyuan.main.login.activity.PhoneAuthActivity;
import com.dalsalor.yiyuan.manager.ChannelManager;
import com.dalsalor.yiyuan.manager.GlobalDataManager;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UUIDManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import app.core.logic.web.ApiResponse2;
import app.core.common.helper.HeartBeatManager;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.ZipCommentUtil;

public class SessionUtils {
    /**
     * Set once a guest backup JSON has been filled in. It lives only in memory, so a new process
     * may write the backup again.
     */
    public static boolean guestBackupDone = false;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Set by init. Later init calls keep the first Application.
     */
    public static Context appContext;

    public static void init(@NonNull Application context) {
        if (appContext == null) {
            appContext = context;
        }
    }

    public static boolean isLoggedIn() {
        return UserManager.Companion.getInstance().hasValidToken();
    }

    public static String getToken() {
        LoginData loginData = getLoginData();
        if (loginData != null && !TextUtils.isEmpty(loginData.getToken())) {
            return loginData.getToken();
        } else {
            return "";
        }
    }

    public static String getYyToken() {
        LoginData loginData = getLoginData();
        if (loginData != null && !TextUtils.isEmpty(loginData.getYyToken())) {
            return loginData.getYyToken();
        } else {
            return "";
        }
    }

    public static String getAgent() {
        LoginData loginData = getLoginData();
        if (loginData != null && !TextUtils.isEmpty(loginData.getAgent())) {
            return loginData.getAgent();
        } else {
            return "";
        }
    }

    /**
     * Returns an empty string when the context is null, on API levels above Q (29), or without
     * READ_PHONE_STATE. A null id from TelephonyManager is also turned into an empty string.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        if (context == null || android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
            return "";
        }
        String deviceId = "";
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
        if (deviceId == null) {
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * The value stored under channelInfoKey wins. Otherwise a channel from ChannelReaderUtil is
     * wrapped by buildSpreadChannelJson but not stored. Otherwise the APK zip comment is stored
     * and returned, unless it is empty or the literal text "null". If all three fail, the result
     * is an empty string.
     */
    public static String getChannel(Context context) {
        String channelJson = KeyValueStore.getString(context, Constants2.channelInfoKey);
        if (!TextUtils.isEmpty(channelJson)) {
            return channelJson;
        }

        String qhChannel = ChannelReaderUtil.getChannel(BTApp.getContext());

        if (StringUtils2.isNotEmpty(qhChannel)) {
            return buildSpreadChannelJson(qhChannel);
        }

        String apkChannel = ZipCommentUtil.getZipComment(ZipCommentUtil.getApkPath(context));
        if (!TextUtils.isEmpty(apkChannel)
                && !TextUtils.equals("null", apkChannel)) {
            KeyValueStore.saveString(context, Constants2.channelInfoKey, apkChannel);
            return apkChannel;
        }
        return "";
    }

    /**
     * The install's launch info: the stored channel JSON (see getChannel) as an object, or null
     * when there is none or it is not JSON.
     */
    public static org.json.JSONObject getLaunchInfo() {
        String channel = getChannel(BTApp.getContext());
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        try {
            return new org.json.JSONObject(channel);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /**
     * Reads ChannelManager, a separate source from getChannel. getSpreadChannel and
     * getChannelJsonObject build on this value.
     */
    public static String getChannelJson() {
        return ChannelManager.Companion.getInstance().getChannelJson();
    }

    /**
     * The answer comes from the shared BTApp.isConnect flag, not from a query to the system.
     */
    public static boolean isNetworkConnected(Context context) {
        return BTApp.isConnect;
    }

    /**
     * Response code 1001 clears the stored login and NimManager session. Unlike logout, it posts
     * no event and leaves the heartbeat running.
     */
    public static void handleApiResponse(String resp) {
        ApiResponse2 response = GsonUtils.Companion.fromJson(resp, ApiResponse2.class);
        if (response != null && response.getCode() == 1001) {
            clearLoginState(BTApp.getContext());
        }
    }

    public static boolean isAuthenticated() {
        UserData userData = getUserData();
        if (userData != null) {
            return userData.isAuth();
        }
        return false;
    }

    public static String getMobile() {
        UserData userData = getUserData();
        return userData != null ? userData.getMobile() : "";
    }

    /**
     * False both when no user data exists and when bindPhone reports false.
     */
    public static boolean isPhoneBound() {
        UserData userData = getUserData();
        return userData != null && userData.bindPhone();
    }

    //是否是模拟器
    public static boolean isEmulator(Context context) {
        boolean result = false;
        //判断是否是x86cpu
        if (isX86Emulator()) {
            result = true;
        } else {
            //判断是否有拨号功能
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            // Only resolves the intent to test for a handler; no activity is started.
            intent.setData(Uri.parse("tel:123456"));
            intent.setAction(Intent.ACTION_DIAL);
            boolean canDial = intent.resolveActivity(packageManager) != null;
            result = result || Build.FINGERPRINT.startsWith("generic");
            result = result || Build.FINGERPRINT.toLowerCase().contains("vbox");
            result = result || Build.FINGERPRINT.toLowerCase().contains("test-keys");
            result = result || Build.MODEL.contains("google_sdk");
            result = result || Build.MODEL.contains("Emulator");
            result = result || Build.MODEL.contains("MuMu");
            result = result || Build.MODEL.contains("virtual");
            result = result || Build.SERIAL.equalsIgnoreCase("android");
            result = result || Build.MANUFACTURER.contains("Genymotion");
            result = result || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
            result = result || "google_sdk".equals(Build.PRODUCT);
            if (!result) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String operatorName = telephonyManager.getNetworkOperatorName();
                operatorName = operatorName.toLowerCase();
                result = operatorName.equals("android");
            }
            result = result || !canDial;
        }
        return result;
    }


    /**
     * When not logged in, posts the "login_out" event so subscribers react as on a logout, without
     * clearing any stored data.
     */
    public static boolean ensureLoggedIn() {
        if (isLoggedIn()) {
            return true;
        }
        EventBus.getDefault().post("login_out", "login_out");
        return false;
    }


    /**
     * Returns the spreadChannel field of the ChannelManager JSON. Empty JSON, invalid JSON or a
     * missing key gives an empty string, because getString throws JSONException on a missing key.
     */
    public static String getSpreadChannel() {
        String channelJson = ChannelManager.Companion.getInstance().getChannelJson();
        if (!TextUtils.isEmpty(channelJson)) {
            try {
                JSONObject jsonObj = new JSONObject(channelJson);
                return jsonObj.getString("spreadChannel");
            } catch (JSONException e) {
                return "";
            }
        }
        return "";
    }

    /**
     * For "abc" the result is {"spreadChannel":"abc"}. It returns null only if building the object
     * throws.
     */
    public static String buildSpreadChannelJson(String spreadChannel) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("spreadChannel", spreadChannel);
            return jo.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Scans the installed package list for one fixed package name and returns true on the first
     * exact match.
     */
    public static boolean isWeChatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAlipayInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.eg.android.AlipayGphone")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void jumpToPhoneAuth(Context context, boolean isFromLogin) {
        if (context == null) return;
        PhoneAuthActivity.jump(context, isFromLogin);
    }

    public static void saveUserData(@NonNull UserData data) {
        UserManager.Companion.getInstance().updateUserData(data);
    }

    /**
     * The registration flag file is written from the incoming data before UserManager stores it.
     */
    public static void saveLoginData(@NonNull Context context, @NonNull LoginData data) {
        backupRegisterInfo(data);
        UserManager.Companion.getInstance().saveLoginData(data);
    }

    /**
     * The NimManager login runs only when both accid and imToken are non-empty and NimManager
     * reports no persistent session. ListenerHolder dispatches last, after the user data is saved
     * and the login event is posted.
     */
    public static void onLoginSuccess(@NonNull Context context, @NonNull UserData data) {
        // 1. 数据埋点
        AbstractGrowingIO.getInstance().setUserId(data.getId());
        // 2. 保存用户数据
        UserManager.Companion.getInstance().updateUserData(data);
        //3. 发消息通知登录成功
        EventBus.getDefault().post(data, "login_result_data");
        //4. 保存登录状态
        KeyValueStore.saveBoolean(BTApp.getContext(), Constants2.isLoginKey, true);
        if (!TextUtils.isEmpty(data.getAccid())
                && !TextUtils.isEmpty(data.getImToken()) && !NimManager.Companion.getInstance().isPersistent()) {
            NimManager.Companion.getInstance().login2(data.getAccid(), data.getImToken());
        }
        HeartBeatManager.INSTANCE.start();
        EmojiTagManager.getInstance().reloadTags();
        ListenerHolder.getInstance().dispatch();
    }

    /**
     * A null context skips clearLoginState, but the logout event, Unicorn.logout and the heartbeat
     * stop still run.
     */
    public static void logout(Context context) {
        //清除登录信息
        AbstractGrowingIO.getInstance().clearUserId();
        if (context != null) {
            clearLoginState(context);
        }
        EventBus.getDefault().post("login_out", "login_out");
        Unicorn.logout();//清除七鱼SDK中的登录信息
        HeartBeatManager.INSTANCE.stop();
    }

    /**
     * Clears UserManager first, then NimManager. It posts no event and does not stop the
     * heartbeat.
     */
    public static void clearLoginState(Context context) {
        //清除用户信息
        UserManager.Companion.getInstance().logout();
        //清除网易云 的登录信息
        NimManager.Companion.getInstance().logout();
    }

    public static UserData getUserData() {
        return UserManager.Companion.getInstance().getUserData();
    }

    public static LoginData getLoginData() {
        return UserManager.Companion.getInstance().getLoginData();
    }

    /**
     * Returns an empty string when the user data is missing or its id is empty.
     */
    public static String getUserId() {
        UserData userData = getUserData();
        return userData != null && !TextUtils.isEmpty(userData.getId()) ? userData.getId() : "";
    }

    public static boolean ensureLogin(Context context) {

        return ensureLoggedInAndNavigate(context, false);
    }

    /**
     * The close flag is passed to PhoneAuthActivity.jump as isFromLogin. ensureLogin passes false.
     */
    public static boolean ensureLoggedInAndNavigate(Context context, boolean close) {
        boolean isLoggedIn = ensureLoggedIn();
        if (!isLoggedIn) {
            jumpToPhoneAuth(context, close);
        }
        return isLoggedIn;
    }

    /**
     * The name is returned only when the id is non-empty, and the name itself is not checked.
     */
    public static String getUserName() {
        UserData userData = getUserData();
        return userData != null && !TextUtils.isEmpty(userData.getId()) ? userData.getUsername() : "";
    }

    /**
     * Joins the user id, gameId, the current milliseconds and a six-digit random number from
     * 100000 to 999999, with no separators. User "42", game 7 and time 1000 with random 123456
     * give "4271000123456".
     */
    public static String generateOrderId(int gameId) {

        int rand = 900000;
        Integer randInt = new Random().nextInt(rand) + (100000);
        String orderId = SessionUtils.getUserId() + gameId + System.currentTimeMillis() + randInt;

        return orderId;
    }

    //新注册用户写入标记文件
    public static void backupRegisterInfo(@NonNull LoginData data) {
        // Only for a login flagged isRegiest() == 1 and with write permission. The current
        // milliseconds are written as text to the flag file that hasBackupFile later checks.
        if (data.isRegiest() == 1 && ContextCompat.checkSelfPermission(getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            FileIoUtils.writeText(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxFan/", "abaaba"), System.currentTimeMillis() + "");
        }

    }

    /**
     * Writes the ChannelManager channel JSON with guestId and packageName added. If a put fails,
     * guestBackupDone stays false but the file is still written.
     */
    public static void backupGuestInfo(Context context) {
        if (!guestBackupDone && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File guestFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxFan/", "youxiaofu_backup");
            JSONObject jsonObject = getChannelJsonObject();
            String guestId = UUIDManager.Companion.getInstance().getUuid();
            try {
                jsonObject.put("guestId", guestId + "");
                jsonObject.put("packageName", "com.welvezo.youxiaofugdtyz01");
                guestBackupDone = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FileIoUtils.writeText(guestFile, jsonObject.toString());
        }
    }

    //是否允许读写
    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Never returns null. Empty or invalid channel JSON yields a new empty object.
     */
    public static JSONObject getChannelJsonObject() {
        //channel
        String channel = getChannelJson();
        JSONObject jsonObject;
        if (TextUtils.isEmpty(channel)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(channel);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = new JSONObject();
            }
        }
        return jsonObject;
    }

    /**
     * Reads the CPU ABI property through reflection on Build's non-public getString. Any
     * reflection failure is printed and counts as not x86.
     */
    public static boolean isX86Emulator() {
        try {
            Method getMethod = Build.class.getDeclaredMethod("getString", String.class);
            getMethod.setAccessible(true);
            String cpu = (String) getMethod.invoke(new Build(), "ro.product.cpu.abi");
            if (cpu.contains("x86")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only with write permission, an existing flag file and non-empty content read from it.
     */
    public static boolean hasBackupFile() {
        if (ContextCompat.checkSelfPermission(getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File flag_file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxFan/", "abaaba");
            if (flag_file.exists()) {
                String flag = AppUtils.readFileContent(flag_file.getAbsolutePath());
                if (!TextUtils.isEmpty(flag)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasPhoneAndNetworkPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the value cached by GlobalDataManager rather than reading it from the context.
     */
    public static String getAndroidId(Context context) {
        return GlobalDataManager.getINSTANCE().getCachedAndroidId();
    }

}
