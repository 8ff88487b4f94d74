/*
 * Binds one row of a category game list to a CategoryGameBean, a checked flag and a click handler,
 * using the same dirty-bit scheme as the rank row. Bit 0x1 marks the handler, 0x2 checked, 0x4 the
 * item and 0x8 a full rebind. Setters set their bit and request a rebind, and executeBindings
 * clears the bits and refreshes the matching view groups. Unlike the rank row, it writes the name
 * prefix into gameName and binds no players count. A click on rootLayout sends the item's game id
 * to the handler when both are set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

public class GameInfoTagGameItemBindingImpl extends GameInfoTagGameItemBinding implements support.core.ui.listener.click.ClickDelegate.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no bound expression take slots 12 to 20. The bound views take 0 to
        // 11, so the constructor asks for an array of 21.
        sViewsWithIds.put(R.id.view_bg, 12);
        sViewsWithIds.put(R.id.mid, 13);
        sViewsWithIds.put(R.id.tv_tag1, 14);
        sViewsWithIds.put(R.id.tag_division2, 15);
        sViewsWithIds.put(R.id.tv_tag2, 16);
        sViewsWithIds.put(R.id.rl_download_group, 17);
        sViewsWithIds.put(R.id.ll_sort_desc_root, 18);
        sViewsWithIds.put(R.id.iv_sort_desc, 19);
        sViewsWithIds.put(R.id.tv_sort_desc, 20);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public GameInfoTagGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 must stay one more than the highest slot in sViewsWithIds (20).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public GameInfoTagGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with the slot mapBindings filled and with the superclass parameter
        // order; otherwise the casts fail or fields point at the wrong views.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[9]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dalsalor.common.view.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[11]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[12]
            );
        // Drops the tags mapBindings used to find bound views, so they are not left on the views.
        this.orderLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.rootLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.ivRankNumIcon.setTag(null);
        this.scoreIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.num.setTag(null);
        this.division1.setTag(null);
        this.lightView.setTag(null);
        this.gameName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new support.core.ui.listener.click.ClickDelegate(this, 1);
        // Starts with a full bind: mDirtyFlags becomes 0x8, replacing its all-ones initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 by itself passes masks 0xa, 0xc and 0x8, so assigning it (not OR-ing) loses
                // nothing pending.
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
        // Any id other than 92, 88 or 201 returns false without changing state; a value of the
        // wrong type throws at the cast.
        if (92 == variableId) {
            setClickHandler((app.base.core.api.listener.SdkIntListener) variable);
        }
        else if (88 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (201 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.category.CategoryGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable app.base.core.api.listener.SdkIntListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 is in none of the masks executeBindings tests, so changing the handler
            // refreshes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called mid-pass sets its bit again
            // and is picked up next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsSortDesc = false;
        java.lang.String itemGetScoreDesc = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> itemGetGameTagList = null;
        java.lang.String itemGetIconUrl = null;
        java.lang.String itemGetGameNamePrefix = null;
        boolean checkedBoolean = false;
        boolean itemCanShowDivision1 = false;
        boolean itemIsH5Game = false;
        java.lang.Boolean checked = mChecked;
        boolean notItemIsH5Game = false;
        com.dalsalor.yiyuan.bean.category.CategoryGameBean item = mItem;
        boolean itemCanShowScore = false;

        // Example: after the constructor, flags are 0x8. 0x8 & 0xa is 0x8, so this runs, and the
        // item block and the 0x8 block run too, binding every view once.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null checked flag unboxes to false, so by default num is visible and ivRankNumIcon
            // hidden.
            itemIsSortDesc = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) Boolean.valueOf(!itemIsSortDesc));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // If item is null, all item values stay null or false, so notItemIsH5Game is true
                // and the download button shows while lightView hides.
                if (item != null) {
                    // read item.iconUrl
                    itemGetIconUrl = item.getIconUrl();
                    // read item.canShowDivision1
                    itemCanShowDivision1 = item.canShowDivision1();
                    // read item.gameTagList
                    itemGetGameTagList = item.getGameTagList();
                    // read item.canShowScore
                    itemCanShowScore = item.canShowScore();
                    // read item.getScoreDesc()
                    itemGetScoreDesc = item.getScoreDesc();
                    // read item.getGameNamePrefix()
                    itemGetGameNamePrefix = item.getGameNamePrefix();
                    // read item.isH5Game()
                    itemIsH5Game = item.isH5Game();
                }
            // read !item.isH5Game()
                notItemIsH5Game = !itemIsH5Game;
        }

        if ((dirtyFlags & 0xcL) != 0) {
                app.common.base.binding.TagBindings.bindTagInfo(this.orderLayout, itemGetGameTagList, 2, false);
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.downloadButton, notItemIsH5Game);
                app.common.base.binding.ImageBindings.loadImage(this.gameIcon, itemGetIconUrl, null);
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.scoreIcon, itemCanShowScore);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemGetScoreDesc);
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.mboundView7, itemCanShowScore);
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.division1, itemCanShowDivision1);
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.lightView, itemIsH5Game);
                // gameName receives getGameNamePrefix(); the marquee view gets no other text from
                // this binding.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemGetGameNamePrefix);
        }
        // Reached only after invalidateAll, so the listener and bold score text are set on full
        // rebinds and not on variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
                this.rootLayout.setOnClickListener(mCallback1);
                app.common.base.binding.TextBindings.setBoldTypeface(this.mboundView7, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // The rank icon and the rank number use opposite flags, so exactly one is visible.
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.ivRankNumIcon, itemIsSortDesc);
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.num, checkedBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler
        app.base.core.api.listener.SdkIntListener clickHandler = mClickHandler;
        // item
        com.dalsalor.yiyuan.bean.category.CategoryGameBean item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // Reads the current handler and item at click time; with either one null, nothing is sent.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (clickHandlerJavaLangObjectNull && itemJavaLangObjectNull) {
            clickHandler.onChanged(item.getGameId());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
