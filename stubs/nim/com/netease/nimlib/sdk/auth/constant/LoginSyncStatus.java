// Stand-in for the NetEase NIM SDK (v1 API, not served): the data-sync state after a login.
package com.netease.nimlib.sdk.auth.constant;

public enum LoginSyncStatus {
    SYNC_COMPLETED
}
