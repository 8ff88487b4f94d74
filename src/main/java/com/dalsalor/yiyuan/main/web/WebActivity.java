/*
 * Hosts an in-app web page in a WebView and connects it to the native title bar, status bar, file
 * picker and navigation. The static jump helpers check the network, put the URL and display flags
 * into an Intent, and attach a download track. onCreate reads the track. initViewProperty then
 * reads the extras, styles the title from the URL's query parameters, installs the WebView
 * clients, wires the JsApi callbacks and loads the URL. The page changes the UI through JsApi
 * callbacks and through event-bus messages tagged with the WebView's hash code. The title back
 * button, the back key and onBackPressed all share one rule: a one-shot static callback, if set,
 * takes the press instead of leaving the page.
 */
package com.dalsalor.yiyuan.main.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.bean.web.WebRightButtonEvent;
import com.dalsalor.yiyuan.bean.web.WebSourceEventBus;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityWebBinding;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.callback.FullScreenCallBack;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.welvezo.youxiaofugdtyz01.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import app.core.common.callback.SimpleActionCallback;
import app.base.core.minigame.PendingAppId;
import app.core.common.helper.GiftTipHelper;
import qsch.qtech.qtech.qtech.else_.MimeTypeUtils;
import qsch.qtech.qtech.user.DurationTimer;
import qsch.qtech.qtech.user.ImageSelectHelper;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StatusBarUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.user.AppUtils;
import qsch.qtech.qtech.case_.ui.ImageLoader;
import qsch.qtech.qtech.case_.webgame.UrlChecker;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.GlideImageEngine;
import qsch.qtech.sq.analytics.JumpKit;
import app.core.helper.analytics.support.CustomerServiceHelper;
import app.core.helper.analytics.support.TokenRequester;

import io.reactivex.disposables.Disposable;
import qsch.qtech.sq.analytics.ToastUtils2;
public class WebActivity extends BaseActivity {
    public static final String TAG = "WebActivity";
    public static final String CHECK_WEB_URL = "https://www.baidu.com/";
    /**
     * One-shot listener shared by every instance. h5Jump stores it after starting the page, and
     * every other jump helper clears it. Each back path calls it once and nulls it instead of
     * leaving the page.
     */
    public static SimpleActionCallback h5OpenPagerListener = null;
    public Intent intent;
    public ActivityWebBinding mBinding;
    public static final String KEY_DOWNLOAD_TRACK = "key_download_track";
    public static final int FILECHOOSER_RESULTCODE = 5173;
    /**
     * Pending file-chooser answers, kept static so the picker result can reach them. UploadMsg
     * takes a single Uri for the legacy openFileChooser forms, and UploadMsg2 takes an array for
     * onShowFileChooser. Each is nulled once answered.
     */
    public static ValueCallback<Uri> UploadMsg;
    public static ValueCallback<Uri[]> UploadMsg2;
    public String url = "";
    public String account = "";
    public boolean resumeStatus = false;
    public boolean mNotitle;
    public String channelConfigTitle = "";
    public int channelType = -1;
    public int channelGameId = 0;
    /**
     * Display mode taken from the URL. Under the fullscreen parameter, every value except 3 hides
     * the title bar. Mode 3 keeps the title and refuses full-screen video. Under screenFullStyle,
     * 4 and 5 show the overlay header. The value stays 0 when neither parameter is present.
     */
    public int fullscreenInt;
    /**
     * Lets reportGGSM run only on the first finished page.
     */
    public boolean isFirst = true;
    public boolean showOnlyClose = false;
    public boolean showDownBtn = false;
    /**
     * Upload limit the page sets through JsApi. Together with successUploadImgSize it bounds how
     * many files the picker allows.
     */
    public static int MAX_UPLOAD_IMG_SIZE = 1;
    public int successUploadImgSize = 0;
    /**
     * Media code from the most recent onShowFileChooser accept type. It starts at 1, which
     * showSelectFile treats as images, as it does every value other than 2 and 3.
     */
    public int type = 1;
    public PopBean popBean;
    public JsApi mJsApi;
    public WebRightButtonEvent rightButtonEvent;
    public TrackData downloadTrack;
    public Disposable rxPermissions;

    public WebChromeClient.CustomViewCallback mCallback;
    public DurationTimer communityPagerTimeUtils = null;

