/*
 * Load-more footer that uses the full_message_load_more layout. Its state views are found by the
 * inherited ids, so that layout must define them.
 */
package qsch.qtech.qtech.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.util.getItemView
import com.welvezo.youxiaofugdtyz01.R

/**
 * 使用 full_message_load_more 布局的加载更多样式
 */
class FullLoadMoreView: MessageLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View =
        parent.getItemView(R.layout.full_message_load_more)
}
