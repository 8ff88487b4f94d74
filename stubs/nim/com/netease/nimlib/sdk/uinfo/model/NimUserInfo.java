// Stand-in for the NetEase NIM SDK (v1 API, not served): a user's profile with its extension.
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Map;

public interface NimUserInfo extends UserInfo {
    Map<String, Object> getExtensionMap();
}
