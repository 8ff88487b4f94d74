package com.dalsalor.yiyuan.main.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BasePresenter;
import com.dalsalor.yiyuan.base.vm.BaseVM;
import com.dalsalor.yiyuan.bean.gift.GetGiftBean;
import com.dalsalor.yiyuan.bean.gift.GiftBean;
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 礼包：某游戏的礼包列表、单个礼包详情、领取礼包。失败时以 code -1 的结果通知页面。
 */
public class GiftViewModel extends BaseVM<GiftBean> {

    private final MutableLiveData<GetGiftBean> giftResult = new MutableLiveData<>();
    private final MutableLiveData<GiftDetailBean> giftDetail = new MutableLiveData<>();

    public MutableLiveData<GetGiftBean> getGiftResult() {
        return giftResult;
    }

    public MutableLiveData<GiftDetailBean> giftDetail() {
        return giftDetail;
    }

    /** 游戏的礼包列表 */
    public void loadGifts(int gameId) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        dispose("gift/getGameGiftList");
        subscriptionMap.put("gift/getGameGiftList", BTApp.getInstances().getHttpServer()
                .getGameGiftList(setGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, throwable -> {
                    GiftBean bean = new GiftBean();
                    bean.setCode(-1);
                    bean.setMessage(throwable.getMessage());
                    setData(bean);
                }));
    }

    /** 单个礼包的详情 */
    public void loadGiftDetail(int giftId) {
        Map<String, Object> params = new HashMap<>();
        params.put("giftId", giftId);
        dispose("gift/getGiftDetail");
        subscriptionMap.put("gift/getGiftDetail", BTApp.getInstances().getHttpServer()
                .getGiftDetail(setGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftDetail::setValue, throwable -> {
                    GiftDetailBean bean = new GiftDetailBean();
                    bean.setCode(-1);
                    bean.setMessage(throwable.getMessage());
                    giftDetail.setValue(bean);
                }));
    }

    /** 领取礼包 */
    public void receiveGift(String gameName, int gameId, boolean fromDetail, int giftId) {
        receiveGift(gameName, gameId, fromDetail, giftId, false);
    }

    /**
     * 领取礼包
     *
     * @param fromDetail     从礼包详情页领取
     * @param reloadAfterGet 领取后刷新详情（页面在成功后自己调用 loadGiftDetail）
     */
    public void receiveGift(String gameName, int gameId, boolean fromDetail, int giftId, boolean reloadAfterGet) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("giftId", giftId);
        dispose("gift/receiveGift");
        subscriptionMap.put("gift/receiveGift", BTApp.getInstances().getHttpServer()
                .receiveGift(setPostParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftResult::setValue, throwable -> {
                    GetGiftBean bean = new GetGiftBean();
                    bean.setCode(-1);
                    bean.setMessage(throwable.getMessage());
                    giftResult.setValue(bean);
                }));
    }

    private void dispose(String key) {
        Disposable disposable = subscriptionMap.get(key);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
