/*
 * Renders one cloud on-hook device card in a RecyclerView: a background screenshot, an action
 * label, up to two game choices and the click handlers for the card's buttons. bindData() is the
 * full binder and bind() is a lighter path that only refreshes the background, polling a cached
 * screenshot path when the bean carries no picture. Both set device and cancel pollJob first, so a
 * late screenshot from an earlier bean is not drawn onto a recycled card. The game list and
 * change-game dialog write gameId, gameName and gameIcon, and the bottom action reads them through
 * jump() using the clickMarker chosen during binding.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder

import android.annotation.SuppressLint
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.cloud.ZennoRioBean
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.databinding.ItemCloudOnHookBinding
import com.dalsalor.yiyuan.dialog.CommonTwoOptionDialog
import com.dalsalor.yiyuan.dialog.ModifyHookDeviceNameDialog
import com.dalsalor.yiyuan.dialog.game.CloudOnHookGameListDialog
import com.dalsalor.yiyuan.main.game.adapter.CloudDevicesIndicatorAdapter
import com.dalsalor.yiyuan.main.game.adapter.ZennoRioAdapter
import com.dalsalor.yiyuan.main.home.view.HorizontalEndingDecoration
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.utils.TaskUtils
import com.dalsalor.yiyuan.utils.extension.addGridSpacing
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvezo.youxiaofugdtyz01.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.logic.web.singleClick
import qsch.qtech.qtech.qech.final_.ExitCallback
import qsch.qtech.qtech.qech.final_.ResultCallback
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.case_.cloud.CloudLauncher
import qsch.qtech.qtech.case_.cloud.CloudManager
import app.common.base.binding.ImageBindings
import app.core.common.user.image.transformation.RotateTransformation
import cloud.talrolor.common.user.ext.DimenUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.qtech.case_.ui.ActivityUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Card for one cloud on-hook device. gameId, gameName and gameIcon hold the game currently
 * selected on this card, and jump() and startZennoRio() read them when a click happens.
 */
