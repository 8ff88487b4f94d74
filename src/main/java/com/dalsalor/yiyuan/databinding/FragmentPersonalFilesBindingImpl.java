package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class FragmentPersonalFilesBindingImpl extends FragmentPersonalFilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.joinGroupContent, 1);
        sViewsWithIds.put(R.id.layoutJoinGroup, 2);
        sViewsWithIds.put(R.id.layoutMedal, 3);
        sViewsWithIds.put(R.id.layoutPlayGames, 4);
        sViewsWithIds.put(R.id.playGamesContent, 5);
        sViewsWithIds.put(R.id.rvJoinGroup, 6);
        sViewsWithIds.put(R.id.rvMedal, 7);
        sViewsWithIds.put(R.id.rvPlayGames, 8);
        sViewsWithIds.put(R.id.tvEnterCircleTips, 9);
        sViewsWithIds.put(R.id.tvMedalCount, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPersonalFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public void setResult(@Nullable com.dalsalor.yiyuan.bean.personal.PersonalFilesResult result) {
        this.mResult = result;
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
        com.dalsalor.yiyuan.bean.personal.PersonalFilesResult result = mResult;
        int resultPlayGamesTotal = 0;
        int resultJoinGroupChatTotal = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (result != null) {
                    // read result.playGamesTotal
                    resultPlayGamesTotal = result.getPlayGamesTotal();
                    // read result.joinGroupChatTotal
                    resultJoinGroupChatTotal = result.getJoinGroupChatTotal();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playGamesContent, "共" + resultPlayGamesTotal + "款");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinGroupContent, "共" + resultJoinGroupChatTotal + "个");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
