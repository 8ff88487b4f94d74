/*
 * Callbacks a password-change screen implements: show an error message, or report success.
 */
package app.client.core.ui.account.view;

public interface PasswordView {
    void showErrorMsg(String msg);
    void fixPWDSucc();
}
