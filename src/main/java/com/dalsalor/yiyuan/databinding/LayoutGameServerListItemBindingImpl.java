/*
 * Fills one server list row from a GameRoleListData. setRoleInfo stores the role, sets bit 0x1 and
 * requests a rebind; executeBindings then copies level, server name and role name into the text
 * views and shows visibilityTarget only when the role's canVisibility check on its VIP level
 * passes. With no observable fields, onFieldChange always returns false, so the row updates only
 * when setRoleInfo is called again.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.GameRoleListData;

import app.core.logic.web.VisibilityBindingAdapter;

public class LayoutGameServerListItemBindingImpl extends LayoutGameServerListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No included layouts and no id-only views; every mapped view is a bound view.
        sViewsWithIds = null;
    }

    public LayoutGameServerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root layout, 1 role name, 2 level, 3 the visibility target, 4 server
        // name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutGameServerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches an onFieldChange that handles nothing.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.visibilityTarget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvServerName.setTag(null);
        this.tvLevel.setTag(null);
        this.tvRoleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit and lies inside the 0x3 mask, so the first pass writes
                // all four views.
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
        // Only variable id 41 is accepted; any other id returns false and changes nothing.
        if (41 == variableId) {
            setRoleInfo((GameRoleListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoleInfo(@Nullable GameRoleListData RoleInfo) {
        // A null role is accepted: the next pass sets every text to null and hides
        // visibilityTarget.
        this.mRoleInfo = RoleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.game.GameRoleListData roleInfo = mRoleInfo;
        java.lang.String roleInfoGetLevel = null;
        java.lang.String roleInfoGetServerName = null;
        java.lang.String roleInfoGetVipLevel = null;
        java.lang.String roleInfoGetRoleName = null;
        boolean roleInfoCanVisibilityRoleInfoGetVipLevel = false;

        // 0x3 covers both the role bit and the invalidate bit, and either one rebuilds every view;
        // there are no finer groups.
        if ((dirtyFlags & 0x3L) != 0) {



                if (roleInfo != null) {
                    // read roleInfo.level
                    roleInfoGetLevel = roleInfo.getLevel();
                    // read roleInfo.getVipLevel()
                    roleInfoGetVipLevel = roleInfo.getVipLevel();
                    // read roleInfo.serverName
                    roleInfoGetServerName = roleInfo.getServerName();
                    // read roleInfo.roleName
                    roleInfoGetRoleName = roleInfo.getRoleName();
                }


                // The VIP level read above is passed back into the same role's canVisibility, so
                // the flag depends on both; with a null role it stays false.
                if (roleInfo != null) {
                    // read roleInfo.canVisibility(roleInfoGetVipLevel)
                    roleInfoCanVisibilityRoleInfoGetVipLevel = roleInfo.canVisibility(roleInfoGetVipLevel);
                }
        }
        // Same mask as the read block, so the values just computed are always the ones written.
        if ((dirtyFlags & 0x3L) != 0) {

            VisibilityBindingAdapter.setVisible(this.visibilityTarget, roleInfoCanVisibilityRoleInfoGetVipLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServerName, roleInfoGetServerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, roleInfoGetLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoleName, roleInfoGetRoleName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): roleInfo
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
