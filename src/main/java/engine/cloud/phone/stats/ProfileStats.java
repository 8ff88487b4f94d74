package engine.cloud.phone.stats;

import org.json.JSONObject;

/**
 * The latest stream profile statistics (fps, bitrate, delay ...) reported by the player.
 */
public final class ProfileStats {
    private static final ProfileStats INSTANCE = new ProfileStats();

    private volatile JSONObject last;
    private volatile long updateTime;

    private ProfileStats() {
    }

    public static ProfileStats getInstance() {
        return INSTANCE;
    }

    /**
     * Null stats (an empty profile) clear the last value.
     */
    public void update(JSONObject stats) {
        last = stats;
        updateTime = System.currentTimeMillis();
    }

    public JSONObject getLast() {
        return last;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
