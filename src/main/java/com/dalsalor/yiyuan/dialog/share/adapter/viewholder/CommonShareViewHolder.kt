/*
 * Binds one cell of the share panel, which may hold a community-management action, a group chat or
 * a platform code. bind picks a branch by the data's runtime type. Each branch sets the icon,
 * label and text size, then makes the click area send the same object back through onManage, so
 * the receiver must also check its type.
 */
package com.dalsalor.yiyuan.dialog.share.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.share.CommunityManageBean
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.databinding.ItemCommonShareBinding
import com.dalsalor.yiyuan.dialog.share.adapter.CommonShareAdapter
import com.bumptech.glide.Glide
import com.welvezo.youxiaofugdtyz01.R

class CommonShareViewHolder(
    private val binding: ItemCommonShareBinding,
    private val onManage: (Any) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Data of any other type matches no branch, so the cell keeps whatever the recycled view last
     * showed.
     */
    fun bind(data: Any) {
        if (data is CommunityManageBean) {
            bindManageBean(data)
        } else if (data is ShareGroupInfo) {
            bindShareGroup(data)
        } else if (data is Int) {
            bindPlatform(data)
        }
    }

    /**
     * 给社区管理面板赋值
     * @param bean CommunityManageBean
     */
    private fun bindManageBean(bean: CommunityManageBean) {
        Glide.with(binding.ivIcon).load(getManageIcon(bean)).into(binding.ivIcon)
        binding.tvName.text = bean.name
        binding.tvName.textSize = 12f
        binding.clickView.setOnClickListener {
            onManage(bean)
        }
    }

    /**
     * 平台Item赋值
     *
     */
    private fun bindPlatform(platfromType: Int) {
        // Only codes 0, 1, 4 and 5 have their own label and icon; any other code, such as 2 or 3,
        // falls through to the copy-link entry.
        val platform: Pair<String, Int> = when (platfromType) {
            0 -> "\u5fae\u4fe1\u7fa4" to R.drawable.ic_game_detail_share_wechat
            1 -> "\u5fae\u4fe1\u670b\u53cb\u5708" to R.drawable.ic_game_detail_share_circle
            4 -> "QQ\u597d\u53cb" to R.drawable.ic_game_detail_share_qq_friend
            5 -> "QQ\u7a7a\u95f4" to R.drawable.ic_game_detail_share_qq_zone
            else -> "\u590d\u5236\u94fe\u63a5" to R.drawable.ic_game_detail_share_copylink
        }
        binding.ivIcon.setImageResource(platform.second)
        binding.tvName.text = platform.first
        binding.tvName.textSize = 12f
        binding.clickView.setOnClickListener {
            // Passes the raw code, not the label, so the receiver tells platforms apart by number.
            onManage(platfromType)
        }
    }

    /**
     * 群聊Item赋值
     * @param info ShareGroupInfo
     */
    private fun bindShareGroup(info: ShareGroupInfo) {
        Glide.with(binding.ivIcon).load(info.icon).into(binding.ivIcon)
        binding.tvName.text = info.roomName
        binding.tvName.textSize = 10f
        binding.clickView.setOnClickListener {
            onManage(info)
        }
    }

    /**
     * 获取管理面板Item的图标
     * @param bean CommunityManageBean
     * @return Int
     */
    private fun getManageIcon(bean: CommunityManageBean) = with(bean.type) {
        // Action types are compared against CommonShareAdapter's view-type constants. An unmatched
        // type shows the hidden icon, the same as TYPE_ITEM.
        when (this) {
            CommonShareAdapter.TYPE_ITEM -> R.drawable.manager_hidden_icon
            CommonShareAdapter.TYPE_BANNER -> R.drawable.manager_edit_icon
            CommonShareAdapter.TYPE_TITLE -> R.drawable.manager_del_icon
            CommonShareAdapter.TYPE_HEADER -> R.drawable.manager_banned_icon
            CommonShareAdapter.TYPE_GRID -> R.drawable.manager_move_same_circle
            CommonShareAdapter.TYPE_LIST -> R.drawable.manager_move_other_circle
            CommonShareAdapter.TYPE_EMPTY -> {
              // For TYPE_EMPTY the icon depends on openIcon: true shows the reply icon and false
              // shows the lock icon.
              if (bean.openIcon)  R.drawable.manager_reply_icon
              else R.drawable.manager_lock_icon
            }
            CommonShareAdapter.TYPE_DIVIDER -> R.drawable.manager_ascending_order_icon
            CommonShareAdapter.TYPE_FOOTER -> R.drawable.manager_descend_order_icon
            else -> R.drawable.manager_hidden_icon
        }
    }

}
