package com.dalsalor.yiyuan.main.web.callback;

/**
 * The web page reports its vertical scroll offset.
 */
public interface WebOnScroll {

    void onScroll(int scrollY);
}
