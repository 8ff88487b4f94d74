// Stand-in for the box SDK (YYReleaseSDK, not published): the order a game asks to pay.
package com.dralato.release.boxlibrary.sdk.model;

public class GamePayInfo {
    public String orderId;
    public String money;
    public String productName;
    public String productDesc;
    public String attach;
}
