/*
 * Base fragment that registers with EventBus from onCreate until onDestroy, forwards lifecycle and
 * visibility changes to VdsAgent, and acts as its own ErrorCallback by toasting messages.
 * isCanLoadData makes lazyLoad run once on the first onResume after the view is created.
 * onDestroyView sets the flag again, so a fragment whose view is rebuilt loads again on its next
 * resume.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.utils.ggsm.PageParamsUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import org.simple.eventbus.EventBus
import app.core.logic.web.ErrorCallback
import qsch.qtech.sq.analytics.ToastUtils2

@Instrumented
open class BTBaseFragment : Fragment(),ErrorCallback<String> {
    var isCanLoadData = true //视图创建后首次 onResume 时触发 lazyLoad

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        PageParamsUtils.instance.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCanLoadData = true
    }

    override fun onResume() {
        VdsAgent.onFragmentResume(this)
        // Later resumes of the same view skip lazyLoad, because the flag stays false until the
        // view is destroyed.
        if (isCanLoadData) {
            isCanLoadData = false
            lazyLoad()
        }
        super.onResume()
    }

    open fun showToast_(text: String?) {
        // No toast is shown when the fragment is detached or has no activity, for example when a
        // request finishes after the user has left.
        if (!isDetached) {
            val activity = activity
            if(activity!=null){
                ToastUtils2.showToastWithContext(activity,text)
            }
        }
    }

    override fun showErrorMsg(msg: String?) {
        showToast_(msg)
    }

    /**
     * Subclasses override this hook to start loading; the default does nothing.
     */
    open fun lazyLoad() {}
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this,hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser)
    }

}
