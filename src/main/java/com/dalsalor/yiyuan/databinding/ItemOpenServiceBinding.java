/*
 * Declares the binding for the item_open_service layout: references to five views plus the bound
 * OpenData. The inflate overloads create the concrete binding from that layout id through
 * ViewDataBinding.inflateInternal. A subclass supplies setOpenData, which must store the value and
 * schedule a rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.details.OpenData;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemOpenServiceBinding extends ViewDataBinding {

	@Bindable
	public OpenData mOpenData;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView serverText;

	@NonNull
	public final TextView timeText;

	/**
	 * The views arrive already cast, in this fixed parameter order, which the subclass's super
	 * call must match.
	 */
	public ItemOpenServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView iconImage, ConstraintLayout rootLayout, TextView serverText, TextView timeText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.rootLayout = rootLayout;
		this.serverText = serverText;
		this.timeText = timeText;
	}

	@NonNull
	public static ItemOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The default DataBindingComponent set on DataBindingUtil is passed along, so callers need
		// not supply one.
		return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// attachToParent has the usual LayoutInflater meaning: when true, the inflated root is
		// added to parent.
		return (ItemOpenServiceBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_open_service, parent, attachToParent, component);
	}

	public abstract void setOpenData(@Nullable OpenData openData);
}
