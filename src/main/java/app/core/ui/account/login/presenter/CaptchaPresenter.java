package app.core.ui.account.login.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.base.core.feature.login.callback.VerifyImgCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks the image captcha of the find-password page and answers with the phone bound to the
 * account. At most one live subscription is kept in requestHandlers.
 */
public class CaptchaPresenter extends BasePresenter<VerifyImgCallback> {
    public VerifyImgCallback view;

    /**
     * The view must be a BaseActivity, because the request casts it to reach the HTTP server.
     */
    public void setView(VerifyImgCallback view) {
        this.view = view;
    }

    /**
     * @param code       图形验证码
     * @param username   要找回密码的账号
     * @param captchaKey 取图形验证码时用的 commitKey
     */
    public void verifyCaptcha(String code, final String username, String captchaKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("username", username);
        params.put("commitKey", captchaKey);
        Disposable disposable = requestHandlers.get("captcha/verify");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                .verifyImgCode(buildPostBody(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(model -> {
                    requestHandlers.put("captcha/verify", null);
                    if (model.getCode() == 0) {
                        // the account name goes on to the SMS step
                        view.verifyImgSucc(model.getData(), username);
                    } else {
                        view.showErrorMsg(model.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("captcha/verify", null);
                    view.showErrorMsg("发生错误");
                });
        requestHandlers.put("captcha/verify", disposable);
    }
}
