/*
 * Configures a DWebView for its host Activity and routes page events to native handling.
 * bindWebView must run first: it stores the view and activity that the client fields later read,
 * attaches those clients and turns on JavaScript, DOM storage and related settings. When a page
 * asks for a file, onShowFileChooser stores the page's callback in the static fileCallback and
 * calls openPicker. openPicker runs the gallery picker and hands the chosen file URIs back through
 * that callback, or null through resetFileCallbacks. Link taps pass through
 * shouldOverrideUrlLoading, which either appends a token, opens an external app, hands the URL to
 * JumpKit, or lets the WebView load it.
 */
package app.core.common.web.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.welvezo.youxiaofugdtyz01.R;

import java.io.File;
import java.util.ArrayList;

import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.GlideImageEngine;
import qsch.qtech.sq.analytics.JumpKit;
import app.core.helper.analytics.support.CustomerServiceHelper;
import app.core.helper.analytics.support.TokenRequester;
import qsch.qtech.qtech.user.ImageSelectHelper;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.case_.webgame.UrlChecker;
import qsch.qtech.qtech.qtech.else_.MimeTypeUtils;

import wendu.dsbridge.DWebView;
import qsch.qtech.sq.analytics.ToastUtils2;

public class WebSettingHelper {
    public WebChromeClient.CustomViewCallback customViewCallback; // Used to hide full-screen view
    /**
     * Mode passed to openPicker: 1 images, 2 videos, 3 both. onShowFileChooser overwrites it from
     * the page's first accept type, and it keeps its last value when a later request sends no
     * accept types.
     */
    public int chooseMode = 1;
    public int maxSelectNum = 1; // Maximum selectable pictures when uploading, default 1 picture
    /**
     * Subtracted from maxSelectNum when the picker opens, so with maxSelectNum 3 and selectedCount
     * 1 the user may pick 2 more. Both values change only through the setters at the end.
     */
    public int selectedCount = 0;  // Number of selected pictures
    /**
     * Static, so a pending callback is shared by every instance of this helper. Each path that
     * answers it sets it back to null, so the same callback is not answered twice.
     */
    public static ValueCallback<Uri[]> fileCallback;
    /**
     * Single-URI variant, answered by openPicker and resetFileCallbacks only when fileCallback is
     * null.
     */
    public static ValueCallback<Uri> fileCallbackSingle;
    public DWebView webView = null;
    public Activity activity = null;

    public void bindWebView(final DWebView webView, final Activity activity) {
        this.webView = webView;
        this.activity = activity;

        // The client fields are built by instance initializers, so they already exist here. They
        // read webView and activity, which is why those are stored first.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);//Set whether to use overview mode for loading web pages
        webView.getSettings().setBuiltInZoomControls(true);//Support zoom
        webView.getSettings().setTextZoom(100);//Set text zoom percentage, default is 100
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setSaveFormData(true);// Save form data
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.requestFocus();
        // Lets page scripts call window.open without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    // Trigger picture/video selection
    // mode == 1 Pictures; mode == 2 Videos; mode == 3 Pictures and videos mixed
    public final void openPicker(int mode) {
        // Without storage access the pending callback is answered with null at once, so the page
        // is not left waiting for a result.
        if (!FlavorsUtil.INSTANCE.checkStorageAndPrompt(activity, true)) {
            resetFileCallbacks();
            return;
        }

        int mimeType;
        // Any mode other than 2 or 3, including 0 or negative values, falls back to images.
        switch (mode) {
            case 2:
                mimeType = SelectMimeType.ofVideo();
                break;
            case 3:
                mimeType = SelectMimeType.ofAll();
                break;
            case 1:
            default:
                mimeType = SelectMimeType.ofImage();
                break;
        }

        int finalMimeType = mimeType;
        PictureSelector.create(activity)
                .openGallery(finalMimeType)
                .isDisplayCamera(false)
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(maxSelectNum - selectedCount)
                .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result falls through to resetFileCallbacks at the end,
                        // giving the same reply as a cancel.
                        if (result != null && result.size() != 0) {
                            ArrayList<String> paths = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                String realPath = result.get(i).getRealPath();
                                // Entries with no real path are dropped. If every entry is
                                // dropped, the callback gets null instead of an empty array.
                                if (!StringUtils2.isEmpty(realPath)) {
                                    paths.add(realPath);
                                }
                            }
                            if (paths.size() == 0) {
                                resetFileCallbacks();
                                return;
                            }

                            Uri[] fileUris = new Uri[paths.size()];
                            for (int i = 0; i < paths.size(); i++) {
                                if (fileCallback != null) {
                                    fileUris[i] = Uri.fromFile(new File(paths.get(i)));
                                } else if (fileCallbackSingle != null) {
                                    fileUris[i] = Uri.parse("file:///" + paths.get(i));
                                }
                            }

                            if (fileCallback != null) {
                                fileCallback.onReceiveValue(fileUris);
                                fileCallback = null;
                            } else if (fileCallbackSingle != null) {
                                // The single-URI callback receives only the first file, even when
                                // several were picked.
                                fileCallbackSingle.onReceiveValue(fileUris[0]);
                                fileCallbackSingle = null;
                            }
                            return;
                        }
                        resetFileCallbacks();
                    }

