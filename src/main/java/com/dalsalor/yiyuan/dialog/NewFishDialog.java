/*
 * Shows a web page inside a dialog WebView and reports its lifecycle through EventBus and
 * EventTracker. The static instance points at the newest dialog. The static windowCallback, when
 * registered, flips two visibility flags on that dialog's windowControl: fragmentResume, driven by
 * home pause and resume, and targetTap, driven by tab selection. Once the page reports it has
 * finished loading and both flags are true, applyFullWindow grows the window to fill the screen
 * and calls the JS handler the page named. Touches the dialog does not consume are forwarded to
 * the host activity.
 */
package com.dalsalor.yiyuan.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.bean.homePopover.HomeWindowCallback;
import com.dalsalor.yiyuan.bean.homePopover.WindowControlBean;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.databinding.DialogNewfishBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.NewPersonJsApi;
import com.dalsalor.yiyuan.utils.TaskUtils;

import org.simple.eventbus.EventBus;

import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.DisplayUtils;
import qsch.qtech.qtech.user.HomeWindowManager;
import qsch.qtech.qtech.user.SessionUtils;
import base.common.module.main.download.tracker.support.GameImpressionsKt;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;

public class NewFishDialog extends BTDialog {

    /**
     * Holds the dialog made by the latest create call. Dismiss resets it when it still points at
     * the dismissed dialog.
     */
    public static NewFishDialog instance;

    public String url;
    public Activity activity;
    public DialogNewfishBinding binding;
    public PopBean popBean;
    public final TrackData trackData;
    public boolean fullScreen = true;

    public WindowControlBean windowControl;

    /**
     * This callback is shared by every dialog and always acts on whatever the static instance
     * currently holds. The paused=true branches drive fragmentResume, and the paused=false
     * branches drive targetTap and the global homeTabSelected.
     */
    public static final HomeWindowCallback windowCallback = new HomeWindowCallback() {
        @Override
        public void homeOnPause() {
            setHomePaused(true);
        }

        @Override
        public void homeResume() {
            setHomeResumed(true);
        }

        @Override
        public void unSelectPage() {
            setHomePaused(false);
        }

        @Override
        public void selectPage() {
            setHomeResumed(false);
        }

        // Records that loading finished and which handler to call. The window expands at once only
        // if the page is visible now; otherwise applyHomeResume expands it later, when both flags
        // turn true.
        @Override
        public void h5LoadFinish(String callFunction) {
            if (getInstance() != null) {
                if (getInstance().getWindowControl() != null) {
                    getInstance().getWindowControl().setH5LoadingFinish(true);
                    getInstance().getWindowControl().setH5CallMethod(callFunction);
                    if (isPageVisible()) {
                        getInstance().applyFullWindow();
                    }
                }
            }
        }
    };

    public NewPersonJsApi jsApi;

    public NewFishDialog(@NonNull Activity context, String url, PopBean popBean, boolean fullScreen, TrackData trackData) {
        super(context);
        this.activity = context;
        this.url = url;
        this.popBean = popBean;
        this.trackData = trackData;
        this.fullScreen = fullScreen;
        // The tab flag is seeded from the global Constants2.homeTabSelected, and the JS call
        // method starts empty.
        windowControl = new WindowControlBean(false, false, true, Constants2.homeTabSelected, "");

        // Listen for home page visibility changes
        if (!shouldWrapContent(fullScreen)) {
            HomeWindowManager.getInstance().setCallback(windowCallback);
        }
    }

    /**
     * Returns false when fullScreen is true. It also returns false when the popup has popType 1,
     * ensureLoggedIn returns false, and url equals popUrl. Every other case returns true. Example:
     * fullScreen false, popType 2 gives true, so the window is sized to MATCH_PARENT immediately.
     */
    public final boolean shouldWrapContent(boolean fullScreen) {
        if (fullScreen) {
            return false;
        }
        if (popBean != null
                && popBean.getData() != null
                && popBean.getData().getPopType() == 1
                && !SessionUtils.ensureLoggedIn()
                && url.equals(popBean.getData().getPopUrl())) {
            return false;
        }

        return true;
    }

    public static boolean isPageVisible() {
        return isPageActive();
    }

