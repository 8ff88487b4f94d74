/*
 * Posts a member follow-status change and reports the requested status to a ProgressCallback on
 * the main thread. The MEMBER_FOCUS entry in subscriptionMap holds the current request: the old
 * one goes to disposeQuietly before being replaced, and the entry is nulled on success or error.
 */
package com.dalsalor.yiyuan.dialog.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel

import qsch.qtech.qtech.user.RxResponseTransformers
import app.core.common.callback.ProgressCallback

import io.reactivex.android.schedulers.AndroidSchedulers

class MemberTitleViewModel : BaseViewModel() {

    companion object {
        const val MEMBER_FOCUS = "membersinfo/focusmembers"
    }

    fun focusMember(openid: String, focusStatus: Int, listener: ProgressCallback) {
        val params = HashMap<String, Any>()
        params["openid"] = openid
        params["focusStatus"] = focusStatus

        RxResponseTransformers.disposeQuietly(subscriptionMap[MEMBER_FOCUS])

        subscriptionMap[MEMBER_FOCUS] = BTApp.getInstances().httpServer.focusMembers(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[MEMBER_FOCUS] = null
                // Echoes the focusStatus argument rather than a value from the response; non-zero
                // codes and errors give no callback.
                if (it.code == 0)
                    listener.onProgress(focusStatus)
            }, {
                subscriptionMap[MEMBER_FOCUS] = null
            })

    }

}
