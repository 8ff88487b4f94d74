// Stand-in for the NetEase NIM SDK (v1 API, not served): the pending answer of a call; setCallback hands it over.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
