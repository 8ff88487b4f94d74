package com.dalsalor.yiyuan.bean.homePopover

class HomeWindowCallback {
    // METHOD h5LoadFinish: NewPersonJsApi.java:176: mHomeWindowCallback.h5LoadFinish(callHandler);
    // METHOD unSelectPage: HomeWindowManager.java:35: callback.unSelectPage();
    // METHOD selectPage: HomeWindowManager.java:53: callback.selectPage();
    // METHOD homeResume: HomeWindowManager.java:61: callback.homeResume();
    // METHOD homeOnPause: HomeWindowManager.java:68: callback.homeOnPause();
}
