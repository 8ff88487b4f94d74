package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class DialogShareGroupStatusBindingImpl extends DialogShareGroupStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enterGroupButton, 1);
        sViewsWithIds.put(R.id.stayButton, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public DialogShareGroupStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogShareGroupStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        if (0 == variableId) {
            setShareBean((com.dalsalor.yiyuan.bean.chart.ShareGroupBean) variable);
        }
        else {
            variableSet = false;
        }
        
            return variableSet;
    }

    @Override
    public void setShareBean(@Nullable com.dalsalor.yiyuan.bean.chart.ShareGroupBean shareBean) {
        this.mShareBean = shareBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.chart.ShareGroupBean shareBean = mShareBean;
        boolean shareBeanParam1 = false;
        java.lang.String shareBeanError = null;
        java.lang.String shareBeanParam1JavaLangStringJavaLangString = null;
        int shareBeanParam1ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (shareBean != null) {
                    // read shareBean.param1
                    shareBeanParam1 = shareBean.getParam1();
                    // read shareBean.error
                    shareBeanError = shareBean.getError();
                }
                // read shareBean.param1 ? "分享成功" : "分享失败"
                shareBeanParam1JavaLangStringJavaLangString = ((shareBeanParam1) ? ("分享成功") : ("分享失败"));
                // read shareBean.param1 ? View.GONE : View.VISIBLE
                shareBeanParam1ViewGONEViewVISIBLE = ((shareBeanParam1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shareBeanParam1JavaLangStringJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shareBeanError);
            this.mboundView4.setVisibility(shareBeanParam1ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareBean
        flag 1 (0x2L): null
    flag mapping end*/
}
