package com.syvonix.lib.applet.interfaces;

/**
 * Result of an asynchronous applet SDK call: one success or one error, with optional progress before it.
 */
public interface FinCallback<T> {

    void onSuccess(T result);

    void onError(int code, String error);

    void onProgress(int status, String info);
}
