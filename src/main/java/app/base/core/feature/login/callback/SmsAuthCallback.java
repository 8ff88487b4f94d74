/*
 * Callback methods for SMS authentication: code sent, token returned, or errors.
 */
package app.base.core.feature.login.callback;

public interface SmsAuthCallback {

    void sendSMSSucc(String extData);

    void authSucc(String token);

    void sendVoiceSucc();

    void showErrorMsg(String errorInfo);
}
