/*
 * Turns a View click into a callback tagged with the fixed position given at construction,
 * reporting each click to VdsAgent before forwarding it.
 */
package support.core.ui.listener.click;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ClickDelegate implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public ClickDelegate(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View v);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the callback runs.
        VdsAgent.onClick(this, v);
        callback._internalCallbackOnClick(position, v);
    }
}
