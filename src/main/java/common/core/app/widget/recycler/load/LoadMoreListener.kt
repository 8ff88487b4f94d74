package common.core.app.widget.recycler.load

/** Told when a list scrolled to its end and the next page should be loaded. */
interface LoadMoreListener {
    fun onLoadMore()
}
