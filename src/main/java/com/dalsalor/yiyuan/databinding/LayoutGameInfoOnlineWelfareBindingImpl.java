package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class LayoutGameInfoOnlineWelfareBindingImpl extends LayoutGameInfoOnlineWelfareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welfare_root, 1);
        sViewsWithIds.put(R.id.welfare_title, 2);
        sViewsWithIds.put(R.id.online_welfare_list, 3);
        sViewsWithIds.put(R.id.rv_welfare_content, 4);
        sViewsWithIds.put(R.id.welfare_more, 5);

    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutGameInfoOnlineWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutGameInfoOnlineWelfareBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dalsalor.yiyuan.custom.gameinfo.HeightLimitRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public void setOnlineWelfare(@Nullable boolean onlineWelfare) {
        this.mOnlineWelfare = onlineWelfare;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setMoreVisible(@Nullable boolean moreVisible) {
        this.mMoreVisible = moreVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {
            // online welfare shows the horizontal list; otherwise the titled content list
            this.onlineWelfareList.setVisibility(mOnlineWelfare ? View.VISIBLE : View.GONE);
            this.rvWelfareContent.setVisibility(mOnlineWelfare ? View.GONE : View.VISIBLE);
            this.welfareMore.setVisibility(mMoreVisible ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
