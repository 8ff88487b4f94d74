/*
 * Decides whether a chat extension entry should pop up a web dialog and, if so, shows it once the
 * lifecycle is resumed. save checks the instance and shared companion flags and the spot type,
 * then sends type 3 to a plain WebDialog and type 4 to WebDialog.showOrUpdate. Each path suspends
 * until the dialog is dismissed. load does nothing.
 */
package com.dalsalor.yiyuan.main.chat.task

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.LifecycleCoroutineScope
import com.dalsalor.yiyuan.bean.chart.ExtendParamInfo
import com.dalsalor.yiyuan.dialog.WebDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import app.common.base.action.ScopedAction
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 弹出层弹窗
 */
class ShowWebDialogTask(
    private val activity: Activity,
    private val track: ExtendParamInfo?
) : ScopedAction<Unit> {

    private var shown: Boolean = false

    companion object {
        /**
         * Shared by every instance and set only through setShown; while it is true, save returns
         * false for all tasks.
         */
        private var dialogShown = false
        private var dialogSuppressed = false

        /**
         * 设置弹窗是否已显示
         */
        fun setShown(shown: Boolean) {
            this.dialogShown = shown
        }
    }

    override suspend fun load(scope: LifecycleCoroutineScope) {

    }

    /**
     * 当前满足显示条件
     */
    override suspend fun save(scope: LifecycleCoroutineScope, value: Unit?): Boolean {
        // Any of these conditions returns false without showing anything.
        if (track == null || shown || dialogSuppressed || dialogShown) {
            return false
        }

        // IntRange(3, 4) is inclusive, so only 3 and 4 pass; for example, a spotType of 5 or null
        // returns false.
        if (track.spotType == null || !IntRange(3, 4).contains(track.spotType!!)) {
            return false
        }

        // Both branches wait on join, so save returns true only after the dialog is dismissed or
        // the activity was already finishing.
        if (track.spotType == 3) {
            showCommunity(scope, track)
        } else {
            showWikiDialog(scope, track)
        }

        return true
    }

    private suspend fun showWikiDialog(scope: LifecycleCoroutineScope, track: ExtendParamInfo) {
        // launchWhenResumed holds the block until the lifecycle is at least resumed.
        scope.launchWhenResumed {
            // 先切到主线程
            withContext(Dispatchers.Main) {

            }
            // The dismiss listener resumes the coroutine, so the caller stays suspended while the
            // dialog is visible.
            suspendCancellableCoroutine<Unit> { continuation ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    WebDialog.showOrUpdate(
                        activity,
                        track.jumpUrl,
                        track.pageType,
                        track.jsonParams,
                        track.track,
                        DialogInterface.OnDismissListener {
                            continuation.resume(Unit)
                        }
                    )
                    continuation.invokeOnCancellation {
                    }
                } else {
                    // A finishing or destroyed activity cannot host the dialog, so the coroutine
                    // resumes at once and save still returns true.
                    continuation.resume(Unit)
                }
            }
        }.join()
    }

    /**
     * 显示社区
     */
    private suspend fun showCommunity(scope: LifecycleCoroutineScope, track: ExtendParamInfo) {
        scope.launchWhenResumed {
            // 先切到主线程
            withContext(Dispatchers.Main) {

            }
            suspendCancellableCoroutine<Unit> { continuation ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val dialog = WebDialog(activity, track.jumpUrl)
                    dialog.setOnDismissListener {
                        continuation.resume(Unit)
                    }
                    dialog.show()
                    VdsAgent.showDialog(dialog)
                    // Dismisses the dialog on cancellation so it does not outlive the cancelled
                    // coroutine.
                    continuation.invokeOnCancellation {
                        dialog.dismiss()
                    }
                } else {
                    continuation.resume(Unit)
                }
            }
        }.join()
    }
}
