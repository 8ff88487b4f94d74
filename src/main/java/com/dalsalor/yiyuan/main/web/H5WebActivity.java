/*
 * Hosts an H5 page in a WebView and can add a discount-game header with a download button and a
 * voucher panel. initIntentParams reads the launch extras that jump or jumpByChannel wrote, then
 * initViewProperty configures the WebView, injects JsApi and loads the URL. When a game id and the
 * discount flag arrive, game details flow into getDataSucc and then setDownLoadData. From there,
 * download status changes pass through setDetailDisCount into DisCountViewModel, whose results
 * come back to receiveState and receivePost. File uploads use static callbacks that the
 * WebChromeClient stores and that onActivityResult completes once. Event-bus subscribers act only
 * when the event's source matches this WebView's hash code, and some act only while the activity
 * is resumed.
 */
package com.dalsalor.yiyuan.main.web;

import com.dalsalor.yiyuan.main.game.viewmodel.GameDetailInfoVM;
import app.core.base.user.dao.DownloadDao2;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.app.BTApp;
import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.main.PopBean;
import com.dalsalor.yiyuan.bean.web.DisCountBean;
import com.dalsalor.yiyuan.bean.web.WebRightButtonEvent;
import com.dalsalor.yiyuan.bean.web.WebSourceEventBus;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActWebDiscountGameBinding;
import com.dalsalor.yiyuan.main.chat.viewmodel.DisCountViewModel;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackStackHelper;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.bumptech.glide.Glide;
import com.welvezo.youxiaofugdtyz01.R;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import qsch.qtech.qtech.user.CountdownManager;
import qsch.qtech.qtech.user.DateUtils;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StatusBarUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.case_.webgame.UrlChecker;
import qsch.qtech.qtech.for_.download.DownloadTaskManager;
import qsch.qtech.sq.analytics.Constants2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.JumpKit;
import qsch.qtech.sq.analytics.ToastUtils2;
import qsch.qtech.sq.analytics.UriPathUtils;
import app.core.helper.analytics.support.CustomerServiceHelper;
import app.core.helper.analytics.support.TokenRequester;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

/**
 * Download tracking read in onCreate is handed to JsApi, so it must be read before
 * initViewProperty runs.
 */
public class H5WebActivity extends BaseActivity {
    public static final String TAG = "H5WebActivity";
    /**
     * Request code shared by every chooser launch; onActivityResult uses it to pick out the
     * file-chooser result.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;
    /**
     * Callback from the single-Uri openFileChooser variants; onActivityResult sets it back to null
     * after delivering one value.
     */
    public static ValueCallback<Uri> UploadMsg;
    /**
     * Callback from onShowFileChooser; like UploadMsg, it receives exactly one delivery in
     * onActivityResult and is then cleared.
     */
    public static ValueCallback<Uri[]> UploadMsg2;
    public ActWebDiscountGameBinding mBinding;
    public JsApi mJsApi;
    public Disposable rxPermissions;
    /**
     * Launch intent, kept by initIntentParams.
     */
    public Intent intent;
    /**
     * URL that is loaded into the WebView; reportGGSM also compares finished pages against it.
     */
    public String url = "";
    /**
     * True only between onResume and onPause; cancelLogin and onRightButton ignore events while it
     * is false.
     */
    public boolean resumeStatus = false;
    /**
     * Value of the URL's fullscreen parameter; 3 means the page controls its own layout, so both
     * the title handling and custom (video) views are skipped.
     */
    public int fullscreenInt;

    /**
     * Last right-button configuration from the page; onClickRight1 passes its call string back to
     * JsApi.
     */
    public WebRightButtonEvent rightButtonEvent;
    /**
     * Path the camera is told to write to; onActivityResult falls back to it when the picker
     * result carries no data.
     */
    public static String mCameraFilePath = "";
    /**
     * Set in onShowCustomView and invoked from onHideCustomView to tell the WebView the custom
     * view is gone.
     */
    public WebChromeClient.CustomViewCallback mCallback;
    public String channelConfigTitle = "";//渠道全称
    /**
     * Makes reportGGSM run its check only once, on the first finished page.
     */
    public boolean isFirst = true;//第一次进来
    public int channelType = -1;//页面渠道
    public int channelGameId = 0;//游戏ID
    public String gameName = "";//游戏名称
    public PopBean popBean;
    public boolean showDisCountGameTitle = false;//是否展示优惠标题
    public final int TYPE_IMG = 1; // 图片标识码
    public final int TYPE_VIDEO = 2; // 视频标识码
    public int type = TYPE_IMG;//默认
    public static final String KEY_DOWNLOAD_TRACK = "key_download_track";
    public TrackData downloadTrack;
    /**
     * Last download status seen; downGameFinish treats 2, 3 and 8 as finished, and the voucher
     * click uses it to decide whether claiming is allowed.
     */
    public volatile int apkDownLoadState = 0;
    /**
     * Status from the previous non-init setDetailDisCount call; starts at -1, so the first real
     * status always counts as a change.
     */
    public int cacheState = -1;
    /**
     * Voucher id from receiveState; while it is empty the voucher click never calls receiveAward.
     */
    public String disCountId = "";

