/*
 * The abstract data-binding base for the personal_center_top_bar layout. It declares four bindable
 * variables (a PersonalDetailResult and three nullable Float fractions) and holds eleven view
 * references passed in by a concrete subclass. The setters are abstract, so storing the values and
 * applying them to views happens in that subclass. Both inflate overloads go through
 * inflateInternal with the default binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult;

public abstract class PersonalCenterTopBarBinding extends ViewDataBinding
{
	/**
	 * Public so the concrete binding can read the values when it rebinds.
	 */
	@Bindable @Nullable public PersonalDetailResult detail;
	@Bindable @Nullable public Float topFraction;
	@Bindable @Nullable public Float midFraction;
	@Bindable @Nullable public Float bottomFraction;

	public PersonalCenterTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView backIcon, ImageView moreIcon, RoundImageView avatar
			, ImageView badgeIcon, ImageView bgIcon, LinearLayout headerLayout, Toolbar toolbar
			, LinearLayout contentLayout, TextView nicknameText, TextView idText, View divider
	)
	{
		// _localFieldCount is the number of observable fields the concrete binding tracks.
		super(_bindingComponent, _root, _localFieldCount
		);
		// The views arrive in the constructor's parameter order; a subclass must pass them in that
		// same order, or the fields will point at the wrong views.
		this.backIcon = backIcon;
		this.moreIcon = moreIcon;
		this.avatar = avatar;
		this.badgeIcon = badgeIcon;
		this.bgIcon = bgIcon;
		this.headerLayout = headerLayout;
		this.toolbar = toolbar;
		this.contentLayout = contentLayout;
		this.nicknameText = nicknameText;
		this.idText = idText;
		this.divider = divider;
	}

	public abstract void setDetail(@Nullable PersonalDetailResult detail);
	public abstract void setTopFraction(@Nullable Float topFraction);
	public abstract void setMidFraction(@Nullable Float midFraction);
	public abstract void setBottomFraction(@Nullable Float bottomFraction);

	@NonNull
	public final ImageView backIcon;
	@NonNull
	public final ImageView moreIcon;
	@NonNull
	public final RoundImageView avatar;
	@NonNull
	public final ImageView badgeIcon;
	@NonNull
	public final ImageView bgIcon;
	@NonNull
	public final LinearLayout headerLayout;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final TextView nicknameText;
	@NonNull
	public final TextView idText;
	@NonNull
	public final View divider;

  @androidx.annotation.NonNull
  public static PersonalCenterTopBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding associated with it, cast to this
    // base type.
    return androidx.databinding.ViewDataBinding.<PersonalCenterTopBarBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.personal_center_top_bar, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static PersonalCenterTopBarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component.
    return androidx.databinding.ViewDataBinding.<PersonalCenterTopBarBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.personal_center_top_bar, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
