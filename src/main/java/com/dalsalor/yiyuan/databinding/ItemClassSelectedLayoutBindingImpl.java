/*
 * Binds a CategoryGameBean and an event handler onto the views of the selected-item layout.
 * Setters record a bit in mDirtyFlags (0x2 handler, 0x4 bean) and request a rebind.
 * executeBindings takes and clears the bits under the lock, reads the bean once, and writes every
 * bean-driven view when the bean or a full invalidation (0x8) is pending. The selected flag is
 * accepted through setVariable but dropped, so the tag layout is always bound as unselected.
 * Clicking the card layout hands the bean's game id to the event handler.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.TagBindings;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;
import support.core.ui.listener.click.ClickDelegate;
import app.base.core.api.listener.SdkIntListener;

public class ItemClassSelectedLayoutBindingImpl extends ItemClassSelectedLayoutBinding  implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id and fill slots 12 to 15 of the 16-entry bindings array; the
     * remaining slots come from tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        sViewIdMap.put(R.id.mid, 12);
        sViewIdMap.put(R.id.card_video, 13);
        sViewIdMap.put(R.id.dkVideo, 14);
        sViewIdMap.put(R.id.view_space, 15);
    }
    /**
     * Overwritten with 8 by invalidateAll in the constructor before any binding pass reads it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView tagText;
    // listeners
    @Nullable
    public final View.OnClickListener mClickListener;

    /**
     * mapBindings fills a 16-slot array, which the second constructor casts into typed views; the
     * count must cover the highest mapped slot, 15.
     */
    public ItemClassSelectedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewIdMap));
    }
    /**
     * The casts depend on the layout's slot numbering: slots 0, 7 and 8 are stored in fields of
     * this class, and the rest go to the base constructor in its parameter order.
     */
    public ItemClassSelectedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[11]
            , (CardView) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (DkPlayerView) bindings[14]
            , (RoundImageView) bindings[2]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[12]
            , (QualityGameLabel) bindings[5]
            , (View) bindings[9]
            , (AlwaysMarqueeTextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (View) bindings[15]
            );
        // Once mapped, these views no longer need their binding tags to be found, so the tags are
        // cleared.
        this.orderLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText = (TextView) bindings[7];
        this.scoreText.setTag(null);
        this.tagText = (TextView) bindings[8];
        this.tagText.setTag(null);
        this.qualityLabel.setTag(null);
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.suffixText.setTag(null);
        this.playersText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickDelegate(this, 1);
        // Runs last so that every field, including the listener, exists before the first pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 remains, and the 0xc mask includes it. Every view is therefore rebound,
            // and the listener and bold typeface are applied again.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 0x2 from setEventHandler also counts as pending, even though it rebinds nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 87 returns true and reaches the empty setSelected, so the value is accepted and
        // discarded. Unknown ids return false, and a value of the wrong type throws
        // ClassCastException.
        switch(variableId) {
            case 87 :
                setSelected((Boolean) variable);
                return true;
            case 92 :
                setEventHandler((SdkIntListener) variable);
                return true;
            case 20 :
                setGameBean((CategoryGameBean) variable);
                return true;
        }
        return false;
    }

    /**
     * The handler is read only at click time; its bit 0x2 matches no mask in executeBindings.
     */
    public void setEventHandler(@Nullable SdkIntListener EventHandler) {
        this.eventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies in the 0xc mask, so a new bean, including null, refreshes every bound view.
     */
    public void setGameBean(@Nullable CategoryGameBean GameBean) {
        this.gameBean = GameBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    // this layout does not use the selected state
    public void setSelected(@Nullable Boolean Selected) {}

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together means a setter that runs mid-pass keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CategoryGameBean gameBean = this.gameBean;
        // 0xc matches a bean change (0x4) or a full invalidation (0x8). For example, flags 0x2
        // alone give 0 here, and the pass binds nothing.
        long beanDirty = dirtyFlags & 0xcL;

        List<GameTagListBean> gameTagList;
        String scoreDesc;
        String playersNum;
        String choicenessTagIcon;
        boolean hasScore;
        boolean hasGameTag;
        List<String> tagList;
        String gameNameSuffix;
        int tagStyle;
        boolean showPlayersNumDivByMixServer;
        String iconUrl;
        boolean hasChoicenessGameIcon;
        boolean showPlayersNumByMixServer;
        String gameNamePrefix;

        if (beanDirty != 0L) {
            float score;
            String gameTag;
            if (gameBean != null) {
                gameTagList = gameBean.getGameTagList();
                scoreDesc = gameBean.getScoreDesc();
                playersNum = gameBean.getPlayersNum();
                choicenessTagIcon = gameBean.getChoicenessTagIcon();
                tagList = gameBean.getTagList();
                gameNameSuffix = gameBean.getGameNameSuffix();
                score = gameBean.getScore();
                showPlayersNumDivByMixServer = gameBean.showPlayersNumDivByMixServer();
                iconUrl = gameBean.getIconUrl();
                hasChoicenessGameIcon = gameBean.hasChoicenessGameIcon();
                showPlayersNumByMixServer = gameBean.showPlayersNumByMixServer();
                gameNamePrefix = gameBean.getGameNamePrefix();
                gameTag = gameBean.getGameTag();
            } else {
                // A null bean counts as empty: no score, no tags, no quality label and no players
                // text.
                gameTag = null;
                gameTagList = null;
                scoreDesc = null;
                playersNum = null;
                choicenessTagIcon = null;
                tagList = null;
                gameNameSuffix = null;
                score = 0.0F;
                showPlayersNumDivByMixServer = false;
                iconUrl = null;
                hasChoicenessGameIcon = false;
                showPlayersNumByMixServer = false;
                gameNamePrefix = null;
            }
            // Always true inside this branch; the chosen bit is added only to the local copy of
            // the flags.
            if (beanDirty != 0L) {
                dirtyFlags |= hasChoicenessGameIcon ? 32L : 16L;
            }
            // A score of exactly 0.0 hides the badge and the score text. A score of 7.5, for
            // example, shows both, with scoreDesc as the text.
            hasScore = score != 0.0F;
            // Style 1 is for items with a choiceness icon and 2 for the rest; 0 appears only in
            // the branch where no view is updated.
            tagStyle = hasChoicenessGameIcon ? 1 : 2;
            // TextUtils.isEmpty treats null and empty alike, hiding the tag text in both cases.
            hasGameTag = !TextUtils.isEmpty(gameTag);
        } else {
            // Defaults for a pass with no bean change. They are never written, because the view
            // block below tests the same mask.
            hasGameTag = false;
            hasScore = false;
            gameTagList = null;
            tagStyle = 0;
            tagList = null;
            scoreDesc = null;
            playersNum = null;
            choicenessTagIcon = null;
            gameNameSuffix = null;
            showPlayersNumDivByMixServer = false;
            iconUrl = null;
            hasChoicenessGameIcon = false;
            showPlayersNumByMixServer = false;
            gameNamePrefix = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Always bound unselected, whatever value was passed as variable 87.
            TagBindings.bindTagInfo(this.orderLayout, gameTagList, tagStyle, false);
            ImageBindings.loadImage(this.iconView, iconUrl, null);
            // Each value is paired with its visibility, so hidden views still hold current
            // content.
            VisibilityBindingAdapter.setVisible(this.badgeView, hasScore);
            TextViewBindingAdapter.setText(this.scoreText, scoreDesc);
            VisibilityBindingAdapter.setVisible(this.scoreText, hasScore);
            VisibilityBindingAdapter.setTags(this.tagText, tagList);
            VisibilityBindingAdapter.setVisible(this.tagText, hasGameTag);
            this.qualityLabel.setUrlImage(choicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityLabel, hasChoicenessGameIcon);
            VisibilityBindingAdapter.setVisible(this.dividerView, showPlayersNumDivByMixServer);
            TextViewBindingAdapter.setText(this.titleText, gameNamePrefix);
            GameSuffixBindings.hideGameSuffix(this.suffixText, gameNameSuffix);
            VisibilityBindingAdapter.setPlayersNum(this.playersText, playersNum);
            VisibilityBindingAdapter.setVisible(this.playersText, showPlayersNumByMixServer);
        }
        // Runs only on full invalidation: the listener goes on cardLayout rather than the root
        // layout, and the title is made bold.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.cardLayout.setOnClickListener(mClickListener);
            TextBindings.setBoldTypeface(this.titleText, Boolean.TRUE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        SdkIntListener eventHandler = this.eventHandler;
        CategoryGameBean gameBean = this.gameBean;
        // A click before both the handler and the bean are set does nothing.
        if (eventHandler != null && gameBean != null) {
            eventHandler.onChanged(gameBean.getGameId());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is nothing to react to.
        return false;
    }
}
