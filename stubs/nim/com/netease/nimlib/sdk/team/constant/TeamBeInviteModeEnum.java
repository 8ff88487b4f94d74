// Stand-in for the NetEase NIM SDK (v1 API, not served): whether an invitee must agree.
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum {
    NoAuth
}
