/*
 * Binds one gift entry to a nine-slot row layout. The constructor maps the inflated views, clears
 * their tags and calls invalidateAll, so the first pass writes every view. setGiftBean stores the
 * bean, sets bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * the flags under the lock, reads the bean once, and writes text, colour, image and visibility to
 * the views. Button status picks the action label and code colour, gift type decides the status
 * icon, and showNick drives both the nickname and the spacer.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public class ItemMyGiftBindingImpl extends ItemMyGiftBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Space spacer;
    @NonNull
    public final ImageView statusIcon;

    public ItemMyGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 9 views indexed by binding slot. Both
        // lookup tables are null, so only views tagged for binding are found, and the second
        // constructor picks each one out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemMyGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match the slots the layout assigns; a view of the wrong type in a slot
        // fails the cast here with a ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.codeText.setTag(null);
        this.expireText.setTag(null);
        this.actionText.setTag(null);
        this.gameIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spacer = (Space) bindings[3];
        this.spacer.setTag(null);
        this.statusIcon = (ImageView) bindings[6];
        this.statusIcon.setTag(null);
        this.giftNameText.setTag(null);
        this.userNickText.setTag(null);
        // setRootTag links the root back to this binding, and invalidateAll comes last so the
        // first pass sees fully assigned view fields.
        setRootTag(root);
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
        if (20 == variableId) {
            setGiftBean((MyGiftBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftBean(@Nullable MyGiftBean GiftBean) {
        // The bean is written outside the lock and the flag inside it; executeBindings reads
        // mGiftBean only after taking the flags, so a bean set just before a pass is still picked
        // up.
        this.mGiftBean = GiftBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field-change notification is ignored.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyGiftBean giftBean = mGiftBean;
        String giftBeanCode = null;
        String giftBeanGameicon = null;
        String giftBeanGamenameGiftNaem = null;
        boolean hideSpacer = false;
        String expireData = null;
        String actionString = null;
        boolean giftTypeIsOne = false;
        String giftBeanGameUserNick = null;
        int codeTextColor = 0;
        boolean giftBeanShowNick = false;

        // Mask 0x3 joins "bean changed" and "full rebind", so either one recomputes every derived
        // value; nothing here is split per field.
        if ((dirtyFlags & 0x3L) != 0) {
                int giftBeanButtonStatus = 0;
                boolean giftBeanShowNickForSpacer = false;
                String giftBeanEndTime = null;
                Integer giftBeanGiftType = null;

                // With a null bean every value keeps its default: status 0, showNick false, all
                // strings null and gift type null.
                if (giftBean != null) {
                    giftBeanButtonStatus = giftBean.getButtonStatus();
                    giftBeanShowNickForSpacer = giftBean.showNick();
                    giftBeanEndTime = giftBean.getEndTime();
                    giftBeanCode = giftBean.getCode();
                    giftBeanGameicon = giftBean.getGameicon();
                    giftBeanGameUserNick = giftBean.getGameUserNick();
                    giftBeanShowNick = giftBean.showNick();
                    giftBeanGiftType = giftBean.getGiftType();
                    giftBeanGamenameGiftNaem = giftBean.getGamenameGiftNaem();
                }

                boolean buttonStatusZero = giftBeanButtonStatus == 0;
                hideSpacer = !giftBeanShowNickForSpacer;
                // This is plain string concatenation, so a null end time yields the fixed prefix
                // followed by the text "null".
                expireData = ("有效期至  ") + (giftBeanEndTime);
                // safeUnbox turns a null gift type into 0, so giftTypeIsOne becomes false for a
                // missing type.
                int giftType = ViewDataBinding.safeUnbox(giftBeanGiftType);
        if((dirtyFlags & 0x3L) != 0) {
            if(buttonStatusZero) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }

            // a pending gift can be copied, any other state shows the alternative action
            actionString = actionText.getResources().getString(buttonStatusZero ? R.string.string_copy : R.string.string_go_down);
            // Status 0 selects the first colour resource; every other status, negatives included,
            // selects the second. The same test chose the action label just above.
            codeTextColor = (buttonStatusZero) ? (getColorFromResource(codeText, R.color.color_FF191B1B)) :  (getColorFromResource(codeText, R.color.color_ff6d6d));
            giftTypeIsOne = (giftType) == (1);
        }
        // All nine view writes share the same mask as the computation, so the values used here are
        // never stale defaults from a skipped block.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, giftBeanCode);
            this.codeText.setTextColor(codeTextColor);
            TextViewBindingAdapter.setText(this.expireText, expireData);
            TextViewBindingAdapter.setText(this.actionText, actionString);
            ImageBindings.loadImage(this.gameIcon, giftBeanGameicon, null);
            // The spacer receives the negation of the flag the nickname receives, so the two views
            // always get opposite values. For example, showNick true passes false for the spacer
            // and true for the nickname.
            VisibilityBindingAdapter.setVisible(this.spacer, hideSpacer);
            VisibilityBindingAdapter.setVisible(this.statusIcon, giftTypeIsOne);
            TextViewBindingAdapter.setText(this.giftNameText, giftBeanGamenameGiftNaem);
            TextViewBindingAdapter.setText(this.userNickText, giftBeanGameUserNick);
            VisibilityBindingAdapter.setVisible(this.userNickText, giftBeanShowNick);
        }
    }
    // bit 0x1: giftBean changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
