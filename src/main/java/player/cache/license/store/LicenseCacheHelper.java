package player.cache.license.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import app.common.util.Logs;

/**
 * Keeps the cached play licenses on disk (a private preferences file, one JSON entry per user
 * phone id), so that a later start can reuse them.
 */
public final class LicenseCacheHelper {
    private static final String TAG = "LicenseCacheHelper";
    private static final LicenseCacheHelper INSTANCE = new LicenseCacheHelper();

    private SharedPreferences preferences;

    private LicenseCacheHelper() {
    }

    public static LicenseCacheHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (preferences == null && context != null) {
            preferences = context.getSharedPreferences(context.getPackageName() + ".licenseCache", Context.MODE_PRIVATE);
            Logs.info(TAG, "init " + preferences.getAll().size() + " licenses");
        }
    }

    public synchronized void save(String userPhoneId, String license) {
        if (preferences != null) {
            preferences.edit().putString(userPhoneId, license).apply();
        }
    }

    public synchronized void remove(String userPhoneId) {
        if (preferences != null) {
            preferences.edit().remove(userPhoneId).apply();
        }
    }

    public synchronized void clear() {
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }

    public synchronized Map<String, String> loadAll() {
        Map<String, String> all = new HashMap<>();
        if (preferences != null) {
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                if (entry.getValue() instanceof String) {
                    all.put(entry.getKey(), (String) entry.getValue());
                }
            }
        }
        return all;
    }
}
