/*
 * Runs a cloud-hosting screen: a pager of device pages built by CloudOnHookAdapter from the shared
 * devices and gameResults lists. On creation it observes four view-model streams and requests the
 * game list and the device list. It also requests free time, but only while a stored flag is
 * false. A device-list result rebuilds the list and appends a placeholder DeviceBean. A
 * single-device result replaces the entry at currentPosition and may open a purchase dialog. A
 * loading state blocks paging between each request and its result, and errors posted on a global
 * event are sent as feedback while the activity lives.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.CloudErrorBean
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.game.FreeTimeBean
import com.dalsalor.yiyuan.databinding.ActCloudOnHookBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.dialog.game.CloudWelfareTimeTipsDialog
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudViewModel
import com.dalsalor.yiyuan.main.game.adapter.CloudOnHookAdapter
import com.dalsalor.yiyuan.main.web.WebActivity
import qsch.qtech.qtech.qech.final_.ResultCallback
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.case_.cloud.CloudLauncher
import qsch.qtech.qtech.case_.cloud.ErrorCodes
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.sq.analytics.EventTracker
import app.core.helper.analytics.support.CustomerServiceHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 *云挂机入口
 */
class CloudOnHookActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen only when SessionUtils.ensureLogin returns true; otherwise nothing is
         * launched here.
         */
        fun jump(context: Context) {
            if (SessionUtils.ensureLogin(context)) {
                context.startActivity(Intent(context, CloudOnHookActivity::class.java))
            }
        }
    }

    private val viewModel by viewModels<CloudViewModel>()

    private val binding: ActCloudOnHookBinding by lazy {
        ActCloudOnHookBinding.inflate(layoutInflater)
    }

    private var cloudWelfareTimeTipsDialog: CloudWelfareTimeTipsDialog? = null

    /**
     * Set when the adapter callback reports true, so that the next onResume reloads the whole
     * device list instead of refreshing one device.
     */
    private var needRefresh = false

    private var optionDialog: CommonTwoOptionDialog? = null

    /**
     * Index of the selected pager page into devices; refreshDevice writes its result to whatever
     * page is selected when the result arrives.
     */
    private var currentPosition = 0

    private var adapter: CloudOnHookAdapter? = null

    /**
     * The adapter receives these same list instances, so each change made here is followed by an
     * adapter notify call.
     */
    private val devices = ArrayList<DeviceBean>()
    private val gameResults = ArrayList<ZennoRioResult>()

    /**
     * Stops onResume from refreshing on the first resume after creation, because initData has just
     * requested the lists.
     */
    private var firstLoad = true

    override fun initData() {
        viewModel.gameListLiveData.observe(this, gameResultObserver())
        viewModel.devicesLiveData.observe(this, deviceListObserver())
        viewModel.deviceLiveData.observe(this, deviceRefreshObserver())
        viewModel.editDeviceLiveData.observe(this, deviceNameObserver())

        viewModel.loadGameList()
        viewModel.loadDeviceList()
        // Loading stays on until deviceListObserver hides it; the game-list result never hides it.
        showLoadingView()

        //尚未提示过免费时长时才请求
        if (!KeyValueStore.getBoolean("cloud_free_time_tips", false)){
            // The observer is attached only in this branch, so no free-time dialog can appear once
            // the flag is true.
            viewModel.freeTimeLiveData.observe(this, freeTimeObserver())
            viewModel.requestFreeTime()
        }
    }

    override fun initViewProperty() {
        initListen()

        // observeForever is not tied to the lifecycle, which is why onDestroy must remove this
        // observer.
        ClassifyEvent.instance.cloudErrorEvent.observeForever(reportCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        //释放单例启动器
        CloudLauncher.getInstance().release()
        //移除监听
        ClassifyEvent.instance.cloudErrorEvent.removeObserver(reportCode)
        super.onDestroy()
        // Dismisses a still-open purchase dialog so it does not outlive the activity window.
        if (optionDialog?.isShowing == true) {
            optionDialog?.dismiss()
        }
    }

    /**
     * 显示Loading状态，结束时延迟500ms隐藏
     */
    private fun showLoadingView(start: Boolean = true) {
        // Starting blocks taps and swiping at once. Stopping restores them after 500 ms, and the
        // isActive check skips the restore if lifecycleScope was cancelled by destruction.
        if (start) {
            binding.viewPager.isClickable = false
            binding.setLoading(true)
            binding.viewPager.isUserInputEnabled = false
        } else {
            lifecycleScope.launch {
                delay(500)
                if (isActive) {
                    binding.viewPager.isClickable = true
                    binding.setLoading(false)
                    binding.viewPager.isUserInputEnabled = true
                }
            }
        }
    }

    /**
     * 刷新当前设备
     */
    private fun loadSelectedDevice() {
        // Does nothing for a missing position or a deviceId of 0. It also does nothing while the
        // purchase dialog is open, so returning to the screen with that dialog still up causes no
        // refresh.
        val deviceId = devices.getOrNull(currentPosition)?.deviceId ?: return
        if (deviceId == 0) {
            return
        }
        if (optionDialog?.isShowing == true) {
            return
        }
        viewModel.refreshDevice(deviceId)
        showLoadingView()
    }

    override fun onResume() {
        super.onResume()
        //需要刷新时强制刷新列表
        if (needRefresh && !firstLoad) {
            showLoadingView()
            // The flag is consumed here, and the single-device refresh is skipped on this pass
            // because the full list reload replaces it.
            needRefresh = false
            viewModel.loadDeviceList()
            return
        }
        //刷新状态
        if (!firstLoad) {
            loadSelectedDevice()
        }
        firstLoad = false
    }

    private fun initListen() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnRule.setOnClickListener {
            WebActivity.jump(this, "https://h5.example/cloud/on/hook/rule")
            EventTracker.trackRuleClick()
        }
        binding.btnCustomerService.setOnClickListener {
            CustomerServiceHelper.openKefuWeb(
                this, "云挂机-右上角-我的客服", 0
            )
            EventTracker.trackServiceClick()
        }
        // The first callback renames a device, and deviceNameObserver applies the result. The
        // second callback either defers a full reload to onResume when it gets true, or refreshes
        // the selected device at once when it gets false.
        adapter = CloudOnHookAdapter(devices, gameResults, { id, name ->
            viewModel.editDevice(id, name)
        }, {
            if (it) {
                needRefresh = true
            } else {
                loadSelectedDevice()
            }
        })
        adapter?.setScreenshotCallback(object : ResultCallback {
            override fun onResult(gameId: Int, deviceId: String, screenShortPath: String) {
                // Devices are matched by gameId, so every device running that game gets the new
                // screenshot path. The non-null payload makes each notifyItemChanged a partial
                // rebind.
                if (devices.isNotEmpty()) {
                    for (index in 0 until devices.size) {
                        val info = devices[index]
                        if (info.gameId == gameId) {
                            info.cloudScreenPic = screenShortPath
                            adapter?.notifyItemChanged(index, Object())
                        }
                    }
                }
            }
        })
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // Only reports selection for positions inside devices, which includes the trailing
                // placeholder page.
                if (devices.isNotEmpty() && position >= 0 && position < devices.size) {
                    EventTracker.trackDeviceSelected(
                        devices[position].reportStatusStr,
                        devices[position].deviceName
                    )
                }
            }
        })
    }

    /**
     * 错误监听
     */
    private val reportCode: Observer<CloudErrorBean> by lazy {
        Observer<CloudErrorBean> {
            // Only codes listed in ErrorCodes.knownCodes are reported. An empty codeMessage falls
            // back to the errorMessages table, or to an empty string when the code has no entry.
            if (ErrorCodes.knownCodes.contains(it.code)) {
                if (it.codeMessage.isEmpty()) {
                    val msg: String = ErrorCodes.errorMessages[it.code] ?: ""
                    viewModel.submitFeedback(it.gameId, it.code, msg)
                } else {
                    viewModel.submitFeedback(it.gameId, it.code, it.codeMessage)
                }
            }
        }
    }

    private fun deviceNameObserver(): Observer<Pair<Int, BaseDataModel<String>>> {
        return Observer {
            // On success the new name is read from the model's message field. If no device has
            // that id, the result is dropped.
            if (it.second.isSuccess) {
                devices.find { device ->
                    device.deviceId == it.first
                }?.also { info ->
                    info.deviceName = it.second.message
                    adapter?.notifyItemChanged(devices.indexOf(info))
                }?:return@Observer
            } else {
                StringUtils2.showMessage(it.second.message)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deviceListObserver(): Observer<BaseDataModel<CloudDevicesBean>> {
        return Observer {
            // Loading is hidden on both success and failure; on failure the current list and pages
            // are kept.
            showLoadingView(false)
            if (it.isSuccess) {
                val freeDevice = DeviceBean()
                devices.clear()
                devices.addAll(it.data.deviceList)
                // Free-trial mode is used only when haveFree is 1 and the server returned no
                // devices. Example: with 2 devices the placeholder becomes "设备3" with no label;
                // with 0 devices and haveFree 1 it becomes "设备1" labelled "免费试用".
                if (it.data.haveFree == 1 && devices.size == 0){
                    adapter?.setFreeTrial(true)
                    freeDevice.defaultStatusString = "免费试用"
                }else{
                    adapter?.setFreeTrial(false)
                    freeDevice.defaultStatusString = ""
                }
                if (devices.size <= 0) {
                    freeDevice.deviceName = "设备1"
                } else {
                    freeDevice.deviceName = "设备${devices.size + 1}"
                }
                // The placeholder is always the last page, so devices.size is one more than the
                // server list.
                devices.add(freeDevice)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun freeTimeObserver(): Observer<BaseDataModel<FreeTimeBean>> {
        return Observer {
            showFreeTimeTips(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun gameResultObserver(): Observer<BaseDataListModel<ZennoRioResult>> {
        return Observer {
            if (it.isSuccess()) {
                // An empty list is ignored, so the adapter keeps its previous game results.
                if (it.dataList.isEmpty()) {
                    return@Observer
                }
                adapter?.updateGameResults(it.dataList)
            }
        }
    }

    private fun deviceRefreshObserver(): Observer<BaseDataModel<DeviceBean>> {
        return Observer {
            refreshDevice(it)
        }
    }

    private fun refreshDevice(result: BaseDataModel<DeviceBean>){
        showLoadingView(false)
        if (result.isSuccess) {
            // Uses the page selected now, not the page selected when the request was made. If the
            // user swiped to page 1 before the result for page 0 came back, slot 1 is overwritten.
            devices[currentPosition] = result.data
            adapter?.notifyItemChanged(currentPosition)
            // Status 2 means the device has expired, and hasFreeEnd stays false; status 3 means
            // the free trial has expired, and hasFreeEnd is true. Each refresh that returns either
            // status builds a new dialog and replaces optionDialog.
            if (result.data.deviceStatus == 3 || result.data.deviceStatus == 2) {
                //设备到期或免费体验到期时提示购买
                var hasFreeEnd = false
                val content = if (result.data.deviceStatus == 2) {
                    "当前设备已到期，已自动退出挂机。请前往购买设备。"
                } else {
                    hasFreeEnd = true
                    "当前免费体验时长已到期，已自动退出挂机。请前往购买设备。"
                }
                optionDialog = CommonTwoOptionDialog(
                    this,
                    "温馨提示",
                    content,
                    "",
                    "去购买"
                ) { buy ->
                    //去购买
                    if (buy) {
                        // The purchase page gets the refreshed device's id in its query so it can
                        // open for that device.
                        WebActivity.jump(this, "https://h5.example/cloud/on/hook?deviceId=" + result.data.deviceId)
                        EventTracker.trackDialogConfirm(hasFreeEnd)
                    } else {
                        EventTracker.trackDialogCancel(hasFreeEnd)
                    }
                }
                optionDialog?.show()
                EventTracker.trackDialogShow(hasFreeEnd)
            }
        }
    }

    private fun showFreeTimeTips(result: BaseDataModel<FreeTimeBean>){
        // One dialog instance is kept for repeated results, and it is shown only if it is not
        // already showing.
        if (result.isSuccess && result.data != null){
            if (result.data.haveFree == 1){
                if (cloudWelfareTimeTipsDialog == null) {
                    cloudWelfareTimeTipsDialog = CloudWelfareTimeTipsDialog(this, result.data.hourDesc)
                }

                cloudWelfareTimeTipsDialog?.takeIf {
                    !it.isShowing
                }?.show()
            }
        }
    }
}
