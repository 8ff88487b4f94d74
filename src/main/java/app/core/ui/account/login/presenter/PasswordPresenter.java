package app.core.ui.account.login.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.base.core.feature.login.callback.FixPasswordCallback;
import app.core.logic.web.ApiResponse2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Find a lost password: SMS or voice code to the bound phone, then the new password with that code.
 * Each request keeps at most one live subscription in requestHandlers, under its own key.
 */
public class PasswordPresenter extends BasePresenter<FixPasswordCallback> {
    public FixPasswordCallback view;

    /**
     * The view must be a BaseActivity, because each request casts it to reach the HTTP server.
     */
    public void attachView(FixPasswordCallback view) {
        this.view = view;
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(String mobile) {
        Map<String, Object> dataParams = new HashMap<>();
        dataParams.put("type", 2);
        dataParams.put("mobile", mobile);
        Disposable disposable = requestHandlers.get("sms/app/getcode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .getSmsCode(buildPostBody(dataParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe((ApiResponse2 apiResponse) -> {
                    requestHandlers.put("sms/app/getcode", null);
                    if (apiResponse.getCode() == 0) {
                        view.sendSMSSucc(mobile);
                    } else {
                        view.showErrorMsg(apiResponse.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("sms/app/getcode", null);
                    view.showErrorMsg("发生错误");
                });
        requestHandlers.put("sms/app/getcode", disposable);
    }

    /**
     * 发送语音验证码
     */
    public void sendVoiceCode(String mobile) {
        Map<String, Object> dataParams = new HashMap<>();
        dataParams.put("mobile", mobile);
        dataParams.put("type", "2");
        Disposable disposable = requestHandlers.get("sms/app/sendVoiceVerifyCode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .sendVoiceVerifyCode(buildHeaders(), buildPostBody(dataParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe((ApiResponse2 apiResponse) -> {
                    requestHandlers.put("sms/app/sendVoiceVerifyCode", null);
                    if (apiResponse.getCode() == 0) {
                        view.sendVoiceSucc();
                    } else {
                        view.showErrorMsg(apiResponse.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("sms/app/sendVoiceVerifyCode", null);
                    view.showErrorMsg("发生错误");
                });
        requestHandlers.put("sms/app/sendVoiceVerifyCode", disposable);
    }

    /**
     * 找回密码：用短信验证码设置新密码
     *
     * @param mobile   账号绑定的手机号
     * @param username 要找回的账号
     * @param password 新密码
     * @param code     短信验证码
     */
    public void updatePassword(String mobile, String username, String password, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("username", username);
        params.put("password", password);
        params.put("code", code);
        Disposable disposable = requestHandlers.get("user/password/find");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .findPassword(setPostParams_encode(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe((ApiResponse2 apiResponse) -> {
                    requestHandlers.put("user/password/find", null);
                    if (apiResponse.getCode() == 0) {
                        view.fixPWDSucc();
                    } else {
                        view.showErrorMsg(apiResponse.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("user/password/find", null);
                    view.showErrorMsg("发生错误");
                });
        requestHandlers.put("user/password/find", disposable);
    }
}
