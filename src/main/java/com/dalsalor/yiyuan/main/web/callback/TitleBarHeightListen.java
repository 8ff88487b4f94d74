package com.dalsalor.yiyuan.main.web.callback;

/**
 * Answers the page the height of the native title bar above it, in pixels.
 */
public interface TitleBarHeightListen {

    int onTitleBarHeight();
}
