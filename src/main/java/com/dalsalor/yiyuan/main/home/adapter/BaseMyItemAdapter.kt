/*
 * Flattens a main list and a sub list into one RecyclerView: an empty prompt when the main list is
 * empty, then the main rows, then a title, the sub rows and a load-more row when the sub list has
 * data. Each row's kind comes only from the two list sizes and the login flag, and getTypeIndex
 * maps a row back to its index in its own list. Each setter replaces its value and redraws
 * everything, while subclasses build the holders.
 */
package com.dalsalor.yiyuan.main.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseMyItemAdapter<M : Any?, S : Any?>: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class MyItemType(val value: Int) {
        // 主要的项
        TYPE_MAIN_ITEM(1),
        // 次要的项
        TYPE_SUB_ITEM(2),
        // 主项为空类型提示
        TYPE_MAIN_ITEM_EMPTY_PROMPT(3),
        // 全部为空的类型提示
        TYPE_ALL_ITEM_EMPTY_PROMPT(4),
        // 主项为空的登出类型提示
        TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT(5),
        // 全部为空的登出类型提示
        TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT(6),
        // 次要项的标题
        TYPE_SUB_ITEM_TITLE(7),
        // 次要项的点击加载更多
        TYPE_SUB_MORE(8)
    }

    /**
     * Maps a raw view type back to the enum. An unknown value makes first throw, and that error is
     * logged and rethrown as a RuntimeException.
     */
    fun fromValue(value: Int): MyItemType {
        return try {
            MyItemType.values().first { it.value == value }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("viewType must be one of MyItemType.value")
        }
    }

    /**
     * 主项目集合
     */
    private var mainItems: List<M> = listOf()

    /**
     * 次项目集合
     */
    private var subItems: List<S> = listOf()

    /**
     * 登录状态
     */
    private var loggedIn: Boolean = false

    fun setLoggedIn(value: Boolean) {
        loggedIn = value
        notifyDataSetChanged()
    }

    fun getMainItems(): List<M> = mainItems

    fun setMainItems(value: List<M>) {
        mainItems = value
        notifyDataSetChanged()
    }

    fun getSubItems(): List<S> = subItems

    fun setSubItems(value: List<S>) {
        subItems = value
        notifyDataSetChanged()
    }

    /**
     * Returns null for any row that is not a main item, so prompt, title and load-more positions
     * give null instead of an index error.
     */
    fun getMainItem(position: Int): M? {
        if (getItemType(position) != MyItemType.TYPE_MAIN_ITEM) return null
        return mainItems[getTypeIndex(position)]
    }

    fun getSubItem(position: Int): S? {
        if (getItemType(position) != MyItemType.TYPE_SUB_ITEM) return null
        return subItems[getTypeIndex(position)]
    }

    /**
     * This is true only when the main list has data and the sub list is empty. An empty main list
     * puts a prompt at row 0, and any sub data adds a load-more row at the end.
     */
    fun isAllMainItems(): Boolean {
        for (position in 0 until itemCount) {
            if (getItemType(position) !== MyItemType.TYPE_MAIN_ITEM) return false
        }
        return true
    }

    fun getItemType(position: Int): MyItemType {
        return fromValue(getItemViewType(position))
    }

    /**
     * Turns a row position into an index within its own list by subtracting every earlier row of
     * another kind. With 2 main and 3 sub items, row 4 is a sub row after main, main, title and
     * sub rows, so 4 - 3 = 1 and subItems[1] is used. Each call rescans all earlier rows.
     */
    fun getTypeIndex(position: Int): Int {
        val itemType = getItemType(position)
        var index = position
        for (i in 0 until position) {
            if (getItemType(i) != itemType) index--
        }
        return index
    }

    abstract fun createViewHolder(parent: ViewGroup, viewType: MyItemType): RecyclerView.ViewHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolder(parent, fromValue(viewType))
    }

    /**
     * With 2 main and 3 sub items this gives 0 + 2 + 1 + 3 + 1 = 7 rows. With both lists empty it
     * gives 1, the single prompt row.
     */
    final override fun getItemCount(): Int {
        val mainItemsEmpty: Boolean = mainItems.isEmpty()
        val subItemsEmpty: Boolean = subItems.isEmpty()
        val emptyPromptCount = if(mainItemsEmpty) 1 else 0
        val subExtraRowCount = if(!subItemsEmpty) 1 else 0
        // 主项为空提示 + 主项 + 次项标题 + 次项 + 加载更多
        return intArrayOf(emptyPromptCount,mainItems.size,subExtraRowCount,subItems.size,subExtraRowCount).sum()
    }

    /**
     * The load-more check comes first so that the last row is claimed before the position tests
     * below. Those tests expect the title right after the main rows, at index mainItems.size, or
     * at index 1 after the empty prompt.
     */
    final override fun getItemViewType(position: Int): Int {
        // main 为空
        val mainsIsEmpty = mainItems.isEmpty()
        // sub 为空
        val subsIsEmpty = subItems.isEmpty()
        return when {
            // 次要 list 有数据，且是最后一个
            !subsIsEmpty && position == itemCount - 1 -> MyItemType.TYPE_SUB_MORE.value
            // 主要 list 和 次要 list 都没有数据
            mainsIsEmpty && subsIsEmpty -> {
                // This is only reached at position 0, since the count is 1 here. The login flag
                // picks the signed-in or signed-out prompt.
                if (loggedIn) MyItemType.TYPE_ALL_ITEM_EMPTY_PROMPT.value
                else MyItemType.TYPE_LOGOUT_ALL_ITEM_EMPTY_PROMPT.value
            }
            // 主要 list 和 次要 list 都有数据
            !mainsIsEmpty && !subsIsEmpty -> {
                var position = run {
                    if (position in mainItems.indices) MyItemType.TYPE_MAIN_ITEM.value
                    else {
                        if (position == mainItems.size) MyItemType.TYPE_SUB_ITEM_TITLE.value
                        else MyItemType.TYPE_SUB_ITEM.value
                    }
                }
                position
            }
            // 主要 list 为空
            mainsIsEmpty -> {
                 var position = run {
                    if (position == 0) {
                        if (loggedIn) MyItemType.TYPE_MAIN_ITEM_EMPTY_PROMPT.value
                        else MyItemType.TYPE_LOGOUT_MAIN_ITEM_EMPTY_PROMPT.value
                    }
                    else {
                        if (position == 1) MyItemType.TYPE_SUB_ITEM_TITLE.value
                        else MyItemType.TYPE_SUB_ITEM.value
                    }
                }
                position
            }
            // 次要 list 为空
            else -> {
                MyItemType.TYPE_MAIN_ITEM.value
            }
        }
    }

}
