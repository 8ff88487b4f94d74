/*
 * Declares the binding for the gameinfo_advertisement layout, exposing its root ConstraintLayout
 * and two inflate shortcuts. Both shortcuts use the application's default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class GameinfoAdvertisementBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The subclass passes the views from mapBindings in slot order: 0 is the root layout, 1 is the
     * advertisement image.
     */
    public GameinfoAdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.dalsalor.common.view.RoundImageView riAdvertisement
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public static GameinfoAdvertisementBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<GameinfoAdvertisementBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_advertisement, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static GameinfoAdvertisementBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout parameters from
    // a parent.
    return androidx.databinding.ViewDataBinding.<GameinfoAdvertisementBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_advertisement, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
