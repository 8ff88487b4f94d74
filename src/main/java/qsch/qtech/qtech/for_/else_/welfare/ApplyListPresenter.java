/*
 * Loads one page of the user's rebate applications, ten per page and filtered by status, then
 * tells the view to replace or extend its list. Each call cancels any page request still running
 * under the same key. setView must run first, and the view must be a BaseFragment, because the
 * HTTP server is reached through that cast.
 */
package qsch.qtech.qtech.for_.else_.welfare;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.core.common.mvp.rebate.contract.ApplyListView;
import app.lib.core.http.HttpServer;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
public class ApplyListPresenter extends BasePresenter<ApplyListView> {
    public ApplyListView view;

    /**
     * @param status    返利申请状态筛选
     * @param pageIndex 页码，大于1时追加到列表
     */
    public void loadApplyPage(int status, int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNo", pageIndex);
        // The page size is fixed, so callers only choose the page number.
        params.put("pageSize", 10);
        Disposable compositeDisposable = requestHandlers.get("activity/userApplyPage");
        // Cancelling the older load stops a slow earlier page from landing after a newer one.
        if(compositeDisposable != null && !compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        HttpServer httpServer = ((BaseFragment)view).getApp().getHttpServer();
        addGetParams(params);
        compositeDisposable = httpServer.getUserApplyPage(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                    requestHandlers.put("activity/userApplyPage", null);
                    if (model.getCode() == 0) {
                        // Any page index of 1 or lower replaces the list; higher pages append. For
                        // example, loadApplyPage(s, 3) calls appendRebateList.
                        if(pageIndex > 1) {
                            view.appendRebateList(model);
                        } else {
                            view.showRebateList(model);
                        }
                    } else {
                        // Server-side failures show the server's own message, while transport
                        // errors below show a fixed text.
                        view.showErrorMessage(model.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("activity/userApplyPage", null);
                    view.showErrorMessage("发生错误");
                });
        requestHandlers.put("activity/userApplyPage", compositeDisposable);
    }

    public void setView(ApplyListView view) {
        this.view = view;
    }
}