class CloudOnHookViewHolder(val binding: ItemCloudOnHookBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Pixel value used twice: as the end spacing of the indicator list and as the top gap between
     * game rows.
     */
    private val decorationSpacing = DimenUtils.dp2px(12)

    private var gameId = 0
    private var gameName: String = ""
    private var gameIcon: String = ""
    /**
     * Set only by bindData(); bind() keeps whatever listener the holder last received, and
     * startZennoRio() forwards it inside ZennoRioBean.
     */
    private var reportListener: ResultCallback? = null
    /**
     * Identity of the bean currently bound; the posted screenshot task in bind() compares against
     * it to drop work meant for an earlier bean.
     */
    private var device: DeviceBean? = null
    /**
     * Handle of the screenshot polling coroutine, cancelled on every rebind so an old poll cannot
     * finish after the holder shows another device.
     */
    private var pollJob: Job? = null

    fun bind(bean: DeviceBean) {
        pollJob?.cancel()
        device = bean
        // Without an AppCompatActivity context the image is left untouched, though device has
        // already been updated.
        val activity = binding.root.context as? AppCompatActivity ?: return
        // Any status other than 1 gets the static card background and no screenshot.
        if (bean.deviceStatus != 1) {
            binding.ivGroupBg.setImageDrawable(
                ColorUtil2.getDrawable(R.drawable.bg_cloud_on_hook_card)
            )
            return
        }
        if (bean.cloudScreenPic.isNotEmpty()) {
            TaskUtils.post2 {
                // The task runs later, so this identity check skips the load if the holder was
                // rebound to a different bean in the meantime.
                if (device === bean) {
                    loadScreenPic(bean, bean.cloudScreenPic, activity)
                }
            }
        } else {
            // No picture in the bean, so the path is read from the key-value store and retried
            // until it appears.
            pollScreenShot(activity)
        }
    }

    private fun pollScreenShot(activity: AppCompatActivity) {
        val bean = device ?: return
        val scope = ActivityUtils.scope(activity) ?: return
        pollJob = scope.launch {
            // The first read happens on the scope's own dispatcher before switching to IO.
            var path = readCachedScreenPath(bean)
            var times = 10
            withContext(Dispatchers.IO) {
                // 截图路径可能尚未写入，最多每隔 500ms 重试 10 次
                while (StringUtils2.isEmpty(path)) {
                    // isActive turns false when a rebind cancels pollJob; with 10 tries at 500 ms
                    // the wait after the first read is about 5 seconds before giving up with the
                    // image unchanged.
                    if (!isActive || times == 0) {
                        return@withContext
                    }
                    delay(500L)
                    path = readCachedScreenPath(bean)
                    times--
                }
                // Reached only once a path was found; the extra checks still stop a cancelled job
                // from touching the view.
                if (!isActive) {
                    return@withContext
                }
                if (StringUtils2.isEmpty(path)) {
                    return@withContext
                }
                // View and Glide work is switched back to the main thread.
                withContext(Dispatchers.Main) {
                    loadScreenPic(bean, path, activity)
                }
            }
        }
    }

    private fun readCachedScreenPath(bean: DeviceBean): String {
        // The key is the device's gameId as text, with an empty string as the fallback when
        // nothing is stored.
        return KeyValueStore.getString4(bean.gameId.toString(), "")
    }

    private fun loadScreenPic(
        bean: DeviceBean,
        path: String,
        activity: AppCompatActivity
    ) {
        // An empty path changes nothing, so the previous image stays.
        if (StringUtils2.isEmpty(path)) {
            return
        }
        // A path starting with "http" is loaded as a remote image with the card drawable as
        // placeholder; anything else is read as a local file.
        if (path.startsWith("http")) {
            ImageBindings.loadImage(
                binding.ivGroupBg, path,
                ColorUtil2.getDrawable(R.drawable.bg_cloud_on_hook_card)
            )
        } else {
            try {
                val bit = MediaStore.Images.Media.getBitmap(
                    activity.contentResolver,
                    Uri.fromFile(File(path))
                )
                val builder = Glide.with(activity).load(bit)
                // Only when gameScreen is 0 is the bitmap rotated by 90 degrees; other values show
                // as decoded.
                if (bean.gameScreen == 0) {
                    builder.apply(RequestOptions().transform(RotateTransformation(90f)))
                }
                builder.into(binding.ivGroupBg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun showScreenPic(activity: AppCompatActivity, bean: DeviceBean) {
        // Unlike bind(), this reads the stored path once with no retry and falls back to the card
        // drawable.
        val path = readCachedScreenPath(bean)
        if (path.isNotEmpty()) {
            loadScreenPic(bean, path, activity)
        } else {
            Glide.with(activity).load(R.drawable.bg_cloud_on_hook_card)
                .into(binding.ivGroupBg)
        }
    }

    private fun startZennoRio(
        activity: AppCompatActivity,
        bean: DeviceBean,
        gameId: Int,
        isFreeTrial: Boolean
    ) {

        // The icon comes from the gameIcon field, not from the gameId argument; isFreeTrial is
        // sent as 1 or 0 and the device name as a one-item list.
        CloudManager.getInstance().startZennoRio(
            activity,
            ZennoRioBean(
                gameId, gameIcon, bean.deviceId.toString(),
                if (isFreeTrial) 1 else 0, 2, arrayListOf(bean.deviceName), reportListener
            )
        )
    }

    /**
     * position must be a valid index into deviceBean; selectGameIdMap is shared across cards and
     * keeps each position's chosen game across rebinds.
     */
    fun bindData(
        newUser: Boolean,
        position: Int,
        deviceBean: List<DeviceBean>,
        gameList: List<ZennoRioResult>,
        modifyDeviceNameCallback: (Int, String) -> Unit,
        refreshDeviceCallBack: (isSwitchDevice: Boolean) -> Unit,
        selectGameIdMap: HashMap<Int, Int>,
        reportListener: ResultCallback?
    ) {
        // Without an activity nothing is bound and reportListener is not updated.
        val caller = binding.root.context as? AppCompatActivity ?: return

        this.reportListener = reportListener
        val bean = deviceBean[position]
        pollJob?.cancel()
        device = bean

        binding.setDevice(bean)
        binding.setHookEnabled(newUser)

        // The renewed flag is true only when the device is not hooking and more than two games are
        // available.
        binding.setRenewed(!bean.hasHooking() && gameList.size > 2)

        // For an active device the cached screenshot is shown and launchCloud is called with the
        // device id on every bind.
        if (bean.deviceStatus == 1) {
            showScreenPic(caller, bean)
            CloudManager.getInstance()
                .launchCloud(bean.deviceId.toString(), reportListener)
        }

        if (bean.deviceStatus != 1) {
            binding.ivGroupBg.setImageDrawable(
                ColorUtil2.getDrawable(R.drawable.bg_cloud_on_hook_card)
            )
        }

        //底部需要做事情的点击事件的行为
        var clickMarker = 1
        // clickMarker picks the bottom action: 1 buy, 2 free trial, 3 start hooking; newUser is
        // tested first, so newUser true with a stale-dated device still yields 2.
        val freeTipDesc = when {
            //免费试用
            newUser -> {
                clickMarker = 2
                // When the hook tip or its desc is null the label falls back to the fixed
                // free-trial text.
                CloudLauncher.getInstance().getHookTip()?.desc ?: "免费试用"
            }
            //开始挂机
            bean.deviceStaleDatedShow() -> {
                clickMarker = 3
                "开始挂机"
            }
            //购买设备
            else -> "购买设备"
        }
        binding.tvFreeTag.text = freeTipDesc

        binding.viewDivider.singleClick {
            // gameId here is the holder field read at click time, so it reflects the latest game
            // picked in the list.
            jump(
                clickMarker,
                caller, gameId, newUser, refreshDeviceCallBack, bean
            )
        }

        binding.cardGroup.singleClick {
            if (bean.deviceStatus == 1) {
                // Tapping the card uses the bean's own gameId, not the game selected in the list.
                startZennoRio(caller, bean, bean.gameId, newUser)
            }
        }

        binding.llDeviceRenew.singleClick {
            // Opens the renew web page with the device id appended, then asks the host to refresh
            // with isSwitchDevice true.
            WebActivity.jump(
                caller,
                "https://portal.example/cloud/on/hook?deviceId=" + bean.deviceId
            )
            refreshDeviceCallBack(true)

            EventTracker.reportRenewPageClick(bean.reportStatusStr, bean.deviceName)
        }

        binding.llRefreshDevice.singleClick {
            refreshDeviceCallBack(false)
            EventTracker.reportHookRefreshClick(
                bean.gameId.toString(),
                bean.gameName,
                bean.reportStatusStr,
                bean.deviceName
            )
        }

        binding.llGroundFloor.singleClick {
            val dialog = CommonTwoOptionDialog(
                caller,
                "温馨提示",
                "是否确认退出当前挂机游戏？",
                "",
                ""
            ) { ok ->
                if (ok) {
                    // Only a confirmed exit calls prepareSession; the device list is refreshed on
                    // exitSuccess and any message is shown as a toast.
                    CloudManager.getInstance()
                        .prepareSession(bean.deviceId.toString(), object : ExitCallback {
                            override fun exitSuccess() {
                                refreshDeviceCallBack(false)
                            }

                            override fun onMessage(message: String) {
                                ToastUtils2.showToast(message)
                            }
                        })

                    EventTracker.reportExitGameConfirm(
                        bean.gameId.toString(),
                        bean.gameName,
                        bean.reportStatusStr,
                        bean.deviceName
                    )
                } else {
                    EventTracker.reportExitGameCancel(
                        bean.gameId.toString(),
                        bean.gameName,
                        bean.reportStatusStr,
                        bean.deviceName
                    )
                }
            }

            dialog.show()

            // Both the show and click events are reported when the dialog opens, before the user
            // answers.
            EventTracker.reportExitDialogShow(
                bean.gameId.toString(),
                bean.gameName,
                bean.reportStatusStr,
                bean.deviceName
            )
            EventTracker.reportExitDialogClick(
                bean.gameId.toString(),
                bean.gameName,
                bean.reportStatusStr,
                bean.deviceName
            )
        }

        binding.ivEditDeviceName.singleClick {
            val dialog = ModifyHookDeviceNameDialog(
                caller,
                bean.deviceName,
                bean
            ) {
                // The callback fires only when the edited name differs from the current one.
                if (bean.deviceName != it) {
                    modifyDeviceNameCallback(bean.deviceId, it)
                }
            }
            dialog.show()

            EventTracker.reportModifyNameClick(bean.reportStatusStr, bean.deviceName)
            EventTracker.reportModifyNameShow(bean.reportStatusStr, bean.deviceName)
        }

        // The indicator shows only with more than one device and receives this card's position and
        // the device count.
        if (deviceBean.size > 1) {
            binding.rvIndicator.visibility = View.VISIBLE
            binding.rvIndicator.adapter =
                CloudDevicesIndicatorAdapter(position, deviceBean.size).apply {
                    binding.rvIndicator.setHasFixedSize(true)
                    // The holder is reused, so the decoration is added only once instead of
                    // stacking on each bind.
                    if (binding.rvIndicator.itemDecorationCount == 0) {
                        binding.rvIndicator.addItemDecoration(
                            HorizontalEndingDecoration(
                                0,
                                decorationSpacing
                            )
                        )
                    }
                }
        } else {
            binding.rvIndicator.visibility = View.GONE
        }

        if (gameList.isNotEmpty()) {
            binding.rvGameList.visibility = View.VISIBLE
            // At most the first two games are shown, copied into a new list so the selection flags
            // can be set per card.
            val gameListTemp = arrayListOf<ZennoRioResult>().apply {
                //只取前两个游戏
                val subList =
                    if (gameList.size > 2) {
                        gameList.subList(0, 2)
                    } else {
                        gameList
                    }
                addAll(subList)
            }
            // By default the first game is marked selected and its icon taken.
            var index = 0
            gameListTemp.forEach {
                it.selected = index++ == 0
                if (it.selected) {
                    gameIcon = it.gameExtIcon
                }
            }


            // The first bind for a position stores the default id; later binds restore the saved
            // id and re-mark the list, e.g. saved 7 with games [5, 7] selects the second row.
            if (!selectGameIdMap.containsKey(position)) {
                gameId = gameListTemp.firstOrNull { it.selected }?.gameId ?: 0
                selectGameIdMap[position] = gameId
            } else {
                gameId = selectGameIdMap[position] ?: 0
                gameListTemp.forEach { it.selected = gameId == it.gameId }
            }
            // If the saved id is not among the two shown games, no row is selected and gameName
            // and gameIcon both become empty.
            gameName = gameListTemp.firstOrNull { it.selected }?.gameName ?: ""
            gameIcon = gameListTemp.firstOrNull { it.selected }?.gameExtIcon ?: ""

            // A row click updates the holder fields and the shared map, so the choice survives a
            // rebind of this position.
            val adapter = ZennoRioAdapter(
                gameListTemp,
                onItemClickListener = {
                    gameId = gameListTemp[it].gameId
                    gameName = gameListTemp[it].gameName
                    gameIcon = gameListTemp[it].gameExtIcon
                    selectGameIdMap[position] = gameId
                }
            )
            binding.rvGameList.initLayoutManager()
            if (binding.rvGameList.itemDecorationCount == 0) {
                // Only rows after the first get a top gap; with two rows, row 1 is offset by
                // decorationSpacing and row 0 by nothing.
                binding.rvGameList.addGridSpacing { itemIndex, childCount, outRect ->
                    if (childCount > 1 && itemIndex > 0 && itemIndex < childCount) {
                        outRect.set(0, decorationSpacing, 0, 0)
                    }
                }
            }
            binding.rvGameList.adapter = adapter
            // The change-game entry appears only when games were trimmed, i.e. more than two
            // exist.
            binding.llChangeGame.visibility = if (gameList.size > 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.llChangeGame.singleClick {
                EventTracker.reportChangeGameClick()
                // A game picked in the dialog sets gameName and gameIcon but not the gameId field;
                // its id is passed straight to jump().
                loadGameList(caller) {
                    gameName = it.gameName
                    gameIcon = it.gameExtIcon
                    EventTracker.reportGameSelected(it.gameId.toString(), it.gameName)
                    var delayTime = 0L
                    // For the buy action a toast is shown and jump() waits 2000 ms; the other
                    // actions run with no delay.
                    if (clickMarker == 1) {
                        delayTime = 2000L
                        ToastUtils2.showToast("请先购买设备")
                    }
                    TaskUtils.postDelayed2({
                        // The delayed jump is skipped once the activity's lifecycleScope is no
                        // longer active.
                        if (caller.lifecycleScope.isActive) {
                            jump(
                                clickMarker,
                                caller, it.gameId, newUser, refreshDeviceCallBack, bean
                            )
                        }
                    }, delayTime)
                }
            }
        } else {
            binding.rvGameList.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun loadGameList(
        caller: AppCompatActivity,
        onItemClickListener: (ZennoRioResult) -> Unit
    ) {
        val httpServer = BTApp.getInstances().httpServer
        val map = HashMap<String, Any>()
        // The request carries the common GET parameters; results arrive on the main thread, the
        // dialog opens only on success, and errors are just printed.
        BasePresenter.addGetParams(map)
        httpServer.zennoRioList(map)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess()) {
                    CloudOnHookGameListDialog(it.dataList) { game ->
                        onItemClickListener(game)
                    }.show(
                        caller.supportFragmentManager,
                        CloudOnHookGameListDialog::class.simpleName
                    )
                }
            }, { e -> e.printStackTrace() })
    }

    private fun jump(
        clickMarker: Int,
        caller: AppCompatActivity,
        gameId: Int,
        newUser: Boolean,
        refreshDeviceCallBack: (isSwitchDevice: Boolean) -> Unit,
        bean: DeviceBean
    ) {
        // The name used in events prefers the bean's own gameName and falls back to the holder's
        // selected name when it is empty.
        val gameName = if (StringUtils2.isEmpty(bean.gameName)) {
            this.gameName
        } else {
            bean.gameName
        }
        // Only markers 1, 2 and 3 are produced by bindData(); any other value does nothing.
        when (clickMarker) {
            1 -> {
                //购买设备
                WebActivity.jump(
                    caller,
                    "https://portal.example/cloud/on/hook"
                )
                // The host refreshes with isSwitchDevice true right after the buy page opens.
                refreshDeviceCallBack(true)

                //购买设备事件
                EventTracker.reportBuyDeviceClick(gameId.toString(), gameName, "购买设备")
            }
            2 -> {
                //免费试用事件
                EventTracker.reportFreeTrialClick(gameId.toString(), gameName, "免费试用")

                //免费试用
                EventTracker.reportFreeTrialDialogShow()

                // The trial starts only after confirmation; marker 2 is set only for new users, so
                // newUser is true when passed on here.
                val dialog = CommonTwoOptionDialog(
                    caller,
                    "温馨提示",
                    "VIP用户免费试用云挂机功能，确定后即开始生效",
                    "",
                    ""
                ) {
                    if (it) {
                        // The host is refreshed with isSwitchDevice true only after the trial
                        // actually starts.
                        startZennoRio(caller, bean, gameId, newUser)
                        refreshDeviceCallBack(true)
                        EventTracker.reportFreeTrialSuccess()
                    } else {
                        EventTracker.reportFreeTrialFail()
                    }
                }
                dialog.show()

            }
            // Starting the hook skips any dialog and calls startZennoRio() directly with the given
            // gameId.
            3 -> {
                //开始挂机
                startZennoRio(caller, bean, gameId, newUser)

                EventTracker.reportRenewClick(gameId.toString(), gameName, bean.reportStatusStr)
            }
        }
    }
}
