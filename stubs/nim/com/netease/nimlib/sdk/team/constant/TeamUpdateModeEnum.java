// Stand-in for the NetEase NIM SDK (v1 API, not served): who may edit the team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamUpdateModeEnum {
    Manager
}
