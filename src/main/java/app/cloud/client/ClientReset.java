package app.cloud.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the cloud SDK's open screens (added by com.sq.sdk.zennorio.base.BaseActivity) so the SDK
 * and the host can find one by class, and closes them all when the client is reset.
 */
public final class ClientReset {

    private static final List<Activity> activities = new ArrayList<>();

    private ClientReset() {
    }

    public static synchronized void add(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently opened live screen of that class, or null.
     */
    public static synchronized <T extends Activity> T findActivity(Class<T> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (cls.isInstance(activity) && !activity.isFinishing()) {
                return cls.cast(activity);
            }
        }
        return null;
    }

    public static synchronized void reset() {
        List<Activity> open = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
