/*
 * Binds a GiftEntity to a row made of a name text, a content text and an action button. setGift
 * registers the gift as observed local field 0, so both a new gift and a whole-object change to
 * the current one set bit 0x1 and request a rebind. executeBindings snapshots and clears the dirty
 * bits under the instance lock. It then derives the button's background, enabled state, label and
 * text color from canGet, and writes them together with the two texts.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.gift.GiftEntity;
import com.welvezo.youxiaofugdtyz01.R;

public class ItemGift1BindingImpl extends ItemGift1Binding  {

    /**
     * There are no includes and no id-only views, so mapBindings needs just 4 slots: the root at
     * 0, the name and content texts at 1 and 2, and the button at 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // dirty bits: 0x1 gift, 0x2 full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ItemGift1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGift1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the observed gift.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Construction ends with a full rebind request: invalidateAll replaces the initial -1 with
        // bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 44 is accepted; any other id returns false.
        if (44 == variableId) {
            setGift((GiftEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGift(@Nullable GiftEntity Gift) {
        // updateRegistration moves observation from the previous gift to the new one, so later
        // changes to the old gift no longer mark this row dirty.
        updateRegistration(0, Gift);
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGift((GiftEntity) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGift(GiftEntity Gift, int fieldId) {
        // Only fieldId 0 marks the gift dirty; any other id returns false and leaves the views as
        // they are.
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
        // The flags are read and reset under the same lock the setters use, so a change made
        // during the pass stays marked for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftEntity gift = mGift;
        boolean giftCanGet = false;
        String giftContent = null;
        Drawable buttonBackground = null;
        // Mask 0x3 covers a gift change (0x1) or a full rebind (0x2); either one recomputes every
        // value.
        long giftDirty = dirtyFlags & 0x3L;
        String giftName;
        String buttonText;
        int buttonTextColor;

        if (giftDirty != 0) {
                // A null gift keeps canGet false, so the button is disabled and gets
                // bg_r4_maincolor2, the second label and txt_gray1.
                if (gift != null) {
                    // read gift.content
                    giftContent = gift.getContent();
                    // read gift.name
                    giftName = gift.getName();
                    // read gift.canGet
                    giftCanGet = gift.canGet();
                }
                else {
                    giftName = null;
                }
                if (giftDirty != 0) {
                    long stateFlags;
                    long colorFlags;
                    if(giftCanGet) {
                            stateFlags = dirtyFlags | 0x8L | 0x20L;
                            colorFlags = 0x80L;
                    }
                    else {
                            stateFlags = dirtyFlags | 0x4L | 0x10L;
                            colorFlags = 0x40L;
                    }
                    dirtyFlags = stateFlags | colorFlags;
                }
                buttonBackground = AppCompatResources.getDrawable(actionButton.getContext(),
                        giftCanGet ? R.drawable.bg_r4_maincolor : R.drawable.bg_r4_maincolor2);
                // There are two fixed labels: the first when canGet is true, the second otherwise.
                buttonText = giftCanGet ? "\u9886\u53d6" : "\u5df2\u9886";
                buttonTextColor = ViewDataBinding.getColorFromResource(actionButton,
                        giftCanGet ? R.color.white : R.color.txt_gray1);
        }
        else {
            giftContent = null;
            giftName = null;
            buttonText = null;
            buttonTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, buttonBackground);
            // The enabled state follows canGet, so the button of a gift that cannot be claimed
            // ignores clicks.
            this.actionButton.setEnabled(giftCanGet);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            this.actionButton.setTextColor(buttonTextColor);
            TextViewBindingAdapter.setText(this.mboundView1, giftName);
            TextViewBindingAdapter.setText(this.mboundView2, giftContent);
        }
    }

}
