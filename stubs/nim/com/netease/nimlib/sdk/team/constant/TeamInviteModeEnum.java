// Stand-in for the NetEase NIM SDK (v1 API, not served): who may invite.
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum {
    Manager
}