    public static boolean isPageActive() {
        if (instance == null || instance.getWindowControl() == null) {
            return false;
        }
        // The page counts as active only when the home fragment is resumed and the target tab is
        // selected; either flag alone is not enough.
        return instance.getWindowControl().getFragmentResume() && instance.getWindowControl().getTargetTap();
    }

    /**
     * The argument selects which flag to change rather than meaning paused. true clears
     * fragmentResume; false clears targetTap and homeTabSelected.
     */
    public static void setHomePaused(boolean paused) {
        applyHomeState(paused);
    }

    /**
     * true sets fragmentResume, as homeResume does. false sets targetTap and homeTabSelected, as
     * selectPage does.
     */
    public static void setHomeResumed(boolean paused) {
        applyHomeResume(paused);
    }

    //不是当前页面。隐藏
    public static void applyHomeState(boolean paused) {
        // Does nothing while no dialog is tracked, so early callbacks are lost rather than queued.
        if (instance == null || instance.getWindowControl() == null) {
            return;
        }

        if (paused) {
            instance.getWindowControl().setFragmentResume(false);
        } else {
            instance.getWindowControl().setTargetTap(false);
            Constants2.homeTabSelected = false;
        }
    }

    //当前页面显示
    public static void applyHomeResume(boolean paused) {
        if (instance == null || instance.getWindowControl() == null) {
            return;
        }

        if (paused) {
            instance.getWindowControl().setFragmentResume(true);
        } else {
            instance.getWindowControl().setTargetTap(true);
            Constants2.homeTabSelected = true;
        }

        // Expands only once. It needs the page to have reported load finish, it skips windows
        // already full, and it needs both flags to be true.
        if (instance.getWindowControl().getH5LoadingFinish() && !instance.getWindowControl().isFullWindow()) {
            if (isPageActive()) {
                instance.applyFullWindow();
            }
        }
    }

    /**
     * The static instance is replaced before show. A dialog still open from an earlier call stays
     * on screen but no longer receives the home callbacks.
     */
    public static NewFishDialog create(Activity context, String url, PopBean popBean,boolean fullScreen, TrackData trackData) {
        EventTracker.trackEvent("home_newuser_voucher_pageview_count","新人红包弹窗-浏览量");
        instance = new NewFishDialog(context, url, popBean,fullScreen, trackData);
        instance.show();
        return instance;
    }

