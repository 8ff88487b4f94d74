/*
 * Single no-argument callback that is fired for load-more events.
 */
package app.lib.core.ui.voucher.listener

interface OnLoadMoreListener {
    // 加载更多
    fun onLoadMore()
}
