/*
 * Implements the comment dialog binding. Each setter stores its value, ORs a dirty bit into
 * mDirtyFlags under the object lock and requests a rebind; executeBindings later takes and clears
 * those bits to decide which views to update. Bit 0x200 means full rebind and is included in every
 * mask that drives a view, except the image button visibility. Derived values such as drawables,
 * the divider state and the input list visibility are computed first, then written to views
 * through the binding adapters. Bits 0x400 to 0x80000 are set only inside executeBindings as
 * branch markers.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class DialogCommentBindingImpl extends DialogCommentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views without a binding tag are found by id; they take slots 12 to 18, after the root
    // in slot 0 and the tagged views in slots 1 to 11.
    sViewsWithIds.put(R.id.ll_et_input_root, 12);
    sViewsWithIds.put(R.id.content_message_root, 13);
    sViewsWithIds.put(R.id.et_comment, 14);
    sViewsWithIds.put(R.id.view_edit_fill, 15);
    sViewsWithIds.put(R.id.ll_select_icon_root, 16);
    sViewsWithIds.put(R.id.rv_img, 17);
    sViewsWithIds.put(R.id.fl_delete, 18);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final ImageView mboundView1;
  @NonNull
  public final TextView mboundView10;
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  public DialogCommentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 19 covers slots 0 through 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public DialogCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's parameter order; for example, slot 11 becomes
    // emojiFrame and slot 18 becomes flDelete.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.EditText) bindings[14]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[15]
        , (android.widget.FrameLayout) bindings[18]
        );
    // Clears the binding tags that mapBindings used to locate the expression-bound views, now that
    // each view is held in a field.
    this.emojiFrame.setTag(null);
    this.emojiToggleIcon.setTag(null);
    this.imageIcon.setTag(null);
    this.imageContainer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Field names do not match slot numbers: mboundView1 is slot 5 and shows the check drawable,
    // and mboundView10 is slot 6 and shows the tip text.
    this.mboundView1 = (ImageView) bindings[5];
    this.mboundView1.setTag(null);
    this.mboundView10 = (TextView) bindings[6];
    this.mboundView10.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[9];
    this.scrollView.setTag(null);
    this.sendButton.setTag(null);
    this.topDivider.setTag(null);
    this.emojiRecycler.setTag(null);
    this.inputRecycler.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit in place of the all-ones initial flags, so the first pass computes
    // every derived value.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x200 is set; the image button bit 0x100000 stays clear.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Each id is the one the matching setter passes to notifyPropertyChanged, and unknown ids
    // return false. A value of the wrong type throws ClassCastException at the cast, and null
    // throws NullPointerException when unboxed to boolean.
    if (134 == variableId) {
      setTopDividerVisible((boolean) variable);
    } else if (12 == variableId) {
      setImageSelected((boolean) variable);
    } else if (127 == variableId) {
      setImageListVisible((boolean) variable);
    } else if (86 == variableId) {
      setCheckSelected((boolean) variable);
    } else if (179 == variableId) {
      setTipText((java.lang.String) variable);
    } else if (167 == variableId) {
      setSelectIconVisible((boolean) variable);
    } else if (159 == variableId) {
      setSendEnabled((boolean) variable);
    } else if (48 == variableId) {
      setInputEnabled((boolean) variable);
    } else if (142 == variableId) {
      setEmojiMode((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTipText(@Nullable java.lang.String TipText) {
    // Each setter follows the same order: store the value, set its bit under the lock, notify
    // listeners, then request a rebind that reads the stored value.
    this.mTipText = TipText;
    synchronized (this) {
      // Bit 0x10 together with 0x200 forms the 0x210 mask that updates the tip text.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }

  @Override
  public void setInputEnabled(boolean InputEnabled) {
    this.mInputEnabled = InputEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  public void setSendEnabled(boolean SendEnabled) {
    this.mSendEnabled = SendEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }

  @Override
  public void setEmojiMode(boolean EmojiMode) {
    this.mEmojiMode = EmojiMode;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public void setImageSelected(boolean ImageSelected) {
    this.mImageSelected = ImageSelected;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  public void setImageListVisible(boolean ImageListVisible) {
  }

  @Override
  public void setImageButtonVisible(boolean ImageButtonVisible) {
    this.mImageButtonVisible = ImageButtonVisible;
    synchronized (this) {
      mDirtyFlags |= 0x100000L;
    }
    super.requestRebind();
  }

  @Override
  public void setSelectIconVisible(boolean SelectIconVisible) {
    this.mSelectIconVisible = SelectIconVisible;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(167);
    super.requestRebind();
  }

  @Override
  public void setTopDividerVisible(boolean TopDividerVisible) {
    this.mTopDividerVisible = TopDividerVisible;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }

  @Override
  public void setCheckSelected(boolean CheckSelected) {
    this.mCheckSelected = CheckSelected;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(86);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags in one locked step, so a setter running during the pass leaves
    // its bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once here, so every derived value in this pass uses the same reading.
    boolean topDividerVisible = mTopDividerVisible;
    boolean imageSelected = mImageSelected;
    boolean checkSelected = mCheckSelected;
    java.lang.String tipText = mTipText;
    boolean selectIconVisible = mSelectIconVisible;
    boolean sendEnabled = mSendEnabled;
    boolean inputEnabled = mInputEnabled;
    boolean emojiMode = mEmojiMode;
    Drawable imageIconDrawable = null;
    Drawable checkIconDrawable = null;
    Drawable emojiToggleDrawable = null;
    boolean notEmojiMode = false;
    boolean notInputEnabled = false;
    boolean inputRecyclerVisible = false;

    // Example: after setImageSelected(true) the flags hold 0x2, and 0x2 & 0x202 is non-zero;
    // because notImageSelected is false, the ic_not_comment_img drawable is chosen.
    if ((dirtyFlags & 0x202L) != 0) {
      boolean notImageSelected = !imageSelected;
      if ((dirtyFlags & 0x202L) != 0) {
        if (notImageSelected) {
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x4000L;
        }
      }
      imageIconDrawable = notImageSelected
          ? AppCompatResources.getDrawable(imageIcon.getContext(), R.drawable.ic_select_comment_img)
          : AppCompatResources.getDrawable(imageIcon.getContext(), R.drawable.ic_not_comment_img);
    }
    if ((dirtyFlags & 0x208L) != 0) {
      if ((dirtyFlags & 0x208L) != 0) {
        if (checkSelected) {
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x40000L;
        }
      }
      // AppCompatResources loads vector drawables on older platform versions as well, using the
      // target view's own context.
      checkIconDrawable = checkSelected
          ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icon_comment_check)
          : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.icon_comment_not_check);
    }
    if ((dirtyFlags & 0x221L) != 0) {
      if (selectIconVisible) {
        dirtyFlags |= 0x800L;
      } else {
        dirtyFlags |= 0x400L;
      }
    }
    // Mask 0x380 covers inputEnabled (0x80), emojiMode (0x100) and full rebind; the toggle
    // drawable checks only 0x300 because it does not depend on inputEnabled.
    if ((dirtyFlags & 0x380L) != 0) {
      if ((dirtyFlags & 0x300L) != 0) {
        if (emojiMode) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
      notEmojiMode = !emojiMode;
      if ((dirtyFlags & 0x380L) != 0) {
        // Bit 0x20000 marks the non-emoji branch and gates the inputEnabled negation below, so
        // notInputEnabled stays false in emoji mode.
        if (notEmojiMode) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        }
      }
      if ((dirtyFlags & 0x300L) != 0) {
        emojiToggleDrawable = AppCompatResources.getDrawable(emojiToggleIcon.getContext(),
            emojiMode ? R.drawable.show_keyboard_icon : R.drawable.show_emoji_icon);
      }
    }
    if ((dirtyFlags & 0x20000L) != 0) {
      notInputEnabled = !inputEnabled;
    }
    // the divider also shows whenever the select icons are visible
    boolean topDividerShown = topDividerVisible;
    // When none of the 0x221 bits is dirty, the divider is not updated below, so the false
    // assigned in the else branch is never applied.
    if ((dirtyFlags & 0x221L) != 0) {
      if (selectIconVisible) {
        topDividerShown = true;
      }
    } else {
      topDividerShown = false;
    }
    // the input list shows only outside emoji mode while input is disabled
    if ((dirtyFlags & 0x380L) != 0) {
      // Trace: emojiMode false and inputEnabled false give notEmojiMode true, then bit 0x20000,
      // then notInputEnabled true, so the list shows; emojiMode true always yields false.
      inputRecyclerVisible = notEmojiMode ? notInputEnabled : false;
    }

    if ((dirtyFlags & 0x240L) != 0) {
      VisibilityBindingAdapter.setVisible(this.sendButton, sendEnabled);
    }
    // The emoji frame, scroll view and emoji list all follow emojiMode together. The toggle icon
    // shows the keyboard image in emoji mode and the emoji image otherwise.
    if ((dirtyFlags & 0x300L) != 0) {
      VisibilityBindingAdapter.setVisible(this.emojiFrame, emojiMode);
      ImageViewBindingAdapter.setImageDrawable(this.emojiToggleIcon, emojiToggleDrawable);
      VisibilityBindingAdapter.setVisible(this.scrollView, emojiMode);
      VisibilityBindingAdapter.setVisible(this.emojiRecycler, emojiMode);
    }
    if ((dirtyFlags & 0x202L) != 0) {
      // The image icon's drawable and its visibility are updated under separate masks, so changing
      // one does not refresh the other.
      ImageViewBindingAdapter.setImageDrawable(this.imageIcon, imageIconDrawable);
    }
    if ((dirtyFlags & 0x220L) != 0) {
      VisibilityBindingAdapter.setVisible(this.imageContainer, selectIconVisible);
    }
    if ((dirtyFlags & 0x100000L) != 0) {
      // Applied only when set, so a full rebind leaves the image button as it is.
      VisibilityBindingAdapter.setVisible(this.imageIcon, mImageButtonVisible);
    }
    if ((dirtyFlags & 0x208L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.mboundView1, checkIconDrawable);
    }
    if ((dirtyFlags & 0x210L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView10, tipText);
    }
    if ((dirtyFlags & 0x380L) != 0) {
      VisibilityBindingAdapter.setVisible(this.inputRecycler, inputRecyclerVisible);
    }
    // Uses the same mask as the divider computation above, so a change to selectIconVisible alone
    // can force the divider visible.
    if ((dirtyFlags & 0x221L) != 0) {
      VisibilityBindingAdapter.setVisible(this.topDivider, topDividerShown);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
