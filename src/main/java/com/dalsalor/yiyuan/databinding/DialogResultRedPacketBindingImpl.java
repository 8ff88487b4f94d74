/*
 * Implements the red packet result dialog binding, copying a claim result, an envelope and a
 * showSend flag into text, images and visibility. Each setter stores its value, sets a dirty bit
 * (0x1 result, 0x2 envelope, 0x4 showSend, 0x8 full rebind), notifies observers and requests a
 * rebind. executeBindings then takes and clears the bits, calls getters only on objects whose bit
 * is set, and applies three independent groups of view updates keyed by masks 0x9, 0xa and 0xc. A
 * null result or envelope skips its getters and leaves defaults in place.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean;
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;

public class DialogResultRedPacketBindingImpl extends DialogResultRedPacketBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.openButton, 16);
        sViewsWithIds.put(R.id.iv_close, 13);
        sViewsWithIds.put(R.id.cl_group, 14);
        sViewsWithIds.put(R.id.tv_req_des, 15);
    }

    /**
     * Starts with every bit set so a bind is pending from construction; invalidateAll then narrows
     * it to 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final ImageView mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;

    public DialogResultRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size, slots 0 through 16, covering the highest slot 16 mapped
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                sIncludes, sViewsWithIds));
    }

    public DialogResultRedPacketBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // Argument order must match the base constructor: cardLayout comes from slot 4, clGroup
        // from 14, closeButton from 13, and openButton from 16 last.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (ImageView) bindings[13], (RoundImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[15], (TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        this.cardLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView)bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView)bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView)bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (ImageView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView)bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView)bindings[9];
        this.mboundView9.setTag(null);
        this.iconImage.setTag(null);
        this.numberText.setTag(null);
        this.sendDescText.setTag(null);
        this.sendHintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0x9, 0xa and 0xc masks, so a full rebind refreshes all three
                // groups.
                mDirtyFlags = 0x8L;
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
        // Ids match those each setter passes to notifyPropertyChanged; the bean casts accept null,
        // while the boolean cast for showSend throws on null.
        if (120 == variableId) {
            setResult((com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean) variable);
        }
        else if (201 == variableId) {
            setEnvelope((RedEnvelopeBean) variable);
        }
        else if (145 == variableId) {
            setShowSend((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.dalsalor.yiyuan.bean.chart.RecEnvelopeResultBean Result) {
        // Stores the reference as given; because no fields are observed, later changes inside the
        // bean reach the views only when a setter or invalidateAll runs again.
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setEnvelope(@Nullable RedEnvelopeBean Envelope) {
        this.envelope = Envelope;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setShowSend(boolean ShowSend) {
        this.showSend = ShowSend;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(145);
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
            // Copies and clears the flags under the lock, so a setter called during the bind
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecEnvelopeResultBean result = this.result;
        RedEnvelopeBean envelope = this.envelope;
        boolean showSend = this.showSend;
        // Defaults used when an object is null or its block is skipped: 0 for the ints, null for
        // strings and the drawable, false for flags.
        int resultMinusMoney = 0;
        String resultVouchTypeName = null;
        Drawable resultAwardIcon = null;
        boolean resultShowScoreOrCoin = false;
        String envelopeIcon = null;
        int resultNum = 0;
        String resultVoucherName = null;
        boolean notShowScoreOrCoin = false;
        String minusMoneyText = null;
        String numText = null;
        String resultEndTime = null;
        String resultArriveMoneyStr = null;
        String envelopeSendDec = null;
        boolean notShowSend = false;

        // Result getters are read only when bit 0x1 or 0x8 is set.
        if ((dirtyFlags & 0x9L) != 0) {



                // With result null every getter is skipped, so minusMoneyText and numText become
                // "0", resultShowScoreOrCoin stays false and notShowScoreOrCoin becomes true.
                if (result != null) {
                    // read result.getMinusMoney()
                    resultMinusMoney = result.getMinusMoney();
                    // read result.showVouchTypeName()
                    resultVouchTypeName = result.showVouchTypeName();
                    // read result.getAwardIcon()
                    resultAwardIcon = result.getAwardIcon();
                    // read result.showScoreOrCoin()
                    resultShowScoreOrCoin = result.showScoreOrCoin();
                    // read result.endTime()
                    resultEndTime = result.endTime();
                    // read result.getVoucherName()
                    resultVoucherName = result.getVoucherName();
                    // read result.getNum()
                    resultNum = result.getNum();
                    // read result.getArriveMoneyStr()
                    resultArriveMoneyStr = result.getArriveMoneyStr();
                }


                // read String.valueOf(result.getMinusMoney())
                minusMoneyText = String.valueOf(resultMinusMoney);
                // read String.valueOf(result.getNum())
                numText = String.valueOf(resultNum);


                // read !result.showScoreOrCoin()
                notShowScoreOrCoin = !resultShowScoreOrCoin;
        }
        // Envelope fields are read only for bit 0x2 or 0x8; with a null envelope both icon and
        // description stay null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (envelope != null) {
                    // read envelope.getSendDec()
                    envelopeSendDec = envelope.getSendDec();
                    // read envelope.getIcon()
                    envelopeIcon = envelope.getIcon();
                }
        }
        // notShowSend goes to cardLayout and showSend to sendHintText, so the two always receive
        // opposite values.
        if ((dirtyFlags & 0xcL) != 0) {
                // read !showSend
                notShowSend = !showSend;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, resultVoucherName);
            TextViewBindingAdapter.setText(this.mboundView11, resultVouchTypeName);
            TextViewBindingAdapter.setText(this.mboundView12, resultEndTime);
            // mboundView6 gets the award icon and, like numberText, is shown by showScoreOrCoin,
            // while mboundView7 receives the opposite value.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, resultAwardIcon);
            VisibilityBindingAdapter.setVisible(this.mboundView6, resultShowScoreOrCoin);
            VisibilityBindingAdapter.setVisible(this.mboundView7, notShowScoreOrCoin);
            TextViewBindingAdapter.setText(this.mboundView8, minusMoneyText);
            // bindMoney runs after setText on the same view and receives the raw int rather than
            // the formatted string.
            VisibilityBindingAdapter.bindMoney(this.mboundView8, resultMinusMoney);
            TextViewBindingAdapter.setText(this.mboundView9, resultArriveMoneyStr);
            TextViewBindingAdapter.setText(this.numberText, numText);
            VisibilityBindingAdapter.setVisible(this.numberText, resultShowScoreOrCoin);
        }
        // Example: setShowSend(true) alone sets only 0x4, so just this block runs: cardLayout gets
        // false and sendHintText gets true.
        if ((dirtyFlags & 0xcL) != 0) {

            VisibilityBindingAdapter.setVisible(this.cardLayout, notShowSend);
            VisibilityBindingAdapter.setVisible(this.sendHintText, showSend);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The null third argument is passed straight to ImageBindings.loadImage, and an unset
            // envelope passes a null icon too.
            ImageBindings.loadImage(this.iconImage, envelopeIcon, null);
            TextViewBindingAdapter.setText(this.sendDescText, envelopeSendDec);
        }
    }
}
