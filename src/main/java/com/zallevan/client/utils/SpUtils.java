/*
 * Keeps an in-memory map from an address string of the form srcIp;srcPort;initIp to a userPhoneId,
 * mirrored as a JSON array of objects with address and userPhoneId in the app's private
 * SharedPreferences under user_phone_info_v1. init must run first: it binds the preferences field,
 * discards legacy data under the older key while releasing LicenseCache, reloads the map and then
 * initialises LicenseCacheHelper. addUserPhoneInfo rewrites the whole stored array after every
 * change, and the lookup methods scan the map by value and split the matching key on semicolons.
 * All state is held in static fields.
 */
package com.zallevan.client.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import client.player.license.cache.LicenseCache;
import player.cache.license.store.LicenseCacheHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.Logs;
import app.common.util.StringCodec;

public final class SpUtils {
    /**
     * Set by getPreferences; saveUserPhoneInfo and clearUserPhoneCache skip their writes while it
     * is null.
     */
    public static SharedPreferences preferences = null;
    public static String userPhoneInfoKey = "user_phone_info_v1";
    public static String oldUserPhoneInfoKey = "user_phone_info";
    /**
     * Addresses are the keys, so adding a second id at the same address replaces the first.
     */
    public static Map<String,String> userPhoneInfo = new HashMap<>();
    public static void init(Context context) {
        // Clearing first makes a repeated init reload from storage instead of merging into what is
        // already in memory.
        userPhoneInfo.clear();
        preferences = getPreferences(context);


        try{
            String oldUserPhoneInfo = preferences.getString(oldUserPhoneInfoKey, "");

            // Data under the older key triggers a LicenseCache release and removal of that key;
            // the current key is read afterwards either way.
            if(!TextUtils.isEmpty(oldUserPhoneInfo)){
                Logs.info("spUtils", " It is old version data ");
                LicenseCache.getInstance().release();
                Logs.info("spUtils", " del KEY_SP_NAME_OLD ");

                SharedPreferences.Editor editor = preferences.edit();
                editor.remove(oldUserPhoneInfoKey);
                editor.commit();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // An empty stored string means nothing was saved or the cache was cleared, so loading is
        // skipped.
        String userPhoneIdStr = preferences.getString(userPhoneInfoKey, "");
        Logs.info("spUtils", "init " + userPhoneIdStr);
        if(!TextUtils.isEmpty(userPhoneIdStr)){
            try {
                loadUserPhoneInfo(userPhoneIdStr);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        printUserPhoneInfo();
        Logs.info("spUtils", "init end ");

        // LicenseCacheHelper is initialised last, after the legacy check may have released
        // LicenseCache.
        LicenseCacheHelper.getInstance().init(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        try
        {
            // Created once and reused; mode 0 is Context.MODE_PRIVATE and the file is named after
            // the package. An exception leaves the field as it was, possibly null.
            if (preferences == null) {
                preferences = context.getSharedPreferences(context.getPackageName(), 0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return preferences;
    }

    public static void addUserPhoneInfo(String userPhoneId, String srcIp, int srcPort,String initIp) {
        // Entries need an id, an IP and a nonzero port; initIp is not checked, and a null initIp
        // is concatenated as the text null.
        if(TextUtils.isEmpty(userPhoneId) || TextUtils.isEmpty(srcIp) || srcPort == 0){
            return;
        }

        if(isExistUserId(userPhoneId)){
            String oldAddress = getAddressByUserId(userPhoneId);
            if(!TextUtils.isEmpty(oldAddress)){
                userPhoneInfo.remove(oldAddress);
            }
        }

        userPhoneInfo.put(srcIp+";"+srcPort+";"+initIp, userPhoneId);

        // Each add rewrites the whole persisted array.
        saveUserPhoneInfo();
        printUserPhoneInfo();
    }

    /**
     * Returns the live map itself, so changes made by callers reach the cache and are persisted by
     * the next save.
     */
    public static Map<String,String> getUserPhoneInfoMap(){
        return userPhoneInfo;
    }

    public static boolean isExistIpPort(String ipPort) {
        return userPhoneInfo.containsKey(ipPort);
    }

    public static boolean isExistUserId(String userPhoneId) {
        for(Map.Entry<String,String> entry : userPhoneInfo.entrySet()){
            if(!TextUtils.isEmpty(entry.getValue())) {
                if(entry.getValue().equals(userPhoneId)){
                    return true;
                }
            }
        }
        return false;
    }

    public static String getIP(String userPhoneId) {
        // Returns the part before the first semicolon of the first key mapped to this id, or an
        // empty string when none matches; if one id sits under several keys, HashMap iteration
        // order decides which is used.
        for(Map.Entry<String,String> entry : userPhoneInfo.entrySet()){
            if(!TextUtils.isEmpty(entry.getValue())) {
                if(entry.getValue().equals(userPhoneId)){
                    String key = entry.getKey();
                    if(!TextUtils.isEmpty(key)){
                        String[] strArray = key.split(";");

                        return strArray[0];
                    }
                }
            }
        }
        return "";
    }

    public static String getPort(String userPhoneId) {
        for(Map.Entry<String,String> entry : userPhoneInfo.entrySet()){
            if(!TextUtils.isEmpty(entry.getValue())) {
                if(entry.getValue().equals(userPhoneId)){
                    String key = entry.getKey();
                    if(!TextUtils.isEmpty(key)){
                        String[] strArray = key.split(";");

                        return strArray[1];
                    }
                }
            }
        }
        return "";
    }

    public static String getBoxId(String userPhoneId) {
        for(Map.Entry<String,String> entry : userPhoneInfo.entrySet()){
            if(!TextUtils.isEmpty(entry.getValue())) {
                if(entry.getValue().equals(userPhoneId)){
                    String key = entry.getKey();
                    if(!TextUtils.isEmpty(key)){
                        String[] strArray = key.split(";", -1);

                        return strArray[2];
                    }
                }
            }
        }
        return "";
    }

    public static String getAddressByUserId(String userPhoneId) {
        // An empty id returns an empty string at once; otherwise the first key mapped to the id is
        // returned, or an empty string.
        if(TextUtils.isEmpty(userPhoneId)){
            return "";
        }

        for(Map.Entry<String,String> entry : userPhoneInfo.entrySet()){
            if(!TextUtils.isEmpty(entry.getValue())) {
                if(entry.getValue().equals(userPhoneId)){
                    return entry.getKey();
                }
            }
        }
        return "";
    }


    public static boolean loadUserPhoneInfo(String userPhoneIdStr) {
        if(TextUtils.isEmpty(userPhoneIdStr)){
            return false;
        }

        boolean isOldVersionData = false;
        try {
            JSONArray jsonarray = new JSONArray(userPhoneIdStr);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObj = jsonarray.getJSONObject(i);
                if(jsonObj!=null){
                    String address = jsonObj.optString("address");
                    String userPhoneId = jsonObj.optString("userPhoneId");
                    if(!TextUtils.isEmpty(address)){
                        int len = address.split(";", -1).length;
                        Logs.info("spUtils", "srcIpPort len "+len);
                        // One short address stops the loop and later clears every entry, including
                        // those already loaded, both in memory and in storage.
                        if(len < 3){
                            isOldVersionData = true;
                            break;
                        }
                    }

                    // Entries with an empty address are still put into the map; saveUserPhoneInfo
                    // leaves them out later.
                    userPhoneInfo.put(address, userPhoneId);
                }

            }
            Logs.info("spUtils", "readLocalData isOldVersionData "+isOldVersionData);
            if(isOldVersionData){
                clearUserPhoneCache();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result is false on every path; a JSONException keeps whatever entries were read
        // before it.
        return false;
    }

    public static void clearUserPhoneCache() {
        getUserPhoneInfoMap().clear();
        if(preferences != null){
            // The stored value is set to an empty string rather than removed, which init treats
            // the same as no data.
            preferences.edit().putString(userPhoneInfoKey, "").commit();
        }
        Logs.info("spUtils", "clearUserPhoneCache");
    }

    public static void saveUserPhoneInfo() {
        JSONArray jsonArray = new JSONArray();

        // An empty map writes nothing, so the previously stored array stays; clearUserPhoneCache
        // does its own write for that case.
        if(userPhoneInfo.size() > 0){
            for(Map.Entry<String,String> entry : userPhoneInfo.entrySet()){
                try {
                    JSONObject jsonObj = new JSONObject();
                    String address = entry.getKey();
                    String userPhoneId = entry.getValue();
                    // Pairs with an empty address or id are left out of the array.
                    if(!TextUtils.isEmpty(address) && !TextUtils.isEmpty(userPhoneId)){
                        jsonObj.put("address", address);
                        jsonObj.put("userPhoneId", userPhoneId);
                    }else{
                        continue;
                    }
                    jsonArray.put(jsonObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Logs.info("spUtils", "saveToSpData  jsonArray  " + jsonArray.toString());
            // commit writes synchronously on the calling thread; the array text is never empty, so
            // if every entry was skipped the stored value becomes [].
            if(preferences != null && !TextUtils.isEmpty(jsonArray.toString())){
                preferences.edit().putString(userPhoneInfoKey, jsonArray.toString()).commit();
            }
        }

    }

    public static void exit() {
        Logs.info("spUtils", " exit");

        // Persists the map once more; with an empty map storage is left unchanged.
        saveUserPhoneInfo();
    }

    public static String decodeString(byte[] bytes){
        return StringCodec.decode(bytes);
    }

    public static void printUserPhoneInfo() {
        for(Map.Entry<String,String> entry : userPhoneInfo.entrySet()){
            Logs.info("spUtils", "print  key "+entry.getKey()+", value "+entry.getValue());
        }
    }
}
