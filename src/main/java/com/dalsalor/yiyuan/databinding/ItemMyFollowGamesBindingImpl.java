/*
 * setGame and setListener store their values and mark dirty bits. executeBindings later copies the
 * game's tags, icon, name parts, score, category and wiki visibility into the row's views through
 * shared binding adapters. The root click listener is installed on the full-rebind pass, and the
 * click handler reads the current game and listener when the click happens. Dirty bits: 0x1 is the
 * listener, 0x2 the game, and 0x4 a full rebind.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import support.core.ui.listener.click.ClickDelegate;
import app.base.core.api.listener.SdkIntListener;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TagBindings;

public class ItemMyFollowGamesBindingImpl extends ItemMyFollowGamesBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no binding expressions. With slots 0 to 8 taken by tagged
        // views, they fill slots 9 to 11 of the 12 passed to mapBindings.
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.follow_wiki_tx1, 10);
        sViewsWithIds.put(R.id.follow_wiki_tx2, 11);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mRootClickListener;

    public ItemMyFollowGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemMyFollowGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed. Changes made inside a game object do
        // not trigger a rebind; only calling setGame again does.
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.dalsalor.common.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.tagLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.wikiLayout.setTag(null);
        this.iconView.setTag(null);
        this.gameNamePrefixView.setTag(null);
        this.gameSuffixView.setTag(null);
        this.scoreView.setTag(null);
        this.categoryView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickListener = new ClickDelegate(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full pass. executeBindings treats it both as a content refresh
                // and as the signal to attach the click listener.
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
        // variable ids: 92 = listener, 20 = game
        if (92 == variableId) {
            setListener((SdkIntListener) variable);
        }
        else if (20 == variableId) {
            setGame((com.dalsalor.yiyuan.bean.game.MyFollowGamesResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable SdkIntListener Listener) {
        // No view depends on bit 0x1 alone, so a listener change triggers a pass that updates
        // nothing. The new listener is simply read on the next click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setGame(@Nullable com.dalsalor.yiyuan.bean.game.MyFollowGamesResult Game) {
        // Bit 0x2 makes the next pass re-read every field of the game.
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called mid-pass adds a new bit
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.game.MyFollowGamesResult game = mGame;
        java.lang.String gameNamePrefixViewJavaLangStringNull = null;
        java.lang.String gameIconJavaLangStringNull = null;
        java.lang.String categoryNameJavaLangStringNull = null;
        boolean showWikiVisible = false;
        int wikiStatus = 0;
        java.util.List<com.dalsalor.yiyuan.bean.main.GameTagListBean> gameTagListBean = null;
        float score = 0f;
        boolean scoreFloat0floatBoolean = false;
        java.lang.String gameNameSuffix = null;

        // Mask 0x6 matches a game change or a full rebind. With a null game every local keeps its
        // default: null texts and tag list, score 0, and wiki hidden.
        if ((dirtyFlags & 0x6L) != 0) {



                if (game != null) {
                    // read game.gameTagList
                    gameTagListBean = game.getGameTagList();
                    // read game.wikiStatus
                    wikiStatus = game.getWikiStatus();
                    // read game.gameIcon
                    gameIconJavaLangStringNull = game.getGameIcon();
                    // read game.gameNameSuffix
                    gameNameSuffix = game.getGameNameSuffix();
                    // read game.score
                    score = game.getScore();
                    // read game.gameNamePrefix
                    gameNamePrefixViewJavaLangStringNull = game.getGameNamePrefix();
                    // read game.categoryName
                    categoryNameJavaLangStringNull = game.getCategoryName();
                }


                // read score > 0f
                scoreFloat0floatBoolean = (score > 0f);
                // Wiki visibility is decided by the game object itself, from the wikiStatus value
                // read above.
                if (game != null) {
                    // read game.showWikiVisible(wikiStatus)
                    showWikiVisible = game.showWikiVisible(wikiStatus);
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            TagBindings.bindTagInfo(this.tagLayout, gameTagListBean, 0, false);
            VisibilityBindingAdapter.setVisible(this.wikiLayout, showWikiVisible);
            ImageBindings.loadImage(this.iconView, gameIconJavaLangStringNull, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNamePrefixView, gameNamePrefixViewJavaLangStringNull);
            GameSuffixBindings.hideGameSuffix(this.gameSuffixView, gameNameSuffix);
            // The score view and the divider share one condition. A score of 4.5 shows both; a
            // score of 0 or below hides both, yet setScore still receives the value.
            VisibilityBindingAdapter.setVisible(this.scoreView, scoreFloat0floatBoolean);
            VisibilityBindingAdapter.setScore(this.scoreView, score);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, categoryNameJavaLangStringNull);
            VisibilityBindingAdapter.setVisible(this.divider, scoreFloat0floatBoolean);
        }
        // Only the full-rebind bit reinstalls the click listener. A pass triggered only by setGame
        // or setListener leaves the existing listener in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mRootClickListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // game != null
        boolean gameJavaLangObjectNull = false;
        // listener
        SdkIntListener listener = mListener;
        // game
        com.dalsalor.yiyuan.bean.game.MyFollowGamesResult game = mGame;



        // Both fields are read at click time, so the latest game and listener are used. If either
        // one is null, the click does nothing.
        gameJavaLangObjectNull = (game) != (null);
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull && gameJavaLangObjectNull) {


            listener.onChanged(game.getGameId());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
