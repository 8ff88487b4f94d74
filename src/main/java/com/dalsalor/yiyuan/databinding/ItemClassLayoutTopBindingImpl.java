/*
 * Binds a game entry (CategoryGameBean), a selected flag and a click presenter onto the views of a
 * list-item layout using Android data binding. Setters store a variable, set its bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the values they affect. Bit 0x1 is selected, 0x2 the presenter, 0x4 the
 * bean and 0x8 a full invalidation. The presenter is never written to a view; it is read only when
 * the root layout is clicked, and it receives the bean's game id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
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

public class ItemClassLayoutTopBindingImpl extends ItemClassLayoutTopBinding  implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag, and each value is their slot in the
     * 15-entry bindings array; slots 0 to 11 come from tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        sViewIdMap.put(R.id.num, 12);
        sViewIdMap.put(R.id.num_iv, 13);
        sViewIdMap.put(R.id.mid, 14);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 8 before
     * any binding pass reads it.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView tagText;
    // listeners
    @Nullable
    public final View.OnClickListener mClickListener;

    /**
     * mapBindings walks the inflated tree once and fills a 15-slot array, which the other
     * constructor then casts into typed view fields.
     */
    public ItemClassLayoutTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewIdMap));
    }
    /**
     * The casts depend on the layout's slot numbering: slots 0, 7 and 8 are stored in fields of
     * this class, and the rest go to the base constructor in its parameter order.
     */
    public ItemClassLayoutTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[11]
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (QualityGameLabel) bindings[5]
            , (View) bindings[9]
            , (AlwaysMarqueeTextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        // Once mapped, the views no longer need their binding tags to be found, so the tags are
        // cleared.
        this.orderLayout.setTag(null);
        this.iconImage.setTag(null);
        this.coverImage.setTag(null);
        this.scoreIcon.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.scoreText = (TextView) bindings[7];
        this.scoreText.setTag(null);
        this.tagText = (TextView) bindings[8];
        this.tagText.setTag(null);
        this.qualityLabel.setTag(null);
        this.bgView.setTag(null);
        this.marqueeTitle.setTag(null);
        this.tagView.setTag(null);
        this.gameNameView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickDelegate(this, 1);
        // Runs last, after every field including the listener is assigned, so the first requested
        // pass sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing rather than OR-ing leaves only bit 0x8. Both masks in executeBindings include
        // that bit, so every view is rebound and the one-time listener and typeface setup runs
        // again.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any unconsumed bit counts as pending, including 0x2 from setPresenter, even though no
        // view depends on it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged. An unlisted id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        switch(variableId) {
            case 87 :
                setSelected((Boolean) variable);
                return true;
            case 92 :
                setPresenter((SdkIntListener) variable);
                return true;
            case 20 :
                setGameBean((CategoryGameBean) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1. On its own this rebinds only the tag layout, because the 0xc view block in
     * executeBindings ignores this bit.
     */
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no mask in executeBindings tests. The new presenter therefore takes
     * effect on the next click rather than through a rebind.
     */
    public void setPresenter(@Nullable SdkIntListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which lies in both 0xd and 0xc, so a bean change, including to null, refreshes
     * every bean-driven view.
     */
    public void setGameBean(@Nullable CategoryGameBean GameBean) {
        this.gameBean = GameBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together under the lock means a setter that runs during
        // this pass sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        CategoryGameBean gameBean = this.gameBean;
        // 0xd covers selected (0x1), bean (0x4) and invalidation (0x8). For example, flags 0x1
        // give 1 here but 0 against 0xc, so only the tag layout is rebound.
        long selectedOrBeanDirty = dirtyFlags & 0xdL;

        boolean selectedValue;
        List<GameTagListBean> gameTagList;
        boolean hasGameTag;
        boolean hasChoicenessGameIcon;
        boolean isFirst;
        int tagStyle;
        boolean hasScore;
        String scoreDesc;
        String playersNum;
        String choicenessTagIcon;
        List<String> tagList;
        String gameNameSuffix;
        boolean showPlayersNumDivByMixServer;
        String iconUrl;
        boolean showPlayersNumByMixServer;
        String gameNamePrefix;
        // The labeled block lets the full bean read break out early, skipping the resets at the
        // block's end that would otherwise null the strings it just read.
        readBean: {
            if (selectedOrBeanDirty != 0L) {
                // safeUnbox turns a null Boolean into false.
                selectedValue = ViewDataBinding.safeUnbox(selected);
                if (gameBean != null) {
                    gameTagList = gameBean.getGameTagList();
                    hasChoicenessGameIcon = gameBean.hasChoicenessGameIcon();
                } else {
                    gameTagList = null;
                    hasChoicenessGameIcon = false;
                }
                if (selectedOrBeanDirty != 0L) {
                    dirtyFlags |= hasChoicenessGameIcon ? 32L : 16L;
                }
                // Items with a choiceness icon get tag style 1 and others get 2. Style 0 appears
                // only when nothing relevant is dirty, and then bindTagInfo is not called.
                if (hasChoicenessGameIcon) {
                    tagStyle = 1;
                } else {
                    tagStyle = 2;
                }
                // Only a bean change or a full invalidation reads the rest of the bean. When only
                // selected changed, the view block that would use these values is skipped as well.
                if ((dirtyFlags & 0xcL) != 0L) {
                    float score;
                    String gameTag;
                    int first;
                    if (gameBean != null) {
                        first = gameBean.isFirst();
                        scoreDesc = gameBean.getScoreDesc();
                        playersNum = gameBean.getPlayersNum();
                        choicenessTagIcon = gameBean.getChoicenessTagIcon();
                        tagList = gameBean.getTagList();
                        gameNameSuffix = gameBean.getGameNameSuffix();
                        score = gameBean.getScore();
                        showPlayersNumDivByMixServer = gameBean.showPlayersNumDivByMixServer();
                        iconUrl = gameBean.getIconUrl();
                        showPlayersNumByMixServer = gameBean.showPlayersNumByMixServer();
                        gameNamePrefix = gameBean.getGameNamePrefix();
                        gameTag = gameBean.getGameTag();
                    } else {
                        gameTag = null;
                        first = 0;
                        scoreDesc = null;
                        playersNum = null;
                        choicenessTagIcon = null;
                        tagList = null;
                        gameNameSuffix = null;
                        score = 0.0F;
                        showPlayersNumDivByMixServer = false;
                        iconUrl = null;
                        showPlayersNumByMixServer = false;
                        gameNamePrefix = null;
                    }
                    // Only an isFirst() value of exactly 1 shows the icon; 0 or any other number
                    // hides it.
                    isFirst = first == 1;
                    // A score of 0.0 hides both the score icon and the score text. A null bean
                    // yields 0.0, so an empty item shows no score.
                    hasScore = score != 0.0F;
                    // Null and empty tag strings both hide the tag text.
                    hasGameTag = !TextUtils.isEmpty(gameTag);
                    break readBean;
                }
                // Reached when only selected changed (flags 0x1). These defaults are never shown,
                // because the 0xc view block does not run.
                isFirst = false;
                hasScore = false;
                iconUrl = null;
                hasGameTag = false;
            } else {
                // Nothing that the views use has changed (for example, only bit 0x2 was set), so
                // each value takes a default and no view is touched.
                selectedValue = false;
                isFirst = false;
                gameTagList = null;
                hasScore = false;
                iconUrl = null;
                tagStyle = 0;
                hasGameTag = false;
                hasChoicenessGameIcon = false;
            }
            showPlayersNumDivByMixServer = false;
            showPlayersNumByMixServer = false;
            scoreDesc = null;
            playersNum = null;
            choicenessTagIcon = null;
            tagList = null;
            gameNameSuffix = null;
            gameNamePrefix = null;
        }
        // The tag layout is the only view that depends on selected, so it uses the wider mask.
        if ((0xdL & dirtyFlags) != 0L) {
            TagBindings.bindTagInfo(this.orderLayout, gameTagList, tagStyle, selectedValue);
        }
        // Content and visibility are bound in pairs, such as the score text and its visibility, so
        // a hidden view still holds the latest value.
        if ((dirtyFlags & 0xcL) != 0L) {
            VisibilityBindingAdapter.setVisible(this.iconImage, isFirst);
            ImageBindings.loadImage(this.coverImage, iconUrl, null);
            VisibilityBindingAdapter.setVisible(this.scoreIcon, hasScore);
            TextViewBindingAdapter.setText(this.scoreText, scoreDesc);
            VisibilityBindingAdapter.setVisible(this.scoreText, hasScore);
            VisibilityBindingAdapter.setTags(this.tagText, tagList);
            VisibilityBindingAdapter.setVisible(this.tagText, hasGameTag);
            this.qualityLabel.setUrlImage(choicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityLabel, hasChoicenessGameIcon);
            VisibilityBindingAdapter.setVisible(this.bgView, showPlayersNumDivByMixServer);
            TextViewBindingAdapter.setText(this.marqueeTitle, gameNamePrefix);
            GameSuffixBindings.hideGameSuffix(this.tagView, gameNameSuffix);
            // gameNameView receives playersNum and is visible only when showPlayersNumByMixServer
            // is true; bgView follows showPlayersNumDivByMixServer. A null bean hides both.
            VisibilityBindingAdapter.setPlayersNum(this.gameNameView, playersNum);
            VisibilityBindingAdapter.setVisible(this.gameNameView, showPlayersNumByMixServer);
        }
        // Setup that never depends on data runs only on full invalidation: the click listener on
        // the root layout and the bold typeface on the marquee title.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.constraintLayout.setOnClickListener(mClickListener);
            TextBindings.setBoldTypeface(this.marqueeTitle, Boolean.TRUE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        SdkIntListener presenter = this.presenter;
        CategoryGameBean gameBean = this.gameBean;
        // A click before both the presenter and the bean are set does nothing.
        if (presenter != null && gameBean != null) {
            presenter.onChanged(gameBean.getGameId());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is nothing to react to.
        return false;
    }
}
