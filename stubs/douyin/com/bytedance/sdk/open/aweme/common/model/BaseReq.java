// Stand-in for the Douyin OpenSDK (vendor repository only, not served): a request sent to the Douyin app.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
