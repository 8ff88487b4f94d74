/*
 * Reports which welfare entrances to show by checking whether any listed entrance has type 0, 1 or
 * 2; an empty list shows none.
 */
package com.game.sdk.bean

data class GameWelfareEntranceBean(
    val dataList : List<EntranceBean> = emptyList()
) : BaseBean() {

    fun showGift() : Boolean {
        return dataList.any { it.type == 1 }
    }

    fun showRebate() : Boolean {
        return dataList.any { it.type == 0 }
    }

    fun showVoucher() : Boolean {
        return dataList.any { it.type == 2 }
    }
}
