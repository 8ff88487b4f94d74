/*
 * Sends community moderation requests (manager and mute checks, comment locking, moving and
 * deleting, config and lock-reason lists) with RxJava, and tracks each one in subscriptionMap
 * under its endpoint path. Each request method builds a parameter map, disposes any pending
 * request under the same key, subscribes with results observed on the Android main thread, and
 * stores the new Disposable under that key. The companion handlers get the outcome and reset the
 * key to null. They then either pass data to a callback supplied by the caller or show a toast and
 * post a refresh event. Share statistics instead go through a coroutine in viewModelScope.
 */
package com.dalsalor.yiyuan.dialog.share.viewModel

import androidx.collection.arrayMapOf
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.CommunityManageBean
import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.bean.share.LockCommunityReasonBean
import com.dalsalor.yiyuan.utils.TaskUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import app.core.common.callback.CommunityConfigCallback
import app.core.common.callback.CommunityLockReasonCallback
import app.core.common.callback.CommunityStatusCallback
import app.core.common.callback.CommunityManagerCallback
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * Each request method and its companion handlers must use the exact same literal key, because the
 * handlers clear the entry by that string.
 */
class ManagerViewModel : BaseVM<CommunityManageBean>() {

    /**
     * The handlers are static and take the view model as an argument, so every subscribe lambda
     * passes this to reach subscriptionMap.
     */
    companion object {
        fun onCheckManagerResult(
            manager: ManagerViewModel,
            managerCallback: CommunityManagerCallback,
            model: BaseDataModel<*>
        ) {
            // The key is cleared first, so nothing is marked pending whether the server reported
            // success or failure.
            manager.subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
            if (model.isSuccess) {
                // The cast expects this endpoint's payload to be a CommunityManagerBean; a null or
                // differently typed payload makes the cast throw here.
                managerCallback.onManagerSuccess(model.data as CommunityManagerBean)
            } else {
                managerCallback.onManagerError(model.message)
            }
        }

        fun onCheckManagerError(
            manager: ManagerViewModel,
            managerCallback: CommunityManagerCallback,
            error: Throwable
        ) {
            manager.subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
            // If the throwable has no message, calling toString on the null message passes the
            // text "null" to the callback.
            managerCallback.onManagerError(error.message.toString())
        }

        fun onLockCommentResult(manager: ManagerViewModel, model: BaseDataModel<*>) {
            manager.subscriptionMap["community/lockCommunityComment"] = null
            // The refresh and toast are handed to TaskUtils.post2 rather than run inline.
            TaskUtils.post2 { refreshDetailWithMessage(model) }
        }

        fun refreshDetailWithMessage(model: BaseDataModel<*>) {
            // Posts an empty string under the refresh_community_detail_page tag so that
            // subscribers registered for that tag reload the detail page; refreshAfterDelete posts
            // the same event after its toast.
            EventBus.getDefault().post("", "refresh_community_detail_page")
            ToastUtils2.showToast(model.message)
        }

        fun onLockCommentError(manager: ManagerViewModel, error: Throwable) {
            manager.subscriptionMap["community/lockCommunityComment"] = null
            // A failed lock is only logged under the communityDel tag; unlike onMoveModuleError,
            // it shows no toast.
            Logger2.log("communityDel", error.toString())
        }

        fun onMoveModuleResult(manager: ManagerViewModel, model: BaseDataModel<*>) {
            manager.subscriptionMap["community/moveCommunityModule"] = null
            TaskUtils.post2 { showModelMessage(model) }
        }

        fun showModelMessage(model: BaseDataModel<*>) {
            ToastUtils2.showToast(model.message)
        }

        fun onMoveModuleError(manager: ManagerViewModel, error: Throwable) {
            manager.subscriptionMap["community/moveCommunityModule"] = null
            // The toast goes through TaskUtils.post2 but the log is written at once, so the log
            // can come before the toast.
            TaskUtils.post2 { showErrorMessage(error) }
            Logger2.log("communityDel", error.toString())
        }

        fun showErrorMessage(error: Throwable) {
            ToastUtils2.showToast(error.message)
        }

        fun onDeleteCommentResult(manager: ManagerViewModel, model: BaseDataModel<*>) {
            manager.subscriptionMap["community/deleteAppCommunityComment"] = null
            TaskUtils.post2 { refreshAfterDelete(model) }
        }
        fun refreshAfterDelete(model: BaseDataModel<*>) {
            ToastUtils2.showToast(model.message)
            EventBus.getDefault().post("", "refresh_community_detail_page")
        }
        fun onDeleteCommentError(manager: ManagerViewModel, error: Throwable) {
            manager.subscriptionMap["community/deleteAppCommunityComment"] = null
            Logger2.log("communityDel", error.toString())
        }
        fun onConfigListResult(
            manager: ManagerViewModel,
            configCallback: CommunityConfigCallback,
            model: BaseDataModel<*>
        ) {
            manager.subscriptionMap["community/getconfiglist"] = null
            if (model.isSuccess) {
                // The cast expects a CommunityConfigListBean payload when the response reports
                // success.
                configCallback.onConfigLoaded(model.data as CommunityConfigListBean)
            } else {
                configCallback.onConfigError(model.message)
            }
        }
        fun onConfigListError(
            manager: ManagerViewModel,
            configCallback: CommunityConfigCallback,
            error: Throwable
        ) {
            manager.subscriptionMap["community/getconfiglist"] = null
            configCallback.onConfigError(error.message.toString())
        }
        fun onLockReasonResult(
            manager: ManagerViewModel,
            reasonCallback: CommunityLockReasonCallback,
            model: BaseDataListModel<LockCommunityReasonBean>
        ) {
            manager.subscriptionMap["community/getLockCommunityCommentReason"] = null
            // For list models isSuccess is called as a function, while the single-item handlers
            // read isSuccess without parentheses.
            if (model.isSuccess()) {
                reasonCallback.onLockReasons(model.dataList)
            } else {
                reasonCallback.onLockReasonError(model.message)
            }
        }
        fun onLockReasonError(
            manager: ManagerViewModel,
            reasonCallback: CommunityLockReasonCallback,
            error: Throwable
        ) {
            manager.subscriptionMap["community/getLockCommunityCommentReason"] = null
            // Passes the full toString of the throwable, class name included, whereas the manager
            // and config error handlers pass only the message.
            reasonCallback.onLockReasonError(error.toString())
        }
        fun onCheckMuteResult(
            manager: ManagerViewModel,
            statusCallback: CommunityStatusCallback,
            model: BaseDataModel<*>
        ) {
            manager.subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
            if (model.isSuccess) {
                statusCallback.onCommunityStatus(model.data as CommunityStatusBean)
            } else {
                // A failed response still yields a default CommunityStatusBean, so the callback
                // gets a status on every path and never receives an error message.
                statusCallback.onCommunityStatus(CommunityStatusBean())
            }
        }
        fun onCheckMuteError(
            manager: ManagerViewModel,
            statusCallback: CommunityStatusCallback,
            error: Throwable
        ) {
            manager.subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
            statusCallback.onCommunityStatus(CommunityStatusBean())
        }
    }

