package store.data.local.cache;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.util.Logs;

/**
 * Keeps a map of small Bundles (int, long, boolean and String values) in SharedPreferences as one
 * JSON string. A long is kept as {"long": value}, so it reads back as a long and not as an int.
 */
public final class PrefsStore {

    public static class Holder {
        public static final PrefsStore INSTANCE = new PrefsStore();
    }

    public static PrefsStore getInstance() {
        return Holder.INSTANCE;
    }

    public void writeCache(SharedPreferences prefs, String key, Map<String, Bundle> records) {
        if (prefs == null || records == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Bundle> entry : records.entrySet()) {
                Bundle bundle = entry.getValue();
                JSONObject item = new JSONObject();
                if (bundle != null) {
                    for (String name : bundle.keySet()) {
                        Object value = bundle.get(name);
                        item.put(name, value instanceof Long ? new JSONObject().put("long", value) : value);
                    }
                }
                json.put(entry.getKey(), item);
            }
            prefs.edit().putString(key, json.toString()).apply();
        } catch (Exception e) {
            Logs.error("PrefsStore", e.toString());
        }
    }

    /**
     * An empty map when nothing is stored.
     */
    public Map<String, Bundle> readCache(SharedPreferences prefs, String key) {
        Map<String, Bundle> records = new ConcurrentHashMap<>();
        String text = prefs.getString(key, null);
        if (text == null) {
            return records;
        }
        try {
            JSONObject json = new JSONObject(text);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String id = keys.next();
                JSONObject item = json.getJSONObject(id);
                Bundle bundle = new Bundle();
                Iterator<String> names = item.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    Object value = item.get(name);
                    if (value instanceof Integer) {
                        bundle.putInt(name, (Integer) value);
                    } else if (value instanceof Long) {
                        bundle.putLong(name, (Long) value);
                    } else if (value instanceof Boolean) {
                        bundle.putBoolean(name, (Boolean) value);
                    } else if (value instanceof JSONObject) {
                        bundle.putLong(name, ((JSONObject) value).getLong("long"));
                    } else {
                        bundle.putString(name, String.valueOf(value));
                    }
                }
                records.put(id, bundle);
            }
        } catch (Exception e) {
            Logs.error("PrefsStore", e.toString());
        }
        return records;
    }
}
