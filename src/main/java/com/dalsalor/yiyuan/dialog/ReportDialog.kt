/*
 * A bottom sheet that asks the user to confirm a report. It works in one of two modes, chosen by
 * the companion factories: either a ReportBean is validated and its report page is opened, or the
 * decision is handed to an OnReportListener while the bean stays null. Every confirm tap first
 * requires a logged-in session. When a listener is present it takes precedence over the bean path.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.dalsalor.yiyuan.bean.report.ReportBean
import com.dalsalor.yiyuan.databinding.DialogReportBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

class ReportDialog(
    context: Context,
    var reportBean: ReportBean?,
    var listener: OnReportListener? = null,
) : Dialog(context, R.style.customDialog_1) {

    companion object{
        fun showReport(context: Context, reportBean: ReportBean){
            ReportDialog(context, reportBean).show()
        }
        /**
         * 自定义举报
         * */
        fun showReportWithListener(context: Context, listen: OnReportListener){
            // The bean is null here, so the listener path is the only one that can run.
            ReportDialog(context, null, listen).show()
        }
    }

    private val binding: DialogReportBinding = DialogReportBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        setupListeners()
    }

    private fun setupListeners(){
        binding.confirmButton.setOnClickListener(::onReportClick)
        binding.cancelButton.setOnClickListener(::onCloseClick)
    }

    fun interface OnReportListener{
        fun onReport(dialog: ReportDialog)
    }

    private fun onReportClick(view: View) {
        // When ensureLogin returns false, the tap ends here and the dialog stays open.
        if (!SessionUtils.ensureLogin(context)) return
        // The listener wins even if a bean was also given. The dialog is not dismissed and no
        // click event is tracked, so the listener receives this dialog and must close it itself.
        if (listener != null){
            listener?.onReport(this)
            return
        }
        reportBean?.let { submitReport(context, it) }
        // This event is tracked on the bean path even when validation in submitReport rejected the
        // bean or the bean was null.
        EventTracker.reportClick()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun submitReport(context: Context, reportBean: ReportBean) {
        // Rejects a missing reported user id, a sourceType of -1, or a sourceId that is empty, "0"
        // or "-1". It shows an error toast and closes the dialog.
        if (TextUtils.isEmpty(reportBean.beWhistleBlowingUserid) //被举报的用户id
                || reportBean.sourceType == -1
                || TextUtils.isEmpty(reportBean.sourceId)
                || "0" == reportBean.sourceId
                || "-1" == reportBean.sourceId
        ) {
            ToastUtils2.showToastWithContext(context, context.getString(R.string.report_message_error))
            dismiss()
            return
        }

        // Users cannot report themselves: a match with the current session's user id shows a toast
        // and closes the dialog.
        if (SessionUtils.getUserId() == reportBean.beWhistleBlowingUserid) {
            ToastUtils2.showToastWithContext(context, context.getString(R.string.report_cannot_mind))
            dismiss()
            return
        }

        // For example, the user id "42", type 1 and source "7" produce
        // ...?beWhistleBlowingUserid=42&sourceType=1&sourceId=7. %d requires sourceType to be an
        // integer type.
        val url = String.format(
                "https://report.example/inform?beWhistleBlowingUserid=%s&sourceType=%d&sourceId=%s",
                reportBean.beWhistleBlowingUserid,
                reportBean.sourceType,
                reportBean.sourceId
        )
        // The dialog is dismissed only after the report page has been launched.
        WebActivity.jump(context, url)
        dismiss()
    }

}
