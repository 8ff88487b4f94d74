/*
 * Implements the message setting item binding. It finds the layout's four views, tracks one
 * variable with a dirty mask, and on each pass copies the config's icon and name into the icon
 * view and name text. The switch button has an id but no binding expression, so it is located but
 * never set here. setConfig and invalidateAll set bits and request a rebind, and executeBindings
 * later clears the mask and pushes the values.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;

public class ItemMessageSettingBindingImpl extends ItemMessageSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the switch button needs a slot from this table (slot 3), since it carries no
        // binding expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sb, 3);
    }
    // dirty bits: 0x1 config, 0x2 rebind all
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView nameView;

    public ItemMessageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: the root at 0, the icon at 1, the name at 2 and the switch button at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMessageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the rebind-all bit, which the 0x3 tests in
                // executeBindings accept.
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
        // Only id 201, the id setConfig passes to notifyPropertyChanged, is accepted; any other id
        // returns false.
        boolean variableSet = true;
        if (201 == variableId) {
            setConfig((com.dalsalor.yiyuan.bean.message.MessageConfigBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.dalsalor.yiyuan.bean.message.MessageConfigBean Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observable field is watched.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both config and rebind-all, so any pass with pending bits refreshes both
        // views.
        com.dalsalor.yiyuan.bean.message.MessageConfigBean config = mConfig;
        java.lang.String configIcon = null;
        java.lang.String configName = null;

        // A null config yields a null icon and a null name, and both null values are still passed
        // on to the views below.
        if ((dirtyFlags & 0x3L) != 0) {

                // read config.icon
                configIcon = ((config) != (null)) ? config.getIcon() : null;
                // read config.name
                configName = ((config) != (null)) ? config.getName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadImage(this.iconView, configIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, configName);
        }
    }
}
