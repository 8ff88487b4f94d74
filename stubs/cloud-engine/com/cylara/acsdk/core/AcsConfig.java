// Stand-in for the cloud engine's configuration store (com.cylara.acsdk.core.AcsConfig): values written under
// (section, key) are kept in memory and read back from there (the engine stand-in reads its network settings here).
package com.cylara.acsdk.core;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AcsConfig {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();
    private static final Map<String, String> cache = new ConcurrentHashMap<>();

    /** Folders the engine uses; set by the host, default under the JVM's temp folder. */
    public static volatile String cacheDir = new File(System.getProperty("java.io.tmpdir"), "acs-cache").getPath();
    public static volatile String logDir = new File(System.getProperty("java.io.tmpdir"), "acs-log").getPath();

    private static String key(int section, String name) {
        return section + "/" + name;
    }

    public static void nativeWriteString(int section, String name, String value) {
        if (value == null) {
            values.remove(key(section, name));
        } else {
            values.put(key(section, name), value);
        }
    }

    public static void nativeWriteInt(int section, String name, int value) {
        values.put(key(section, name), value);
    }

    /** The string stored under the key, or "" when none. */
    public static String nativeReadString(int section, String name) {
        Object v = values.get(key(section, name));
        return v != null ? String.valueOf(v) : "";
    }

    /** The number stored under the key, or 0 when none. */
    public static int nativeReadInt(int section, String name) {
        Object v = values.get(key(section, name));
        if (v instanceof Integer) {
            return (Integer) v;
        }
        try {
            return v != null ? Integer.parseInt(String.valueOf(v)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void nativeCacheSet(String name, String value) {
        if (value == null) {
            cache.remove(name);
        } else {
            cache.put(name, value);
        }
    }

    public static String nativeCacheGet(String name) {
        return cache.get(name);
    }

    public static String getCacheDir() {
        return cacheDir;
    }

    public static String getLogDir() {
        return logDir;
    }

    /** The engine stand-in (libacsengine). */
    public static String getVersionInfo() {
        return "acs-standin";
    }
}
