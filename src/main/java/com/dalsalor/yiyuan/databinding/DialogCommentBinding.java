/*
 * Declares the view references and bindable state of the comment dialog layout. Every setter is
 * abstract and every getter is concrete, so the generated implementation can track dirty flags and
 * rebind. Callers inflate it through the static methods, which build it from the comment dialog
 * layout with no parent. They then drive the UI by calling the setters, while the getters only
 * read back the last stored values. The view fields hold whatever the implementation's constructor
 * passes in from its mapped view slots.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class DialogCommentBinding extends ViewDataBinding {
  /**
   * Shown or hidden from mSendEnabled on each rebind in the implementation.
   */
  @NonNull
  public final Button sendButton;

  @NonNull
  public final ConstraintLayout contentMessageRoot;

  /**
   * The implementation binds no expression to this field, so nothing in the binding changes its
   * text or state.
   */
  @NonNull
  public final EditText etComment;

  /**
   * Declared here among the other frame layouts but passed as the constructor's last argument, so
   * callers must keep that argument order.
   */
  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout emojiFrame;

  @NonNull
  public final ImageView emojiToggleIcon;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ConstraintLayout inputRoot;

  @NonNull
  public final LinearLayout selectIconRoot;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final RecyclerView emojiRecycler;

  @NonNull
  public final RecyclerView inputRecycler;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View editFillView;

  /**
   * Stored by setTipText and written into the tip TextView whenever its dirty bit or the
   * full-rebind bit is set.
   */
  @Bindable
  public String mTipText;

  @Bindable
  public boolean mInputEnabled;

  @Bindable
  public boolean mSendEnabled;

  /**
   * When true, the implementation shows the emoji panel views and swaps the toggle icon to the
   * keyboard image.
   */
  @Bindable
  public boolean mEmojiMode;

  @Bindable
  public boolean mImageSelected;

  @Bindable
  public boolean mSelectIconVisible;

  @Bindable
  public boolean mTopDividerVisible;

  /**
   * Chooses between the checked and unchecked check drawables in the implementation.
   */
  @Bindable
  public boolean mCheckSelected;

  /**
   * Argument order differs from field order: emojiFrame comes fourth and flDelete last, matching
   * the casts in the implementation's constructor.
   */
  public DialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendButton, ConstraintLayout contentMessageRoot, EditText etComment,
      FrameLayout emojiFrame, ImageView emojiToggleIcon, ImageView imageIcon,
      ConstraintLayout inputRoot, LinearLayout selectIconRoot, LinearLayout imageContainer,
      RecyclerView emojiRecycler, RecyclerView inputRecycler, RecyclerView imageList,
      View topDivider, View editFillView, FrameLayout flDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.contentMessageRoot = contentMessageRoot;
    this.etComment = etComment;
    this.flDelete = flDelete;
    this.emojiFrame = emojiFrame;
    this.emojiToggleIcon = emojiToggleIcon;
    this.imageIcon = imageIcon;
    this.inputRoot = inputRoot;
    this.selectIconRoot = selectIconRoot;
    this.imageContainer = imageContainer;
    this.emojiRecycler = emojiRecycler;
    this.inputRecycler = inputRecycler;
    this.imageList = imageList;
    this.topDivider = topDivider;
    this.editFillView = editFillView;
  }

  /**
   * Protected rather than public, so outside code reads it only through getImageButtonVisible.
   */
  @Bindable
  protected boolean mImageButtonVisible;

  public abstract void setTipText(@Nullable String tipText);

  @Nullable
  public String getTipText() {
    return mTipText;
  }

  public boolean getInputEnabled() {
    return mInputEnabled;
  }

  public boolean getSendEnabled() {
    return mSendEnabled;
  }

  public boolean getImageSelected() {
    return mImageSelected;
  }

  /**
   * The implementation applies this value only on a rebind that this setter itself triggers.
   */
  public abstract void setImageButtonVisible(boolean imageButtonVisible);

  public boolean getImageButtonVisible() {
    return mImageButtonVisible;
  }

  public abstract void setInputEnabled(boolean inputEnabled);

  public abstract void setSendEnabled(boolean sendEnabled);

  public abstract void setEmojiMode(boolean emojiMode);

  public boolean getEmojiMode() {
    return mEmojiMode;
  }

  public abstract void setImageSelected(boolean imageSelected);

  public abstract void setSelectIconVisible(boolean selectIconVisible);

  public boolean getSelectIconVisible() {
    return mSelectIconVisible;
  }

  public abstract void setTopDividerVisible(boolean topDividerVisible);

  public abstract void setCheckSelected(boolean checkSelected);

  public boolean getCheckSelected() {
    return mCheckSelected;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned
    // binding's root view itself.
    return ViewDataBinding.<DialogCommentBinding>inflateInternal(inflater, R.layout.dialog_comment, null, false, component);
  }
}
