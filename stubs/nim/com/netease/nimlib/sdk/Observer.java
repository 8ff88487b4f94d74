// Stand-in for the NetEase NIM SDK (v1 API, not served): an event listener of the *ServiceObserve services.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
