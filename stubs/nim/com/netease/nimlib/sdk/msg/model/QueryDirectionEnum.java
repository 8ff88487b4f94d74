// Stand-in for the NetEase NIM SDK (v1 API, not served): the direction of a history query.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD
}
