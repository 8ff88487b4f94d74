/*
 * Builds the payload for a more-menu request and delivers it once given a RemoteAppService. The
 * payload combines the app id, title, avatar, type, user id and crypt info with the original
 * request under "params" and a login-info object. A local handler receives it in-process;
 * otherwise it goes to the service together with a MenuTaskCallback.
 */
package applet.runtime.core.impl.api.image;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.lib.applet.rest.model.WechatLoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

import applet.runtime.core.impl.ipc.RemoteAppService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public class MenuTaskFunction implements Function1<RemoteAppService, Object> {
    public final FinAppInfo info;
    public final JSONObject param;
    public final ICallback callback;
    public final Function5 localClickHandler;
    public final Bitmap bitmap;
    public final FinAppHomeActivity activity;

    public MenuTaskFunction(MenuButtonListApi menuApi, FinAppInfo finAppInfo, JSONObject param, ICallback callback, Function5 localClickHandler, Bitmap bitmap, FinAppHomeActivity activity) {
        this.info = finAppInfo;
        this.param = param;
        this.callback = callback;
        this.localClickHandler = localClickHandler;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public Object invoke(RemoteAppService service) {
        try {
            String appId = info.getAppId();
            String menuId = param.optString("menuId");
            String path = param.optString("path");

            JSONObject params = new JSONObject();
            try {
                params.put("appTitle", info.getAppTitle());
                params.put("appAvatar", info.getAppAvatar());
                params.put("appId", appId);
                params.put("appType", info.getAppType());
                params.put("userId", info.getUserId());
                params.put("cryptInfo", info.getCryptInfo());
                params.put("params", param);
                // The login-info object is always added, and stays empty when the app info holds
                // none.
                JSONObject wechatJson = new JSONObject();
                WechatLoginInfo wechatLoginInfo = info.getWechatLoginInfo();
                if (wechatLoginInfo != null) {
                    wechatJson.put("phoneUrl", wechatLoginInfo.getPhoneUrl());
                    wechatJson.put("profileUrl", wechatLoginInfo.getProfileUrl());
                    wechatJson.put("wechatOriginId", wechatLoginInfo.getWechatOriginId());
                }
                params.put("wechatLoginInfo", wechatJson);

            } catch (JSONException e) {
                // A failure while building the payload fails the callback and stops before
                // anything is delivered.
                e.printStackTrace();
                callback.onFail();
                return null;
            }

            // With a local handler, the callback succeeds before the handler runs, and the task is
            // moved to the front here because no MenuTaskCallback is involved.
            if (localClickHandler != null) {
                callback.onSuccess(null);
                localClickHandler.invoke(appId, path, menuId, params.toString(), bitmap);
                activity.moveTaskToFront();
            } else {
                // On the remote path, success is reported only after the service call returns, so
                // a RemoteException from it fails the callback instead.
                service.onRegisteredMoreMenuItemClicked(appId, path, menuId, params.toString(), bitmap, new MenuTaskCallback(this));
                callback.onSuccess(null);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            callback.onFail();
        }
        // Both delivery paths return null.
        return null;
    }
}
