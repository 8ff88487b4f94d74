/*
 * Concrete splash binding. It maps the inflated layout's views into an indexed array, passes them
 * to the base constructor, and tracks pending work in a bit mask: 0x1 means the click listener
 * changed, 0x2 the ad data, and 0x4 a full invalidate. Each setter stores its value, sets its bit,
 * notifies observers and requests a rebind. `executeBindings` later takes and clears the mask
 * under the lock and updates only the views the set bits affect. Ad data drives several visibility
 * toggles and four texts; the click listener goes on the root `FrameLayout`.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.splash.ADData;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to slots 11 to 21 of the bindings array for views that are reached only by
        // ID and carry no binding expression; slots 0 to 10 are filled by `mapBindings` for the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_splash, 11);
        sViewsWithIds.put(R.id.ll_permission, 12);
        sViewsWithIds.put(R.id.tv_permission_hint, 13);
        sViewsWithIds.put(R.id.tv_permission_use, 14);
        sViewsWithIds.put(R.id.adimg, 15);
        sViewsWithIds.put(R.id.sdk_open_app_toast, 16);
        sViewsWithIds.put(R.id.iv_click_tip, 17);
        sViewsWithIds.put(R.id.s_click_jump, 18);
        sViewsWithIds.put(R.id.jump, 19);
        sViewsWithIds.put(R.id.tv_time_down, 20);
        sViewsWithIds.put(R.id.lasttime, 21);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 22 covers indices 0 to 21, the highest index used in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable objects are watched. The array slots are passed
        // in the order of the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags the layout used to mark bound views, so those tags are free for other
        // code after mapping.
        this.bottomLayout.setTag(null);
        this.clickArea.setTag(null);
        this.clickDetailText.setTag(null);
        this.ivMoveUp.setTag(null);
        this.ivShake.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.bottomJumpTipText.setTag(null);
        this.jumpContentText.setTag(null);
        this.clickDetailJumpText.setTag(null);
        this.sharkView.setTag(null);
        // Links this binding to the root view so `DataBindingUtil.getBinding` can later find it
        // from the view.
        setRootTag(root);
        // Forces the first binding pass, so views reflect the initial null listener and ad data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone is enough: both 0x4 & 0x6 and 0x4 & 0x5
                // are non-zero, so the next pass updates every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 and 201 are the same IDs the setters pass to `notifyPropertyChanged` for `fullClick`
        // and `adData`. Any other ID returns false so the caller knows the variable is not part of
        // this layout.
        if (35 == variableId) {
            setFullClick((android.view.View.OnClickListener) variable);
        }
        else if (201 == variableId) {
            setAdData((com.dalsalor.yiyuan.bean.splash.ADData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFullClick(@Nullable android.view.View.OnClickListener FullClick) {
        this.mFullClick = FullClick;
        synchronized(this) {
            // ORs the bit so a pending change to the ad data is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // Schedules the rebind instead of applying the value now, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setAdData(@Nullable ADData AdData) {
        this.mAdData = AdData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observable fields, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock; a setter called during this pass sets a
        // fresh bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener FullClick = mFullClick;
        ADData AdData = mAdData;
        java.lang.String adDataJumpContent = null;
        boolean adDataIsMovUpType = false;
        java.lang.String adDataClickDetailTip = null;
        boolean adDataShowBottomTitle = false;
        boolean adDataShowClickDetail = false;
        boolean adDataIsVideoType = false;
        java.lang.String adDataBottomJumpTip = null;
        boolean adDataIsSharkType = false;

        // Mask 0x6 matches an ad data change (0x2) or a full invalidate (0x4).
        long dirtyFlagsOr = dirtyFlags & 0x6L;
        if (dirtyFlagsOr != 0) {
            // With null ad data every flag stays false and every text null, and those defaults are
            // still applied below, so the views are reset rather than left as they were.
            if (AdData != null) {
                // read AdData.jumpContent
                adDataJumpContent = AdData.getJumpContent();
                // read AdData.isMovUpType()
                adDataIsMovUpType = AdData.isMovUpType();
                // read AdData.clickDetailTip
                adDataClickDetailTip = AdData.getClickDetailTip();
                // read AdData.showBottomTitle()
                adDataShowBottomTitle = AdData.showBottomTitle();
                // read AdData.showClickDetail()
                adDataShowClickDetail = AdData.showClickDetail();
                // read AdData.isVideoType()
                adDataIsVideoType = AdData.isVideoType();
                // read AdData.bottomJumpTip
                adDataBottomJumpTip = AdData.getBottomJumpTip();
                // read AdData.isSharkType()
                adDataIsSharkType = AdData.isSharkType();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            VisibilityBindingAdapter.setVisible(this.clickArea, adDataIsVideoType);
            VisibilityBindingAdapter.setVisible(this.ivMoveUp, adDataIsMovUpType);
            VisibilityBindingAdapter.setVisible(this.ivShake, adDataIsSharkType);
            VisibilityBindingAdapter.setVisible(this.mboundView2, adDataShowBottomTitle);
            VisibilityBindingAdapter.setVisible(this.bottomLayout, adDataShowClickDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clickDetailText, adDataClickDetailTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomJumpTipText, adDataBottomJumpTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jumpContentText, adDataJumpContent);
            // Both jump texts show the same `jumpContent` string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clickDetailJumpText, adDataJumpContent);
            VisibilityBindingAdapter.setVisible(this.clickDetailJumpText, adDataShowClickDetail);
            VisibilityBindingAdapter.setVisible(this.sharkView, adDataIsSharkType);
        }
        // Mask 0x5 matches a listener change (0x1) or a full invalidate (0x4). For example,
        // calling only `setAdData` gives 0x2, which skips this line and leaves the listener as it
        // was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(FullClick);
        }
    }
    /**
     * Starts with all bits set, but the constructor's `invalidateAll` replaces the value with 0x4
     * before any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fullClick
        flag 1 (0x2L): adData
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
