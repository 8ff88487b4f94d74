/*
 * Handles the outcome of the remote onRegisteredMoreMenuItemClicked call by moving the activity's
 * task to the front on failure, cancel or success alike, ignoring values and error details.
 */
package applet.runtime.core.impl.api.image;

import applet.runtime.core.impl.ipc.callback.RemoteCallback;

public class MenuTaskCallback extends RemoteCallback {
    public final MenuTaskFunction function;

    public MenuTaskCallback(MenuTaskFunction function) {
        this.function = function;
    }

    @Override
    public void onFailure(int errorCode, String errMgs) {
        moveActivityToFront();
    }

    public final void moveActivityToFront() {
        function.activity.moveTaskToFront();
    }

    @Override
    public void onCancel() {
        moveActivityToFront();
    }

    @Override
    public void onSuccess(String value) {
        moveActivityToFront();
    }
}
