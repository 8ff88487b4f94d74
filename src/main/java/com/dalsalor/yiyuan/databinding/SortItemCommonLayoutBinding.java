/*
 * Holds the view references and the two bindable variables of the sort item layout, and leaves the
 * setters and the binding pass to a subclass. The constructor passes the component, root and local
 * field count to ViewDataBinding and stores the views it is given. The inflate helpers build an
 * instance from R.layout.sort_item_common_layout using the default binding component from
 * DataBindingUtil.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;

public abstract class SortItemCommonLayoutBinding extends ViewDataBinding {

    // region Variables
    @NonNull
    public final OrderLayout orderLayout;
    /**
     * Each view field is final and non-null, and is set once from the constructor arguments.
     */
    @NonNull
    public final ConstraintLayout itemRoot;
    @NonNull
    public final RoundImageView gameIconView;
    @NonNull
    public final ImageView highlightIcon;
    @NonNull
    public final ImageView scorePointIcon;
    @NonNull
    public final ImageView sortDescIcon;
    @NonNull
    public final LinearLayout midLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final QualityGameLabel qualityLabel;
    @NonNull
    public final View tagDivision1;
    @NonNull
    public final View tagDivision2;
    @NonNull
    public final View tagDivision3;
    @NonNull
    public final AlwaysMarqueeTextView marqueeText;
    @NonNull
    public final TextView playersNumText;
    @NonNull
    public final TextView sortDescText;
    @NonNull
    public final TextView tagText1;
    @NonNull
    public final TextView tagText2;
    @NonNull
    public final View viewBackground;
    /**
     * Holds the bean last passed to setCategoryGameBean. It is read during the subclass's binding
     * pass and may be null.
     */
    @Bindable
    public CategoryGameBean mCategoryGameBean;
    /**
     * A boxed Boolean, so it may be null. The implementation unboxes null as false.
     */
    @Bindable
    public Boolean mHighlighted;
    // endregion

    public SortItemCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          OrderLayout orderLayout, ConstraintLayout itemRoot,
                                          RoundImageView gameIconView, ImageView highlightIcon,
                                          ImageView scorePointIcon, ImageView sortDescIcon, LinearLayout midLayout,
                                          LinearLayout llSortDescRoot, TextView titleText, QualityGameLabel qualityLabel,
                                          View tagDivision1, View tagDivision2, View tagDivision3,
                                          AlwaysMarqueeTextView marqueeText, TextView playersNumText, TextView sortDesc,
                                          TextView tagText1, TextView tagText2, View viewBackground) {
        // The local field count is the number of observable fields a subclass tracks; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderLayout = orderLayout;
        this.itemRoot = itemRoot;
        this.gameIconView = gameIconView;
        this.highlightIcon = highlightIcon;
        this.scorePointIcon = scorePointIcon;
        this.sortDescIcon = sortDescIcon;
        this.midLayout = midLayout;
        this.titleText = titleText;
        this.qualityLabel = qualityLabel;
        this.tagDivision1 = tagDivision1;
        this.tagDivision2 = tagDivision2;
        this.tagDivision3 = tagDivision3;
        this.marqueeText = marqueeText;
        this.playersNumText = playersNumText;
        // The sortDesc argument is stored under the name sortDescText.
        this.sortDescText = sortDesc;
        this.tagText1 = tagText1;
        this.tagText2 = tagText2;
        this.viewBackground = viewBackground;
    }

    // region GetValue and SetValue
    public abstract void setCategoryGameBean(@Nullable CategoryGameBean categoryGameBean);
    // endregion

    public abstract void setHighlighted(@Nullable Boolean highlighted);

  /**
   * When attachToRoot is false, the parent only supplies layout parameters, and the caller must
   * add the returned root view itself.
   */
  @androidx.annotation.NonNull
  public static SortItemCommonLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<SortItemCommonLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.sort_item_common_layout, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no container supplies layout parameters for
   * the root view.
   */
  @androidx.annotation.NonNull
  public static SortItemCommonLayoutBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<SortItemCommonLayoutBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.sort_item_common_layout, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
