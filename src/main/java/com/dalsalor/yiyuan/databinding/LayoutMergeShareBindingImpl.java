/*
 * Concrete binding for the merged share sheet. Its constructor maps the views by slot, builds five
 * click delegates with fixed source ids and invalidates everything. executeBindings then reads a
 * snapshot of the dirty bits, shows or hides the status and group sections from the share info,
 * and attaches the listeners only on a full refresh. A tap comes back through
 * _internalCallbackOnClick, which reads the current click handler and passes it a share-type
 * number chosen by source id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

public class LayoutMergeShareBindingImpl extends LayoutMergeShareBinding implements support.core.ui.listener.click.ClickDelegate.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_cancel is registered here by id, at slot 10, the last index of the 11-entry
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.tv_cancel, 10);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View groupShareDivider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout threeStatusLayout;
    /**
     * Each listener is a ClickDelegate built with this binding as its callback and a source id.
     * They are created once in the constructor and attached in executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener wechatClickListener;
    @Nullable
    public final android.view.View.OnClickListener qqClickListener;
    @Nullable
    public final android.view.View.OnClickListener momentsClickListener;
    @Nullable
    public final android.view.View.OnClickListener linkClickListener;
    @Nullable
    public final android.view.View.OnClickListener saveClickListener;

    public LayoutMergeShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutMergeShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order follows the base constructor's parameters, not slot order; for example, slot
        // 9 becomes threeStatusDivider and slot 1 the group list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag on each mapped view and on the root layout before setRootTag marks the
        // root with this binding.
        this.btnShareLink.setTag(null);
        this.btnShareMoments.setTag(null);
        this.btnShareQq.setTag(null);
        this.btnShareSave.setTag(null);
        this.btnShareWechat.setTag(null);
        this.groupShareDivider = (android.view.View) bindings[2];
        this.groupShareDivider.setTag(null);
        this.rvGroupList.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.threeStatusDivider.setTag(null);
        this.threeStatusLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.threeStatusLayout.setTag(null);
        setRootTag(root);
        // Source ids are link 1, save 2, qq 3, moments 4 and wechat 5; _internalCallbackOnClick
        // switches on these same numbers.
        wechatClickListener = new support.core.ui.listener.click.ClickDelegate(this, 5);
        qqClickListener = new support.core.ui.listener.click.ClickDelegate(this, 3);
        momentsClickListener = new support.core.ui.listener.click.ClickDelegate(this, 4);
        linkClickListener = new support.core.ui.listener.click.ClickDelegate(this, 1);
        saveClickListener = new support.core.ui.listener.click.ClickDelegate(this, 2);
        // Sets only bit 0x4, the full-refresh bit that executeBindings checks before attaching the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 means the share info changed, 0x2 the click handler changed, 0x4
                // a full refresh. Assigning rather than or-ing drops the other bits, which is
                // harmless because 0x4 alone also passes the 0x5 mask for the share-info views.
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
        // Variable ids 201 and 16 route to the share-info and click-handler setters. Any other id
        // leaves state untouched and returns false, and a value of the wrong type throws
        // ClassCastException.
        if (201 == variableId) {
            setShareInfo((com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult) variable);
        }
        else if (16 == variableId) {
            setClickHandler((com.dalsalor.yiyuan.dialog.GameShareMergeDialog.ShareTypeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareInfo(@Nullable com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult ShareInfo) {
        this.mShareInfo = ShareInfo;
        // The bit is set under the same lock executeBindings uses to snapshot and clear
        // mDirtyFlags, so the two cannot interleave.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 201, the id setVariable matches for this setter, then
        // schedules a rebind.
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.dalsalor.yiyuan.dialog.GameShareMergeDialog.ShareTypeListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new handler causes no view
            // update; taps read mClickHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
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
            // Copies and clears the flags in one locked step. Changes arriving during the pass set
            // fresh bits and request another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.chart.share.ShareInfoResult shareInfo = mShareInfo;
        int shareInfoThreeStatus = 0;
        boolean shareInfoThreeStatusInt1 = false;
        boolean shareInfoGroupShareBoolean = false;

        // 0x5 covers a share-info change (0x1) or a full refresh (0x4). Example: calling
        // setShareInfo after the first pass leaves the flags at 0x1, so 0x1 & 0x5 is nonzero and
        // visibility is recomputed, while 0x1 & 0x4 is zero and the listeners are not reattached.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null share info the defaults stand: status 0, so the status flag ends
                // false, and group share stays false.
                if (shareInfo != null) {
                    shareInfoThreeStatus = shareInfo.getThreeStatus();
                    shareInfoGroupShareBoolean = shareInfo.hasGroupShare();
                }


                // Only a three-status value of exactly 1 gives true; 0, 2 or any other value gives
                // false.
                shareInfoThreeStatusInt1 = (shareInfoThreeStatus) == (1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The status divider and layout share one flag and the group divider and list share
            // another, so each divider always follows its section.
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.threeStatusDivider, shareInfoThreeStatusInt1);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.groupShareDivider, shareInfoGroupShareBoolean);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.threeStatusLayout, shareInfoThreeStatusInt1);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.rvGroupList, shareInfoGroupShareBoolean);
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // sets for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnShareLink.setOnClickListener(linkClickListener);
            this.btnShareMoments.setOnClickListener(momentsClickListener);
            this.btnShareQq.setOnClickListener(qqClickListener);
            this.btnShareSave.setOnClickListener(saveClickListener);
            this.btnShareWechat.setOnClickListener(wechatClickListener);
        }
    }
    // Maps each listener's source id to the share type passed to the click handler.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on the save button arrives with source id 2 and calls click(1). The full
        // mapping is link 1 to 0, save 2 to 1, wechat 5 to 2, qq 3 to 4 and moments 4 to 5. An
        // unknown source id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dalsalor.yiyuan.dialog.GameShareMergeDialog.ShareTypeListener clickHandler = mClickHandler;

                boolean clickHandlerJavaLangObjectNull = false;



                // A null handler turns the tap into a no-op instead of throwing; each case below
                // applies the same check.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.click(0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.dalsalor.yiyuan.dialog.GameShareMergeDialog.ShareTypeListener clickHandler = mClickHandler;

                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.click(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dalsalor.yiyuan.dialog.GameShareMergeDialog.ShareTypeListener clickHandler = mClickHandler;

                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.click(4);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.dalsalor.yiyuan.dialog.GameShareMergeDialog.ShareTypeListener clickHandler = mClickHandler;

                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.click(5);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dalsalor.yiyuan.dialog.GameShareMergeDialog.ShareTypeListener clickHandler = mClickHandler;

                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.click(1);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll runs after this initializer
     * and replaces it with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
