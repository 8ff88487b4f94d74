/*
 * Declares the typed binding for the game share sheet: it exposes the QQ, WeChat and Qzone option
 * rows, the cancel text and an extra share option container, and holds the click listener in
 * mShareListener. The concrete subclass implements setShareListener and turns taps on the rows
 * into calls on that listener.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.AutoLayout;
import com.dalsalor.yiyuan.dialog.GameShareDialog;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class LayoutGameShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout thirdShareOption;

    @NonNull
    public final LinearLayout qqShare;
    @NonNull
    public final LinearLayout wechatShare;
    @NonNull
    public final LinearLayout qzoneShare;
    @NonNull
    public final TextView tvCancel;
    /**
     * Read at click time, so replacing it takes effect on the next tap.
     */
    @Bindable
    public GameShareDialog.ShareClickListener mShareListener;

    /**
     * The argument order matches the casts in the subclass constructor, with thirdShareOption
     * passed last.
     */
    public LayoutGameShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View div, AutoLayout llMenu, LinearLayout qqShare, LinearLayout wechatShare
        , LinearLayout qzoneShare, TextView tvCancel
    ,
      android.widget.LinearLayout thirdShareOption) {
        super(_bindingComponent, _root, _localFieldCount);
    this.thirdShareOption = thirdShareOption;
        this.qqShare = qqShare;
        this.wechatShare = wechatShare;
        this.qzoneShare = qzoneShare;
        this.tvCancel = tvCancel;
    }
    public abstract void setShareListener(@Nullable GameShareDialog.ShareClickListener ShareListener);

    @NonNull
    public static LayoutGameShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGameShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so layout parameters from a parent are not
        // applied at inflation.
        return (LayoutGameShareBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_share, null, false, component);
    }

}
