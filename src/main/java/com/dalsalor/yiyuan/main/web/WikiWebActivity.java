/*
 * Hosts a WebView that shows wiki list and detail pages under a title bar with back, collect and
 * share buttons. The static jump method checks the network and packs the URL, key, JSON data and
 * optional TrackData into an Intent. initViewProperty reads those extras, sets up the title bar
 * and WebView, and hands the URL to WikiWebHelper, which then holds the card id, share info and
 * resolution flags used by the buttons. initData creates WikiCollectVM and observes its results.
 * The wikiIsCollection flag is shared by the collect button and the observers and picks both the
 * icon and the event sent.
 */
package com.dalsalor.yiyuan.main.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dalsalor.yiyuan.base.WikipediaBaseActivity;
import com.dalsalor.yiyuan.bean.collect.wiki.WikiDetailPostBean;
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostData;
import com.dalsalor.yiyuan.bean.share.ShareBean;
import com.dalsalor.yiyuan.databinding.ActivityWikiWebBinding;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.personal.viewmodel.WikiCollectVM;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.common.helper.DataUploader;
import app.core.logic.web.WikiWebHelper;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StatusBarUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.ToastUtils2;

public class WikiWebActivity extends WikipediaBaseActivity {

    public static final String TAG = "---------WikiWebActivity-------";
    /**
     * Extra key used by setIntentTrack to write the TrackData and by onCreate to read it back.
     */
    public static final String KEY_DOWNLOAD_TRACK = "key_download_track";

    public ActivityWikiWebBinding mBinding;
    public JsApi mJsApi;
    public Intent intent;

    public String url = "";
    /**
     * Replaced by the "key" extra in initViewProperty, so it can become null when that extra is
     * absent; initView checks for null before trimming.
     */
    public String mKey = "0";

    public WikiCollectVM wikiCollectVM = null;

    /**
     * Mirrors the collect icon. It is set by the check-collect observer and flipped by a
     * successful collect response, and it decides which event and upload type are sent on the next
     * click.
     */
    public boolean wikiIsCollection = false;

    public WikiWebHelper wikiBaseLogic = null;

    public TrackData downloadTrack;

