/*
 * Wraps one MMKV store in static get and save helpers that use SharedPreferences-style signatures.
 * Each call reopens the store by the ID in prifsName. Writes go through edit() and commit() and
 * return the commit result, and the Context parameters are ignored. migrateFromSharedPreferences
 * moves data from the same-named SharedPreferences file into MMKV, so it must run before reads
 * that expect migrated values. The default for a missing key is -1 for getLong3 and getInt3, null
 * for the one-argument getString overloads and false for getBoolean(key).
 */
package qsch.qtech.qtech.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

public class KeyValueStore {
    /**
     * Public and mutable: every method opens MMKV.mmkvWithID with its current value, so
     * reassigning it redirects all later reads and writes.
     */
    public static String prifsName = "YiYuan_SharedPreference";//sp的文件名
    /**
     * ctx is unused; the value is stored in MMKV and the commit result is returned.
     */
    public static boolean saveString(Context ctx,String key,String value) {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        SharedPreferences.Editor editor=mmkv.edit();
        editor.putString(key,value);
        return editor.commit();
    }

    public static boolean saveLong(Context ctx,String key,long value) {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        SharedPreferences.Editor editor=mmkv.edit();
        editor.putLong(key,value);
        return editor.commit();
    }

    /**
     * Imports every entry of the same-named SharedPreferences file into MMKV, then empties that
     * file with apply(), so a second run finds nothing left to import.
     */
    public static void migrateFromSharedPreferences(Context context) {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        SharedPreferences sp = context.getSharedPreferences(prifsName, Context.MODE_PRIVATE);

        mmkv.importFromSharedPreferences(sp);

        sp.edit().clear().apply();
    }

    /**
     * Returns -1 when the key is absent.
     */
    public static long getLong3(Context ctx, String key) {
        return getLong2(ctx, key,-1);
    }

    public static boolean saveLong(String key, long value) {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        SharedPreferences.Editor editor=mmkv.edit();
        editor.putLong(key,value);
        return editor.commit();
    }

    public static boolean saveBoolean(String key,boolean value) {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        SharedPreferences.Editor editor=mmkv.edit();
        editor.putBoolean(key,value);
        return editor.commit();
    }

    /**
     * 将一个string对象添加到存放着string对象的set中
     */
    public static boolean addToStringSet(String key,String value)
    {
        // Reads the current set, adds value and writes the set back. A value that is already
        // present leaves the set unchanged, and the method returns true whatever commit reports.
        Set<String> mem = getStringSet2(key);
        mem.add(value);
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        SharedPreferences.Editor editor=mmkv.edit();
        editor.putStringSet(key,mem);
        editor.commit();
        return true;
    }

    public static boolean saveBoolean(Context ctx,String key,boolean value)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        SharedPreferences.Editor editor=mmkv.edit();
        editor.putBoolean(key,value);
        return editor.commit();
    }

    public static boolean saveInt(Context ctx,String key,int value)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        SharedPreferences.Editor editor=mmkv.edit();
        editor.putInt(key,value);
        return editor.commit();
    }

    public static String getString4(String key,String defValue)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        return mmkv.getString(key,defValue);
    }

    public static int getInt4(String key,int defValue)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        return mmkv.getInt(key,defValue);

    }

    public static Set<String> getStringSet2(String key)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        // Defaults to a new empty HashSet, so an absent key gives an empty set rather than null.
        return mmkv.getStringSet(key,new HashSet<>());
    }

    public static String getString(Context ctx,String key)
    {
        // Returns null when the key is absent; ctx is ignored.
        return getString2(ctx,key,null);
    }

    public static boolean getBoolean(String key)
    {
        return getBoolean(key,false);
    }

    public static boolean getBoolean2(Context ctx,String key)
    {
        return getBooleanWithContext(ctx,key,false);
    }

    public static int getInt3(String key)
    {
        // Returns -1 when the key is absent.
        return getInt4(key,-1);
    }

    public static boolean getBooleanWithContext(Context ctx,String key,boolean defValue)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        return mmkv.getBoolean(key,defValue);
    }

    public static String getString(String key)
    {
        // Returns null when the key is absent.
        return getString4(key,null);
    }

    public static int getInt2(Context ctx,String key,int defValue)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        return mmkv.getInt(key,defValue);
    }

    public static boolean getBoolean(String key,boolean defValue)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        return mmkv.getBoolean(key,defValue);
    }

    public static String getString2(Context ctx,String key,String defValue)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        return mmkv.getString(key,defValue);
    }

    public static boolean saveString2(String key,String value)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        SharedPreferences.Editor editor=mmkv.edit();
        editor.putString(key,value);
        return editor.commit();
    }

    public static boolean saveInt(String key,int value)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        SharedPreferences.Editor editor=mmkv.edit();
        editor.putInt(key,value);
        return editor.commit();
    }



    public static long getLong2(Context ctx,String key,long defValue)
    {
        MMKV mmkv = MMKV.mmkvWithID(prifsName);
        return mmkv.getLong(key, defValue);
    }
    
}
