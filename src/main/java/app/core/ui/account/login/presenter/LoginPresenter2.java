/*
 * Issues three account requests for a RegCheckCallback view (username registration, member-info
 * loading and a registration check) and reports each result back to that view. Each method follows
 * the same pattern. It cancels any still-running request stored in requestHandlers under its
 * endpoint key, subscribes a new request on the io scheduler with callbacks on the Android main
 * thread, then stores the new Disposable under that key. Both callbacks reset the key to null.
 * setView must be called first, and the view must be a BaseActivity, because every request reaches
 * the HTTP server through that activity's application context.
 */
package app.core.ui.account.login.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.login.LoginBean;
import com.dalsalor.yiyuan.bean.userinfo.UserRegcheckBean;

import java.util.HashMap;
import java.util.Map;

import qsch.qtech.qtech.user.RxResponseTransformers;
import app.base.core.feature.login.callback.RegCheckCallback;

import qsch.qtech.sq.analytics.EventTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter2 extends BasePresenter<RegCheckCallback> {
    /**
     * Callbacks read this field when the response arrives, not when the request starts, so
     * replacing the view mid-request sends the result to the new view.
     */
    public RegCheckCallback view;

    public void setView(RegCheckCallback view) {
        this.view = view;
    }

    /**
     * 用户名注册
     *
     * @param uName    用户名
     * @param pWord    密码
     * @param iFromSdk 是否来源于SDK登录
     */
    public void registerByUsername(String uName, String pWord, String ticket, String randStr, final boolean iFromSdk) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", uName);
        params.put("password", pWord);
        params.put("ticket", ticket);
        params.put("randStr", randStr);
        // One entry per endpoint: a second call while the first is pending disposes the first, so
        // only the latest registration attempt reaches the view.
        Disposable disposable = requestHandlers.get("user/appreg/username/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The parameters are encoded with setPostParams_encode rather than buildPostBody, and the
        // cast throws ClassCastException if the view is not a BaseActivity.
        disposable = ((BaseActivity)view).getApplicationContext().getHttpServer().registerByUsername(setPostParams_encode(params))
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        // Resetting the entry lets the next call find nothing live to cancel.
                        requestHandlers.put("user/appreg/username/new", null);
                        // Only code 0 counts as success; any other code shows the server's
                        // message, and both outcomes are tracked together with iFromSdk, 2 on
                        // success and 4 otherwise.
                        if (loginBean.getCode() == 0) {
                            EventTracker.trackUsernameRegister(2, iFromSdk);
                            view.loginSucc(loginBean.getData());
                        } else {
                            EventTracker.trackUsernameRegister(4, iFromSdk);
                            view.showErrorMsg(loginBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestHandlers.put("user/appreg/username/new", null);
                        // Network or conversion failures show a fixed generic message instead of
                        // server text.
                        view.showErrorMsg("发生错误");
                    }
                });
        // When this method runs on the main thread, the callbacks are delivered there only after
        // it returns, so this put cannot overwrite their reset to null.
        requestHandlers.put("user/appreg/username/new", disposable);
    }

    /**
     * Sends an empty body from buildPostBody and passes the data of a code-0 response to
     * getUserInfoSucc; other codes show the server message.
     */
    public void loadMemberInfo() {
        Map<String, Object> dataParams = new HashMap<>();
        Disposable disposable = requestHandlers.get("user/memberInfo/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity)view).getApplicationContext().getHttpServer().getMemberInfo(buildPostBody(dataParams)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(userInfoBeanBaseDataModel -> {
                    requestHandlers.put("user/memberInfo/new", null);
                    if (userInfoBeanBaseDataModel.getCode() == 0) {
                        view.getUserInfoSucc(userInfoBeanBaseDataModel.getData());
                    } else {
                        view.showErrorMsg(userInfoBeanBaseDataModel.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("user/memberInfo/new", null);
                    view.showErrorMsg("发生错误");
                });
        requestHandlers.put("user/memberInfo/new", disposable);
    }

    public void checkRegistration() {
        Map<String, Object> dataParams = new HashMap<>();
        Disposable disposable = requestHandlers.get("user/regCheck");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Unlike the other two requests, the response first passes through RxResponseTransformers'
        // dataTransformer, so the success callback receives a UserRegcheckBean directly and checks
        // no code; which responses reach it depends on that transformer.
        disposable = ((BaseActivity)view).getApplicationContext().getHttpServer().regCheck(buildPostBody(dataParams))
                .compose(RxResponseTransformers.INSTANCE.dataTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<UserRegcheckBean>() {
                    @Override
                    public void accept(UserRegcheckBean userRegcheckBean) throws Exception {
                        requestHandlers.put("user/regCheck", null);
                        view.setUserRegcheckBean(userRegcheckBean);
                    }
                }, throwable -> {
                    requestHandlers.put("user/regCheck", null);
                    view.showErrorMsg("发生错误");
                });
        requestHandlers.put("user/regCheck", disposable);
    }
}
