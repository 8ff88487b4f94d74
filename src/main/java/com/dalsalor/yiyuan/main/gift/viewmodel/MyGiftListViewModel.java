package com.dalsalor.yiyuan.main.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.vm.BaseVM;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.base.PageData;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的礼包：已领取的礼包（openType 0）或回收站（openType 1）分页列表，以及放入回收站。
 * 列表失败时给页面 null；放入回收站成功时结果的 data 是该条目的位置。
 */
public class MyGiftListViewModel extends BaseVM<PageData<MyGiftBean>> {

    private final MutableLiveData<BaseDataModel<Integer>> removeResult = new MutableLiveData<>();

    public MutableLiveData<BaseDataModel<Integer>> removeResult() {
        return removeResult;
    }

    public void loadMyGifts(int pageNo, int openType) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        params.put("type", openType);
        dispose("gift/getMyGiftList");
        subscriptionMap.put("gift/getMyGiftList", BTApp.getInstances().getHttpServer()
                .getMyGiftList(setGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> setData(model.getCode() == 0 && model.hasDataPageInit() ? model.getDataPage() : null),
                        throwable -> setData(null)));
    }

    /** 把一条领取记录放入回收站；position 是它在列表中的位置 */
    public void moveToRecycleBin(int giftRecordId, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("giftRecordId", giftRecordId);
        dispose("gift/moveToRecycleBin");
        subscriptionMap.put("gift/moveToRecycleBin", BTApp.getInstances().getHttpServer()
                .moveGiftToRecycleBin(setPostParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> removeResult.setValue(model.getCode() == 0
                                ? BaseDataModel.onSuccess(position)
                                : BaseDataModel.<Integer>onFail(model.getMessage(), model.getCode())),
                        throwable -> removeResult.setValue(BaseDataModel.<Integer>onFail(throwable.getMessage()))));
    }

    private void dispose(String key) {
        Disposable disposable = subscriptionMap.get(key);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
