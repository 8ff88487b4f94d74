/*
 * App update dialog that shows the version and description from CheckVerData. It can't be
 * cancelled and closes only through its buttons. The main button installs the cached APK once the
 * update is downloaded; otherwise it switches to the progress view and asks UpdateManager to
 * download. The download callbacks throttle progress updates, and on success they set the
 * downloaded flag, turn the button into an install button, start the install and save the data.
 * The later button stores the current time under "updatetime", reports false and dismisses.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.databinding.DialogUpdateBinding
import com.dalsalor.yiyuan.manager.UpdateManager
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import lib.base.common.net.loader.DownloadCallback
import qsch.qtech.qtech.user.KeyValueStore

/**
 * app版本更新
 * @param activity Activity  页面
 * @param verData CheckVerData  返回的更新数据对象
 * @param downloaded Boolean 是否已下载
 * @param callback 回调, 参数标记是否点击了安装
 */
class UpdateApkDialog(
    var activity: Activity, // 页面
    private var verData: CheckVerData, // 返回的更新数据对象
    private var downloaded: Boolean = false, // 是否已下载
    private var callback: ((isInstall: Boolean) -> Unit)? = null, // 回调, 参数标记是否点击了安装
) : BaseFullScreenDialog<DialogUpdateBinding>(activity) {

    /**
     * Time of the last applied progress update. Updates within 500 ms of it are dropped: after one
     * at 900 ms, an update at 1200 ms is skipped and one at 1400 ms is shown.
     */
    private var lastProgressTime = 0L

    override fun createBinding(): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.versionText.text = "版本: ${verData.versionName}"
        binding.descText.text = verData.desc

        EventTracker.trackDialogShow(verData)

        if (downloaded) binding.downloadText.text = "安装"
        // When must is 1, the later button is hidden, so download or install is the only choice.
        if (verData.must == 1) binding.laterButton.visibility = View.GONE
        // wifi状态下显示提示文字
        if (verData.isWifiStatus) binding.wifiTipText.visibility = View.VISIBLE

        binding.downloadLayout.setOnClickListener {
            if (downloaded) {
                // The callback reports true before the install starts, and only this tap invokes
                // it; an install started automatically after a download does not.
                callback?.invoke(true)
                UpdateManager.instance.installCachedApk(verData.url)
                EventTracker.trackInstallClick(verData)

                // Only must == 2 closes the dialog after install. Other values leave it open, so
                // the install can be tapped again.
                if (verData.must == 2) {
                    this.dismiss()
                }
            } else {
                // The progress layout is shown before the download starts, so the first progress
                // update lands in a visible view.
                setProgressVisible(true)
                EventTracker.trackDownloadClick(verData)
                startDownload(verData)
            }
        }

        binding.laterButton.setOnClickListener {
            EventTracker.trackLaterClick(verData)
            callback?.invoke(false)
            // Saved with the application context, so the value does not depend on this activity's
            // lifetime.
            KeyValueStore.saveLong(BTApp.getContext(),
                "updatetime", System.currentTimeMillis())
            this.dismiss()
        }
    }


    fun startDownload(checkVerData: CheckVerData) {
        UpdateManager.instance.downloadApk(checkVerData.url, object : DownloadCallback {
            @SuppressLint("SetTextI18n")
            override fun onProgress(progress: Int) {
                // Dropped updates are not replayed; onSuccess writes 100% itself, so the final
                // value is never lost.
                if (System.currentTimeMillis() - lastProgressTime < 500) {// 限制刷新频率
                    return
                }
                lastProgressTime = System.currentTimeMillis()
                binding.progressText.text = "$progress%"
                binding.progressBar.progress = progress
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(responseObj: Any) {
                // After this, the next tap on downloadLayout installs instead of downloading
                // again.
                setDownloaded(true)
                binding.downloadText.text = "安装"
                binding.progressText.text = "100%"
                binding.progressBar.progress = 100
                // Shows downloadLayout again, now labelled for install, in case the automatic
                // install below is left.
                setProgressVisible(false)
                UpdateManager.instance.installCachedApk(checkVerData.url)//安装
                UpdateManager.instance.saveCheckVerData(checkVerData)
                EventTracker.trackDownloadSuccess(checkVerData)
            }

            override fun onFailure(reasonObj: Any) {
                ToastUtils2.showToastWithContext(activity, "下载失败,请重新下载")

                // On failure, the whole activity finishes rather than restoring the download
                // button.
                activity.finish()
            }
        })
    }

    /**
     * The progress layout and the download layout are never visible at the same time.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.progressLayout.visibility = View.VISIBLE
            binding.downloadLayout.visibility = View.GONE
        } else {
            binding.progressLayout.visibility = View.GONE
            binding.downloadLayout.visibility = View.VISIBLE //下载完成就显示安装
        }
    }

    fun setDownloaded(downloaded: Boolean) {
        this.downloaded = downloaded
    }
}
