/*
 * Binds a welfare title row from a `GameWelfareCommunityBean`, showing the activity icon and name.
 * `setCommunityBean` marks bit 0x1 and requests a rebind. `executeBindings` takes and clears the
 * flags under the lock, then reloads the icon and sets the name text whenever the bean bit or the
 * invalidate bit 0x2 is set.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;

public class ItemGameWelfareTitleBindingImpl extends ItemGameWelfareTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // `iv_enter` is mapped only so that it can be passed to the base constructor; it has no
        // binding expression.
        sViewsWithIds.put(R.id.iv_enter, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    /**
     * Bit 0x1 marks the bean as changed and 0x2 a full invalidate; `invalidateAll` in the
     * constructor resets the initial -1 to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemGameWelfareTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in slot 0, the icon in slot 1, the name text in slot 2 and
        // `iv_enter` in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemGameWelfareTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.iconView.setTag(null);
        // The root and the name text are stored here because the base class declares only the icon
        // field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 201 is the community-bean variable id shared with `notifyPropertyChanged`; an unknown id
        // returns false and changes nothing.
        if (201 == variableId) {
            setCommunityBean((GameWelfareCommunityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityBean(@Nullable GameWelfareCommunityBean CommunityBean) {
        this.mCommunityBean = CommunityBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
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
            // The snapshot and the reset happen under one lock so that a bean set during binding
            // is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameWelfareCommunityBean communityBean = mCommunityBean;
        String communityBeanActivityIcon = null;
        String communityBeanActivityName = null;

        // Under mask 0x3, either a new bean or a full invalidate reads the name and icon; a null
        // bean leaves both null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (communityBean != null) {
                    communityBeanActivityIcon = communityBean.getActivityIcon();
                    communityBeanActivityName = communityBean.getActivityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImage(this.iconView, communityBeanActivityIcon, null);
            TextViewBindingAdapter.setText(this.mboundView2, communityBeanActivityName);
        }
    }
}
