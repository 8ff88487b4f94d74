package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class DialogLaunchGameBindingImpl extends DialogLaunchGameBinding implements support.core.ui.listener.click.ClickDelegate.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.directPlayGame, 1);
        sViewsWithIds.put(R.id.download, 2);
        sViewsWithIds.put(R.id.ivTip, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public DialogLaunchGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogLaunchGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.yiyuan.custom.DirectPlayGameView) bindings[1]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new support.core.ui.listener.click.ClickDelegate(this, 1);
        mCallback2 = new support.core.ui.listener.click.ClickDelegate(this, 2);
        mCallback3 = new support.core.ui.listener.click.ClickDelegate(this, 3);
        mCallback4 = new support.core.ui.listener.click.ClickDelegate(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setActionListener((com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener) variable);
        }
        else if (0 == variableId) {
            setDownloadEnabled((Boolean) variable);
        }
        else if (0 == variableId) {
            setGameBean((com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionListener(@Nullable com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setGameBean(@Nullable com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean GameBean) {
        this.mGameBean = GameBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setDownloadEnabled(@Nullable boolean DownloadEnabled) {
        this.mDownloadEnabled = DownloadEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        boolean downloadEnabled = mDownloadEnabled;
        com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean gameBean = mGameBean;
        java.lang.String gameBeanGameIcon = null;
        java.lang.String gameBeanGameName = null;
        java.lang.String gameBeanActivityUrl = null;
        boolean textUtilsIsEmptyGameBeanActivityUrl = false;
        int textUtilsIsEmptyGameBeanActivityUrlViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xcL) != 0) {
                if (gameBean != null) {
                    // read gameBean.gameIcon
                    gameBeanGameIcon = gameBean.getGameIcon();
                    // read gameBean.gameName
                    gameBeanGameName = gameBean.getGameName();
                    // read gameBean.activityUrl
                    gameBeanActivityUrl = gameBean.getActivityUrl();
                }
                // read TextUtils.isEmpty(gameBean.activityUrl)
                textUtilsIsEmptyGameBeanActivityUrl = android.text.TextUtils.isEmpty(gameBeanActivityUrl);
                // read TextUtils.isEmpty(gameBean.activityUrl) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyGameBeanActivityUrlViewGONEViewVISIBLE = ((textUtilsIsEmptyGameBeanActivityUrl) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            this.download.setEnabled(downloadEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivTip.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            app.common.base.binding.ImageBindings.loadImage(this.mboundView3, gameBeanGameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, gameBeanGameName);
            this.mboundView6.setVisibility(textUtilsIsEmptyGameBeanActivityUrlViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionListener
        com.dalsalor.yiyuan.dialog.LaunchGameDialog.ActionListener actionListener = mActionListener;
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = (actionListener) != (null);
        switch(sourceId) {
            case 1: {
                if (actionListenerJavaLangObjectNull) {
                    actionListener.click(3);
                }
                break;
            }
            case 2: {
                if (actionListenerJavaLangObjectNull) {
                    actionListener.click(1);
                }
                break;
            }
            case 3: {
                if (actionListenerJavaLangObjectNull) {
                    actionListener.click(4);
                }
                break;
            }
            case 4: {
                if (actionListenerJavaLangObjectNull) {
                    actionListener.click(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionListener
        flag 1 (0x2L): downloadEnabled
        flag 2 (0x4L): gameBean
        flag 3 (0x8L): null
    flag mapping end*/
}
