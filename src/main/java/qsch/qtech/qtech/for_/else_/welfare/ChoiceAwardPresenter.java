/*
 * Drives the prize-choice screen with four network calls: two forms of prize submission sent as
 * POST bodies, a re-apply query for an order and an application-detail load, both sent with query
 * parameters. Each call keeps its subscription in requestHandlers under its own key and first
 * cancels whatever is still held under that key, so repeated calls of the same method leave only
 * the newest one active. Replies come back on the main thread and go to the RebateJoinView, which
 * must be set with setView and be a BaseActivity.
 */
package qsch.qtech.qtech.for_.else_.welfare;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.welfare.ChoiceAwardParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qsch.qtech.qtech.user.RxResponseTransformers;
import app.core.common.mvp.rebate.contract.RebateJoinView;
import app.lib.core.http.HttpServer;

import io.reactivex.disposables.Disposable;
public class ChoiceAwardPresenter extends BasePresenter<RebateJoinView> {
    public RebateJoinView view;

    /**
     * mode is sent as activityType. The receiveAward list goes into the map as a single value.
     */
    public void submitChoiceAward(List<String> receiveAward, int applyResultId, int welfareContentId, int connectActivityId, int mode) {
        Map<String, Object> params = new HashMap<>();
        params.put("receiveAward", receiveAward);
        params.put("applyResultId", applyResultId);
        params.put("welfareContentId", welfareContentId);
        params.put("connectActivityId", connectActivityId);
        params.put("activityType", mode);
        Disposable compositeDisposable = requestHandlers.get("activity/choiceAward");
        if(compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        // buildPostBody turns the map into a POST body, whereas the query methods below call
        // addGetParams on the map instead.
        compositeDisposable = ((BaseActivity)view).getApplicationContext().getHttpServer().submitChoiceAward(buildPostBody(params)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(model -> {
                    requestHandlers.put("activity/choiceAward", null);
                    // A non-zero code is ignored without informing the view.
                    if (model.getCode() == 0) {
                        view.selectPrize(model);
                    }
                }, throwable -> {
                    requestHandlers.put("activity/choiceAward", null);
                    view.showErrorMessage("发生错误");
                });
        requestHandlers.put("activity/choiceAward", compositeDisposable);
    }

    /**
     * Reads its fields from a ChoiceAwardParams object. It sends choiceAward instead of
     * receiveAward and omits welfareContentId.
     */
    public void submitChoiceAwardV2(ChoiceAwardParams params) {
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("choiceAward",params.getChoiceAward());
        paramsMap.put("connectActivityId",params.getConnectActivityId());
        paramsMap.put("applyResultId",params.getApplyResultId());
        paramsMap.put("activityType",params.getActivityType());
        Disposable disposable = requestHandlers.get("activity/choiceAwardV2");
        // Hands the earlier handle, which may be null, to the shared disposeQuietly helper instead
        // of using the inline check found in the other methods.
        RxResponseTransformers.INSTANCE.disposeQuietly(disposable);
        disposable = ((BaseActivity)view).getApplicationContext().getHttpServer().submitChoiceAwardV2(buildPostBody(paramsMap))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(model -> {
                    requestHandlers.put("activity/choiceAwardV2", null);
                    if (model.getCode() == 0) {
                        view.selectPrize(model);
                    }
                }, throwable -> {
                    requestHandlers.put("activity/choiceAwardV2", null);
                    view.showErrorMessage("发生错误");
                });
        // This key differs from the one used by submitChoiceAward, so the two submission forms do
        // not cancel each other.
        requestHandlers.put("activity/choiceAwardV2", disposable);
    }

    public void queryOrderAward(String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderNo);
        // Uses its own key, so this query and submitChoiceAward do not cancel each other.
        Disposable compositeDisposable = requestHandlers.get("activity/applyAgain");
        if(compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        HttpServer httpServer = ((BaseActivity)view).getApplicationContext().getHttpServer();
        addGetParams(params);
        compositeDisposable = httpServer.applyAgain(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(model -> {
                    requestHandlers.put("activity/applyAgain", null);
                    if (model.getCode() == 0) {
                        // The one-argument checkAgain is used here. Failures show the server's
                        // message.
                        view.checkAgain(model);
                    } else {
                        view.showErrorMessage(model.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("activity/applyAgain", null);
                    view.showErrorMessage("发生错误");
                });
        requestHandlers.put("activity/applyAgain", compositeDisposable);
    }

    /**
     * 加载申请详情
     *
     * @param applyResultId 申请ID
     */
    public void loadApplyDetail(int applyResultId) {
        Map<String, Object> params = new HashMap<>();
        params.put("applyResultId", applyResultId);
        Disposable compositeDisposable = requestHandlers.get("activity/applyDetail");
        if(compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        // The HTTP server comes from the application context of the activity the view is cast to.
        HttpServer httpServer = ((BaseActivity)view).getApplicationContext().getHttpServer();
        addGetParams(params);
        compositeDisposable = httpServer.getApplyDetail(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(model -> {
                    requestHandlers.put("activity/applyDetail", null);
                    // Success is judged by isSuccess rather than a zero code, and the view
                    // receives only the payload.
                    if (model.isSuccess()) {
                        view.getDetail(model.getData());
                    } else {
                        view.showErrorMessage(model.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("activity/applyDetail", null);
                    view.showErrorMessage("发生错误");
                });
        requestHandlers.put("activity/applyDetail", compositeDisposable);
    }

    /**
     * This must be called before any request method, since each one casts and calls this field.
     */
    public void setView(RebateJoinView view) {
        this.view = view;
    }
}
