/*
 * Sends the re-apply request for an order and passes a successful reply to the view. The call
 * overload is chosen by whether a TextView tag was given. The in-flight request is kept under a
 * fixed key in requestHandlers, so a new call cancels the previous one. setView must run first,
 * and the view must be a BaseActivity, because the HTTP server is reached through that cast.
 */
package qsch.qtech.qtech.for_.else_.welfare;

import android.content.Intent;
import android.widget.TextView;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.core.common.mvp.rebate.contract.ApplyAgainView;
import app.lib.core.http.HttpServer;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
public class ApplyAgainPresenter extends BasePresenter<ApplyAgainView> {
    public ApplyAgainView view;
    /**
     * 重新申请
     *
     * @param orderNo 订单号
     */
    public void applyAgain(String orderNo, Intent intent, TextView tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderNo);
        Disposable compositeDisposable = requestHandlers.get("activity/applyAgain");
        // Cancels an earlier request that is still running, so only the latest reply reaches the
        // view.
        if(compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        HttpServer httpServer = ((BaseActivity)view).getApplicationContext().getHttpServer();
        addGetParams(params);
        // Network work runs on the io scheduler and results arrive on the main thread, where the
        // view can be touched.
        compositeDisposable = httpServer.applyAgain(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    // Clears the stored handle once the request has finished.
                    requestHandlers.put("activity/applyAgain", null);
                    // Replies with a non-zero code are dropped without a message; only transport
                    // errors show one.
                    if (model.getCode() == 0) {
                        if (tag != null) {
                            view.checkAgain(model, intent, tag);
                        } else {
                            view.checkAgain(model, intent);
                        }
                    }
                }, throwable -> {
                    requestHandlers.put("activity/applyAgain", null);
                    view.showErrMsg("发生错误");
                });
        requestHandlers.put("activity/applyAgain", compositeDisposable);
    }

    public void setView(ApplyAgainView view) {
        this.view = view;
    }
}
