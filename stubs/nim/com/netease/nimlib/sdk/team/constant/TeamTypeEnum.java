// Stand-in for the NetEase NIM SDK (v1 API, not served): the team kind.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Advanced
}
