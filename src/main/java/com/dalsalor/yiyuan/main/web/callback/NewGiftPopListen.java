package com.dalsalor.yiyuan.main.web.callback;

/**
 * The web page asks to show or hide the newcomer gift pop-up.
 */
public interface NewGiftPopListen {

    void showPop(boolean show);
}
