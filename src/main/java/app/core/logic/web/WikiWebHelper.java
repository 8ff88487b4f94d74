/*
 * Holds page state and helpers for a wiki WebView screen. It configures the WebView and its chrome
 * client, routes file-chooser requests through a one-item gallery picker back to static
 * ValueCallbacks, resolves a game id from identification JSON or the URL, fetches share info, and
 * reports click and browse events. Fields link the methods: parseUriParams fills contentCardId and
 * contentCardName, which bindShareButton, trackAndPost, postDetailEvent and reportBrowseDelayed
 * read afterwards, so the parse should come first. The file callbacks are static and shared by all
 * instances, and each one is cleared after a single delivery. releaseWebView tears down the JS
 * bridge, WebView and animator.
 */
package app.core.logic.web;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.collect.wiki.WikiDetailPostBean;
import com.dalsalor.yiyuan.bean.collect.wiki.WikiPostData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.bean.wiki.UriIdentify;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.personal.viewmodel.UriIdentifyVM;
import com.dalsalor.yiyuan.main.web.JsApi;
import com.dalsalor.yiyuan.main.web.WikiWebActivity;
import com.dalsalor.yiyuan.manager.NimManager;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.dalsalor.yiyuan.utils.ShareUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import app.core.common.helper.DataUploader;
import qsch.qtech.qtech.qtech.else_.MimeTypeUtils;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.ImageSelectHelper;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StatusBarUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.GlideImageEngine;
import qsch.qtech.sq.analytics.ToastUtils2;
import qsch.qtech.qtech.user.SessionUtils;

/**
 * 百科Web界面帮助类
 */
public class WikiWebHelper {
    
    /**
     * Set by the data observer in observeUriIdentify once identification returns.
     */
    public UriIdentify uriIdentify;
    /**
     * Replaced on each non-null share result from bindShareButton.
     */
    public ShareInfoResult shareInfo;
    /**
     * Empty until parseUriParams finds contentcard_name; the empty value is what reaches events if
     * they run first.
     */
    public String contentCardName = "";
    /**
     * Empty until parseUriParams finds contentcard_id; it is the id passed to the share fetch and
     * to every event upload.
     */
    public String contentCardId = "";
    /** 游戏ID */
    public String gameId = "0";
    /** 内容卡类型：列表 */
    public static String TYPE_LIST = "1";
    /** 内容卡类型：详情 */
    public static String TYPE_DETAIL = "2";
    /** 内容卡类型：默认（使用百科首页） */
    public static String TYPE_DEFAULT = "0";
    /** 当前文件选择器模式（图片/视频/全部） */
    public int chooserMode = 1;
    /** 链接识别是否已返回 */
    public boolean gameIdResolved = false;
    /** 从服务器拉取回来的拦截列表 */
    public ArrayList<String> dataList = null;
    /** 上传文件回调 */
    public static ValueCallback<Uri> fileCallback;
    /** Android 5.0以上的文件选择回调 */
    public static ValueCallback<Uri[]> filePathCallback;
    /** 透明度动画实例 */
    public ObjectAnimator alphaAnimator;
    
