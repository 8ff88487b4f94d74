/*
 * Binds a gift entity and a pick listener to a list row. Setters record dirty bits and request a
 * rebind, and executeBindings later copies the gift's fields into the title, spacer, divider,
 * price, state and content views. The gift is registered as observable slot 0, so a field-id-0
 * change it reports also marks bit 0x1. Two ClickDelegate instances made in the constructor route
 * clicks on the title and the root into _internalCallbackOnClick, which hands the current gift to
 * the handler. Setters and executeBindings exchange the dirty flags under the instance lock.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.shared.core.module.gift.listener.GiftPickListener;
import support.core.ui.listener.click.ClickDelegate;

/**
 * Data-bound gift list item. Variable ids 44 and 17 carry the gift and the click handler. Dirty
 * bits: 0x1 means the gift changed, 0x2 means the handler changed, 0x4 means a full rebind that
 * also attaches the click listeners.
 */
public class ItemGiftBindingImpl extends ItemGiftBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers ll_name at slot 8 so mapBindings can place that view at bindings[8], even
        // though no expression binds it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 8);
    }
    @NonNull
    public final android.widget.Space spaceTop;
    @NonNull
    public final android.widget.Space spaceBottom;
    @NonNull
    public final android.view.View viewDivider;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views into an array indexed by the slot numbers cast in the other
        // constructor; 9 is one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setGift fills through
        // updateRegistration(0, Gift).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views, now that they are held in
        // fields.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.spaceTop = (android.widget.Space) bindings[2];
        this.spaceTop.setTag(null);
        this.spaceBottom = (android.widget.Space) bindings[3];
        this.spaceBottom.setTag(null);
        this.viewDivider = (android.view.View) bindings[7];
        this.viewDivider.setTag(null);
        this.priceText.setTag(null);
        this.stateText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Source id 2 serves the title and 1 serves the root, matching the two cases in
        // _internalCallbackOnClick.
        mCallback2 = new ClickDelegate(this, 2);
        mCallback1 = new ClickDelegate(this, 1);
        // Replaces the initial all-ones flags with 0x4, so the first executeBindings writes every
        // view and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops earlier bits, which is harmless because 0x4 already falls
                // inside the 0x5 mask that drives every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a setter, a gift change or invalidateAll ran since
            // executeBindings last cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller learns this binding holds no such variable.
        if (44 == variableId) {
            setGift((com.dalsalor.yiyuan.bean.gift.GiftEntity) variable);
        }
        else if (17 == variableId) {
            setHandler((GiftPickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable com.dalsalor.yiyuan.bean.gift.GiftEntity Gift) {
        // Puts the new gift in observable slot 0, replacing what was registered there, so its
        // change notifications reach onFieldChange.
        updateRegistration(0, Gift);
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable GiftPickListener Handler) {
        // The handler is not registered as observable; only calling setHandler again marks bit
        // 0x2.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the gift registered in setGift; no other slot exists, so every other
                // id returns false.
                return onGiftChanged((com.dalsalor.yiyuan.bean.gift.GiftEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onGiftChanged(com.dalsalor.yiyuan.bean.gift.GiftEntity Gift, int fieldId) {
        // Only field id 0 marks the gift dirty. Any other id returns false and leaves the flags
        // untouched.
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
        synchronized(this) {
            // Taking and clearing the flags together means a setter that runs during binding sets
            // fresh bits for the next pass instead of having them wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.gift.GiftEntity gift = this.mGift;
        java.lang.String titleTextStatusCanGet = null;
        int titleTextColor = 0;
        boolean giftShowTop = false;
        boolean giftHideTop = false;
        boolean giftShowDivider = false;
        boolean titleTextEnabled = false;
        java.lang.String giftContent = null;
        java.lang.String giftName = null;
        java.lang.String giftTypeString = null;

        // The 0x5 mask covers a gift change (0x1) or a full rebind (0x4). A handler-only change
        // (0x2) updates no view, because no view displays the handler.
        if ((dirtyFlags & 0x5L) != 0) {
            int giftStatus = 0;
            boolean giftCanGet = false;
            // With a null gift every value keeps its default: status 0, canGet false, texts null
            // and showTop false. The title is then disabled, takes the txt_gray1 color and the
            // second label, and spaceBottom shows.
            if (gift != null) {
                giftShowTop = gift.isShowTop();
                giftStatus = gift.getStatus();
                giftCanGet = gift.canGet();
                giftContent = gift.getContent();
                giftShowDivider = gift.isShowDivider();
                giftName = gift.getName();
                giftTypeString = gift.getGiftTypeString();
            }
            if (giftCanGet) {
                // Bits 0x8 to 0x40 record which branch of the canGet choices applies; nothing
                // later in this method tests them.
                dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                dirtyFlags |= 0x8L | 0x20L;
            }
            // spaceTop follows showTop and spaceBottom follows its negation, so exactly one of the
            // two spacers is visible.
            giftHideTop = !giftShowTop;
            // Example: status 0 disables the title and status 2 enables it, regardless of canGet.
            titleTextEnabled = giftStatus != 0;
            titleTextStatusCanGet = giftCanGet ? "\u9886\u53d6" : "\u5df2\u9886";
            titleTextColor = giftCanGet ? getColorFromResource(this.titleText, R.color.white) : getColorFromResource(this.titleText, R.color.txt_gray1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This uses the same mask as the computation above, so views are written only with
            // values computed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextStatusCanGet);
            this.titleText.setTextColor(titleTextColor);
            this.titleText.setEnabled(titleTextEnabled);
            VisibilityBindingAdapter.setVisible(this.spaceTop, giftShowTop);
            VisibilityBindingAdapter.setVisible(this.spaceBottom, giftHideTop);
            VisibilityBindingAdapter.setVisible(this.viewDivider, giftShowDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, giftContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, giftName);
            // contentText shares giftShowTop with spaceTop, so it is hidden whenever spaceBottom
            // shows.
            VisibilityBindingAdapter.setVisible(this.contentText, giftShowTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, giftTypeString);
        }
        // The listeners are attached only on a full rebind (0x4). Swapping the handler later needs
        // no reattach, because the delegates read this.mHandler when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // A root click (delegate 1) passes the current gift, which may be null, to
            // onGiftPicked.
            case 1: {
                // gift
                com.dalsalor.yiyuan.bean.gift.GiftEntity gift = this.mGift;
                // handler
                GiftPickListener handler = this.mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // The gift and handler are read at click time, so values set after binding are
                // used. A null handler turns the click into a no-op.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onGiftPicked(gift);
                }
                break;
            }
            // A title click (delegate 2) follows the same path but calls onGiftConfirmed.
            case 2: {
                // gift
                com.dalsalor.yiyuan.bean.gift.GiftEntity gift = this.mGift;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                GiftPickListener handler = this.mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onGiftConfirmed(gift);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
