/*
 * Mutes or unmutes by comment id through the server. Muting first needs a duration, which comes
 * from a dialog. The list of durations is cached in NimConfigManager, and when that cache is empty
 * the list is fetched, stored, and the dialog is opened again. Unmuting skips the dialog and posts
 * at once with time 0. Both requests are observed on the main thread through a LifecycleSubscriber
 * bound to the activity's lifecycle, and every outcome is reported as a toast.
 */
package com.dalsalor.yiyuan.main.chat.helper

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.dialog.nim.NimMuteTimeDialog
import com.dalsalor.yiyuan.manager.NimConfigManager
import java.lang.ref.WeakReference
import common.base.core.http.error.LifecycleSubscriber
import qsch.qtech.sq.analytics.ToastUtils2
import io.reactivex.android.schedulers.AndroidSchedulers

object CommunityMuteHelper {

    /**
     * 选中
     */
    @JvmStatic
    fun applyMute(activity: ComponentActivity, id: String, mute: Boolean){
        // Unmuting needs no duration, so it uses muteComment's default time of 0.
        if (mute) {
            showMuteTimeDialog(activity,id)
        } else {
            muteComment(activity.lifecycle,id, false)
        }
    }

    /**
     * 禁言时间
     *
     * @param activity
     */
    private fun showMuteTimeDialog(activity: ComponentActivity, id: String) {
        // After a successful fetch this method is called again and then takes the dialog branch.
        if (NimConfigManager.instance.muteTimes.isEmpty()) {
            //没有缓存禁言时长，请求品台的禁言时长
            queryMuteTimeList(activity,id)
        } else {
                // The dialog callback passes the chosen duration straight into the mute request.
                val muteTimeDialog =
                    NimMuteTimeDialog(activity
                    ) { mutedTime ->
                        muteComment(activity.lifecycle,id, true, mutedTime)
                    }
                muteTimeDialog.show()
        }
    }

    /**
     * 查询禁言时长
     *
     */
    private fun queryMuteTimeList(activity: ComponentActivity, id: String) {
        // The pending request holds the activity only weakly, and if the activity is gone when the
        // response arrives, no dialog is shown.
        val weakReference = WeakReference(activity)
        val map = hashMapOf<String, Any>()
        map["code"] = "cf60d1e019cf480a9c24de483cebba1b"

        BTApp.getInstances().httpServer.getSettingMuteTimes(BasePresenter.addGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LifecycleSubscriber<BaseDataModel<ArrayList<MuteTimeBean>>>(activity.lifecycle).apply {
                onSuccess { t ->
                    if (t.isFail||t.data==null) {
                        ToastUtils2.showToast(t.message)
                        return@onSuccess
                    }
                    // An empty list is not cached; caching it would keep the cache empty and send
                    // showMuteTimeDialog back into fetching.
                    if(t.data.isNullOrEmpty()){
                        ToastUtils2.showToast("获取禁言时间列表失败")
                        return@onSuccess
                    }
                    // The cache gets its own copy of the response list.
                    NimConfigManager.instance.muteTimes = ArrayList(t.data)
                    val newActivity = weakReference.get()
                    if (newActivity != null) {
                        showMuteTimeDialog(newActivity,id)
                    }
                }

                // Network or parsing errors show the exception message, and no dialog opens.
                onFailure { e ->
                    ToastUtils2.showToast("发生错误: ${e.message}")
                }
            })
    }

    /**
     * 禁言操作处理(ID、mute、time)
     *
     * @param id
     * @param isMute
     * @param mutedTime
     */
    private fun muteComment(
        activity: Lifecycle,
        id: String,
        isMute: Boolean,
        mutedTime: Long = 0
    ) {
        // Only forwards the call, so mute and unmute reach the same endpoint.
        setMuteStatus(activity, id, isMute, mutedTime)
    }

    /**
     * 设置用户禁言状态
     *
     * @param id
     * @param mute
     * @param time
     */
    private fun setMuteStatus(
        activity: Lifecycle,
        id: String,
        mute: Boolean,
        time: Long
    ) {
        // The mute flag is sent as 1 or 0, and time is the value the dialog returned.
        val body = BasePresenter.buildPostBody(
            mutableMapOf<String, Any>(
                "commentId" to id,
                "mute" to if (mute){1}else{0},
                "time" to time,
            )
        )

        BTApp.getInstances().httpServer.muteCommunityUser(body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LifecycleSubscriber<BaseDataModel<Any>>(activity).apply {
                // A response that is not a success shows the server's message instead of the
                // confirmation.
                onSuccess { t ->
                    if (!t.isSuccess) {
                        ToastUtils2.showToast(t.message)
                        return@onSuccess
                    }
                    ToastUtils2.showToast("设置成功")
                }

                onFailure { e ->
                    ToastUtils2.showToast("发生错误: ${e.message}")
                }
            })

    }

}
