package app.core.ui.account.login.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.login.LoginBean;

import java.util.HashMap;
import java.util.Map;

import app.base.core.feature.login.callback.LoginCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Account + password login, then the member info of the logged-in user. Each request keeps at most
 * one live subscription in requestHandlers, under its own key.
 */
public class LoginPresenter extends BasePresenter<LoginCallback> {
    public LoginCallback view;

    /**
     * The view must be a BaseActivity, because each request casts it to reach the HTTP server.
     */
    public void attachView(LoginCallback view) {
        this.view = view;
    }

    /**
     * 用户名登录
     *
     * @param username 用户名
     * @param password 密码
     * @param iFromSdk 是否来源于SDK登录
     */
    public void login(String username, String password, final boolean iFromSdk) {
        // iFromSdk only tells where the login page was opened from; the request is the same
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        Disposable disposable = requestHandlers.get("user/applogin/username/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().loginByUsername(setPostParams_encode(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe((LoginBean loginBean) -> {
                    requestHandlers.put("user/applogin/username/new", null);
                    if (loginBean.getCode() == 0) {
                        view.loginSucc(loginBean.getData());
                    } else if (loginBean.getCode() == 1005) {
                        // the account has several game accounts: choose one first
                        view.bindAccount(loginBean);
                    } else {
                        view.showErrorMsg(loginBean.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("user/applogin/username/new", null);
                    view.showErrorMsg("发生错误");
                });
        requestHandlers.put("user/applogin/username/new", disposable);
    }

    /**
     * 登录成功后获取用户信息
     */
    public void fetchMemberInfo() {
        Map<String, Object> dataParams = new HashMap<>();
        Disposable disposable = requestHandlers.get("user/memberInfo/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().getMemberInfo(buildPostBody(dataParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    requestHandlers.put("user/memberInfo/new", null);
                    if (model.getCode() == 0) {
                        view.getUserInfoSucc(model.getData());
                    } else {
                        view.showErrorMsg(model.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("user/memberInfo/new", null);
                    view.showErrorMsg("发生错误");
                });
        requestHandlers.put("user/memberInfo/new", disposable);
    }
}
