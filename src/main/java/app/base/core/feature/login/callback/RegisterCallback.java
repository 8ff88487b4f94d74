/*
 * Callback methods for a registration flow: SMS or voice code sent, login data, fetched user info,
 * a bind-screen hand-off, and errors.
 */
package app.base.core.feature.login.callback;

import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;

public interface RegisterCallback {

    void sendSMSSucc(String extData);

    void loginSucc(LoginData loginData);

    void getUserInfoSucc(UserData userbean);

    void toBindAct(LoginBean loginBean);

    void sendVoiceSucc();

    void showErrorMsg(String errorInfo);

}