    public static NewFishDialog getInstance(){
        return instance;
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // When shouldWrapContent is true the window fills the screen. Otherwise it starts at
            // 1×1 dp, effectively invisible, until applyFullWindow enlarges it.
            if (shouldWrapContent(fullScreen)) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = DensityUtils.dp2px(activity, 1);
                lp.height = DensityUtils.dp2px(activity, 1);
            }
            dialogWindow.setAttributes(lp);
        }

        setCanceledOnTouchOutside(false);

        binding = DialogNewfishBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // The WebView is given the full screen height whatever size the window has, so the page
        // lays out at full size even while the window is only 1 dp.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.webView.getLayoutParams();
        params.height = DensityUtils.getScreenHeight(activity);
        binding.webView.setLayoutParams(params);

        binding.webView.setWebViewClient(new WebViewClient());

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        jsApi = NewPersonJsApi.addJavascriptObject(binding.webView, activity, trackData);
        jsApi.setCloseWeb(this::onCloseClick);
        // When isExchange is true, the popup bean is posted on "main_pop". Otherwise an empty
        // string is posted on "closepop", and the dialog stays open in both cases.
        jsApi.setNewGiftPopListen(isExchange -> {
            if (isExchange) {
                notifyPopClosed();
            } else {
                EventBus.getDefault().post("", "closepop");
            }
        });

        if (!shouldWrapContent(fullScreen)) {
            jsApi.setHomeWindowCallback(windowCallback);
        }

        webSettings.setBuiltInZoomControls(true);
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 20);
        String appCacheDir = activity.getApplicationContext().getCacheDir()
                .getAbsolutePath() + "cache/";
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(appCacheDir);
        binding.webView.requestFocus();
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        binding.webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);

        binding.webView.loadUrl(url);

        // Every dismissal posts popBean on "main_pop", whichever path closed the dialog, including
        // after the exchange path has already posted it.
        setOnDismissListener(dialog -> notifyPopClosed());

        String gameUrl = null;
        String gameOs = null;
        // Game URL and OS are tracked only for jump type 2. getData() is checked for null first.
        if (popBean != null && popBean.getData() != null && popBean.getData().getJumpType() == 2) {
            gameUrl = popBean.getData().getJumpurl();
            gameOs = String.valueOf(popBean.getData().getGameOs());
        }
        // For any jump type other than 2, or when data is missing, the game URL and OS are passed
        // as null.
        GameImpressionsKt.trackGameImpression(binding.webView, trackData,null, gameUrl, null, gameOs);

        EventTracker.onPopShow(popBean);
    }

    /**
     * Posts only when popBean is non-null. Listeners for "main_pop" receive the bean itself.
     */
    public final void notifyPopClosed() {
        if (popBean != null) {
            EventBus.getDefault().post(popBean, "main_pop");
        }
    }

    public WindowControlBean getWindowControl() {
        return windowControl;
    }

    /**
     * Does nothing when url is empty. After resizing, it marks the window full so that
     * applyHomeResume will not expand it again. It then calls the stored handler; an empty handler
     * name makes callJsMethod dismiss the dialog, so h5LoadFinish("") ends in the window closing.
     */
    public void applyFullWindow() {
        TaskUtils.INSTANCE.post2(() -> {
            if (!TextUtils.isEmpty(url)) {
                Window dialogWindow = this.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(lp);

                    windowControl.setFullWindow(true);
                    callJsMethod(windowControl.getH5CallMethod());
                }
                EventTracker.onPopFullScreen (popBean) ;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (jsApi != null) {
            // The JS API is unregistered on stop, so page calls made after that no longer reach
            // this dialog.
            jsApi.unregister();
        }
    }

    public final boolean dispatchTouch(MotionEvent event){
        if(activity == null){
            return false;
        }

        return activity.dispatchTouchEvent(event);
    }

    /**
     * Rebuilds the event with raw screen coordinates instead of window-relative ones, so positions
     * match the activity's window. It then hands the event to the activity. Any exception counts
     * as not handled.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        try {
            MotionEvent newEvent = MotionEvent.obtain(event.getDownTime(),
                    event.getEventTime(), event.getAction(),
                    event.getRawX(), event.getRawY(),
                    event.getPressure(), event.getSize(), event.getMetaState(),
                    event.getXPrecision(), event.getYPrecision(),
                    event.getDeviceId(), event.getEdgeFlags()
            );

            return dispatchTouch(newEvent);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        try {
            // Exceptions thrown while dispatching are swallowed and reported as not consumed,
            // instead of propagating.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    public final void callJsMethod(String callMethod) {
        // An empty or null handler name closes the dialog instead of calling into the page.
        if (!TextUtils.isEmpty(callMethod)) {
            binding.webView.callHandler(callMethod, null, null);
        } else {
            dismiss();
        }
    }

    public void onCloseClick() {
        EventTracker.trackEvent("home_newuser_voucher_close_button_click_count","新人红包弹窗-关闭按钮-点击数");
        // Returns early once the activity is destroyed or the dialog has no window. runOnUiThread
        // places dismiss on the UI thread whichever thread calls this method.
        if (activity.isDestroyed() || getWindow() == null) {
            return;
        }
        activity.runOnUiThread(() -> dismiss());
    }

    @Override
    public void dismiss() {
        // The static slot is cleared only if it still points here, so closing an older dialog
        // never drops the newer one.
        if (instance == this) {
            instance = null;
        }
        super.dismiss();
        // Runs after super.dismiss. The WebView is destroyed and detached, so the same dialog
        // cannot be shown again with its page.
        if (binding.webView != null) {
            binding.webView.setFocusable(true);
            binding.webView.removeAllViews();
            binding.webView.clearHistory();
            binding.webView.destroy();
            if (binding.webView.getParent() != null) {
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // The background is adjusted only while the activity is alive. Its color is cleared on the
        // WebView's next frame, and its alpha is forced to 0 after 2000 ms.
        if (!activity.isDestroyed()) {
            TaskUtils.INSTANCE.postDelayed2(
                    () ->binding.webView.getBackground().setAlpha(0),
                    2000L
            );
            binding.webView.post(() -> {
                binding.webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            });
        }
    }
}
