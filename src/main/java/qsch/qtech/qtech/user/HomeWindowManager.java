/*
 * Holds one optional HomeWindowCallback on a lazily created shared instance and forwards home-page
 * select, unselect, resume and pause events to it. Each forwarding method returns quietly while no
 * callback is set.
 */
package qsch.qtech.qtech.user;

import com.dalsalor.yiyuan.bean.homePopover.HomeWindowCallback;

/**
 * 主页面弹窗管理类
 */
public class HomeWindowManager {

    public volatile static HomeWindowManager instance;

    /**
     * Replaced by setCallback. Setting it to null turns every notify method into a no-op.
     */
    public HomeWindowCallback callback = null;

    public static HomeWindowManager getInstance() {
        if (instance == null) {
            synchronized (HomeWindowManager.class) {
                if (instance == null) {
                    instance = new HomeWindowManager();
                }
            }
        }
        return instance;
    }

    public void unselectPage() {
        if (hasNoCallback()) {
            return;
        }
        callback.unSelectPage();
    }

    public void setCallback(HomeWindowCallback callback) {
        this.callback = callback;
    }

    public final boolean hasNoCallback() {
        return callback == null;
    }

    public void selectPage() {
        if (hasNoCallback()) {
            return;
        }
        callback.selectPage();
    }


    public void notifyHomeResume() {
        if (hasNoCallback()) {
            return;
        }
        callback.homeResume();
    }

    public void notifyHomePause() {
        if (hasNoCallback()) {
            return;
        }
        callback.homeOnPause();
    }


}
