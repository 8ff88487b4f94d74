/*
 * Fills the member title card from a MemberTitleBean: username, description, avatar, frame and V
 * icon images, and a follow button whose text, colour and background depend on the follow status.
 * setMemberTitle stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the object lock, reads the bean's
 * values once, derives the follow-button resources, then pushes all values into the views whenever
 * either bit was set. memberTitle is the only variable setVariable accepts, and onFieldChange
 * never requests a rebind.
 */
package com.dalsalor.yiyuan.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public class DialogMemberTitleCardBindingImpl extends DialogMemberTitleCardBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids without binding expressions take slots 8 to 13; slots 0 to 7 are the root and the views
    // that carry bound attributes, located by their binding tags.
    sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.view_bg, 8);
    sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.cl_head, 9);
    sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.space, 10);
    sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.rv_user_medal, 11);
    sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_div, 12);
    // This slot uses the id constant from the com.game.sdk R class, not the app's own R.
    sViewsWithIds.put(com.game.sdk.R.id.rv, 13);
  }
  @NonNull
  public final android.widget.ImageView frameImage;
  @NonNull
  public final android.widget.ImageView vIconImage;
  @NonNull
  public final android.widget.TextView followText;

  public DialogMemberTitleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public DialogMemberTitleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.dalsalor.common.view.RoundImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.Space) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[8]
        );
    // The binding tags used to locate these views are cleared once mapping is done, so the views
    // carry no leftover tag.
    this.constraintRoot.setTag(null);
    this.linearContainer.setTag(null);
    this.frameImage = (android.widget.ImageView) bindings[2];
    this.frameImage.setTag(null);
    this.vIconImage = (android.widget.ImageView) bindings[3];
    this.vIconImage.setTag(null);
    this.followText = (android.widget.TextView) bindings[7];
    this.followText.setTag(null);
    this.avatarImage.setTag(null);
    this.descriptionText.setTag(null);
    this.usernameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything; executeBindings tests it together with the bean bit
      // through the mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 97 is the one matched to memberTitle, the same value passed to
    // notifyPropertyChanged; any other id returns false without side effects.
    if (97 == variableId) {
      setMemberTitle((com.dalsalor.yiyuan.bean.personal.MemberTitleBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMemberTitle(@Nullable com.dalsalor.yiyuan.bean.personal.MemberTitleBean MemberTitle) {
    this.mMemberTitle = MemberTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags inside the lock means a setMemberTitle call made while
    // bindings run sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String memberTitleVIcon = null;
    int memberTitleFocusStatus = 0;
    java.lang.String memberTitleUsername = null;
    com.dalsalor.yiyuan.bean.personal.MemberTitleBean memberTitle = mMemberTitle;
    boolean memberTitleFocusStatusZero = false;
    int memberTitleOneSelf = 0;
    java.lang.String memberTitleUserDesc = null;
    java.lang.String memberTitleFrameImg = null;
    boolean memberTitleShowFrameImg = false;
    java.lang.String memberTitleHeadImg = null;
    int followTextColor = 0;
    boolean memberTitleOneSelfZero = false;
    android.graphics.drawable.Drawable linearContainerBackground = null;
    java.lang.String followTextString = null;
    boolean memberTitleVIconShowStatus = false;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null bean every value keeps its default: focus status 0 and oneSelf 0, so the
        // button reads as not followed and the container is made visible, while texts and image
        // URLs stay null.
        if (memberTitle != null) {
          memberTitleVIcon = memberTitle.getVIcon();
          memberTitleFocusStatus = memberTitle.getFocusStatus();
          memberTitleUserDesc = memberTitle.showUserDesc();
          memberTitleUsername = memberTitle.getUsername();
          memberTitleShowFrameImg = memberTitle.showFrameImg();
          memberTitleOneSelf = memberTitle.getOneSelf();
          memberTitleFrameImg = memberTitle.getFrameImg();
          memberTitleVIconShowStatus = memberTitle.vIconShowStatus();
          memberTitleHeadImg = memberTitle.getHeadImg();
        }
      // not followed yet
      memberTitleFocusStatusZero = ((memberTitleFocusStatus) == (0));
      // the follow button is only shown for other users
      memberTitleOneSelfZero = ((memberTitleOneSelf) == (0));
      if((dirtyFlags & 0x3L) != 0) {
        if(memberTitleFocusStatusZero) {
                dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
      }

        // Focus status 0 selects the follow string, white text and the gradient background; any
        // other value, for example 1, selects already_followed, color_FF8A8A8F and the solid
        // background.
        followTextString = memberTitleFocusStatusZero ? followText.getResources().getString(R.string.follow) : followText.getResources().getString(R.string.already_followed);
        linearContainerBackground = memberTitleFocusStatusZero ? androidx.appcompat.content.res.AppCompatResources.getDrawable(linearContainer.getContext(), R.drawable.shape_gradient_r4_theme_ffbc36) : androidx.appcompat.content.res.AppCompatResources.getDrawable(linearContainer.getContext(), R.drawable.bg_solid_e8e8e8_radius_4);
        followTextColor = getColorFromResource(followText, memberTitleFocusStatusZero ? R.color.white : R.color.color_FF8A8A8F);
    }
    // All view updates run as one block whenever bit 0x1 or 0x2 was set, using the values derived
    // above.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearContainer, linearContainerBackground);
      // The follow container's visibility follows oneSelf == 0, so a oneSelf of 1 passes false.
      VisibilityBindingAdapter.setVisible(this.linearContainer, memberTitleOneSelfZero);
      VisibilityBindingAdapter.setVisible(this.frameImage, memberTitleShowFrameImg);
      // Visibility and image loading are separate calls, so the frame URL is still passed to the
      // loader when showFrameImg is false.
      ImageBindings.loadImage(this.frameImage, memberTitleFrameImg, null);
      ImageBindings.loadImage(this.vIconImage, memberTitleVIcon, null);
      VisibilityBindingAdapter.setVisible(this.vIconImage, memberTitleVIconShowStatus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, followTextString);
      this.followText.setTextColor(followTextColor);
      ImageBindings.loadImage(this.avatarImage, memberTitleHeadImg, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, memberTitleUserDesc);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, memberTitleUsername);
    }
  }
  // all bits set until the first rebind
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
