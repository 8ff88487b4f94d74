/*
 * Loads the welfare list for one game and passes it to a GameWelfareView. loadGameWelfare disposes
 * any earlier request still stored under its key, runs the new one on the io scheduler and
 * delivers the result on the main thread. It then stores the new Disposable so that a repeat call
 * can cancel it. setView must come first, with a view that is a BaseActivity.
 */
package qsch.qtech.qtech.for_.else_.welfare;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.client.core.ui.mvp.view.GameWelfareView;
import app.lib.core.http.HttpServer;

import io.reactivex.schedulers.Schedulers;
public class GameWelfarePresenter extends BasePresenter<GameWelfareView> {
   public void setView(GameWelfareView view) {
      this.view = view;
   }

   public void loadGameWelfare(int gameId) {
      Map<String, Object> map = new HashMap();
      map.put("gameId", gameId);
      Disposable disposable = requestHandlers.get("activity/activityWelfareYiYuanList");
      if (disposable != null && !disposable.isDisposed()) {
         disposable.dispose();
      }

      HttpServer httpServer = ((BaseActivity)this.view).getApplicationContext().getHttpServer();
      addGetParams(map);
      disposable = httpServer.getWelfareList(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((gameWelfareResult) -> {
         requestHandlers.put("activity/activityWelfareYiYuanList", null);
         // Code 0 shows the list, and any other code shows the server's message. A thrown error
         // shows a fixed generic text instead.
         if (gameWelfareResult.getCode() == 0) {
            this.view.showGameWelfare(gameWelfareResult.getDataList());
         } else {
            this.view.showErrorMsg(gameWelfareResult.getMessage());
         }

      }, (throwable) -> {
         requestHandlers.put("activity/activityWelfareYiYuanList", null);
         this.view.showErrorMsg("发生错误");
      });
      requestHandlers.put("activity/activityWelfareYiYuanList", disposable);
   }

   public GameWelfareView view;
}
