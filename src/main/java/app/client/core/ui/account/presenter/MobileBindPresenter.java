/*
 * Runs the network calls for binding a mobile number to an account: requesting an SMS or voice
 * code, then submitting type, number, code and a verification value to the bind service. Each
 * method disposes a still-live request stored under its key in requestHandlers, starts a new one
 * with IO-thread subscription and main-thread delivery, and stores its Disposable. When a result
 * or error arrives, the key is cleared. The view given to setView must be set first and must be a
 * BaseActivity, because every call casts it to reach the HTTP service.
 */
package app.client.core.ui.account.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.base.core.feature.login.callback.FixPasswordCallback;
import app.core.logic.web.ApiResponse2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


public class MobileBindPresenter extends BasePresenter<FixPasswordCallback> {
    /**
     * Typed as FixPasswordCallback, so a successful bind is reported through fixPWDSucc. The
     * object must also be a BaseActivity for the casts below.
     */
    public FixPasswordCallback view;

    public void setView(FixPasswordCallback view) {
        this.view = view;
    }

    /**
     * All four fields are put unconditionally, so a null verification goes into the HashMap as a
     * null value. The service's response alone decides whether the bind is accepted.
     */
    public void bindMobile(String type, String mobile, String code, String verification) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("verification", verification);

        // Cancelling a still-live bind keeps a repeated tap from delivering two results to the
        // view.
        Disposable disposable = requestHandlers.get("user/mobile/bind");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().bindMobile(buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())//使用UI
                             .subscribeOn(Schedulers.io())//使用子线程
                             .subscribe(new Consumer<ApiResponse2>() {
                                 @Override
                                 public void accept(ApiResponse2 mobileBindBeanApiResponse)
                                         throws Exception {
                                     requestHandlers.put("user/mobile/bind", null);
                                     if (mobileBindBeanApiResponse.getCode() == 0) {
                                         // Success reuses the password-change callback of
                                         // FixPasswordCallback, and nothing from the response is
                                         // passed to the view.
                                         view.fixPWDSucc();
                                     } else {
                                         view.showErrorMsg(mobileBindBeanApiResponse.getMessage());
                                     }
                                 }
                             }, new Consumer<Throwable>() {
                                 @Override
                                 public void accept(Throwable throwable) throws Exception {
                                     requestHandlers.put("user/mobile/bind", null);
                                     // Errors show one fixed message, not the throwable's text, so
                                     // the cause is not shown to the user.
                                     view.showErrorMsg("发生错误");
                                 }
                             });

        // Stored after subscribe returns. Callbacks are posted to the main thread, so a call from
        // the main thread stores this before a callback resets it to null.
        requestHandlers.put("user/mobile/bind",disposable);
    }

    /**
     * Starts a code request under a key separate from the voice one, so an SMS request never
     * cancels a pending voice request, or the reverse.
     */
    public void sendSmsCode(String mobile, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("mobile", mobile);

        Disposable disposable = requestHandlers.get("sms/app/getcode");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity)
                view).getApplicationContext().getHttpServer().getSmsCode(buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())//使用UI
                             .subscribeOn(Schedulers.io())//使用子线程
                             .subscribe(new Consumer<ApiResponse2>() {
                                 @Override
                                 public void accept(ApiResponse2 objectApiResponse)
                                         throws Exception {
                                     requestHandlers.put("sms/app/getcode", null);
                                     if (objectApiResponse.getCode() == 0) {
                                         // The view only learns that sending worked; an empty
                                         // string is passed because nothing from the response is
                                         // forwarded.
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
     * Voice variant of sendSmsCode: same flow, with buildHeaders() sent alongside the body and
     * sendVoiceSucc called on a zero code.
     */
    public void sendVoiceCode(String mobile , String smsType) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", smsType);

        Disposable disposable = requestHandlers.get("sms/app/sendVoiceVerifyCode");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity)
                view).getApplicationContext().getHttpServer()
                             .sendVoiceVerifyCode(buildHeaders(), buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())    //使用UI
                             .subscribeOn(Schedulers.io())    //使用子线程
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
                                     // Any thrown failure clears the key and shows the same fixed
                                     // message as the other handlers.
                                     view.showErrorMsg("发生错误");
                                 }
                             });
        requestHandlers.put("sms/app/sendVoiceVerifyCode", disposable);
    }
}
