/*
 * Asks the server about one welfare application and routes the answer to a RebateInfoView.
 * checkWelfareMsg cancels any call still running under the same key, sends the query on the io
 * scheduler and delivers the result on the main thread. The view must be set first and must be a
 * BaseActivity, because its application context supplies the HttpServer.
 */
package qsch.qtech.qtech.for_.else_.welfare;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.client.core.ui.mvp.view.RebateInfoView;
import app.lib.core.http.HttpServer;

import io.reactivex.schedulers.Schedulers;
public class ApplyResultPresenter extends BasePresenter<RebateInfoView> {
   public void setView(RebateInfoView view) {
      this.view = view;
   }

   public void checkWelfareMsg(int welfareId, int welfTitleType) {
      Map<String, Object> map = new HashMap<>();
      map.put("welfareId", welfareId);
      map.put("applyResultId", welfTitleType);
      Disposable d = requestHandlers.get("activity/checkWelfareMsg");
      if (d != null && !d.isDisposed()) {
         d.dispose();
      }

      HttpServer httpServer = ((BaseActivity)this.view).getApplicationContext().getHttpServer();
      addGetParams(map);
      // Any code other than 1001 goes to getInfo, including other non-zero codes, so the view has
      // to check the code itself.
      d = httpServer.checkWelfareMsg(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((checkWelfareMsgResult) -> {
         requestHandlers.put("activity/checkWelfareMsg", null);
         // 1001 means the user is not logged in
         if (checkWelfareMsgResult.getCode() == 1001) {
            this.view.noLogin();
         } else {
            this.view.getInfo(checkWelfareMsgResult);
         }

      }, (throwable) -> {
         requestHandlers.put("activity/checkWelfareMsg", null);
         this.view.showErrorMessage("发生错误");
      });
      requestHandlers.put("activity/checkWelfareMsg", d);
   }

   public RebateInfoView view;
}
