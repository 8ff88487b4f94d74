package com.dalsalor.yiyuan.main.web.callback;

/**
 * Full-screen web page: the page's scroll offset, and the title bar colour and icon it asks for.
 */
public interface FullScreenCallBack {

    void scrollY(int scrollY);

    void setStyle(String colors, String icon);
}