    /**
     * Reads the launch extras into fields and applies the title choices. notitle wins over
     * showDownBtn, so the download button is only set up while the title bar stays visible. The
     * URL-based styling runs last and can still hide the title, so mBinding must already be
     * inflated.
     */
    private void initIntentParams() {
        intent = getIntent();
        mNotitle = intent.getBooleanExtra("notitle", false);
        channelType = intent.getIntExtra("channelType", -1);
        channelConfigTitle = intent.getStringExtra("configTitle");
        channelGameId = intent.getIntExtra("channelGameId", 0);
        showOnlyClose = intent.getBooleanExtra("showOnlyClose", false);
        showDownBtn = intent.getBooleanExtra("showDownBtn", false);
        if (mNotitle) {
            mBinding.titleLayout.setVisibility(View.GONE);
        } else if (showDownBtn) {
            initDownTitleStyle();
        }
        this.url = intent.getStringExtra("url");
        @SuppressLint("UnsafeIntentLaunch")
        Serializable object = intent.getSerializableExtra("pop");
        // popBean is kept only when the serialized extra really is a PopBean. Anything else is
        // ignored and popBean stays null.
        if (object != null && (object instanceof PopBean)) {
            popBean = (PopBean) object;
        }


        account = intent.getStringExtra("account");
        setTitleStatusByUrl(url);
    }

    /**
     * The title's download button gets the current gift game only when a gift bean exists with a
     * nonzero game id. Otherwise the title is left as it is.
     */
    private void initDownTitleStyle() {
        SingleSpreadGameBean currentGiftBean = GiftTipHelper.INSTANCE.getCurrentGiftBean();
        if (currentGiftBean != null && currentGiftBean.getGameId() != 0) {
            mBinding.titleLayout.setDownloadGame(currentGiftBean, downloadTrack);
        }

    }


