/*
 * Declares the typed binding for a game server list row: it exposes the server name, level and
 * role name text views and one view whose visibility depends on the bound role, and holds that
 * role in mRoleInfo. The concrete subclass implements setRoleInfo, storing the value and
 * scheduling a rebind that fills these views.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.game.GameRoleListData;
import com.welvezo.youxiaofugdtyz01.R;

public abstract class LayoutGameServerListItemBinding extends ViewDataBinding {
    @NonNull
    public final View visibilityTarget;
    @NonNull
    public final TextView tvServerName;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvRoleName;
    /**
     * Read by the subclass at each pass; null is allowed.
     */
    @Bindable
    public GameRoleListData mRoleInfo;

    public LayoutGameServerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View visibilityTarget, TextView tvServerName, TextView tvLevel, TextView tvRoleName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.visibilityTarget = visibilityTarget;
        this.tvServerName = tvServerName;
        this.tvLevel = tvLevel;
        this.tvRoleName = tvRoleName;
    }
    public abstract void setRoleInfo(@Nullable GameRoleListData RoleInfo);

    @NonNull
    public static LayoutGameServerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutGameServerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_game_server_list__item and returns the binding created
        // for it, cast to this type.
        return (LayoutGameServerListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_server_list__item, root, attachToRoot, component);
    }

}
