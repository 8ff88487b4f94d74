/*
 * Declares the view references of the act_vote layout and a factory that inflates it. A concrete
 * subclass scans the layout and passes the views in through the constructor, one parameter per
 * field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class ActVoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final RecyclerView voteRecycler;

  @NonNull
  public final TextView choiceModeText;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView wordLimitText;

  @NonNull
  public final LinearLayout choiceModeGroup;

  @NonNull
  public final LinearLayout deadlineGroup;

  /**
   * The local field count goes to ViewDataBinding; the nine view fields are final and are set only
   * here.
   */
  public ActVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView saveButton, EditText titleEdit, RecyclerView voteRecycler,
      TextView choiceModeText, TextView deadlineText, TextView wordLimitText,
      LinearLayout choiceModeGroup, LinearLayout deadlineGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.titleEdit = titleEdit;
    this.voteRecycler = voteRecycler;
    this.choiceModeText = choiceModeText;
    this.deadlineText = deadlineText;
    this.wordLimitText = wordLimitText;
    this.choiceModeGroup = choiceModeGroup;
    this.deadlineGroup = deadlineGroup;
  }

  @NonNull
  public static ActVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it, so the caller must add the returned
    // binding's root to a view hierarchy itself.
    return ViewDataBinding.<ActVoteBinding>inflateInternal(inflater, R.layout.act_vote, null, false, component);
  }
}
