/*
 * Concrete binding for the gift-detail layout: one dirty mask tracks the gift bean, and each
 * rebind reads the bean's fields and pushes them into the views. canChangeBtn decides the receive
 * button's text, colour, background and enabled state, and buttonStatus picks the action button's
 * label. setGiftDetail sets the bean bit and requests a rebind. executeBindings snapshots and
 * clears the mask under the lock, computes every value from the bean (keeping defaults when it is
 * null), and then applies them all in one block.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.gift.GiftDetailBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;

public class FragmentGiftDetailBindingImpl extends FragmentGiftDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13–16 are found by view id; slots 0–12 carry binding tags and are found through
        // those.
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.history, 14);
        sViewsWithIds.put(R.id.ll_get_gift_detail_content, 15);
        sViewsWithIds.put(R.id.tv_hint, 16);
    }

    /**
     * 0x1 means the bean changed and 0x2 a full invalidate; higher bits are only ever set on the
     * local copy inside executeBindings. All bits are set until invalidateAll replaces them with
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Shows the gift code from the bean.
     */
    @NonNull
    public final TextView mboundView5;
    /**
     * Container whose visibility follows showRequirement.
     */
    @NonNull
    public final LinearLayout mboundView9;

    public FragmentGiftDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, one for each indexed view 0–16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentGiftDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (RoundImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TitleLayout) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            );
        // Clears the binding tags of the views that mapBindings found by tag.
        this.actionButton.setTag(null);
        this.requirementText.setTag(null);
        this.contextText.setTag(null);
        this.gameNameText.setTag(null);
        this.receiveButton.setTag(null);
        this.iconImage.setTag(null);
        this.copyContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.methodText.setTag(null);
        this.nameText.setTag(null);
        this.expiryText.setTag(null);
        setRootTag(root);
        // The initial full bind runs with a null bean, so the views start with the default values.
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
        // Only id 20 is accepted. A non-null object of another type fails the cast with
        // ClassCastException, while null is accepted and binds the defaults.
        if (20 == variableId) {
            setGiftDetail((com.dalsalor.yiyuan.bean.gift.GiftDetailBean.GiftDetailVoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftDetail(@Nullable GiftDetailBean.GiftDetailVoBean GiftDetail) {
        this.mGiftDetail = GiftDetail;
        // The bit is set before requestRebind so the pending pass sees the new bean.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // Snapshot and clear under the lock, so a bean set during binding triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at defaults, so a null bean binds null texts, hidden containers, a disabled
        // receive button and buttonStatus 0.
        GiftDetailBean.GiftDetailVoBean giftDetail = mGiftDetail;
        java.lang.String giftDetailGetIcon = null;
        int giftDetailGetButtonStatus = 0;
        boolean giftDetailGetButtonStatus0 = false;
        boolean giftDetailShowRequirement = false;
        boolean giftDetailShowCopy = false;
        boolean canChangeBtn = false;
        int receiveButtonTextColor = 0;
        Drawable receiveButtonBackground = null;
        java.lang.String actionButtonText = null;
        java.lang.String receiveButtonText = null;
        java.lang.String giftDetailGetName = null;
        java.lang.String giftDetailGetMethod = null;
        java.lang.String giftDetailGetExpiryDate = null;
        java.lang.String giftDetailGetGiftCode = null;
        java.lang.String giftDetailGetGameNamePrefix = null;
        java.lang.String giftDetailGetContext = null;
        java.lang.String giftDetailGetRequirement = null;
        java.lang.String giftDetailGetStatusString = null;

        // The bean bit and the full-invalidate bit both recompute everything, since the bean is
        // the only input.
        if ((dirtyFlags & 0x3L) != 0) {
                if (giftDetail != null) {
                    // read giftDetail.icon
                    giftDetailGetIcon = giftDetail.getIcon();
                    // read giftDetail.buttonStatus
                    giftDetailGetButtonStatus = giftDetail.getButtonStatus();
                    // read giftDetail.showRequirement
                    giftDetailShowRequirement = giftDetail.showRequirement();
                    // read giftDetail.showCopy
                    giftDetailShowCopy = giftDetail.showCopy();
                    // read giftDetail.canChangeBtn
                    canChangeBtn = giftDetail.canChangeBtn();
                    // read giftDetail.name
                    giftDetailGetName = giftDetail.getName();
                    // read giftDetail.method
                    giftDetailGetMethod = giftDetail.getMethod();
                    // read giftDetail.expiryDate
                    giftDetailGetExpiryDate = giftDetail.getExpiryDate();
                    // read giftDetail.giftCode
                    giftDetailGetGiftCode = giftDetail.getGiftCode();
                    // read giftDetail.gameNamePrefix
                    giftDetailGetGameNamePrefix = giftDetail.getGameNamePrefix();
                    // read giftDetail.context
                    giftDetailGetContext = giftDetail.getContext();
                    // read giftDetail.requirement
                    giftDetailGetRequirement = giftDetail.getRequirement();
                }
            // the 0x40 flag marks that the status string is needed for the receive button
            if((dirtyFlags & 0x3L) != 0) {
                // Records the branch on the local copy only: 0x8, 0x20 and 0x80 for a receivable
                // gift, 0x4, 0x10 and 0x40 otherwise. Example: bean bit 0x1 with canChangeBtn
                // false gives 0x1|0x4|0x10|0x40 = 0x55.
                if(canChangeBtn) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read canChangeBtn ? @color/white : @color/_8A8A8F
                receiveButtonTextColor = ((canChangeBtn) ? (getColorFromResource(receiveButton, R.color.white)) : (getColorFromResource(receiveButton, R.color._8A8A8F)));

                // read canChangeBtn ? @drawable/bg_round_33_red : @drawable/bg_r10_white_3
                receiveButtonBackground = ((canChangeBtn) ? (AppCompatResources.getDrawable(receiveButton.getContext(), R.drawable.bg_round_33_red)) : (AppCompatResources.getDrawable(receiveButton.getContext(), R.drawable.bg_r10_white_3)));

                // read giftDetail.buttonStatus == 0
                giftDetailGetButtonStatus0 = (giftDetailGetButtonStatus) == (0);
            // buttonStatus 0 adds 0x200 and any other value adds 0x100; continuing the example
            // with status 3, the mask becomes 0x155 and the action button gets string_go_down. A
            // null bean leaves status 0, which selects string_copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(giftDetailGetButtonStatus0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read giftDetail.buttonStatus == 0 ? @string/string_copy : @string/string_go_down
                actionButtonText = actionButton.getResources().getString((giftDetailGetButtonStatus0) ? (R.string.string_copy) : (R.string.string_go_down));
        }
        // Example: canChangeBtn true leaves 0x40 clear, so getStatusString is never called and the
        // receive text comes from string_receive. With a null bean the string stays null.
        if ((dirtyFlags & 0x40L) != 0) {
                if (giftDetail != null) {
                    // read giftDetail.statusString
                    giftDetailGetStatusString = giftDetail.getStatusString();
                }
        }
        // Must come after the 0x40 read above, because the false branch uses the status string
        // fetched there.
        if ((dirtyFlags & 0x3L) != 0) {
                // read canChangeBtn ? @string/string_receive : giftDetail.statusString
                receiveButtonText = ((canChangeBtn) ? (receiveButton.getResources().getString(R.string.string_receive)) : (giftDetailGetStatusString));
        }
        // Everything is applied under the same 0x3 test. With a null bean the texts become null,
        // both containers are hidden, and loadImage receives a null source.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            TextViewBindingAdapter.setText(this.requirementText, giftDetailGetRequirement);
            TextViewBindingAdapter.setText(this.contextText, giftDetailGetContext);
            TextViewBindingAdapter.setText(this.gameNameText, giftDetailGetGameNamePrefix);
            ViewBindingAdapter.setBackground(this.receiveButton, receiveButtonBackground);
            // The button is disabled whenever canChangeBtn is false, which goes with the _8A8A8F
            // text colour and the status-string label.
            this.receiveButton.setEnabled(canChangeBtn);
            TextViewBindingAdapter.setText(this.receiveButton, receiveButtonText);
            this.receiveButton.setTextColor(receiveButtonTextColor);
            ImageBindings.loadImage(this.iconImage, giftDetailGetIcon, null);
            VisibilityBindingAdapter.setVisible(this.copyContainer, giftDetailShowCopy);
            TextViewBindingAdapter.setText(this.mboundView5, giftDetailGetGiftCode);
            VisibilityBindingAdapter.setVisible(this.mboundView9, giftDetailShowRequirement);
            TextViewBindingAdapter.setText(this.methodText, giftDetailGetMethod);
            TextViewBindingAdapter.setText(this.nameText, giftDetailGetName);
            TextViewBindingAdapter.setText(this.expiryText, giftDetailGetExpiryDate);
        }
    }
}
