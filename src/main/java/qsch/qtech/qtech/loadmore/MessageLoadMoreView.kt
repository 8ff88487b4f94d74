/*
 * Load-more footer for the adapter library. It inflates message_load_more and maps each load state
 * to a child view by id, which the base class shows or hides as loading progresses.
 */
package qsch.qtech.qtech.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvezo.youxiaofugdtyz01.R

/**
 * 使用 message_load_more 布局的加载更多样式
 */
open class MessageLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View =
        parent.getItemView(R.layout.message_load_more)

    /**
     * Each of these four ids must exist in the root layout, including in subclasses that swap the
     * layout.
     */
    override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_fail_view)
}
