/*
 * Wraps two backend calls whose string results are delivered on the main thread through
 * TokenCallback. Each request is stored in requestCache under its endpoint key. A new request
 * first disposes the previous one with the same key, so only the latest caller of each method is
 * answered. Errors are swallowed, so a failed request never calls back.
 */
package app.core.helper.analytics.support;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import qsch.qtech.qtech.user.RxResponseTransformers;
import app.lib.core.http.HttpServer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


/**
 * 获取token逻辑
 */
public class TokenRequester {


    /**
     * Shared map from endpoint key to the latest subscription; entries are replaced, never
     * removed.
     */
    public static Map<String, Disposable> requestCache = new HashMap<>();

    public static void requestTokenEncode(TokenCallback callback) {

        Disposable cacheSubscribe = requestCache.get("user/tokenencode");
        RxResponseTransformers.INSTANCE.disposeQuietly(cacheSubscribe);
        Map<String, Object> gdParams = new HashMap<>();
        Disposable subscribe = BTApp.getInstances().getHttpServer().encodeGdToken(BasePresenter.buildPostBody(gdParams)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(bean -> {
            // The callback runs only when the response is non-null, carries data and has code 0.
            if(bean != null && bean.getData()  != null && bean.getCode() == 0){
                if(callback != null) {
                    callback.getString( bean.getData());
                }
            }

        },throwable -> {});
        requestCache.put("user/tokenencode",subscribe);
    }

    public static void requestUserInfo(TokenCallback callback) {
        Disposable cacheSubscribe = requestCache.get("members/qyuserinfo2");
        RxResponseTransformers.INSTANCE.disposeQuietly(cacheSubscribe);
        HttpServer httpServer = BTApp.getInstances().getHttpServer();
        Map<String, Object> gdParams = new HashMap<>();
        BasePresenter. addGetParams(gdParams);
        Disposable subscribe = httpServer.getQyUserInfo(gdParams).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(bean -> {
            // On code 0 the data is re-serialised with Gson, so callers receive a JSON string,
            // which CustomerServiceHelper parses as an array.
            if(bean.getCode() == 0){
                callback.getString( GsonUtils.Companion.toJsonString(bean.getData()));
            }

        },throwable -> {});
        requestCache.put("members/qyuserinfo2",subscribe);
    }

    public interface TokenCallback{
        void getString(String info);
    }
}
