/*
 * Loads the voucher list for one status and publishes it through the BaseVM data holder that
 * fragments observe. Each call cancels any still-running request under the same endpoint key, so
 * only the latest request's result is delivered.
 */
package com.dalsalor.yiyuan.main.user.viewmodel;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.vm.BaseVM;
import com.dalsalor.yiyuan.bean.voucher.VoucherBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.logic.web.ErrorCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
public class UserCouponListViewModel extends BaseVM<List<VoucherBase>> {

    public void loadVoucherList(int status, ErrorCallback<String> back) {

        Map<String, Object> params = new HashMap<>();
        params.put("status", status);

        String key = "voucher/qvoucherlist";
        // subscriptionMap, inherited from BaseVM, keeps the running request for each key;
        // disposing it stops an earlier, slower response from overwriting a newer one.
        Disposable call = subscriptionMap.get(key);
        if (call != null && !call.isDisposed()) {
            call.dispose();
        }
        // The request runs on the io scheduler, and its result is handled on the Android main
        // thread.
        call = BTApp.getInstances().getHttpServer().getVoucherList(setGetParams(params))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> {

                    // Clears the stored entry once a response arrives. A code other than 0 or a
                    // null body goes to the error callback, with an empty message for the null
                    // case.
                    subscriptionMap.put(key, null);
                    if (bean != null) {
                        if (bean.getCode() == 0) {
                            setData(bean.getData());
                        } else {
                            if (back != null) {
                                back.showErrorMsg(bean.getMessage());
                            }
                        }
                    } else {
                        if (back != null) {
                            back.showErrorMsg("");
                        }
                    }
                }, e -> {
                    if (back != null) {
                        back.showErrorMsg(e.toString());
                    }
                });
        // Stored after subscribing, so the next call can find and cancel it.
        subscriptionMap.put(key, call);
    }
}
