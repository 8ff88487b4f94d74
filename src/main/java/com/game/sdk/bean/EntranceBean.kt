/*
 * Holds one welfare entrance's numeric type, read by GameWelfareEntranceBean.
 */
package com.game.sdk.bean

data class EntranceBean(
    val type : Int
)
