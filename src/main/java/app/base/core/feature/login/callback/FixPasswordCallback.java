/*
 * Callback methods for a password-change flow: code sent, password changed, errors.
 */
package app.base.core.feature.login.callback;

public interface FixPasswordCallback {

    void sendSMSSucc(String extData);

    void fixPWDSucc();

    void sendVoiceSucc();

    void showErrorMsg(String errorInfo);

}
