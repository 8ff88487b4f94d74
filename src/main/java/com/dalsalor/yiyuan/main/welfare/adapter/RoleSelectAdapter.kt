package com.dalsalor.yiyuan.main.welfare.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import com.welvezo.youxiaofugdtyz01.R

/**
 * 选择角色列表：显示角色名和区服，选中项高亮。
 */
class RoleSelectAdapter(data: MutableList<RoleBean>) :
    BaseQuickAdapter<RoleBean, BaseViewHolder>(R.layout.item_role_select, data) {

    override fun convert(holder: BaseViewHolder, item: RoleBean) {
        val name = if (item.serverName.isEmpty()) item.roleName else "${item.roleName}（${item.serverName}）"
        holder.setText(R.id.tvRoleName, name)
        holder.itemView.isSelected = item.isSelect
    }
}