    /**
     * The fullscreen parameter is checked before screenFullStyle, so when both are present only
     * the first counts. For example, "...?fullscreen=1" gives mode 1: title hidden and a
     * transparent status bar. "...?screenFullStyle=5" gives the overlay header with the back
     * drawable and light-status-bar styling.
     */
    private void setTitleStatusByUrl(String url) {
        Map<String, String> parseParams = StringUtils2.parseParams(url);
        if (parseParams.containsKey("fullscreen")) {
            fullscreenInt = StringUtils2.parseIntFromDigits(parseParams.get("fullscreen"));
            // Mode 3 leaves both the standard title bar and the status bar untouched.
            if (fullscreenInt == 3) {
                return;
            } else {
                mBinding.titleLayout.setVisibility(View.GONE);
                if (fullscreenInt == 1) {
                    StatusBarUtils.applyStatusBarColor(this, Color.TRANSPARENT);
                    StatusBarUtils.setLightStatusBar(this, false);
                } else if (fullscreenInt == 2) {
                    StatusBarUtils.setFullScreenLayout(this);
                }
            }
        } else if (parseParams.containsKey("screenFullStyle")) {
            fullscreenInt = StringUtils2.parseIntFromDigits(parseParams.get("screenFullStyle"));
            // Other screenFullStyle values still set fullscreenInt but change no views here.
            if (fullscreenInt == 4 || fullscreenInt == 5) {
                mBinding.titleLayout.setVisibility(View.GONE);
                StatusBarUtils.applyStatusBarColor(this, Color.TRANSPARENT);
                if (fullscreenInt == 4) {
                    mBinding.fullTitleText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    StatusBarUtils.setLightStatusBar(this, false);
                } else {
                    StatusBarUtils.setLightStatusBar(this, true);
                    mBinding.fullNavIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back));
                }
                mBinding.fullGroupLayout.setVisibility(View.VISIBLE);
                // The spacer is sized to the status bar height so the overlay header sits just
                // below the transparent status bar.
                mBinding.fullStatusBar.getLayoutParams().height = BTApp.getStatusBarHeight(this);
                // The overlay background starts fully transparent. In mode 4, page scrolling fades
                // it in.
                mBinding.fullBgView.setAlpha(0f);
            }
        }
    }

    private void initListenWebScroll() {
        // Only mode 4 gets scroll and style callbacks and the overlay back button listener. Mode 5
        // shows the overlay header but nothing here fades it or binds its buttons.
        if (fullscreenInt == 4) {
            mJsApi.setWebTotalScrollYCallBack(new FullScreenCallBack() {
                @Override
                public void scrollY(int scrollY) {
                    // Fades the overlay in over the first 300 px of scroll. For example, scrollY
                    // 150 gives alpha 0.5 and 300 gives 1.
                    mBinding.fullBgView.setAlpha(scrollY / 300f);
                }

                @Override
                public void setStyle(String colors, String icon) {
                    // The color is parsed before anything is applied. A string Color.parseColor
                    // cannot read throws, is caught, and the icon is then skipped as well.
                    try {
                        if (StringUtils2.isNotEmpty(colors)) {
                            int color = Color.parseColor(colors);
                            mBinding.fullBgView.setBackgroundColor(color);
                        }
                        if (StringUtils2.isNotEmpty(icon)) {
                            ImageLoader.INSTANCE.load(mBinding.fullNavIcon, icon, null);
                            // Once the page has supplied an icon, tapping it hands control back to
                            // the page instead of navigating back.
                            mBinding.fullNavIcon.setOnClickListener(v -> {
                                mJsApi.fullScreenStyleCallBack();
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mBinding.fullBackIcon.setOnClickListener(v -> {
                listClickBack();
            });
        }

    }


    public class GetDisCountAccount {
        @JavascriptInterface
        public void continuePay(int data) {
            // The value passed in is ignored; continuing to pay simply closes this page.
            finish();
        }

        @JavascriptInterface
        public void copyAccount(String account) {
            Logger2.info("copyAccount:", "account=" + account);
            // Both branches put the account text on the system clipboard, one through the
            // text-only clipboard API and one through a plain-text ClipData.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(account);
            } else {
                android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, account));
            }
        }

        @JavascriptInterface
        public String getLoginData() {
            Logger2.info("account====", account);
            // Returns the account extra from launch, or null when none was passed.
            return account;
        }
    }


    /**
     * When offline, only a toast is shown: no page starts and the existing listener is kept.
     * Otherwise the listener is stored after startActivity, replacing any earlier one, and the
     * next back press at the page's root consumes it.
     */
    public static void h5Jump(Context context, String url, TrackData downloadTrack, SimpleActionCallback callback) {
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notitle", false);
        intent.putExtra("showOnlyClose", false);
        intent.putExtra("fullScreen", false);
        setIntentTrack(intent, downloadTrack, url);
        context.startActivity(intent);
        h5OpenPagerListener = callback;
    }

    public static void jumpShowClose(Context context, String url, boolean showOnlyClose, TrackData downloadTrack) {
        h5OpenPagerListener = null;
        // Always launches without a title bar; showOnlyClose decides whether the close text
        // appears.
        jump(context, url, null, true, showOnlyClose, false, downloadTrack);
    }

    /**
     * channelType, channelGameId and configTitle are stored for reportGGSM, which reports only for
     * channel type 1.
     */
    public static void jumpByChannel(Context context, String url, String configTitle, int channelGameId, int channelType, TrackData downloadTrack) {
        h5OpenPagerListener = null;
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notitle", false);
        intent.putExtra("configTitle", configTitle);
        intent.putExtra("channelType", channelType);
        intent.putExtra("channelGameId", channelGameId);
        setIntentTrack(intent, downloadTrack, url);
        context.startActivity(intent);
    }

    public static void jump(Context context, String url) {
        h5OpenPagerListener = null;
        jump(context, url, null, false, false, false, null);
    }

    public static void jump(Context context, String url, PopBean popBean, TrackData downloadTrack) {
        h5OpenPagerListener = null;
        jump(context, url, popBean, false, false, false, downloadTrack);
    }

    /**
     * Full form that the other jump overloads delegate to with defaults. When offline, it shows a
     * toast and builds no Intent.
     */
    @SuppressWarnings("deprecation")
    public static void jump(Context context, String url, PopBean popBean, boolean notitle, boolean showOnlyClose, boolean showDownBtn, TrackData downloadTrack) {
        h5OpenPagerListener = null;
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("notitle", notitle);
        intent.putExtra("showOnlyClose", showOnlyClose);
        intent.putExtra("showDownBtn", showDownBtn);
        if (popBean != null) {
            intent.putExtra("pop", popBean);
        }
        setIntentTrack(intent, downloadTrack, url);
        context.startActivity(intent);
    }

    public static void jumpPush(Context context, String url) {
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity. No
        // display flags or track are added, so the launch defaults apply.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        context.startActivity(intent);
        h5OpenPagerListener = null;
    }

    public static void jumpWithDown(Context context, String url, TrackData downloadTrack) {
        h5OpenPagerListener = null;
        // Same as jump, but showDownBtn only takes effect because notitle is false here.
        jump(context, url, null, false, false, true, downloadTrack);
    }


    @Override
    public void initViewProperty() {
        // Extras are read first because the URL, display mode and flags drive everything below.
        initIntentParams();
        Logger2.log("WebActivity", "WebActivity url : " + url);
        // The title stays empty until the page reports one through onReceivedTitle.
        mBinding.titleLayout.setTitleText("");

        mBinding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                listClickBack();
            }

            @Override
            public void onClickRight1() {
                // The right button does nothing until a web_right_button event has supplied a
                // non-empty call name.
                if (mJsApi != null && rightButtonEvent != null && !TextUtils.isEmpty(rightButtonEvent.getCalll())) {
                    mJsApi.onCall(rightButtonEvent.getCalll());
                }
            }

            @Override
            public void onClickRight2() {
            }
        });
        mBinding.webView.setWebViewClient(webViewClient);

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                // In mode 3, onShowCustomView never enters full-screen, so there is nothing to
                // undo.
                if (fullscreenInt == 3) {
                    return;
                }
                if (null != mCallback) {
                    // The player is told full-screen has ended before the WebView is swapped back
                    // in.
                    mCallback.onCustomViewHidden();
                }
                showVideoFullScreen(false, null);
                super.onHideCustomView();

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ProgressBar progressBar = mBinding.progressBar;
                if (progressBar == null) {
                    return;
                }
                // The bar hides at 100 and shows for any lower value, so each new navigation shows
                // it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles and the literal text "null" are skipped. In modes 4 and 5, the
                // overlay header copies the title.
                if (mBinding.titleLayout != null && !TextUtils.isEmpty(title) && !TextUtils.equals("null", title)) {
                    mBinding.titleLayout.setTitleText(title);
                    if (fullscreenInt == 4 || (fullscreenInt == 5 && StringUtils2.isNotEmpty(title))) {
                        mBinding.fullTitleText.setText(title);
                    }
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Full-screen video is not shown in mode 3; dismiss it right away
                if (fullscreenInt == 3) {
                    TaskUtils.INSTANCE.post2(callback::onCustomViewHidden);
                    return;
                }
                // Kept so onHideCustomView can tell the player to leave full-screen.
                mCallback = callback;
                showVideoFullScreen(true, view);
                super.onShowCustomView(view, callback);
            }


            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                             FileChooserParams fileChooserParams) {
                // Only the first accept type is used. With no accept types, the type from the
                // previous request stays in effect.
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    Logger2.info(TAG, " onShowFileChooser_ acceptType:" + acceptType);
                    type = MimeTypeUtils.INSTANCE.getMimeTypeCode(acceptType);
                }
                // Returning true means this activity must answer the callback, with files or null,
                // before the WebView will open another chooser.
                UploadMsg2 = valueCallback;
                showSelectFile(type);
                return true;
            }

            // Legacy file chooser callbacks
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                UploadMsg = valueCallback;
                // This local type shadows the field, so legacy requests do not change the type
                // remembered for later requests.
                int type = MimeTypeUtils.INSTANCE.getMimeTypeCode(acceptType);

                showSelectFile(type);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                // With no accept type given, this reuses the field type, which is 1 (images) until
                // a request sets it.
                UploadMsg = valueCallback;
                showSelectFile(type);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                UploadMsg = valueCallback;
                int type = MimeTypeUtils.INSTANCE.getMimeTypeCode(acceptType);

                showSelectFile(type);

            }

        });

        mBinding.webView.getSettings().setJavaScriptEnabled(true);//可以运行JS脚本
        mBinding.webView.getSettings().setUseWideViewPort(true);//设置页面自适应属性
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);

        // The bridge is created after the clients are installed and receives the downloadTrack
        // that onCreate read.
        mJsApi = JsApi.addJavascriptObject(mBinding.webView, this, downloadTrack);

        //关闭webview
        mJsApi.setCloseWeb(() -> {
            // The browse timer is stopped and reported before the page's close request ends the
            // activity.
            reportCommunityBrowseData();
            finish();
        });
        //设置标题状态
        mJsApi.setTitleStyleListen(titleStyle -> {
            if (mBinding.titleLayout != null) {
                mBinding.titleLayout.setTittleStyle(titleStyle);
            }
        });

        // The page sets both numbers, and showSelectFile allows their difference. For example, a
        // limit of 9 with 3 already uploaded lets 6 more be picked.
        mJsApi.setUploadImgListen(new JsApi.UploadImgListen() {
            @Override
            public void setMaxLoadImgSize(int size) {
                MAX_UPLOAD_IMG_SIZE = size;
            }

            @Override
            public void uploadImgSuccessSize(int size) {
                successUploadImgSize = size;
            }
        });
        mJsApi.setNewGiftPopListen(show -> {
            // A show request is forwarded only when the page was launched with a PopBean. A hide
            // request is always forwarded.
            if (show) {
                if (popBean != null) {
                    EventBus.getDefault().post(popBean, "main_pop");
                }
            } else {
                EventBus.getDefault().post("", "closepop");
            }
        });


        // Must follow JsApi creation because it registers its callbacks on mJsApi.
        initListenWebScroll();
        mBinding.webView.getSettings().setBuiltInZoomControls(true);  //是否支持缩放
        mBinding.webView.getSettings().setTextZoom(100);
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mBinding.webView.getSettings().setSavePassword(true);
        mBinding.webView.getSettings().setSaveFormData(true);//保存表单数据
        mBinding.webView.getSettings().setGeolocationEnabled(true);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        mBinding.webView.requestFocus();
        mBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Loading starts only after all settings and bridges are in place.
        mBinding.webView.loadUrl(url);
        communityPagerTimeUtils = new DurationTimer();
        // The timer is started on the launch URL, and reportCommunityBrowseData later stops it by
        // that same URL.
        communityPagerTimeUtils.start(true, true, url);
    }


    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            ProgressBar progressBar = mBinding.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            // When launched with showOnlyClose, each finished page shows the close text, and
            // tapping it finishes the activity.
            if (showOnlyClose) {
                showCloseView(mBinding.onlyCloseText);
            }
            reportGGSM(url);

        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            ProgressBar progressBar = mBinding.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Refuse pages whose certificate cannot be verified
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger2.log("WebActivity", "shouldOverrideUrlLoading url : " + url);
            // Customer service link on the app's own host: reload it with platform id and token appended
            if (url.contains("dalsalor_kefu_action") && url.contains("?") && url.substring(url.indexOf("?")+1).contains("dalsalor_kefu_action") && CustomerServiceHelper.isOwnHost(url)) {
                if (SessionUtils.ensureLoggedIn()) {
                  // The token arrives in a callback, and the rewritten URL is loaded then rather
                  // than inside this method.
                  TokenRequester.requestTokenEncode(token -> {
                      String newUrl = url + "&platformId=" + Constants2.platformId + "&token=" + token;
                      Logger2.log("WebActivity", "拦截跳转 url : " + newUrl);
                      mBinding.webView.loadUrl(newUrl);
                  });
                } else {
                    ToastUtils2.showToastWithContext(WebActivity.this, getString(R.string.qiyu_string));
                }
                return true;
            } else if (url.equals("http://www.google.com/")) {
                return true;
            }

            try {
                // These schemes are handed to whatever app handles them. If none is installed, the
                // catch below still swallows the load.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("mqqwpa://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (UrlChecker.INSTANCE.isHttpUrl(url)) {
                    int mime = url.lastIndexOf("/type=");
                    if (mime != -1) {
                        String path = url.substring(mime + 1);
                        if (!TextUtils.isEmpty(path)) {
                            TrackData track = createDownloadTrack(url);
                            boolean isJump = JumpKit.jumpUrlNoGrowing(path, WebActivity.this, false,track);
                            if (isJump) {
                                return true;
                            }
                        }
                    }
                }

                // Links not taken natively pass their URL to the browse timer before the WebView
                // loads them.
                if (communityPagerTimeUtils != null) {
                    communityPagerTimeUtils.start(false, true, url);
                }
            } catch (ActivityNotFoundException e) {
                // The app of the scheme is not installed: the WebView must not load it either.
                return true;
            } catch (Exception e) {
                // Any other error returns false, letting the WebView load the URL itself.
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    };

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_right_button")
    private void onRightButton(WebSourceEventBus<WebRightButtonEvent> webRightButtonEvent) {
        // Events carry the hash code of the WebView that raised them, so only this activity's own
        // page changes its title. Events that arrive while paused are dropped.
        if (webRightButtonEvent.getSourceWeb() != mBinding.webView.hashCode()) {
            return;
        }
        if (!resumeStatus) {
            return;
        }
        this.rightButtonEvent = webRightButtonEvent.getData();
        // Precedence: a manager event shows the more icon. Otherwise iconType 1 shows the share
        // icon, type 2 with an icon URL shows a remote image, and anything else shows text.
        if (rightButtonEvent.isManager()) {
            mBinding.titleLayout.setRightButton(R.drawable.ic_nim_more, "");
        } else {
            if (rightButtonEvent.getIconType() == 1) {
                mBinding.titleLayout.setRightButton(R.drawable.icon_black_share, "");
            } else if (rightButtonEvent.getType() == 2 && StringUtils2.isNotEmpty(rightButtonEvent.getIconUrl())) {
                mBinding.titleLayout.setRight1ImageStyle(rightButtonEvent.getIconUrl());
            } else {
                mBinding.titleLayout.setRightButton(0, rightButtonEvent.getName());
                int textColor;
                try {
                    // An empty or unparseable text color falls back to black.
                    textColor = TextUtils.isEmpty(rightButtonEvent.getTextColor()) ? ContextCompat.getColor(this, R.color.black) : Color.parseColor(rightButtonEvent.getTextColor());
                } catch (Exception e) {
                    textColor = ContextCompat.getColor(this, R.color.black);
                }
                mBinding.titleLayout.setRightTextColor(textColor);
                // The background is reset to transparent first, so a previous type 1 background
                // does not carry over.
                mBinding.titleLayout.setRightTitleBgColor(ContextCompat.getColor(this, R.color.transparent));
                if (rightButtonEvent.getType() == 1) {
                    int bgColor;
                    try {
                        // Type 1 gets a filled background, with appColor used when the color is
                        // empty or unparseable.
                        bgColor = TextUtils.isEmpty(rightButtonEvent.getBgColor()) ? ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor) : Color.parseColor(rightButtonEvent.getBgColor());
                    } catch (Exception e) {
                        bgColor = ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor);
                    }
                    mBinding.titleLayout.setRightTitleBgColor(bgColor);
                }
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "cancel_login")
    private void cancelLogin(String message) {
        // Login cancellation reaches the page only while this activity is resumed, so paused
        // instances ignore it.
        if (resumeStatus) {
            if (mJsApi != null) {
                mJsApi.cancelLogin();
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Stops the timer before takeLast so the duration runs up to now. Only the launch URL is
     * checked for being a community page. The back button, back key and page close all call this,
     * even when they only step back in history.
     */
    private void reportCommunityBrowseData() {
        if (communityPagerTimeUtils != null) {
            communityPagerTimeUtils.stop(url);
            long duration = communityPagerTimeUtils.takeLast(url);
            if (mJsApi != null && Constants2.isCommunityUrl(url)) {
                mJsApi.reportCommunityStatTime(duration, true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A pending callback takes the press, and the page stays open.
        if (h5OpenPagerListener != null) {
            h5OpenPagerListener.onActionDone();
            h5OpenPagerListener = null;
            return;
        }
        PendingAppId.INSTANCE.flushPendingAppId();
        super.onBackPressed();
    }

    /**
     * Order of checks: WebView history first, then the one-shot callback, then the page's prevent
     * flag, which swallows one press and clears itself. Only after all three does the activity
     * finish.
     */
    private void listClickBack() {
        reportCommunityBrowseData();
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            if (h5OpenPagerListener != null) {
                h5OpenPagerListener.onActionDone();
                h5OpenPagerListener = null;
                return;
            }
            if (mJsApi.isPrevent()) {
                mJsApi.setIsPrevent(false);
                return;
            }
            PendingAppId.INSTANCE.flushPendingAppId();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding and track are set before super.onCreate. initViewProperty dereferences
        // mBinding and hands downloadTrack to JsApi, so both must exist before it runs.
        mBinding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        downloadTrack = getIntent().getParcelableExtra(KEY_DOWNLOAD_TRACK);
        super.onCreate(savedInstanceState);
        // Sets the shared host marker to 2 unless it is already 3.
        if (Constants2.webPageHost != 3) {
            Constants2.webPageHost = 2;
        }
    }

    private void showSelectFile(int type) {
        // If the storage check fails, the request is answered with null so the WebView is not left
        // waiting. Type 2 maps to video, 3 to all media, and anything else to images.
        if (FlavorsUtil.INSTANCE.checkStorageAndPrompt(this, true)) {
            int code = SelectMimeType.ofImage();
            if (type == 2) {
                code = SelectMimeType.ofVideo();
            } else if (type == 3) {
                code = SelectMimeType.ofAll();
            }
            PictureSelector.create(this)
                    .openGallery(code)
                    .isDisplayCamera(false)
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setMaxSelectNum(MAX_UPLOAD_IMG_SIZE - successUploadImgSize)
                    .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onCancel() {
                            setDefaultValueCallBack();
                        }

                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Every empty outcome answers with null: cancel, no result, or no
                            // usable path.
                            if (result == null || result.size() == 0) {
                                setDefaultValueCallBack();
                                return;
                            }
                            ArrayList<String> images = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                String path = result.get(i).getRealPath();
                                if (!AppUtils.isBlank(path)) {
                                    images.add(path);
                                }
                            }
                            if (images.size() == 0) {
                                setDefaultValueCallBack();
                                return;
                            }

                            final Uri[] imageUris = new Uri[images.size()];
                            for (int i = 0; i < images.size(); i++) {
                                if (UploadMsg2 != null) {
                                    imageUris[i] = Uri.fromFile(new File(images.get(i)));
                                } else if (UploadMsg != null) {
                                    imageUris[i] = Uri.parse("file:///" + images.get(i));
                                }
                            }
                            // The array callback is preferred when both are pending. It is nulled
                            // after delivery so it cannot be answered twice.
                            if (UploadMsg2 != null) {
                                UploadMsg2.onReceiveValue(imageUris);
                                UploadMsg2 = null;
                            } else if (UploadMsg != null) {
                                UploadMsg.onReceiveValue(imageUris[0]);
                                UploadMsg = null;
                            }
                        }
                    });

        } else {
            setDefaultValueCallBack();
        }
    }

    /**
     * Cancels the pending request by delivering null. Each call answers only one callback,
     * preferring the array form.
     */
    private void setDefaultValueCallBack() {
        if (UploadMsg2 != null) {
            UploadMsg2.onReceiveValue(null);
            UploadMsg2 = null;
        } else if (UploadMsg != null) {
            UploadMsg.onReceiveValue(null);
            UploadMsg = null;
        }
    }

    private void reportGGSM(String url) {
        // isFirst is cleared on the first finished page even when its URL differs from the launch
        // URL. So if a channel launch first finishes on a redirected page, no entry is ever
        // reported.
        if (isFirst && channelType == 1) {
            isFirst = false;
            if (StringUtils2.isNotEmpty(this.url) && this.url.equals(url)) {
                // The title is read when the page finishes, so it is whatever onReceivedTitle set
                // by then.
                String tittle = mBinding.titleLayout.getTitleText();
                EventTracker.reportGameEntry(channelGameId, channelConfigTitle, tittle, 1);
            }
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_light_style")
    public void setLightStyle(WebSourceEventBus<String> webEEventBus) {
        try {
            if (webEEventBus.getSourceWeb() != mBinding.webView.hashCode()) {
                return;
            }
            // The color is parsed before any view changes, so a bad color leaves everything as it
            // was. Light style pairs a dark back icon with black title text.
            int color = Color.parseColor(webEEventBus.getData());
            mBinding.titleLayout.getLayoutTitleBinding().backIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_back));
            mBinding.titleLayout.getLayoutTitleBinding().titleText.setTextColor(Color.BLACK);
            mBinding.titleLayout.getLayoutTitleBinding().getRoot().setBackgroundColor(color);
            StatusBarUtils.applyStatusBarColor(this, color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "web_dark_style")
    public void setDarkStyle(WebSourceEventBus<String> webEEventBus) {
        try {
            if (webEEventBus.getSourceWeb() != mBinding.webView.hashCode()) {
                return;
            }
            // Dark style uses the white back icon and white title text over the page-supplied
            // color.
            int color = Color.parseColor(webEEventBus.getData());
            mBinding.titleLayout.getLayoutTitleBinding().backIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_white));
            mBinding.titleLayout.getLayoutTitleBinding().titleText.setTextColor(Color.WHITE);
            mBinding.titleLayout.getLayoutTitleBinding().getRoot().setBackgroundColor(color);

            StatusBarUtils.applyStatusBarColor(this, color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Every finish path flushes the pending app id; onBackPressed and onDestroy flush it too.
        PendingAppId.INSTANCE.flushPendingAppId();
        super.finish();

    }

    private void showVideoFullScreen(boolean isFullScreen, View view) {
        // Swaps the WebView for the player view. Leaving full-screen sets the title bar visible
        // and empties the video container.
        if (isFullScreen && view != null) {
            mBinding.webView.setVisibility(View.GONE);
            mBinding.videoLayout.setVisibility(View.VISIBLE);
            mBinding.videoLayout.addView(view);
            mBinding.titleLayout.setVisibility(View.GONE);
        } else {
            mBinding.titleLayout.setVisibility(View.VISIBLE);
            mBinding.webView.setVisibility(View.VISIBLE);
            mBinding.videoLayout.setVisibility(View.GONE);
            mBinding.videoLayout.removeAllViews();
        }
    }

    private TrackData createDownloadTrack(String url) {
        // Builds a new list track whose H5 URL is the clicked link, separate from the launch
        // track.
        TrackData data = TrackData.newListTrackBuilder().build();
        data.withH5Url(url);
        return data;
    }

    private void showCloseView(View view) {
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 100014 and RESULT_OK, a refresh of the community detail page is
        // posted.
        if (requestCode == 100014) {
            if (resultCode == Activity.RESULT_OK) {
                EventBus.getDefault().post("", "refresh_community_detail_page");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mJsApi != null) {
            mJsApi.unregister();
        }
        ShareUtil.Companion.getInstanceHolder().dismissShareAppDialog();
        // The WebView is detached from its parent before destroy() releases it.
        if (mBinding.webView != null) {
            //移除webview 释放
            if (mBinding.webView.getParent() != null) {
                ((ViewGroup) mBinding.webView.getParent()).removeView(mBinding.webView);
            }
            mBinding.titleLayout.setRightTitleBgColor(ContextCompat.getColor(this, R.color.transparent));
            mBinding.webView.setFocusable(true);
            mBinding.webView.removeAllViews();
            mBinding.webView.clearHistory();
            //释放 Webview 的所有资源。
            mBinding.webView.destroy();
        }
        PendingAppId.INSTANCE.flushPendingAppId();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same order as listClickBack, except an open image mask is closed first. The mask and
        // prevent cases return false without calling super, so the press only clears the flag.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            reportCommunityBrowseData();
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
                return true;
            } else {
                if (mJsApi != null) {
                    if (mJsApi.isOpenImgMask()) {
                        mJsApi.setOpenImgMask(false);
                        return false;
                    }

                    if (mJsApi.isPrevent()) {
                        mJsApi.setIsPrevent(false);
                        return false;
                    }
                }

                // A pending one-shot callback consumes the press and the page stays.
                if (h5OpenPagerListener != null) {
                    h5OpenPagerListener.onActionDone();
                    h5OpenPagerListener = null;
                    return true;
                }
                // After finish, execution falls through to super.onKeyDown with the same event.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // resumeStatus gates the right-button and cancel-login subscribers.
        resumeStatus = false;
        mBinding.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeStatus = true;
        mBinding.webView.onResume();
    }

    public static void jump(Context context, String url, TrackData downloadTrack) {
        h5OpenPagerListener = null;
        jump(context, url, null, false, false, false, downloadTrack);
    }

    /**
     * Changes the passed track: it records the current call stack and fills the H5 URL only when
     * the track has none. A null track adds nothing, so the page starts with a null downloadTrack.
     */
    public static void setIntentTrack(Intent intent, TrackData downloadTrack, String webUrl) {
        if (downloadTrack != null) {
            downloadTrack.setStack(TrackStackHelper.buildStackTrace());
            if (TextUtils.isEmpty(downloadTrack.getH5Url())) {
                downloadTrack.setH5Url(webUrl);
            }
            intent.putExtra(KEY_DOWNLOAD_TRACK, downloadTrack);
        }
    }
}