    /**
     * 取消文件选择
     */
    public final void cancelFilePicker() {
        // Only one callback is answered, with the array form first; passing null tells the WebView
        // the choice was cancelled, and clearing the field lets a later chooser store a new
        // callback.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        } else if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }
    
    /**
     * 更新状态栏颜色
     */
    public void updateStatusBar(LinearLayout toolbarLayout, Activity activity) {
        // Only a hidden toolbar, invisible or gone, switches the status bar to white with the flag
        // set to true.
        if (toolbarLayout.getVisibility() != View.VISIBLE) {
            StatusBarUtils.setStatusBarStyle(activity, true, Color.parseColor("#FFFFFF"));
        }
    }
    
    /**
     * 使用动画设置视图可见性
     */
    public void setViewVisibilityAnimated(int visibility, final ImageView view) {
        // 如果视图已经是目标状态，直接返回
        if (view.getVisibility() == visibility) {
            // Matching the current state makes this a no-op, so repeated calls start no new fade.
            return;
        }
        
        // 如果是要隐藏视图
        if (visibility == View.GONE) {
            // 如果已经有动画在执行，直接返回
            if (alphaAnimator != null) {
                // A fade in progress means a hide is already pending, so a second hide is dropped.
                return;
            }
            
            // 使用透明度动画隐藏视图
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            // Only the end callback does work; the other three are empty.
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }
                
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 动画结束后将视图设置为消失状态
                    view.setVisibility(View.GONE);
                    // Clearing the field lets the next hide start a new fade and lets a show see
                    // that no fade is running.
                    alphaAnimator = null;
                }
                
                @Override
                public void onAnimationCancel(Animator animator) {
                }
                
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            // The fade lasts 300 ms before the view becomes GONE.
            alphaAnimator.setDuration(300);
            alphaAnimator.start();
        } else {
            // 如果是要显示视图，直接设置可见性
            if (alphaAnimator != null) {
                // Cancelling a running animator also runs its end callback, which sets GONE and
                // clears alphaAnimator, so alpha and visibility must be set after this call or the
                // view would end up hidden.
                alphaAnimator.cancel();
            }
            // Restores full opacity because a cancelled fade can leave the view partly or fully
            // transparent.
            view.setAlpha(1f);
            view.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 设置控件可显隐
     *
     * @param flag true: 显示  false: 不显示
     */
    public void setVisibilityFromBoolean(Boolean flag, ImageView imageView) {
        // true gives VISIBLE; false gives GONE, which also frees the view's layout space.
        imageView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }
    
    /**
     * 展示上传图片选择框
     */
    public void openMediaPicker(int mediaMode, Activity activity) {
        // 检查存储权限
        boolean b = FlavorsUtil.INSTANCE.checkStorageAndPrompt(activity, true);
        // A failed storage check still answers the pending chooser with null, so the page is not
        // left waiting.
        if (!b) {
            cancelFilePicker();
            return;
        }
        // 根据模式确定媒体类型
        int mediaType;
        // Mode 2 picks video and 3 picks all media; any other value, including the initial
        // chooserMode of 1, picks images.
        switch (mediaMode) {
            case 2:
                mediaType = SelectMimeType.ofVideo();
                break;
            case 3:
                mediaType = SelectMimeType.ofAll();
                break;
            default:
                mediaType = SelectMimeType.ofImage();
                break;
                
        }
        // Opens the gallery for a single item with no camera entry, using the shared permission
        // interceptor.
        PictureSelector.create(activity)
                .openGallery(mediaType) // 打开相册
                .isDisplayCamera(false) // 是否显示拍照按钮
                .setImageEngine(GlideImageEngine.getInstance()) // 加载图片引擎
                .setMaxSelectNum(1)// 设置最大选中数量
                .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    
                    
                    // Dismissing the picker answers the WebView with null.
                    @Override
                    public void onCancel() {
                        // 取消
                       cancelFilePicker();
                    }
                    
                    // With a limit of one, only the first item is read; an empty real path is
                    // handled as a cancel.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 结果回调
                        String realPath = result.get(0).getRealPath();
                        // 处理选择的图片
                        if (StringUtils2.isEmpty(realPath)) {
                            cancelFilePicker();
                            return;
                        }
                        if (filePathCallback != null) {
                            // The array callback gets a file Uri built from the path, while the
                            // older single-Uri callback gets a Uri parsed from a file scheme
                            // string.
                            Uri[] uris = new Uri[]{Uri.fromFile(new File(realPath))};
                            filePathCallback.onReceiveValue(uris);
                            filePathCallback = null;
                        } else if (fileCallback != null) {
                            Uri fromFile = Uri.parse("file:///" + realPath);
                            fileCallback.onReceiveValue(fromFile);
                            fileCallback = null;
                        }
                        
                    }
                });
    }
    
    /**
     * 处理拉取到的分享信息
     */
    public void bindShareButton(final ImageView ivShare, AppCompatActivity activity) {
        // 接收分享信息的LiveData
        final MutableLiveData<ShareInfoResult> shareLiveData = new MutableLiveData<>();
        // Tied to the activity lifecycle; null results are ignored, and the share icon shows only
        // when shareStatus equals 1.
        shareLiveData.observe(activity, shareInfoResult -> {
            if (shareInfoResult != null) {
                shareInfo = shareInfoResult;
                setVisibilityFromBoolean(shareInfoResult.getShareStatus() == 1, ivShare);
            }
        });
        
        //是否登录的判断
        if (!SessionUtils.ensureLoggedIn()) {
            // When not logged in, this one-shot observer removes itself on the first user change
            // and fetches share info again, while the icon stays hidden until a result arrives.
            UserManager.Companion.getInstance().getUserLiveData().observe(activity, new Observer<UserData>() {
                @Override
                public void onChanged(UserData userData) {
                    UserManager.Companion.getInstance().getUserLiveData().removeObserver(this);
                    ShareUtil.Companion.getInstanceHolder().fetchShareGroupInfo(contentCardId, 4, shareLiveData);
                }
            });
            setVisibilityFromBoolean(false, ivShare);
        }
        
        // Runs whether or not the user is logged in, so a logged-out page can fetch twice into the
        // same LiveData.
        ShareUtil.Companion.getInstanceHolder().fetchShareGroupInfo(contentCardId, 4, shareLiveData);
        
    }
    
    /**
     * 类型为详情时记录游戏ID
     *
     */
    public void openGameIfDetail(String gameId, String type) {
        // isValidType compares the untrimmed type, so "2" records the id but " 2" does not, even
        // though a trimmed comparison follows.
        if (isValidType(type) && type != null && type.trim().equals(TYPE_DETAIL)) {
            AppManager.setEncyclopediaId(gameId);
        }
    }
    
    /**
     * 设置WebView
     */
    public void setupWebView(WebView webView, WebViewClient webViewClient, LinearLayout toolbarLayout,
                      ProgressBar progressBar, int mode, Activity activity) {

        // The chrome client built below captures toolbarLayout, progressBar, mode and activity for
        // its callbacks.
        webView.setWebViewClient(webViewClient);
        

        WebChromeClient webChromeClient=new WebChromeClient() {
            
            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Only the first accept type sets chooserMode; with no accept types the mode from
                // the previous chooser, initially 1, is kept.
                if (fileChooserParams != null) {
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    if (acceptTypes != null && acceptTypes.length > 0) {
                        // 获取accept属性的值，即文件类型
                        String fileType = fileChooserParams.getAcceptTypes()[0];
                        Logger2.log("---WikiBaseLogic---", " onShowFileChooser_ acceptType:" + fileType);
                        chooserMode = MimeTypeUtils.INSTANCE.getMimeTypeCode(fileType);
                    }
                }
                // The parameter shadows the static field, so the class name is needed to store the
                // callback before opening the picker; returning true promises the WebView that
                // this callback will be answered.
                WikiWebHelper.filePathCallback = filePathCallback;
                openMediaPicker(chooserMode, activity);
                return true;
            }
            
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Tracking agent hooks wrap the body at its start and end.
                VdsAgent.onProgressChangedStart(webView, newProgress);
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar is hidden at 100 and shown at any lower progress.
                    progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                }
                if (newProgress == 100) {
                    // Only mode 0 adjusts the status bar, and only once loading reaches 100.
                    if (mode == 0) {
                        updateStatusBar(toolbarLayout, activity);
                    }
                }
                VdsAgent.onProgressChangedEnd(webView, newProgress);
            }
            
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        };
        
        webView.setWebChromeClient(webChromeClient);
        // The chrome client is also registered with the tracking agent.
        VdsAgent.setWebChromeClient(webView, webChromeClient);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is blocked on API 21 and above, where this setting exists.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setBuiltInZoomControls(true); // 设置支持缩放
        // A fixed 100 percent text zoom keeps page text at its own size whatever the system font
        // scale.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 设置布局算法
        webView.getSettings().setSavePassword(true);
        webView.getSettings().setSaveFormData(true);// 保存表单数据
        webView.getSettings().setGeolocationEnabled(true);// 启动定位
        webView.getSettings().setDomStorageEnabled(true); // 设置可以使用 localStorage
        // Focus is requested so the page can take input once loaded.
        webView.requestFocus();
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
    }
    
    /**
     * 处理识别结果及完整URL
     */
    public void parseUriParams(String validUrl, String type, String jsonStr) {
        // A null type or an empty URL ends here without touching any field.
        if (type == null || !StringUtils2.isNotEmpty(validUrl)) {
            return;
        }
        String trimmedType = type.trim();
        JSONObject jsonObject;
        
        // The source of the game id depends on whether the raw JSON text contains game_ID and
        // whether the URL contains anjiugameId; these are substring checks, so a match inside a
        // value also counts.
        try {
            jsonObject = new JSONObject(jsonStr);
            
            // The card fields are overwritten only when their key text appears, so earlier values
            // survive otherwise.
            if (jsonStr.contains("contentcard_id")) {
                contentCardId = jsonObject.optString("contentcard_id");
            }
            if (jsonStr.contains("contentcard_name")) {
                contentCardName = jsonObject.optString("contentcard_name");
            }
            //两个都没有
            if (!jsonStr.contains("game_ID") && !validUrl.contains("anjiugameId")) {
                // With neither key present, passing false makes this call do nothing.
                tryOpenGameFromExtras(false, validUrl, trimmedType);
                return;
            }
            
            // 如果json字符串中包含game_ID，而 validUrl 中没有anjiugameId，使用json字符串中的game_ID
            if (jsonStr.contains("game_ID") && !validUrl.contains("anjiugameId")) {
                // JSON id only; a blank value falls back inside routeByGameId.
                this.gameId = jsonObject.optString("game_ID");
                routeByGameId(this.gameId, validUrl, trimmedType);
                return;
            }
            // 如果json字符串不包含game_ID，而且url中有anjiugameId，使用anjiugameId
            if (!jsonStr.contains("game_ID") && validUrl.contains("anjiugameId")) {
                // URL id only.
                tryOpenGameFromExtras(true, validUrl, trimmedType);
                return;
            } else {
                // Both present: the JSON game_ID wins over the URL parameter.
                this.gameId = jsonObject.optString("game_ID");
                routeByGameId(this.gameId, validUrl, trimmedType);
                return;
            }
        } catch (Exception e) {
            // Any parse failure is logged and control moves to the fallbacks below.
            Logger2.info("---WikiBaseLogic---", e.toString());
        }
        //json为空导致解析异常时，使用url中包含的anjiugameId
        if (jsonStr != null && jsonStr.trim().isEmpty() && validUrl.contains("anjiugameId")) {
            // Blank JSON with the URL key reads the id from the URL, e.g. jsonStr "" and a URL
            // ending "?anjiugameId=12" lead to openGameIfDetail("12", type).
            tryOpenGameFromExtras(true, validUrl, trimmedType);
            return;
        }
        // Passing false leaves the game id unrecorded.
        tryOpenGameFromExtras(false, validUrl, trimmedType);
    }
    
    /**
     * 按照游戏Id打开
     */
    public final void routeByGameId(String validGameId, String validUrl, String type) {
        // A null or blank id goes to the URL fallback with false, which does nothing.
        if (validGameId != null && !validGameId.trim().isEmpty()) {
            this.openGameIfDetail(validGameId, type);
        } else {
            tryOpenGameFromExtras(false, validUrl, type);
        }
    }
    
    /**
     * @param done      是否从url中读取anjiugameId
     * @param validUrl  完整url
     * @param validType 类型
     */
    public final void tryOpenGameFromExtras(boolean done, String validUrl, String validType) {
        // false skips all work; only true reads the URL.
        if (done) {
            // The id comes from the anjiugameId entry of the URL's parsed query map; a missing or
            // blank entry is skipped.
            String gameId = StringUtils2.parseParams(validUrl).get("anjiugameId");
            if (gameId != null && !gameId.trim().isEmpty()) {
                this.openGameIfDetail(gameId, validType);
            }
        }
    }
    
    /**
     * 百科点击事件上报
     *
     */
    public void trackAndPost(int number, String type) {
        // 百科界面点击事件记录
        if (TYPE_LIST.equals(type) || TYPE_DETAIL.equals(type)) {
            // Numbers 1 to 3 pick the tracking call; any other number tracks nothing here yet
            // still reaches postDetailEvent.
            if (number == 1) {
                EventTracker.trackEventOne(contentCardId, contentCardName, NimManager.Companion.getInstance().getWikiPostData().getGameId(), NimManager.Companion.getInstance().getWikiPostData().getGameName());
            } else if (number == 2) {
                EventTracker.trackEventTwo(contentCardId, contentCardName, NimManager.Companion.getInstance().getWikiPostData().getGameId(), NimManager.Companion.getInstance().getWikiPostData().getGameName());
            } else if (number == 3) {
                EventTracker.trackEventThree(contentCardId, contentCardName, NimManager.Companion.getInstance().getWikiPostData().getGameId(), NimManager.Companion.getInstance().getWikiPostData().getGameName());
            }
            // 上报帖子事件数据
            postDetailEvent(number);
        }
    }
    
    public final void postDetailEvent(int number) {
        WikiPostData wikiPostData = NimManager.Companion.getInstance().getWikiPostData();
        // 1 maps to 33, 2 to 34 and 3 to 35; any other number keeps 33.
        int code = 33;
        switch (number) {
            case 1:
                code = 33;
                break;
            case 2:
                code = 34;
                break;
            case 3:
                code = 35;
                break;
        }
        DataUploader.INSTANCE
                .uploadData(new WikiDetailPostBean(wikiPostData.getGameId(), wikiPostData.getGameName(), contentCardId, contentCardName, code), "");
    }
    
    /**
     * 是否处理首个页面
     *
     */
    public boolean handleFirstPage(String type, WikiWebActivity activity) {
        
        // 首个页面是详情页时跳转到百科首页并关闭当前页面
        if (type != null && type.trim().equals(TYPE_DETAIL)) {
            // A detail page opened first is swapped for the wiki home with the default type, and
            // the current activity is finished; true tells the caller to stop its own setup.
            Logger2.info("---WikiBaseLogic---", "首个页面是详情页");
            TrackData topic = buildTrackData("jumpHomePage");
            WikiWebActivity.jump(activity, false, AppManager.getEncyclopediaUrl(), WikiWebHelper.TYPE_DEFAULT, "", topic);
            activity.finish();
            return true;
        }
        return false;
    }
    
    /**
     * 构建百科数据格式
     */
    public final TrackData buildTrackData(String action) {
        // Labels the event with the activity's simple class name and the given action.
        return TrackData.createTrackData(WikiWebActivity.class.getSimpleName(), action);
    }
    
    /**
     * 去除首尾空白，为空时使用百科首页地址
     *
     */
    public String trimOrDefault(String url) {
        // Null or blank input gives the wiki home URL; anything else is returned trimmed, e.g. "
        // a/b  " becomes "a/b".
        if (url == null) {
            return AppManager.getEncyclopediaUrl();
        } else if (url.trim().isEmpty()) {
            return AppManager.getEncyclopediaUrl();
        }
        return url.trim();
    }
    
    /**
     * 是否属于业务处理的类型
     *
     */
    public boolean isValidType(String type) {
        // Only an exact, untrimmed "1" or "2" counts, so the default type "0" is rejected.
        return StringUtils2.isNotEmpty(type)
                && (type.equals(TYPE_DETAIL) || type.equals(TYPE_LIST));
    }
    
    /**
     * 监听拦截列表
     */
    public void observeInterceptList(UriIdentifyVM uriVm) {
        // observeForever is not bound to a lifecycle; each emission replaces dataList with a fresh
        // copy of the intercept list.
        uriVm.getInterceptLiveData().observeForever(dataBean -> {
            dataList = new ArrayList<>(dataBean.getInterceptList());
            Logger2.info("---WikiBaseLogic---", dataBean.getMessage());
        });
        
        // 加载拦截列表
        uriVm.fetchProtocol();
    }
    
    /**
     * 识别链接并监听拦截列表
     */
    public void observeUriIdentify(AppCompatActivity act, String url, String ttl) {
        // Types other than list or detail skip both identification and the intercept list.
        if (!isValidType(ttl)) {
            return;
        }
        // A new view model is created on every call.
        UriIdentifyVM uriVm = new UriIdentifyVM();
        uriVm.getData().observe(act, dataBean -> {
            if (dataBean != null) {
                uriIdentify = dataBean.getData();
                
            }
        });
        
        // The result callback marks the game id as resolved and toasts the returned text.
        uriVm.identifyUrl(url, t -> {
            gameIdResolved = true;
            ToastUtils2.showToastWithContext(act, t);
        });
        
        // This version of the intercept observer is bound to the activity lifecycle.
        uriVm.getInterceptLiveData().observe(act, dataBean -> {
            dataList = new ArrayList<>(dataBean.getInterceptList());
            Logger2.info("---WikiBaseLogic---", dataBean.getMessage());
        });
        
        // 加载拦截列表
        uriVm.fetchProtocol();
    }
    
    /**
     * 延迟3秒上报百科浏览事件
     */
    public void reportBrowseDelayed() {
        // The no-argument Handler posts to the calling thread's Looper, which must exist; the wiki
        // post data is read when the task runs 3000 ms later, and it is uploaded with code 49.
        new Handler().postDelayed(() -> {
            WikiPostData wikiPostData = NimManager.Companion.getInstance().getWikiPostData();
            EventTracker.trackWikiStay(contentCardId, contentCardName, wikiPostData.getGameId(), wikiPostData.getGameName());
            DataUploader.INSTANCE
                    .uploadData(new WikiDetailPostBean(wikiPostData.getGameId(), wikiPostData.getGameName(), contentCardId, contentCardName, 49), "");
        }, 3000L);
    }
    
    
    /**
     * 释放WebView
     */
    public void releaseWebView(JsApi jsApi, WebView webView) {
        // The JS API is unregistered before the WebView is destroyed.
        if (jsApi != null) {
            jsApi.unregister();
        }
        // Any share dialog still open for this page is dismissed.
        ShareUtil.Companion.getInstanceHolder().dismissShareAppDialog();
        //销毁WebView
        if (webView != null) {
            // The WebView is detached from its parent before it is destroyed.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.setFocusable(true);
            webView.removeAllViews();
            webView.clearHistory();
            // destroy runs last, and the WebView must not be used after it.
            webView.destroy();
        }

        // 释放透明度动画资源
        if (alphaAnimator != null) {
            // Cancelling runs the end callback, which hides the view, and the field is then
            // cleared.
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
        
    }
    
    /**
     * 暂停WebView
     */
    public void pauseWebView(WebView webView) {
        // Forwards the pause to the WebView.
        webView.onPause();
    }
    
    /**
     * 恢复WebView
     */
    public void resumeWebView(WebView webView) {
        // Forwards the resume to the WebView.
        webView.onResume();
    }
}
