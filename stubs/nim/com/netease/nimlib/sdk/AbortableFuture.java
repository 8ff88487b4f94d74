// Stand-in for the NetEase NIM SDK (v1 API, not served): a pending answer that can be dropped.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
