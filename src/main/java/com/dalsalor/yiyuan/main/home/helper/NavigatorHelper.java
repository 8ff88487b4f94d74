package com.dalsalor.yiyuan.main.home.helper;

import androidx.lifecycle.MutableLiveData;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;

import qsch.qtech.qtech.user.KeyValueStore;

/**
 * Shares the home navigation state between the home page, the main screen's bottom bar and the
 * community page: the home templates (which configure the bottom bar and the top banner), whether
 * the community list has scrolled far enough for its tab to turn into "back to top", and the
 * one-time circle guide.
 */
public class NavigatorHelper {

    public static final String KEY_CIRCLE_GUIDE_SHOWN = "key_circle_guide_shown";

    public static final NavigatorHelper instance = new NavigatorHelper();

    public static NavigatorHelper getInstance() {
        return instance;
    }

    /** The home templates handed over by the recommend page. */
    private final MutableLiveData<RecomTopResult> topResult = new MutableLiveData<>();

    /** True while the community list is scrolled down; the community tab then scrolls it to the top. */
    private final MutableLiveData<Boolean> navigatorVisibleLive = new MutableLiveData<>();

    private final MutableLiveData<Boolean> hideBubbleLiveData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();

    private Boolean circleGuideShown;

    private NavigatorHelper() {
    }

    public MutableLiveData<RecomTopResult> getTopResult() {
        return topResult;
    }

    public MutableLiveData<Boolean> getNavigatorVisibleLive() {
        return navigatorVisibleLive;
    }

    public MutableLiveData<Boolean> getHideBubbleLiveData() {
        return hideBubbleLiveData;
    }

    public MutableLiveData<Boolean> getStateLiveData() {
        return stateLiveData;
    }

    /** Posted, so it may be called from any thread. */
    public void showTopResult(RecomTopResult result) {
        topResult.postValue(result);
    }

    /** Read once from storage, then kept in memory. */
    public boolean isCircleGuideShown() {
        if (circleGuideShown == null) {
            circleGuideShown = KeyValueStore.getBooleanWithContext(BTApp.getContext(), KEY_CIRCLE_GUIDE_SHOWN, false);
        }
        return circleGuideShown;
    }

    public void dismissCircleGuide() {
        circleGuideShown = true;
        KeyValueStore.saveBoolean(BTApp.getContext(), KEY_CIRCLE_GUIDE_SHOWN, true);
    }
}
