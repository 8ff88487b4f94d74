/*
 * Drives the reset-password screen's network calls: requesting an SMS or voice code for a mobile
 * number, then submitting the number and code to the password-update service. Each public method
 * builds a form map, cancels any still-running request stored under its own key in the inherited
 * requestHandlers map, starts the new request on an IO thread and records its Disposable under
 * that key. Results arrive on the main thread and go to the view given to setView. That view must
 * be set first and must be a BaseActivity, because every request reaches the HTTP service through
 * that cast. A response code of 0 is success; any other code shows the server message.
 */
package app.client.core.ui.account.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.userinfo.CheckBean;

import java.util.HashMap;
import java.util.Map;

import app.base.core.feature.login.callback.SmsAuthCallback;
import app.core.logic.web.ApiResponse2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


public class ForgetPasswordPresenter extends BasePresenter<SmsAuthCallback> {

    /**
     * Receives every result. It is also cast to BaseActivity to reach the HTTP service, so it must
     * be an activity that implements SmsAuthCallback.
     */
    public SmsAuthCallback view;

    public void setView(SmsAuthCallback view) {
        this.view = view;
    }

    /**
     * Sends type, mobile and code. On success it forwards the verification value returned in the
     * response to authSucc.
     */
    public void resetPassword(String type, String mobile, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("mobile", mobile);
        map.put("code", code);

        // Disposing a live earlier request stops its callbacks, so a double tap yields one result
        // rather than two. A null or finished entry is left alone.
        Disposable disposable = requestHandlers.get("user/password/update");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // observeOn delivers both callbacks on the main thread and subscribeOn runs the
        // subscription on an IO thread. If setView was never called, this line fails with a
        // NullPointerException before any request is made.
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().updatePassword(buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())    //使用UI
                             .subscribeOn(Schedulers.io())    //使用子线程
                             .subscribe(new Consumer<CheckBean>() {
                                 @Override
                                 public void accept(CheckBean bean) throws Exception {
                                     // Clearing the entry once the request ends means the next
                                     // call finds nothing to dispose.
                                     requestHandlers.put("user/password/update", null);
                                     if (bean.getCode() == 0) {
                                         view.authSucc(bean.getVerification());
                                     } else {
                                         view.showErrorMsg(bean.getMessage());
                                     }
                                 }
                             }, new Consumer<Throwable>() {
                                 @Override
                                 public void accept(Throwable throwable) throws Exception {
                                     // Every failure, whatever its cause, shows one fixed message
                                     // rather than the throwable's text.
                                     requestHandlers.put("user/password/update", null);
                                     view.showErrorMsg("发生错误");
                                 }
                             });
        // Stored after subscribe returns. Callbacks are posted to the main thread, so a call made
        // on the main thread stores this before a callback can clear it.
        requestHandlers.put("user/password/update", disposable);
    }

    /**
     * Uses a key separate from the voice request's, so an SMS request and a voice request can run
     * side by side and each only cancels its own kind.
     */
    public void sendSmsCode(String mobile , String smsType) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", smsType);
        map.put("mobile", mobile);

        Disposable disposable = requestHandlers.get("sms/app/getcode");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                             .getSmsCode(buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())//使用UI
                             .subscribeOn(Schedulers.io())//使用子线程
                             .subscribe(new Consumer<ApiResponse2>() {
                                 @Override
                                 public void accept(ApiResponse2 objectApiResponse)
                                         throws Exception {
                                     requestHandlers.put("sms/app/getcode", null);
                                     if (objectApiResponse.getCode() == 0) {
                                         // Success forwards no data from the response; the view
                                         // gets an empty string.
                                         view.sendSMSSucc("");
                                     } else {
                                         view.showErrorMsg(objectApiResponse.getMessage());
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
     * Same flow as sendSmsCode but against the voice endpoint. That endpoint is also given
     * buildHeaders() besides the body, and success calls sendVoiceSucc.
     */
    public void sendVoiceCode(String mobile , String smsType) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", smsType);

        Disposable disposable = requestHandlers.get("sms/app/sendVoiceVerifyCode");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                             .sendVoiceVerifyCode(buildHeaders(), buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())//使用UI
                             .subscribeOn(Schedulers.io())//使用子线程
                             .subscribe(new Consumer<ApiResponse2>() {
                                 @Override
                                 public void accept(ApiResponse2 objectApiResponse)
                                         throws Exception {
                                     requestHandlers.put("sms/app/sendVoiceVerifyCode", null);
                                     if (objectApiResponse.getCode() == 0) {
                                         view.sendVoiceSucc();
                                     } else {
                                         view.showErrorMsg(objectApiResponse.getMessage());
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
