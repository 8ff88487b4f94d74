/*
 * A dialog for picking a mute duration from the list that NimConfigManager provides. A row tap
 * marks only that entry as selected and enables OK. OK passes that entry's value to onSelectedTime
 * and then closes the dialog. The No button only dismisses. Each time the dialog is created, it
 * reports the current room id and name to EventTracker.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.app.Dialog
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.databinding.DialogNimMuteTimeBinding
import com.dalsalor.yiyuan.main.chat.adapter.MuteTimeAdapter
import com.dalsalor.yiyuan.main.home.view.VerticalItemDecoration
import cloud.talrolor.common.user.ext.DimenUtils
import com.dalsalor.yiyuan.manager.NimConfigManager
import com.dalsalor.yiyuan.manager.NimManager
import com.welvezo.youxiaofugdtyz01.R

import qsch.qtech.sq.analytics.EventTracker

class NimMuteTimeDialog(
    private val activity: ComponentActivity, private val onSelectedTime: (Long) -> Unit
) : Dialog(activity, R.style.customDialog_1) {

    private val mBinding by lazy {
        DialogNimMuteTimeBinding.inflate(layoutInflater)
    }
    private var muteTimes = ArrayList<MuteTimeBean>()
    private lateinit var mAdapter: MuteTimeAdapter
    /**
     * Starts at 0, but OK stays disabled until a row is tapped, so this default is never
     * submitted.
     */
    private var selectedPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initListeners()
        setContentView(mBinding.root)
    }

    private fun initListeners() {
        mBinding.noButton.setOnClickListener { this@NimMuteTimeDialog.dismiss() }
        mBinding.okButton.setOnClickListener {
            onSelectedTime(muteTimes[selectedPosition].value)
            this@NimMuteTimeDialog.dismiss()
        }
    }

    private fun initViews() {
        // The select flags set below are written onto the entries of the list returned here.
        muteTimes = NimConfigManager.instance.muteTimes
        mAdapter = MuteTimeAdapter(muteTimes)
        // With an empty list no row can be tapped, so OK stays disabled and muteTimes is never
        // indexed.
        mBinding.okButton.isEnabled = false
        mBinding.muteTimeList.layoutManager = LinearLayoutManager(activity)
        mBinding.muteTimeList.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter1, view, position ->
            selectedPosition = position
            // Exactly one entry ends up with select set to true: the tapped one.
            muteTimes.forEachIndexed { index, muteTime ->
                muteTime.select = index == position
            }
            mBinding.okButton.isEnabled = true
            // Redraws every row, because the entry selected before has to be shown as cleared too.
            mAdapter.notifyDataSetChanged()
        }
        mBinding.muteTimeList.addItemDecoration(VerticalItemDecoration(DimenUtils.dp2px(1)))
        EventTracker.trackRoomInfo(
            NimManager.getInstance().roomId, NimManager.getInstance().roomName
        )
    }

}
