/*
 * Shows an advertising pop-up or opens the full-screen advertising screen with a shared-element
 * transition, through one lazily created instance. A private jumped flag, which nothing here
 * clears, allows only one jump per process and stops later pop-ups from being scheduled once it is
 * set.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.bean.main.PopBean
import com.dalsalor.yiyuan.main.home.activity.HomeFullAdvertisingActivity
import com.dalsalor.yiyuan.utils.TaskUtils
import qsch.qtech.qtech.user.StringUtils2
import kotlinx.coroutines.launch

class ShareElementJumpHelper {

    private var jumped = false

    val popBeanLiveData = MutableLiveData<PopBean>()

    fun scheduleShowPop(popBean: PopBean) {
        if (!jumped) {
            // The flag is read when scheduling, not when the 200 ms delay ends, so a pop scheduled
            // just before a jump is still posted; postValue lets the task run off the main thread.
            TaskUtils.postDelayed2(Runnable {
                popBeanLiveData.postValue(popBean)
            }, 200)
        }
    }

    fun jumpToFullAdvertising(target: View, popBean: PopBean) {
        if (!jumped) {
            jumped = true
            val intent = Intent(target.context, HomeFullAdvertisingActivity::class.java)
            intent.putExtra("pop_bean", popBean)
            jumpByTargetView(target, intent)
        }
    }

    fun jumpByTargetView(view: View, intent: Intent) {
        val transitionName = view.transitionName
        if (StringUtils2.isEmpty(transitionName)) {
            return // 请给跳转起点view设置让transitionName
        }
        val context = view.context
        if (context is AppCompatActivity) {
            // Launching in lifecycleScope ties the start to the activity; contexts of any other
            // type get no jump at all.
            context.lifecycleScope.launch {
                val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context,
                    view,
                    transitionName
                )
                context.startActivity(intent, activityOptions.toBundle())
            }
        }
    }

    companion object {
        private val instanceLazy = lazy {
            ShareElementJumpHelper()
        }

        @JvmStatic
        fun getInstance(): ShareElementJumpHelper = instanceLazy.value
    }
}
