/*
 * Drives a welfare application screen: look-ups of accounts, roles and checks, image upload and
 * the final submission, with each result going to a WelfareView. Every request method follows one
 * pattern. It builds a parameter map, disposes whatever requestHandlers still holds under that
 * request's key, starts the call and stores the new Disposable under that key. Each callback
 * resets the key to null when it finishes. A repeated call therefore cancels the earlier one, so
 * only the latest answer reaches the view. setView must run first, with a view that is also a
 * BaseActivity.
 */
package qsch.qtech.qtech.for_.else_.welfare;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import qsch.qtech.qtech.user.RxResponseTransformers;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.user.DateUtils;
import qsch.qtech.qtech.qtech.else_.FlagProvider;
import app.client.core.ui.mvp.view.WelfareView;
import app.lib.core.http.HttpServer;

import io.reactivex.schedulers.Schedulers;
public class WelfarePresenter extends BasePresenter<WelfareView> {
   /**
    * Must run before any request method, since each of them dereferences this view and casts it to
    * BaseActivity to reach the HttpServer.
    */
   public void setView(WelfareView view) {
      this.view = view;
   }

   /**
    * Sends the full application as a body built by buildPostBody, unlike the other requests, which
    * add their parameters through addGetParams. activityId goes out under the welfareId key. The
    * open-server time, the images and the role/server pair are optional and are left out when
    * empty.
    */
   public void applyWelfare(String activityId, int activityType, String accountNumber, String roleName, String serverName, String joinActivity, int applyAgain, String remark, List<String> imgList, String openServerTime, String ucId, String roleId, String serverId) {
      Map<String, Object> map = new HashMap();
      map.put("welfareId", activityId);
      map.put("activityType", activityType);
      map.put("account", accountNumber);
      map.put("roleName", roleName);
      map.put("server", serverName);
      map.put("platformId", 6);
      map.put("playerRemark", remark);
      map.put("joinActivity", joinActivity);
      map.put("isApplyAgain", applyAgain);
      map.put("nickName", ucId);
      if (!StringUtils2.isEmpty(openServerTime)) {
         // parseDateMillis gives milliseconds, and integer division by 1000 drops the remainder,
         // so 1,234,567 ms is sent as the string "1234" seconds.
         map.put("openserverTime", "" + DateUtils.parseDateMillis(openServerTime) / 1000L);
      }

      // Comma-separated image urls, empty entries are skipped
      StringBuffer bf = new StringBuffer();

      // imgList must not be null. For ["a", "", "b"] the loop gives "a,b". A comma is added only
      // when the buffer already holds something, so no leading or doubled commas appear.
      for(int i = 0; i < imgList.size(); ++i) {
         if (!"".equals(imgList.get(i))) {
            if (bf.length() > 0) {
               bf.append(",");
            }
            bf.append(imgList.get(i));
         }
      }

      // If the list is empty or every entry is empty, the imageUrl key is omitted altogether.
      if (!StringUtils2.isEmpty(bf.toString())) {
         map.put("imageUrl", bf.toString());
      }

      if (FlagProvider.isFlagOff()) {
         map.put("applySrc", 16);
      } else {
         map.put("applySrc", 18);
      }

      this.putRoleAndServer(map, roleId, serverId);
      Disposable disposable = requestHandlers.get("activity/applyWelfare");
      if (disposable != null && !disposable.isDisposed()) {
         disposable.dispose();
      }

      disposable = ((BaseActivity)this.view).getApplicationContext().getHttpServer().applyWelfare(buildPostBody(map)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((s) -> {
         requestHandlers.put("activity/applyWelfare", null);
         // Code 0 passes the whole response to commit. Any other code shows the server's message,
         // and a thrown error shows the fixed generic text.
         if (s.getCode() == 0) {
            this.view.commit(s);
         } else {
            this.view.showErrMsg(s.getMessage());
         }

      }, (throwable) -> {
         requestHandlers.put("activity/applyWelfare", null);
         this.view.showErrMsg("发生错误");
      });
      requestHandlers.put("activity/applyWelfare", disposable);
   }

   /**
    * Uploads the image list as a multipart body and forwards the raw response to uploadImg without
    * checking its code. On failure the view gets the throwable's text rather than the fixed
    * message the other requests use.
    */
   public void uploadImages(List<String> imageList) {
      Disposable d = requestHandlers.get("upload/images");
      if (d != null && !d.isDisposed()) {
         d.dispose();
      }

      d = ((BaseActivity)this.view).getApplicationContext().getHttpServer().uploadImages(buildMultipartBodySimple(imageList, 2)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((s) -> {
         requestHandlers.put("upload/images", null);
         this.view.uploadImg(s);
      }, (throwable) -> {
         requestHandlers.put("upload/images", null);
         this.view.showErrMsg(throwable.toString());
      });
      requestHandlers.put("upload/images", d);
   }

   /**
    * Only a code-0 answer reaches getInfo. Any other code is dropped without calling the view,
    * while a thrown error still shows the generic message.
    */
   public void checkWelfareMsg(int welfareId) {
      Map<String, Object> map = new HashMap();
      map.put("welfareId", welfareId);
      Disposable disposable = requestHandlers.get("activity/checkWelfareMsg");
      if (disposable != null && !disposable.isDisposed()) {
         disposable.dispose();
      }

      HttpServer httpServer = ((BaseActivity)this.view).getApplicationContext().getHttpServer();
      addGetParams(map);
      disposable = httpServer.checkWelfareMsg(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((checkWelfareMsgResult) -> {
         requestHandlers.put("activity/checkWelfareMsg", null);
         if (checkWelfareMsgResult.getCode() == 0) {
            this.view.getInfo(checkWelfareMsgResult);
         }

      }, (throwable) -> {
         requestHandlers.put("activity/checkWelfareMsg", null);
         this.view.showErrMsg(("发生错误"));
      });
      requestHandlers.put("activity/checkWelfareMsg", disposable);
   }

   /**
    * Fetches role data for an account in one game, and the game id is sent under the pfgameId key.
    * The earlier request is disposed through RxResponseTransformers.disposeQuietly rather than the
    * inline null-and-isDisposed check the other methods use.
    */
   public void getRoleInfo(int gameId, String account) {
      Map<String, Object> map = new HashMap();
      map.put("pfgameId", gameId);
      map.put("account", account);
      Disposable disposable = requestHandlers.get("activity/getRoleInfo");
      RxResponseTransformers.INSTANCE.disposeQuietly(disposable);
      HttpServer httpServer = ((BaseActivity)this.view).getApplicationContext().getHttpServer();
      addGetParams(map);
      disposable = httpServer.getRoleInfo(map).observeOn(AndroidSchedulers.mainThread()).subscribe((accountInfo) -> {
         requestHandlers.put("activity/getRoleInfo", null);
         // For a non-zero code the view is not called at all.
         if (accountInfo.getCode() == 0) {
            this.view.getRoleList(accountInfo.getDataList());
         }

      }, (throwable) -> {
         requestHandlers.put("activity/getRoleInfo", null);
         this.view.showErrMsg("发生错误");
      });
      requestHandlers.put("activity/getRoleInfo", disposable);
   }

   /**
    * Sends the account and welfare id, plus joinActivity and the open-server time when they are
    * non-empty and roleId/serverId only as a pair. Code 0 hands the result to checkApplyInfo, and
    * other codes show the server's message.
    */
   public void judgeApply(int activityId, String account, String joinActivity, String openServerTime, String roleId, String serverId) {
      Map<String, Object> map = new HashMap();
      map.put("account", account);
      map.put("welfareId", activityId);
      this.putRoleAndServer(map, roleId, serverId);
      if (!StringUtils2.isEmpty(joinActivity)) {
         map.put("joinActivity", joinActivity);
      }

      if (!StringUtils2.isEmpty(openServerTime)) {
         map.put("openserverTime", "" + DateUtils.parseDateMillis(openServerTime) / 1000L);
      }

      Disposable disposable = requestHandlers.get("activity/judge");
      if (disposable != null && !disposable.isDisposed()) {
         disposable.dispose();
      }

      HttpServer httpServer = ((BaseActivity)this.view).getApplicationContext().getHttpServer();
      addGetParams(map);
      disposable = httpServer.judgeApply(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((checkApplyInfoResult) -> {
         requestHandlers.put("activity/judge", null);
         if (checkApplyInfoResult.getCode() == 0) {
            this.view.checkApplyInfo(checkApplyInfoResult);
         } else {
            this.view.showErrMsg(checkApplyInfoResult.getMessage());
         }

      }, (throwable) -> {
         requestHandlers.put("activity/judge", null);
         this.view.showErrMsg("发生错误");
      });
      requestHandlers.put("activity/judge", disposable);
   }

   /**
    * The open-server time is converted unconditionally here, without the emptiness check used by
    * the other methods. The answer reaches the view whatever its code. A failure only clears the
    * key, so the view gets no callback in that case.
    */
   public void checkOpenServerTime(int welfareId, String openServerTime) {
      Map<String, Object> map = new HashMap();
      map.put("welfareId", welfareId);
      map.put("openserverTime", "" + DateUtils.parseDateMillis(openServerTime) / 1000L);
      Disposable disposable = requestHandlers.get("activity/checkOpenserverTime");
      if (disposable != null && !disposable.isDisposed()) {
         disposable.dispose();
      }

      HttpServer httpServer = ((BaseActivity)this.view).getApplicationContext().getHttpServer();
      addGetParams(map);
      disposable = httpServer.checkOpenServerTime(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((checkOpenServerTimeResult) -> {
         requestHandlers.put("activity/checkOpenserverTime", null);
         this.view.checkOpenServerTime(checkOpenServerTimeResult);
      }, (throwable) -> {
         requestHandlers.put("activity/checkOpenserverTime", null);
      });
      requestHandlers.put("activity/checkOpenserverTime", disposable);
   }

   /**
    * Requests the game users for gameId. Only code 0 reaches showAccount, and other codes are
    * dropped silently.
    */
   public void getGameUsers(int gameId) {
      Map<String, Object> map = new HashMap();
      map.put("gameId", gameId);
      Disposable disposable = requestHandlers.get("user/getGameUsers");
      if (disposable != null && !disposable.isDisposed()) {
         disposable.dispose();
      }

      HttpServer httpServer = ((BaseActivity)this.view).getApplicationContext().getHttpServer();
      addGetParams(map);
      disposable = httpServer.getGameUsers(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((getAccountResult) -> {
         requestHandlers.put("user/getGameUsers", null);
         if (getAccountResult.getCode() == 0) {
            this.view.showAccount(getAccountResult);
         }

      }, (throwable) -> {
         requestHandlers.put("user/getGameUsers", null);
         this.view.showErrMsg("发生错误");
      });
      requestHandlers.put("user/getGameUsers", disposable);
   }

   public void validateAmount(int activityType, String account, String joinTime, int welfareId, String openserverTime, String roleId, String serverId) {
      Map<String, Object> map = new HashMap();
      map.put("activityType", activityType);
      map.put("account", account);
      // joinTime is only checked for null, so an empty string is still sent. By contrast,
      // openserverTime below is skipped when it is empty.
      if (joinTime != null) {
         map.put("joinTime", joinTime);
      }

      map.put("welfareId", welfareId);
      this.putRoleAndServer(map, roleId, serverId);
      if (!StringUtils2.isEmpty(openserverTime)) {
         map.put("openserverTime", "" + DateUtils.parseDateMillis(openserverTime) / 1000L);
      }

      Disposable disposable = requestHandlers.get("activity/validateAmount");
      if (disposable != null && !disposable.isDisposed()) {
         disposable.dispose();
      }

      HttpServer httpServer = ((BaseActivity)this.view).getApplicationContext().getHttpServer();
      addGetParams(map);
      disposable = httpServer.validateAmount(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((checkPriceResult) -> {
         requestHandlers.put("activity/validateAmount", null);
         // Only code 0 reaches checkPrice, and other codes leave the view untouched.
         if (checkPriceResult.getCode() == 0) {
            this.view.checkPrice(checkPriceResult);
         }

      }, (throwable) -> {
         requestHandlers.put("activity/validateAmount", null);
         this.view.showErrMsg("发生错误");
      });
      requestHandlers.put("activity/validateAmount", disposable);
   }

   // Role and server are only sent when both are given
   public final void putRoleAndServer(Map<String, Object> map, String roleId, String serverId) {
      // Otherwise the map is left unchanged. It is modified in place, and the method is final, so
      // subclasses cannot override this pairing.
      if (StringUtils2.isNotEmpty(roleId) && StringUtils2.isNotEmpty(serverId)) {
         map.put("roleId", roleId);
         map.put("serverId", serverId);
      }

   }

   /**
    * Public and assigned only by setView, so it stays null until then. Every request method casts
    * it to BaseActivity.
    */
   public WelfareView view;
}
