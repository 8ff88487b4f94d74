// Stand-in for the NetEase NIM SDK (v1 API, not served): log in against the accounts kept in memory.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
