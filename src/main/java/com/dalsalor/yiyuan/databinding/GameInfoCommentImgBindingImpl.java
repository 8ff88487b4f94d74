package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class GameInfoCommentImgBindingImpl extends GameInfoCommentImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardviewIvList, 1);
        sViewsWithIds.put(R.id.imageRecycler, 2);
        sViewsWithIds.put(R.id.includeImgList, 3);
        sViewsWithIds.put(R.id.ivSingle, 4);
        sViewsWithIds.put(R.id.llReplyRoot, 5);
        sViewsWithIds.put(R.id.rvImgList, 6);
        sViewsWithIds.put(R.id.singleImage, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GameInfoCommentImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GameInfoCommentImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (bindings[3] != null) ? (com.dalsalor.yiyuan.databinding.LayoutNinePalaceGridPictureBinding) bind(bindingComponent, (View) bindings[3], R.layout.layout_nine_palace_grid_picture) : null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeImgList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        if (includeImgList != null) includeImgList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeImgList != null && includeImgList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (0 == variableId) {
            setCount((java.lang.String) variable);
        }
        else if (0 == variableId) {
            setCountText((java.lang.String) variable);
        }
        else if (0 == variableId) {
            setIsShowMore((Boolean) variable);
        }
        else if (0 == variableId) {
            setIsSingle((Boolean) variable);
        }
        else if (0 == variableId) {
            setOverThree((Boolean) variable);
        }
        else if (0 == variableId) {
            setSingle((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.String Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setCountText(@Nullable java.lang.String CountText) {
        this.mCountText = CountText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setIsShowMore(@Nullable boolean IsShowMore) {
        this.mIsShowMore = IsShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setIsSingle(@Nullable boolean IsSingle) {
        this.mIsSingle = IsSingle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setOverThree(@Nullable boolean OverThree) {
        this.mOverThree = OverThree;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setSingle(@Nullable boolean Single) {
        this.mSingle = Single;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(0);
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
        java.lang.String count = mCount;
        java.lang.String countText = mCountText;
        boolean isShowMore = mIsShowMore;
        boolean isSingle = mIsSingle;
        boolean overThree = mOverThree;
        boolean single = mSingle;
        if ((dirtyFlags & 0x48L) != 0) {
            this.ivSingle.setVisibility(isSingle ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.singleImage.setVisibility(single ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if (includeImgList != null) executeBindingsOn(includeImgList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
