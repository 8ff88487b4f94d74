/*
 * Binds a voucher and its status to the voucher row, splitting the work by which input changed.
 * setVoucher sets bit 0x1, setVoucherStatus sets 0x2, and invalidateAll sets 0x4, which both masks
 * include. executeBindings reads the voucher's texts, amount and label flag under mask 0x5, and
 * derives backgrounds and stamp visibility from the status under mask 0x6. Statuses 0, 1 and 2
 * each switch certain drawables; any other value takes the non-matching branch of every test.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.voucher.VoucherBase;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class ItemMyvoucherBindingImpl extends ItemMyvoucherBinding {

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
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView unlimitedLabelText;
    @NonNull
    public final TextView minusMoneyText;
    @NonNull
    public final TextView arriveMoneyText;
    @NonNull
    public final LinearLayout rightPartLayout;
    @NonNull
    public final TextView signText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView outTimeText;
    @NonNull
    public final TextView labelDescribeText;

    public ItemMyvoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots come from the layout's binding tags. Slots 0 to 9 are kept as fields here,
        // and slot 10 is the stamp image handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemMyvoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            );
        // Each view's binding tag is cleared once it has been picked out of the array.
        this.stampImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.unlimitedLabelText = (TextView) bindings[2];
        this.unlimitedLabelText.setTag(null);
        this.minusMoneyText = (TextView) bindings[3];
        this.minusMoneyText.setTag(null);
        this.arriveMoneyText = (TextView) bindings[4];
        this.arriveMoneyText.setTag(null);
        this.rightPartLayout = (LinearLayout) bindings[5];
        this.rightPartLayout.setTag(null);
        this.signText = (TextView) bindings[6];
        this.signText.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.outTimeText = (TextView) bindings[8];
        this.outTimeText.setTag(null);
        this.labelDescribeText = (TextView) bindings[9];
        this.labelDescribeText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the first pass sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit present in both the 0x5 and 0x6 masks, so it alone forces
                // both halves of executeBindings to run.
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
        // Id 20 maps to the voucher and 191 to the status. A value of the wrong type fails its
        // cast, and every other id returns false.
        if (20 == variableId) {
            setVoucher((VoucherBase) variable);
        }
        else if (191 == variableId) {
            setVoucherStatus((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable VoucherBase Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVoucherStatus(@Nullable Integer VoucherStatus) {
        // A null status is accepted here and becomes 0 when executeBindings unboxes it.
        this.mVoucherStatus = VoucherStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter that fires during the pass
            // schedule a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoucherBase voucher = mVoucher;
        Integer voucherStatus = mVoucherStatus;
        String voucherMinusMoneyString = null;
        String voucherLabelDescribe = null;
        String voucherArriveMoneyString = null;
        String voucherSignle = null;
        String voucherOutTime = null;
        int voucherMinusMoney = 0;
        boolean voucherShowUnlimitedLabel = false;
        String voucherName = null;
        Drawable contentLayoutBackground = null;
        Drawable stampImageBackground = null;
        Drawable signTextBackground = null;
        Drawable rightPartLayoutBackground = null;
        int stampImageVisibility = 0;

        // Runs for a voucher change or a full rebind. With a null voucher the strings stay null,
        // the amount 0 and the unlimited-label flag false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (voucher != null) {
                    voucherMinusMoneyString = voucher.getMinusMoneyString();
                    voucherLabelDescribe = voucher.getLabelDescribe();
                    voucherArriveMoneyString = voucher.getArriveMoneyString();
                    voucherSignle = voucher.signle();
                    voucherOutTime = voucher.OutTime();
                    voucherMinusMoney = voucher.getMinusMoney();
                    voucherShowUnlimitedLabel = voucher.showUnlimitedLabel();
                    voucherName = voucher.getName();
                }
        }
        // Runs for a status change or a full rebind, independently of whether the voucher changed.
        if ((dirtyFlags & 0x6L) != 0) {
                // For example, a null status unboxes to 0, so the row gets the first left and
                // right backgrounds, the second sign background and a hidden stamp.
                int voucherStatusValue = ViewDataBinding.safeUnbox(voucherStatus);
                boolean voucherStatusTwo = voucherStatusValue == 2;
                boolean voucherStatusZero = voucherStatusValue == 0;
                boolean voucherStatusOne = voucherStatusValue == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(voucherStatusTwo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(voucherStatusZero) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(voucherStatusOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Status 2 selects the first sign background; 0, 1 and any other value select the
                // second.
                signTextBackground = AppCompatResources.getDrawable(this.signText.getContext(), voucherStatusTwo ? R.drawable.bg_r4_maincolo4 : R.drawable.bg_r4_maincolo3);
                // Status 0 selects the first right-part drawable; every other status shares the
                // second.
                rightPartLayoutBackground = ((voucherStatusZero) ? ((AppCompatResources.getDrawable(rightPartLayout.getContext(), R.drawable.djq_r_1))) : ((AppCompatResources.getDrawable(rightPartLayout.getContext(), R.drawable.djq_r_2))));
                // the stamp is hidden while the voucher is still usable
                stampImageVisibility = ((voucherStatusZero) ? (View.GONE) : (View.VISIBLE));
                // The left content background follows the same status-0 test as the right part, so
                // the two halves always switch together.
                contentLayoutBackground = AppCompatResources.getDrawable(contentLayout.getContext(), voucherStatusZero ? R.drawable.djq_l_1 : R.drawable.djq_l_2);
                // Status 1 selects the first stamp drawable and every other status the second. For
                // example, status 2 gets the second stamp, shown because it is non-zero, while at
                // status 0 the stamp is set but hidden.
                stampImageBackground = AppCompatResources.getDrawable(stampImage.getContext(), voucherStatusOne ? R.drawable.djq_ysy : R.drawable.djq_ygq);
        }
        // A voucher-only change skips both this block and the computation above, so the drawables
        // that stay null in that case are never applied.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.stampImage, stampImageBackground);
            this.stampImage.setVisibility(stampImageVisibility);
            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
            ViewBindingAdapter.setBackground(this.rightPartLayout, rightPartLayoutBackground);
            ViewBindingAdapter.setBackground(this.signText, signTextBackground);
        }
        // With a null voucher this writes false to the label, null to every text and 0 to the
        // amount.
        if ((dirtyFlags & 0x5L) != 0) {
            VisibilityBindingAdapter.setVisible(this.unlimitedLabelText, voucherShowUnlimitedLabel);
            TextViewBindingAdapter.setText(this.minusMoneyText, voucherMinusMoneyString);
            // minusMoneyText receives both the formatted string and the raw amount; bindMoney runs
            // second, so any text it writes replaces the string set just before.
            VisibilityBindingAdapter.bindMoney(this.minusMoneyText, voucherMinusMoney);
            TextViewBindingAdapter.setText(this.arriveMoneyText, voucherArriveMoneyString);
            TextViewBindingAdapter.setText(this.signText, voucherSignle);
            TextViewBindingAdapter.setText(this.nameText, voucherName);
            TextViewBindingAdapter.setText(this.outTimeText, voucherOutTime);
            // The label description is written last, but none of these writes depend on one
            // another.
            TextViewBindingAdapter.setText(this.labelDescribeText, voucherLabelDescribe);
        }
    }
    // bit 0x1: voucher changed, bit 0x2: voucherStatus changed, bit 0x4: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
