package com.dalsalor.yiyuan.bean.category

import com.google.gson.annotations.Expose

//天选标签 > 通用标签 > 游戏热门标签
data class GameTagBean(
        val tagId: Int = 0,
        val tagName: String = "",
        val weight: Int = 0,
        val labelType: Int = -1,//-1：不能编辑（游戏标签）；0：天选标签；1：游戏通用标签
        @Expose(serialize = false, deserialize = false)val isSelected:Boolean = false
)
