/*
 * Drives the mobile login screen of a RegisterCallback view: requesting an SMS or voice
 * verification code, logging in with the phone number and code, and loading member info. Each
 * request is keyed in requestHandlers by its endpoint path, so a repeat call cancels the pending
 * one before subscribing anew on the io scheduler, with results returned on the Android main
 * thread. Both callbacks reset the key to null, and every failure reaches the view through
 * showErrorMsg. The view must be set with setView and be a BaseActivity before any call, since the
 * HTTP server is reached through its application context.
 */
package app.core.ui.account.login.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.login.LoginBean;

import java.util.HashMap;
import java.util.Map;

import app.base.core.feature.login.callback.RegisterCallback;
import app.core.logic.web.ApiResponse2;
import qsch.qtech.sq.analytics.EventTracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MobileLoginPresenter extends BasePresenter<RegisterCallback> {
    /**
     * The callbacks read this field when a response arrives, so the view set at that moment
     * receives the result.
     */
    public RegisterCallback view;

    public void setView(RegisterCallback view) {
        this.view = view;
    }


    /**
     * Posts an empty body; a code-0 response passes its data to getUserInfoSucc, and any other
     * code shows the server message.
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

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(String mobile) {
        // The type goes out as the integer 1 here, while sendVoiceCode sends the string "1"; the
        // two requests use separate keys, so an SMS request never cancels a pending voice request.
        Map<String, Object> dataParams = new HashMap<String, Object>();
        dataParams.put("type", 1);
        dataParams.put("mobile", mobile);

        Disposable disposable = requestHandlers.get("sms/app/getcode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Code requests send buildHeaders() alongside the body, unlike the login request.
        disposable = ((BaseActivity)view).getApplicationContext().getHttpServer()
                .getSmsCode(buildHeaders(), buildPostBody(dataParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiResponse2>() {
                    @Override
                    public void accept(ApiResponse2 apiResponse) throws Exception {
                        requestHandlers.put("sms/app/getcode", null);
                        if (apiResponse.getCode() == 0) {
                            // Only code 0 counts as sent, and sendSMSSucc always receives an empty
                            // string.
                            view.sendSMSSucc("");
                        } else {
                            view.showErrorMsg(apiResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestHandlers.put("sms/app/getcode", null);
                        view.showErrorMsg("发生错误");
                    }
                });
        requestHandlers.put("sms/app/getcode", disposable);
    }

    /**
     * 手机号登录
     *
     * @param phone    手机号
     * @param code     验证码
     * @param iFromSdk 是否来源于SDK登录
     */
    public void loginByMobile(String phone, String code, final boolean iFromSdk) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        // Keyed separately from the code requests, so logging in does not cancel a code request
        // that is still pending.
        Disposable disposable = requestHandlers.get("user/applogin/mobile/new");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The phone number and code are encoded with setPostParams_encode, the same path username
        // registration uses.
        disposable = ((BaseActivity)view).getApplicationContext().getHttpServer().loginByMobile(setPostParams_encode(params))
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        requestHandlers.put("user/applogin/mobile/new", null);
                        // On code 0 the view is notified first, then the login is tracked as 2
                        // when isRegiest() returns 1 and as 1 for any other value.
                        if (loginBean.getCode() == 0) {
                            view.loginSucc(loginBean.getData());
                            if (loginBean.getData().isRegiest() == 1) {
                                EventTracker.trackMobileLogin(2, iFromSdk);
                            } else {
                                EventTracker.trackMobileLogin(1, iFromSdk);
                            }
                        } else if (loginBean.getCode() == 1005) {
                            // Code 1005 is not shown as an error: the whole LoginBean goes to
                            // toBindAct and no tracking event is recorded.
                            view.toBindAct(loginBean);
                        } else {
                            // Every other nonzero code shows the server message and is tracked as
                            // 3.
                            view.showErrorMsg(loginBean.getMessage());
                            EventTracker.trackMobileLogin(3, iFromSdk);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestHandlers.put("user/applogin/mobile/new", null);
                        // Exceptions are only shown with a fixed message; no tracking event is
                        // recorded for them.
                        view.showErrorMsg("发生错误");
                    }
                });
        requestHandlers.put("user/applogin/mobile/new", disposable);
    }

    /**
     * 发送语音验证码
     */
    public void sendVoiceCode(String mobile) {
        Map<String, Object> dataParams = new HashMap<String, Object>();
        dataParams.put("mobile", mobile);
        // Sent as a string here, unlike the integer type in sendSmsCode.
        dataParams.put("type", "1");
        Disposable disposable = requestHandlers.get("sms/app/sendVoiceVerifyCode");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity)view).getApplicationContext().getHttpServer()
                .sendVoiceVerifyCode(buildHeaders(), buildPostBody(dataParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<ApiResponse2>() {
                    @Override
                    public void accept(ApiResponse2 apiResponse) throws Exception {
                        requestHandlers.put("sms/app/sendVoiceVerifyCode", null);
                        if (apiResponse.getCode() == 0) {
                            // Only code 0 counts as sent; other codes show the server message.
                            view.sendVoiceSucc();
                        } else {
                            view.showErrorMsg(apiResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        requestHandlers.put("sms/app/sendVoiceVerifyCode", null);
                        view.showErrorMsg("发生错误");
                    }
                });
        requestHandlers.put("sms/app/sendVoiceVerifyCode", disposable);
    }
}
