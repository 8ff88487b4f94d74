/*
 * Shows one bottom-sheet dialog holding a WebView, kept in the static instance so that a later
 * request can reuse the open sheet instead of stacking another. showOrUpdate chooses between
 * creating, reusing and replacing that instance. onCreate then sizes the window, starts keyboard
 * tracking and calls loadInitialUrl, which branches on the static displayMode. In mode "3" the
 * page loads with an added modalwebview query parameter, a stats timer and an image-picker JS
 * bridge, and dismiss destroys the WebView. Any other mode goes through WikiWebHelper, which
 * handles the client, menu bar, URI parsing and tracking, and dismiss hands the WebView back to
 * that helper.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.dalsalor.yiyuan.databinding.DialogWebBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.personal.viewmodel.UriIdentifyVM;
import com.dalsalor.yiyuan.main.personal.viewmodel.WikiCollectVM;
import com.dalsalor.yiyuan.main.web.JsApi;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.utils.GsonUtils;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.DurationTimer;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;
import lib.core.common.util.keyboard.KeyboardHeightHelper;
import common.ui.immersion.bar.utils.SystemBarUtils;
import app.core.logic.web.WikiWebHelper;
import lib.core.common.media.picker.WebImagePicker;
import qsch.qtech.sq.analytics.ToastUtils2;
import qsch.qtech.sq.analytics.Constants2;

public class WebDialog extends Dialog {
    /**
     * Fraction of screen height the window takes; a 2000 px screen gives a 1600 px dialog, and the
     * keyboard spacer uses the same value as its reference.
     */
    public final static Float HEIGHT_RATIO =0.8f;

    public final Activity activity;
    public DialogWebBinding binding;
    public String url;


    // 为"3"时以modalwebview方式加载，关闭时销毁WebView
    public static String displayMode = "3";
    // 页面类型
    public String pageType = "0";
    // 额外数据(JSON字符串)
    public String extraData = "";
    // JS埋点
    public TrackData trackData = null;


    // JS通信
    public JsApi jsApi;

    /**
     * JSON payloads appended by reuseDialog, one per reuse in call order, each holding key,
     * jsonData, track and url.
     */
    public final ArrayList<String> pendingMessages = new ArrayList<>();

    /**
     * The single-url form forces modal mode "3", while pageType keeps its default "0".
     */
    public WebDialog(@NonNull Activity activity, String url) {
        super(activity, R.style.dialog_comment);
        this.activity = activity;
        this.url = url;

        WebDialog.displayMode = "3";
    }

    /**
     * The page type doubles as the display mode, so passing "3" opens the modal variant.
     */
    public WebDialog(@NonNull Activity activity, String url, String pageType, String extraData, TrackData trackData) {
        super(activity, R.style.dialog_comment);
        this.activity = activity;
        this.url = url;
        this.pageType = pageType;
        this.extraData = extraData;
        this.trackData = trackData;

        WebDialog.displayMode = pageType;
    }

    /**
     * This class hands the client to the WebView only through webHelper in initWebView, a path
     * that modal mode skips.
     */
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger2.log("---WebDialog---", "onPageStarted");
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // 隐藏加载框
            binding.flLoading.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.flLoading, View.GONE);
            // Runs for every finished page, including later navigations, so it also hides the
            // loading overlay shown by the home button or reuseDialog; collect state is queried
            // only when the helper accepts the page type and has a content card id.
            if (webHelper != null &&
                    webHelper.isValidType(pageType) &&
                    collectViewModel != null &&
                    webHelper.contentCardId != null) {
                // 初始化获取收藏数据
                collectViewModel.checkCollect(webHelper.contentCardId);
            }

        }

        @Override
        public void onReceivedSslError(
                WebView view,
                SslErrorHandler handler,
                SslError error) {
            // Any certificate error aborts the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger2.info("WebActivity", "shouldOverrideUrlLoading url : " + url);
            if (webHelper != null && webHelper.dataList != null) {
                // 如果url是重定向前缀，则拦截
                for (String redirectPrefix : webHelper.dataList) {
                    if (url.startsWith(redirectPrefix)) {
                        Logger2.log("---WebDialog---", "拦截的重定向url = " + url);
                        return true;
                    }
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    public WikiWebHelper webHelper = null;
    // 收藏
    public WikiCollectVM collectViewModel = null;
    public DurationTimer statTimer = null;
    /**
     * The one dialog managed by showOrUpdate, cleared in dismiss; volatile makes writes visible
     * across threads.
     */
    public static volatile WebDialog instance = null;
    public KeyboardHeightHelper keyboardHeightHelper;

    /**
     * Passes no listener, so a newly created or re-shown dialog gets no dismiss listener, while a
     * reused one keeps its current listener.
     */
    public static void show(@NonNull Activity activity, String url, String type, String jsonData, TrackData trackData) {
        showOrUpdate(activity, url, type, jsonData, trackData, null);
    }

    public static void showOrUpdate(@NonNull Activity activity,
                                    String url,
                                    String type,
                                    String jsonData,
                                    TrackData trackData,
                                    DialogInterface.OnDismissListener listener) {
        try{
            // All the branching runs inside the posted task, so instance is read and replaced
            // there rather than at call time.
            TaskUtils.INSTANCE.post2(() -> {
                // A missing instance, or one whose activity is finishing or destroyed, is replaced
                // without being dismissed.
                if (instance == null || instance.activity.isFinishing() || instance.activity.isDestroyed()) {
                    instance = new WebDialog(activity,url,type,jsonData,trackData);
                } else if (!activity.isFinishing() && "3".equals(type) == "3".equals(displayMode)) {
                    instance.reuseDialog(url,type,jsonData,trackData);
                    return;
                } else if (!activity.isFinishing()) {
                    // A page of the other display mode (modal "3" or not) gets a dialog set up for it
                    instance.dismiss();
                    instance = new WebDialog(activity,url,type,jsonData,trackData);
                }
                // Also reached when the passed activity is finishing while the old dialog is
                // alive; the existing dialog then gets the new listener and show is called on it
                // again.
                instance.setOnDismissListener(listener);
                instance.show();
                VdsAgent.showDialog(instance);
            });
        } catch (Exception e){
            // If posting itself throws, a new dialog is built and shown directly on the calling
            // thread, with no reuse check.
            e.printStackTrace();
            instance = new WebDialog(activity, url,type,jsonData,trackData);
            instance.setOnDismissListener(listener);
            instance.show();
            VdsAgent.showDialog(instance);
        }

    }

    /**
     * Shows the menu bar only for page types the helper accepts; does nothing until both binding
     * and webHelper exist, so it has no effect before onCreate or in modal mode.
     */
    public final void updateLayoutVisibility() {
        if (binding != null && webHelper != null) {
            if (webHelper.isValidType(pageType)) {
                binding.llMenu.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.llMenu, View.VISIBLE);
            } else {
                binding.llMenu.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.llMenu, View.GONE);
            }
        }
    }


    /**
     * Non-modal setup: it wires the home and close buttons first, then sets up the WebView and URI
     * parsing only for a non-empty url; an empty url shows a toast and returns before jsApi is
     * created.
     */
    public final void setupWithUrl(String url) {
        updateLayoutVisibility();
        // The home button moves the dialog to the home page and resets pageType, extraData and
        // trackData; displayMode is set as well so that dismiss and showOrUpdate see the new type.
        binding.btnHome.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // 更新布局显示
            binding.llMenu.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.llMenu, View.GONE);
            // 显示加载框
            binding.flLoading.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.flLoading, View.VISIBLE);
            // 加载主页链接
            binding.webView.loadUrl(buildHomeUrl());
            // 更新链接
            this.url = buildHomeUrl();
            // 重置传入的限定类型数据
            this.pageType = WikiWebHelper.TYPE_DEFAULT;
            WebDialog.displayMode = this.pageType;

            this.extraData = "";
            this.trackData = createTrackData("jumpHomePage");
            // 埋点
            if (webHelper != null) {
                webHelper.trackAndPost(2, WikiWebHelper.TYPE_DETAIL);
            }
        });
        binding.btnClose.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            dismiss();
        });
        // Created on each call, replacing any earlier view model that onPageFinished would query.
        collectViewModel = new WikiCollectVM();
        if (url.isEmpty()) {
            ToastUtils2.showToastWithContext(activity,"跳转链接错误");
            return;
        }
        initWebView();
        if (webHelper != null) {
            // URI解析
            UriIdentifyVM uriIdentifyVm = new UriIdentifyVM();
            webHelper.observeInterceptList(uriIdentifyVm);
            // Parses the url passed in, which loadInitialUrl has already run through
            // trimOrDefault, together with this dialog's pageType and extraData.
            webHelper.parseUriParams(url, pageType, extraData);
            // 埋点
            webHelper.trackAndPost(1, pageType);
        }
        // Delayed browse reporting applies only to list and detail pages.
        if (pageType.equals(WikiWebHelper.TYPE_LIST) ||
                pageType.equals(WikiWebHelper.TYPE_DETAIL)) {
            if (webHelper != null) {
                webHelper.reportBrowseDelayed();
            }
        }
    }

    /**
     * The helper attaches webViewClient and the progress bar before the JS object is added; close
     * requests from the page are posted through TaskUtils and then run dismiss.
     */
    public final void initWebView() {

        if (webHelper != null) {
            webHelper.setupWebView(
                    binding.webView,
                    webViewClient,
                    null,
                    binding.progressBar,
                    1,
                    activity);
        }
        jsApi = JsApi.addJavascriptObject(binding.webView, activity, trackData);
        jsApi.setFullWebView(false);
        jsApi.setCloseWeb(()-> TaskUtils.INSTANCE.post2(this::dismiss));
    }

    @Override
    public void dismiss() {
        // The cleanup path follows the static displayMode, so it reflects whichever dialog was
        // constructed last, not necessarily this dialog's pageType.
        if ("3".equals(displayMode)) {
            destroyWebView();
        } else {
            if (webHelper != null && jsApi != null) {
                webHelper.releaseWebView(jsApi, binding.webView);
            }
        }
        if (keyboardHeightHelper != null) {
            keyboardHeightHelper.close();
        }
        // Clearing the static instance makes the next showOrUpdate build a fresh dialog.
        instance = null;
        super.dismiss();
    }

    /**
     * Called twice per home click, once for loading and once for storing the url, and both calls
     * read AppManager's current value.
     */
    public final String buildHomeUrl() {
        return AppManager.getEncyclopediaUrl() + "?openType=1";
    }

    public final String buildModalUrl() {
        if (StringUtils2.isEmpty(url)) {
            return "";
        }
        return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("modalwebview", "1")
                .build()
                .toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate. Loading starts last, after the window is
        // sized and keyboard tracking is running.
        binding = DialogWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        configureWindow();
        setupKeyboardHelper();
        loadInitialUrl();
    }

    public final TrackData createTrackData(String sourceName) {
        // Tags tracking with this class's simple name "WebDialog" plus the given source name.
        return TrackData.createTrackData(WebDialog.class.getSimpleName(), sourceName);
    }

    public final void configureWindow() {
        Window window = getWindow();
        // Anchors a transparent, full-width window to the bottom of the screen;
        // SOFT_INPUT_ADJUST_NOTHING leaves room for the keyboard to the spacer view set up in
        // setupKeyboardHelper.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.topicBottomDialogAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        int screenHeight = DensityUtils.getScreenHeight(getContext());
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = (int)(screenHeight * HEIGHT_RATIO);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Screen, navigation bar and maximum heights are read once here and captured by the listener.
     */
    public final void setupKeyboardHelper() {
        int navHeight = SystemBarUtils.getNavigationBarHeight(getContext(), activity.getWindow());
        int screenHeight = DensityUtils.getScreenHeight(getContext());
        int maxHeight = (int) (HEIGHT_RATIO * screenHeight);
        keyboardHeightHelper = new KeyboardHeightHelper(activity);
        keyboardHeightHelper.setOnKeyboardHeightListener((keyboardHeight, isShow) -> {
            // The spacer gets the part of the keyboard that reaches into the dialog, capped at the
            // keyboard height: screen 2000, max 1600, navigation bar 100 and keyboard 800 give
            // min(1600 + 800 - 2000 + 100, 800) = 500.
            int heightDiff = Math.min(maxHeight + keyboardHeight - screenHeight + navHeight, keyboardHeight);
            ViewGroup.LayoutParams params = binding.keyboardSpace.getLayoutParams();
            params.height = heightDiff;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.keyboardSpace.setLayoutParams(params);
        });
        keyboardHeightHelper.start();
    }

    /**
     * Modal-mode tracking names the current room, using the room name and id from NimManager's
     * instance.
     */
    public final TrackData buildTrackData() {
        TrackData track = TrackData.newH5TrackBuilder().build();
        track.withName(NimManager.Companion.getInstance().getRoomName());
        track.withId(NimManager.Companion.getInstance().getRoomId());
        return track;
    }


    /**
     * Modal-mode setup: the page's JS bridge reports its image limits, which are forwarded to the
     * picker bound to the same WebView, and a duration timer starts under the current url.
     */
    public final void initStatsAndJs() {
        WebImagePicker builder = new WebImagePicker();
        builder.bindWebView(binding.webView, activity);

        jsApi = JsApi.addJavascriptObject(binding.webView,activity, buildTrackData());
        jsApi.setFullWebView(false);
        jsApi.setCloseWeb(()-> TaskUtils.INSTANCE.post2(this::dismiss));
        jsApi.setUploadImgListen(new JsApi.UploadImgListen(){

            @Override
            public void setMaxLoadImgSize(int value) {
                builder.setMaxSelectNum2(value);
            }

            @Override
            public void uploadImgSuccessSize(int value) {
                builder.setSelectedCount(value);
            }

        });
        statTimer = new DurationTimer();
        statTimer.start(true, true, url);
    }

    public final void destroyWebView() {
        // Time is reported before jsApi is unregistered, because reportStatTime sends it through
        // jsApi.
        reportStatTime();
        if (jsApi != null) {
            jsApi.unregister();
        }

        if (binding.webView != null) {
            // The WebView is taken out of its parent before it is cleared and destroyed.
            if (binding.webView.getParent() != null) {
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }
            binding.webView.setFocusable(true);
            binding.webView.removeAllViews();
            binding.webView.clearHistory();
            binding.webView.destroy();
        }
    }

    public void loadInitialUrl() {
        String url = this.url;
        // Modal mode skips WikiWebHelper entirely, so webHelper stays null and
        // updateLayoutVisibility and the helper paths in the client do nothing.
        if ("3".equals(displayMode)) {
            Constants2.webPageHost = 1;
            binding.flLoading.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.flLoading, View.GONE);
            binding.llMenu.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.llMenu, View.GONE);
            initStatsAndJs();
            // Only the local url gets the modalwebview parameter; the url field keeps the plain
            // value, which the stats timer uses as its key.
            url = buildModalUrl();
        } else {
            this.webHelper = new WikiWebHelper();
            // Non-modal urls pass through the helper's trimOrDefault before setupWithUrl and
            // loading.
            url = this.webHelper.trimOrDefault(url);
            setupWithUrl(url);
        }
        // Logs the stored field, not the local url that is actually loaded.
        Logger2.log("---WebDialog---", "url = " + this.url);
        binding.webView.loadUrl(url);
    }

    /**
     * Called by showOrUpdate when the modal mode matches: it queues the new request as JSON in
     * pendingMessages and loads newUrl in the same WebView.
     */
    public final void reuseDialog(String newUrl, String newPageType, String newExtraData, TrackData newTrackData) {
        try {
            JSONObject json = new JSONObject();
            json.put("key", newPageType);
            json.put("jsonData", newExtraData);
            json.put("track", GsonUtils.Companion.toJsonString(newTrackData));
            json.put("url", newUrl);
            pendingMessages.add(json.toString());
            // The new url loads as given, with no modalwebview parameter and no trimOrDefault, and
            // displayMode is left unchanged.
            binding.webView.loadUrl(newUrl);

            this.url = newUrl;
            this.pageType = newPageType;
            this.extraData = newExtraData;
            this.trackData = newTrackData;

            // Shows the loading overlay again; onPageFinished hides it once the new page finishes.
            binding.flLoading.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.flLoading, View.VISIBLE);
            updateLayoutVisibility();
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked.
            throw new RuntimeException(e);
        }

    }

    public final void reportStatTime() {
        if (statTimer != null) {
            // Stops and reads the timer under the current value of url, which reuseDialog may have
            // changed since the timer started.
            statTimer.stop(url);
            long time = statTimer.takeLast(url);
            if (jsApi != null) {
                jsApi.reportCommunityStatTime(time, true);
            }
        }
    }

}
