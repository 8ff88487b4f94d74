/*
 * Binds a game entry from a CategoryGameBean, a checked flag, an expanded flag and a
 * SdkIntListener onto the views of its layout. Each setter stores its value, sets one dirty bit
 * and asks for a rebind. executeBindings later takes and clears the bits under the lock and
 * updates only the views that depend on the marked values. The checked flag switches text colours,
 * backgrounds and icons between their white versions and their plain ones, and expanded only
 * restyles subText. A click on contentLayout reaches _internalCallbackOnClick, which passes the
 * game id to the listener.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.TagBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;
import support.core.ui.listener.click.ClickDelegate;
import app.base.core.api.listener.SdkIntListener;

/**
 * Bit layout of mDirtyFlags: 0x1 game, 0x2 expanded, 0x4 viewModel, 0x8 checkedFlag and 0x10 the
 * full refresh set by invalidateAll. executeBindings tests them through masks such as 0x19 (game,
 * checkedFlag or full) and 0x11 (game or full).
 */
public class ItemNewSelectClassLayoutBindingImpl extends ItemNewSelectClassLayoutBinding implements ClickDelegate.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag get their slot in the bindings array here, so
        // mapBindings places them at indices 18 to 20, after the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_recommend_top_margin, 18);
        sViewsWithIds.put(R.id.view_bg, 19);
        sViewsWithIds.put(R.id.mid, 20);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final LinearLayout mboundView13;
    @NonNull
    public final ImageView mboundView14;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final ImageView mboundView9;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback102;

    public ItemNewSelectClassLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 21 views, indices 0 to 20, into the array that the other constructor reads; the
        // count must be the highest index used there plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ItemNewSelectClassLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (OrderLayout) bindings[14]
            , (ImageView) bindings[5]
            , (RoundImageView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[20]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[18]
            , (TextView) bindings[4]
            , (QualityGameLabel) bindings[8]
            , (View) bindings[12]
            , (AlwaysMarqueeTextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (View) bindings[19]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // leftover tag values.
        this.orderLayout.setTag(null);
        this.iconImage.setTag(null);
        this.roundIcon.setTag(null);
        this.markIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[15];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[16];
        this.mboundView14.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.contentLayout.setTag(null);
        this.normalLayout.setTag(null);
        this.qualityLabel.setTag(null);
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.subText.setTag(null);
        this.tagText.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        mCallback102 = new ClickDelegate(this, 1);
        // Sets the 0x10 bit so the first pass binds every view, including the click listener and
        // the bold name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x10, so
                // no other bit is needed for a full pass.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including the viewModel bit, which updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 20, 22, 92 and 88 select game, expanded, viewModel and checkedFlag; any other id
        // returns false, which tells the caller that the variable does not belong to this layout.
        if (20 == variableId) {
            setGame((CategoryGameBean) variable);
        }
        else if (22 == variableId) {
            // setExpanded takes a primitive, so a null Boolean passed here is unboxed and throws
            // NullPointerException; checkedFlag instead accepts null.
            setExpanded((Boolean) variable);
        }
        else if (92 == variableId) {
            setViewModel((SdkIntListener) variable);
        }
        else if (88 == variableId) {
            setCheckedFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGame(@Nullable CategoryGameBean Game) {
        this.mGame = Game;
        synchronized(this) {
            // Marks only the game bit, so executeBindings rebinds the tag row and every
            // game-derived view but not the checked colours.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SdkIntListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The viewModel bit selects no views in executeBindings; the listener is read only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setCheckedFlag(@Nullable Boolean CheckedFlag) {
        this.mCheckedFlag = CheckedFlag;
        synchronized(this) {
            // Marks the checked bit, which restyles colours, drawables and the tag row but leaves
            // the game texts untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals. Each derived value below keeps its default unless
        // its mask matches, and it is applied only under the same mask or a narrower one.
        CategoryGameBean game = mGame;
        boolean expanded = mExpanded;
        Boolean checkedFlag = mCheckedFlag;
        List<GameTagListBean> gameGameTagList = null;
        boolean gameHasChoicenessGameIcon = false;
        boolean checked = false;
        int tagStyle = 0;
        int tvContentTextColor = 0;
        Drawable mboundView13Background = null;
        int nameTextColor = 0;
        int mboundView10TextColor = 0;
        int mboundView17TextColor = 0;
        Drawable mboundView9Drawable = null;
        Drawable mboundView14Background = null;
        int tvPlayersNumTextColor = 0;
        Drawable dividerBackground = null;
        boolean normalLayoutVisible = false;
        String gamePlayersNum = null;
        String gameChoicenessTagIcon = null;
        String gameIconUrl = null;
        boolean gameShowPlayersNumByMixServer = false;
        int gameIsFirst = 0;
        String gameScoreDesc = null;
        String gameRecommendReason = null;
        List<String> gameTagList = null;
        String gameNameSuffix = null;
        float gameScore = 0.0f;
        boolean gameShowPlayersNumDivByMixServer = false;
        String gameGameNamePrefix = null;
        boolean isFirst = false;
        boolean hasRecommendReason = false;
        boolean hasScore = false;
        Drawable subTextBackground = null;
        int subTextColor = 0;

        // each bit of the dirty flags marks a variable or derived value that has to be bound again
        if ((dirtyFlags & 0x19L) != 0) {
            // A null game leaves the tag list null and the choiceness flag false.
            if (game != null) {
                gameGameTagList = game.getGameTagList();
                gameHasChoicenessGameIcon = game.hasChoicenessGameIcon();
            }
            dirtyFlags |= gameHasChoicenessGameIcon ? 0x10000L : 0x8000L;
            // safeUnbox maps a null checkedFlag to false, so an unset flag gives the unchecked
            // styling.
            checked = ViewDataBinding.safeUnbox(checkedFlag);
            if ((dirtyFlags & 0x18L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x40000L | 0x1000000L | 0x4000000L
                            | 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x20000L | 0x800000L | 0x2000000L
                            | 0x8000000L;
                }
            }
            // Example: a game with a choiceness icon gives tagStyle 1; one without, or no game at
            // all, gives 2. The value goes to bindTagInfo together with checked.
            tagStyle = gameHasChoicenessGameIcon ? 1 : 2;
            if ((dirtyFlags & 0x18L) != 0) {
                // Colours and drawables are resolved only when checkedFlag or a full refresh is
                // marked. On a game-only change they stay 0 or null, but they are not applied then
                // either.
                tvContentTextColor = checked
                        ? ViewDataBinding.getColorFromResource(this.tagText, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.tagText, R.color.color_8A8A8F);
                mboundView13Background = checked
                        ? AppCompatResources.getDrawable(this.mboundView13.getContext(), R.drawable.bg_top3_recommend_game_desc)
                        : AppCompatResources.getDrawable(this.mboundView13.getContext(), R.drawable.bg_not_top3_recommend_game_desc);
                nameTextColor = checked
                        ? ViewDataBinding.getColorFromResource(this.nameText, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.nameText, R.color.color_141C20);
                boolean notChecked = !checked;
                mboundView10TextColor = checked
                        ? ViewDataBinding.getColorFromResource(this.mboundView10, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.mboundView10, com.norteria.webgame.R.color.appColor);
                mboundView17TextColor = checked
                        ? ViewDataBinding.getColorFromResource(this.mboundView17, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.mboundView17, com.norteria.webgame.R.color.appColor);
                mboundView9Drawable = checked
                        ? AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.score_white_icon)
                        : AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.new_ic_score);
                mboundView14Background = checked
                        ? AppCompatResources.getDrawable(this.mboundView14.getContext(), R.drawable.recommend_white_icon)
                        : AppCompatResources.getDrawable(this.mboundView14.getContext(), R.drawable.recommend_appcolor_icon);
                tvPlayersNumTextColor = checked
                        ? ViewDataBinding.getColorFromResource(this.countText, R.color.white)
                        : ViewDataBinding.getColorFromResource(this.countText, R.color.color_8A8A8F);
                dividerBackground = AppCompatResources.getDrawable(this.divider.getContext(),
                        checked ? R.drawable.shape_radius_2_white : R.drawable.shape_radius_2_8a8a8f);
                // normalLayout's visibility gets the negation of checked, while markIcon gets
                // checked itself.
                normalLayoutVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notChecked));
            }
            // Nested in the 0x19 branch, the game fields are read only when game or full refresh
            // is marked; a checkedFlag-only change skips them.
            if ((dirtyFlags & 0x11L) != 0) {
                if (game != null) {
                    gamePlayersNum = game.getPlayersNum();
                    gameChoicenessTagIcon = game.getChoicenessTagIcon();
                    gameIconUrl = game.getIconUrl();
                    gameShowPlayersNumByMixServer = game.showPlayersNumByMixServer();
                    gameIsFirst = game.isFirst();
                    gameScoreDesc = game.getScoreDesc();
                    gameRecommendReason = game.getRecommendReason();
                    gameTagList = game.getTagList();
                    gameNameSuffix = game.getGameNameSuffix();
                    gameScore = game.getScore();
                    gameShowPlayersNumDivByMixServer = game.showPlayersNumDivByMixServer();
                    gameGameNamePrefix = game.getGameNamePrefix();
                }
                // isFirst comes from an int and only the value 1 makes it true, so 0 and 2 both
                // give false.
                isFirst = gameIsFirst == 1;
                // Example: a null or empty recommend reason gives hasRecommendReason false, and a
                // score of 0.0 gives hasScore false, which is passed for both mboundView9 and
                // mboundView10.
                boolean recommendReasonEmpty = TextUtils.isEmpty(gameRecommendReason);
                hasScore = gameScore != 0.0f;
                hasRecommendReason = !recommendReasonEmpty;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Expanded gives subText colour color_8A8A8F on the f3f4f8 shape; collapsed gives
            // white on the transparent white shape.
            if (expanded) {
                dirtyFlags |= 0x100000L | 0x400000L;
            }
            else {
                dirtyFlags |= 0x80000L | 0x200000L;
            }
            subTextColor = expanded
                    ? ViewDataBinding.getColorFromResource(this.subText, R.color.color_8A8A8F)
                    : ViewDataBinding.getColorFromResource(this.subText, R.color.white);
            subTextBackground = AppCompatResources.getDrawable(this.subText.getContext(),
                    expanded ? R.drawable.shape_radius_2_f3f4f8 : R.drawable.shape_radius_2_white_transparent_30);
        }
        // Rebound when game, checkedFlag or full refresh is marked, since both the tag list and
        // checked feed bindTagInfo. Example: setCheckedFlag(true) alone sets 0x8, and 0x8 & 0x19
        // is nonzero, so the tag list is read again and this call runs, while the 0x11 block is
        // skipped and the texts stay as they were.
        if ((dirtyFlags & 0x19L) != 0) {
            TagBindings.bindTagInfo(this.orderLayout, gameGameTagList, tagStyle, checked);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            VisibilityBindingAdapter.setVisible(this.iconImage, isFirst);
            ImageBindings.loadImage(this.roundIcon, gameIconUrl, null);
            TextViewBindingAdapter.setText(this.mboundView10, gameScoreDesc);
            VisibilityBindingAdapter.setVisible(this.mboundView10, hasScore);
            VisibilityBindingAdapter.setVisible(this.mboundView13, hasRecommendReason);
            TextViewBindingAdapter.setText(this.mboundView17, gameRecommendReason);
            VisibilityBindingAdapter.setVisible(this.mboundView9, hasScore);
            this.qualityLabel.setUrlImage(gameChoicenessTagIcon);
            // gameHasChoicenessGameIcon was set in the 0x19 branch, which always runs when this
            // 0x11 block runs.
            VisibilityBindingAdapter.setVisible(this.qualityLabel, gameHasChoicenessGameIcon);
            VisibilityBindingAdapter.setVisible(this.divider, gameShowPlayersNumDivByMixServer);
            TextViewBindingAdapter.setText(this.nameText, gameGameNamePrefix);
            GameSuffixBindings.hideGameSuffix(this.subText, gameNameSuffix);
            VisibilityBindingAdapter.setTags(this.tagText, gameTagList);
            VisibilityBindingAdapter.setPlayersNum(this.countText, gamePlayersNum);
            VisibilityBindingAdapter.setVisible(this.countText, gameShowPlayersNumByMixServer);
        }
        // Applies the values resolved for the current checked state; each of them was computed
        // under this same 0x18 mask.
        if ((dirtyFlags & 0x18L) != 0) {
            VisibilityBindingAdapter.setVisible(this.markIcon, checked);
            this.mboundView10.setTextColor(mboundView10TextColor);
            ViewBindingAdapter.setBackground(this.mboundView13, mboundView13Background);
            ViewBindingAdapter.setBackground(this.mboundView14, mboundView14Background);
            this.mboundView17.setTextColor(mboundView17TextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, mboundView9Drawable);
            VisibilityBindingAdapter.setVisible(this.normalLayout, normalLayoutVisible);
            ViewBindingAdapter.setBackground(this.divider, dividerBackground);
            this.nameText.setTextColor(nameTextColor);
            this.tagText.setTextColor(tvContentTextColor);
            this.countText.setTextColor(tvPlayersNumTextColor);
        }
        // Runs only on a full refresh, because the click listener and the bold name depend on no
        // variable.
        if ((dirtyFlags & 0x10L) != 0) {
            this.contentLayout.setOnClickListener(mCallback102);
            TextBindings.setBoldTypeface(this.nameText, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(this.subText, subTextBackground);
            this.subText.setTextColor(subTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CategoryGameBean game = mGame;
        SdkIntListener viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean gameNotNull = false;

        // viewModelJavaLangObjectNull is true when the listener is set. The click does nothing
        // unless both the listener and the game exist, and sourceId is not checked because this
        // binding has one click callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        gameNotNull = (game) != (null);
        if (viewModelJavaLangObjectNull) {
            if (gameNotNull) {

                // The game id is read at click time, so a game set after the last bind pass is the
                // one reported.
                viewModel.onChanged(game.getGameId());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
