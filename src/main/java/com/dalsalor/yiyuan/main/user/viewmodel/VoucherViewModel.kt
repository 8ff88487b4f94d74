/*
 * Handles voucher actions for a game: binding a default game account, exchanging a voucher, and
 * loading voucher lists and details. Each action keys its request in the inherited
 * subscriptionMap, cancels any earlier request under that key before sending, and posts the result
 * to its own LiveData. Errors become BaseDataModel.onFail with the error's message and are posted
 * to the same LiveData, so observers read success and failure from one stream.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.voucher.SmallAccountBean
import com.dalsalor.yiyuan.bean.voucher.Voucher
import com.dalsalor.yiyuan.bean.voucher.VoucherBase

import qsch.qtech.qtech.user.RxResponseTransformers
import app.core.logic.web.ApiResponse2

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class VoucherViewModel : BaseVM<ApiResponse2>() {

    //兑换代金券结果
    val exchangeLiveData = MutableLiveData<BaseDataModel<Any>>()

    //代金券列表
    val voucherListLiveData = MutableLiveData<BaseDataModel<MutableList<VoucherBase>>>()

    //代金券详情
    val voucherDetailLiveData = MutableLiveData<BaseDataModel<Voucher>>()

    //设置默认小号
    val bindAccountLiveData = MutableLiveData<BaseDataModel<Any>>()

    //绑定默认小号
    fun bindGameAccount(
        account: SmallAccountBean,
        gameId: Int
    ) {
        val params = hashMapOf<String, Any>()
        params["gameUserName"] = account.account
        params["gameId"] = gameId
        val key = "user/setGameUsers/default"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val disposable = BTApp.getInstances().httpServer.setDefaultGameUsers(setGetParams(params))
            .subscribe({
                // The response's data is replaced with the account that was bound, so observers
                // get the chosen account back without another lookup.
                it.data = account
                bindAccountLiveData.postValue(it)
            }, {
                bindAccountLiveData.postValue(BaseDataModel.onFail(it.message))
            })
        subscriptionMap[key] = disposable
    }

    //兑换代金券
    fun exchangeVoucher(
        id: Int,
        guId: String
    ) {
        val params = hashMapOf<String, Any>()
        params["voucherId"] = id
        params["gameUserId"] = guId

        val key = "voucher/getvoucher/new"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        // Unlike the other calls here, the exchange goes through setPostParams_encode as a POST
        // body rather than setGetParams.
        val disposable = BTApp.getInstances().httpServer.exchangeVoucher(setPostParams_encode(params))
            .subscribe({
                subscriptionMap[key] = null
                exchangeLiveData.postValue(it)
            }, {
                exchangeLiveData.postValue(BaseDataModel.onFail(it.message))
            })
        subscriptionMap[key] = disposable
    }

    //加载代金券列表
    fun loadVoucherList(
        gameId: Int,
        guId: String
    ) {
        val params = hashMapOf<String, Any>()
        params["gameId"] = gameId

        // guId is optional: an empty string leaves it out of the query, so the list is requested
        // by gameId alone.
        if (!guId.isNullOrEmpty()) {
            params["guId"] = guId
        }
        val key = "voucher/qvoucherlist"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val disposable = BTApp.getInstances().httpServer.getVoucherList(setGetParams(params))
            .subscribe({
                subscriptionMap[key] = null
                voucherListLiveData.postValue(it)
            }, {
                voucherListLiveData.postValue(BaseDataModel.onFail(it.message))
            })
        subscriptionMap[key] = disposable
    }

    //加载代金券详情
    fun loadVoucherDetail(
        id: Int,
        gameId: Int,
        isMine: Boolean,
        guId: String
    ) {
        val params = hashMapOf<String, Any>()
        val request: Observable<BaseDataModel<Voucher>>

        // The two branches call different endpoints and place the ids differently. For the user's
        // own voucher, gameId goes in id and id goes in voucherId. Otherwise gameId goes in
        // voucherId, and guId is added when it is not empty.
        if (isMine) {
            params["id"] = gameId
            params["voucherId"] = id
            request = BTApp.getInstances().httpServer.getVoucherDetailMine(setGetParams(params))
        } else {
            params["voucherId"] = gameId
            if (!guId.isNullOrEmpty())
                params["guId"] = guId
            request = BTApp.getInstances().httpServer.getVoucherDetail(setGetParams(params))
        }

        // Both branches share this key, so a detail request of either kind cancels a pending one
        // of the other kind.
        val key = "voucher/getmyvoucherdetail"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])

        val disposable = request
            .subscribe(Consumer {
                subscriptionMap[key] = null
                voucherDetailLiveData.postValue(it)
            }, Consumer {
                voucherDetailLiveData.postValue(BaseDataModel.onFail(it.message))
            })

        subscriptionMap[key] = disposable
    }
}
