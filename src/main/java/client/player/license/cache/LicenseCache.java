package client.player.license.cache;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.common.util.Logs;
import player.cache.license.store.LicenseCacheHelper;

/**
 * The stream licenses (start bundles) of the cloud phones, keyed by userPhoneId, so that a
 * reconnect can reuse a still valid license instead of starting the stream again. Every change
 * is also written through LicenseCacheHelper.
 */
public final class LicenseCache {
    private static final String TAG = "LicenseCache";
    private static final LicenseCache INSTANCE = new LicenseCache();

    private final Map<String, Bundle> licenses = new ConcurrentHashMap<>();

    private LicenseCache() {
    }

    public static LicenseCache getInstance() {
        return INSTANCE;
    }

    public void putLicense(String userPhoneId, Bundle bundle) {
        if (TextUtils.isEmpty(userPhoneId) || bundle == null) {
            return;
        }
        Bundle copy = new Bundle(bundle);
        licenses.put(userPhoneId, copy);
        LicenseCacheHelper.getInstance().save(userPhoneId, toJson(copy));
        Logs.info(TAG, "putLicense " + userPhoneId);
    }

    public Bundle getLicense(String userPhoneId) {
        if (TextUtils.isEmpty(userPhoneId)) {
            return null;
        }
        Bundle license = licenses.get(userPhoneId);
        if (license == null) {
            String json = LicenseCacheHelper.getInstance().loadAll().get(userPhoneId);
            if (!TextUtils.isEmpty(json)) {
                license = fromJson(json);
                licenses.put(userPhoneId, license);
            }
        }
        return license;
    }

    /**
     * Drops the license of the bundle's userPhoneId.
     */
    public void removeLicense(Bundle bundle) {
        String userPhoneId = bundle == null ? "" : bundle.getString("userPhoneId", "");
        if (TextUtils.isEmpty(userPhoneId)) {
            return;
        }
        licenses.remove(userPhoneId);
        LicenseCacheHelper.getInstance().remove(userPhoneId);
        Logs.info(TAG, "removeLicense " + userPhoneId);
    }

    /**
     * Replaces the license of oldBundle's userPhoneId by newBundle (e.g. after a token renewal).
     */
    public void updateLicense(Bundle oldBundle, Bundle newBundle) {
        String userPhoneId = oldBundle == null ? "" : oldBundle.getString("userPhoneId", "");
        if (TextUtils.isEmpty(userPhoneId) || !licenses.containsKey(userPhoneId)) {
            return;
        }
        putLicense(userPhoneId, newBundle);
    }

    /**
     * Forgets every license, in memory and on disk.
     */
    public void release() {
        licenses.clear();
        LicenseCacheHelper.getInstance().clear();
        Logs.info(TAG, "release");
    }

    private static String toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String || value instanceof Integer || value instanceof Long
                    || value instanceof Boolean) {
                try {
                    json.put(key, value);
                } catch (Exception e) {
                    Logs.error(TAG, "toJson " + key);
                }
            }
        }
        return json.toString();
    }

    private static Bundle fromJson(String text) {
        Bundle bundle = new Bundle();
        try {
            JSONObject json = new JSONObject(text);
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else {
                    bundle.putString(key, String.valueOf(value));
                }
            }
        } catch (Exception e) {
            Logs.error(TAG, "fromJson " + e);
        }
        return bundle;
    }
}
