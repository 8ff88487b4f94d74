/*
 * Single-method callback that passes an int each time the watched state changes.
 */
package app.base.core.api.listener;

public interface SdkIntListener {
    void onChanged(int loginState);
}
