// Stand-in for Qiyu customer service (com.qiyukf.unicorn:unicorn, not served): the user a consultation is for.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
