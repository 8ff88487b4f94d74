// Stand-in for the NetEase NIM SDK (v1 API, not served): the team's message alert setting.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All
}
