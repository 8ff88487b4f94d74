// Stand-in for the NetEase NIM SDK (v1 API, not served): whether the whole team is muted.
package com.netease.nimlib.sdk.team.constant;

public enum TeamAllMuteModeEnum {
    Cancel,
    MuteNormal
}
