package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.binding.adapter.check.DataBindingAdapter;

/**
 * Binds the main screen: five variables (collapsed, status, title, loggedIn, hidden) drive the
 * floating views, the title text, two plain views and the checked state of five tab views. Each
 * setter owns one dirty bit, and 0x20 means a full rebind.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0–10 are tagged bound views;
        // slots 11–32 are views looked up only by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_fragment, 11);
        sViewsWithIds.put(R.id.home_bottom_bar, 12);
        sViewsWithIds.put(R.id.ll_home, 13);
        sViewsWithIds.put(R.id.iv_home, 14);
        sViewsWithIds.put(R.id.ll_category, 15);
        sViewsWithIds.put(R.id.iv_category, 16);
        sViewsWithIds.put(R.id.game_guide_tips, 17);
        sViewsWithIds.put(R.id.booking_activities, 18);
        sViewsWithIds.put(R.id.iv_activities, 19);
        sViewsWithIds.put(R.id.tv_welfare_tips, 20);
        sViewsWithIds.put(R.id.ll_service, 21);
        sViewsWithIds.put(R.id.fl_welfare, 22);
        sViewsWithIds.put(R.id.ll_game, 23);
        sViewsWithIds.put(R.id.fl_webview, 24);
        sViewsWithIds.put(R.id.iv_game, 25);
        sViewsWithIds.put(R.id.view_dot_anchor, 26);
        sViewsWithIds.put(R.id.cl_small_float_view_root, 27);
        sViewsWithIds.put(R.id.small_image_marquee_view, 28);
        sViewsWithIds.put(R.id.close_small_float_view, 29);
        sViewsWithIds.put(R.id.card_float_view, 30);
        sViewsWithIds.put(R.id.image_marquee_view, 31);
        sViewsWithIds.put(R.id.close_float_marquee_view, 32);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.view.View mboundView6;
    @NonNull
    public final android.view.View mboundView8;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count, one past the highest slot index (32) used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (com.dalsalor.yiyuan.custom.ImageMarqueeView) bindings[31]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[19]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[16]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[25]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[14]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.dalsalor.yiyuan.custom.ImageMarqueeView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[26]
            );
        // mapBindings finds these views by their layout tags; the tags are then cleared so they do
        // not stay on the views.
        this.bookingActivities.setTag(null);
        this.cardFloatView.setTag(null);
        this.imageMarqueeView.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvServiceIcon.setTag(null);
        this.tvServicePromotion.setTag(null);
        this.userBackButton.setTag(null);
        this.userHeadIcon.setTag(null);
        this.userTitleName.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Every mask tested in executeBindings includes
                // 0x20, so a full rebind makes all of them pass.
                mDirtyFlags = 0x20L;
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
        if (177 == variableId) {
            setCollapsed((boolean) variable);
        }
        else if (125 == variableId) {
            setStatus((int) variable);
        }
        else if (195 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (105 == variableId) {
            setLoggedIn((boolean) variable);
        }
        else if (202 == variableId) {
            setHidden((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollapsed(boolean Collapsed) {
        this.mCollapsed = Collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setHidden(boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(202);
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
            // The flags are copied and cleared under the lock. A setter called while binding runs
            // sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean collapsed = mCollapsed;
        int status = mStatus;
        java.lang.String title = mTitle;
        boolean loggedIn = mLoggedIn;
        boolean hidden = mHidden;
        boolean collapsedStatus1 = false;
        boolean collapsedLoggedInHiddenTitleEmptyLoggedInStatus = false;
        boolean statusEquals2 = false;
        boolean statusEquals3 = false;
        boolean statusEquals0 = false;
        boolean statusEquals4 = false;
        boolean titleEmpty = false;
        boolean titleEmptyLoggedInTitle = false;
        boolean titleEmptyLoggedInTitleEmptyLoggedInStatus = false;

        // Each mask pairs a variable's bit with 0x20. The value is recomputed when that variable
        // changed or on a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {
                collapsedStatus1 = !collapsed;
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // status picks the single checked tab view: 0 head icon, 1 service icon, 2 title
                // name, 3 back button, 4 promotion. Any other value leaves all five unchecked.
                statusEquals2 = (status) == (2);
                statusEquals3 = (status) == (3);
                statusEquals0 = (status) == (0);
                statusEquals4 = (status) == (4);
                collapsedLoggedInHiddenTitleEmptyLoggedInStatus = (status) == (1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                titleEmpty = android.text.TextUtils.isEmpty(title);
                titleEmptyLoggedInTitle = !titleEmpty;
        }
        // 0x2c is title (0x4), loggedIn (0x8) and full rebind (0x20) together.
        if ((dirtyFlags & 0x2cL) != 0) {
                // 0x80: the title check is needed because the user is logged in
                if(loggedIn) {
                        dirtyFlags |= 0x80L;
                }
                        else {
                            dirtyFlags |= 0x40L;
                        }
        }

        // If only loggedIn changed, the 0x24 block above did not run and titleEmpty is still
        // false, so it is recomputed here.
        if ((dirtyFlags & 0x80L) != 0) {
                titleEmpty = android.text.TextUtils.isEmpty(title);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                // mboundView8 shows only when logged in and the title is null or empty. For
                // example, loggedIn=true with title "" gives true; loggedIn=false gives false
                // whatever the title.
                titleEmptyLoggedInTitleEmptyLoggedInStatus = loggedIn ? titleEmpty : false;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The card and the marquee are shown in opposite states: collapsed=true shows the
            // marquee and hides the card.
            VisibilityBindingAdapter.setVisible(this.cardFloatView, collapsedStatus1);
            VisibilityBindingAdapter.setVisible(this.imageMarqueeView, collapsed);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, title);
            // The title view is visible only for a non-empty title; null counts as empty.
            VisibilityBindingAdapter.setVisible(this.mboundView10, titleEmptyLoggedInTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 is hidden (0x10) plus full rebind (0x20).
            VisibilityBindingAdapter.setVisible(this.mboundView6, hidden);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            VisibilityBindingAdapter.setVisible(this.mboundView8, titleEmptyLoggedInTitleEmptyLoggedInStatus);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            DataBindingAdapter.setJsonChecked(this.tvServiceIcon, collapsedLoggedInHiddenTitleEmptyLoggedInStatus);
            DataBindingAdapter.setJsonChecked(this.tvServicePromotion, statusEquals4);
            DataBindingAdapter.setJsonChecked(this.userBackButton, statusEquals3);
            DataBindingAdapter.setJsonChecked(this.userHeadIcon, statusEquals0);
            DataBindingAdapter.setJsonChecked(this.userTitleName, statusEquals2);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
