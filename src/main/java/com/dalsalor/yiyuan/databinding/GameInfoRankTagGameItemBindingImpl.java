/*
 * Binds one row of a game ranking list to three variables: a click handler, a checked flag and a
 * rank list entry. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits and refreshes only the view groups that
 * depend on them. rootLayout gets a ClickDelegate built with this binding as its callback, and
 * _internalCallbackOnClick hands the entry's game id to the handler. mDirtyFlags is the state that
 * setters, invalidateAll and executeBindings share, and the methods here read and write it only
 * inside synchronized(this).
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvezo.youxiaofugdtyz01.R;

public class GameInfoRankTagGameItemBindingImpl extends GameInfoRankTagGameItemBinding implements support.core.ui.listener.click.ClickDelegate.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts each view listed here, which has an id but no bound expression, at the
        // given slot of the bindings array. These views take slots 13 to 22, after the bound views
        // at 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public GameInfoRankTagGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is the size of the bindings array and must stay one more than the highest slot
        // used in sViewsWithIds (22), or mapBindings cannot place the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public GameInfoRankTagGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot mapBindings filled for that view, and the argument
        // order must match the superclass constructor. A mismatch throws ClassCastException or
        // wires the wrong view to a field.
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
        // Clearing the tags removes the markers mapBindings used to find the bound views, so no
        // view keeps a stale tag.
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
        this.namePrefixText.setTag(null);
        this.tagText1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new support.core.ui.listener.click.ClickDelegate(this, 1);
        // Schedules the first full bind; the all-ones initial value of mDirtyFlags is replaced
        // here by 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x8 alone passes all three masks in
                // executeBindings (0xa, 0xc, 0x8), so any pending per-variable bits would add
                // nothing.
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
        // The ids match the ones each setter passes to notifyPropertyChanged: 92 for the click
        // handler, 88 for checked, 201 for the item. Any other id returns false and leaves state
        // untouched, and a value of the wrong type fails at the cast.
        if (92 == variableId) {
            setClickHandler((app.base.core.api.listener.SdkIntListener) variable);
        }
        else if (88 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (201 == variableId) {
            setItem((com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result) variable);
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
            // No mask in executeBindings tests bit 0x1, so a new handler changes no view; the
            // click path reads mClickHandler when the tap happens.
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
    public void setItem(@Nullable com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsSortDesc = false;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> itemGetGameTagList = null;
        boolean itemShowPlayersNum = false;
        boolean checkedBoolean = false;
        boolean itemCanShowDivision1 = false;
        java.lang.Boolean checked = mChecked;
        java.lang.String itemGetScoreDesc = null;
        java.lang.String itemGetIconUrl = null;
        java.lang.String itemGetGameNamePrefix = null;
        com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result item = mItem;
        java.lang.String itemGetPlayersNum = null;
        boolean itemCanShowScore = false;
        boolean itemIsH5Game = false;
        boolean notItemIsH5Game = false;

        // Example: setChecked(true) leaves flags at 0x2. 0x2 & 0xa is 0x2, so this block runs,
        // while 0x2 & 0xc is 0, so the item views are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset checked flag hides the rank
            // icon and shows the number.
            itemIsSortDesc = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) Boolean.valueOf(!itemIsSortDesc));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null item every value keeps its default, null or false. notItemIsH5Game
                // then comes out true, so the download button stays visible while the icon, texts
                // and tags are bound to null.
                if (item != null) {
                    // read item.showPlayersNum
                    itemShowPlayersNum = item.showPlayersNum();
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
                    // read item.getPlayersNum()
                    itemGetPlayersNum = item.getPlayersNum();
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
                // The score text and scoreIcon share canShowScore, so they appear and hide
                // together.
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.mboundView7, itemCanShowScore);
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.division1, itemCanShowDivision1);
                // lightView and downloadButton take opposite visibilities from isH5Game, so
                // exactly one of them is shown.
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.lightView, itemIsH5Game);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.namePrefixText, itemGetGameNamePrefix);
                // tagText1 gets the players count through setPlayersNum, and its visibility comes
                // separately from showPlayersNum.
                app.core.logic.web.VisibilityBindingAdapter.setPlayersNum(this.tagText1, itemGetPlayersNum);
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.tagText1, itemShowPlayersNum);
        }
        // Only invalidateAll sets 0x8, so the click listener and the bold score typeface are
        // applied on the first bind and on full rebinds, never on a single variable change.
        if ((dirtyFlags & 0x8L) != 0) {
                this.rootLayout.setOnClickListener(mCallback1);
                app.common.base.binding.TextBindings.setBoldTypeface(this.mboundView7, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // ivRankNumIcon follows checked and num follows its negation, so one of the two is
                // visible at a time.
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.ivRankNumIcon, itemIsSortDesc);
                app.core.logic.web.VisibilityBindingAdapter.setVisible(this.num, checkedBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        app.base.core.api.listener.SdkIntListener clickHandler = mClickHandler;
        // item
        com.dalsalor.yiyuan.bean.main.RankListBean.DataPage.Result item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The handler and the item are read at click time, and the click is dropped if either is
        // null. sourceId and the clicked view are not used.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (clickHandlerJavaLangObjectNull && itemJavaLangObjectNull) {
            clickHandler.onChanged(item.getGameId());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
