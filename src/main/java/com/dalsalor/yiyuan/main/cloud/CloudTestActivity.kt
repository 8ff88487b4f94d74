/*
 * Test screen that reads a game id from a text field, asks for that game's details, and then opens
 * it as an H5 game or a mini game, or (for type 3) fetches the cloud device list and starts a
 * cloud session on the first device. The button's type code goes into fetchGameDetail and comes
 * back as the code argument of onGameInfo, which picks the branch. Device-list results reach
 * deviceCallback, which builds a ZennoRioBean from the first device. closeZennoRio fetches the
 * device list with a separate listener that calls prepareSession with the first device's id.
 * viewHolder is null until onCreate has run.
 */
package com.dalsalor.yiyuan.main.cloud

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.ZennoRioBean
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.main.cloud.viewModel.CloudTextViewHolder
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.case_.cloud.CloudManager
import qsch.qtech.qtech.qech.final_.CloudDevicesCallback
import qsch.qtech.qtech.qech.final_.ExitCallback
import qsch.qtech.qtech.qech.final_.GameInfoCallback
import app.core.logic.web.H5GameInfo
import app.base.core.minigame.MiniGameManager
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.StringUtils2
import qsch.qtech.qtech.case_.webgame.WebGameJumper
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 云挂机的测试页面
 */
class CloudTestActivity : AppCompatActivity() {
    /**
     * Created in onCreate. Before that, the ?. calls do nothing and startGame shows the input
     * prompt.
     */
    var viewHolder: CloudTextViewHolder? = null
    /**
     * These codes go to fetchGameDetail as its type and come back unchanged as the code in
     * onGameInfo, which selects the launch path.
     */
    private val h5GameType = 1
    private val miniGameType = 2

    private val zennoRioType = 3

    private val gameListener = object : GameInfoCallback {
        override fun onMessage(mes: String) {
            ToastUtils2.showToast(mes)
        }
        override fun onGameInfo(code: Int, result: GameInfoResult) {
            val gameData = result.data
            // A response with code 0 but no data stops here with a toast and nothing is opened.
            if (gameData == null) {
                ToastUtils2.showToast("data为空")
                return
            }
            if (code == h5GameType) {
                WebGameJumper.getInstance().start(this@CloudTestActivity, gameData.h5url, H5GameInfo(gameData.gameId, gameData.gameName, gameData.gameIcon), gameData.gameScreens)
            } else if (code == miniGameType) {
                MiniGameManager.getInstance().openGameWithCallback(this@CloudTestActivity, gameData.gameId, H5GameInfo(gameData.gameId, gameData.gameName, gameData.gameIcon), gameData.miniGameAppid)
            } else if (code == zennoRioType) {
                // The game id is passed as the device-list type, so it returns as code in
                // deviceCallback.onDevices and becomes the first ZennoRioBean argument.
                viewHolder?.fetchDeviceList(gameData.gameId, deviceCallback)
            }
        }
    }

    private val deviceCallback = object : CloudDevicesCallback {
        override fun onMessage(mes: String) {
            ToastUtils2.showToast(mes)
        }
        override fun onDevices(code: Int, result: CloudDevicesBean) {
            val deviceBean = getCloudDeviceBeanData(result)
            // userType is 1 only when haveFree is 1 and the device list is empty; for example,
            // haveFree 1 with two devices gives 0. With an empty list, the id and name come from a
            // fresh DeviceBean.
            CloudManager.getInstance().startZennoRio(this@CloudTestActivity, ZennoRioBean(code, userPhoneId = deviceBean.deviceId.toString(), userType = if (result.haveFree == 1 && result.deviceList.size == 0) 1 else 0, playType = 1, deviceNameList = arrayListOf(deviceBean.deviceName)))
        }
    }


    /**
     * Copies six fields of the first listed device into a new DeviceBean. An empty list returns
     * the new bean with its default field values.
     */
    fun getCloudDeviceBeanData(result: CloudDevicesBean): DeviceBean {
        val deviceBean = DeviceBean()
        if (result.deviceList.size > 0) {
            with(result.deviceList[0] as DeviceBean) {
                   deviceBean.deviceId= deviceId
                   deviceBean.deviceName= deviceName
                   deviceBean.deviceStatus= deviceStatus
                   deviceBean.gameId= gameId
                   deviceBean.gameName= gameName
                   deviceBean.endTime= endTime
            }
        }
        return deviceBean
    }


    /**
     * A nested class rather than an inner one, so it holds no activity reference. An empty device
     * list is ignored without a message.
     */
    class CloudDevicesListener :CloudDevicesCallback {
        override fun onMessage(message: String) {
            ToastUtils2.showToast(message)
        }
        override fun onDevices(code: Int, result: CloudDevicesBean) {
            if (result.deviceList.isNotEmpty()) {
                CloudManager.getInstance().prepareSession((result.deviceList[0] as DeviceBean).deviceId.toString(), CloudExitListener())
            }
        }
        /**
         * Result of prepareSession. Both outcomes show a toast and log under the same tag, and a
         * failure also logs the message.
         */
        class CloudExitListener : ExitCallback {
            override fun exitSuccess() {
                ToastUtils2.showToast("退出云挂机成功")
                Logger2.log("closeCloudBuysDevicesListener","退出云挂机成功")
            }
            override fun onMessage(message: String) {
                ToastUtils2.showToast(message)
                Logger2.log("closeCloudBuysDevicesListener","退出云挂机失败="+message)
            }
        }

    }

    /**
     * One instance is shared by every closeZennoRio tap.
     */
    private val devicesListener = CloudDevicesListener()


    fun closeZennoRio(view: View) {
        // 5 is passed as the type and returns as the code in onDevices, which CloudDevicesListener
        // does not read.
        viewHolder?.fetchDeviceList(5,devicesListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_cloud_test)
        viewHolder = CloudTextViewHolder()
    }

    fun openZennoRio(view: View) {
        startGame(zennoRioType)
    }

    fun openH5Game(view: View) {
        startGame(h5GameType)
    }

    fun openMiniGame(view: View) {
        startGame(miniGameType)
    }

    fun startGame(type: Int) {
        val inputText = findViewById<EditText>(R.id.et_input_text).text.toString()
        // Blank or non-numeric input shows the prompt instead of sending a request. Otherwise the
        // text is parsed as an Int game id.
        val gameId = inputText.toIntOrNull()
        // The null check on viewHolder is what makes the !! on the next line hold.
        if (StringUtils2.isNotEmpty(inputText) && gameId != null && viewHolder != null) {
            viewHolder!!.fetchGameDetail(type, gameId, gameListener)
        } else {
            ToastUtils2.showToast("请先输入游戏id")
        }
    }


}
