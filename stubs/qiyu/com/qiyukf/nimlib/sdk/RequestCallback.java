// Stand-in for Qiyu's relocated NIM RequestCallback (com.qiyukf.unicorn:unicorn, not served): the answer of a Qiyu call.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
