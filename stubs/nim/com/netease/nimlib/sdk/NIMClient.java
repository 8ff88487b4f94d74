// Stand-in for the NetEase NIM SDK (v1 API, not served): getService answers the in-process services kept in NimCore.
package com.netease.nimlib.sdk;

public class NIMClient {
    public static <T> T getService(Class<T> clazz) {
        return NimCore.service(clazz);
    }
}
