/*
 * Thin static wrappers over private SharedPreferences files: each method opens its file by name on
 * every call and reads or writes one key. Several helpers share the "yiyuan_mini_config" file
 * (booleans, sign gift counts, OAID), while install status, download sites, install info and
 * spread status each use their own file named by a constant. Writes through commit block until
 * stored; those through apply persist in the background. Readers return "", 0, false or an empty
 * JSONArray when the key is absent.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class SpUtil {

    public static final String SP_NIM_LOGIN_ACCOUNT = "sp_nim_login_account";
    public static final String KEY_NIM_DISTURBING = "key_nim_disturbing";
    public static final String SP_COMMON_NAME = "sp_common_name";
    public static final String TAG = "-----SpUtil-----";
    public static final String SP_COMMON_BOOLEAN_NAME = "sp_common_boolean_name";
    /**
     * A key inside the SP_NAME_APP_INSTALL_STATUS file, not a file name.
     */
    public static final String KEY_IS_APP_INSTALL = "isInstall";
    /**
     * File used by setDownSite and getDownSite, keyed by download URL.
     */
    public static final String SP_APK_DOWN_SITE = "app_down_site";
    public static final String SP_SPREAD_STATUS = "spreadChannelStatus";
    public static final String SP_KEY_SUB_ACCOUNT_TIPS = "subAccountTips";
    /**
     * Key for the OAID inside "yiyuan_mini_config".
     */
    public static final String SP_KEY_OAID = "oaid";
    public static final String SP_KEY_YI_YUAN_FILE_INFO = "yiYuanFileInfo";
    public static final String SP_KEY_YI_YUAN_CHANNEL = "yiYuanChannel";
    public static final String SP_KEY_YI_YUAN_SPREAD_CHANNEL = "yiYuanSpreadChannel";
    public static final String SP_KEY_YI_YUAN_GUEST_ID = "yiYuanGuestId";
    //记录登录页默认选择的
    public static final String GUEST_ID_TYPE = "type_of_guestid";

    /*记录签到弹框显示多少次*/
    public static final String SP_KEY_GAME_SIGN_GIFT_SHOW_COUNT = "count_gift_show_count";
    /** 游戏app 安装*/
    public static final String SP_NAME_APP_INSTALL_STATUS = "app_install_status";
    /**
     * File whose keys are game ids and whose values are download URLs.
     */
    public static final String SP_NAME_APP_INSTALL_INFO = "yiyuanDownloadApkInfo";


    /**
     * Reads a string from the named file, returning "" when absent; it pairs with save.
     */
    public static String getString(Context context, String name, String key) {
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * 安装状态
     * @param context
     * @param status
     */
    public static void saveStatusAppInstall(Context context,boolean status){
        // commit writes synchronously and blocks the caller, unlike the apply used by save.
        context.getSharedPreferences(SP_NAME_APP_INSTALL_STATUS,
                Context.MODE_PRIVATE).edit().putBoolean(KEY_IS_APP_INSTALL,status).commit();
    }

    public static boolean getStatusAppInstall(Context context){
       return  context.getSharedPreferences(SP_NAME_APP_INSTALL_STATUS,
                Context.MODE_PRIVATE).getBoolean(KEY_IS_APP_INSTALL,false);
    }

    /**
     * Stores one int per URL, the URL itself serving as the key; getDownSite returns 0 for unknown
     * URLs.
     */
    public static void setDownSite(Context context, String ourl,int site) {
        SharedPreferences sp = context.getSharedPreferences(SP_APK_DOWN_SITE, Context.MODE_PRIVATE);
        sp.edit().putInt(ourl, site).commit();
    }
    public static int getDownSite(Context context, String ourl){
        SharedPreferences sp = context.getSharedPreferences(SP_APK_DOWN_SITE, Context.MODE_PRIVATE);
        return  sp.getInt(ourl, 0);
    }

    /**
     * 缓存游戏签到奖励礼券弹窗弹框次数
     *
     * @param context
     * @param showCount
     */
    public static void putGameSignGiftCountInt(Context context, int gameId, int showCount) {
        SharedPreferences sp = context.getSharedPreferences("yiyuan_mini_config",
                Context.MODE_PRIVATE);
        // The key is suffixed per game, e.g. gameId 12 gives "count_gift_show_count_12", so counts
        // for different games are kept apart.
        String key = SP_KEY_GAME_SIGN_GIFT_SHOW_COUNT + "_" + gameId;
        sp.edit().putInt(key, showCount).apply();
    }

    public static int getGameSignGiftCountInt(Context context, int gameId) {
        SharedPreferences sp = context.getSharedPreferences("yiyuan_mini_config",
                Context.MODE_PRIVATE);
        String key = SP_KEY_GAME_SIGN_GIFT_SHOW_COUNT + "_" + gameId;
        return sp.getInt(key, 0);
    }

    /**
     * Maps a game id key to a download URL in its own file; getInstallApkInfo returns "" for
     * unknown ids.
     */
    public static void saveInstallApkInfo(Context context, String gameId, String downLoadUrl) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_APP_INSTALL_INFO,
                Context.MODE_PRIVATE);
        sp.edit().putString(gameId, downLoadUrl).commit();
    }
    public static String getInstallApkInfo(Context context, String gameId) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME_APP_INSTALL_INFO,
                Context.MODE_PRIVATE);
        return sp.getString(gameId,"");
    }
    /**
     * apply returns at once; the value is visible to readers in this process immediately and is
     * written to disk later.
     */
    public static void save(Context context, String name, String key,
                            String value) {
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }

    /**
     * Generic boolean flag in the shared "yiyuan_mini_config" file; absent keys read as false.
     */
    public static void putBoolean(Context context, String key,
                               boolean value) {
        SharedPreferences sp = context.getSharedPreferences("yiyuan_mini_config",
                Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("yiyuan_mini_config",
                Context.MODE_PRIVATE);
        return sp.getBoolean(key,false);
    }

    /**
     * Spread-status flags live in their own file and are committed synchronously.
     */
    public static void setSpreadStatus(Context context, String key,
                               boolean value) {
        SharedPreferences sp = context.getSharedPreferences(SP_SPREAD_STATUS,
                Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getSpreadStatus(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_SPREAD_STATUS,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key,false);
    }

    /**
     * Here key is the preferences file name and objKey the entry; the array is stored as its JSON
     * text and read back by getJsonArray.
     */
    public static void saveJsonArray(Context context, JSONArray jsonArray, String key, String objKey) {
        SharedPreferences sp = context.getSharedPreferences(key,
                Context.MODE_PRIVATE);
        String jsonArrayString = jsonArray.toString();
        sp.edit().putString(objKey, jsonArrayString).apply();
    }


    /**
     * 保存Oaid
     *
     * @param context
     * @param oaid
     */
    public static void saveOaid(Context context, String oaid) {
        // The OAID is stored under "oaid" in the shared config file through save, so the write
        // uses apply.
        save(context, "yiyuan_mini_config", SP_KEY_OAID, oaid);
    }

    /**
     * 获取存储的Oaid
     *
     * @param context
     */
    public static String getOaid(Context context) {
        return getString(context, "yiyuan_mini_config", SP_KEY_OAID);
    }

    public static JSONArray getJsonArray(Context context, String key, String objKey) {
        SharedPreferences sp = context.getSharedPreferences(key,
                Context.MODE_PRIVATE);

        String jsonStr = sp.getString(objKey, "");
        JSONArray jsonArray = new JSONArray();
        // Empty or missing text yields an empty array; malformed JSON throws before the
        // reassignment, so the fresh empty array is returned then as well.
        if (TextUtils.isEmpty(jsonStr)) return jsonArray;
        try {
            jsonArray = new JSONArray(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
