/*
 * Binds a game-info header that embeds two included layouts, a sub-layout and a discount label,
 * and passes one variable, the discount label bean, into the label layout. The constructor maps
 * the inflated view tree into a 21-slot array, takes out the two included bindings and the
 * id-tagged views, and then calls invalidateAll to schedule a first pass. Setters and child-change
 * callbacks set bits in mDirtyFlags under this object's lock and request a rebind. executeBindings
 * then takes and clears those bits, pushes the label when it is due, and runs the pending bindings
 * of both children.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GameinfoInfoV2BindingImpl extends GameinfoInfoV2Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include inside view slot 0 is placed in slot 3 and the include inside slot 1 is
        // placed in slot 2; 21 matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"gameinfo_sublayout_v2"},
            new int[] {3},
            new int[] {com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_sublayout_v2});
        sIncludes.setIncludes(1, 
            new String[] {"layout_discount_label_game_info"},
            new int[] {2},
            new int[] {com.welvezo.youxiaofugdtyz01.R.layout.layout_discount_label_game_info});
        // Views that have an id but no binding expression are found by id and go into slots 4 to
        // 20, so slots 0 to 20 are all filled once mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.iv_top_img, 4);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.view_bg, 5);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.iv_game_icon, 6);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_game_name, 7);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.ll_open_server, 8);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_open_server_des, 9);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_open_time, 10);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.iv_open_server, 11);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.rv_tag, 12);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.ll_game_score_hot, 13);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_score_title, 14);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_score, 15);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.source_view, 16);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_hot_des, 17);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_hot, 18);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.iv_sign_act, 19);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.view_bottom_space, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    /**
     * Entry point for an inflated view: mapBindings walks root and returns the slot array that the
     * second constructor reads.
     */
    public GameinfoInfoV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public GameinfoInfoV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two included bindings that
        // onFieldChange tells apart as ids 0 and 1; each cast must match the slot's view type, or
        // a ClassCastException is thrown here.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.yiyuan.databinding.GameinfoSublayoutV2Binding) bindings[3]
            , (com.dalsalor.common.view.RoundImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.dalsalor.yiyuan.databinding.LayoutDiscountLabelGameInfoBinding) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.dalsalor.yiyuan.custom.SourceView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[20]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag links root to
        // this binding, and invalidateAll comes last so the first pass runs with every field
        // assigned.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR: any earlier bits are dropped and only the full-refresh
        // bit 0x8 is left, which executeBindings treats like a label change.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full refresh also reaches the included layouts.
        discountLabelLayout.invalidateAll();
        sublayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock and the children are asked afterwards, so
            // pending work in either one makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (discountLabelLayout.hasPendingBindings()) {
            return true;
        }
        if (sublayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (27 == variableId) {
            setDiscountLabel((com.dalsalor.yiyuan.bean.details.DiscountLabelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscountLabel(@Nullable com.dalsalor.yiyuan.bean.details.DiscountLabelBean DiscountLabel) {
        this.mDiscountLabel = DiscountLabel;
        synchronized(this) {
            // Bit 0x4 marks a new label; together with 0x8 it forms the 0xc mask tested in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSublayout((com.dalsalor.yiyuan.databinding.GameinfoSublayoutV2Binding) object, fieldId);
            case 1 :
                return onChangeDiscountLabelLayout((com.dalsalor.yiyuan.databinding.LayoutDiscountLabelGameInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSublayout(com.dalsalor.yiyuan.databinding.GameinfoSublayoutV2Binding Sublayout, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false, so no rebind is requested for
        // them. The bit lies outside the 0xc mask, so it only keeps hasPendingBindings true until
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDiscountLabelLayout(com.dalsalor.yiyuan.databinding.LayoutDiscountLabelGameInfoBinding DiscountLabelLayout, int fieldId) {
        // Same rule for the label layout, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so lifecycle-aware data they observe follows this
        // binding's lifecycle.
        discountLabelLayout.setLifecycleOwner(lifecycleOwner);
        sublayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setter that runs during the
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.DiscountLabelBean discountLabel = mDiscountLabel;
        // 0xc covers a new label (0x4) and a full refresh (0x8); after the constructor only 0x8 is
        // set, so the label is still pushed once, even when it is null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.discountLabelLayout.setDiscountLabel(discountLabel);
        }
        // The children run their own pending bindings on every pass, which is how changes that
        // only touch a child (0x1, 0x2) get applied.
        executeBindingsOn(discountLabelLayout);
        executeBindingsOn(sublayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sublayout
        flag 1 (0x2L): discountLabelLayout
        flag 2 (0x4L): discountLabel
        flag 3 (0x8L): null
    flag mapping end*/
}
