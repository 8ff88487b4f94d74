/*
 * Callback methods for a registration-check flow: login data, fetched user info, a
 * registration-check result bean, and error messages.
 */
package app.base.core.feature.login.callback;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean;

public interface RegCheckCallback {

    void loginSucc(LoginData loginData);

    void getUserInfoSucc(UserData userData);

    void setUserRegcheckBean(UserRegcheckBean userRegcheckBean);

    void showErrorMsg(String errorInfo);

}
