/*
 * Presents six report categories in a three-column grid with exactly one selected, and passes the
 * chosen category to the listener on confirm. The first category starts selected, and both index
 * fields start at 0 to match it. A tap moves the selection flag, refreshes the old and new rows,
 * and updates both fields. Confirm dismisses the dialog and gives the listener a one-based number.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.chart.ReportDataBean
import com.dalsalor.yiyuan.databinding.NimDialogReportBinding
import com.dalsalor.yiyuan.databinding.NimItemReportTypeBinding
import com.welvezo.youxiaofugdtyz01.R

class NimReportDialog(context: Context, private val listener: OnReportListener?) :
    Dialog(context, R.style.customDialog_1) {

    private val mBinding: NimDialogReportBinding by lazy { NimDialogReportBinding.inflate(layoutInflater) }
    private lateinit var reportAdapter: ReportAdapter
    private val reportTypes = arrayListOf(
        ReportDataBean("垃圾营销", true),
        ReportDataBean("涉黄信息", false),
        ReportDataBean("有害信息", false),
        ReportDataBean("违法信息", false),
        ReportDataBean("人身攻击", false),
        ReportDataBean("泄露信息", false)
    )
    /**
     * Holds the row whose flag must be cleared on the next tap; in this code it is always equal to
     * selectedPosition.
     */
    private var selectedIndex = 0
    private var selectedPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportAdapter = ReportAdapter(reportTypes)

        reportAdapter.setOnItemClickListener { _, _, position ->
            if (reportTypes[position].isSelect) {
                return@setOnItemClickListener
            }
            reportTypes[selectedIndex].isSelect = false
            reportTypes[position].isSelect = true
            reportAdapter.notifyItemChanged(selectedIndex)
            reportAdapter.notifyItemChanged(position)
            selectedIndex = position
            selectedPosition = position
        }

        mBinding.reportTypeList.layoutManager = GridLayoutManager(context, 3)
        mBinding.reportTypeList.adapter = reportAdapter

        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }

        mBinding.confirmButton.setOnClickListener {
            dismiss()
            // The number is one-based: the third category, at position 2, is reported as 3.
            listener?.onReport(selectedPosition + 1)
        }
        // mBinding is lazy, so the layout was already inflated by the list setup above; it is
        // attached only after every listener is in place.
        setContentView(mBinding.root)
    }

    interface OnReportListener {
        fun onReport(position: Int)
    }

    inner class ReportAdapter(reportType: ArrayList<ReportDataBean>) :
        MVVMBaseQuickAdapter<ReportDataBean, MVVMBaseViewHolder<NimItemReportTypeBinding>>(reportType) {
        override fun createBinding(parent: ViewGroup): ViewBinding {
            return NimItemReportTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun convert(holder: MVVMBaseViewHolder<NimItemReportTypeBinding>, item: ReportDataBean) {
            holder.binding.content = item.content
            holder.binding.selected = item.isSelect
        }

    }

}
