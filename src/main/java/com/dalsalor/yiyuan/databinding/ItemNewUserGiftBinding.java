/*
 * Holds the twelve views of the item_new_user_gift layout as public fields and inflates that
 * layout into a binding. Both inflate overloads go through ViewDataBinding.inflateInternal and
 * cast its result, and the constructor only stores the view references it is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

/**
 * Declares no variables, so callers get view access only; a subclass supplies the views through
 * the constructor.
 */
public abstract class ItemNewUserGiftBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivRule;
    @NonNull
    public final LinearLayout llyCountdown;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvCurrentPrice;
    @NonNull
    public final TextView tvDiscardPrice;
    @NonNull
    public final TextView claimText;
    @NonNull
    public final TextView hourText;
    @NonNull
    public final TextView minuteText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    /**
     * Each parameter is stored in the field at the same position, whatever its name; for example
     * countdownLayout becomes llyCountdown and ruleImage becomes ivRule.
     */
    public ItemNewUserGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, ImageView ruleImage, LinearLayout countdownLayout, TextView countdownText
        , TextView currentPriceText, TextView discardPriceText, TextView claimText, TextView hourText
        , TextView minuteText, TextView secondText, TextView statusText, TextView titleText
    ) {
        // The subclass chooses the local field count; ItemNewUserGiftBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = iconImage;
        this.ivRule = ruleImage;
        this.llyCountdown = countdownLayout;
        this.tvCountdown = countdownText;
        this.tvCurrentPrice = currentPriceText;
        this.tvDiscardPrice = discardPriceText;
        this.claimText = claimText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.statusText = statusText;
        this.titleText = titleText;
    }
    @NonNull
    public static ItemNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemNewUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is forwarded, so with true the inflated view is added to root before the
        // binding is returned.
        return ((ItemNewUserGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_user_gift, root, attachToRoot, bindingComponent));
    }

}
