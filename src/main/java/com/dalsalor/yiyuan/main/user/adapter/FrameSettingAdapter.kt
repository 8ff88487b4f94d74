/*
 * Lists head frame choices. Each row binds a UserFrameBean, and taps on the frame view go to an
 * optional FrameSettingDialog.FrameSelectListener. A null listener turns taps into no-ops.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean
import com.dalsalor.yiyuan.databinding.ItemHeadFrameDressBinding
import com.dalsalor.yiyuan.dialog.FrameSettingDialog

class FrameSettingAdapter(data: ArrayList<UserFrameBean>, var listener: FrameSettingDialog.FrameSelectListener?) : MVVMBaseQuickAdapter<UserFrameBean, MVVMBaseViewHolder<ItemHeadFrameDressBinding>>(data) {

    override fun createBinding(parent: ViewGroup): ViewBinding {

        return ItemHeadFrameDressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(
        holder: MVVMBaseViewHolder<ItemHeadFrameDressBinding>,
        item: UserFrameBean
    ) {
        holder.binding.setItem(item)
        holder.binding.frameView.setOnClickListener {
            // The listener is read at tap time, so assigning a new one also applies to rows that
            // are already bound.
            listener?.onFrameSelected(item)
        }

        holder.binding.executePendingBindings()
    }
}
