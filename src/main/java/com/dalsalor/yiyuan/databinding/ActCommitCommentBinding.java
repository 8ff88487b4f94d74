/*
 * Wraps the act_commit_comment layout so callers get typed references to its views instead of
 * calling findViewById themselves. Both inflate overloads end in bind, which looks up every
 * required view by id and builds the binding from them. If any view is missing, bind throws a
 * NullPointerException naming that view's resource. getRoot hands back the layout's
 * ConstraintLayout, which is what an activity or parent view should display.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.SourceView;
import com.welvezo.youxiaofugdtyz01.R;

public final class ActCommitCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCommitGuide;

  @NonNull
  public final SourceView sourceView;

  @NonNull
  public final RelativeLayout titleBackImgV;

  @NonNull
  public final TextView titleTitleTv;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommitGuideHint;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvSourceRule;

  @NonNull
  public final LinearLayout vgCheckDevice;

  @NonNull
  public final LinearLayout vgCheckDuration;

  public ActCommitCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backicon,
      @NonNull EditText etContent, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvCommitGuide, @NonNull SourceView sourceView,
      @NonNull RelativeLayout titleBackImgV, @NonNull TextView titleTitleTv,
      @NonNull TextView tvCommit, @NonNull TextView tvCommitGuideHint, @NonNull TextView tvDevice,
      @NonNull TextView tvHint, @NonNull TextView tvSourceRule,
      @NonNull LinearLayout vgCheckDevice, @NonNull LinearLayout vgCheckDuration) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.recyclerView = recyclerView;
    this.rvCommitGuide = rvCommitGuide;
    this.sourceView = sourceView;
    this.titleBackImgV = titleBackImgV;
    this.titleTitleTv = titleTitleTv;
    this.tvCommit = tvCommit;
    this.tvCommitGuideHint = tvCommitGuideHint;
    this.tvDevice = tvDevice;
    this.tvSourceRule = tvSourceRule;
    this.vgCheckDevice = vgCheckDevice;
    this.vgCheckDuration = vgCheckDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommitCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout root gets no parent layout params.
    // The caller then sets the root as content or adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommitCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps root as the layout's own
    // top view. With attachToRoot true, LayoutInflater would return the parent instead, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.act_commit_comment, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommitCommentBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id.
    int id;
    // Views are looked up in a fixed order and the first one missing ends the search. For example,
    // if tv_commit is absent, id holds R.id.tv_commit when the block is left, and the views after
    // it are never looked up.
    missingId: {
      id = R.id.backicon;
      ImageView backicon = rootView.findViewById(id);
      if (backicon == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = com.game.sdk.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_commit_guide;
      RecyclerView rvCommitGuide = rootView.findViewById(id);
      if (rvCommitGuide == null) {
        break missingId;
      }

      id = R.id.source_view;
      SourceView sourceView = rootView.findViewById(id);
      if (sourceView == null) {
        break missingId;
      }

      id = R.id.title_backImgV;
      RelativeLayout titleBackImgV = rootView.findViewById(id);
      if (titleBackImgV == null) {
        break missingId;
      }

      id = R.id.title_titleTv;
      TextView titleTitleTv = rootView.findViewById(id);
      if (titleTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit_guide_hint;
      TextView tvCommitGuideHint = rootView.findViewById(id);
      if (tvCommitGuideHint == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_source_rule;
      TextView tvSourceRule = rootView.findViewById(id);
      if (tvSourceRule == null) {
        break missingId;
      }

      id = R.id.vg_check_device;
      LinearLayout vgCheckDevice = rootView.findViewById(id);
      if (vgCheckDevice == null) {
        break missingId;
      }

      id = R.id.vg_check_duration;
      LinearLayout vgCheckDuration = rootView.findViewById(id);
      if (vgCheckDuration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActCommitCommentBinding((ConstraintLayout) rootView, backicon, etContent,
          recyclerView, rvCommitGuide, sourceView, titleBackImgV, titleTitleTv, tvCommit,
          tvCommitGuideHint, tvDevice, tvHint, tvSourceRule, vgCheckDevice, vgCheckDuration);
    }
    // Reached only through a break. getResourceName turns the last id tried into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
