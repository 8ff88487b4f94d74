// Stand-in for the NetEase NIM SDK (v1 API, not served): the team fields an update names.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    AllMute
}
