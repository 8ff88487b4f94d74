/*
 * Binds an OptionBean to the option row. The icon image receives the bean's icon and a plain text
 * view receives its name, while the arrow and the right-hand text are only located by id.
 * setOptionBean sets bit 0x1 and requests a rebind, and executeBindings takes the flags and reads
 * the bean once.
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

import com.dalsalor.yiyuan.bean.init.OptionBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.ImageBindings;

public class ItemMyOptionBindingImpl extends ItemMyOptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views carry ids but no binding tags, so this table maps them to slots 3 and 4
        // for mapBindings.
        sViewsWithIds.put(R.id.tv_right_content, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    public ItemMyOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the icon, 2 the name text, 3 the right-hand text and 4 the
        // arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMyOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: arrow from slot 4, icon from slot 1
        // and right-hand text from slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // invalidateAll runs after every view field is assigned, so the first pass writes the icon
        // and the name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 201 is handled; a value that isn't an OptionBean fails the cast, and other ids
        // return false.
        if (201 == variableId) {
            setOptionBean((OptionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionBean(@Nullable OptionBean OptionBean) {
        this.mOptionBean = OptionBean;
        // The flag is set under the lock so it cannot be lost between executeBindings reading
        // mDirtyFlags and zeroing it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String optionBeangetIcon = null;
        String optionBeangetName = null;
        OptionBean optionBean = mOptionBean;

        // Either the bean bit or the full-rebind bit refreshes both views. With a null bean, both
        // the image call and the text receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (optionBean != null) {
                    optionBeangetIcon = optionBean.getIcon();
                    optionBeangetName = optionBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImage(this.iconImage, optionBeangetIcon, null);
            TextViewBindingAdapter.setText(this.mboundView2, optionBeangetName);
        }
    }
    // bit 0x1: optionBean changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
