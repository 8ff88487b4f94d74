/*
 * Declares the views and bindable flags of the group nickname setting screen and leaves their
 * wiring to a subclass. The constructor stores seven of the views passed in, renaming several of
 * them. The four visibility setters are abstract, so a subclass decides how each flag becomes a
 * view change. The static inflate methods inflate the act_group_nick_setting layout through the
 * data binding library with no parent and cast the result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActGroupNickSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView rebateCommitButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EditText nickNameEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * These three flags are public and are read back by the implementing class when it binds; they
   * default to false until a setter runs.
   */
  @Bindable
  public boolean mCommitVisible;

  @Bindable
  public boolean mInputVisible;

  @Bindable
  public boolean mTitleVisible;

  /**
   * llInput is accepted here but not stored, so this type exposes only the seven views kept as
   * fields.
   */
  public ActGroupNickSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRebateCommit, ImageView del, EditText etNickName, LinearLayout llInput,
      RecyclerView recyclerView, TitleLayout tl, TextView tvTip, TextView commitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rebateCommitButton = btnRebateCommit;
    this.deleteButton = del;
    this.nickNameEdit = etNickName;
    this.hintText = tvTip;
    this.recyclerView = recyclerView;
    this.commitText = commitText;
    this.titleLayout = tl;
  }

  /**
   * This flag is protected, unlike the three above, and changes only through setShowLengthTip.
   */
  @Bindable
  protected boolean mShowLengthTip;

  public abstract void setCommitVisible(boolean commitVisible);

  public abstract void setShowLengthTip(boolean showLengthTip);

  public abstract void setInputVisible(boolean inputVisible);

  public abstract void setTitleVisible(boolean titleVisible);

  @NonNull
  public static ActGroupNickSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component registered with DataBindingUtil, which is null unless
    // the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActGroupNickSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, so the caller must place it in a
    // container itself.
    return (ActGroupNickSettingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.act_group_nick_setting, null, false, component);
  }
}
