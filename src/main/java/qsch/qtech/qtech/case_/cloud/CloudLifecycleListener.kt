/*
 * Implements LifecycleCallback by logging create, pause and destroy under a single tag. Resume is
 * not logged but is forwarded to the CloudLifecycle singleton.
 */
package qsch.qtech.qtech.case_.cloud

import cloud.torteren.session.core.LifecycleCallback
import qsch.qtech.qtech.user.Logger2

/**
 * CloudLifecycleListener - 云生命周期监听器
 *
 * 记录生命周期事件，并在恢复时通知 CloudLifecycle。
 */
internal class CloudLifecycleListener : LifecycleCallback {
    private val tag = "---CloudLifecycleListener---"

    override fun onCreate() {
        Logger2.log(tag, "onCreate")
    }

    override fun onDestroy() {
        Logger2.log(tag, "onDestroy")
    }

    override fun onPause() {
        Logger2.log(tag, "onPause")
    }

    override fun onResume() {
        CloudLifecycle.getInstance().onResume()
    }
}
