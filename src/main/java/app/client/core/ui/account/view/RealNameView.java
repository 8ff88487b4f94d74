/*
 * Results a real-name screen receives: an error message, a successful change or a successful
 * verification.
 */
package app.client.core.ui.account.view;

public interface RealNameView {

    void showErrorMsg(String msg);
    void setNewSucc();
    void verifySucc();
}
