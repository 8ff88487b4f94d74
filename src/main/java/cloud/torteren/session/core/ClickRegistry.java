package cloud.torteren.session.core;

import android.view.View;

/**
 * Holds the click listener of the open player screen, so views the SDK adds later can route
 * their clicks to it; cleared when the screen goes.
 */
public final class ClickRegistry {

    private static final ClickRegistry INSTANCE = new ClickRegistry();

    private View.OnClickListener listener;

    private ClickRegistry() {
    }

    public static ClickRegistry getInstance() {
        return INSTANCE;
    }

    public void onClickedListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
