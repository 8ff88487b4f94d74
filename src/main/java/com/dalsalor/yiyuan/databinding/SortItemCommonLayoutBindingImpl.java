/*
 * Binds a category game bean and a highlighted flag to the views of a sort list item.
 * setHighlighted sets bit 0x1, setCategoryGameBean sets 0x4 and invalidateAll sets 0x8; each then
 * requests a rebind. executeBindings takes a snapshot of the bits and clears them under the lock,
 * then updates only the view groups whose bits are set. Highlight views update on mask 0x9,
 * bean-derived views on 0xc, and the bold score typeface only on 0x8. No observable fields are
 * registered, so edits made inside the bean appear only after it is set again or everything is
 * invalidated.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;
import app.common.base.binding.TagBindings;

public class SortItemCommonLayoutBindingImpl extends SortItemCommonLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 20 of the mapped view array hold views found by id; mapBindings fills slots 0 to
     * 10 from the layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_game_item_root, 11);
        sViewsWithIds.put(R.id.view_bg, 12);
        sViewsWithIds.put(R.id.mid, 13);
        sViewsWithIds.put(R.id.tv_tag1, 14);
        sViewsWithIds.put(R.id.tag_division2, 15);
        sViewsWithIds.put(R.id.tv_tag2, 16);
        sViewsWithIds.put(R.id.tag_division3, 17);
        sViewsWithIds.put(R.id.ll_sort_desc_root, 18);
        sViewsWithIds.put(R.id.iv_sort_desc, 19);
        sViewsWithIds.put(R.id.tv_sort_desc, 20);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView scoreText;

    public SortItemCommonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 21 must fit slot 20, the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public SortItemCommonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dalsalor.common.view.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (com.dalsalor.yiyuan.main.home.view.QualityGameLabel) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[12]
            );
        this.orderLayout.setTag(null);
        this.gameIconView.setTag(null);
        this.highlightIcon.setTag(null);
        this.scorePointIcon.setTag(null);
        // cardView (slot 0) and scoreText (slot 6) are fields of this class, so they are assigned
        // after super returns.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[6];
        this.scoreText.setTag(null);
        this.titleText.setTag(null);
        this.qualityLabel.setTag(null);
        this.tagDivision1.setTag(null);
        this.marqueeText.setTag(null);
        this.playersNumText.setTag(null);
        setRootTag(root);
        // invalidateAll comes last so that the first pass binds every view, using defaults for
        // variables that are not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value. The single bit 0x8 still enters
                // every branch, because the masks 0x9 and 0xc both include it.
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
        // Ids 88, 27 and 20 return true. Any other id changes nothing and returns false.
        if (88 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setDiscountLabel((com.dalsalor.yiyuan.bean.details.DiscountLabelBean) variable);
        }
        else if (20 == variableId) {
            setCategoryGameBean((com.dalsalor.yiyuan.bean.category.CategoryGameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryGameBean(@Nullable com.dalsalor.yiyuan.bean.category.CategoryGameBean categoryGameBean) {
        this.mCategoryGameBean = categoryGameBean;
        synchronized(this) {
            // Sets only the bean bit, so the two highlight-driven views are not rebound by this
            // call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable java.lang.Boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
            // Sets only bit 0x1, so a highlight change skips the bean-driven work such as image
            // loading and tag layout.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setDiscountLabel(@Nullable com.dalsalor.yiyuan.bean.details.DiscountLabelBean discountLabel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a setter that runs mid-pass sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.Boolean highlighted = mHighlighted;
        CategoryGameBean categoryGameBean = mCategoryGameBean;
        boolean highlightedValue = false;
        boolean notHighlighted = false;
        List<GameTagListBean> gameTagList = null;
        String scoreDesc = null;
        boolean canShowScore = false;
        int imageType = 0;
        boolean canShowDivision1 = false;
        String playersNum = null;
        String choicenessTagIcon = null;
        String iconUrl = null;
        boolean showPlayersNumByMixServer = false;
        String gameNamePrefix = null;
        boolean hasChoicenessTagIcon = false;

        if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox turns null into false. So an unset highlight hides highlightIcon and
                // shows titleText.
                highlightedValue = ViewDataBinding.safeUnbox(highlighted);
                notHighlighted = ViewDataBinding.safeUnbox(Boolean.valueOf(!highlightedValue));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            boolean hasChoicenessGameIcon = false;

                // With a null bean, texts, URLs and the tag list stay null, and every flag stays
                // false.
                if (categoryGameBean != null) {
                    gameTagList = categoryGameBean.getGameTagList();
                    scoreDesc = categoryGameBean.getScoreDesc();
                    canShowDivision1 = categoryGameBean.canShowDivision1();
                    playersNum = categoryGameBean.getPlayersNum();
                    choicenessTagIcon = categoryGameBean.getChoicenessTagIcon();
                    iconUrl = categoryGameBean.getIconUrl();
                    showPlayersNumByMixServer = categoryGameBean.showPlayersNumByMixServer();
                    hasChoicenessGameIcon = categoryGameBean.hasChoicenessGameIcon();
                    gameNamePrefix = categoryGameBean.getGameNamePrefix();
                    hasChoicenessTagIcon = categoryGameBean.hasChoicenessTagIcon();
                    canShowScore = categoryGameBean.canShowScore();
                }

                if((dirtyFlags & 0xcL) != 0) {
                    if(hasChoicenessGameIcon) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // For example, a bean with a choiceness game icon passes 1 to bindTagInfo; no
                // icon, or a null bean, passes 2. The start value 0 never reaches bindTagInfo,
                // because the same 0xc mask guards both blocks.
                imageType = ((hasChoicenessGameIcon) ? (1) : (2));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TagBindings.bindTagInfo(this.orderLayout, gameTagList, imageType, false);
            ImageBindings.loadImage(this.gameIconView, iconUrl, null);
            // scorePointIcon and scoreText both follow canShowScore, so the score icon and its
            // text show or hide together.
            VisibilityBindingAdapter.setVisible(this.scorePointIcon, canShowScore);
            TextViewBindingAdapter.setText(this.scoreText, scoreDesc);
            VisibilityBindingAdapter.setVisible(this.scoreText, canShowScore);
            // The label's image URL is set even when hasChoicenessTagIcon hides the label.
            this.qualityLabel.setUrlImage(choicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.qualityLabel, hasChoicenessTagIcon);
            VisibilityBindingAdapter.setVisible(this.tagDivision1, canShowDivision1);
            TextViewBindingAdapter.setText(this.marqueeText, gameNamePrefix);
            // Sets the players count text first, then applies its visibility from
            // showPlayersNumByMixServer.
            VisibilityBindingAdapter.setPlayersNum(this.playersNumText, playersNum);
            VisibilityBindingAdapter.setVisible(this.playersNumText, showPlayersNumByMixServer);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With TRUE, highlightIcon shows and titleText hides; with FALSE or null, the reverse.
            VisibilityBindingAdapter.setVisible(this.highlightIcon, highlightedValue);
            VisibilityBindingAdapter.setVisible(this.titleText, notHighlighted);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 0x8 comes only from invalidateAll, so the bold typeface is applied once per full
            // invalidation.
            TextBindings.setBoldTypeface(this.scoreText, Boolean.TRUE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlighted
        flag 2 (0x4L): categoryGameBean
        flag 3 (0x8L): null
        flag 4 (0x10L): categoryGameBean.hasChoicenessGameIcon() false
        flag 5 (0x20L): categoryGameBean.hasChoicenessGameIcon() true
    flag mapping end*/
}
