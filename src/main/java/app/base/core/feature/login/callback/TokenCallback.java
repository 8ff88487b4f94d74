/*
 * Callback methods that deliver a token bean or an error message.
 */
package app.base.core.feature.login.callback;

import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;

public interface TokenCallback {

    void getTokenData(TokenBean tokenBean);

    void showErrorMsg(String errorInfo);

}
