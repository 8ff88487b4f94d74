/*
 * Binds a related game row. setResult and setViewModel store their value, set a dirty bit and
 * request a rebind; executeBindings then reads the stored result to fill the name, suffix, icon,
 * tags and visibility flags. A click on itemLayout goes through a ClickDelegate back into
 * _internalCallbackOnClick, which sends the row's game id to the view model listener. Dirty bits
 * are 0x1 for the view model, 0x2 for the result and 0x4 for one-time setup. Bit 0x1 alone updates
 * no view, because the listener is only read at click time.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.base.core.api.listener.SdkIntListener;

public class ItemRelateGameBindingImpl extends ItemRelateGameBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All nine views are found through their layout tags, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView nameSuffix;
    /**
     * The one click listener of this row. It is created in the constructor and attached to
     * itemLayout on passes that include bit 0x4.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemRelateGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, each cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRelateGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root ConstraintLayout and bindings[1] is the clickable itemLayout.
        // Slot 6 (divider) and slot 8 (nameSuffix) are held only by this class.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dalsalor.common.view.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears each view's lookup tag once mapping is done, leaving the tag slot free.
        itemLayout.setTag(null);
        rootLayout.setTag(null);
        tagLayout.setTag(null);
        this.divider = (android.view.View) bindings[6];
        divider.setTag(null);
        this.nameSuffix = (android.widget.TextView) bindings[8];
        nameSuffix.setTag(null);
        icon.setTag(null);
        gameName.setTag(null);
        classifyTag.setTag(null);
        classifyTag2.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDelegate(this, 1);
        // Must come after mCallback1 is created, because the pass this schedules attaches that
        // listener under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit. Since executeBindings tests 0x6, the row-driven views
                // are refreshed on this pass too.
                mDirtyFlags = 0x4L;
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
        // 92 is the view model variable, 201 the result variable
        if (92 == variableId) {
            setViewModel((SdkIntListener) variable);
        }
        else if (201 == variableId) {
            setResult((com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result) variable);
        }
        else {
            // Unknown ids are ignored, and the false return tells the caller so.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SdkIntListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches neither 0x6 nor 0x4 in executeBindings. The new listener is simply
            // used on the next click.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change callbacks registered on this binding that variable 92 changed.
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setResult(@Nullable com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result Result) {
        this.mResult = Result;
        synchronized(this) {
            // Bit 0x2 selects the row branch in executeBindings.
            mDirtyFlags |= 0x2L;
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
        // Copies and clears the flags under the lock, so a setter called during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result result = mResult;
        boolean resultShowTagLayout = false;
        java.lang.String resultNamePrefix = null;
        java.lang.String resultClassifyTag = null;
        boolean resultShowTagDiv = false;
        boolean resultClassifyTagNotEmpty = false;
        java.lang.String resultNameSuffix = null;
        java.lang.String resultClassifyTag2 = null;
        java.lang.String resultGameIcon = null;

        // Mask 0x6 means the result changed or this is the setup pass. After setResult alone, 0x2
        // & 0x6 = 0x2, so the branch runs. After setViewModel alone, 0x1 & 0x6 = 0, so it is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null result keeps the defaults: null texts and false flags.
                if (result != null) {
                    // read result.showClassifyTag()
                    resultShowTagLayout = result.showClassifyTag();
                    // read result.gameNamePrefix
                    resultNamePrefix = result.getGameNamePrefix();
                    // read result.classifyTag
                    resultClassifyTag = result.getClassifyTag();
                    // read result.canShowTagDiv2()
                    resultShowTagDiv = result.canShowTagDiv2();
                    // read result.gameNameSuffix
                    resultNameSuffix = result.getGameNameSuffix();
                    // read result.classifyTag2
                    resultClassifyTag2 = result.getClassifyTag2();
                    // read result.gameIcon
                    resultGameIcon = result.getGameIcon();
                }
            // read !TextUtils.isEmpty(result.classifyTag)
            resultClassifyTagNotEmpty = !android.text.TextUtils.isEmpty(resultClassifyTag);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classifyTag, resultClassifyTag);
            VisibilityBindingAdapter.setVisible(this.classifyTag, resultClassifyTagNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classifyTag2, resultClassifyTag2);
            // classifyTag2 takes its visibility from the first tag's emptiness, not its own text.
            // With classifyTag "" and classifyTag2 "RPG", both views get false.
            VisibilityBindingAdapter.setVisible(this.classifyTag2, resultClassifyTagNotEmpty);
            VisibilityBindingAdapter.setVisible(this.divider, resultShowTagDiv);
            // gameName gets only the prefix. The suffix goes to the separate nameSuffix view
            // through GameSuffixBindings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, resultNamePrefix);
            GameSuffixBindings.hideGameSuffix(this.nameSuffix, resultNameSuffix);
            VisibilityBindingAdapter.setVisible(this.tagLayout, resultShowTagLayout);
            ImageBindings.loadImage(this.icon, resultGameIcon, null);
        }
        // Runs only on passes that carry bit 0x4, that is, the first pass and any pass after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SdkIntListener viewModel = mViewModel;
        // result
        com.dalsalor.yiyuan.bean.details.GameRelateResult.DataPage.Result result = mResult;
        // result != null
        boolean resultJavaLangObjectNull = false;



        // Both fields are read once into locals. onChanged runs only when both are non-null, so a
        // click before setResult or setViewModel does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            resultJavaLangObjectNull = (result) != (null);
            if (resultJavaLangObjectNull) {




                // Sends the row's game id to the listener.
                viewModel.onChanged(result.getGameId());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): result
        flag 2 (0x4L): null
    flag mapping end*/
}
