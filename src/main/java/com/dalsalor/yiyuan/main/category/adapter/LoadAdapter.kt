package com.dalsalor.yiyuan.main.category.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import common.core.app.widget.recycler.load.LoadMoreListener

/**
 * A paged list: the data rows of the subclass followed by one footer row that asks for the next
 * page when it is shown, says so when the last page is in, and retries on a tap after an error.
 */
abstract class LoadAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var loadMoreListener: LoadMoreListener? = null
    private var loadEnd = false
    private var loadError = false
    private var loading = false

    abstract fun getDataItemCount(): Int

    abstract fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindDataViewHolder(holder: VH, position: Int)

    open fun getDataItemViewType(position: Int): Int = 0

    fun setOnLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
        notifyItemChanged(getDataItemCount())
    }

    /** A page arrived; end tells whether it was the last one. */
    fun setLoadEnd(end: Boolean) {
        loading = false
        loadError = false
        loadEnd = end
        notifyItemChanged(getDataItemCount())
    }

    /** The page failed; the footer offers a retry. */
    fun showLoadError() {
        loading = false
        loadError = true
        notifyItemChanged(getDataItemCount())
    }

    private fun hasFooter(): Boolean = loadMoreListener != null

    override fun getItemCount(): Int = getDataItemCount() + if (hasFooter()) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (hasFooter() && position == getDataItemCount()) TYPE_FOOTER else getDataItemViewType(position)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == TYPE_FOOTER) {
            val footer = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER
                val padding = (12 * parent.resources.displayMetrics.density).toInt()
                setPadding(0, padding, 0, padding)
            }
            return FooterHolder(footer) as VH
        }
        return onCreateDataViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder is FooterHolder) {
            bindFooter(holder)
        } else {
            onBindDataViewHolder(holder, position)
        }
    }

    private fun bindFooter(holder: FooterHolder) {
        val footer = holder.itemView as TextView
        when {
            loadEnd -> {
                footer.text = "没有更多了"
                footer.setOnClickListener(null)
            }
            loadError -> {
                footer.text = "加载失败，点击重试"
                footer.setOnClickListener { requestMore() }
            }
            else -> {
                footer.text = "加载中..."
                footer.setOnClickListener(null)
                if (getDataItemCount() > 0) footer.post { requestMore() }
            }
        }
    }

    private fun requestMore() {
        if (loading || loadEnd) return
        loading = true
        loadError = false
        loadMoreListener?.onLoadMore()
    }

    private class FooterHolder(view: TextView) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_FOOTER = -1001
    }
}
