/*
 * Turns a DeviceBean, a renewed flag and a hook flag into the state of the cloud device card. Each
 * setter stores its value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings
 * later takes and clears the flags under the lock, derives booleans, strings, a colour and a
 * background from the device, and updates only the view groups whose inputs were dirty. The device
 * drives most views and renewed drives only llAutoRenew. The hook flag matters only in combination
 * with the device, to show tvHookOffTip.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.yiyuan.bean.cloud.DeviceBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;

public class ItemCloudOnHookBindingImpl extends ItemCloudOnHookBinding {

    /**
     * No included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and placed in slots 18 to 36. Tagged
        // views take slots 0 to 17 and 38.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_change_game, 37);
        sViewsWithIds.put(R.id.card_group, 18);
        sViewsWithIds.put(R.id.iv_group_bg, 19);
        sViewsWithIds.put(R.id.tv_card_title, 20);
        sViewsWithIds.put(R.id.tv_card_tip, 21);
        sViewsWithIds.put(R.id.tv_cloud_function_title, 22);
        sViewsWithIds.put(R.id.v_bg_function_1, 23);
        sViewsWithIds.put(R.id.iv_function_1, 24);
        sViewsWithIds.put(R.id.tv_function_1_title, 25);
        sViewsWithIds.put(R.id.tv_function_1_content, 26);
        sViewsWithIds.put(R.id.v_bg_function_2, 27);
        sViewsWithIds.put(R.id.iv_function_2, 28);
        sViewsWithIds.put(R.id.tv_function_2_title, 29);
        sViewsWithIds.put(R.id.tv_function_2_content, 30);
        sViewsWithIds.put(R.id.tv_select_game_tip, 31);
        sViewsWithIds.put(R.id.iv_edit_device_name, 32);
        sViewsWithIds.put(R.id.rv_game_list, 33);
        sViewsWithIds.put(R.id.ll_refresh_device, 34);
        sViewsWithIds.put(R.id.ll_device_renew, 35);
        sViewsWithIds.put(R.id.rv_indicator, 36);
    }
    /**
     * Root ScrollView in slot 0. Its only use here is clearing its tag.
     */
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.view.View mboundView10;
    @NonNull
    public final android.widget.TextView mboundView38;

    /**
     * mapBindings walks the inflated tree once, filling slots from binding tags and from the ids
     * in sViewsWithIds.
     */
    public ItemCloudOnHookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the highest slot (38, the preview's 进入游戏) plus one. Adding a view above 38
        // requires raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers here must match the tags in item_cloud_on_hook and the entries of
     * sViewsWithIds. A wrong slot yields the wrong view or a ClassCastException on the cast.
     */
    public ItemCloudOnHookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[37]
            );
        // Clears the layout tags by which mapBindings found the bound views. Views found only by
        // id are left alone.
        this.clHookGameShow.setTag(null);
        this.clHookGameUnshow.setTag(null);
        this.ivHook.setTag(null);
        this.llDeviceCard.setTag(null);
        this.llAutoRenew.setTag(null);
        this.llGroundFloor.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.tipHook.setTag(null);
        this.tvFreeTag.setTag(null);
        this.tvHookOffTip.setTag(null);
        this.tvDeviceRenew.setTag(null);
        this.tvHookOffContent.setTag(null);
        this.tvHookOffTitle.setTag(null);
        this.tvHookGame.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDeviceStatus.setTag(null);
        this.viewDivider.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        setRootTag(root);
        // Forces a first full bind before any setter has run, so every view reflects the current,
        // still null, variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone stands for everything: each mask tested in executeBindings (0xd,
                // 0x9, 0xa) includes it, so every view group is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, when a setter or invalidateAll ran after the last
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        if (25 == variableId) {
            setDevice((com.dalsalor.yiyuan.bean.cloud.DeviceBean) variable);
        }
        else if (136 == variableId) {
            setRenewed((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            // The Boolean is unboxed for the primitive setter, so null under id 47 throws
            // NullPointerException.
            setHookEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.dalsalor.yiyuan.bean.cloud.DeviceBean Device) {
        this.mDevice = Device;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a setter that races a bind keeps its bit for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // requestRebind schedules executeBindings instead of running it now, so setters called
        // together are applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setRenewed(@Nullable java.lang.Boolean Renewed) {
        this.mRenewed = Renewed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setHookEnabled(boolean HookEnabled) {
        this.mHookEnabled = HookEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observable field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and reset under the lock, so bits set by setters during this bind survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals, so the whole pass works from one set of inputs even if a setter
        // replaces a field meanwhile.
        DeviceBean device = mDevice;
        Boolean renewed = mRenewed;
        boolean hookEnabled = mHookEnabled;
        String deviceName = null;
        Drawable deviceCardBackground = null;
        boolean hasFreeDevice;
        boolean noRealBuyDevice;
        boolean hasHooking;
        boolean notHooking;
        boolean showHookOffTip;
        boolean onGroundFloor;
        String statusStr;
        boolean hasRealBuyDevice;
        int statusColor;
        boolean deviceStaleDatedShow;
        String showGameName;
        String endTimeStr;
        // 0xd means device, hookEnabled or invalidate-all, the only inputs to the device values
        // and to the tip. Example: only setHookEnabled ran (0x4). This block runs, deviceDirty is
        // 0 so the device values take the defaults below, hasHooking is still read, and only
        // tvHookOffTip is updated at the end.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 means device or invalidate-all.
            long deviceDirty = dirtyFlags & 0x9L;
            if (deviceDirty != 0) {
                int deviceStatus;
                // A null device gives empty texts, colour 0 and status 0. onGroundFloor is then
                // false and the card gets bg_cloud_card_bottom.
                if (device != null) {
                    deviceStatus = device.getDeviceStatus();
                    hasFreeDevice = device.hasFreeDevice();
                    deviceName = device.getDeviceName();
                    endTimeStr = device.getEndTimeStr();
                    statusStr = device.getStatusStr();
                    hasRealBuyDevice = device.hasRealBuyDevice();
                    statusColor = device.getStatusColor();
                    deviceStaleDatedShow = device.deviceStaleDatedShow();
                    showGameName = device.getShowGameName();
                } else {
                    endTimeStr = null;
                    statusStr = null;
                    showGameName = null;
                    deviceStatus = 0;
                    hasFreeDevice = false;
                    hasRealBuyDevice = false;
                    statusColor = 0;
                    deviceStaleDatedShow = false;
                }
                // Only status 1 counts. For example, status 0 or 2 leaves onGroundFloor false.
                onGroundFloor = true;
                if (deviceStatus != 1) {
                    onGroundFloor = false;
                }
                noRealBuyDevice = !hasRealBuyDevice;
                if (deviceDirty != 0) {
                    dirtyFlags |= onGroundFloor ? 0x20L : 0x10L;
                }
                // Resolved through AppCompatResources against the card's context on every device
                // bind. Status 1 gives cloud_game_ground_floor_bg, any other status gives
                // bg_cloud_card_bottom.
                deviceCardBackground = AppCompatResources.getDrawable(llDeviceCard.getContext(),
                        onGroundFloor ? R.drawable.cloud_game_ground_floor_bg : R.drawable.bg_cloud_card_bottom);
            } else {
                // These defaults never reach the views, because the 0x9 block that uses them is
                // skipped whenever deviceDirty is 0.
                deviceCardBackground = null;
                endTimeStr = null;
                statusStr = null;
                showGameName = null;
                noRealBuyDevice = false;
                hasFreeDevice = false;
                onGroundFloor = false;
                hasRealBuyDevice = false;
                statusColor = 0;
                deviceStaleDatedShow = false;
            }
            // Read outside the deviceDirty check because the tip also depends on hookEnabled and
            // must be recomputed when only that flag changed.
            if (device != null) {
                hasHooking = device.hasHooking();
            } else {
                hasHooking = false;
            }
            notHooking = !hasHooking;
            // For example, hookEnabled true with a device that is not hooking shows the tip. A
            // hooking device or hookEnabled false hides it.
            showHookOffTip = hookEnabled & notHooking;
        } else {
            // Nothing behind the device views or the tip is dirty. These values only satisfy
            // Java's definite-assignment rule.
            endTimeStr = null;
            showGameName = null;
            deviceName = null;
            statusStr = null;
            hasHooking = false;
            showHookOffTip = false;
            notHooking = false;
            noRealBuyDevice = false;
            hasFreeDevice = false;
            onGroundFloor = false;
            hasRealBuyDevice = false;
            statusColor = 0;
            deviceStaleDatedShow = false;
        }
        long renewedDirty = dirtyFlags & 0xaL;
        // safeUnbox maps null to false, so a null renewed hides llAutoRenew.
        boolean isRenewed = renewedDirty != 0 ? ViewDataBinding.safeUnbox(renewed) : false;
        // All device-driven views are written together, so any device change rewrites every one of
        // them.
        if ((dirtyFlags & 0x9L) != 0) {
            VisibilityBindingAdapter.setVisible(this.clHookGameShow, hasRealBuyDevice);
            VisibilityBindingAdapter.setVisible(this.clHookGameUnshow, noRealBuyDevice);
            // notHooking and hasHooking split the card. ivHook, the view in slot 10, tipHook and
            // the hook-off title and content show only while the device is not hooking, and
            // tvHookGame only while it is.
            VisibilityBindingAdapter.setVisible(this.ivHook, notHooking);
            ViewBindingAdapter.setBackground(this.llDeviceCard, deviceCardBackground);
            VisibilityBindingAdapter.setVisible(this.llDeviceCard, deviceStaleDatedShow);
            VisibilityBindingAdapter.setVisible(this.llGroundFloor, onGroundFloor);
            VisibilityBindingAdapter.setVisible(this.mboundView10, notHooking);
            // 进入游戏 only on a hooked card (status 1), the one card_group starts
            VisibilityBindingAdapter.setVisible(this.mboundView38, onGroundFloor);
            VisibilityBindingAdapter.setVisible(this.tipHook, notHooking);
            VisibilityBindingAdapter.setVisible(this.tvFreeTag, hasFreeDevice);
            TextViewBindingAdapter.setText(this.tvDeviceRenew, endTimeStr);
            VisibilityBindingAdapter.setVisible(this.tvHookOffContent, notHooking);
            VisibilityBindingAdapter.setVisible(this.tvHookOffTitle, notHooking);
            TextViewBindingAdapter.setText(this.tvHookGame, showGameName);
            VisibilityBindingAdapter.setVisible(this.tvHookGame, hasHooking);
            TextViewBindingAdapter.setText(this.tvDeviceName, deviceName);
            TextViewBindingAdapter.setText(this.tvDeviceStatus, statusStr);
            // setTextColor takes an ARGB int. A null device gives 0, which is fully transparent.
            this.tvDeviceStatus.setTextColor(statusColor);
            VisibilityBindingAdapter.setVisible(this.viewDivider, hasFreeDevice);
        }
        // Renewed has its own mask, 0xa, so changing it never touches the device views.
        if (renewedDirty != 0) {
            VisibilityBindingAdapter.setVisible(this.llAutoRenew, isRenewed);
        }
        // The tip depends on both the device and hookEnabled, so it uses the wider 0xd mask.
        if ((dirtyFlags & 0xdL) != 0) {
            VisibilityBindingAdapter.setVisible(this.tvHookOffTip, showHookOffTip);
        }
    }
    // bit 0: device, bit 1: renewed, bit 2: hookEnabled, bit 3: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
