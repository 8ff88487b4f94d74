/*
 * Requests an SDK login token for a game from the server and hands it to a TokenCallback view.
 * Like the login presenters, it cancels any pending request under its endpoint key, runs the new
 * one on the io scheduler, delivers results on the main thread and stores the Disposable for the
 * next call. The view must be set and be a BaseActivity before the call.
 */
package app.core.ui.account.login.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.sdklogin.TokenBean;

import java.util.HashMap;
import java.util.Map;

import app.base.core.feature.login.callback.TokenCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SdkTokenPresenter extends BasePresenter<TokenCallback> {
    public TokenCallback view;

    public void setView(TokenCallback view) {
        this.view = view;
    }


    /**
     * 请求SDK登录token
     *
     * @param gameid   游戏ID
     * @param appToken appToken
     * @param yyToken  yyToken
     */
    public void requestSdkToken(String gameid, String appToken, String yyToken) {
        // All three values are sent as given, together with headers from buildHeaders().
        Map<String, Object> dataParams = new HashMap<String, Object>();
        dataParams.put("gameid", gameid);
        dataParams.put("appToken", appToken);
        dataParams.put("yyToken", yyToken);
        Disposable disposable = requestHandlers.get("user/getsdklogintoken");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ((BaseActivity)view).getApplicationContext().getHttpServer()
                .getSdkLoginToken(buildHeaders(), buildPostBody(dataParams))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<TokenBean>() {
                    @Override
                    public void accept(TokenBean tokenBean) throws Exception {
                        requestHandlers.put("user/getsdklogintoken", null);
                        // A null bean fails this check and shows an empty message; a nonzero code
                        // shows the server's message.
                        if (tokenBean != null && tokenBean.getCode() == 0) {
                            view.getTokenData(tokenBean);
                        } else {
                            view.showErrorMsg(tokenBean == null ? "" : tokenBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures show the fixed text "getToken err". Unlike the success path,
                        // this callback leaves the stored entry in place; a later call finds that
                        // terminated Disposable, which reports isDisposed, so it is simply
                        // replaced.
                        view.showErrorMsg("getToken err");
                    }
                });
        requestHandlers.put("user/getsdklogintoken", disposable);
    }
}
