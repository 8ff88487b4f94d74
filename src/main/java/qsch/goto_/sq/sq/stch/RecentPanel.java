package qsch.goto_.sq.sq.stch;

import android.content.Context;

/**
 * The cloud SDK's recent-sessions panel: it tells its listener when an entry is picked or the
 * panel is closed.
 */
public class RecentPanel {

    public interface Listener {
        void onRecentClick();

        void onClose();
    }

    private Context context;
    private Listener listener;

    public RecentPanel(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Closes the panel for good; the listener hears it once. */
    public void onClose() {
        Listener current = listener;
        listener = null;
        context = null;
        if (current != null) {
            current.onClose();
        }
    }
}
