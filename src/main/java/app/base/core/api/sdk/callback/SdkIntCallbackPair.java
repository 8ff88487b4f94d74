/*
 * Callback pair that reports an int id, through get on success or onFailure on failure.
 */
package app.base.core.api.sdk.callback;

public interface SdkIntCallbackPair {

    void get(int id);
    void onFailure(int id);

}
