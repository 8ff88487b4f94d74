// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x: called when the list reaches its load-more row.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
