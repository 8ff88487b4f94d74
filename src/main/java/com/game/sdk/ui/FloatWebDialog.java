package com.game.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.game.sdk.SDKAppService;
import com.game.sdk.helper.Settings;
import com.game.sdk.utils.Constants;
import com.game.sdk.utils.DimensionUtil;
import com.game.sdk.utils.MResource;
import com.game.sdk.utils.UserLoginUtils;

/**
 * A web page of the game SDK (recharge, anti-addiction notices) shown in a dialog over the game.
 * The page reads the pay parameters and the user's token through the "YYSdk" JS object; a page of
 * another origin than the one the dialog opened reads neither.
 */
public class FloatWebDialog extends Dialog {

    public final WebView webView;
    public final Settings settings;
    /** Scheme, host and port of the page the dialog opened. */
    private final String origin;
    /** The page the web view shows, from the start of each page load. */
    private volatile String pageUrl;

    public FloatWebDialog(Activity activity, String url, Settings settings, boolean showClose) {
        super(activity, MResource.getIdentifier(activity, Constants.Resouce.STYLE, Constants.Resouce.STYLE_FLOAT_WEB_NAME));
        this.settings = settings == null ? Settings.create() : settings;
        this.origin = originOf(url);
        this.pageUrl = url;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(activity);
        if (this.settings.clip) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(DimensionUtil.dip2px(activity, 12));
            root.setBackground(bg);
            root.setClipToOutline(true);
        }
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
            }
        });
        webView.addJavascriptInterface(new PageBridge(), "YYSdk");
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (showClose) {
            TextView close = new TextView(activity);
            close.setText("×");
            close.setTextSize(20);
            close.setGravity(Gravity.CENTER);
            int size = DimensionUtil.dip2px(activity, 36);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
            close.setOnClickListener(v -> dismiss());
            root.addView(close, lp);
        }
        setContentView(root);
        setCancelable(this.settings.cancelable);
        setCanceledOnTouchOutside(this.settings.finishTouchOutside);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (this.settings.center) {
                int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
                int height = activity.getResources().getDisplayMetrics().heightPixels * 3 / 5;
                window.setLayout(width, height);
                window.setGravity(Gravity.CENTER);
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
        webView.loadUrl(url);
    }

    /**
     * Opens the page in a dialog over the activity; null when the activity is gone.
     */
    public static FloatWebDialog showSDK(Activity activity, String url, Settings settings, boolean showClose) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        FloatWebDialog dialog = new FloatWebDialog(activity, url, settings, showClose);
        dialog.show();
        return dialog;
    }

    /** Back from the payment app: the page reloads to show the order's state. */
    public void resume() {
        if (isShowing()) {
            webView.onResume();
            webView.reload();
        }
    }

    @Override
    public void dismiss() {
        webView.destroy();
        super.dismiss();
    }

    private static String originOf(String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
    }

    private class PageBridge {
        @JavascriptInterface
        public String getPayParams() {
            return settings.pay && origin.equals(originOf(pageUrl)) ? SDKAppService.payParams : "";
        }

        @JavascriptInterface
        public String getToken() {
            return UserLoginUtils.getInstance().getUserInfoBean() == null || !origin.equals(originOf(pageUrl)) ? ""
                    : UserLoginUtils.getInstance().getUserInfoBean().getSdkToken();
        }

        @JavascriptInterface
        public void close() {
            webView.post(FloatWebDialog.this::dismiss);
        }
    }
}
