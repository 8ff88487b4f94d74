package com.dalsalor.yiyuan.main.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import com.dalsalor.yiyuan.databinding.ItemPersonalArticleBinding
import com.dalsalor.yiyuan.databinding.LayoutPersonalFootBinding
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalFootViewHolder
import com.dalsalor.yiyuan.main.personal.adapter.viewHolder.PersonalPublicArticleViewHolder

/**
 * 个人主页发表的帖子，数据行之后总有一个底部栏（加载中 / 没有更多 / 空）
 */
class PersonalPublishArticleAdapter(var dataBeanList: ArrayList<PersonalPublishArticleResult>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var hasMore = false

    /**
     * 底部栏状态
     */
    private var footerState = 0

    private var onItemClick: ((PersonalPublishArticleResult) -> Unit)? = null

    private val articleViewType = 1
    private val footViewType = 2

    override fun getItemCount(): Int = dataBeanList.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position + 1 >= itemCount) footViewType else articleViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == footViewType) {
            return PersonalFootViewHolder(LayoutPersonalFootBinding.inflate(inflater, parent, false))
        }
        return PersonalPublicArticleViewHolder(ItemPersonalArticleBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PersonalFootViewHolder -> holder.bindState(footerState, "暂无发表内容~")
            // The last row hides its gap when no further page follows.
            is PersonalPublicArticleViewHolder -> holder.bind(
                dataBeanList[position],
                !hasMore && position == dataBeanList.size - 1,
                onItemClick
            )
        }
    }

    /** 点击帖子所属的圈子 */
    fun setOnItemClickListener(listener: (PersonalPublishArticleResult) -> Unit) {
        onItemClick = listener
    }

    /**
     * Does not notify; the new value applies to rows bound after this call.
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setFooterState(state: Int) {
        if (state == footerState) return
        footerState = state
        notifyItemChanged(itemCount - 1)
    }
}
