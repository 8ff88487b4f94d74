/*
 * Sends identity details, a card number and a real name, to the server: either to verify them for
 * the first time or to change an existing record. Outcomes are reported to a RealNameView. The two
 * methods share one shape but use separate keys in requestHandlers, so a verify request and a
 * change request do not cancel each other; each only disposes its own still-live predecessor.
 * Results arrive on the main thread: a zero code calls the method-specific success callback, and
 * any other code shows the server message. setView must be called first with a BaseActivity, since
 * each request reaches the HTTP service through that cast.
 */
package app.client.core.ui.account.presenter;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.client.core.ui.account.view.RealNameView;
import app.core.logic.web.ApiResponse2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


public class RealNamePresenter extends BasePresenter<RealNameView> {

    public RealNameView view;

    public void setView(RealNameView view) {
        this.view = view;
    }

    /**
     * Posts to the change service; success is reported through setNewSucc, not verifySucc.
     */
    public void changeRealName(String cardNo, String realName) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("realName", realName);

        // Disposing a live earlier change request means only the latest tap's result reaches the
        // view.
        Disposable disposable = requestHandlers.get("user/change/nameauth");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer().changeNameAuth(buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())//使用UI
                             .subscribeOn(Schedulers.io())//使用子线程
                             .subscribe(new Consumer<ApiResponse2>() {
                                 @Override
                                 public void accept(ApiResponse2 objectApiResponse)
                                         throws Exception {
                                     requestHandlers.put("user/change/nameauth", null);
                                     if (objectApiResponse.getCode() == 0) {
                                         view.setNewSucc();
                                     } else {
                                         view.showErrorMsg(objectApiResponse.getMessage());
                                     }
                                 }
                             }, new Consumer<Throwable>() {
                                 @Override
                                 public void accept(Throwable throwable) throws Exception {
                                     requestHandlers.put("user/change/nameauth", null);
                                     // Failures show a fixed message rather than the throwable's
                                     // text.
                                     view.showErrorMsg("发生错误");
                                 }
                             });

        requestHandlers.put("user/change/nameauth", disposable);
    }

    /**
     * Sends the same two fields as changeRealName, but to the first-time verification service;
     * success calls verifySucc.
     */
    public void verifyRealName(String cardNo, String realName) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("realName", realName);

        Disposable disposable = requestHandlers.get("user/realnameauth");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseActivity) view).getApplicationContext().getHttpServer()
                             .realNameAuth(buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())//使用UI
                             .subscribeOn(Schedulers.io())//使用子线程
                             .subscribe(new Consumer<ApiResponse2>() {
                                 @Override
                                 public void accept(ApiResponse2 objectApiResponse)
                                         throws Exception {
                                     requestHandlers.put("user/realnameauth", null);
                                     if (objectApiResponse.getCode() == 0) {
                                         view.verifySucc();
                                     } else {
                                         view.showErrorMsg(objectApiResponse.getMessage());
                                     }
                                 }
                             }, new Consumer<Throwable>() {
                                 @Override
                                 public void accept(Throwable throwable) throws Exception {
                                     requestHandlers.put("user/realnameauth", null);
                                     view.showErrorMsg("发生错误");
                                 }
                             });

        // Stored after subscribe returns. Results are posted to the main thread, so a main-thread
        // call stores this before either callback resets the key to null.
        requestHandlers.put("user/realnameauth",disposable);
    }

}