    /**
     * Passed to WikiWebHelper.setupWebView, so these callbacks only take effect once
     * WebViewSetting has run.
     */
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            if (wikiBaseLogic != null) {
                wikiBaseLogic.setViewVisibilityAnimated(View.GONE, mBinding.loadingView);
                wikiBaseLogic.updateStatusBar(mBinding.titleLayout, WikiWebActivity.this);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            if (wikiBaseLogic != null) {
                wikiBaseLogic.setViewVisibilityAnimated(View.GONE, mBinding.loadingView);
                wikiBaseLogic.updateStatusBar(mBinding.titleLayout, WikiWebActivity.this);
            }

            // Scoring needs all of these: a finished page, a key the helper accepts, a created
            // view model and a known card id.
            if (wikiBaseLogic != null && wikiBaseLogic.isValidType(mKey) && wikiCollectVM != null && wikiBaseLogic.contentCardId != null) {
                wikiCollectVM.addScore(wikiBaseLogic.contentCardId);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes the WebView abort the load on any SSL error instead of showing the
            // page.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger2.log("WebActivity", "shouldOverrideUrlLoading url : " + url);
            // Block redirects that start with any of the helper's intercepted prefixes
            if (wikiBaseLogic != null && wikiBaseLogic.dataList != null) {
                for (String dataListUrl : wikiBaseLogic.dataList) {
                    // This is a prefix match, so a URL equal to a listed entry also matches.
                    // Returning true stops the WebView from loading it.
                    if (url.startsWith(dataListUrl)) {
                        Logger2.info(TAG, "拦截的重定向url = " + url);
                        return true;
                    }
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * The helper configures the WebView and installs the client before the JS object is added and
     * loadUrl runs, so the first load already uses them.
     */
    private void WebViewSetting() {
        if (wikiBaseLogic != null) {
            wikiBaseLogic.setupWebView(mBinding.webView, webViewClient, mBinding.titleLayout, mBinding.progressBar, 0, this);
        }
        mJsApi = JsApi.addJavascriptObject(mBinding.webView, this, downloadTrack);
        // Lets page script close this screen through JsApi.
        mJsApi.setCloseWeb(() -> this.finish());
        mBinding.webView.loadUrl(url);
    }

    private void checkWikiCollection() {
        // Status 0 shows the not-collected icon and 1 the collected one. Any other value leaves
        // both the icon and the flag as they were.
        wikiCollectVM.getCheckCollectLiveData().observe(this, wikiCollectionResult -> {
            if (wikiCollectionResult.getCollectStatus() == 0) {
                if (mBinding != null) {
                    mBinding.ivCollect.setImageResource(R.drawable.wiki_not_collection);
                    wikiIsCollection = false;
                }
            } else if (wikiCollectionResult.getCollectStatus() == 1) {
                if (mBinding != null) {
                    mBinding.ivCollect.setImageResource(R.drawable.wiki_collection);
                    wikiIsCollection = true;
                }
            }
        });
        wikiCollectVM.getCollectStatusLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                mBinding.ivCollect.setVisibility(View.VISIBLE);
            } else {
                mBinding.ivCollect.setVisibility(View.GONE);
            }
        });
        // The check only runs for a logged-in user with a non-empty card id. Otherwise the icon
        // keeps its layout state and the flag stays false.
        if (SessionUtils.isLoggedIn() && wikiBaseLogic != null && StringUtils2.isNotEmpty(wikiBaseLogic.contentCardId)) {
            wikiCollectVM.checkCollect(wikiBaseLogic.contentCardId);
            wikiCollectVM.fetchSwitchConfig();
        }
    }

    /**
     * Without a network it shows a toast and returns before building the Intent. isActivityOnly
     * adds FLAG_ACTIVITY_NEW_TASK, which a caller needs when its Context is not an Activity.
     */
    public static void jump(Context context, boolean isActivityOnly, String jumpUrl, String key, String jsonData, TrackData downloadTrack) {
        Logger2.info(TAG, "url = " + jumpUrl + " key =" + key + "json = " + jsonData);
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context, "请检查网络状态");
            return;
        }
        Intent intent = new Intent(context, WikiWebActivity.class);
        if (isActivityOnly) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", jumpUrl);
        intent.putExtra("key", key);
        intent.putExtra("jsonData", jsonData);
        setIntentTrack(intent, downloadTrack, jumpUrl);
        context.startActivity(intent);
    }

    private void initView(String key) {
        Logger2.info(TAG, "key=" + key);
        // The key is trimmed here, so " list " still shows the white title bar. Other keys hide
        // the bar and let the helper set the status bar instead.
        if (key != null && (key.trim().equals(WikiWebHelper.TYPE_LIST) || key.trim().equals(WikiWebHelper.TYPE_DETAIL))) {
            LinearLayout linearLayout = mBinding.titleLayout;
            linearLayout.setVisibility(View.VISIBLE);

            int colorId = Color.parseColor("#FFFFFF");
            StatusBarUtils.setStatusBarColor2(this, colorId);
            linearLayout.setBackgroundColor(colorId);
        } else {
            mBinding.titleLayout.setVisibility(View.GONE);
            if (wikiBaseLogic != null) {
                wikiBaseLogic.updateStatusBar(mBinding.titleLayout, this);
            }
        }
        mBinding.ivBack.setOnClickListener(v -> {
            if (wikiBaseLogic != null) {
                // Code 2 is the go-back event passed to trackAndPost. onKeyDown uses the same
                // code, while page show uses 1 and share uses 3.
                int isGoBack = 2;
                wikiBaseLogic.trackAndPost(isGoBack, mKey);
                // When the helper handles the first page, the click stops here and neither history
                // nor finish() is used.
                if (wikiBaseLogic.handleFirstPage(mKey, this)) return;
            }
            WebView webView = mBinding.webView;
            if (null == webView) return;
            if (webView.canGoBack()) mBinding.webView.goBack();
            else finish();
        });

        mBinding.ivCollect.setOnClickListener(v -> {
            // The event is posted before the request, while the flag still holds the old state.
            // The value passed is also the current state (1 if collected, 0 if not), not the
            // target state.
            postCollectionEventToServer();
            if (wikiCollectVM != null && wikiBaseLogic != null && StringUtils2.isNotEmpty(wikiBaseLogic.contentCardId)) {
                wikiCollectVM.userCollect(wikiBaseLogic.contentCardId, wikiIsCollection ? 1 : 0);
            }
        });

        mBinding.ivShare.setOnClickListener(view -> {
            if (wikiBaseLogic != null) {
                int isGoBack = 3;
                wikiBaseLogic.trackAndPost(isGoBack, mKey);

                // Sharing requires a login and then group membership. Either check failing ends
                // the click.
                if (!SessionUtils.ensureLogin(this)) return;

                if (!userIsJoinGroup()) {
                    ToastUtils2.showToastWithContext(this, "入群后才可以分享哦~");
                    return;
                }
                // Share data is still loading, or loading it has failed
                if (wikiBaseLogic.uriIdentify == null && !wikiBaseLogic.gameIdResolved) {
                    ToastUtils2.showToastWithContext(this, "正在获取数据,请稍等......");
                    return;
                } else if (wikiBaseLogic.gameIdResolved) {
                    ToastUtils2.showToastWithContext(this, "分享获取数据失败");
                    return;
                }

                // If the activity is finishing or shareInfo is still null, the click does nothing
                // more.
                if (!isFinishing() && wikiBaseLogic.shareInfo != null) {
                    EventTracker.trackShare(4, url);
                    ShareBean shareBean = new ShareBean.Builder()
                            .setId(wikiBaseLogic.contentCardId)
                            .setFromType(4)
                            .setUrl(url)
                            .setShareGroup(wikiBaseLogic.shareInfo)
                            .build();
                    ShareUtil.Companion.getInstanceHolder().shareWithManagerCheck(this, shareBean, null);
                }
            }
        });
    }

    private void postCollectionEventToServer() {
        // The post data is fetched before the helper check, so it is read even when the method
        // then returns early.
        WikiPostData wikiPostData = NimManager.Companion.getInstance().getWikiPostData();
        if (wikiBaseLogic == null) {
            return;
        }
        if (wikiIsCollection) {
            EventTracker.trackCancelCollect(wikiBaseLogic.contentCardId, wikiBaseLogic.contentCardName, wikiPostData.getGameId(), wikiPostData.getGameName());
        } else {
            EventTracker.trackCollect(wikiBaseLogic.contentCardId, wikiBaseLogic.contentCardName, wikiPostData.getGameId(), wikiPostData.getGameName());
        }
        int type;
        // 41 is sent when cancelling an existing collect and 42 when adding one, matching the
        // event chosen above.
        if (wikiIsCollection) {
            type = 41;
        } else {
            type = 42;
        }
        WikiDetailPostBean wikiDetailPostBean = new WikiDetailPostBean(wikiPostData.getGameId(), wikiPostData.getGameName(), wikiBaseLogic.contentCardId, wikiBaseLogic.contentCardName, type);
        DataUploader.INSTANCE.uploadData(wikiDetailPostBean, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper, binding and downloadTrack are all set before super.onCreate is called, so
        // anything it calls finds them ready.
        wikiBaseLogic = new WikiWebHelper();
        mBinding = ActivityWikiWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        downloadTrack = getIntent().getParcelableExtra(KEY_DOWNLOAD_TRACK);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViewProperty() {
        intent = getIntent();
        url = intent.getStringExtra("url");
        mKey = intent.getStringExtra("key");
        String jsonData = intent.getStringExtra("jsonData");

        if (wikiBaseLogic != null) {
            // Normalizes the raw extra before it is logged, checked for emptiness and loaded.
            url = wikiBaseLogic.trimOrDefault(url);
        }
        Logger2.log(TAG, "WebActivity url : " + url);
        initView(mKey);

        // With an empty URL the title bar is already set up, but the WebView never loads and the
        // helper parses nothing.
        if (url.isEmpty()) {
            ToastUtils2.showToastWithContext(this, "跳转链接错误");
            return;
        }

        // The page starts loading before the helper observes and parses the URL parameters, so
        // share data may arrive after the first page events.
        WebViewSetting();
        if (wikiBaseLogic != null) {
            wikiBaseLogic.observeUriIdentify(this, url, mKey);
            wikiBaseLogic.parseUriParams(url, mKey, jsonData);
            int isPageShow = 1;
            wikiBaseLogic.trackAndPost(isPageShow, mKey);
            wikiBaseLogic.bindShareButton(mBinding.ivShare, this);
        }
    }

    @Override
    public void initData() {
        wikiCollectVM = new WikiCollectVM();
        checkWikiCollection();
        // Code 0 means success and flips the icon and flag to the opposite of the old state. The
        // server message is shown as a toast for every code.
        wikiCollectVM.getData().observe(this, booleanDataBean -> {
            // 需要根据不同的 收藏/取消收藏 来判断执行的是哪一个
            if (booleanDataBean.getCode() == 0) {
                if (mBinding != null) {
                    if (!wikiIsCollection) {//原来是没收藏，执行的是 收藏 操作，成功改变iv图
                        mBinding.ivCollect.setImageResource(R.drawable.wiki_collection);
                        wikiIsCollection = true;
                    } else {
                        mBinding.ivCollect.setImageResource(R.drawable.wiki_not_collection);
                        wikiIsCollection = false;
                    }
                }
            }
            ToastUtils2.showToastWithContext(this, booleanDataBean.getMessage());
        });
        // Unlike initView, this compares the key untrimmed, so a padded key gets the title bar but
        // no delayed browse report.
        if (WikiWebHelper.TYPE_LIST.equals(mKey) || WikiWebHelper.TYPE_DETAIL.equals(mKey)) {
            if (wikiBaseLogic != null) {
                wikiBaseLogic.reportBrowseDelayed();
            }
        }
    }

    /**
     * Mutates the TrackData it is given by setting a fresh stack trace and filling in the H5 URL
     * only when it is empty. A null trackData leaves the Intent without the extra.
     */
    public static void setIntentTrack(Intent intent, TrackData trackData, String jumpUrl) {
        TrackData trackDataLocal = trackData;
        if (trackData != null) {
            trackData.setStack(TrackStackHelper.buildStackTrace());
            if (TextUtils.isEmpty(trackDataLocal.getH5Url())) {
                trackDataLocal.setH5Url(jumpUrl);
            }
            intent.putExtra(KEY_DOWNLOAD_TRACK, trackDataLocal);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first sends the go-back event, then lets the helper handle the first page,
        // then steps back in WebView history. Only when none of these apply does it fall through
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wikiBaseLogic != null) {
                int isGoBack = 2;
                wikiBaseLogic.trackAndPost(isGoBack, mKey);
            }
            if (wikiBaseLogic != null && wikiBaseLogic.handleFirstPage(mKey, this)) return true;
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (wikiBaseLogic != null) {
            // The WebView is paused before super.onPause and resumed after super.onResume, so it
            // only runs while the activity is in the resumed state.
            wikiBaseLogic.pauseWebView(mBinding.webView);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wikiBaseLogic != null) {
            wikiBaseLogic.resumeWebView(mBinding.webView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wikiBaseLogic != null) {
            // Released after super.onDestroy together with the JsApi that was attached in
            // WebViewSetting.
            wikiBaseLogic.releaseWebView(mJsApi, mBinding.webView);
        }
    }
}
