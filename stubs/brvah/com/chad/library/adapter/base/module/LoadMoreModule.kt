// Stand-in for BaseRecyclerViewAdapterHelper 3.0.x: marks an adapter that gets a load-more row (BaseLoadMoreModule).
package com.chad.library.adapter.base.module

interface LoadMoreModule
