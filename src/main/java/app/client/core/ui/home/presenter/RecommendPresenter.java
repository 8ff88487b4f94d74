/*
 * Loads the home recommendation page: the template's top data, paged cards for it, and a single
 * promoted game, each delivered to a RecommendView on the main thread. Each method keeps its
 * request's Disposable in the inherited requestHandlers map under its own key. It disposes the
 * previous one before starting, so only the latest request of each kind reaches the view.
 * loadHomePageData and loadHomeCardPage reach the HTTP service through a BaseFragment cast of the
 * view, so setView must be called first with a fragment. loadSpreadGame goes through the
 * application instance instead, without that cast.
 */
package app.client.core.ui.home.presenter;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecommendListResult;

import java.util.HashMap;
import java.util.Map;

import qsch.qtech.qtech.user.RxResponseTransformers;
import app.core.common.module.event.ui.RecommendView;
import qsch.qtech.qtech.for_.tch.recommend.TemplateIndexHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;


public class RecommendPresenter extends BasePresenter<RecommendView> {

    public RecommendView view;

    public void setView(RecommendView view) {
        this.view = view;
    }

    /**
     * Unlike the other two methods, neither callback resets the key, so the finished request stays
     * stored until the next call replaces it.
     */
    public void loadSpreadGame(final int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", id);

        Disposable disposable = requestHandlers.get("game/getSingleSpreadGame");
        // Disposes the previous spread-game request through the shared helper rather than an
        // inline null and isDisposed check.
        RxResponseTransformers.INSTANCE.disposeQuietly(disposable);

        // addGetParams receives the map before the request is built from it. Unlike the other
        // methods, the map itself is passed to the service, not a buildPostBody result.
        addGetParams(map);
        // There is no subscribeOn here, so the subscription happens on the calling thread; only
        // delivery moves to the main thread.
        disposable = BTApp.getInstances().getHttpServer().getSingleSpreadGame(map)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(resultBeans -> {
                                // Success is decided by isSuccess, not by a numeric code. Failures
                                // show the server message, and thrown errors show the throwable's
                                // message.
                                if (resultBeans.isSuccess()) {
                                    view.showSpreadGame(resultBeans.getData());
                                } else {
                                    view.showErrorMsg(resultBeans.getMessage());
                                }
                            }, throwable -> view.showErrorMsg(throwable.getMessage()));

        requestHandlers.put("game/getSingleSpreadGame", disposable);
    }

    public void loadHomePageData(String templateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("templateId", templateId);
        // templateIndex is looked up from TemplateIndexHolder for the same templateId and sent
        // with it.
        map.put("templateIndex", TemplateIndexHolder.INSTANCE.indexOfTemplate(templateId));

        Disposable disposable = requestHandlers.get("home/gethomepagedata");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseFragment) view).getApp().getHttpServer().getHomePageData(buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Consumer<RecomTopResult>() {
                                        @Override
                                        public void accept(RecomTopResult
                                                                   recomTopResult) throws
                                                Exception {
                                            requestHandlers.put("home/gethomepagedata", null);
                                            // The whole result goes to the view without any
                                            // success check; only a thrown error reaches
                                            // showErrorMsg.
                                            view.showRecommendTab(recomTopResult);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            requestHandlers.put("home/gethomepagedata", null);
                                            view.showErrorMsg(throwable.getMessage());
                                        }
                                    });

        requestHandlers.put("home/gethomepagedata", disposable);
    }

    /**
     * Example: pageNo 1 sends pageNo 1 and pageSize 6, and the result goes to showMoreRecommend.
     * pageNo 2 sends pageNo 2 and pageSize 6, and the result goes to showRecommendList. pageNo is
     * final so the callback can read it.
     */
    public void loadHomeCardPage(final int pageNo, String templateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("templateId", templateId);
        // The page size is fixed at 6; callers cannot change it.
        map.put("pageSize", 6);

        // A new page request cancels an unfinished one, so a stale page is never delivered after a
        // newer request starts.
        Disposable disposable = requestHandlers.get("home/gethomecardpage");
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = ((BaseFragment) view).getApp().getHttpServer().getHomeCardPage(buildPostBody(map))
                             .observeOn(AndroidSchedulers.mainThread())
                             .subscribeOn(Schedulers.io())
                                    .subscribe(new Consumer<RecommendListResult>() {
                                        @Override
                                        public void accept(RecommendListResult
                                                                   recommendListResult) throws
                                                Exception {
                                            requestHandlers.put("home/gethomecardpage", null);
                                            if (pageNo == 1) {
                                                view.showMoreRecommend(recommendListResult);
                                            } else {
                                                view.showRecommendList(recommendListResult);
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            requestHandlers.put("home/gethomecardpage", null);
                                            // Passes the throwable's message, which can be null.
                                            view.showErrorMsg(throwable.getMessage());
                                        }
                                    });

        requestHandlers.put("home/gethomecardpage", disposable);
    }
}
