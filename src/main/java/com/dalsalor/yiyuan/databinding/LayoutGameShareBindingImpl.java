/*
 * Wires the game share sheet's tappable rows to a ShareClickListener. The constructor builds six
 * ClickDelegate callbacks, each tied to a source id from 1 to 6, and executeBindings attaches them
 * to the rows on a full invalidate. Each tap comes back through _internalCallbackOnClick, which
 * maps the source id to a share code and calls whatever listener is held at that moment. Because
 * the listener is read at click time, replacing it needs no rebind of the views.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import support.core.ui.listener.click.ClickDelegate;

public class LayoutGameShareBindingImpl extends LayoutGameShareBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    /**
     * The six callbacks are created once in the constructor and never replaced; the number in each
     * name is the source id it reports.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 are id-only views: the menu container, the divider, the cancel text and
        // the extra option row.
        sViewsWithIds.put(R.id.thirdShareOption, 10);
        sViewsWithIds.put(R.id.ll_menu, 7);
        sViewsWithIds.put(R.id.div, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
    }

    public LayoutGameShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutGameShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (com.dalsalor.yiyuan.custom.AutoLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.qqShare.setTag(null);
        this.wechatShare.setTag(null);
        this.qzoneShare.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Each ClickDelegate pairs this binding, as its ClickCallback, with the source id that
        // _internalCallbackOnClick switches on.
        mCallback4 = new ClickDelegate(this, 4);
        mCallback5 = new ClickDelegate(this, 5);
        mCallback2 = new ClickDelegate(this, 2);
        mCallback3 = new ClickDelegate(this, 3);
        mCallback1 = new ClickDelegate(this, 1);
        mCallback6 = new ClickDelegate(this, 6);
        // Called after the callbacks exist, so the first pass has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests.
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
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {
            setShareListener((com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareListener(@Nullable com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener ShareListener) {
        this.mShareListener = ShareListener;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, so the rebind requested here writes
            // no views; taps still reach the new listener because it is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        // Listeners are attached only when the invalidate bit is set. Source ids per row:
        // mboundView1 is 1, mboundView2 is 2, qqShare is 3, wechatShare is 4, mboundView5 is 5,
        // qzoneShare is 6.
        if ((dirtyFlags & 0x2L) != 0) {

            this.qqShare.setOnClickListener(mCallback3);
            this.wechatShare.setOnClickListener(mCallback4);
            this.qzoneShare.setOnClickListener(mCallback6);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps source id to share code: 1 to 0, 2 to 1, 3 to 4, 4 to 5, 5 to 2, 6 to 6. For
        // example a tap on qqShare (source 3) calls click(4). An unknown id falls through and does
        // nothing.
        switch(sourceId) {
            case 2: {
                boolean shareListenerJavaLangObjectNull = false;
                com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareListener = mShareListener;

                // The listener is copied into a local before the null check, so the check and the
                // call use the same reference; with no listener set the tap is ignored.
                shareListenerJavaLangObjectNull = (shareListener) != (null);
                if (shareListenerJavaLangObjectNull) {

                    shareListener.click(1);
                }
                break;
            }
            case 4: {
                boolean shareListenerJavaLangObjectNull = false;
                com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareListener = mShareListener;

                shareListenerJavaLangObjectNull = (shareListener) != (null);
                if (shareListenerJavaLangObjectNull) {

                    shareListener.click(5);
                }
                break;
            }
            case 3: {
                boolean shareListenerJavaLangObjectNull = false;
                com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareListener = mShareListener;

                shareListenerJavaLangObjectNull = (shareListener) != (null);
                if (shareListenerJavaLangObjectNull) {

                    shareListener.click(4);
                }
                break;
            }
            case 5: {
                boolean shareListenerJavaLangObjectNull = false;
                com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareListener = mShareListener;

                shareListenerJavaLangObjectNull = (shareListener) != (null);
                if (shareListenerJavaLangObjectNull) {

                    shareListener.click(2);
                }
                break;
            }
            case 6: {
                boolean shareListenerJavaLangObjectNull = false;
                com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareListener = mShareListener;

                shareListenerJavaLangObjectNull = (shareListener) != (null);
                if (shareListenerJavaLangObjectNull) {

                    shareListener.click(6);
                }
                break;
            }
            case 1: {
                boolean shareListenerJavaLangObjectNull = false;
                com.dalsalor.yiyuan.dialog.GameShareDialog.ShareClickListener shareListener = mShareListener;

                shareListenerJavaLangObjectNull = (shareListener) != (null);
                if (shareListenerJavaLangObjectNull) {

                    // mboundView1 (source 1) sends code 0, the lowest code this switch sends.
                    shareListener.click(0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): shareListener
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
