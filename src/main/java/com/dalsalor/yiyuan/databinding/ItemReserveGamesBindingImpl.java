/*
 * Binds a reserved game row. The setters record a variable, set a dirty bit and request a rebind.
 * executeBindings then reads the game to choose between the download button and the H5 label, to
 * show the score and divider only for a positive score, and to load the icon and tags. The item
 * layout's click runs through a ClickDelegate into _internalCallbackOnClick, which hands the game
 * id to the view model listener. Dirty bits are 0x1 for the view model, 0x2 for the reserved game
 * and 0x4 for one-time setup.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TagBindings;
import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.base.core.api.listener.SdkIntListener;

public class ItemReserveGamesBindingImpl extends ItemReserveGamesBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id take slots 9 to 12, after the root at 0 and the tagged views at 1 to
        // 8. For example, tv_tag maps to 10, so bindings[10] becomes tagText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.tv_tag, 10);
        sViewsWithIds.put(R.id.linearLayout5, 11);
        sViewsWithIds.put(R.id.tv_download, 12);
    }
    /**
     * Click listener for itemLayout. It is created once in the constructor and attached on passes
     * that include bit 0x4.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ItemReserveGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemReserveGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is passed as itemLayout, so the whole row is the click
        // target. bindings[4] becomes divider.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[7]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        // Clears the lookup tags of the tagged views once mapping is done.
        this.itemLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.h5Text.setTag(null);
        this.icon.setTag(null);
        this.name.setTag(null);
        this.nameSuffix.setTag(null);
        this.orderLayout.setTag(null);
        this.scoreText.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDelegate(this, 1);
        // Must follow the creation of mCallback2, because the scheduled pass attaches it under bit
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit. The 0x6 test in executeBindings still refreshes the
                // game-driven views on this pass.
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
        // 92 is the view model variable, 20 the reserved game variable
        if (92 == variableId) {
            setViewModel((SdkIntListener) variable);
        }
        else if (20 == variableId) {
            setReserveGame((com.dalsalor.yiyuan.bean.game.MyReserveGamesResult) variable);
        }
        else {
            // Unknown ids are ignored, and the caller gets false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SdkIntListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in neither 0x6 nor 0x4, so no views change. The listener is read at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setReserveGame(@Nullable com.dalsalor.yiyuan.bean.game.MyReserveGamesResult ReserveGame) {
        this.mReserveGame = ReserveGame;
        synchronized(this) {
            // Bit 0x2 selects the game branch in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so setters called during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.game.MyReserveGamesResult reserveGame = mReserveGame;
        float reserveGameScore = 0;
        java.lang.String reserveGameGameNamePrefix = null;
        java.lang.String reserveGameGameNameSuffix = null;
        boolean reserveGameScoreFloat00 = false;
        java.lang.String reserveGameGameIcon = null;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> reserveGameGameTagList = null;
        boolean reserveGameCanShowH5Icon = false;
        boolean reserveGameCanShowH5IconBooleanFalseBooleanTrue = false;

        // After setReserveGame alone, 0x2 & 0x6 = 0x2, so the branch runs. After setViewModel
        // alone, 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null game, the score stays 0, so scoreText and divider get false. The
                // negated H5 flag is true, so the download button gets true.
                if (reserveGame != null) {
                    // read reserveGame.score
                    reserveGameScore = reserveGame.getScore();
                    // read reserveGame.gameNamePrefix
                    reserveGameGameNamePrefix = reserveGame.getGameNamePrefix();
                    // read reserveGame.gameNameSuffix
                    reserveGameGameNameSuffix = reserveGame.getGameNameSuffix();
                    // read reserveGame.gameIcon
                    reserveGameGameIcon = reserveGame.getGameIcon();
                    // read reserveGame.gameTagList
                    reserveGameGameTagList = reserveGame.getGameTagList();
                    // read reserveGame.canShowH5Icon()
                    reserveGameCanShowH5Icon = reserveGame.canShowH5Icon();
                }
            // read (reserveGame.score) > (0.0f)
            reserveGameScoreFloat00 = (reserveGameScore) > (0.0f);
            // read !reserveGame.canShowH5Icon()
            reserveGameCanShowH5IconBooleanFalseBooleanTrue = !reserveGameCanShowH5Icon;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // downloadButton and h5Text always receive opposite flags, because the button takes
            // the negation of canShowH5Icon.
            VisibilityBindingAdapter.setVisible(this.downloadButton, reserveGameCanShowH5IconBooleanFalseBooleanTrue);
            VisibilityBindingAdapter.setVisible(this.h5Text, reserveGameCanShowH5Icon);
            ImageBindings.loadImage(this.icon, reserveGameGameIcon, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, reserveGameGameNamePrefix);
            GameSuffixBindings.hideGameSuffix(this.nameSuffix, reserveGameGameNameSuffix);
            // setScore receives the score even when it is 0. A score of 4.5 gives true to
            // scoreText and divider; 0 or a negative score gives false to both.
            VisibilityBindingAdapter.setScore(this.scoreText, reserveGameScore);
            VisibilityBindingAdapter.setVisible(this.scoreText, reserveGameScoreFloat00);
            VisibilityBindingAdapter.setVisible(this.divider, reserveGameScoreFloat00);
            // Lays the tag list into orderLayout. A null list is passed through when the game is
            // null.
            TagBindings.bindTagInfo(this.orderLayout, reserveGameGameTagList, 0, false);
        }
        // Attaches the listener only on the first pass or a pass after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // reserveGame
        com.dalsalor.yiyuan.bean.game.MyReserveGamesResult reserveGame = mReserveGame;
        // reserveGame != null
        boolean reserveGameJavaLangObjectNull = false;
        // viewModel
        SdkIntListener viewModel = mViewModel;



        // Reads both fields once. onChanged runs only when the listener and the game are both
        // non-null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            reserveGameJavaLangObjectNull = (reserveGame) != (null);
            if (reserveGameJavaLangObjectNull) {




                // Passes the reserved game's id to the listener.
                viewModel.onChanged(reserveGame.getGameId());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): reserveGame
        flag 2 (0x4L): null
    flag mapping end*/
}
