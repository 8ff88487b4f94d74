package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.welvezo.youxiaofugdtyz01.R;

/**
 * Abstract binding for nim_setting_member_item. The generated Impl supplies the setters and the
 * dirty tracking.
 */
public abstract class NimSettingMemberItemBinding extends ViewDataBinding
{
	/**
	 * These fields are written by the setters. Assigning them directly marks nothing dirty, so the
	 * views keep their old content.
	 */
	@Bindable @Nullable public String name;
	@Bindable @Nullable public NimUserInfo userInfo;

	public NimSettingMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount
			, RoundImageView avatar
	)
	{
		super(_bindingComponent, _root, _localFieldCount
		);
		this.avatar = avatar;
	}

	public abstract void setName(@Nullable String name);
	public abstract void setUserInfo(@Nullable NimUserInfo userInfo);

	/**
	 * Inflates this layout with the default binding component.
	 *
	 * @param inflater     The LayoutInflater used to inflate the binding layout
	 * @param root         An optional parent view of the inflated layout.
	 * @param attachToRoot Whether to immediately attach this binding to the parent.
	 * @return The newly created binding instance.
	 */
	@NonNull
	public static NimSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot)
	{
		// This uses the process-wide default binding component from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates this layout with the given binding component.
	 *
	 * @param inflater     The LayoutInflater used to inflate the binding layout
	 * @param root         An optional parent view of the inflated layout.
	 * @param attachToRoot Whether to immediately attach this binding to the parent.
	 * @param component    The bindingComponent used to construct this Binding
	 * @return The newly created binding instance.
	 */
	@Deprecated
	@NonNull
	public static NimSettingMemberItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
	{
		// component may be null. When root is null, the result is not attached to any parent.
		return ViewDataBinding.<NimSettingMemberItemBinding>inflateInternal(inflater, R.layout.nim_setting_member_item, root, attachToRoot, component);
	}

	@NonNull
	public final RoundImageView avatar;
}
