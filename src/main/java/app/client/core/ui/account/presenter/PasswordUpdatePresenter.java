/*
 * Submits a login-password change and reports the outcome to a PasswordView. updatePassword sends
 * the new password together with either the old password or a verification value. It cancels any
 * still-live update stored under its key in requestHandlers, then stores the new request's
 * Disposable so a repeat call can cancel it. setView must be called first with a BaseActivity,
 * since the request is reached through that cast.
 */
package app.client.core.ui.account.presenter;

import android.text.TextUtils;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.client.core.ui.account.view.PasswordView;
import app.core.logic.web.ApiResponse2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


public class PasswordUpdatePresenter extends BasePresenter<PasswordView> {

    public PasswordView view;

    public void setView(PasswordView view) {
        this.view = view;
    }

    /**
     * Example: with verification "" or null the body holds oldPassword, password and verification.
     * With a non-empty verification the old password is left out and only password and
     * verification are sent.
     */
    public void updatePassword(String oldPassword, String password, String verification) {
        Map<String, Object> map = new HashMap<>();
        // without a verification the old password authorises the change
        if(TextUtils.isEmpty(verification)){
            map.put("oldPassword", oldPassword);
        }
        map.put("password", password);
        // Put even when empty or null, so the verification key is always present in the map.
        map.put("verification", verification);

        Disposable disposable = requestHandlers.get("user/login/password/update");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().updateLoginPassword(buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())    //使用UI
                             .subscribeOn(Schedulers.io())    //使用子线程
                             .subscribe(new Consumer<ApiResponse2>() {
                                 @Override
                                 public void accept(ApiResponse2 response) throws Exception {
                                     requestHandlers.put("user/login/password/update", null);
                                     if (response.getCode() == 0) {
                                         view.fixPWDSucc();
                                     } else {
                                         view.showErrorMsg(response.getMessage());
                                     }
                                 }
                             }, new Consumer<Throwable>() {
                                 @Override
                                 public void accept(Throwable throwable) throws Exception {
                                     requestHandlers.put("user/login/password/update", null);
                                     // Unlike the other handlers, a failure shows the throwable's
                                     // toString form, its class name followed by any message.
                                     view.showErrorMsg(throwable + "");
                                 }
                             });

        requestHandlers.put("user/login/password/update", disposable);
    }
}
