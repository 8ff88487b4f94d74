package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult
import com.dalsalor.yiyuan.databinding.ItemCloudOnHookBinding
import com.dalsalor.yiyuan.main.game.adapter.viewholder.CloudOnHookViewHolder
import qsch.qtech.qtech.qech.final_.ResultCallback

/**
 * The pages of the cloud on-hook screen, one a cloud device. A change with a payload only
 * reloads the device's screenshot; a full bind shows the device with the games it can hook.
 */
class CloudOnHookAdapter(
    private val devices: List<DeviceBean>,
    private val gameResults: ArrayList<ZennoRioResult>,
    private val modifyDeviceNameCallback: (Int, String) -> Unit,
    private val refreshDeviceCallBack: (isSwitchDevice: Boolean) -> Unit
) : RecyclerView.Adapter<CloudOnHookViewHolder>() {

    private var freeTrial = false
    private var screenshotCallback: ResultCallback? = null
    /** The game chosen on each page, kept across rebinds. */
    private val selectGameIdMap = HashMap<Int, Int>()

    fun setScreenshotCallback(callback: ResultCallback) {
        screenshotCallback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFreeTrial(freeTrial: Boolean) {
        if (this.freeTrial == freeTrial) return
        this.freeTrial = freeTrial
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateGameResults(results: List<ZennoRioResult>) {
        gameResults.clear()
        gameResults.addAll(results)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudOnHookViewHolder {
        return CloudOnHookViewHolder(
            ItemCloudOnHookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CloudOnHookViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.bind(devices[position])
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: CloudOnHookViewHolder, position: Int) {
        holder.bindData(
            freeTrial,
            position,
            devices,
            gameResults,
            modifyDeviceNameCallback,
            refreshDeviceCallBack,
            selectGameIdMap,
            screenshotCallback
        )
    }
}
