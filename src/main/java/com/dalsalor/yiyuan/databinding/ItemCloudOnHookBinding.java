/*
 * Declares the views and bound variables of one cloud device card inflated from
 * item_cloud_on_hook, and leaves the binding logic to ItemCloudOnHookBindingImpl. A caller
 * inflates through a static inflate method, then pushes a DeviceBean, a renewed flag and a hook
 * flag through the abstract setters. The implementation turns those inputs into texts, a colour, a
 * background and visibilities on the view fields declared here. The view fields are final and
 * assigned once, in the constructor, from the views the implementation located.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.cloud.DeviceBean;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class ItemCloudOnHookBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llChangeGame;
    @NonNull
    public final CardView cardGroup;

    @NonNull
    public final ConstraintLayout clHookGameShow;

    @NonNull
    public final ConstraintLayout clHookGameUnshow;

    @NonNull
    public final ImageView ivHook;

    @NonNull
    public final ImageView ivEditDeviceName;

    @NonNull
    public final ImageView ivGroupBg;

    @NonNull
    public final LinearLayout llDeviceCard;

    @NonNull
    public final LinearLayout llAutoRenew;

    @NonNull
    public final LinearLayout llDeviceRenew;

    @NonNull
    public final LinearLayout llGroundFloor;

    @NonNull
    public final LinearLayout llRefreshDevice;

    @NonNull
    public final RecyclerView rvGameList;

    @NonNull
    public final RecyclerView rvIndicator;

    @NonNull
    public final LinearLayout tipHook;

    @NonNull
    public final TextView tvFreeTag;

    @NonNull
    public final TextView tvHookOffTip;

    @NonNull
    public final TextView tvDeviceRenew;

    @NonNull
    public final TextView tvHookOffContent;

    @NonNull
    public final TextView tvHookOffTitle;

    @NonNull
    public final TextView tvHookGame;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceStatus;

    @NonNull
    public final View viewDivider;

    /**
     * Whether hooking is switched on for this card. The implementation combines it with the
     * device's hasHooking to decide whether tvHookOffTip shows. Write it through setHookEnabled so
     * that the dirty flag is raised.
     */
    @Bindable
    public boolean mHookEnabled;

    /**
     * Device shown by the card. It may be null, and the implementation then clears the texts and
     * shows only the parts that need neither a purchased, free nor stale-dated device.
     */
    @Bindable
    public DeviceBean mDevice;

    /**
     * Boxed, so it may be null. The implementation unboxes null as false, which hides llAutoRenew.
     */
    @Bindable
    public Boolean mRenewed;

    /**
     * Arguments are positional: the implementation passes views from its bindings array in exactly
     * this order. Changing this list therefore means changing that call to match, or views land in
     * the wrong fields.
     */
    public ItemCloudOnHookBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardGroup,
            ConstraintLayout clHookGameShow, ConstraintLayout clHookGameUnshow, ImageView ivHook,
            ImageView ivEditDeviceName, ImageView ivFunction1, ImageView ivFunction2, ImageView ivGroupBg,
            LinearLayout llDeviceCard, LinearLayout llAutoRenew, LinearLayout llDeviceRenew,
            LinearLayout llGroundFloor, LinearLayout llRefreshDevice, RecyclerView rvGameList,
            RecyclerView rvIndicator, LinearLayout tipHook, TextView tvFreeTag, TextView tvHookOffTip,
            TextView tvCardTip, TextView tvCardTitle, TextView tvDeviceRenew, TextView tvHookOffContent,
            TextView tvHookOffTitle, TextView tvHookGame, TextView tvDeviceName, TextView tvDeviceStatus,
            TextView tvCloudFunctionTitle, TextView tvFunction1Content, TextView tvFunction1Title,
            TextView tvFunction2Content, TextView tvFunction2Title, TextView tvSelectGameTip, View vBgFunction1,
            View vBgFunction2, View viewDivider, android.widget.LinearLayout llChangeGame) {
        // _localFieldCount is the number of observable fields the binding tracks. The
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.llChangeGame = llChangeGame;
        this.cardGroup = cardGroup;
        this.clHookGameShow = clHookGameShow;
        this.clHookGameUnshow = clHookGameUnshow;
        this.ivHook = ivHook;
        this.ivEditDeviceName = ivEditDeviceName;
        this.ivGroupBg = ivGroupBg;
        this.llDeviceCard = llDeviceCard;
        this.llAutoRenew = llAutoRenew;
        this.llDeviceRenew = llDeviceRenew;
        this.llGroundFloor = llGroundFloor;
        this.llRefreshDevice = llRefreshDevice;
        this.rvGameList = rvGameList;
        this.rvIndicator = rvIndicator;
        this.tipHook = tipHook;
        this.tvFreeTag = tvFreeTag;
        this.tvHookOffTip = tvHookOffTip;
        this.tvDeviceRenew = tvDeviceRenew;
        this.tvHookOffContent = tvHookOffContent;
        this.tvHookOffTitle = tvHookOffTitle;
        this.tvHookGame = tvHookGame;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceStatus = tvDeviceStatus;
        this.viewDivider = viewDivider;
    }

    /**
     * Implemented to store the device, mark it dirty and schedule a rebind. The views change
     * later, in executeBindings, not during this call.
     */
    public abstract void setDevice(@Nullable DeviceBean device);

    public abstract void setRenewed(@Nullable Boolean renewed);

    /**
     * Primitive, unlike setRenewed, so this path cannot carry null.
     */
    public abstract void setHookEnabled(boolean hookEnabled);

    @NonNull
    public static ItemCloudOnHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCloudOnHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_cloud_on_hook, attaching it to root when attachToRoot is
        // true, and returns the binding that layout maps to. The cast holds only while that
        // binding is this class or a subclass.
        return (ItemCloudOnHookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cloud_on_hook, root,
                attachToRoot, component);
    }
}
