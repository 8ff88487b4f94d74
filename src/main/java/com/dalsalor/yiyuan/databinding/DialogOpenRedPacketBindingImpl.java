package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

public class DialogOpenRedPacketBindingImpl extends DialogOpenRedPacketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnOpen, 1);
        sViewsWithIds.put(R.id.download, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public DialogOpenRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogOpenRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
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
            setRedPacket((com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedPacket(@Nullable com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean RedPacket) {
        this.mRedPacket = RedPacket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean redPacket = mRedPacket;
        java.lang.String redPacketIcon = null;
        java.lang.String redPacketSendDec = null;
        java.lang.String redPacketName = null;
        int redPacketType = 0;
        int redPacketNowNum = 0;
        int redPacketPollingCondition = 0;
        java.lang.String redPacketProgress = null;
        boolean redPacketTypeInt1RedPacketTypeInt2 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (redPacket != null) {
                    // read redPacket.icon
                    redPacketIcon = redPacket.getIcon();
                    // read redPacket.sendDec
                    redPacketSendDec = redPacket.getSendDec();
                    // read redPacket.name
                    redPacketName = redPacket.getName();
                    // read redPacket.type
                    redPacketType = redPacket.getType();
                    // read redPacket.nowNum
                    redPacketNowNum = redPacket.getNowNum();
                    // read redPacket.pollingCondition
                    redPacketPollingCondition = redPacket.getPollingCondition();
                }
                // read (redPacket.type == 1 ? "预约每满 " : "下载每满 ") + Math.min(redPacket.nowNum, redPacket.pollingCondition) + "/" + redPacket.pollingCondition
                redPacketProgress = (((redPacketType) == (1)) ? ("预约每满 ") : ("下载每满 ")) + (java.lang.Math.min(redPacketNowNum, redPacketPollingCondition)) + ("/") + (redPacketPollingCondition);
                // read redPacket.type == 1 || redPacket.type == 2
                redPacketTypeInt1RedPacketTypeInt2 = ((redPacketType) == (1)) || ((redPacketType) == (2));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            app.common.base.binding.ImageBindings.loadImage(this.mboundView4, redPacketIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, redPacketSendDec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, redPacketName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, redPacketProgress);
            app.core.logic.web.VisibilityBindingAdapter.setVisible(this.mboundView7, redPacketTypeInt1RedPacketTypeInt2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): redPacket
        flag 1 (0x2L): null
    flag mapping end*/
}
