/*
 * Pages in the members the user follows, each with a checkbox whose state is kept on the bean's
 * isCheck field. A check change first goes to onCheckedChange and is then written back to the
 * bean, so the row shows the same state when it is bound again. Items can be null, for example as
 * paging placeholders; these show as unchecked with empty fields.
 */
package com.dalsalor.yiyuan.main.community.adapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.databinding.ItemMyFollowingMemberBinding

class MyFollowingMemberAdapter(
    private val onCheckedChange: (Boolean, bean: MembersFansBean?) -> Unit
) :
    PagingDataAdapter<MembersFansBean, MyFollowingMemberAdapter.Holder>(COMPARATOR) {

    class Holder(val binding: ItemMyFollowingMemberBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemMyFollowingMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val isCheck = getItem(position)
        // Recycled rows still have the listener from an earlier item. Clearing it stops the
        // programmatic isChecked change below from reporting that item.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.binding.checkBox.isChecked = isCheck?.isCheck ?: false
        holder.binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChange(isChecked, isCheck)
            // Storing the state on the bean lets a rebind restore it. The callback runs first, so
            // it sees the bean's old isCheck value.
            isCheck?.isCheck =isChecked
        }
        holder.binding.userIcon.load(isCheck?.headImg)
        holder.binding.nickname.text = isCheck?.nickname
        // An empty or missing signature shows a fixed placeholder string.
        holder.binding.membersDesc.text = if (isCheck?.membersDesc?.isNotEmpty() == true) {
            isCheck.membersDesc
        } else {
            "暂无个性签名"
        }
        holder.binding.personalTitles.setData(
            isCheck?.memberIdentityList ?: arrayListOf()
        )
    }

    companion object {
        /**
         * Both checks always return false, so DiffUtil treats every item as a new, changed one,
         * and each new page submission rebinds every row.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<MembersFansBean>() {
            override fun areItemsTheSame(
                oldItem: MembersFansBean,
                newItem: MembersFansBean
            ): Boolean = false

            override fun areContentsTheSame(
                oldItem: MembersFansBean,
                newItem: MembersFansBean
            ): Boolean = false
        }
    }
}
