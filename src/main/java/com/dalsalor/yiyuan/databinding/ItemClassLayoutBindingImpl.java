/*
 * Binds one category-game list item to its views. Each setter stores its value, sets a dirty bit
 * and asks for a rebind; executeBindings later reads and clears those bits and pushes only the
 * affected values into the views. The game bean supplies the name, icon, score, tags and player
 * count. Selection switches the text colors, arrow icon, divider background and background view
 * between a white and a grey scheme, and highlighting restyles the price text. A click on the root
 * layout goes through ClickDelegate to _internalCallbackOnClick, which hands the game id to the
 * presenter.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.details.DiscountLabelBean;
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

/**
 * Implements ClickCallback so the ClickDelegate built in the constructor can route root-layout
 * clicks back into this binding.
 */
public class ItemClassLayoutBindingImpl extends ItemClassLayoutBinding implements ClickDelegate.ClickCallback {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, each keyed to its slot in the bindings
     * array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // view_bg fills slot 14 and mid fills slot 15, which the constructor casts to View and
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 14);
        sViewsWithIds.put(R.id.mid, 15);
    }

    /**
     * The item's root ConstraintLayout, taken from slot 0 of the bindings array; it receives the
     * click listener.
     */
    @NonNull
    public final ConstraintLayout rootLayout3;
    /**
     * Shows the score description; its visibility follows the score and its color follows the
     * selected state.
     */
    @NonNull
    public final TextView descView;
    /**
     * A single listener with source id 1, created once in the constructor and attached only on a
     * full rebind.
     */
    @Nullable
    public final View.OnClickListener mClickListener;

    /**
     * Builds a 16-slot bindings array from the inflated root, then delegates to the array
     * constructor.
     */
    public ItemClassLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and passes the views to the superclass; these slot numbers
     * must match the array that mapBindings fills, or the casts throw ClassCastException.
     */
    public ItemClassLayoutBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (OrderLayout) bindings[13]
                , (ImageView) bindings[4]
                , (RoundImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[3]
                , (QualityGameLabel) bindings[7]
                , (View) bindings[11]
                , (AlwaysMarqueeTextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (View) bindings[14]);
        // Clears the tag on each mapped view now that the bindings array has been built.
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.avatarImage.setTag(null);
        this.tagImage.setTag(null);
        this.arrowImage.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.descView = (TextView) bindings[9];
        this.descView.setTag(null);
        this.bgView.setTag(null);
        this.qualityLabel.setTag(null);
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.descText.setTag(null);
        this.countText.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // listeners
        mClickListener = new ClickDelegate(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20, the full-rebind bit, which every block in
     * executeBindings tests, so the next pass sets each view again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, meaning a setter or invalidateAll has run since the
     * last executeBindings cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 27 is the discount label, 20 the game bean, 22 highlighted, 92
     * the presenter and 88 selected; any other id returns false so the caller knows it was not
     * handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setDiscountLabel((DiscountLabelBean) variable);
        } else if (20 == variableId) {
            setGameBean((CategoryGameBean) variable);
        } else if (22 == variableId) {
            // safeUnbox turns a null Boolean into false, so passing null here behaves like false.
            setHighlighted(safeUnbox((Boolean) variable));
        } else if (92 == variableId) {
            setPresenter((SdkIntListener) variable);
        } else if (88 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This binding tracks no observable fields, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDiscountLabel(@Nullable DiscountLabelBean DiscountLabel) {
    }

    /**
     * Sets bit 0x2, which reaches only the blocks masked 0x32 and 0x22 in executeBindings, then
     * notifies listeners of id 20 and schedules a rebind.
     */
    public void setGameBean(@Nullable CategoryGameBean GameBean) {
        this.mGameBean = GameBean;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Stores the flag in mExpanded and sets bit 0x4, which reaches only the price-text block
     * masked 0x24.
     */
    public void setHighlighted(boolean Highlighted) {
        this.mExpanded = Highlighted;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8, which no block in executeBindings tests; the presenter is read only when a
     * click arrives.
     */
    public void setPresenter(@Nullable SdkIntListener Presenter) {
        this.mStateHolder = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Stores the raw Boolean and sets bit 0x10, which reaches the blocks masked 0x32 and 0x30.
     */
    public void setSelected(@Nullable Boolean Selected) {
        this.mChecked = Selected;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each variable once into a local; every block below works from these snapshots.
        CategoryGameBean gameBean = this.mGameBean;
        boolean highlighted = this.mExpanded;
        java.lang.Boolean selected1 = this.mChecked;
        boolean gameBeanScoreNotZero = false;
        int selectedCountTextColorWhiteColor8a8a8f = 0;
        boolean hasChoicenessGameIcon = false;
        List<GameTagListBean> gameTagListGetGameTagList = null;
        String gameNameSuffix = null;
        List<String> gameBeanTagList = null;
        String gameBeanPlayersNum = null;
        int selectedNameTextColorWhiteColor141c20 = 0;
        String gameBeanChoicenessTagIcon = null;
        Drawable selectedDividerDrawableShapeRadius2White8a8a8f = null;
        boolean selected = false;
        boolean gameBeanShowPlayersNumDivByMixServer = false;
        boolean notSelected = false;
        String gameNamePrefix = null;
        Drawable selectedArrowImageDrawableScore = null;
        int gameTagStyle = 0;
        int selectedDescTextColorWhiteColor8a8a8f = 0;
        boolean isFirst = false;
        String gameBeanScoreDesc = null;
        boolean gameBeanShowPlayersNumByMixServer = false;
        int selectedDescViewColorWhiteAppColor = 0;
        String gameBeanIconUrl = null;
        int highlightedPriceTextColor8a8a8fWhite = 0;
        Drawable highlightedPriceTextDrawableShapeRadius2 = null;

        // Mask 0x32 covers the game bean, selected and full rebind, because the tag binding
        // depends on both the bean's tag data and the selected state.
        long gameBeanOrSelectedFlags = dirtyFlags & 0x32L;
        if (gameBeanOrSelectedFlags != 0L) {
            // With a null bean the tag list stays null and hasChoicenessGameIcon stays false,
            // which gives tag style 2.
            if (gameBean != null) {
                // read gameBean.gameTagList
                gameTagListGetGameTagList = gameBean.getGameTagList();
                // read gameBean.hasChoicenessGameIcon
                hasChoicenessGameIcon = gameBean.hasChoicenessGameIcon();
            }
            if (gameBeanOrSelectedFlags != 0L) {
                if (hasChoicenessGameIcon) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // A null selected counts as false.
            selected = safeUnbox(selected1);
            if ((dirtyFlags & 0x30L) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            // tag style: 1 with a choiceness icon, 2 without
            gameTagStyle = hasChoicenessGameIcon ? 1 : 2;
            // When selected, all text, the divider and the arrow icon turn white; otherwise
            // descText and countText are grey, nameText is dark and descView uses the app color.
            if ((dirtyFlags & 0x30L) != 0L) {
                selectedDescTextColorWhiteColor8a8a8f = ((selected) ? (getColorFromResource(descText, R.color.white)) : (getColorFromResource(descText, R.color.color_8A8A8F)));
                selectedNameTextColorWhiteColor141c20 = ((selected) ? (getColorFromResource(nameText, R.color.white)) : (getColorFromResource(nameText, R.color.color_141C20)));
                boolean notSelectedRaw = !selected;
                selectedDescViewColorWhiteAppColor = ((selected) ? (getColorFromResource(descView, R.color.white)) : (getColorFromResource(descView, com.norteria.webgame.R.color.appColor)));
                selectedCountTextColorWhiteColor8a8a8f = ((selected) ? (getColorFromResource(countText, R.color.white)) : (getColorFromResource(countText, R.color.color_8A8A8F)));
                selectedDividerDrawableShapeRadius2White8a8a8f = ((selected) ? (AppCompatResources.getDrawable(divider.getContext(), R.drawable.shape_radius_2_white)) : (AppCompatResources.getDrawable(divider.getContext(), R.drawable.shape_radius_2_8a8a8f)));
                selectedArrowImageDrawableScore = AppCompatResources.getDrawable(arrowImage.getContext(), selected ? R.drawable.score_white_icon : R.drawable.new_ic_score);
                // bgView is shown only when the item is not selected.
                notSelected = safeUnbox(Boolean.valueOf(notSelectedRaw));
            }
            // Only a bean change or a full rebind reloads these values; on a selected-only change
            // they keep their defaults, and the 0x22 view block below is skipped as well, so those
            // defaults never reach the views.
            if ((dirtyFlags & 0x22L) != 0L) {
                float gameBeanScore = 0f;
                int gameBeanIsFirst = 0;
                if (gameBean != null) {
                    gameBeanPlayersNum = gameBean.getPlayersNum();
                    gameBeanChoicenessTagIcon = gameBean.getChoicenessTagIcon();
                    gameBeanIconUrl = gameBean.getIconUrl();
                    gameBeanShowPlayersNumByMixServer = gameBean.showPlayersNumByMixServer();
                    gameBeanIsFirst = gameBean.isFirst();
                    gameBeanScoreDesc = gameBean.getScoreDesc();
                    gameBeanTagList = gameBean.getTagList();
                    gameNameSuffix = gameBean.getGameNameSuffix();
                    gameBeanScore = gameBean.getScore();
                    gameBeanShowPlayersNumDivByMixServer = gameBean.showPlayersNumDivByMixServer();
                    gameNamePrefix = gameBean.getGameNamePrefix();
                }
                // isFirst() returns an int and only 1 counts, so a bean returning 0 or 2 keeps the
                // cover image hidden.
                isFirst = gameBeanIsFirst == 1;
                // This is an exact comparison with 0f: a score of 0 hides the arrow and the score
                // description, while any other value, such as 4.5, shows them.
                gameBeanScoreNotZero = gameBeanScore != 0f;
            }
        }

        // Mask 0x24 covers highlighted and full rebind; the price text color and background depend
        // on nothing else.
        long highlightedFlags = dirtyFlags & 0x24L;
        if (highlightedFlags != 0L) {
            if (highlightedFlags != 0L) {
                if (highlighted) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            // read highlighted ? @color/color_8A8A8F : @color/white
            highlightedPriceTextColor8a8a8fWhite = getColorFromResource(priceText, highlighted ? R.color.color_8A8A8F : R.color.white);
            // Highlighted gives the price text the shape_radius_2_f3f4f8 background; otherwise it
            // gets the semi-transparent white shape.
            highlightedPriceTextDrawableShapeRadius2 = AppCompatResources.getDrawable(priceText.getContext(), highlighted ? R.drawable.shape_radius_2_f3f4f8 : R.drawable.shape_radius_2_white_transparent_30);
        }

        // Runs when the bean or the selection changes and passes the tag list, tag style and
        // selected state to the root layout.
        if ((dirtyFlags & 0x32L) != 0L) {
            TagBindings.bindTagInfo(this.rootLayout, gameTagListGetGameTagList, gameTagStyle, selected);
        }
        // Views driven only by the game bean.
        if ((dirtyFlags & 0x22L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.coverImage, isFirst);
            ImageBindings.loadImage(this.avatarImage, gameBeanIconUrl, null);
            VisibilityBindingAdapter.setVisible(this.arrowImage, gameBeanScoreNotZero);
            TextViewBindingAdapter.setText(this.descView, gameBeanScoreDesc);
            VisibilityBindingAdapter.setVisible(this.descView, gameBeanScoreNotZero);
            this.qualityLabel.setUrlImage(gameBeanChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityLabel, hasChoicenessGameIcon);
            VisibilityBindingAdapter.setVisible(this.divider, gameBeanShowPlayersNumDivByMixServer);
            TextViewBindingAdapter.setText(this.nameText, gameNamePrefix);
            // The name suffix goes to priceText through hideGameSuffix.
            GameSuffixBindings.hideGameSuffix(this.priceText, gameNameSuffix);
            VisibilityBindingAdapter.setTags(this.descText, gameBeanTagList);
            VisibilityBindingAdapter.setPlayersNum(this.countText, gameBeanPlayersNum);
            VisibilityBindingAdapter.setVisible(this.countText, gameBeanShowPlayersNumByMixServer);
        }
        // Views driven only by the selected state.
        if ((dirtyFlags & 0x30L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.tagImage, selected);
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, selectedArrowImageDrawableScore);
            this.descView.setTextColor(selectedDescViewColorWhiteAppColor);
            VisibilityBindingAdapter.setVisible(this.bgView, notSelected);
            ViewBindingAdapter.setBackground(this.divider, selectedDividerDrawableShapeRadius2White8a8a8f);
            this.nameText.setTextColor(selectedNameTextColorWhiteColor141c20);
            this.descText.setTextColor(selectedDescTextColorWhiteColor8a8a8f);
            this.countText.setTextColor(selectedCountTextColorWhiteColor8a8a8f);
        }
        // Runs only on a full rebind: the click listener and the bold name never change, so
        // setting them once after invalidateAll is enough.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.rootLayout3.setOnClickListener(mClickListener);
            TextBindings.setBoldTypeface(this.nameText, Boolean.TRUE);
        }
        // Applies the price-text background and color computed in the highlighted block.
        if ((dirtyFlags & 0x24L) != 0L) {
            ViewBindingAdapter.setBackground(this.priceText, highlightedPriceTextDrawableShapeRadius2);
            this.priceText.setTextColor(highlightedPriceTextColor8a8a8fWhite);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CategoryGameBean gameBean = this.mGameBean;
        // Both fields are read into locals, and onChanged receives the game id only when the
        // presenter and the bean are both non-null; otherwise the click does nothing.
        SdkIntListener presenter = this.mStateHolder;
        // presenter != null
        boolean sdkIntListener1 = (presenter) != (null);
        // gameBean != null
        boolean gameBean1 = (gameBean) != (null);

        if (sdkIntListener1) {

            if (gameBean1) {

                presenter.onChanged(gameBean.getGameId());
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): gameBean
        flag 2 (0x4L): highlighted
        flag 3 (0x8L): presenter
        flag 4 (0x10L): selected
        flag 5 (0x20L): null
    flag mapping end*/
}
