/*
 * Callback methods for a login flow: login data, fetched user info, an account-binding hand-off,
 * and error messages.
 */
package app.base.core.feature.login.callback;

import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;

public interface LoginCallback {

    void loginSucc(LoginData loginData);

    void getUserInfoSucc(UserData userData);

    void bindAccount(LoginBean loginBean);

    void showErrorMsg(String errorInfo);

}
