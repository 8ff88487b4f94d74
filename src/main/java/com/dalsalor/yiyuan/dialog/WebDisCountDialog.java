/*
 * Shows a full-width dialog hosting a JavaScript-enabled WebView that loads the given url, created
 * through showDiscountDialog. onCreate sizes the window and the WebView, applies the WebView
 * settings, attaches JsApi and starts loading, and onStop unregisters the bridge. On dismiss it
 * stores a "shown" flag in KeyValueStore, posts a "resume_main_pop_view" event whose payload
 * depends on whether the back key closed it, and destroys the WebView.
 */
package com.dalsalor.yiyuan.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import com.dalsalor.yiyuan.databinding.DialogDiscountBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.JsApi;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.simple.eventbus.EventBus;

import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.KeyValueStore;
import qsch.qtech.sq.analytics.Constants2;

public class WebDisCountDialog extends BTDialog {

    public DialogDiscountBinding binding;
    public Activity activity;
    public String url;
    public JsApi jsApi;
    public boolean backPressed = false;
    public final TrackData trackData;

    public WebDisCountDialog(@NonNull Activity context, String url, TrackData trackData) {
        super(context);
        activity = context;
        this.url = url;
        this.trackData = trackData;
    }

    /**
     * Returns null without showing anything when activity is null.
     */
    public static WebDisCountDialog showDiscountDialog(Activity activity, String url, TrackData trackData) {
        if (activity == null) {
            return null;
        }
        WebDisCountDialog dialog = new WebDisCountDialog(activity, url, trackData);
        dialog.show();
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The flag and the event are sent on every dismiss, whether it comes from the page's close
        // call, the back key or elsewhere.
        KeyValueStore.saveBoolean(Constants2.singleGameDialogShownKey, true);
        // For a back-key close the event carries "", otherwise "changeFirstState".
        if (backPressed) {
            EventBus.getDefault().post("", "resume_main_pop_view");
        } else {
            EventBus.getDefault().post("changeFirstState", "resume_main_pop_view");
        }
        // The WebView is cleared and destroyed after the event is posted, then detached from its
        // parent.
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
    public void onBackPressed() {
        // The flag must be set before super, because the base handling leads into dismiss, which
        // reads it.
        backPressed = true;
        super.onBackPressed();
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            // Removes the decor padding and lets the window span the full width while its height
            // wraps the content.
            ViewGroup.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes((android.view.WindowManager.LayoutParams) lp);
        }
        binding = DialogDiscountBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // The WebView sits in a FrameLayout, so its params are cast to that type; its height
        // becomes the full screen height from DensityUtils.
        FrameLayout.LayoutParams layoutParams =(FrameLayout.LayoutParams)  binding.webView.getLayoutParams();
        layoutParams.height = DensityUtils.getScreenHeight(activity);
        binding.webView.setLayoutParams(layoutParams);
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding.webView.setWebViewClient(new WebViewClient());

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress updates only notify VdsAgent.
                VdsAgent.onProgressChangedStart(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        jsApi = JsApi.addJavascriptObject(binding.webView, activity, trackData);
        // Close requests from the page call dismiss directly, without posting.
        jsApi.setCloseWeb(this::dismiss);
        settings.setBuiltInZoomControls(true);
        settings.setTextZoom(100);
        //设置使用的布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);

        // 缓存
        settings.setAppCacheMaxSize(1024 * 1024 * 20);
        String appCachePath = activity.getApplicationContext().getCacheDir().getAbsolutePath()
                + "cache/";
        settings.setAppCachePath(appCachePath);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(appCachePath);
        binding.webView.requestFocus();
        // 启动WebView的GPU加速模式
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setBackgroundColor(0); //0为全透明

        binding.webView.loadUrl(url);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (jsApi != null) {
            jsApi.unregister();
        }
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on first show, so the binding exists by the time the
        // background code runs.
        super.show();
        if (!activity.isDestroyed()) {
            // The WebView's background color is cleared on its next frame, and its background
            // alpha is set to zero again after 2000 ms.
            TaskUtils.INSTANCE.postDelayed2(() ->
                    binding.webView.getBackground().setAlpha(0), 2000L);

            binding.webView.post(() ->
                    binding.webView.setBackgroundColor(0));

        }
    }
}
