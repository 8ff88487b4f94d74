/*
 * Wraps three vote HTTP calls (submit, fetch details, cancel) as suspend functions on a single
 * shared instance. Each call suspends in suspendCancellableCoroutine, subscribes to the Rx request
 * and hands the continuation to a matching pair of Consumer callbacks. As a result the caller
 * always gets back a BaseDataModel: the server's model on success, or a failure model on error,
 * never a thrown request error.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.suspendCancellableCoroutine

class NimVoteHelper {

    val messageLiveData = MutableLiveData<IMMessage>()

    val voteCountLiveData = MutableLiveData<Int>()

    val voteLiveData = MutableLiveData<Any>()

    @SuppressLint("CheckResult")
    suspend fun submitVote(voteId: String, voteOptionIds: List<String>): BaseDataModel<VoteInfoBean> = suspendCancellableCoroutine {
        BTApp.getInstances().httpServer.increaseUserVote(
            BasePresenter.buildPostBody(hashMapOf<String, Any>(
            Pair("voteId", voteId),
            Pair("voteOptionIds", voteOptionIds))
        )).subscribe(VoteSubmitSuccessCallback(it), VoteSubmitErrorCallback(it))
    }

    @SuppressLint("CheckResult")
    suspend fun fetchVoteInfo(voteId: String): BaseDataModel<VoteInfoBean> = suspendCancellableCoroutine {
        val params = hashMapOf<String, Any>(Pair("voteId", voteId))
        val httpServer = BTApp.getInstances().httpServer
        // fills params in place; the same map is sent below
        BasePresenter.addGetParams(params)
        httpServer
            .getVoteDetail(params)
            .subscribe(VoteInfoSuccessCallback(it), VoteInfoErrorCallback(it))
    }

    @SuppressLint("CheckResult")
    suspend fun cancelVote(voteId: String): BaseDataModel<VoteInfoBean> = suspendCancellableCoroutine {
        BTApp.getInstances().httpServer.cancelUserVote(
            BasePresenter.buildPostBody(hashMapOf<String, Any>(
            Pair("voteId", voteId)
        ))).subscribe(VoteCancelSuccessCallback(it), VoteCancelErrorCallback(it))
    }

    companion object {
        /**
         * Using SYNCHRONIZED means that concurrent first calls to getInstance still create only
         * one helper.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NimVoteHelper() }

        fun getInstance() = instanceLazy.value
    }
}