    /**
     * Asks the server whether the current user manages the community; communityId and tid are sent
     * as GET parameters through setGetParams.
     */
    fun checkCommunityManager(communityId: String, tid: String, listener: CommunityManagerCallback) {
        val keywordMap: Map<String, Any> = HashMap<String, Any>().apply {
            this["communityId"] = communityId
            this["tid"] = tid
        }

        // Disposing the earlier subscription drops its pending response, so on repeated calls only
        // the latest request reaches the listener.
        var disposable = subscriptionMap["yunXinImApp/communityCheckUserManager"]
        disposable?.dispose()
        // observeOn moves both the success and the error lambda onto the Android main thread,
        // where the companion handlers and callbacks run.
        disposable = BTApp.getInstances().httpServer.communityCheckUserManager(setGetParams(keywordMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCheckManagerResult(this, listener, it)}) { onCheckManagerError(this, listener, it) }
        // The handler resets this entry to null once the response or error is delivered.
        subscriptionMap["yunXinImApp/communityCheckUserManager"] = disposable
    }

    fun communityStatShare(articleId: String, gameId: String, type: Int, communityId: String) {
        // Runs in viewModelScope, so the call is tied to this view model's lifetime; no
        // subscriptionMap entry is kept, so overlapping calls all go ahead, and the return value
        // of shareCommunityStat is not read.
        viewModelScope.launch {
            // type is stored as an Int, while the other three entries are the string arguments.
            val keywordMap = arrayMapOf<String, Any>(
                "articleId" to articleId,
                "gameId" to gameId,
                "type" to type,
                "communityId" to communityId
            )
            val httpServerKt = BTApp.getInstances().httpServerKt
            // The same map is given to BasePresenter.addGetParams before it is passed to
            // shareCommunityStat.
            BasePresenter.addGetParams(keywordMap)
            httpServerKt.shareCommunityStat(keywordMap)
        }
    }
    /**
     * Moves a comment to another module, sending type, communityId, moduleId and commentId as POST
     * parameters through setPostParams; the result only shows a toast.
     */
    fun moveCommunityModule(type: Int, communityId: String, moduleId: String, commentId: String) {
        val keywordMap: Map<String, Any> = HashMap<String, Any>().apply {
            this["type"] = type
            this["communityId"] = communityId
            this["moduleId"] = moduleId
            this["commentId"] = commentId
        }

        var disposable = subscriptionMap["community/moveCommunityModule"]
        disposable?.dispose()
        disposable = BTApp.getInstances().httpServer.moveCommunityModule(setPostParams(keywordMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMoveModuleResult(this, it) }) { onMoveModuleError(this, it) }
        subscriptionMap["community/moveCommunityModule"] = disposable
    }

