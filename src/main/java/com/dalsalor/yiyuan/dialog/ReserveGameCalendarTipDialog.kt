/*
 * Shows a reservation tip dialog for a game that closes only through its close button or the back
 * key. When onCreate runs, it records an exposure event carrying the game's name.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.calendar.CalendarBean
import com.dalsalor.yiyuan.databinding.DialogReserveCalendarTipBinding
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.sq.analytics.EventTracker

class ReserveGameCalendarTipDialog(context: AppCompatActivity,
                                   var calendarBean: CalendarBean): Dialog(context, R.style.customDialog_1) {

    /**
     * Inflated lazily on first access, which happens when onCreate sets the content view.
     */
    private val binding: DialogReserveCalendarTipBinding by lazy {
        DialogReserveCalendarTipBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Listeners are attached after setContentView, because the buttons belong to the layout it
        // installs.
        setupListeners()

        // 打点-预约成功弹窗曝光
        EventTracker.reserveCalendarTipShow(calendarBean.gameName)
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
