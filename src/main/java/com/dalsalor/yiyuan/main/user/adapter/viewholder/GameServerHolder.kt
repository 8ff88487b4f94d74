/*
 * Holds one game server list row; bindRole only passes the role record to the generated binding's
 * roleInfo variable and leaves all rendering to the layout.
 */
package com.dalsalor.yiyuan.main.user.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.game.GameRoleListData
import com.dalsalor.yiyuan.databinding.LayoutGameServerListItemBinding

class GameServerHolder(mBinding: LayoutGameServerListItemBinding) :
    RecyclerView.ViewHolder(mBinding.root) {

    var binding: LayoutGameServerListItemBinding = mBinding

    fun bindRole(gameRoleInfo: GameRoleListData) {
        binding.setRoleInfo(gameRoleInfo)
    }
}
