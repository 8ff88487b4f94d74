/*
 * Declares the binding for the item_open_service_layout layout, bound to a CategoryGameBean. It
 * holds references to the layout's texts, cover image, quality label, tag row, marquee text,
 * dividers and a spacer. The inflate overloads create it from that layout id through
 * ViewDataBinding.inflateInternal. The subclass supplies setCategoryGameBean, which must store the
 * bean and request a rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemOpenServiceLayoutBinding extends ViewDataBinding {

	@Bindable
	public CategoryGameBean mCategoryGameBean;

	@NonNull
	public final OrderLayout orderLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final RoundImageView coverImage;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final QualityGameLabel qualityLabel;

	@NonNull
	public final TextView hintText;

	@NonNull
	public final TextView tagText;

	@NonNull
	public final TextView descText;

	/**
	 * The three divider views and the spacer are plain Views, so only their visibility or layout
	 * can be driven by bindings.
	 */
	@NonNull
	public final View bottomDivider;

	@NonNull
	public final View topDivider;

	@NonNull
	public final View sideDivider;

	@NonNull
	public final AlwaysMarqueeTextView marqueeText;

	@NonNull
	public final View spacer;

	/**
	 * The subclass's super call must pass the views in exactly this order. Several parameters
	 * share the TextView and View types, so a swap would compile yet wire the wrong views.
	 */
	public ItemOpenServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderLayout orderLayout, TextView titleText, RoundImageView coverImage, LinearLayout ll, TextView subtitleText, QualityGameLabel qualityLabel, TextView hintText, TextView tagText, TextView descText, View bottomDivider, View topDivider, View sideDivider, AlwaysMarqueeTextView marqueeText, View spacer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.orderLayout = orderLayout;
		this.titleText = titleText;
		this.coverImage = coverImage;
		this.subtitleText = subtitleText;
		this.qualityLabel = qualityLabel;
		this.hintText = hintText;
		this.tagText = tagText;
		this.descText = descText;
		this.bottomDivider = bottomDivider;
		this.topDivider = topDivider;
		this.sideDivider = sideDivider;
		this.marqueeText = marqueeText;
		this.spacer = spacer;
	}

	@NonNull
	public static ItemOpenServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The default DataBindingComponent set on DataBindingUtil is used, so callers pass only
		// the inflater, parent and attach flag.
		return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemOpenServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// The cast relies on the item_open_service_layout layout producing a binding of this type.
		return (ItemOpenServiceLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_open_service_layout, parent, attachToParent, component);
	}

	/**
	 * An implementation should keep the bean, mark itself dirty and schedule a rebind, as the
	 * other row bindings do.
	 */
	public abstract void setCategoryGameBean(@Nullable CategoryGameBean categoryGameBean);
}