    /**
     * Simulates a tap on the download button 500 ms later, unless the download directory equals
     * the app download directory, in which case nothing happens; setDownLoadData calls it for
     * statuses 0 and 7.
     */
    private void autoDownload() {
        if (Constants2.downloadDir.equals(Constants2.appDownloadDir)) {
            return;
        }

        new Handler().postDelayed(() -> mBinding.discountGameDownBtn.performClick(), 500L);
    }

    /**
     * Event-bus handler on the main thread; only a resumed instance with JsApi set forwards the
     * cancel to the page.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "cancel_login")
    private void cancelLogin(String tag) {
        if (resumeStatus) {
            if (mJsApi != null) {
                mJsApi.cancelLogin();
            }
        }
    }

    /**
     * Builds an ACTION_IMAGE_CAPTURE intent whose output file is DCIM/515aaa/<current millis>.jpg,
     * or .mp4 when type is video, and records that path in mCameraFilePath.
     */
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "515aaa");
        // mkdirs returns false when the folder already exists; the result is not needed because
        // the path is built either way.
        cameraDataDir.mkdirs();// 创建照片的存储目录
        String capturePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";// 给新照的照片文件命名
        if (type == TYPE_VIDEO) {
            capturePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
            cameraIntent.putExtra("orientation", 0);
        } else {
            cameraIntent.putExtra("orientation", 0);
        }
        // Stored statically so onActivityResult can still rebuild the Uri after the camera returns
        // without data.
        mCameraFilePath = capturePath;
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
        return cameraIntent;
    }

    private Intent createDefaultOpenableIntent() {
        // Chooser with the default OPENABLE action plus the camera.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (type == TYPE_VIDEO) {
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
        } else {
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        Intent chooser = createChooserIntent(createCameraIntent());
        // EXTRA_INTENT is the chooser's main target, while the camera arrives through
        // EXTRA_INITIAL_INTENTS in createChooserIntent.
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    /**
     * Builds the ACTION_CHOOSER intent with the given extra intents and a title that matches the
     * current type.
     */
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        if (type == TYPE_VIDEO) {
            chooser.putExtra(Intent.EXTRA_TITLE, "选择视频");
        } else {
            chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
        }
        return chooser;
    }

    /**
     * Reads the fullscreen query parameter. 3 returns at once; any other number hides the title
     * bar, then 1 makes the status bar transparent and 2 switches to a full-screen layout. For
     * example, ?fullscreen=2 hides the title and calls setFullScreenLayout, while ?fullscreen=0
     * only hides the title. A non-numeric value makes Integer.parseInt throw.
     */
    private void setTitleStatusByUrl(String url) {
        Map<String, String> params = StringUtils2.parseParams(url);
        if (params.containsKey("fullscreen")) {
            String fullScreen = params.get("fullscreen");
            fullscreenInt = Integer.parseInt(fullScreen);
            //H5 自定义，不适用当前样式直接返回
            if (fullscreenInt == 3) {
                return;
            }
            mBinding.discountTitleLayout.setVisibility(View.GONE);
            if (fullscreenInt == 1) {
                StatusBarUtils.applyStatusBarColor(this, Color.TRANSPARENT);
                StatusBarUtils.setLightStatusBar(this, false);
            } else if (fullscreenInt == 2) {
                StatusBarUtils.setFullScreenLayout(this);
            }
        }
    }

    /**
     * Launches without a pop bean and with notitle false, so the title bar stays unless the URL
     * hides it.
     */
    public static void jump(Context context, String url, TrackData trackData) {
        jump(context, url, null, false, trackData);
    }

    /**
     * Observer for GameDetailInfoVM. A null result or null data is ignored. Otherwise it fills in
     * the icon, name, up to two tags and the discount badge, tints the status bar, and then hands
     * the same result to setDownLoadData.
     */
    private void getDataSucc(GameInfoResult gameInfoResult) {
        if (gameInfoResult == null || gameInfoResult.getData() == null) {
            return;
        }
        gameName = gameInfoResult.getData().getGameName();
        mBinding.discountGameIcon.setVisibility(View.VISIBLE);
        Glide.with(this).load(gameInfoResult.getData().getGameIcon()).into(mBinding.discountGameIcon);
        mBinding.discountGameName.setVisibility(View.VISIBLE);
        mBinding.discountGameName.setText(gameInfoResult.getData().getGameName());
        List<String> tagList = gameInfoResult.getData().getTagList();
        // Shows at most two tags, with the divider only when both appear; for example, tags [A, B,
        // C] show A and B, and a single tag hides the divider and second label.
        switch (tagList.size()) {
            case 0:
                mBinding.dicountGameLabel1.setVisibility(View.GONE);
                mBinding.discountGameLabelDivider.setVisibility(View.GONE);
                mBinding.dicountGameLabel2.setVisibility(View.GONE);
                break;
            case 1:
                mBinding.dicountGameLabel1.setText(tagList.get(0));
                mBinding.dicountGameLabel1.setVisibility(View.VISIBLE);
                mBinding.discountGameLabelDivider.setVisibility(View.GONE);
                mBinding.dicountGameLabel2.setVisibility(View.GONE);
                break;
            default:
                mBinding.dicountGameLabel1.setText(tagList.get(0));
                mBinding.dicountGameLabel2.setText(tagList.get(1));
                mBinding.dicountGameLabel1.setVisibility(View.VISIBLE);
                mBinding.discountGameLabelDivider.setVisibility(View.VISIBLE);
                mBinding.dicountGameLabel2.setVisibility(View.VISIBLE);
                break;
        }
        // String.valueOf of a floating-point zero gives "0.0", which hides the badge; a ratio of
        // 3.5 shows "3.5折".
        String discount = String.valueOf(gameInfoResult.getData().getGameDiscountRatio());
        if (discount.equals("0.0")) {
            mBinding.discountTextLl.setVisibility(View.GONE);
        } else {
            mBinding.discountTextLl.setVisibility(View.VISIBLE);
            mBinding.discountText.setText(String.format("%s折", discount));
        }
        StatusBarUtils.applyStatusBarColor(this, getResources().getColor(R.color.color_discount_title_4c1000));
        setDownLoadData(gameInfoResult);
    }

    /**
     * Runs only when a download URL exists. It looks up the entity for channelGameId, or creates
     * and saves a new one, refreshes its package name and md5, attaches the listener and the style
     * hook, and binds the button. It then sets the first label, starts an auto-download for status
     * 0 or 7, and finally asks for voucher data using the current status.
     */
    private void setDownLoadData(GameInfoResult gameInfoResult) {
        if (gameInfoResult == null) {
            return;
        }

        if (StringUtils2.isEmpty(gameInfoResult.getData().getDownloadUrl())) {
            return;
        }
        DownloadEntity downloadEntity = DownloadTaskManager.getInstance(H5WebActivity.this).findByGameId(channelGameId);
        // Local flag that hides the field of the same name and is true only for an entity created
        // here.
        boolean isFirst = false;
        if (downloadEntity == null) {
            downloadEntity = DownloadDao2.createEntity(channelGameId, gameInfoResult.getData());
            isFirst = true;
            DownloadDao2.saveEntity(downloadEntity);
        }
        downloadEntity.setPackageName(gameInfoResult.getData().getPackageName());
        downloadEntity.setMd5(gameInfoResult.getData().getMd5code());
        // Each time the button's entity returns to status 0, the label is rebuilt with the package
        // size.
        mBinding.discountGameDownBtn.addListener(entity -> {
            if (entity.getStatus() == 0) {
                notifyDownButton(gameInfoResult);
            }
        });

        // Runs on every style change: statuses 3 and 8 show "打开" on the discount background, and
        // other statuses apply the discount style. Each change is forwarded to
        // setDetailDisCount(false, …), so the voucher panel follows download progress.
        mBinding.discountGameDownBtn.setOnCustomStyle((model, progress, pb, tv, text) -> {
            if (model != 3 && model != 8) {
                mBinding.discountGameDownBtn.applyState(R.drawable.discount_game_download_backgorond, R.color.color_discount_down_ffe9cc, model);
            } else {
                tv.setText("打开");
                pb.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.discount_game_download_backgorond));
            }
            setDetailDisCount(false, model);
        });

        mBinding.discountGameDownBtn.bind(downloadEntity, downloadTrack, 0, (button, model, pb) -> {
        });

        // A brand-new entity starts at state 0 with the "下载" label.
        if (isFirst) {
            mBinding.discountGameDownBtn.setState(0);
            notifyDownButton(gameInfoResult);
        }

        // Statuses 3 and 8 are the ones shown as "打开", both here and in the style hook.
        if (downloadEntity.getStatus() == 3 || downloadEntity.getStatus() == 8) {
            mBinding.discountGameDownBtn.setCurrentText("打开");
        }

        if (downloadEntity.getStatus() == 0 || downloadEntity.getStatus() == 7) {
            autoDownload();
        }

        // init is true here, so this call only asks the view model to load voucher data for the
        // current status.
        setDetailDisCount(true, downloadEntity.getStatus());
    }

    /**
     * Records the status and, when it is 0, restores the button's discount drawable. With init it
     * only asks the view model to load voucher data and leaves cacheState as it was. Otherwise it
     * updates the image only when the status has changed and no voucher has been claimed. For
     * example, with cacheState 1 and model 3, the "finished" image is shown and the tips are
     * hidden if the voucher is still unclaimed; a second call with 3 does nothing, because it
     * matches cacheState.
     */
    private void setDetailDisCount(boolean init, int model) {
        apkDownLoadState = model;

        if(apkDownLoadState == 0){
            mBinding.discountGameDownBtn.setDrawableAndColorRes(R.drawable.discount_game_download_backgorond,R.color.color_discount_down_ffe9cc);
        }

        if (init) {
            if (viewModel != null) {
                viewModel.loadGameShow(channelGameId, model);
            }
            return;
        }

        if (model != cacheState && !userIsReceiveDisCount) {
            if (downGameFinish(model)) {
                mBinding.discountDownGoGet.setImageResource(R.drawable.discount_down_finish_go);
                if (mDisCountBean != null && mDisCountBean.getReceiveStatus() == 0) {
                    mBinding.discountTipsLl.setVisibility(View.GONE);

                }
            } else {
                mBinding.discountDownGoGet.setImageResource(R.drawable.discount_go_to);
            }
        }
        cacheState = model;
    }

    /**
     * Statuses 2, 3 and 8 count as a finished download, which makes the voucher claimable.
     */
    private boolean downGameFinish(int model) {
        return model == 3 || model == 8 || model == 2;
    }

    /**
     * Reads the extras written by jump or jumpByChannel and sets the title, the discount header
     * and the tips to match. Next, setTitleStatusByUrl applies the URL's fullscreen rule, which
     * can hide the title again. Finally, when a non-zero game id comes with the discount flag, it
     * fetches game details and starts the countdown.
     */
    private void initIntentParams() {
        intent = getIntent();

        boolean notLimit = intent.getBooleanExtra("notitle", false);
        channelType = intent.getIntExtra("channelType", -1);
        // Only jumpByChannel writes this extra (always as ""), so after jump it is null.
        channelConfigTitle = intent.getStringExtra("configTitle");
        channelGameId = intent.getIntExtra("channelGameId", 0);
        showDisCountGameTitle = intent.getBooleanExtra("showDisCountTitle", false);

        if (notLimit) {
            mBinding.discountTitleLayout.setVisibility(View.GONE);
        }
        if (!showDisCountGameTitle) {
            mBinding.discountGameTap.setVisibility(View.GONE);
            mBinding.discountTipsLl.setVisibility(View.GONE);
        } else {
            mBinding.discountGameTap.setVisibility(View.VISIBLE);
            mBinding.discountTipsLl.setVisibility(View.VISIBLE);
            mBinding.discountGameWebView.setBackgroundColor(getResources().getColor(R.color.color_discount_title_4C1000));
        }
        url = intent.getStringExtra("url");

        // The bean is kept only when the extra really is a PopBean; any other Serializable is
        // ignored.
        Serializable pop = intent.getSerializableExtra("pop");
        if (null != pop && pop instanceof PopBean) {
            popBean = (PopBean) pop;
        }

        this.setTitleStatusByUrl(url);

        if (channelGameId != 0 && showDisCountGameTitle) {
            setDisCountGameTitleByGameId(channelGameId);
            startTimeCountDown();
        }
    }

    /**
     * The view model is scoped to this activity through ViewModelProvider; the fetched detail
     * reaches getDataSucc through the LiveData observer.
     */
    private void setDisCountGameTitleByGameId(int gameId) {
        GameDetailInfoVM gameDetailInfoVM = new ViewModelProvider(this).get(GameDetailInfoVM.class);
        gameDetailInfoVM.fetchGameDetail(this, gameId);
        gameDetailInfoVM.getData().observe(this, this::getDataSucc);
    }

    /**
     * Sets the label 100 ms later from the UI thread: "下载" when the size is empty, otherwise the
     * size in brackets, such as "下载(120M)" for a size of "120M".
     */
    private void notifyDownButton(GameInfoResult gameInfoResult) {
        runOnUiThread(() -> TaskUtils.INSTANCE.postDelayed2(() -> {
            if (gameInfoResult == null || !StringUtils2.isNotEmpty(gameInfoResult.getData().getSize())) {
                mBinding.discountGameDownBtn.setCurrentText("下载");
            } else {
                mBinding.discountGameDownBtn.setCurrentText("下载(" + gameInfoResult.getData().getSize() + ")");
            }
        }, 100L));
    }

    /**
     * Shows a toast and returns when there is no network. Otherwise it starts this activity with
     * the URL, isPop as notitle and the optional pop bean.
     */
    public static void jump(Context context, String url, PopBean popBean, boolean isPop, TrackData trackData) {
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context, "请检查网络状态");
            return;
        }
        Intent splashIntent = new Intent(context, H5WebActivity.class);
        splashIntent.putExtra("url", url);
        splashIntent.putExtra("notitle", isPop);
        if (null != popBean) {
            splashIntent.putExtra("pop", popBean);
        }
        if (trackData != null) {
            // The caller's TrackData gets its stack set before it is stored under
            // KEY_DOWNLOAD_TRACK, which onCreate reads back as a Parcelable.
            trackData.setStack(TrackStackHelper.buildStackTrace());
            splashIntent.putExtra(KEY_DOWNLOAD_TRACK, trackData);
        }
        context.startActivity(splashIntent);
    }

    /**
     * Like jump, but also writes the channel type, game id and discount-header flag that
     * initIntentParams uses to build the discount header; configTitle is always "".
     */
    public static void jumpByChannel(Context context, String url, TrackData trackData, boolean notTitle, int gameId, int channelType, boolean showDicountTitle) {
        if (!SessionUtils.isNetworkConnected(context)) {
            ToastUtils2.showToastWithContext(context, "请检查网络状态");
            return;
        }
        Intent splashIntent = new Intent(context, H5WebActivity.class);
        splashIntent.putExtra("url", url);
        splashIntent.putExtra("notitle", notTitle);
        splashIntent.putExtra("configTitle", "");
        splashIntent.putExtra("channelType", channelType);
        splashIntent.putExtra("channelGameId", gameId);
        splashIntent.putExtra("showDisCountTitle", showDicountTitle);
        if (trackData != null) {
            trackData.setStack(TrackStackHelper.buildStackTrace());
            splashIntent.putExtra(KEY_DOWNLOAD_TRACK, trackData);
        }
        context.startActivity(splashIntent);
    }

    /**
     * Sends finished pages to reportGGSM and intercepts URLs for customer service, app schemes and
     * in-app jumps before the WebView loads them.
     */
    public final WebViewClient webViewClient = new WebViewClient() {

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            reportGGSM(url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the load, so a page with a certificate error is not shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            /*
                服务窗跳转唤起客服
             */
            Logger2.log("H5WebActivity", "shouldOverrideUrlLoading url : " + url);
            // Customer-service links need the marker inside the query part after the first '?' and
            // a host that CustomerServiceHelper accepts. When logged in, a token is fetched
            // asynchronously and the same URL is reloaded with &platformId=…&token=… appended; the
            // '?' check means a query already exists. When not logged in, a toast is shown. Both
            // branches return true, so the original URL is never loaded.
            if (url.contains("dalsalor_kefu_action") && url.contains("?") && url.substring(url.indexOf("?") + 1).contains("dalsalor_kefu_action") && CustomerServiceHelper.isOwnHost(url)) {
                if (SessionUtils.ensureLoggedIn()) {
                    TokenRequester.requestTokenEncode(token -> {
                        String loadKefu = url + "&platformId=" + Constants2.platformId + "&token=" + token;
                        Logger2.log("H5WebActivity", "拦截跳转 url : " + loadKefu);
                        mBinding.discountGameWebView.loadUrl(loadKefu);
                    });
                } else {
                    ToastUtils2.showToastWithContext(H5WebActivity.this, getString(R.string.qiyu_string));
                }
                return true;
            }

            // This exact URL is swallowed without loading anything.
            if (url.equals("http://www.google.com/")) {
                return true;
            }

            try {
                // Hands these schemes to whichever app handles them; if none is installed, the
                // ActivityNotFoundException branch also returns true.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")
                        || url.startsWith("mqqwpa://")) {// 如果url是微信、支付宝、QQ等协议,选择要前往的程序
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (UrlChecker.INSTANCE.isHttpUrl(url)) {
                    int typeIndex = url.lastIndexOf("/type=");
                    if (typeIndex != -1) {
                        String typeUrl = url.substring(typeIndex + 1);
                        if (!TextUtils.isEmpty(typeUrl)) {
                            // The jump gets its own TrackData built from the full URL, not the
                            // activity's downloadTrack.
                            TrackData trackData = createDownloadTrack(url);
                            if (JumpKit.jumpUrlNoGrowing(typeUrl, H5WebActivity.this, false, trackData)) {
                                return true;
                            }
                        }
                    }
                }
            } catch (ActivityNotFoundException e) {
                // The app of the scheme is not installed: the WebView must not load it either.
                return true;
            } catch (Exception e) {
                // Any other failure returns false, so the WebView loads the URL itself.
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * A list-type TrackData that carries only the H5 URL.
     */
    private TrackData createDownloadTrack(String url) {
        TrackData trackData = TrackData.newListTrackBuilder().build();
        trackData.withH5Url(url);
        return trackData;
    }

    /**
     * Connects the page's file pickers, title and full-screen video to the activity.
     */
    private class H5Web extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0 && fileChooserParams.getAcceptTypes()[0].equals("image/*")) {
                type = TYPE_IMG;
            } else if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0 && fileChooserParams.getAcceptTypes()[0].equals("video/*")) {
                type = TYPE_VIDEO;
            }
            // The callback is stored before the chooser opens so that onActivityResult can
            // complete it.
            UploadMsg2 = filePathCallback;
            Intent intent = createDefaultOpenableIntent();
            // The chooser is already open when the camera permission request starts; a denial only
            // shows a toast.
            startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            //申请相机权限
            rxPermissions = new RxPermissions(H5WebActivity.this).request(Manifest.permission.CAMERA)
                    .subscribe(b -> {
                        if (!b) {
                            ToastUtils2.showToastWithContext(BTApp.getContext(), getString(R.string.string_open_camea));
                        }
                    }, Throwable::printStackTrace);
            // Returning true means the app will call filePathCallback itself, which
            // onActivityResult does even when the pick is cancelled.
            return true;
        }

        /* The undocumented magic method override
         Eclipse will swear at you if you try to put @Override here */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Single-Uri entry points for older WebViews; all three store into UploadMsg and
            // ignore acceptType and capture, so type keeps its previous value.
            UploadMsg = uploadMsg;
            Intent i = createDefaultOpenableIntent();
            startActivityForResult(i, FILECHOOSER_RESULTCODE);
        }

        @SuppressWarnings({"unused"})
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            UploadMsg = uploadMsg;
            Intent i = createDefaultOpenableIntent();
            startActivityForResult(i, FILECHOOSER_RESULTCODE);
        }

        @SuppressWarnings({"unused"})
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            UploadMsg = uploadMsg;
            Intent i = createDefaultOpenableIntent();
            startActivityForResult(i, FILECHOOSER_RESULTCODE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles and the literal string "null" are skipped, so the previous title stays.
            if (mBinding.discountTitleLayout != null && !TextUtils.isEmpty(title) && !TextUtils.equals("null", title)) {
                mBinding.discountTitleLayout.setTitleText(title);
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // With fullscreen=3 the custom view is refused by posting onCustomViewHidden back to
            // the WebView.
            if (fullscreenInt == 3) {
                TaskUtils.INSTANCE.post2(callback::onCustomViewHidden);
                return;
            }
            // The callback is kept so that onHideCustomView can close the view properly.
            mCallback = callback;
            showVideoFullScreen(true, view);
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            if (fullscreenInt == 3) {
                return;
            }
            if (mCallback != null) {
                mCallback.onCustomViewHidden();
            }
            showVideoFullScreen(false, null);
            super.onHideCustomView();
        }
    }

    /**
     * Entering full screen hides the WebView and the title. Leaving it shows both again, including
     * a title that notitle or the fullscreen parameter had hidden.
     */
    private void showVideoFullScreen(boolean isFull, View view) {
        if (isFull && view != null) {
            mBinding.discountGameWebView.setVisibility(View.GONE);
            mBinding.discountTitleLayout.setVisibility(View.GONE);
        } else {
            mBinding.discountTitleLayout.setVisibility(View.VISIBLE);
            mBinding.discountGameWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Observer for voucher data. Status 1 marks the voucher as claimed. An unclaimed voucher whose
     * download state is finished shows the "go" image, hides the tips and returns without touching
     * userIsReceiveDisCount; otherwise it shows the pending tip and clears the flag.
     */
    private void receiveState(DisCountBean disCountBean) {
        mDisCountBean = disCountBean;
        // The stored id lets the voucher click call receiveAward.
        disCountId = String.valueOf(disCountBean.getId());
        mBinding.discountTipsLl.setVisibility(View.VISIBLE);
        mBinding.discountDownGoGet.setVisibility(View.VISIBLE);
        if (disCountBean.getReceiveStatus() == 1) {//领取成功
            mBinding.discountDownGoGet.setImageResource(R.drawable.discount_get);
            mBinding.discountTipsText.setText("请到我的代金券查看");
            userIsReceiveDisCount = true;
        } else {//未领取
            if (downGameFinish(disCountBean.getDownState())) {
                mBinding.discountDownGoGet.setImageResource(R.drawable.discount_down_finish_go);
                mBinding.discountTipsLl.setVisibility(View.GONE);
                return;
            } else {
                mBinding.discountTipsText.setText("下载完成即可领取");
                mBinding.discountDownGoGet.setImageResource(R.drawable.discount_go_to);
            }
            userIsReceiveDisCount = false;
        }
    }

    /**
     * Once true, setDetailDisCount stops switching the voucher image as the download status
     * changes.
     */
    public boolean userIsReceiveDisCount = false;
    /**
     * Created in initDisCountListener during onCreate; setDetailDisCount checks it for null.
     */
    public DisCountViewModel viewModel = null;
    public DisCountBean mDisCountBean = null;

    /**
     * Creates the voucher view model directly and observes both its data and its claim results. If
     * no user is logged in yet, each value from the user LiveData reloads voucher data using the
     * latest download status.
     */
    private void initDisCountListener() {
        viewModel = new DisCountViewModel();
        viewModel.getData().observe(this, this::receiveState);
        viewModel.getReceiveData().observe(this, this::receivePost);
        //检测未登录用户登录成功之后
        if (!SessionUtils.ensureLoggedIn()) {
            // LiveData also delivers a value it already holds once the activity starts, so this
            // can trigger a load before any new login.
            UserManager.Companion.getInstance().getUserLiveData().observe(this, data -> viewModel.loadGameShow(channelGameId, apkDownLoadState));
        }
    }

    /**
     * A null result means failure. Code 0 switches the panel to the claimed state, and any other
     * code shows the server's message.
     */
    private void receivePost(BaseDataModel<Object> objectBaseDataModel) {
        if (objectBaseDataModel == null) {
            ToastUtils2.showToastWithContext(this, "领取失败,请重新领取");
            return;
        }
        if (objectBaseDataModel.getCode() == 0) {
            ToastUtils2.showToastWithContext(this, "领取成功~");
            mBinding.discountDownGoGet.setImageResource(R.drawable.discount_get);
            mBinding.discountTipsText.setText("请到我的代金券查看");
            mBinding.discountTipsLl.setVisibility(View.VISIBLE);
        } else {
            ToastUtils2.showToastWithContext(this, objectBaseDataModel.getMessage());
        }
    }

    /**
     * Order matters here. Intent parameters come first so that url and the title state exist. Then
     * the title listeners, clients, settings and JsApi are set, the URL is loaded, and the voucher
     * click is wired.
     */
    @Override
    public void initViewProperty() {
        initIntentParams();
        Logger2.log("H5WebActivity", "H5WebActivity url : " + url);
        /*title*/
        mBinding.discountTitleLayout.setTitleText("");
        mBinding.discountTitleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                //当WebView中有上一个网页的时候，先让WebView返回到上一个网页，而不是退出
                if (mBinding.discountGameWebView.canGoBack()) {
                    mBinding.discountGameWebView.goBack();
                } else {
                    if (mJsApi.isPrevent()) { // true: 不回退   false: 回退
                        mJsApi.setIsPrevent(false);
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onClickRight1() {
                // Runs the page's callback only when the page has configured a right button with a
                // non-empty call.
                if (mJsApi != null && rightButtonEvent != null && !TextUtils.isEmpty(rightButtonEvent.getCalll())) {
                    mJsApi.onCall(rightButtonEvent.getCalll());
                }
            }

            @Override
            public void onClickRight2() {
            }
        });
        /*web*/
        mBinding.discountGameWebView.setWebViewClient(webViewClient);
        mBinding.discountGameWebView.setWebChromeClient(new H5Web());
        // 开启javascript
        mBinding.discountGameWebView.getSettings().setJavaScriptEnabled(true);
        mBinding.discountGameWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        mBinding.discountGameWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        /*js 注入*/
        // 添加JS监听
        mJsApi = JsApi.addJavascriptObject(mBinding.discountGameWebView, this, downloadTrack);
        // The page can close this activity through JsApi.
        mJsApi.setCloseWeb(this::finish);
        mJsApi.setTitleStyleListen((s) -> {
            if (mBinding.discountTitleLayout != null) {
                mBinding.discountTitleLayout.setTittleStyle(s);
            }
        });
        /*webView辅助类*/
        WebSettings settings = mBinding.discountGameWebView.getSettings();
        settings.setBuiltInZoomControls(true); // 缩放
        // A text zoom of 100 percent keeps the page text independent of the system font scale.
        settings.setTextZoom(100);
        // 适应布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);// 保存表单数据
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);// 启用localStorage和sessionStorage
        /*webView 默认设置*/
        mBinding.discountGameWebView.requestFocus();// 此行代码用于防止html中有些焦点事件需要webview的焦点
        //支持js打开新窗口
        mBinding.discountGameWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Loaded only after the clients, settings and JS object are in place.
        mBinding.discountGameWebView.loadUrl(url);
        // Every tap is reported, but claiming happens only after a finished download, a confirmed
        // login and a known voucher id.
        mBinding.discountDownGoGet.setOnClickListener(new View.OnClickListener() {//事件统计
            @Override
            public void onClick(View v) {
                EventTracker.reportH5Click(channelGameId, gameName, disCountId);
                if (downGameFinish(apkDownLoadState)) {
                    if (!SessionUtils.ensureLogin(H5WebActivity.this)) {
                        return;
                    }
                    if (viewModel != null && !TextUtils.isEmpty(disCountId)) {
                        viewModel.receiveAward(disCountId);
                    }
                }
            }
        });
    }

    /**
     * Reports a channel page only for channelType 1. The flag is cleared on the first finished
     * page even when its URL differs from url, so a first page that redirects elsewhere is never
     * reported.
     */
    private void reportGGSM(String finishedUrl) {
        if (isFirst && channelType == 1) {
            isFirst = false;
            if (StringUtils2.isNotEmpty(url) && url.equals(finishedUrl)) {
                String titleText = mBinding.discountTitleLayout.getTitleText();
                EventTracker.reportChannelPage(channelGameId, channelConfigTitle, titleText, channelType);
            }
        }
    }

    /**
     * Completes whichever callback is waiting. A single-Uri result is turned into a file Uri when
     * a path can be resolved. An array result uses the returned data, or the camera file when an
     * OK result has no data. Cancelled picks deliver null, and each callback is cleared after use.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Logger2.info(TAG, "onActivityResult resultCode ：" + resultCode);
        Logger2.info(TAG, "onActivityResult requestCode ：" + requestCode);
        if (requestCode == FILECHOOSER_RESULTCODE && null != UploadMsg) {
            // No data, or any result code other than RESULT_OK, gives null.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (null != result) {
                String filePath = UriPathUtils.getPathFromUri(this, result);
                if (!TextUtils.isEmpty(filePath)) {
                    result = Uri.parse("file:///" + filePath);
                }
            }
            UploadMsg.onReceiveValue(result);
            UploadMsg = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE && null != UploadMsg2) {

            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (intent == null || intent.getData() == null) {
                    // The camera path is used only for RESULT_OK results that carry no Uri.
                    if (mCameraFilePath != null) {
                        results = new Uri[]{Uri.fromFile(new File(mCameraFilePath))};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            UploadMsg2.onReceiveValue(results);
            UploadMsg2 = null;
        }
    }

    /**
     * The binding is inflated and set, the voucher view model is created and the track is read,
     * all before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mBinding = ActWebDiscountGameBinding.inflate(getLayoutInflater());

        setContentView(mBinding.getRoot());
        initDisCountListener();
        downloadTrack = getIntent().getParcelableExtra(KEY_DOWNLOAD_TRACK);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    /**
     * Unregisters JsApi, dismisses the share dialog, then detaches the WebView from its parent
     * before clearing its history and destroying it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mJsApi != null) {
            mJsApi.unregister();
        }
        ShareUtil.Companion.getInstanceHolder().dismissShareAppDialog();
        if (mBinding.discountGameWebView != null) {
            ViewParent parent = mBinding.discountGameWebView.getParent();
            if (parent != null) {
                ((ViewGroup) mBinding.discountGameWebView.getParent()).removeView(mBinding.discountGameWebView);
            }
            mBinding.discountTitleLayout.setRightTitleBgColor(ContextCompat.getColor(this, R.color.transparent));
            mBinding.discountGameWebView.setFocusable(true);
            mBinding.discountGameWebView.removeAllViews();
            mBinding.discountGameWebView.clearHistory();
            mBinding.discountGameWebView.destroy();
        }
    }

    /**
     * Ignores events from other WebViews and events that arrive while paused. iconType 1 shows the
     * share icon. Any other value shows a text button whose colours fall back to black text and
     * the app colour background when empty or unparsable; for example, "#FF0000" gives red text,
     * while "xyz" gives black.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_right_button")
    private void onRightButton(WebSourceEventBus<WebRightButtonEvent> event) {
        if (event.getSourceWeb() != mBinding.discountGameWebView.hashCode()) {
            return;
        }
        if (!resumeStatus) {
            return;
        }
        //分享操作
        this.rightButtonEvent = event.getData();
        if (rightButtonEvent.getIconType() == 1) {
            mBinding.discountTitleLayout.setRightButton(R.drawable.icon_black_share, "");
            return;
        }

        mBinding.discountTitleLayout.setRightButton(0, rightButtonEvent.getName());
        int textColor;
        try {
            textColor = !TextUtils.isEmpty(rightButtonEvent.getTextColor()) ? Color.parseColor(rightButtonEvent.getTextColor()) : ContextCompat.getColor(this, R.color.black);
        } catch (Exception e) {
            textColor = ContextCompat.getColor(this, R.color.black);
        }
        mBinding.discountTitleLayout.setRightTextColor(textColor);
        // The background is reset first, so only type 1 ends up with a coloured background.
        mBinding.discountTitleLayout.setRightTitleBgColor(ContextCompat.getColor(this, R.color.transparent));
        if (rightButtonEvent.getType() == 1) {
            int bgColor;
            try {
                bgColor = !TextUtils.isEmpty(rightButtonEvent.getBgColor()) ? Color.parseColor(rightButtonEvent.getBgColor()) : ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor);
            } catch (Exception e) {
                bgColor = ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor);
            }
            mBinding.discountTitleLayout.setRightTitleBgColor(bgColor);
        }
    }

    /**
     * Shows the shared countdown as two-digit hours, minutes and seconds across six text views,
     * using parts 1 to 3 of splitDuration; a one-character part gets a leading "0", so "5" shows
     * as 0 and 5. Remaining time that is out or zero leaves the digits as they were. The timer
     * starts after the observer is attached.
     */
    private void startTimeCountDown() {
        CountdownManager.getInstance().discountLiveData.observe(this, bean -> {
            if (!bean.getOutTime() && bean.getTime() > 0L) {
                String[] timeResult = DateUtils.splitDuration(bean.getTime(), true);
                String hHour = timeResult[1];
                String hMin = timeResult[2];
                String hSec = timeResult[3];
                if (hHour.length() < 2) {
                    mBinding.discountTimeTip1.setText("0");
                    mBinding.discountTimeTip2.setText(hHour);
                } else {
                    mBinding.discountTimeTip1.setText(hHour.substring(0, 1));
                    mBinding.discountTimeTip2.setText(hHour.substring(1, 2));
                }

                if (hMin.length() < 2) {
                    mBinding.discountTimeTip3.setText("0");
                    mBinding.discountTimeTip4.setText(hMin);
                } else {
                    mBinding.discountTimeTip3.setText(hMin.substring(0, 1));
                    mBinding.discountTimeTip4.setText(hMin.substring(1, 2));
                }

                if (hSec.length() < 2) {
                    mBinding.discountTimeTip5.setText("0");
                    mBinding.discountTimeTip6.setText(hSec);
                } else {
                    mBinding.discountTimeTip5.setText(hSec.substring(0, 1));
                    mBinding.discountTimeTip6.setText(hSec.substring(1, 2));
                }
            }
        });
        CountdownManager.getInstance().startDiscountTimer(this);
    }


    /**
     * Parses the colour before changing anything, so a bad colour string leaves the title as it
     * was. A valid one gives a white back icon and title text on that background, with the status
     * bar tinted to match.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_dark_style")
    public void setDarkStyle(WebSourceEventBus<String> event) {
        try {
            if (event.getSourceWeb() != mBinding.discountGameWebView.hashCode()) {
                return;
            }
            int parseColor = Color.parseColor(event.getData());
            mBinding.discountTitleLayout.getLayoutTitleBinding().backIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_white));
            mBinding.discountTitleLayout.getLayoutTitleBinding().titleText.setTextColor(Color.WHITE);
            mBinding.discountTitleLayout.getLayoutTitleBinding().getRoot().setBackgroundColor(parseColor);
            StatusBarUtils.applyStatusBarColor(this, parseColor);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of setDarkStyle with the default back icon and black title text.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "web_light_style")
    public void setLightStyle(WebSourceEventBus<String> event) {
        try {
            if (event.getSourceWeb() != mBinding.discountGameWebView.hashCode()) {
                return;
            }
            int parseColor = Color.parseColor(event.getData());
            mBinding.discountTitleLayout.getLayoutTitleBinding().backIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_back));
            mBinding.discountTitleLayout.getLayoutTitleBinding().titleText.setTextColor(Color.BLACK);
            mBinding.discountTitleLayout.getLayoutTitleBinding().getRoot().setBackgroundColor(parseColor);
            StatusBarUtils.applyStatusBarColor(this, parseColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back key follows WebView history first. At the start of history, an open image mask or
     * the prevent flag is cleared and the method returns false without finishing; otherwise the
     * activity finishes and the key still goes on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.discountGameWebView.canGoBack()) {
                mBinding.discountGameWebView.goBack();
                return true;
            } else {
                if (mJsApi != null) {
                    if (mJsApi.isOpenImgMask()) {
                        mJsApi.setOpenImgMask(false);
                        return false;
                    }
                    if (mJsApi.isPrevent()) { // true: 不回退   false: 回退
                        mJsApi.setIsPrevent(false);
                        return false;
                    }
                }
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onPause() {
        // Cleared before the WebView pauses, so event handlers stop reacting at once.
        resumeStatus = false;
        mBinding.discountGameWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume, and the WebView resumes after that.
        resumeStatus = true;
        mBinding.discountGameWebView.onResume();
    }
}
