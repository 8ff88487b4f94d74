/*
 * Concrete binding for the gift, rebate and voucher row. It keeps the two beans, marks which one
 * changed in a bit mask and, on rebind, recomputes only the views that depend on that bean. Bit
 * 0x1 is the gift bean, 0x2 the game bean and 0x4 a full refresh. executeBindings groups its work
 * under the masks 0x5 (gift or full) and 0x6 (game or full), so changing only the gift bean leaves
 * the count texts untouched. Higher bits are set only in the local copy of the mask, to record
 * which side of each condition was taken. Null beans are read as false, zero or null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class GameinfoSublayoutBindingImpl extends GameinfoSublayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ten views found by resource id fill slots 8–17, and slots 0–7 are tagged views written
        // by expressions, eighteen slots in all.
        sViewsWithIds.put(R.id.ll_gift_dec_root, 8);
        sViewsWithIds.put(R.id.tv_gift_left, 9);
        sViewsWithIds.put(R.id.tv_gift_dec, 10);
        sViewsWithIds.put(R.id.cl_group_gift, 11);
        sViewsWithIds.put(R.id.tv_gift_des, 12);
        sViewsWithIds.put(R.id.cl_group_voucher, 13);
        sViewsWithIds.put(R.id.ll_voucher_count_root, 14);
        sViewsWithIds.put(R.id.tv_voucher_des, 15);
        sViewsWithIds.put(R.id.cl_group_rebate, 16);
        sViewsWithIds.put(R.id.tv_rebate_des, 17);
    }
    /**
     * Unnamed view in slot 3 whose visibility follows showGift648 together with giftGroupRoot; the
     * base class has no field for it, so it is held here.
     */
    @NonNull
    public final View mboundView3;

    public GameinfoSublayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves all eighteen slots in one pass over the inflated tree before the
        // main constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public GameinfoSublayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor, not slot order. For example, slot 1 is
        // giftGroupRoot, 2 is statusText, 4 is giftCountText, 5 is voucherCountUnitText, 6 is
        // voucherCountText and 7 is rebateCountText.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            );
        this.giftGroupRoot.setTag(null);
        // Assigned after super because the base constructor has no parameter for this view; its
        // tag is cleared like the others.
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout.setTag(null);
        this.giftCountText.setTag(null);
        this.rebateCountText.setTag(null);
        this.statusText.setTag(null);
        this.voucherCountText.setTag(null);
        this.voucherCountUnitText.setTag(null);
        setRootTag(root);
        // Runs the first bind with the full-refresh bit, so both groups of expressions are
        // evaluated even while both beans are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside both 0x5 and 0x6, so this one bit refreshes every bound
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the three request bits is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 44 maps to the gift bean and 36 to the game bean; other ids return false, and a
        // wrongly typed value fails in the cast.
        if (44 == variableId) {
            setGiftInfo((Gift648InfoBean) variable);
        }
        else if (36 == variableId) {
            setGameInfo((GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftInfo(@Nullable Gift648InfoBean GiftInfo) {
        this.giftInfo = GiftInfo;
        synchronized(this) {
            // Gift bean bit; it reaches only the 0x5 block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setGameInfo(@Nullable GameInfoResult.DataBean GameInfo) {
        this.gameInfo = GameInfo;
        synchronized(this) {
            // Game bean bit; it reaches only the 0x6 block, so counts and colours are recomputed
            // while the background and status text stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a bean show only after its
        // setter or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take the mask and reset it in one locked step, so a setter racing with this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Gift648InfoBean giftInfo = this.giftInfo;
        GameInfoResult.DataBean gameInfo = this.gameInfo;
        String giftInfoStatusStr = null;
        Drawable rootLayoutBackground = null;
        int giftCountTextColor = 0;
        String gameInfoGiftCountStr = null;
        String gameInfoRebateCountStr = null;
        String gameInfoShowCouponCount = null;
        int voucherCountTextColor = 0;
        int voucherCountUnitTextColor = 0;
        int rebateCountTextColor = 0;
        boolean gameInfoEmptyGiftCount = false;
        int gameInfoGiftCount = 0;
        int gameInfoRebateCount = 0;
        boolean giftInfoShowGift648 = false;
        boolean gameInfoEmptyCouponCount = false;
        boolean gameInfoEmptyRebateCount = false;

        // Gift block: runs when the gift bean changed or on a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null gift bean, showGift648 stays false and the status text stays null, so
            // the gift views get the non-648 state.
            if (giftInfo != null) {
                // read giftInfo.showGift648()
                giftInfoShowGift648 = giftInfo.showGift648();
                // read giftInfo.statusStr
                giftInfoStatusStr = giftInfo.getStatusStr();
            }
            // Records the chosen branch in the local mask only; the field mask was already cleared
            // above.
            if((dirtyFlags & 0x5L) != 0) {
                // Example: showGift648 true picks drawable game_info_has_648_bg for the root
                // background; false, including a null bean, picks bg_fafcff_r14.
                if(giftInfoShowGift648) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read giftInfo.showGift648() ? @drawable/game_info_has_648_bg : @drawable/bg_fafcff_r14
                rootLayoutBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), ((giftInfoShowGift648) ? (R.drawable.game_info_has_648_bg) : (R.drawable.bg_fafcff_r14)));
        }
        // Game block: runs when the game bean changed or on a full refresh, and it computes three
        // count texts and four text colours.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null game bean leaves both counts at 0 and every empty check false, so the
                // texts read "0", the coupon text is null, and all colours use color_FF5E5F66.
                if (gameInfo != null) {
                    // read gameInfo.emptyGiftCount()
                    gameInfoEmptyGiftCount = gameInfo.emptyGiftCount();
                    // read gameInfo.giftCount
                    gameInfoGiftCount = gameInfo.getGiftCount();
                    // read gameInfo.rebateCount
                    gameInfoRebateCount = gameInfo.getRebateCount();
                    // read gameInfo.showCouponCount()
                    gameInfoShowCouponCount = gameInfo.showCouponCount();
                    // read gameInfo.emptyCouponCount()
                    gameInfoEmptyCouponCount = gameInfo.emptyCouponCount();
                    // read gameInfo.emptyRebateCount()
                    gameInfoEmptyRebateCount = gameInfo.emptyRebateCount();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // Each empty check picks one of two colour resources: true gives
                    // color_FFA1A1B2 and false gives color_FF5E5F66, resolved through
                    // getColorFromResource with the target view's context.
                    if(gameInfoEmptyGiftCount) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // The coupon check sets two bits per side because it drives two colours, the
                    // voucher count text and its unit text.
                    if(gameInfoEmptyCouponCount) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // The rebate check selects the colour for rebateCountText alone.
                    if(gameInfoEmptyRebateCount) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read gameInfo.emptyGiftCount() ? @color/color_FFA1A1B2 : @color/color_FF5E5F66
                giftCountTextColor = ((gameInfoEmptyGiftCount) ? (getColorFromResource(giftCountText, R.color.color_FFA1A1B2)) : (getColorFromResource(giftCountText, R.color.color_FF5E5F66)));
                // read java.lang.String.valueOf(gameInfo.giftCount)
                gameInfoGiftCountStr = String.valueOf(gameInfoGiftCount);
                // read java.lang.String.valueOf(gameInfo.rebateCount)
                gameInfoRebateCountStr = String.valueOf(gameInfoRebateCount);
                // read gameInfo.emptyCouponCount() ? @color/color_FFA1A1B2 : @color/color_FF5E5F66
                voucherCountUnitTextColor = ((gameInfoEmptyCouponCount) ? (getColorFromResource(this.voucherCountUnitText, R.color.color_FFA1A1B2)) : (getColorFromResource(this.voucherCountUnitText, R.color.color_FF5E5F66)));
                // read gameInfo.emptyCouponCount() ? @color/color_FFA1A1B2 : @color/color_FF5E5F66
                voucherCountTextColor = ((gameInfoEmptyCouponCount) ? (getColorFromResource(this.voucherCountText, R.color.color_FFA1A1B2)) : (getColorFromResource(this.voucherCountText, R.color.color_FF5E5F66)));
                // read gameInfo.emptyRebateCount() ? @color/color_FFA1A1B2 : @color/color_FF5E5F66
                rebateCountTextColor = ((gameInfoEmptyRebateCount) ? (getColorFromResource(this.rebateCountText, R.color.color_FFA1A1B2)) : (getColorFromResource(this.rebateCountText, R.color.color_FF5E5F66)));
        }
        // Example: giftCount 3 with emptyGiftCount false shows "3" in color_FF5E5F66;
        // emptyGiftCount true keeps the numeric text from String.valueOf but switches to
        // color_FFA1A1B2.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.giftCountText, gameInfoGiftCountStr);
            this.giftCountText.setTextColor(giftCountTextColor);
            TextViewBindingAdapter.setText(this.rebateCountText, gameInfoRebateCountStr);
            this.rebateCountText.setTextColor(rebateCountTextColor);
            // The coupon text is the string returned by showCouponCount(), so its format is
            // decided inside the bean, unlike the gift and rebate counts formatted here.
            TextViewBindingAdapter.setText(this.voucherCountText, gameInfoShowCouponCount);
            this.voucherCountText.setTextColor(voucherCountTextColor);
            // The unit text gets no bound text here; only its colour follows emptyCouponCount.
            this.voucherCountUnitText.setTextColor(voucherCountUnitTextColor);
        }
        // Gift views are applied under the same 0x5 test as their computation, so a change to the
        // game bean alone leaves them as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            // The group and the slot-3 view share one flag, so both show or hide together with
            // showGift648.
            VisibilityBindingAdapter.setVisible(this.giftGroupRoot, giftInfoShowGift648);
            VisibilityBindingAdapter.setVisible(this.mboundView3, giftInfoShowGift648);
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
            // Status text is null when the gift bean is null.
            TextViewBindingAdapter.setText(this.statusText, giftInfoStatusStr);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftInfo
        flag 1 (0x2L): gameInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): gameInfo.emptyRebateCount() is false
        flag 4 (0x10L): gameInfo.emptyRebateCount() is true
        flag 5 (0x20L), flag 7 (0x80L): gameInfo.emptyCouponCount() is false
        flag 6 (0x40L), flag 8 (0x100L): gameInfo.emptyCouponCount() is true
        flag 9 (0x200L): giftInfo.showGift648() is false
        flag 10 (0x400L): giftInfo.showGift648() is true
        flag 11 (0x800L): gameInfo.emptyGiftCount() is false
        flag 12 (0x1000L): gameInfo.emptyGiftCount() is true
    flag mapping end*/
}
