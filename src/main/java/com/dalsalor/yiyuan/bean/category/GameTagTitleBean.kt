/*
 * Title text plus a welfare flag that defaults to false.
 */
package com.dalsalor.yiyuan.bean.category

data class GameTagTitleBean(
        val title: String,
        val isWelfare:Boolean = false
)
