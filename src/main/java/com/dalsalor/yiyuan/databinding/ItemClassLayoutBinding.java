/*
 * Declares the item_class_layout binding: final references to its views and four @Bindable
 * variables for a subclass to read when binding. Instances come from the two inflate methods
 * through ViewDataBinding.inflateInternal with DataBindingUtil's default component. The subclass
 * locates the views and forwards them in parameter order to the constructor here, which copies
 * them into fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

import app.base.core.api.listener.SdkIntListener;

public abstract class ItemClassLayoutBinding extends ViewDataBinding {
    /**
     * A boxed Boolean, so it can be null as well as true or false, unlike mExpanded, whose
     * primitive default is false.
     */
    @Bindable
    public Boolean mChecked;
    @NonNull
    public final AlwaysMarqueeTextView nameText;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView descText;
    @NonNull
    public final ImageView coverImage;
    /**
     * Null until assigned; nothing in this class sets it.
     */
    @Bindable
    public CategoryGameBean mGameBean;
    @Bindable
    public boolean mExpanded;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView tagImage;
    @NonNull
    public final TextView priceText;
    /**
     * Stored as a plain field with no default other than null.
     */
    @Bindable
    public SdkIntListener mStateHolder;
    @NonNull
    public final OrderLayout rootLayout;
    @NonNull
    public final QualityGameLabel qualityLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final View bgView;

    /**
     * Parameter order differs from field order, and every view type repeats. Callers must pass
     * views exactly in this sequence, since a swap still compiles and only misroutes the
     * references.
     */
    public ItemClassLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  OrderLayout rootLayout, ImageView coverImage, RoundImageView avatarImage, ImageView tagImage, ImageView arrowImage, LinearLayout layoutStatus,
                                  TextView statusText, QualityGameLabel qualityLabel, View divider, AlwaysMarqueeTextView nameText, TextView descText, TextView priceText,
                                  TextView countText, View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.tagImage = tagImage;
        this.arrowImage = arrowImage;
        this.statusText = statusText;
        this.qualityLabel = qualityLabel;
        this.divider = divider;
        this.nameText = nameText;
        this.descText = descText;
        this.priceText = priceText;
        this.countText = countText;
        // The parameter named line is the view exposed as bgView.
        this.bgView = line;
    }

  @androidx.annotation.NonNull
  public static ItemClassLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot with LayoutInflater meaning, together with the default
    // component, directly to inflateInternal.
    return androidx.databinding.ViewDataBinding.<ItemClassLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_class_layout, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemClassLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout parameters from a
    // parent until it is added to one.
    return androidx.databinding.ViewDataBinding.<ItemClassLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.item_class_layout, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
