/*
 * Shows or hides the header's video player and icons based on a topic bean, and sets the root's
 * bottom padding based on a full-screen flag. Setters mark bit 0x1 for full screen or 0x2 for the
 * bean and request a rebind; invalidateAll sets 0x4. executeBindings snapshots and clears the
 * flags under the lock. It runs the padding block when mask 0x5 matches and the visibility block
 * when mask 0x6 matches, so changing one input leaves the other input's views untouched.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

public class ItemGameTopicHeaderBindingImpl extends ItemGameTopicHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Gives the two untagged layout views slots 4 and 5 of the 6 slots that mapBindings fills; the
    // constructor casts each slot.
    sViewsWithIds.put(R.id.cl_top, 4);
    sViewsWithIds.put(R.id.ll_video, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // initialize
  public ItemGameTopicHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemGameTopicHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[4]
        , (DkPlayerView) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[5]
        );
    this.expandIcon.setTag(null);
    this.loadingIcon.setTag(null);
    // The root ConstraintLayout is kept only here, because the bottom padding is set on it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.videoPlayer.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x4 and schedules the first pass, which therefore updates both the padding
    // and the visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // Id 201 selects the header bean and 168 the full-screen flag; other ids return false. The
    // flag is cast to Boolean and unboxed, so a null value throws NullPointerException.
    if (201 == variableId) {
      setHeaderBean((GameTopicBean.DataBeanX) variable);
    }
    else if (168 == variableId) {
      setFullScreen((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeaderBean(@Nullable GameTopicBean.DataBeanX HeaderBean) {
    this.mHeaderBean = HeaderBean;
    synchronized(this) {
      // Bit 0x2 matches only mask 0x6, so a new bean does not recompute the padding.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(201);
    super.requestRebind();
  }
  @Override
  public void setFullScreen(boolean FullScreen) {
    this.mFullScreen = FullScreen;
    synchronized(this) {
      // Bit 0x1 matches only mask 0x5, so a change to full screen alone does not recompute
      // visibility.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(168);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean fullScreen = mFullScreen;
    com.dalsalor.yiyuan.bean.details.GameTopicBean.DataBeanX headerBean = mHeaderBean;
    boolean headerBeanLoadFinish = false;
    boolean headerBeanSpreadTypeEqualsTwo = false;
    int headerBeanSpreadTypeEqualsTwoViewVISIBLEViewGONE = 0;
    float fullScreenViewdimenDp0FullScreenViewdimenDp10 = 0f;
    int headerBeanLoadFinishViewGONEViewVISIBLE = 0;
    int headerBeanSpreadTypeEqualsTwoViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x5L) != 0) {
                if (fullScreen) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null bean both tests stay false, so the player is hidden and the expand and
        // loading icons are shown.
        if (headerBean != null) {
            // read headerBean.loadFinish
            headerBeanLoadFinish = headerBean.isLoadFinish();
            // read headerBean.spreadType == 2
            headerBeanSpreadTypeEqualsTwo = (headerBean.getSpreadType()) == (2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if(headerBeanSpreadTypeEqualsTwo) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if(headerBeanLoadFinish) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read headerBean.loadFinish ? View.GONE : View.VISIBLE
        headerBeanLoadFinishViewGONEViewVISIBLE = ((headerBeanLoadFinish) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        // read headerBean.spreadType == 2 ? View.GONE : View.VISIBLE
        headerBeanSpreadTypeEqualsTwoViewGONEViewVISIBLE = ((headerBeanSpreadTypeEqualsTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read headerBean.spreadType == 2 ? View.VISIBLE : View.GONE
        headerBeanSpreadTypeEqualsTwoViewVISIBLEViewGONE = ((headerBeanSpreadTypeEqualsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Full screen reads dp_0 to remove the bottom padding; otherwise it reads dp_10 from the
    // com.chad.library resource class.
    if ((dirtyFlags & 0x5L) != 0) {
        // read fullScreen ? dp_0 : dp_10
        fullScreenViewdimenDp0FullScreenViewdimenDp10 = (fullScreen) ? (rootLayout.getResources().getDimension(R.dimen.dp_0)) : (rootLayout.getResources().getDimension(com.chad.library.R.dimen.dp_10));
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // getDimension returns pixels, so the dp value is already scaled for screen density.
        ViewBindingAdapter.setPaddingBottom(this.rootLayout, fullScreenViewdimenDp0FullScreenViewdimenDp10);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Example: a spreadType of 2 shows the player and hides the expand icon, while 1 or 3 does
        // the reverse; the analytics call below receives the same value.
        this.videoPlayer.setVisibility(headerBeanSpreadTypeEqualsTwoViewVISIBLEViewGONE);
        // report the visibility change to the analytics agent
        VdsAgent.onSetViewVisibility(this.videoPlayer, headerBeanSpreadTypeEqualsTwoViewVISIBLEViewGONE);
        this.expandIcon.setVisibility(headerBeanSpreadTypeEqualsTwoViewGONEViewVISIBLE);
        // The loading icon stays visible until the bean reports its load is finished.
        this.loadingIcon.setVisibility(headerBeanLoadFinishViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
