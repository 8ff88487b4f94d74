/*
 * Renders search results with two row kinds: an entry whose isDone is true becomes a footer, and
 * every other entry becomes a SearchViewHolder. Search text and type are stored through setters
 * and passed to SearchViewHolder.bind, where a type of 1 marks hot-recommend rows. Both the view
 * type and the bind branch depend on the same list entry, so the footer check is taken from the
 * data, not from the position.
 */
package com.dalsalor.yiyuan.main.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.databinding.LayoutNoMoreSearchBottomBinding
import com.dalsalor.yiyuan.databinding.SearchLayoutBinding
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.main.search.adapter.viewholder.SearchFooterViewHolder

class SearchAdapter(var mContext: SearchActivity, private var mList: MutableList<SearchBean>) : RecyclerView.Adapter<ViewHolder>() {

    private var searchType = 0
    /**
     * onCreateViewHolder compares viewType with footerViewType and falls back to the search layout
     * for any other value.
     */
    private val searchViewType = 0
    private val footerViewType = 1
    private var searchText: String = ""

    fun setSearchType(searchType: Int) {
        this.searchType = searchType
    }

    /**
     * The ID equals the position, so an ID marks a slot in the list rather than a particular game.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * For ten entries where only the last has isDone set, positions 0 to 8 use the search layout
     * and position 9 uses the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList[position].isDone) footerViewType else searchViewType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The range check skips binding when the position is outside the current list, for example
        // if the list shrank before a notify.
        position.takeIf { it in 0 until mList.size }?.apply {
            mList[this].let {
                if (holder is SearchFooterViewHolder) {
                    holder.bindText("更多福利游戏正在路上")
                    holder.binding.executePendingBindings()
                } else if (holder is SearchViewHolder) {
                    // Inside apply, this is the position Int, which SearchViewHolder uses as the
                    // tracking index.
                    holder.bind(mContext, searchText, it, searchType, this)
                    // Running pending bindings now applies the data-binding values before the row
                    // is laid out, instead of on a later frame.
                    holder.binding.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == footerViewType) {
            // Both layouts are inflated with the activity's inflater rather than the parent's
            // context.
            val binding = LayoutNoMoreSearchBottomBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return SearchFooterViewHolder(binding)
        }
        val searchBinding: SearchLayoutBinding = SearchLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return SearchViewHolder(searchBinding)
    }

    fun setSearchText(searchText: String) {
        this.searchText = searchText
    }

}
