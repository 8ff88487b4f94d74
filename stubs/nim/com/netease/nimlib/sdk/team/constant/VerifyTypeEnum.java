// Stand-in for the NetEase NIM SDK (v1 API, not served): how joining is checked.
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free
}
