/*
 * A share sheet pinned to the bottom of the screen at full width. onCreate first decides whether
 * the group-share option is shown. A tap on a channel then stores the channel type on shareBean,
 * passes the bean to ShareUtil, logs a channel label, reports the type to the listener at most
 * once, and closes. shareBean must be assigned before the dialog is first shown, because onCreate
 * reads it right away. listener is optional and is cleared on every dismissal.
 */
package com.dalsalor.yiyuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult;
import com.dalsalor.yiyuan.bean.share.ShareBean;
import com.dalsalor.yiyuan.databinding.LayoutGameShareBinding;
import com.dalsalor.yiyuan.utils.ShareUtil;

import qsch.qtech.sq.analytics.EventTracker;
import common.lib.utils.app.version.APKVersionCodeUtils;

public class GameShareDialog extends Dialog {

    public ShareClickListener listener;
    public ShareBean shareBean;

    @Override
    public void dismiss() {
        // Clearing the listener here means closing through Cancel never reports a click, and the
        // dialog drops its reference to the caller.
        listener = null;
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        LayoutGameShareBinding binding = LayoutGameShareBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // In chat-share mode the option keeps its layout visibility and is hidden only when the
        // group info is null or its share status is 0. In every other mode it shows only when
        // enableGroup and isXiaoQ are both true.
        if (ShareUtil.Companion.getInstanceHolder().isChatShareType(shareBean.getFromType()) && APKVersionCodeUtils.isXiaoQ()) {
            ShareInfoResult shareGroupListInfo = shareBean.getShareGroupListInfo();
            if (shareGroupListInfo == null) {
                binding.thirdShareOption.setVisibility(View.GONE);
            } else {
                if (shareGroupListInfo.getShareStatus() == 0) {
                    binding.thirdShareOption.setVisibility(View.GONE);
                }
            }
        } else {
            binding.thirdShareOption.setVisibility(shareBean.getEnableGroup() && APKVersionCodeUtils.isXiaoQ() ? View.VISIBLE : View.GONE);
        }

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        EventTracker.onShareDialogShow();
        binding.setShareListener((type) -> {
            shareBean.setClickType(type);
            ShareUtil.Companion.getInstanceHolder().shareByClickType(getContext(), shareBean);
            // Type 3, and any type not listed below, leaves the label empty, so the tracker
            // receives "" for it.
            String value = "";
            switch (type) {
                case 0:
                    value = "微信群";
                    break;
                case 1:
                    value = "微信朋友圈";
                    break;
                case 2:
                    value = "复制链接";
                    break;
                case 4:
                    value = "QQ好友";
                    break;
                case 5:
                    value = "QQ空间";
                    break;
                case 6:
                    value = "我的群聊";
                    break;
                default:
                    break;
            }
            EventTracker.onShareChannelClick(value);
            if (listener != null) {
                listener.click(type);
                // Nulling the listener before dismiss stops a second tap from calling it again
                // while the dialog is closing.
                listener = null;
            }
            dismiss();
        });
    }

    /**
     * The constructor is protected, so only subclasses or code in this package can build the
     * dialog. The caller must set shareBean before show.
     */
    protected GameShareDialog(Context context) {
        super(context);
    }

    public interface ShareClickListener {
        void click(int platformType);
    }
}
