/*
 * Shows the app version and legal links and offers a manual update check. On create it asks
 * UpdateViewModel for the latest version. onCheckVersionResult stores the server data in
 * checkVerData only when it is newer than the running build. The check-update button reads that
 * field: null is reported as already up to date, otherwise UpdateApkDialog opens, preferring a
 * cached APK's version info when UpdateManager reports one. Tapping the logo enough times opens
 * FoobarDialog.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.databinding.ActivityAboutBinding
import com.dalsalor.yiyuan.dialog.FoobarDialog
import com.dalsalor.yiyuan.dialog.UpdateApkDialog
import com.dalsalor.yiyuan.main.home.viewmodel.UpdateViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UpdateManager
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastKit
import app.base.core.net.UrlConfig
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.ext.StringUtils2
import app.core.logic.web.lastClickTime
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 关于
 */
class AboutActivity : BaseActivity() {
    /**
     * Set only to a newer server version. It stays null while the check is pending, after a failed
     * request, or when nothing newer exists, and the button treats all of these as up to date.
     */
    var checkVerData: CheckVerData? = null
    /**
     * Logo tap counter; it is never reset while the page lives.
     */
    var i: Int = 0

    val vh by viewModels<UpdateViewModel>()

    override fun initData() {}
    override fun initViewProperty() {}

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the base class's onCreate already runs
        // with the layout in place.
        val viewBind = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(viewBind.root)
        super.onCreate(savedInstanceState)

        viewBind.versionText.text = "版本：v${BTApp.version}"
        viewBind.firstLink.setOnClickListener { openFirstLink(this, it) }
        viewBind.thirdLink.setOnClickListener { openThirdLink(this, it) }
        viewBind.secondLink.setOnClickListener { openSecondLink(this, it) }
        viewBind.logo.setOnClickListener { onLogoClicked(this, it) }
        
        // Until a result arrives and sets checkVerData, a click on the update button reports the
        // app as already up to date.
        vh.checkResult.observe(this) { onCheckVersionResult(this,it) }
        vh.checkUserVersion()

        viewBind.checkUpdate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val t = System.currentTimeMillis()
                // Clicks within 800 ms of the last accepted one are dropped, using the
                // lastClickTime stored on the view; a Checkable view skips the check. Example:
                // accepted at 1000, a click at 1500 is ignored, one at 1801 passes.
                if (t - viewBind.checkUpdate.lastClickTime > 800 || v is Checkable) {
                    viewBind.checkUpdate.lastClickTime = t
                    if (!SessionUtils.isNetworkConnected(this@AboutActivity)) {
                        ToastUtils2.showToastWithContext(this@AboutActivity, "请检查网络状态")
                    } else {
                        if (checkVerData == null) {
                            EventTracker.onCheckUpdateClick(true)
                            ToastUtils2.showToastWithContext(this@AboutActivity, "已是最新版本")
                        } else {
                            // A cached version above 0 means a downloaded APK exists. Its info is
                            // built with the server's must flag and hasCache is set. Otherwise the
                            // server data is shown as is.
                            val updateVersion =
                                UpdateManager.instance.getCachedApkVersion(checkVerData!!, false)
                            var hasCache = false
                            val versionData: CheckVerData
                            if (updateVersion > 0L) {
                                versionData = UpdateManager.instance.buildCachedVersionInfo(
                                    updateVersion,
                                    checkVerData!!.must
                                )
                                hasCache = true
                            } else {
                                versionData = checkVerData!!
                            }
                            val updateApkDialog =
                                UpdateApkDialog(this@AboutActivity, versionData, hasCache)
                            updateApkDialog.show()
                            EventTracker.onCheckUpdateClick(hasCache)
                        }
                    }
                }
            }
        })
    }

    private fun onCheckVersionResult(context: AboutActivity, baseDataModel: BaseDataModel<CheckVerData>?) {
        if (baseDataModel==null)return
        if (baseDataModel.isSuccess) {
            val serverVersion = baseDataModel.data
            if (serverVersion != null) {
                // Names are compared as integers after removing "v" and every dot; "v1.3.0"
                // becomes 130. A name that still fails to parse lands in the empty catch and
                // leaves checkVerData unchanged.
                try {
                    val verData = Integer.parseInt(
                        serverVersion.versionName.replace("v", "").replace(".", "")
                    )
                    val appVerData = Integer.parseInt(
                        BTApp.version.replace("v", "").replace(".", "")
                    )
                    // Either check is enough. For example, server "v1.3.0" (130) against installed
                    // "1.2.9" (129) counts as newer even when the version codes are equal.
                    if (serverVersion.versionCode > BTApp.versionCode || verData > appVerData) {
                        checkVerData = serverVersion
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            // On a failed request only the server message is shown; checkVerData keeps whatever it
            // held before.
            qsch.qtech.qtech.user.StringUtils2.showMessage(baseDataModel.message)
        }
    }

    private fun openFirstLink(context: AboutActivity, v: View?) {
        WebActivity.jump(context, UrlConfig.servicesUrl)
    }

    private fun openSecondLink(context: AboutActivity, v: View?) {
        WebActivity.jump(context, UrlConfig.privacyUrl)
    }

    private fun openThirdLink(context: AboutActivity, v: View?) {
        WebActivity.jump(context, UrlConfig.thirdPartyUrl)
    }

    /**
     * 隐藏彩蛋
     */
    private fun onLogoClicked(context: AboutActivity, v: View?) {
        i++
        if (i > 6) {
            val dialog = FoobarDialog(this)
            dialog.show()
        }
    }

    companion object {
        fun start(act: Activity) {
            val intent = Intent(act, AboutActivity::class.java)
            act.startActivity(intent)
        }
    }

}
