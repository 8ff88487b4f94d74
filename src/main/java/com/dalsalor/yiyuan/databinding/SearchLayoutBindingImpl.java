/*
 * Binds one search result to the views of a search row. setSearchBean (or setVariable with id 20)
 * sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2; each then requests a rebind.
 * executeBindings takes a snapshot of those bits and clears them under the object lock, then
 * pushes the bean's values into the views. Bean-derived text, images, tags and visibilities
 * refresh when either bit is set, but the bold score typeface is applied only when bit 0x2 is set.
 * No observable fields are registered, so edits made inside a bean reach the views only when the
 * bean is set again or everything is invalidated.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.bean.search.SearchBean;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;
import app.common.base.binding.TagBindings;

public class SearchLayoutBindingImpl extends SearchLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by id to array slots 13 to 16 of the mapped view array. The other
     * slots are filled by mapBindings from the layout itself.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_newhome_icon, 13);
        sViewsWithIds.put(R.id.ll_game_name, 14);
        sViewsWithIds.put(R.id.mid, 15);
        sViewsWithIds.put(R.id.rl_download_group, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View scorePointView;

    public SearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 17 must cover every slot index read below, and the highest of these
        // is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public SearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalsalor.common.view.OrderLayout) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[8]
            , (com.dalsalor.yiyuan.custom.LightGameView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Resets the tag of each mapped view to null once the views have been taken from the
        // array.
        this.orderLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.newHomeIconCard.setTag(null);
        this.gameIconView.setTag(null);
        this.scorePointIcon.setTag(null);
        // rootLayout (slot 0) and scorePointView (slot 6) are fields of this class, not of the
        // base, so they can only be assigned after super returns.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scorePointView = (android.view.View) bindings[6];
        this.scorePointView.setTag(null);
        this.scoreText.setTag(null);
        this.playersNumDivider.setTag(null);
        this.h5GameView.setTag(null);
        this.gameNameText.setTag(null);
        this.tagText.setTag(null);
        this.tvPlayersNum.setTag(null);
        // invalidateAll comes last so that the first pass runs with every view assigned and binds
        // every expression, even if no bean has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment, not OR, so it replaces the all-ones start value with the
                // single bit 0x2. That bit still reaches every branch of executeBindings, because
                // the masks tested there are 0x3 and 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, between a setter or invalidateAll call
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 20 leaves the binding unchanged and returns false.
        if (20 == variableId) {
            setSearchBean((com.dalsalor.yiyuan.bean.search.SearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchBean(@Nullable com.dalsalor.yiyuan.bean.search.SearchBean searchBean) {
        // Only the flag update is locked. The field itself is read again in executeBindings after
        // the flag snapshot is taken.
        this.mSearchBean = searchBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners about property id 20, then schedules the pass that will read the new
        // bean.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the local field count passed to super is 0 and nothing is
        // observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the bits under the lock. A setter that runs during the
        // pass sets a new bit and asks for another rebind, instead of being cleared by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        SearchBean searchBean = mSearchBean;
        String scoreS = null;
        List<GameTagListBean> gameTagList = null;
        boolean showScorePoint = false;
        String playerNumStr = null;
        int firstServerVisibility = 0;
        boolean hasScore = false;
        boolean notH5Game = false;
        String gameIcon = null;
        boolean h5Game = false;
        boolean showPlayersNumDiv = false;
        String gameNamePrefix = null;
        String firstTag = null;
        boolean showPlayersNum = false;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean firstServer = false;
            double score = 0;

                // With a null bean every value keeps its default: texts, the icon URL and the tag
                // list stay null, and every flag stays false. Because firstServer stays false, the
                // new-home card is set to GONE.
                if (searchBean != null) {
                    scoreS = searchBean.getScoreS();
                    gameTagList = searchBean.getGameTagList();
                    showScorePoint = searchBean.showScorePoint();
                    firstServer = searchBean.isFirstServerS();
                    gameIcon = searchBean.getGameIcon();
                    h5Game = searchBean.isH5Game();
                    score = searchBean.getScore();
                    showPlayersNumDiv = searchBean.showPlayersNumDiv();
                    gameNamePrefix = searchBean.getGameNamePrefix();
                    firstTag = searchBean.getFirstTag();
                    showPlayersNum = searchBean.showPlayersNum();
                    playerNumStr = searchBean.getPlayerNumStr();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(firstServer) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                firstServerVisibility = ((firstServer) ? (View.VISIBLE) : (View.GONE));
                // Any nonzero score shows the score icon. For example, 4.5 gives true, while 0.0
                // and -0.0 both give false, since -0.0 compares equal to 0d.
                hasScore = (score) != (0d);
                notH5Game = !h5Game;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TagBindings.bindTagInfo(this.orderLayout, gameTagList, 0, false);
            // The download button and the H5 game view are driven by opposite values of isH5Game.
            VisibilityBindingAdapter.setVisible(this.downloadButton, notH5Game);
            // This card takes a View constant directly, while the other views get a boolean
            // through VisibilityBindingAdapter.setVisible.
            this.newHomeIconCard.setVisibility(firstServerVisibility);
            ImageBindings.loadImage(this.gameIconView, gameIcon, null);
            VisibilityBindingAdapter.setVisible(this.scorePointIcon, hasScore);
            VisibilityBindingAdapter.setVisible(this.scorePointView, showScorePoint);
            TextViewBindingAdapter.setText(this.scoreText, scoreS);
            VisibilityBindingAdapter.setVisible(this.playersNumDivider, showPlayersNumDiv);
            VisibilityBindingAdapter.setVisible(this.h5GameView, h5Game);
            TextViewBindingAdapter.setText(this.gameNameText, gameNamePrefix);
            TextViewBindingAdapter.setText(this.tagText, firstTag);
            // Sets the players count text first, then applies its visibility from showPlayersNum.
            VisibilityBindingAdapter.setPlayersNum(this.tvPlayersNum, playerNumStr);
            VisibilityBindingAdapter.setVisible(this.tvPlayersNum, showPlayersNum);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only invalidateAll sets bit 0x2. So the bold typeface is applied on the first pass
            // and after each full invalidation, not on a bean change alone.
            TextBindings.setBoldTypeface(this.scoreText, Boolean.TRUE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBean
        flag 1 (0x2L): null
    flag mapping end*/
}
