package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.text.TextUtils
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.dialog.OKDialog
import com.dalsalor.yiyuan.main.user.activity.VerifyIDActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import imkit.core.team.data.repository.SessionTypeFactory
import qsch.qtech.qtech.try_.qtech.TeamRepository
import io.reactivex.functions.Consumer

/**
 * 网易云信管理类
 */
class NimManager {

    // Continuations suspended until the NIM data sync has completed
    private val waitNimDataSyncCompletedContinuation: MutableList<Continuation<Unit>> by lazy<MutableList<Continuation<Unit>>> {
        ArrayList()
    }

    /**
     * Posts a local recall tip into team tid. The tip uses the team member's nick, or the sender's
     * nick if no member is found.
     */
    private fun sendRevokeTip(imMsg: TeamRepository?, tid: String, message: IMMessage, scope: CoroutineScope) {
        scope.launch {
            val member = GroupSessionManager.getInstanceLazy().getTeamMember(imMsg, tid, message.fromAccount)
            val msg: IMMessage = MessageBuilder.createTipMessage(tid, SessionTypeFactory.create(message.sessionType.value))
            if (member == null) {
                msg.content = message.fromNick.toString() + "撤回了一条消息"
            } else {
                msg.content = member.getNick().toString() + "撤回了一条消息"
            }
            msg.status = MsgStatusEnum.success
            scope.launch {
                // The tip takes the recalled message's time, so it sorts where that message stood.
                // When imMsg is null nothing is saved.
                imMsg?.saveMessageToLocal(msg, true, message.time)
            }
        }
    }



    /**
     * Errors are turned into a failed model and resumed as success, so the waiting coroutine gets
     * no exception. t must be a Throwable, or the cast throws.
     */
    class RecEnvelopeErrorResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverError(t as Throwable)
        }

        fun deliverError(e: Throwable) {
            continuation.resumeWith(Result.success(BaseDataModel.onFail(e.message)))
        }
    }

    /**
     * The unchecked cast is not checked at runtime. A wrong payload fails later, where the waiting
     * caller reads the model. A CancellableContinuation may be resumed only once, which holds for
     * every resumer here.
     */
    class RecEnvelopeResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<RecEnvelopeResultBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverModel(t as BaseDataModel<RecEnvelopeResultBean>)
        }

        fun deliverModel(model: BaseDataModel<RecEnvelopeResultBean>) {
            continuation.resumeWith(Result.success(model))
        }
    }

    class GameInfoResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<DataBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverModel(t as BaseDataModel<DataBean>)
        }

        fun deliverModel(model: BaseDataModel<DataBean>) {
            continuation.resumeWith(Result.success(model))
        }
    }

    class GameInfoErrorResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<DataBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverError(t as Throwable)
        }

        fun deliverError(e: Throwable) {
            continuation.resumeWith(Result.success(BaseDataModel.onFail(e.message)))
        }
    }
    
    /**
     * A null or empty url opens VerifyIDActivity with 1. Any other url opens in WebActivity with
     * the manager's track data.
     */
    class IdVerifyDialogCallback(private val url: String?, private val activity: Activity, private val manager: NimManager) : OKDialog.OkListener {
        override fun onConfirm() {
            if (TextUtils.isEmpty(url)) {
                VerifyIDActivity.jump(activity, 1)
            } else {
                WebActivity.jump(activity, url.orEmpty(), manager.getTrackData())
            }
        }

        /**
         * Cancelling only closes the dialog. There is no follow-up action.
         */
        override fun onCancel() {
        }
    }

    /**
     * Drops any error it receives, so the failure has no effect.
     */
    object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            ignoreError(t)
        }

        fun ignoreError(e: Throwable?) {
        }
    }

    class ReserveResumer<T>(private val continuation: CancellableContinuation<ReserveRusult>) : Consumer<T> {
        override fun accept(t: T) {
            deliverResult(t as ReserveRusult)
        }

        fun deliverResult(rusult: ReserveRusult) {
            continuation.resumeWith(Result.success(rusult))
        }
    }

    class RedEnvelopeResumer<T>(private val continuation: CancellableContinuation<BaseDataModel<RedEnvelopeBean>>) : Consumer<T> {
        override fun accept(t: T) {
            deliverModel(t as BaseDataModel<RedEnvelopeBean>)
        }

        fun deliverModel(model: BaseDataModel<RedEnvelopeBean>) {
            continuation.resumeWith(Result.success(model))
        }
    }
}
