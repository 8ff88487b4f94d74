/*
 * Declares the views and bindable values of the my-group screen and leaves their binding to a
 * subclass. The constructor stores three of the six views it is given. The picture, view model and
 * title values are set through abstract setters implemented elsewhere. The static inflate methods
 * build the act_my_group layout through the data binding library with no parent and cast the
 * result to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActMyGroupBinding extends ViewDataBinding {
  @Bindable
  protected String mPic;

  public abstract void setPic(@Nullable String pic);

  @Nullable
  public String getPic() {
    return mPic;
  }

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvInputName;

  @Bindable
  public MyGroupViewModel mViewModel;

  @Bindable
  public String mTitle;

  /**
   * The card, the title bar and the tip text are accepted here but not kept, so this type exposes
   * only the back button, the list and the name text.
   */
  public ActMyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnRebateCommit, ImageView backButton, RecyclerView recyclerView,
      TitleLayout title, TextView tvInputName, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.tvInputName = tvInputName;
  }

  public abstract void setViewModel(@Nullable MyGroupViewModel viewModel);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ActMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component registered with DataBindingUtil, which is null unless
    // the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root for the caller to place.
    return (ActMyGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_my_group,
        null, false, component);
  }
}
