// Stand-in for the box SDK (YYReleaseSDK, not published): the logged-in game user.
package com.dralato.release.boxlibrary.sdk.model;

public class UserInfoModel {
    public int gameId;
    public String userId = "";
    public String userName = "";
    public String token = "";

    public UserInfoModel(int gameId) {
        this.gameId = gameId;
    }
}