                    @Override
                    public void onCancel() {
                        resetFileCallbacks();
                    }
                });
    }

    // Build tracking data
    public final TrackData buildTrackData(String h5Url) {
        // Builds a list-type record and attaches only the page URL; shouldOverrideUrlLoading
        // passes it to JumpKit.
        TrackData data = TrackData.newListTrackBuilder().build();
        data.withH5Url(h5Url);
        return data;
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView webView, String url) {

        }

        // Do not load pages whose certificate fails validation
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Cancelling stops that page's load on any certificate error, without prompting the
            // user.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
            Logger2.info("WebActivity", "shouldOverrideUrlLoading url : " + requestUrl);
            String END = "dalsalor_kefu_action";

            // Customer-service links are caught only when the marker appears after the first '?'
            // and the host passes isOwnHost. A URL with the marker only in its path goes on to the
            // checks below.
            if (requestUrl.contains(END) && requestUrl.contains("?") && CustomerServiceHelper.isOwnHost(requestUrl)) {
                String end = requestUrl.substring(requestUrl.indexOf("?") + 1);

                if (end.contains(END)) {
                    // When not logged in, only a toast is shown and nothing loads.
                    if (SessionUtils.ensureLoggedIn()) {
                        TokenRequester.requestTokenEncode(token -> {
                            // The URL already has a query, so the platform id and token are
                            // appended with '&'. For example, ...?a=dalsalor_kefu_action becomes
                            // ...?a=dalsalor_kefu_action&platformId=<appType>&token=<token>.
                            String realUrl = requestUrl + "&platformId=" + Constants2.appType + "&token=" + token;
                            Logger2.info("WebActivity", "\u62e6\u622a\u8df3\u8f6c url : " + requestUrl);
                            webView.loadUrl(realUrl);
                        });
                    } else {
                        ToastUtils2.showToastWithContext(activity, activity.getString(R.string.qiyu_string));
                    }
                    // Returning true in both branches keeps the WebView from loading the bare URL.
                    // The signed URL is loaded later from the token callback.
                    return true;
                }
            }

            // Block navigation to this URL
            if (requestUrl.equals("http://www.google.com/")) {
                return true;
            }

            try {
                // Handle special URLs for specific applications
                if (requestUrl.startsWith("weixin://")
                        |
                        requestUrl.startsWith("alipays://")
                        || requestUrl.startsWith("mailto://") || requestUrl.startsWith("tel://") || requestUrl.startsWith("mqqwpa://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                    activity.startActivity(intent);
                    return true;
                }

                if (UrlChecker.INSTANCE.isHttpUrl(requestUrl)) {
                    int index = requestUrl.lastIndexOf("/type=");
                    if (index == -1)
                        return super.shouldOverrideUrlLoading(view, requestUrl);

                    String url = requestUrl.substring(index + 1);

                    if (TextUtils.isEmpty(url))
                        return super.shouldOverrideUrlLoading(view, requestUrl);

                    TrackData trackData = buildTrackData(requestUrl);
                    // If JumpKit does not handle the URL, it falls through to default loading at
                    // the end.
                    if (JumpKit.jumpUrlNoGrowing(url, activity, false, trackData))
                        return true;
                }
            } catch (Exception e) {
                Logger2.info("WebActivity", "shouldOverrideUrlLoading failed : " + e.getMessage());
                // Any exception, such as no app for an external scheme, is logged and the
                // navigation is dropped rather than loaded.
                return true;
            }


            // Let the WebView load the URL itself
            return super.shouldOverrideUrlLoading(view, requestUrl);
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Both tracking hooks are called back to back with the same progress value; nothing
            // else reacts to progress.
            VdsAgent.onProgressChangedStart(view, newProgress);
            VdsAgent.onProgressChangedEnd(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // Opens the gallery for picture and video uploads
        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (fileChooserParams != null) {
                // Only the first accept type decides the mode, and MimeTypeUtils turns it into the
                // mode code.
                if (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    Logger2.log("----WebSetting----", " onShowFileChooser_ acceptType:" + acceptType);
                    chooseMode = MimeTypeUtils.getMimeTypeCode(acceptType);
                }
            }
            fileCallback = filePathCallback;
            openPicker(chooseMode);
            // Returning true tells the WebView the app will answer filePathCallback itself, which
            // openPicker does on a pick, a cancel or a storage refusal.
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // Kept so onHideCustomView can tell the WebView that the full-screen view is gone.
            WebSettingHelper.this.customViewCallback = customViewCallback;
            super.onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {// If webView is set to full-screen playback, exiting full screen will call onHideCustomView to destroy full-screen view
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();//Exit full-screen playback
            }
            super.onHideCustomView();
        }
    };

    /**
     * Answers the waiting callback with null, which the WebView reads as no file chosen, then
     * clears it. Only one callback is answered, and the array callback takes precedence if both
     * are set.
     */
    public final void resetFileCallbacks() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        } else if (fileCallbackSingle != null) {
            fileCallbackSingle.onReceiveValue(null);
            fileCallbackSingle = null;
        }
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setMaxSelectNum2(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

}
