/*
 * Keeps a list of sub-account records as a JSON array under "sub_account" in the
 * "yiyuan_mini_sdk_login_auto" preferences file, using SpUtil for storage and GsonUtils to convert
 * SubAccountRecord to and from JSON. Saving reads the array, drops entries that clash with the new
 * record, appends the new one and writes it back. Lookup scans for an exact match on both account
 * and game id.
 */
package com.game.sdk.utils;

import android.content.Context;

import com.game.sdk.bean.SubAccountRecord;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户记录的辅助工具类, 主要应用于选择账户、账户切换
 */

public class TokenKit {

    public static final String PREFIX = "yiyuan_mini_sdk_";

    public static final String SP_LOGIN_AUTO = PREFIX + "login_auto";

    public static final String KEY_SUB_ACCOUNT = "sub_account";
    public static final String KEY_ACCOUNT = "account";

    public static final String FIELD_ACCOUNT = "account";
    public static final String FIELD_GAME_ID = "game_id";
    public static final String FIELD_DEFAULT_ACCOUNT_ID = "default_account_id";
    public static final String FIELD_LAST_USER = "last_used";

    public static final int TYPE_NONE = -1;
    public static final int TYPE_PHONE = 0;
    public static final int TYPE_USERNAME = 1;
    public static final int TYPE_APP = 3;

    /**
     * Source-only marker annotation with no members, meant for the TYPE_ constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Builds the record with default_account_id third and last_used fourth, then round-trips it
     * through Gson text into a JSONObject; a JSONException leaves null.
     */
    public static JSONObject generateSubAccount(String account, int gameId, int last_used, int default_account_id) {
        SubAccountRecord record = new SubAccountRecord(account, gameId, default_account_id, last_used);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(GsonUtils.Companion.toJson(record));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Linear scan that needs both the account string and game_id to match; returns the first hit,
     * or null when none match or the array is empty.
     */
    public static SubAccountRecord getSubAccount(Context context, String account, int gameId) {
        JSONArray jsonArray = SpUtil.getJsonArray(context, SP_LOGIN_AUTO, KEY_SUB_ACCOUNT);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (jsonObject.optString(FIELD_ACCOUNT).equals(account) && jsonObject.optInt(FIELD_GAME_ID) == gameId) {
                return GsonUtils.Companion.fromJson(jsonObject.toString(), SubAccountRecord.class);
            }
        }
        return null;
    }

    /**
     * 去掉字段 A 或字段 B 与给定值相同的项
     */
    public static JSONArray removeItemJsonArray(JSONArray src, String fieldA, String valueA, String fieldB, int valueB) {
        // An entry is dropped when either field matches: with valueA "a" and valueB 5, entries
        // {a,7} and {b,5} are both removed and {b,7} is kept. src itself is not modified.
        JSONArray ret = new JSONArray();
        for (int i = 0; i < src.length(); i++) {
            JSONObject jo = src.optJSONObject(i);
            if (jo.optString(fieldA).equals(valueA) || jo.optInt(fieldB) == valueB) {
                continue;
            }
            ret.put(jo);
        }
        return ret;
    }

    /**
     * 保存帐号到本地
     */
    public static void saveLoginInfo(Context context, SubAccountRecord subAccountRecord) {

        // Delegates unchanged to saveSubAccount.
        saveSubAccount(context, subAccountRecord);
    }

    public static void saveSubAccount(Context context, SubAccountRecord subAccountRecord) {
        // Because removal is by account or by game id, the new record replaces every stored entry
        // that shares either one, and it is appended at the end.
        JSONArray jsonArray = removeItemJsonArray(SpUtil.getJsonArray(context, SP_LOGIN_AUTO, KEY_SUB_ACCOUNT), FIELD_ACCOUNT, subAccountRecord.getAccount(), FIELD_GAME_ID, subAccountRecord.getGame_id());
        JSONObject jsonObject = generateSubAccount(subAccountRecord.getAccount(), subAccountRecord.getGame_id(), subAccountRecord.getLast_used(), subAccountRecord.getDefault_account_id());
        // If conversion failed nothing is written, so the removals above are not stored either.
        if (jsonObject != null) {
            jsonArray.put(jsonObject);
            SpUtil.saveJsonArray(context, jsonArray, SP_LOGIN_AUTO, KEY_SUB_ACCOUNT);
        }
    }
}
