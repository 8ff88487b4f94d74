/*
 * Declares the binding for the item_open_service_game layout: an avatar, name and suffix texts,
 * open time, a tag view, a mix-server text and a divider, plus the bound OpenServiceGameData. The
 * inflate overloads build it from that layout id through inflateInternal. A subclass implements
 * setOpenServiceGameData to store the data and trigger a rebind.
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
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.OpenServiceGameData;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemOpenServiceGameBinding extends ViewDataBinding {

	@Bindable
	public OpenServiceGameData mOpenServiceGameData;

	@NonNull
	public final RoundImageView avatarImage;

	@NonNull
	public final AlwaysMarqueeTextView gameNameText;

	@NonNull
	public final TextView gameSuffixText;

	@NonNull
	public final AlwaysMarqueeTextView openTimeText;

	/**
	 * Although named like a container, this is a TextView, and the tag list is written into it as
	 * text-bound content.
	 */
	@NonNull
	public final TextView tagContainer;

	@NonNull
	public final TextView gameMixServerText;

	@NonNull
	public final View divider;

	/**
	 * The super call in the subclass must pass the views in exactly this order. A different order
	 * would put the wrong view in each field, with no compile error wherever two types match.
	 */
	public ItemOpenServiceGameBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll1, RoundImageView avatarImage, AlwaysMarqueeTextView gameNameText, TextView gameSuffixText, AlwaysMarqueeTextView openTimeText, TextView tagContainer, TextView gameMixServerText, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatarImage = avatarImage;
		this.gameNameText = gameNameText;
		this.gameSuffixText = gameSuffixText;
		this.openTimeText = openTimeText;
		this.tagContainer = tagContainer;
		this.gameMixServerText = gameMixServerText;
		this.divider = divider;
	}

	@NonNull
	public static ItemOpenServiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The default DataBindingComponent on DataBindingUtil is supplied, so callers need only
		// the inflater, parent and attach flag.
		return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ItemOpenServiceGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return (ItemOpenServiceGameBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_open_service_game, parent, attachToParent, component);
	}

	/**
	 * The subclass must store the value, raise its dirty flag and request a rebind. Otherwise the
	 * views keep the old data.
	 */
	public abstract void setOpenServiceGameData(@Nullable OpenServiceGameData openServiceGameData);
}
