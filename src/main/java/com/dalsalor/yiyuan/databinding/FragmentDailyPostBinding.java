/*
 * Abstract data-binding class for the daily post form layout, holding typed references to the
 * title and content editors, the image list, the at and vote buttons, the sync checkbox and the
 * included vote window binding. Both static inflate methods pass the layout resource and the
 * default binding component to ViewDataBinding.inflateInternal, which creates the concrete
 * subclass and hands the mapped views to this constructor.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.main.community.view.SyncCheckBox;

public abstract class FragmentDailyPostBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnAt;
    @NonNull
    public final FrameLayout btnVote;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final LayoutVoteWindowBinding voteWindow;
    @NonNull
    public final RecyclerView rvImg;
    @NonNull
    public final SyncCheckBox syncCb;
    public FragmentDailyPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnAt, FrameLayout btnVote, EditText etContent, EditText etTitle,
        LayoutVoteWindowBinding voteWindow, NestedScrollView nsvContent, RecyclerView rvImg,
        SyncCheckBox syncCb, LinearLayout vgContent) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnAt = btnAt;
      this.btnVote = btnVote;
      this.etContent = etContent;
      this.etTitle = etTitle;
      this.voteWindow = voteWindow;
      // Registers the included vote window binding as a child, so the framework treats it as part
      // of this binding's hierarchy.
      setContainedBinding(this.voteWindow);
      this.rvImg = rvImg;
      this.syncCb = syncCb;
    }
  

  @androidx.annotation.NonNull
  public static FragmentDailyPostBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root, so root must then be non-null.
    return androidx.databinding.ViewDataBinding.<FragmentDailyPostBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.fragment_daily_post, root,
        attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentDailyPostBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Short form with no parent and no attach, so the caller must place the returned root in a
    // view tree itself.
    return androidx.databinding.ViewDataBinding.<FragmentDailyPostBinding>inflateInternal(inflater, com.welvezo.youxiaofugdtyz01.R.layout.fragment_daily_post, null,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
