/*
 * Binds the server notification settings layout, turning two boolean flags into status texts: each
 * TextView shows string_already_open when its flag is true and string_go_open when it is false.
 * Setters store a flag, set its bit in mDirtyFlags under this object's lock, notify observers and
 * request a rebind. executeBindings takes and clears the bits and rewrites only the texts whose
 * bits are set. The bits are 0x1 for WeChat bound, 0x2 for notifications enabled and 0x4 for a
 * full rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class ActivitySettingServerNotfyBindingImpl extends ActivitySettingServerNotfyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id get slots 3 to 5. Slots 0 to 2 (the root and the two status
        // texts) come from binding tags, making six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_notify, 3);
        sViewsWithIds.put(R.id.ll_bind_weChat, 4);
        sViewsWithIds.put(R.id.swb, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView tvNotifyStatus;
    @NonNull
    public final TextView tvWeChatStatus;

    public ActivitySettingServerNotfyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivitySettingServerNotfyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: slot 4 becomes llBindWeChat, slot
        // 3 becomes llNotify and slot 5 becomes switchButton. No local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNotifyStatus = (android.widget.TextView) bindings[1];
        this.tvNotifyStatus.setTag(null);
        this.tvWeChatStatus = (android.widget.TextView) bindings[2];
        this.tvWeChatStatus.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, so the first pass sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 112 sets the WeChat flag and id 9 the notification flag. A null value throws
        // NullPointerException on unboxing, and any other id returns false.
        if (112 == variableId) {
            setWeChatBound((boolean) variable);
        }
        else if (9 == variableId) {
            setNotifyEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeChatBound(boolean WeChatBound) {
        this.mWeChatBound = WeChatBound;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setNotifyEnabled(boolean NotifyEnabled) {
        this.mNotifyEnabled = NotifyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a setter that runs during this
        // pass queues another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean weChatBound = mWeChatBound;
        boolean notifyEnabled = mNotifyEnabled;
        java.lang.String tvWeChatStatusAndroidStringSelectedTvWeChatStatusAndroidStringGoOpenTvWeChatStatusAndroidStringAlreadyOpen1 = null;
        java.lang.String tvNotifyStatusAndroidStringSelectedTvNotifyStatusAndroidStringGoOpenTvNotifyStatusAndroidStringAlreadyOpen1 = null;

        // Mask 0x5 means a WeChat change or a full rebind, and 0x6 means a notification change or
        // a full rebind. For example, setNotifyEnabled(true) alone leaves 0x2, so only
        // tvNotifyStatus is rewritten with string_already_open and the WeChat text keeps its
        // current value.
        if ((dirtyFlags & 0x5L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    if(weChatBound) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Only the string that the flag picks is looked up, through the status view's own
                // resources.
                tvWeChatStatusAndroidStringSelectedTvWeChatStatusAndroidStringGoOpenTvWeChatStatusAndroidStringAlreadyOpen1 = ((weChatBound) ? (tvWeChatStatus.getResources().getString(R.string.string_already_open)) : (tvWeChatStatus.getResources().getString(R.string.string_go_open)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                if(notifyEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            tvNotifyStatusAndroidStringSelectedTvNotifyStatusAndroidStringGoOpenTvNotifyStatusAndroidStringAlreadyOpen1 = ((notifyEnabled) ? (tvNotifyStatus.getResources().getString(R.string.string_already_open)) : (tvNotifyStatus.getResources().getString(R.string.string_go_open)));
        }

        // Each text is set only when its mask matches, so a view whose block was skipped keeps its
        // earlier text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeChatStatus, tvWeChatStatusAndroidStringSelectedTvWeChatStatusAndroidStringGoOpenTvWeChatStatusAndroidStringAlreadyOpen1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotifyStatus, tvNotifyStatusAndroidStringSelectedTvNotifyStatusAndroidStringGoOpenTvNotifyStatusAndroidStringAlreadyOpen1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
