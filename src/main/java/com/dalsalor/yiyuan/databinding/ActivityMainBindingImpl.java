/*
 * Holds the main screen's views, taken from a 30-slot array built by mapBindings, and pushes five
 * variables into them. Each setter stores its value, ORs one bit into mDirtyFlags under the object
 * lock and asks for a rebind. executeBindings later takes and clears those bits in one locked
 * step, then updates only the views whose bits were set. invalidateAll sets the one bit that every
 * mask in executeBindings includes, so the constructor's call leads to a full first bind. No
 * observable fields are tracked, so views change only after a setter call or invalidateAll.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

/**
 * Binds the main screen: navSelected checks one of the five tab views, welfareIconVisible swaps
 * the welfare tab's image for the activity icon, and the red point variables drive the mine tab's
 * dot or text label and the welfare tab's dot. Each setter owns one dirty bit, and 0x20 means a
 * full rebind.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0–9 are the root and the tagged bound views; slots 10–29 are views looked up only
        // by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the constructor casts for that view; moving
        // one without the other hands the superclass a view of the wrong type.
        sViewsWithIds.put(R.id.fl_fragment, 10);
        sViewsWithIds.put(R.id.home_bottom_bar, 11);
        sViewsWithIds.put(R.id.ll_home, 12);
        sViewsWithIds.put(R.id.tv_home, 13);
        sViewsWithIds.put(R.id.ll_category, 14);
        sViewsWithIds.put(R.id.tv_category, 15);
        sViewsWithIds.put(R.id.booking_activities, 16);
        sViewsWithIds.put(R.id.tv_activities, 17);
        sViewsWithIds.put(R.id.ll_service, 18);
        sViewsWithIds.put(R.id.tv_welfare, 19);
        sViewsWithIds.put(R.id.ll_game, 20);
        sViewsWithIds.put(R.id.tv_game, 21);
        sViewsWithIds.put(R.id.tv_welfare_tips, 22);
        sViewsWithIds.put(R.id.game_guide_tips, 23);
        sViewsWithIds.put(R.id.cl_small_float_view_root, 24);
        sViewsWithIds.put(R.id.small_image_marquee_view, 25);
        sViewsWithIds.put(R.id.close_small_float_view, 26);
        sViewsWithIds.put(R.id.card_float_view, 27);
        sViewsWithIds.put(R.id.image_marquee_view, 28);
        sViewsWithIds.put(R.id.close_float_marquee_view, 29);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count, one past the highest index (29) that the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has a
        // field to react to. The casts follow the superclass's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (com.dalsalor.yiyuan.custom.ImageMarqueeView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.dalsalor.yiyuan.custom.ImageMarqueeView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[5]
            , (com.dalsalor.yiyuan.main.home.widget.LottieAnimationCheckView) bindings[3]
            );
        // Clears the layout tag that mapBindings used to locate each tagged view, now that the
        // reference is held in a field.
        this.classifyTab.setTag(null);
        this.communityTab.setTag(null);
        this.homeTab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mineRedPoint.setTag(null);
        this.mineRedPointText.setTag(null);
        this.mineTab.setTag(null);
        this.welfareIcon.setTag(null);
        this.welfareRedPoint.setTag(null);
        this.welfareTab.setTag(null);
        setRootTag(root);
        // Requests the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough because every mask in
                // executeBindings includes it, so any bits set earlier are already covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are this layout's variable ids. Each branch casts to its setter's type, so a
        // null for a boolean or int variable fails on unboxing and a wrong type throws
        // ClassCastException. An unknown id returns false and changes no state.
        boolean variableSet = true;
        if (177 == variableId) {
            setWelfareIconVisible((boolean) variable);
        }
        else if (125 == variableId) {
            setNavSelected((int) variable);
        }
        else if (195 == variableId) {
            setRedPointText((java.lang.String) variable);
        }
        else if (105 == variableId) {
            setRedPointVisible((boolean) variable);
        }
        else if (202 == variableId) {
            setWelfareRedPointVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelfareIconVisible(boolean WelfareIconVisible) {
        // The field is written before the bit is set under the lock, so a pass that takes the bit
        // also sees the new value. Setting the same value again still marks it dirty, because
        // there is no equality check.
        this.mWelfareIconVisible = WelfareIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the rebind request is made.
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setNavSelected(int NavSelected) {
        // Any int is accepted here; only 0 to 4 check a tab.
        this.mNavSelected = NavSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setRedPointText(@Nullable java.lang.String RedPointText) {
        this.mRedPointText = RedPointText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setRedPointVisible(boolean RedPointVisible) {
        this.mRedPointVisible = RedPointVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setWelfareRedPointVisible(boolean WelfareRedPointVisible) {
        this.mWelfareRedPointVisible = WelfareRedPointVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered and there is nothing to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released; a setter landing in between can have its
        // new value bound now and bound again on the next pass.
        boolean welfareIconVisible = mWelfareIconVisible;
        int navSelected = mNavSelected;
        java.lang.String redPointText = mRedPointText;
        boolean redPointVisible = mRedPointVisible;
        boolean welfareRedPointVisible = mWelfareRedPointVisible;
        // These defaults are never used by a view update, because each computed value is read only
        // under the same mask that computes it.
        boolean welfareIconVisibleNot = false;
        boolean navSelectedEquals0 = false;
        boolean navSelectedEquals1 = false;
        boolean navSelectedEquals2 = false;
        boolean navSelectedEquals3 = false;
        boolean navSelectedEquals4 = false;
        boolean redPointTextEmpty = false;
        boolean redPointTextEmptyNot = false;
        boolean redPointVisibleRedPointTextEmpty = false;

        if ((dirtyFlags & 0x21L) != 0) {
                // read !welfareIconVisible
                welfareIconVisibleNot = !welfareIconVisible;
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // Example: navSelected 3 checks only mineTab; -1 or 5 leaves all five tabs
                // unchecked.
                navSelectedEquals0 = (navSelected) == (0);
                navSelectedEquals1 = (navSelected) == (1);
                navSelectedEquals2 = (navSelected) == (2);
                navSelectedEquals3 = (navSelected) == (3);
                navSelectedEquals4 = (navSelected) == (4);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read TextUtils.isEmpty(redPointText)
                redPointTextEmpty = android.text.TextUtils.isEmpty(redPointText);
                redPointTextEmptyNot = !redPointTextEmpty;
        }
        // 0x2c covers redPointText, redPointVisible and invalidateAll, because the dot depends on
        // both variables. Example: with visible true and text null the dot shows; with text "5"
        // the dot hides and the label shows instead.
        if ((dirtyFlags & 0x2cL) != 0) {
                // The dot shows only while no text label is set.
                redPointVisibleRedPointTextEmpty = redPointVisible ? android.text.TextUtils.isEmpty(redPointText) : false;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The two views toggle opposite each other: welfareTab gets the negated flag through
            // setVisibleOrInvisible, while welfareIcon gets the flag itself.
            VisibilityBindingAdapter.setVisibleOrInvisible(this.welfareTab, welfareIconVisibleNot);
            VisibilityBindingAdapter.setVisible(this.welfareIcon, welfareIconVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.homeTab.setChecked(navSelectedEquals0);
            this.classifyTab.setChecked(navSelectedEquals1);
            this.welfareTab.setChecked(navSelectedEquals2);
            this.mineTab.setChecked(navSelectedEquals3);
            this.communityTab.setChecked(navSelectedEquals4);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The label text is set even while the label is hidden. The label shows whenever the
            // text is non-empty, whatever redPointVisible says.
            TextViewBindingAdapter.setText(this.mineRedPointText, redPointText);
            VisibilityBindingAdapter.setVisible(this.mineRedPointText, redPointTextEmptyNot);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            VisibilityBindingAdapter.setVisible(this.mineRedPoint, redPointVisibleRedPointTextEmpty);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Only the welfare dot bit 0x10 or a full rebind reaches here.
            VisibilityBindingAdapter.setVisible(this.welfareRedPoint, welfareRedPointVisible);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): welfareIconVisible
        flag 1 (0x2L): navSelected
        flag 2 (0x4L): redPointText
        flag 3 (0x8L): redPointVisible
        flag 4 (0x10L): welfareRedPointVisible
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
