// Stand-in for SmartRefreshLayout 1.1.x: the pull-up footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows or clears the no-more-data state; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
