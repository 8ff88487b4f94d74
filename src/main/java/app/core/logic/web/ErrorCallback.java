package app.core.logic.web;

/**
 * Shows an error (usually the server's message) to the user.
 */
public interface ErrorCallback<T> {

    void showErrorMsg(T error);
}
