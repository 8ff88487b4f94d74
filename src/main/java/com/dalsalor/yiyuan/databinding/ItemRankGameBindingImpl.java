/*
 * Binds one ranked-game row. It holds a listener, an expanded flag and a
 * RankListBean.DataPage.Result, and records which of them changed as bits in mDirtyFlags. On
 * executeBindings it pushes only the affected values into the row's views. Each setter sets a bit
 * and requests a rebind, and executeBindings takes and clears the bits under the object lock
 * before running the blocks whose masks match. Clicks on clickView come back through ClickDelegate
 * to _internalCallbackOnClick, which reads the current listener and result at click time and
 * reports the game id.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.main.RankListBean;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.base.core.api.listener.SdkIntListener;
import app.common.base.binding.TagBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;

/**
 * Implements ClickDelegate.ClickCallback so the single click listener built in the constructor can
 * call back into this binding.
 */
public class ItemRankGameBindingImpl extends ItemRankGameBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_bg, 13);
        sViewsWithIds.put(R.id.mid, 14);
        sViewsWithIds.put(R.id.tv_tag1, 15);
        sViewsWithIds.put(R.id.tag_division2, 16);
        sViewsWithIds.put(R.id.tv_tag2, 17);
        sViewsWithIds.put(R.id.tag_division3, 18);
        sViewsWithIds.put(R.id.rl_download_group, 19);
        sViewsWithIds.put(R.id.ll_sort_desc_root, 20);
        sViewsWithIds.put(R.id.iv_sort_desc, 21);
        sViewsWithIds.put(R.id.tv_sort_desc, 22);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemRankGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one slot per captured view, indices 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ItemRankGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the order of the superclass constructor's parameters; a slot moved
        // here without the matching change there would cast a view to the wrong type.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[12]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[13]
            );
        // Clears the tags on the bound views once they have been captured into fields, so no
        // leftover tag value stays on them.
        this.tagLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.clickView.setTag(null);
        this.gameIcon.setTag(null);
        this.ivRankNumIcon.setTag(null);
        this.scoreIcon.setTag(null);
        // The card root at slot 0 and the score text at slot 7 have no field in the superclass, so
        // this class keeps them itself.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.num.setTag(null);
        this.divisionView.setTag(null);
        this.lightView.setTag(null);
        this.prefixText.setTag(null);
        this.lightGameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDelegate(this, 1);
        // Runs after the field initialiser has set mDirtyFlags to all ones and replaces it with
        // 0x8, which every mask in executeBindings includes, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: each block in
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears it, including the
            // listener bit that no binding block reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout; a value of the wrong type for a known id throws ClassCastException.
        if (92 == variableId) {
            setListener((SdkIntListener) variable);
        }
        else if (88 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (201 == variableId) {
            setResult((RankListBean.DataPage.Result) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable SdkIntListener Listener) {
        // The listener bit 0x1 matches no block in executeBindings; a new listener still takes
        // effect because the click callback reads mListener when the click happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setResult(@Nullable RankListBean.DataPage.Result Result) {
        // Marks bit 0x4, so the next pass rebinds every result-derived view and leaves the
        // expanded-driven views alone.
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to super is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = mExpanded;
        RankListBean.DataPage.Result result = mResult;
        // 0xa is expanded (0x2) plus the invalidate bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // read ViewDataBinding.safeUnbox(expanded)
            boolean expandedJavaLangBooleanFalseViewsSafeUnboxExpandedBoolean = false;
            // safeUnbox turns a null Boolean into false, so a null expanded behaves like false:
            // ivRankNumIcon gets false and num gets true.
            expandedJavaLangBooleanFalseViewsSafeUnboxExpandedBoolean = ViewDataBinding.safeUnbox(expanded);
            // read !ViewDataBinding.safeUnbox(expanded)
            boolean expandedJavaLangBooleanFalseViewsSafeUnboxExpandedBooleanJavaLangBooleanTrueJavaLangBooleanFalse = !expandedJavaLangBooleanFalseViewsSafeUnboxExpandedBoolean;

            // ivRankNumIcon and num always receive opposite values.
            VisibilityBindingAdapter.setVisible(this.ivRankNumIcon, expandedJavaLangBooleanFalseViewsSafeUnboxExpandedBoolean);
            VisibilityBindingAdapter.setVisible(this.num, expandedJavaLangBooleanFalseViewsSafeUnboxExpandedBooleanJavaLangBooleanTrueJavaLangBooleanFalse);
        }
        // read result.showPlayersNum
        boolean resultShowPlayersNum = false;
        // read result.iconUrl
        java.lang.String resultIconUrl = null;
        // read result.canShowDivision1()
        boolean resultCanShowDivision1 = false;
        // read result.gameTagList
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> resultGameTagList = null;
        // read result.canShowScore()
        boolean resultCanShowScore = false;
        // read result.scoreDesc
        java.lang.String resultScoreDesc = null;
        // read result.gameNamePrefix
        java.lang.String resultGamePrefixName = null;
        // read result.playersNum
        java.lang.String resultPlayerNum = null;
        // read result.h5Game
        boolean resultH5Game = false;
        // read !result.h5Game
        boolean resultH5GameJavaLangBooleanTrueJavaLangBooleanFalse = false;
        // 0xc is result (0x4) plus the invalidate bit. With a null result every local keeps its
        // default, so resultH5Game stays false, downloadButton gets true, lightView gets false,
        // and the text and image calls receive null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (result != null) {
                resultShowPlayersNum = result.showPlayersNum();
                resultIconUrl = result.getIconUrl();
                resultCanShowDivision1 = result.canShowDivision1();
                resultGameTagList = result.getGameTagList();
                resultCanShowScore = result.canShowScore();
                resultScoreDesc = result.getScoreDesc();
                resultGamePrefixName = result.getGameNamePrefix();
                resultPlayerNum = result.getPlayersNum();
                resultH5Game = result.isH5Game();
            }

            resultH5GameJavaLangBooleanTrueJavaLangBooleanFalse = !resultH5Game;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TagBindings.bindTagInfo(this.tagLayout, resultGameTagList, 2, false);
            // downloadButton and lightView receive opposite values of isH5Game; for example, an H5
            // game gives false to the button and true to lightView.
            VisibilityBindingAdapter.setVisible(this.downloadButton, resultH5GameJavaLangBooleanTrueJavaLangBooleanFalse);
            ImageBindings.loadImage(this.gameIcon, resultIconUrl, null);
            VisibilityBindingAdapter.setVisible(this.scoreIcon, resultCanShowScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, resultScoreDesc);
            VisibilityBindingAdapter.setVisible(this.mboundView7, resultCanShowScore);
            VisibilityBindingAdapter.setVisible(this.divisionView, resultCanShowDivision1);
            VisibilityBindingAdapter.setVisible(this.lightView, resultH5Game);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefixText, resultGamePrefixName);
            // Both calls target lightGameView; the players number is passed before its visibility
            // flag.
            VisibilityBindingAdapter.setPlayersNum(this.lightGameView, resultPlayerNum);
            VisibilityBindingAdapter.setVisible(this.lightGameView, resultShowPlayersNum);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidate, because the click listener and the typeface call
            // take constant arguments that no variable affects.
            this.clickView.setOnClickListener(mCallback1);
            TextBindings.setBoldTypeface(this.mboundView7, Boolean.TRUE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        RankListBean.DataPage.Result result = mResult;
        SdkIntListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // result != null
        boolean resultJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        resultJavaLangObjectNull = (result) != (null);
        // If either the listener or the result is null, the click is ignored; otherwise the
        // listener receives the result's game id.
        if ((listenerJavaLangObjectNull) && (resultJavaLangObjectNull)) {
            listener.onChanged(result.getGameId());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): expanded
        flag 2 (0x4L): result
        flag 3 (0x8L): null
    flag mapping end*/
}
