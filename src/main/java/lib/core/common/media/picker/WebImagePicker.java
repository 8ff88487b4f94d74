package lib.core.common.media.picker;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import qsch.qtech.qtech.user.ImageSelectHelper;
import qsch.qtech.sq.analytics.GlideImageEngine;

/**
 * 网页选图：页面的文件选择交给 PictureSelector，最多再选 maxSelectNum - selectedCount 张。
 */
public class WebImagePicker {

    private int maxSelectNum = 1;
    private int selectedCount = 0;

    /** How many images the page takes in all. */
    public void setMaxSelectNum2(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /** How many images the page already has. */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void bindWebView(WebView webView, Activity activity) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                pick(activity, filePathCallback);
                return true;
            }
        });
    }

    private void pick(Activity activity, ValueCallback<Uri[]> callback) {
        int count = Math.max(1, maxSelectNum - selectedCount);
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(count)
                .setPermissionsInterceptListener(ImageSelectHelper.createPermissionInterceptor())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        ArrayList<Uri> uris = new ArrayList<>();
                        if (result != null) {
                            for (LocalMedia media : result) {
                                if (!TextUtils.isEmpty(media.getRealPath())) {
                                    uris.add(Uri.fromFile(new File(media.getRealPath())));
                                }
                            }
                        }
                        // The page must always get an answer, null when nothing was picked.
                        callback.onReceiveValue(uris.isEmpty() ? null : uris.toArray(new Uri[0]));
                    }

                    @Override
                    public void onCancel() {
                        callback.onReceiveValue(null);
                    }
                });
    }
}
