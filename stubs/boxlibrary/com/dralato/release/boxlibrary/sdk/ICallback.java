// Stand-in for the box SDK (YYReleaseSDK, the game login/pay SDK, not published): its result callback.
package com.dralato.release.boxlibrary.sdk;

import com.dralato.release.boxlibrary.sdk.model.UserInfoModel;

public interface ICallback {
    void initSuccess();

    void loginSuccess(UserInfoModel userInfoModel);

    void createRoleSuccess();

    void logoutSuccess();

    void setGameInfoSuccess(String time);

    void paySuccess(String orderNum);

    void onError(int code, String message);

    void exitSuccess();
}
