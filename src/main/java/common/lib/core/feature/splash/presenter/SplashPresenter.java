package common.lib.core.feature.splash.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.init.AppDeviceInitBean;

import java.util.HashMap;
import java.util.Map;

import common.lib.core.feature.splash.view.SplashView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.sq.analytics.Constants2;

/**
 * Server side of the splash screen: the protocol version, the Android channel, the device
 * registration that hands out the guest id, the SDK launch report and the splash ad. Each request
 * is kept in requestHandlers under its path, so a repeated call cancels the one still running.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    public SplashView view;

    /** "1", "2" or "3" from SplashActivity.getScreenRatioType; the splash ad is asked for this ratio. */
    public String screenRatioType = "1";

    public void setView(SplashView view) {
        this.view = view;
    }

    /** Failures still reach the view with a null bean, so the consent dialog is shown either way. */
    public void fetchProtocolVersion() {
        Map<String, Object> map = new HashMap<>();
        addGetParams(map);
        Disposable disposable = BTApp.getInstances().getHttpServer().getProtocolVersion(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    requestHandlers.put("app/getProtocolVersion", null);
                    view.getProtocolVersion(model.isSuccess() ? model.getData() : null);
                }, throwable -> {
                    requestHandlers.put("app/getProtocolVersion", null);
                    view.getProtocolVersion(null);
                });
        keep("app/getProtocolVersion", disposable);
    }

    /** The view gets an empty platform and a non-zero code when the request fails. */
    public void fetchAndroidChannel() {
        Map<String, Object> map = new HashMap<>();
        addGetParams(map);
        Disposable disposable = BTApp.getInstances().getHttpServer().getAndroidChannel(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    requestHandlers.put("app/getAndroidChannel", null);
                    view.updateChannel(model.getData(), model.getCode());
                }, throwable -> {
                    requestHandlers.put("app/getAndroidChannel", null);
                    view.updateChannel("", -1);
                });
        keep("app/getAndroidChannel", disposable);
    }

    /** Registers the device; the answer carries the guest id. A failed request gives a failed model. */
    public LiveData<BaseDataModel<AppDeviceInitBean>> uploadDeviceInfo() {
        MutableLiveData<BaseDataModel<AppDeviceInitBean>> result = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("deviceBrand", android.os.Build.BRAND);
        Disposable disposable = BTApp.getInstances().getHttpServer().appDeviceInit(buildPostBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    requestHandlers.put("app/deviceInit", null);
                    result.setValue(model);
                }, throwable -> {
                    requestHandlers.put("app/deviceInit", null);
                    result.setValue(BaseDataModel.onFail(throwable.getMessage()));
                });
        keep("app/deviceInit", disposable);
        return result;
    }

    /** Reports a start that came from the game SDK's link; other starts report nothing. */
    public void reportSdkEvent() {
        if (!BTApp.getInstances().isStartBySdk()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "sdk_start_app");
        Disposable disposable = BTApp.getInstances().getHttpServer().reportSdkEvent(buildPostBody(map))
                .subscribe(model -> requestHandlers.put("app/reportSdkEvent", null),
                        throwable -> requestHandlers.put("app/reportSdkEvent", null));
        keep("app/reportSdkEvent", disposable);
    }

    /**
     * The splash ad is shown only once the app has been opened before; the very first start goes
     * straight to the main screen, where the first-open guide runs.
     */
    public boolean checkFirstStartGuide() {
        return !KeyValueStore.getBooleanWithContext(BTApp.getContext(), Constants2.firstOpenAppKey, true);
    }

    /** Keeps the screen ratio and asks for the splash ad that fits it. */
    public void setScreenRatioType(String screenRatioType) {
        this.screenRatioType = screenRatioType;
        fetchSplashAd();
    }

    public void fetchSplashAd() {
        Map<String, Object> map = new HashMap<>();
        map.put("screenRatioType", screenRatioType);
        addGetParams(map);
        Disposable disposable = BTApp.getInstances().getHttpServer().getSplashAd(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    requestHandlers.put("app/getStartPageAdvert", null);
                    if (model.isSuccess()) {
                        view.getAD(model.getData());
                    } else {
                        view.getADError(model.getMessage());
                    }
                }, throwable -> {
                    requestHandlers.put("app/getStartPageAdvert", null);
                    view.getADError(throwable.getMessage());
                });
        keep("app/getStartPageAdvert", disposable);
    }

    /** Cancels the earlier request under the same key and keeps the new one. */
    private void keep(String key, Disposable disposable) {
        Disposable old = requestHandlers.get(key);
        if (old != null && old != disposable && !old.isDisposed()) {
            old.dispose();
        }
        requestHandlers.put(key, disposable);
    }
}
