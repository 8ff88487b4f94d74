/*
 * Drives a grouped member list that mixes MemberTitle header rows and MemberInfo rows in one flat
 * list. getItemViewType maps members to 1 and titles to 2, and onCreateDataViewHolder builds the
 * member holder for 1 and the title holder for any other type. Header text is rebuilt on every
 * bind from counters kept here: memberPositions, letterCounts, onlineCount and otherCount. The
 * maps are handed out by reference for callers to fill. setCounts and setEditable don't notify, so
 * callers should set them before updateItems or another refresh. Jumping to a letter pairs
 * indexOfLetter with scrollToPosition.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.bean.chart.MemberTitle
import com.dalsalor.yiyuan.databinding.NimItemGroupMemberBinding
import com.dalsalor.yiyuan.databinding.NimItemGroupTitleBinding
import com.dalsalor.yiyuan.main.category.adapter.LoadAdapter
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimMemberTitleViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.NimMemberViewHolder

class NimMemberListAdapter: LoadAdapter<RecyclerView.ViewHolder> {

    private var activity: Activity? = null
    /**
     * Passed unchanged to every member row bind, and stays 1 when the single-argument constructor
     * is used.
     */
    var role = 1

    private var items: List<Any>
    /**
     * Only its size is read here: the owner and admins header shows that size plus one.
     */
    private var memberPositions = LinkedHashMap<MemberInfo, Int>()
    private var letterIndex = hashMapOf<String, Int>()
    /**
     * Per-letter member totals shown by ordinary letter headers, filled by callers through
     * getLetterCounts.
     */
    private var letterCounts = hashMapOf<String, Int>()
    private var editable = false

    var onlineCount = 0
    var otherCount = 0

    /**
     * Given to each member view holder when it is created, and null with the single-argument
     * constructor.
     */
    private var memberClickListener: ((member: MemberInfo) -> Unit)? = null

    constructor(data: List<Any>) {
        this.items = data
    }

    constructor(data: List<Any>, role: Int, context: Activity, onCallBack: ((member: MemberInfo) -> Unit)) : this(data) {
        this.activity = context
        this.role = role
        this.memberClickListener = onCallBack
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    /**
     * Returns the map itself, not a copy, so a caller's edits change the header counts on the next
     * bind.
     */
    fun getMemberPositions(): LinkedHashMap<MemberInfo, Int> {
        return memberPositions
    }

    /**
     * 将指定位置的条目滚动到顶部
     */
    fun scrollToPosition(mRecyclerView: RecyclerView, index: Int) {
        val firstVisibleItemPosition = (mRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItemPosition = (mRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Worked: with rows 10 to 20 visible and index 13, the middle branch takes child 3 and
        // scrolls by its top offset, which leaves row 13 at the top.
        when {
            index <= firstVisibleItemPosition -> mRecyclerView.scrollToPosition(index) // 如果 index 在屏幕前方，就直接滑到顶部
            index <= lastVisibleItemPosition -> mRecyclerView.scrollBy(0, mRecyclerView.getChildAt(index - firstVisibleItemPosition).top) // 如果 index 在屏幕中，调用 recyclerView.scrollBy
            else -> (mRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0) // 如果 index 在屏幕后方，则调用 (recyclerView.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is MemberInfo -> 1
            item is MemberTitle -> 2
            else -> super.getItemViewType(position)
        }
    }

    fun isEditable(): Boolean {
        return editable
    }

    fun updateItems(data: List<Any>) {
        this.items = data
        notifyDataSetChanged()
    }

    /**
     * Linear scan that returns the first header whose letter matches exactly, or -1 when none
     * does.
     */
    fun indexOfLetter(letter: String): Int {
        for (index in 0 until itemCount) {
            if (items[index] is MemberTitle && (items[index] as MemberTitle).letter == letter)
                return index
        }
        return -1
    }

    override fun getDataItemCount(): Int {
        return this.items.size
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding = NimItemGroupMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NimMemberViewHolder(binding, memberClickListener)
        } else {
            val binding = NimItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NimMemberTitleViewHolder(binding)
        }
    }

    fun getLetterIndex(): HashMap<String, Int> {
        return letterIndex
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            // isNextMember tells the holder whether another member follows. In [title A, m1, m2,
            // title B], m1 gets true and m2 gets false, and so does a member in the last row.
            item is MemberInfo -> {
                // 下一条也是成员
                val isNextMember = position + 1 < this.items.size && this.items[position + 1] is MemberInfo
                (holder as NimMemberViewHolder).bind(this.items[position] as MemberInfo, role, activity, isNextMember, editable)
            }
            item is MemberTitle -> {
                // The MemberTitle object itself is changed, so its name keeps the most recently
                // computed text.
                val item = this.items[position] as MemberTitle
                // The special letters listed get fixed labels with their own counters. Any other
                // letter shows its total from letterCounts.
                when (item.letter) {
                    "圈主" -> item.name = "圈主、管理员 （${this.memberPositions.size + 1})人"
                    "全体成员" -> item.name = "全体成员"
                    "其他成员" -> item.name = "其他成员 (${otherCount})人"
                    "在线成员" -> item.name = "在线成员 (${onlineCount})人"
                    else -> item.name = "${item.letter} (${letterCounts[item.letter]})人"
                }
                (holder as NimMemberTitleViewHolder).bind(item)
            }
        }
    }

    fun getLetterCounts(): HashMap<String, Int> {
        return letterCounts
    }

    /**
     * Only stores the values, and title rows show them when they are next bound.
     */
    fun setCounts(onlineCount: Int, otherCount: Int) {
        this.onlineCount = onlineCount
        this.otherCount = otherCount
    }

    interface OnMemberClickListener {
        fun onMemberClick(memberInfo: MemberInfo?)
    }

}
