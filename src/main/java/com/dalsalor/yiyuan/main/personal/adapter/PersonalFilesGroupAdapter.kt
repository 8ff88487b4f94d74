/*
 * Shows joined groups in rows built through MVVMBaseQuickAdapter: createBinding inflates a row and
 * convert fills it. Tapping a row first opens the group circle for the item's tid, with source
 * PERSONAL_HOME_MY_CIRCLE. It then records a join-group event with the room id, the room name, and
 * whether the viewed profile is one's own.
 */
package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dalsalor.yiyuan.base.MVVMBaseQuickAdapter
import com.dalsalor.yiyuan.base.MVVMBaseViewHolder
import com.dalsalor.yiyuan.bean.personal.JoinGroupObj
import com.dalsalor.yiyuan.databinding.ItemPersonalFilesGroupBinding
import com.dalsalor.yiyuan.main.chat.helper.classify.JumpEnterBean
import com.dalsalor.yiyuan.main.chat.helper.classify.NimEnterSourceType
import com.dalsalor.yiyuan.main.personal.activity.PersonalCenterActivity
import common.core.app.chat.helper.circle.GameTypeManager
import qsch.qtech.sq.analytics.EventTracker

class PersonalFilesGroupAdapter(data: ArrayList<JoinGroupObj>) :
        MVVMBaseQuickAdapter<JoinGroupObj, MVVMBaseViewHolder<ItemPersonalFilesGroupBinding>>(data) {

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ItemPersonalFilesGroupBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
            holder: MVVMBaseViewHolder<ItemPersonalFilesGroupBinding>, item: JoinGroupObj
    ) {
        holder.mBinding.item = item
        // The bold text effect is applied to the name's paint on every bind, so recycled rows keep
        // it.
        holder.mBinding.nameText.paint.isFakeBoldText = true
        // Bound values are applied immediately, so the row shows the new item before it is laid
        // out.
        holder.mBinding.executePendingBindings()

        // The listener is replaced on every bind and captures the current item, so a recycled row
        // always opens the group it now shows.
        holder.mBinding.root.setOnClickListener {

            GameTypeManager.openGamersCircle(
                    holder.mBinding.root.context,
                    JumpEnterBean.create(
                            item.tid,
                            0,
                            0,
                            NimEnterSourceType.PERSONAL_HOME_MY_CIRCLE
                    )
            )
            // The owner label is read at click time, not at bind time.
            val owner = getOwnerLabel()
            EventTracker.trackJoinGroup(
                    item.roomId.toString(),
                    item.roomName,
                    owner
            )
        }
    }


    private fun getOwnerLabel(): String {
        // Returns "自己" when PersonalCenterActivity.isSelf() is true and "他人" otherwise.
        return if (PersonalCenterActivity.isSelf()) "自己" else "他人"
    }

}
