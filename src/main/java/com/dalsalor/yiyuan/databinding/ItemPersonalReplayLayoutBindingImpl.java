/*
 * Binds a PersonalReplayBean to the reply item views and drives the included grid binding. Setting
 * the bean, or invalidating, marks bits in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock, reads the bean once and pushes its values to the
 * visibility, image and text adapters. It then lets the grid run its own bindings. A grid change
 * sets its own bit and only reaches the grid's views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public class ItemPersonalReplayLayoutBindingImpl extends ItemPersonalReplayLayoutBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 4, the picture FrameLayout, hosts the included grid layout, whose binding lands in slot
    // 7 of the 11-slot array.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(4, 
            new String[] {"layout_nine_palace_grid_picture"},
            new int[] {7},
            new int[] {com.welvezo.youxiaofugdtyz01.R.layout.layout_nine_palace_grid_picture});
    // These views are found by resource id rather than by tag and fill slots 8 to 10: the root
    // container, the reply content text and the gap view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_community_reply_root, 8);
    sViewsWithIds.put(R.id.tv_replay_content, 9);
    sViewsWithIds.put(R.id.view_item_gap, 10);
  }
  // bit 0: included grid changed, bit 1: replay bean changed, bit 2: invalidate all
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView timeText;

  public ItemPersonalReplayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ItemPersonalReplayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included grid, which is the case
    // onFieldChange handles.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
      , (android.widget.FrameLayout) bindings[4]
      , (com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) bindings[7]
      , (com.dalsalor.common.view.RoundImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[2]
      , (android.view.View) bindings[10]
      );
    // Clears the tags of views that mapBindings found by tag. The id-mapped views in slots 8 to 10
    // keep theirs.
    this.pictureContainer.setTag(null);
    this.avatarImage.setTag(null);
    this.contentLayout.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.timeText = (android.widget.TextView) bindings[6];
    this.timeText.setTag(null);
    this.replayLabel.setTag(null);
    this.nicknameText.setTag(null);
    setRootTag(root);
    // Marks every binding pending, so the first executeBindings fills all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x4 alone passes the 0x6 test in executeBindings, and the
        // grid is invalidated directly on the next line.
        mDirtyFlags = 0x4L;
    }
    ninePalaceGrid.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included grid also counts as pending for this binding.
    if (ninePalaceGrid.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this variable id is accepted; any other id returns false, so the caller knows the value
    // was not taken.
    if (21 == variableId) {
        setReplayBean((com.dalsalor.yiyuan.bean.personal.PersonalReplayBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setReplayBean(@Nullable com.dalsalor.yiyuan.bean.personal.PersonalReplayBean ReplayBean) {
    this.mReplayBean = ReplayBean;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners with the same id that setVariable accepts, then schedules
    // executeBindings.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return updateNinePalaceGrid((com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) object, fieldId);
    }
    return false;
  }
  public final boolean updateNinePalaceGrid(LayoutNinePalaceGridPictureBinding NinePalaceGrid, int fieldId) {
    // Only field id 0 from the grid sets bit 0x1; any other id is reported as not handled.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock. A change that arrives during binding then sets fresh bits
    // and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalsalor.yiyuan.bean.personal.PersonalReplayBean replayBean = mReplayBean;
    boolean replayBeanCanShowPic = false;
    boolean replayBeanCanShowContentView = false;
    java.lang.String replayBeanHeadImg = null;
    java.lang.String replayBeanCreateTime = null;
    java.lang.String replayBeanNickname = null;
    boolean replayBeanCanShowTime = false;
    boolean replayBeanCanShowReplayContent = false;

    // Mask 0x6 picks out bean-changed (0x2) or invalidate-all (0x4). After setReplayBean, 0x2 &
    // 0x6 = 0x2, so the views refresh. A grid-only change gives 0x1 & 0x6 = 0 and skips them.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null bean every local keeps its default, so the adapters receive false and null.
        if (replayBean != null) {
            // read replayBean.canShowContentView()
            replayBeanCanShowContentView = replayBean.canShowContentView();
            // read replayBean.headImg
            replayBeanHeadImg = replayBean.getHeadImg();
            // read replayBean.createTime
            replayBeanCreateTime = replayBean.getCreateTime();
            // read replayBean.nickname
            replayBeanNickname = replayBean.getNickname();
            // read replayBean.canShowTime()
            replayBeanCanShowTime = replayBean.canShowTime();
            // read replayBean.canShowPic()
            replayBeanCanShowPic = replayBean.canShowPic();
            // read replayBean.canShowReplayContent()
            replayBeanCanShowReplayContent = replayBean.canShowReplayContent();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        VisibilityBindingAdapter.setVisible(this.pictureContainer, replayBeanCanShowPic);
        ImageBindings.loadImage(this.avatarImage, replayBeanHeadImg, null);
        VisibilityBindingAdapter.setVisible(this.contentLayout, replayBeanCanShowContentView);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, replayBeanCreateTime);
        VisibilityBindingAdapter.setVisible(this.timeText, replayBeanCanShowTime);
        VisibilityBindingAdapter.setVisible(this.replayLabel, replayBeanCanShowReplayContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, replayBeanNickname);
    }
    // Runs on every pass, even when only the grid's bit was set, so grid changes still reach its
    // views.
    executeBindingsOn(ninePalaceGrid);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included grid on the same lifecycle owner as this binding.
    ninePalaceGrid.setLifecycleOwner(lifecycleOwner);
  }
}
