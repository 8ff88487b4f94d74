/*
 * Data class wrapping one date string with no default, so callers must supply it.
 */
package com.dalsalor.yiyuan.bean.category

data class GameDateBean(
        var date:String
)
