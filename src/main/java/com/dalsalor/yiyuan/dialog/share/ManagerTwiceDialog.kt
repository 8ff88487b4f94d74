/*
 * Shows a dialog for a MangerTwiceBean and lets the user pick one reason from its lockList when
 * there is one. TwiceReasonAdapter reports each pick through a callback that stores it in
 * selectedReason. Confirm sends that reason to the CommunityReasonCallback and dismisses the
 * dialog. When requireReason is false, confirm sends an empty CommunityReasonBean instead. Cancel
 * calls listener.cancel() and dismisses.
 */
package com.dalsalor.yiyuan.dialog.share

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.bean.share.MangerTwiceBean
import com.dalsalor.yiyuan.databinding.LayoutShareManagerTwiceDialogBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.share.adapter.TwiceReasonAdapter
import com.growingio.android.sdk.autoburry.VdsAgent
import app.core.common.callback.CommunityReasonCallback
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.sq.analytics.ToastUtils2

class ManagerTwiceDialog constructor(activity: AppCompatActivity, dataBean: MangerTwiceBean, requireReason: Boolean, listener: CommunityReasonCallback) : BaseFullScreenDialog<LayoutShareManagerTwiceDialogBinding>(activity) {
    private val dataBean: MangerTwiceBean = dataBean
    private val listener: CommunityReasonCallback = listener
    /**
     * Written only by the adapter's selection callback; null means no row has been picked yet.
     */
    private var selectedReason: CommunityReasonBean? = null
    private val requireReason = requireReason;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so it replaces any window width set there.
        window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.bean = dataBean
        initReasonList()
        updatePadding()
        binding.cancelButton.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            listener.cancel()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // With requireReason true, confirm goes through only after a row has been picked.
            if (requireReason) {
                if (selectedReason == null) {
                    ToastUtils2.showToast("请先选择分类~")
                    // This leaves only the click lambda, so the dialog stays open for the user to
                    // choose.
                    return@setOnClickListener
                }

                selectedReason?.let{
                    listener.onCommunityReason(it)
                    dismiss()
                }
            } else {
                // A default-constructed bean is sent because no reason was asked for.
                listener.onCommunityReason(CommunityReasonBean())
                dismiss()
            }
        }
        // Clears any earlier pick each time onCreate runs, so a recreated dialog needs a fresh
        // selection.
        selectedReason = null
    }

    /**
     * Hides the list when lockList is empty; otherwise it fills an adapter whose callback writes
     * selectedReason.
     */
    private fun initReasonList() {
        if (dataBean.lockList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            VdsAgent.onSetViewVisibility(binding.recyclerView, View.GONE)
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(binding.recyclerView, View.VISIBLE)
            // Each reason is copied with selected set to false, so every row starts unselected.
            // The adapter changes these copies, never dataBean.lockList.
            val list = ArrayList<CommunityReasonBean>()
            if (dataBean.lockList.isNotEmpty()) {
                for (item in dataBean.lockList) {
                    list.add(CommunityReasonBean(item.reason, item.type, false, item.communityModuleId, item.communityShowStatus))
                }
            }

            val reasonListener = object : TwiceReasonAdapter.OnReasonSelectedListener {
                override fun onReasonSelected(index: Int, reasonBean: CommunityReasonBean) {
                    selectedReason = reasonBean
                }
            }
            val twiceReasonAdapter = TwiceReasonAdapter(list, reasonListener)
            // Both 8 dp arguments are converted to pixels with dp2px before they are passed in.
            binding.recyclerView.layoutManager = AutoLayoutManager(context, DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8))
            binding.recyclerView.adapter = twiceReasonAdapter

            twiceReasonAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Horizontal padding is always 24 dp and bottom padding 0; the top gets 8 dp only when
     * AppManager.isEmptyString reports the title empty, and 0 otherwise.
     */
    private fun updatePadding() {
        if(AppManager.isEmptyString(dataBean.title)){
            binding.contentLayout.setPadding(DensityUtils.dp2px(context,24),DensityUtils.dp2px(context,8),DensityUtils.dp2px(context,24),0)
        } else {
            binding.contentLayout.setPadding(DensityUtils.dp2px(context,24),0,DensityUtils.dp2px(context,24),0)
        }
    }

    override fun createBinding(): LayoutShareManagerTwiceDialogBinding {
        return LayoutShareManagerTwiceDialogBinding.inflate(layoutInflater)
    }
}
