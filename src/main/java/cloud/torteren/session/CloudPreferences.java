package cloud.torteren.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The player's saved choices per cloud phone (mute, navigation bar, quality profile, frame
 * aspect) and this install's cloud user id, used when the host gives none.
 */
public final class CloudPreferences {

    private static final String FILE = "cloud_sdk_prefs";
    private static final String KEY_UID = "cloud_uid";
    private static final String KEY_GAME_ID = "game_id";

    public static String cloudUid = "";

    private CloudPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Loads (or makes once) the install's cloud user id and remembers the game id. */
    public static void initConfig(Context context, String gameId) {
        SharedPreferences sp = prefs(context);
        String uid = sp.getString(KEY_UID, "");
        if (uid.isEmpty()) {
            uid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_UID, uid).apply();
        }
        cloudUid = uid;
        sp.edit().putString(KEY_GAME_ID, gameId == null ? "" : gameId).apply();
    }

    public static boolean getMuteState(Context context, String key) {
        return prefs(context).getBoolean("mute_" + key, false);
    }

    public static void putMuteState(Context context, String key, boolean mute) {
        prefs(context).edit().putBoolean("mute_" + key, mute).apply();
    }

    /** -1 when nothing is saved, 0 shown, other values hidden. */
    public static int getNavBarState(Context context, String key) {
        return prefs(context).getInt("navbar_" + key, -1);
    }

    public static void putNavBarState(Context context, String key, int state) {
        prefs(context).edit().putInt("navbar_" + key, state).apply();
    }

    /** The saved quality level, -1 when none. */
    public static int getProfileSelState(Context context, String key) {
        return prefs(context).getInt("profile_" + key, -1);
    }

    public static void putProfileSelState(Context context, String key, int level) {
        prefs(context).edit().putInt("profile_" + key, level).apply();
    }

    /** The saved FrameAspectType ordinal, -1 when none. */
    public static int getResolutionState(Context context, String key) {
        return prefs(context).getInt("resolution_" + key, -1);
    }

    public static void putResolutionState(Context context, String key, int aspect) {
        prefs(context).edit().putInt("resolution_" + key, aspect).apply();
    }
}
