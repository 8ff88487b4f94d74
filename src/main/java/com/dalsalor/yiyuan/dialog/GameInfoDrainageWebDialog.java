/*
 * A bottom-anchored web dialog that loads a page with a JavaScript bridge, lets the page pick
 * images or videos from the gallery, and shrinks itself toward a point on screen when a dismiss
 * event arrives. It is built with only a context, and onCreate reads url, activity, topOffset,
 * sourceId and pageName to size the window, set up the WebView, observe the shared dismiss event
 * and record a show event, so these must be set before it is shown. The overridden dismiss leaves
 * the window open and posts an event for the floating view; closeDialog is what releases the
 * WebView and closes it. File-chooser requests wait in static callbacks until the picker returns,
 * is cancelled or storage is refused.
 */
package com.dalsalor.yiyuan.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent;
import com.dalsalor.yiyuan.bean.other.PointViewBean;
import com.dalsalor.yiyuan.databinding.LayoutDialogGameInfoDrainageBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.web.JsApi;
import com.dalsalor.yiyuan.utils.FlavorsUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.welvezo.youxiaofugdtyz01.R;

import java.io.File;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import support.core.ui.dialog.DrainageAnimatorListener;
import lib.core.common.media.picker.WebImagePicker;
import qsch.qtech.qtech.qtech.else_.MimeTypeUtils;
import qsch.qtech.qtech.user.AppManager;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.ImageSelectHelper;
import qsch.qtech.qtech.user.StatusBarUtils;
import qsch.qtech.qtech.user.Logger2;
import qsch.qtech.qtech.user.StringUtils2;
import lib.common.core.user.support.ActivitySupport;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.GlideImageEngine;

public class GameInfoDrainageWebDialog extends Dialog {
    public LayoutDialogGameInfoDrainageBinding binding;
    public String url;
    public FragmentActivity activity;
    public JsApi jsApi;
    /**
     * While true, onDismissDrainageEvent ignores every event.
     */
    public boolean pendingEnter;
    /**
     * Decides whether the shrink animation may run. dismiss and a type-1 event on a showing dialog
     * clear it, and releaseWebView sets it.
     */
    public boolean dismissed;
    /**
     * The screen y where the dialog area starts. It sets the window height, splits touches and
     * shifts the animation pivot, and zero or less selects the 80% height.
     */
    public int topOffset;
    public int sourceId;
    public String pageName;
    /**
     * Held in a field so releaseWebView removes the same observer instance that onCreate added.
     */
    private final Observer<PointViewBean> dismissDrainageObserver = this::onDismissDrainageEvent;
    private View customView;

    /**
     * There is no super call, so the window stays open and the shared "show_drainage_float_view"
     * event is posted with 0. The close button and the page's close request both take this path.
     */
    @Override
    public void dismiss() {
        dismissed = false;
        EventBus.getDefault().post(0, "show_drainage_float_view");
    }

    public WebViewClient webViewClient;

    /**
     * Touches outside the WebView are copied with raw screen coordinates and passed to the
     * activity underneath. With topOffset 300, a touch at rawY 200 outside the WebView reaches
     * both the activity and the dialog; at rawY 500 only the activity gets it and true is
     * returned. Touches inside the WebView, or with no activity set, go only to the dialog.
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        try {
            boolean touchable = false;
            if (event != null) {
                touchable = AppManager.isTouchInView(binding.webView, (int) event.getRawX(), (int) event.getRawY());
            }
            if (event != null && !touchable && activity != null) {
                float rawY = event.getRawY();
                MotionEvent obtain = MotionEvent.obtain(
                        event.getDownTime(),
                        event.getEventTime(), event.getAction(),
                        event.getRawX(),
                        rawY,
                        event.getMetaState()
                );
                activity.dispatchTouchEvent(obtain);
                Logger2.log("测试点击点",rawY);
                if (rawY < topOffset) {
                    return super.dispatchTouchEvent(event);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The WebView is detached from its parent before destroy. Then dismissed is set and the
     * observer is removed, so later dismiss events are dropped.
     */
    public final void releaseWebView() {
        if (jsApi != null) {
            jsApi.unregister();
        }
        if (binding.webView != null) {
            if (binding.webView.getParent() != null) {
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }
            binding.webView.setFocusable(true);
            binding.webView.removeAllViews();
            binding.webView.clearHistory();
            binding.webView.destroy();
        }
        dismissed = true;
        ClassifyEvent.Companion.getInstance().getDismissDrainageEvent().removeObserver(dismissDrainageObserver);
    }

