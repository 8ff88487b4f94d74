/*
 * Shows a community notice as a dialog that blocks the flow until it is closed. load returns the
 * notice passed to the constructor. save returns false without showing anything when the notice is
 * null. Otherwise save launches a job that runs only while the lifecycle is resumed, shows the
 * dialog and suspends until it is dismissed. The join makes save wait for that job, so true comes
 * back only after dismissal. Tracking events are recorded on show, confirm and action.
 */
package com.dalsalor.yiyuan.main.chat.task

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.dialog.CommunityNoticeDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.common.base.action.ScopedAction
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.JumpKit

class CommunityNoticeTask(
    private val fm: FragmentManager,
    private val imId: String?,
    private val imName: String?,
    private val communityNotice: EnterChartBean.DataList.CommunityNotice?
) : ScopedAction<EnterChartBean.DataList.CommunityNotice> {
    override suspend fun load(scope: LifecycleCoroutineScope): EnterChartBean.DataList.CommunityNotice? {
        // Resumes at once with the constructor value, so the call never actually suspends.
        return suspendCancellableCoroutine { it.resume(communityNotice) }
    }

    override suspend fun save(
        scope: LifecycleCoroutineScope,
        it: EnterChartBean.DataList.CommunityNotice?
    ): Boolean {
        if (it == null)
            return false
        scope.launchWhenResumed {
            // Pass through the IO dispatcher once before the dialog is shown
            withContext(Dispatchers.IO) {

            }
            // Suspends until the dialog reports that it was dismissed
            suspendCancellableCoroutine<Unit> { continuation ->
                EventTracker.trackShow(imId, imName, it.id)
                CommunityNoticeDialog(it).apply {
                    // Not cancelable, so back presses and outside taps cannot close the dialog.
                    isCancelable = false
                    setDismissCallback {
                        // Resuming here ends the suspension, which lets the join below return.
                        continuation.resume(Unit)
                    }
                    setConfirmCallback {
                        EventTracker.trackConfirm(imId, imName, it.id)
                    }
                    setActionCallback { activity ->
                        EventTracker.trackAction(imId, imName, it.id)
                        // The link opens only when both jumpLink and jumpType are non-null, but
                        // the action event is tracked either way.
                        val jumpLink = it.jumpLink ?: return@setActionCallback
                        val jumpType = it.jumpType ?: return@setActionCallback
                        JumpKit.openLinkTypeDirect(activity, jumpType, jumpLink, 0, null)
                    }
                    show(fm, null)
                    VdsAgent.showDialogFragment(this, fm, null)
                    // If the job is cancelled, the dialog is closed without needing saved state.
                    continuation.invokeOnCancellation {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }.join()

        // Reached only after the launched job has completed.
        return true
    }
}
