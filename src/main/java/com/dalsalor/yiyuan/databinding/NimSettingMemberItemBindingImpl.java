/*
 * Binds one member row: it loads the avatar URL from a NimUserInfo into avatar and writes the name
 * string into nameText. setUserInfo sets bit 0x1, setName sets 0x2 and invalidateAll sets 0x4.
 * executeBindings reloads the image only when 0x5 is set and rewrites the text only when 0x6 is
 * set, so a name change alone does not reload the image.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import app.common.base.binding.ImageBindings;

public class NimSettingMemberItemBindingImpl extends NimSettingMemberItemBinding
{

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewIds;

	static
	{
		includedLayouts = null;
		// No view is looked up by id alone, so there is no id table.
		viewIds = null;
	}

	@NonNull
	public final RelativeLayout rootLayout;
	/**
	 * Starting with every bit set makes hasPendingBindings report true until the first
	 * executeBindings.
	 */
	public long dirtyFlags = -1L;

	public NimSettingMemberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		// Three slots: 0 is the RelativeLayout root, 1 is the avatar and 2 is the name text.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, NimSettingMemberItemBindingImpl.includedLayouts, NimSettingMemberItemBindingImpl.viewIds));
	}

	public NimSettingMemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0
				, (RoundImageView) bindings[1]
		);
		this.avatar.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameText = (TextView) bindings[2];
		this.nameText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// 0x4 falls inside both the 0x5 and 0x6 masks, so a full rebind refreshes both the
			// image and the text.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		// 102 is the id of name and 194 the id of userInfo; they match the ids the setters pass to
		// notifyPropertyChanged.
		if (102 == variableId)
		{
			setName((String) variable);
		}
		else if (194 == variableId)
		{
			setUserInfo((NimUserInfo) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setName(@Nullable String Name)
	{
		this.name = Name;
		synchronized (this)
		{
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(102);
		super.requestRebind();
	}

	@Override
	public void setUserInfo(@Nullable NimUserInfo UserInfo)
	{
		this.userInfo = UserInfo;
		synchronized (this)
		{
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(194);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch (localFieldId)
		{
			case 0:
			{
				return false;
			}
		}
		return false;
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			// Clearing the bits under the lock means a setter racing with this pass marks the next
			// pass instead of being lost.
			this.dirtyFlags = 0;
		}
		String name = this.name;
		String userInfoAvatar = null;
		NimUserInfo userInfo = this.userInfo;

		if ((dirtyFlags & 0x5L) != 0)
		{

			// With a null userInfo, the avatar URL stays null and null is passed to loadImage.
			if (userInfo != null)
			{
				// read userInfo.avatar
				userInfoAvatar = userInfo.getAvatar();
			}
		}
		if ((dirtyFlags & 0x5L) != 0)
		{
			// Example: after only setName, the flags are 0x2; 0x2 & 0x5 is 0, so the image is
			// skipped, while 0x2 & 0x6 is non-zero, so the text is set.
			ImageBindings.loadImage(this.avatar, userInfoAvatar, null);
		}
		if ((dirtyFlags & 0x6L) != 0)
		{
			TextViewBindingAdapter.setText(this.nameText, name);
		}
	}

	/**
	 * Assigned from slot 2 in the constructor, not passed through the superclass.
	 */
	@NonNull
	public final TextView nameText;
}