    /**
     * 重置文件回调
     */
    public final void resetFileCallbacks() {
        // Passes null to whichever callback is pending, the multi-file one first, which ends the
        // WebView's pending choice without a file. Clearing the field prevents a second delivery.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        } else if (singleFilePathCallback != null) {
            singleFilePathCallback.onReceiveValue(null);
            singleFilePathCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. The later steps use activity, url and
        // topOffset, and the observer is tied to the activity's lifecycle.
        binding = LayoutDialogGameInfoDrainageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        ActivitySupport.init(activity);
        setupWindow();
        initWebView();
        ClassifyEvent.Companion.getInstance().getDismissDrainageEvent().observe(activity, dismissDrainageObserver);
        EventTracker.trackDrainageShow(sourceId, pageName);
    }

    public final void closeDialog() {
        releaseWebView();
        // The qualified super call bypasses this class's dismiss override, which would only post
        // an event.
        GameInfoDrainageWebDialog.super.dismiss();
    }

    /**
     * A type-1 event clears dismissed while the dialog is showing. After that, nothing happens if
     * dismissed or pendingEnter is set, or if the event is another type and the dialog is hidden.
     * A hidden dialog therefore still animates on a type-1 event when dismissed is already false.
     */
    public final void onDismissDrainageEvent(PointViewBean pointViewBean) {
        try {
            if (pointViewBean.getEnterFinishType() == 1) {
                if (isShowing()) {
                    dismissed = false;
                }
            }
            if (dismissed || pendingEnter) {
                return;
            }
            if (pointViewBean.getEnterFinishType() != 1 && !isShowing()) {
                return;
            }
            binding.getRoot().post(() -> {
                // Posted so the root has its measured size. The target scale is 10dp over the
                // width or height, so the view shrinks to about a 10dp box: 10dp at density 3 is
                // 30px, and 30 / 1080 ≈ 0.028.
                float temp_x = (float) DensityUtils.dp2px(getContext(), 10) / (binding.getRoot().getRootView().getWidth());
                float temp_y = (float) DensityUtils.dp2px(getContext(), 10) / (binding.getRoot().getRootView().getHeight());
                ObjectAnimator animationX = ObjectAnimator.ofFloat(binding.getRoot().getRootView(), "scaleX", 1, temp_x);
                ObjectAnimator animationY = ObjectAnimator.ofFloat(binding.getRoot().getRootView(), "scaleY", 1, temp_y);
                ObjectAnimator animationAlpha = ObjectAnimator.ofFloat(binding.getRoot().getRootView(), "alpha", 1, 0);
                // The event's y is moved up by topOffset and clamped at 0, so a point above the
                // dialog pivots at its top edge.
                float pointY = pointViewBean.getPointY() - topOffset;
                if (pointY <= 0) {
                    pointY = 0;
                }
                binding.getRoot().getRootView().setPivotX(pointViewBean.getPointX());
                binding.getRoot().getRootView().setPivotY(pointY);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animationX)
                        .with(animationY)
                        .with(animationAlpha);
                // Scale and fade run together for 1000 ms, and DrainageAnimatorListener receives
                // this dialog.
                animatorSet.setDuration(1000);
                animatorSet.addListener(new DrainageAnimatorListener(this));
                animatorSet.start();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initWebView() {
        WebImagePicker fileHelper = new WebImagePicker();
        fileHelper.bindWebView(binding.webView, activity);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        // 适应手机屏幕
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // The bridge gets this dialog's tracking labels. The page's close request goes to the
        // overridden dismiss, so it posts the float-view event instead of closing.
        jsApi = JsApi.addJavascriptObject(binding.webView, activity, getTrackData());
        jsApi.setCloseWeb(this::dismiss);
        // The page reports its image limit and its uploaded count, and each value goes to both the
        // WebImagePicker and the fields that size the gallery picker.
        jsApi.setUploadImgListen(new JsApi.UploadImgListen() {
            @Override
            public void setMaxLoadImgSize(int counts) {
                fileHelper.setMaxSelectNum2(counts);
                maxSelectCount = counts;
            }

            @Override
            public void uploadImgSuccessSize(int counts) {
                fileHelper.setSelectedCount(counts);
                selectedCount = counts;
            }
        });
        Logger2.log("---WebDialog---", "url = " + url);

        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setTextZoom(100);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        binding.webView.getSettings().setSavePassword(true);
        binding.webView.getSettings().setSaveFormData(true);//保存表单数据
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.requestFocus();
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.loadUrl(url);
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //web全屏
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Fullscreen page content is laid over the whole decor view. Its callback is kept
                // so onHideCustomView can remove the view and report that it is hidden.
                super.onShowCustomView(view, callback);
                customViewCallback = callback;
                customView = view;
                ((ViewGroup) getWindow().getDecorView()).addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onHideCustomView() {
                if (customView != null) {
                    ((ViewGroup) getWindow().getDecorView()).removeView(customView);
                    customView = null;
                }
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
                super.onHideCustomView();
            }

            @SuppressLint("NewApi")
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only the first accept type is mapped to chooseMode. When there are none, the
                // previous mode stays, and its starting value 0 opens images.
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    Logger2.log("---WebDialog---", " onShowFileChooser_ acceptType:" + acceptType);
                    chooseMode = MimeTypeUtils.getMimeTypeCode(acceptType);
                }
                // Returning true tells the WebView that the app answers through this callback,
                // which openPictureSelector or resetFileCallbacks later does.
                GameInfoDrainageWebDialog.filePathCallback = filePathCallback;
                openPictureSelector(chooseMode);
                return true;
            }
        });
        // The close event is recorded, but the window stays up because dismiss is overridden.
        binding.btnClose.setOnClickListener((view) -> {
            dismiss();
            EventTracker.trackDrainageClose(sourceId, pageName);
        });
    }

    /**
     * 设置dialog窗口
     */
    public final void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_drainage_aim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // ADJUST_NOTHING keeps the window size fixed when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        WindowManager.LayoutParams attributes = window.getAttributes();
        final int screenHeight = DensityUtils.getScreenHeight(getContext());
        // With no offset the dialog takes 80% of the screen, so 2400px gives 1920. Otherwise it
        // fills from topOffset down minus the status bar, as in 2400 − 600 − 80 = 1720.
        if (topOffset <= 0) {
            attributes.height = (int) (screenHeight * 0.8);
        } else {
            attributes.height = screenHeight - topOffset - StatusBarUtils.getStatusBarHeight();
        }
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    /**
     * Static, so a limit set through one instance applies to every instance until it is changed.
     */
    public static int maxSelectCount = 1;

    /**
     * Runs only when the storage check passes, and otherwise cancels the pending chooser. Mode 2
     * opens videos, 3 opens all media and any other value opens images. The picker allows
     * maxSelectCount minus selectedCount more items, so 9 − 3 gives 6.
     */
    public final void openPictureSelector(int mode) {
        if (FlavorsUtil.INSTANCE.checkStorageAndPrompt(activity, true)) {
            int sMode = SelectMimeType.ofImage();
            if (mode == 2) {
                sMode = SelectMimeType.ofVideo();
            } else if (mode == 3) {
                sMode = SelectMimeType.ofAll();
            }
            PictureSelector.create(activity)
                    .openGallery(sMode)
                    .isDisplayCamera(false)
                    .setImageEngine(GlideImageEngine.getInstance())
                    .setMaxSelectNum(maxSelectCount - selectedCount)
                    .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onCancel() {
                            resetFileCallbacks();
                        }

                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // An empty result, or one whose real paths are all empty, cancels the
                            // pending chooser instead of sending an empty array.
                            if (result == null || result.size() == 0) {
                                resetFileCallbacks();
                                return;
                            }
                            ArrayList<String> file = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                String filePath = result.get(i).getRealPath();
                                if (!StringUtils2.isEmpty(filePath)) {
                                    file.add(filePath);
                                }
                            }
                            if (file.size() == 0) {
                                resetFileCallbacks();
                                return;
                            }
                            Uri[] datas = new Uri[file.size()];
                            for (int i = 0; i < file.size(); i++) {
                                if (filePathCallback != null) {
                                    datas[i] = Uri.fromFile(new File(file.get(i)));
                                } else if (singleFilePathCallback != null) {
                                    datas[i] = Uri.parse("file:///" + file.get(i));
                                }
                            }
                            if (filePathCallback != null) {
                                GameInfoDrainageWebDialog.filePathCallback.onReceiveValue(datas);
                                GameInfoDrainageWebDialog.filePathCallback = null;
                            } else if (singleFilePathCallback != null) {
                                GameInfoDrainageWebDialog.singleFilePathCallback.onReceiveValue(datas[0]);
                                GameInfoDrainageWebDialog.singleFilePathCallback = null;
                            }
                        }
                    });
        } else {
            resetFileCallbacks();
        }
    }

    /**
     * Static, so one pending request is held across all instances, and a new chooser request
     * replaces the older one.
     */
    public static ValueCallback<Uri[]> filePathCallback;
    public static ValueCallback<Uri> singleFilePathCallback;
    public int selectedCount;
    public int chooseMode;

    public WebChromeClient.CustomViewCallback customViewCallback;

    public final TrackData getTrackData() {
        return TrackData.createTrackData("游戏详情页", "引流-弹窗");
    }

    /**
     * Takes only a context, so the caller assigns the remaining public fields before show.
     */
    protected GameInfoDrainageWebDialog(Context context) {
        super(context);
    }
}
