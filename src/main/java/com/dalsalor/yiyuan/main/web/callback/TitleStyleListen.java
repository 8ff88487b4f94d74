package com.dalsalor.yiyuan.main.web.callback;

import com.dalsalor.yiyuan.bean.web.WebLeftTitleStyle;

/**
 * The web page sets the style of the native title bar.
 */
public interface TitleStyleListen {

    void onTitleStyle(WebLeftTitleStyle titleStyle);
}
