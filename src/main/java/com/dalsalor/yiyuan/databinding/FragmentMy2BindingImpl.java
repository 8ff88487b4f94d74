/*
 * Builds the binding for fragment_my_2. mapBindings walks the inflated tree into a 34-slot array,
 * with slot 0 for the root FrameLayout and slots 1 to 33 for the views listed in sViewsWithIds.
 * The constructor then casts each slot into its position in the superclass constructor. No
 * variable or observed field is bound, so setVariable, onFieldChange and executeBindings change no
 * view. The only state is one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

public class FragmentMy2BindingImpl extends FragmentMy2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are the indices the constructor reads. To add a view, give it a new
        // slot, raise the 34 passed to mapBindings, and read that slot in the constructor.
        // Example: btn_download is slot 3, which the constructor casts to HomeDownTipView for
        // downTipView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vg_scroll_content, 1);
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.btn_download, 3);
        sViewsWithIds.put(R.id.btn_msg, 4);
        sViewsWithIds.put(R.id.view_msg_red_point, 5);
        sViewsWithIds.put(R.id.tv_msg_count, 6);
        sViewsWithIds.put(R.id.iv_bg_user_data, 7);
        sViewsWithIds.put(R.id.vg_user_icon, 8);
        sViewsWithIds.put(R.id.iv_user_icon, 9);
        sViewsWithIds.put(R.id.iv_user_icon_frame, 10);
        sViewsWithIds.put(R.id.anchor_1, 11);
        sViewsWithIds.put(R.id.vg_nick_name, 12);
        sViewsWithIds.put(R.id.tv_nickname, 13);
        sViewsWithIds.put(R.id.rv_user_title, 14);
        sViewsWithIds.put(R.id.iv_medal, 15);
        sViewsWithIds.put(R.id.vg_card_region, 16);
        sViewsWithIds.put(R.id.vg_view_privileges, 17);
        sViewsWithIds.put(R.id.tv_view_privileges, 18);
        sViewsWithIds.put(R.id.iv_view_privileges, 19);
        sViewsWithIds.put(R.id.vg_voucher, 20);
        sViewsWithIds.put(R.id.tv_voucher, 21);
        sViewsWithIds.put(R.id.tv_voucher_desc, 22);
        sViewsWithIds.put(R.id.vg_ttb, 23);
        sViewsWithIds.put(R.id.tv_ttb, 24);
        sViewsWithIds.put(R.id.tv_ttb_desc, 25);
        sViewsWithIds.put(R.id.anchor_2, 26);
        sViewsWithIds.put(R.id.vg_my_game, 27);
        sViewsWithIds.put(R.id.vg_more_game, 28);
        sViewsWithIds.put(R.id.rv_my_game, 29);
        sViewsWithIds.put(R.id.vg_my_circle, 30);
        sViewsWithIds.put(R.id.vg_more_circle, 31);
        sViewsWithIds.put(R.id.rv_my_circle, 32);
        sViewsWithIds.put(R.id.rv_module, 33);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentMy2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the 33 ID slots plus the root in slot 0, so it must stay one more than the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentMy2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException. The 0 is the local field count, because nothing is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[26]
            , (com.dalsalor.common.view.download.HomeDownTipView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.dalsalor.yiyuan.custom.UserTitleRecycleView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared here; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; setting it makes hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so there is no field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is the whole pass; no view is changed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