    /**
     * Sends a POST request through setPostParams; on success onLockCommentResult posts the
     * detail-page refresh and shows the server message.
     */
    fun lockCommunityComment(commentId: String, type: Int, moduleId: String, config: ShareBean) {
        val keywordMap: Map<String, Any> = HashMap<String, Any>().apply {
            this["commentId"] = commentId
            this["type"] = moduleId
            this["lockStatus"] = type
        }

        var disposable = subscriptionMap["community/lockCommunityComment"]
        disposable?.dispose()
        disposable = BTApp.getInstances().httpServer.lockCommunityComment(setPostParams(keywordMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLockCommentResult(this, it)}) { onLockCommentError(this, it) }
        subscriptionMap["community/lockCommunityComment"] = disposable
    }

    /**
     * Deletes one comment by id; on success the server message is shown and then the detail-page
     * refresh event is posted.
     */
    fun deleteCommunityComment(commentId: String) {
        val keywordMap: Map<String, Any> = HashMap<String, Any>().apply {
            this["commentId"] = commentId
        }

        var disposable = subscriptionMap["community/deleteAppCommunityComment"]
        disposable?.dispose()
        disposable = BTApp.getInstances().httpServer.deleteAppCommunityComment(setPostParams(keywordMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDeleteCommentResult(this, it) }) { onDeleteCommentError(this, it) }
        subscriptionMap["community/deleteAppCommunityComment"] = disposable

    }

    /**
     * Loads the community config list; gameId is sent as objId, and type is fixed at 1 on every
     * call.
     */
    fun getConfigList(gameId: String, communityId: String, configCallback: CommunityConfigCallback) {
        val keywordMap: Map<String, Any> = HashMap<String, Any>().apply {
            this["objId"] = gameId
            this["communityId"] = communityId
            this["type"] = 1
        }

        var disposable = subscriptionMap["community/getconfiglist"]
        disposable?.dispose()
        disposable = BTApp.getInstances().httpServer.getCommunityConfigList(setGetParams(keywordMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onConfigListResult(this, configCallback, it)}) { onConfigListError(this, configCallback, it) }
        subscriptionMap["community/getconfiglist"] = disposable


    }

    fun getLockCommentReasons(reasonCallback: CommunityLockReasonCallback) {
        // The request adds no fields of its own; the empty map still goes through setGetParams
        // like the other requests.
        val keywordMap: Map<String, Any> = HashMap<String, Any>().apply {

        }

        var disposable = subscriptionMap["community/getLockCommunityCommentReason"]
        disposable?.dispose()
        disposable = BTApp.getInstances().httpServer.getLockCommunityCommentReason(
            setGetParams(
                keywordMap
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLockReasonResult(this, reasonCallback, it)}) { onLockReasonError(this, reasonCallback, it) }
        subscriptionMap["community/getLockCommunityCommentReason"] = disposable

    }

    /**
     * Checks the mute status tied to commentId; the callback always gets a CommunityStatusBean, a
     * default one if the request fails or errors.
     */
    fun checkUserMute(commentId: String, statusCallback: CommunityStatusCallback) {
        val keywordMap: Map<String, Any> = HashMap<String, Any>().apply {
            this["commentId"] = commentId
        }

        var disposable = subscriptionMap["yunXinImApp/communityCheckUserMute"]
        disposable?.dispose()
        disposable = BTApp.getInstances().httpServer.communityCheckUserMute(setGetParams(keywordMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({  onCheckMuteResult(this, statusCallback, it)}) {
                onCheckMuteError(this, statusCallback, it)
            }
        subscriptionMap["yunXinImApp/communityCheckUserMute"] = disposable

    }
}
