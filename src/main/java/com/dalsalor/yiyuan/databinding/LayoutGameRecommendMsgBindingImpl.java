/*
 * Binds a chat room view model to a game recommendation card layout, reading the card data, room
 * title and card visibility flag from three observable fields and pushing them into text, image
 * and visibility adapters. A change reaches the binding through onFieldChange or setViewModel, and
 * each ORs a bit into mDirtyFlags and leads to a rebind. executeBindings then swaps the flags to
 * zero under the lock and refreshes only the view groups whose bits are set. The invalidateAll bit
 * 0x10 and the view model bit 0x8 sit inside every group mask, so the first pass after
 * construction, and any pass after a new view model, writes every view.
 */
package com.dalsalor.yiyuan.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;

/**
 * Keeps as mboundView fields the views the base binding does not expose (the root frame, the
 * header image and five text views), each named by its slot in the bindings array.
 */
public class LayoutGameRecommendMsgBindingImpl extends LayoutGameRecommendMsgBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 18 for views found by id only; executeBindings never writes to
     * any of them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass; the bit meanings are in the flag mapping at the end of the class.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgContent, 13);
        sViewsWithIds.put(R.id.gameRecommendTips, 14);
        sViewsWithIds.put(R.id.containerCountDown, 15);
        sViewsWithIds.put(R.id.btn_reserve, 16);
        sViewsWithIds.put(R.id.btn_h5_game, 17);
        sViewsWithIds.put(R.id.iv_action, 18);
    }

    public LayoutGameRecommendMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 19 slots (indices 0 to 18), filled from root's views with
        // sViewsWithIds placing the id-only views; the second constructor then picks views out of
        // that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public LayoutGameRecommendMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields (game card, room title, card visible),
        // which matches slots 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.dalsalor.yiyuan.main.download.DownloadButton) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (com.dalsalor.common.view.OrderLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.dalsalor.common.view.download.DownloadProgressButton) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            );
        // Bound views have their tags reset to null, while setRootTag below puts this binding's
        // tag on root.
        this.downloadButton.setTag(null);
        this.downloadButtonInGame.setTag(null);
        this.downloadButtonOffGame.setTag(null);
        this.gameIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvGameNamePrefix.setTag(null);
        this.tvGameNameSuffix.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it schedules sees the
        // complete set of views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; 0x10 alone still passes
                // every mask test in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, for example the 0x8 left by setViewModel before its pass runs, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 201 is accepted; any other id returns false and changes nothing. A
        // value of another type fails the cast with a ClassCastException.
        if (201 == variableId) {
            setViewModel((com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel ViewModel) {
        // Null is allowed: the next pass registers no observables, sends null to every text
        // adapter, and every visibility flag computed in executeBindings comes out false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three group masks, so a new view model re-reads and re-registers
            // all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the game card, 1 the room
        // title, 2 the card visibility. A true result tells ViewDataBinding that a rebind is
        // needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGameCard((androidx.databinding.ObservableField<com.dalsalor.yiyuan.bean.chart.GetImGameCardBean.Data>) object, fieldId);
            case 1 :
                return onChangeViewModelRoomTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCardVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelGameCard(androidx.databinding.ObservableField<com.dalsalor.yiyuan.bean.chart.GetImGameCardBean.Data> ViewModelGameCard, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is replaced; any other
        // property id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRoomTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelRoomTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The room title bit 0x2 is tested only by the 0x1a group, so a title change
                    // leaves the card views alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCardVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The card visibility bit 0x4 is tested only by the 0x1c group, which touches
                    // just the title view's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing inside the lock means a change that arrives during this pass sets
        // new bits and causes a later pass, instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, and each read block and its write block use the
        // same mask, so a default only reaches a view when its group was read in this pass.
        java.lang.String viewModelRoomTitleGet = null;
        com.dalsalor.yiyuan.main.chat.viewmodel.ChartRoomViewModel viewModel = mViewModel;
        java.lang.Double viewModelGameCardGetGameScore = null;
        java.lang.String viewModelGameCardGetGameScoreString = null;
        java.lang.String viewModelGameCardGetTag0 = null;
        java.lang.String viewModelGameCardGetOpenServerTimeStr = null;
        boolean viewModelGameCardShowGameScore = false;
        boolean viewModelGameCardGetShowH5GameBtn = false;
        boolean viewModelGameCardGetShowOrderBtn = false;
        java.lang.Boolean viewModelCardVisibleGet = null;
        java.lang.String viewModelGameCardGetHorn = null;
        java.lang.String viewModelGameCardGetHeaderImg = null;
        java.lang.String viewModelGameCardGetGameNameSuffix = null;
        java.lang.String viewModelGameCardGetGameNamePrefix = null;
        java.lang.String viewModelGameCardGetGameIcon = null;
        androidx.databinding.ObservableField<com.dalsalor.yiyuan.bean.chart.GetImGameCardBean.Data> viewModelGameCard = null;
        boolean viewModelGameCardShowDownloadBtn = false;
        boolean viewModelGameCardHasTag = false;
        boolean viewModelGameCardHasGameIcon = false;
        boolean viewModelGameCardHasOpenServerTime = false;
        boolean viewModelGameCardHasHorn = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelRoomTitle = null;
        com.dalsalor.yiyuan.bean.chart.GetImGameCardBean.Data viewModelGameCardGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCardVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCardVisibleGet = false;

        // 0x1f is the union of all five bits and gates every read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is game card 0x1 plus view model 0x8 plus invalidate 0x10. Example: only the
            // game card changed, so dirty is 0x1; 0x1 & 0x19 is nonzero and this group runs, while
            // 0x1 & 0x1a and 0x1 & 0x1c are zero and the title view is left as it was.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameCard
                        viewModelGameCard = viewModel.getGameCard();
                    }
                // Points slot 0's listener at the current observable, or clears it when that is
                // null, so only the field of the view model now held can trigger rebinds.
                updateRegistration(0, viewModelGameCard);


                if (viewModelGameCard != null) {
                    // read viewModel.gameCard.get()
                    viewModelGameCardGet = viewModelGameCard.get();
                }


                // With no card data every getter is skipped, leaving strings null and flags false,
                // which clears the texts and hides the conditional views.
                if (viewModelGameCardGet != null) {
                    // read viewModel.gameCard.get().getTag(0)
                    viewModelGameCardGetTag0 = viewModelGameCardGet.getTag(0);
                    // read viewModel.gameCard.get().showH5GameBtn
                    viewModelGameCardGetShowH5GameBtn = viewModelGameCardGet.getShowH5GameBtn();
                    // read viewModel.gameCard.get().showOrderBtn
                    viewModelGameCardGetShowOrderBtn = viewModelGameCardGet.getShowOrderBtn();
                    // read viewModel.gameCard.get().headerImg
                    viewModelGameCardGetHeaderImg = viewModelGameCardGet.getHeaderImg();
                    // read viewModel.gameCard.get().gameNameSuffix
                    viewModelGameCardGetGameNameSuffix = viewModelGameCardGet.getGameNameSuffix();
                    // read viewModel.gameCard.get().showGameScore()
                    viewModelGameCardShowGameScore = viewModelGameCardGet.showGameScore();
                    // read viewModel.gameCard.get().gameScore
                    viewModelGameCardGetGameScore = viewModelGameCardGet.getGameScore();
                    // read viewModel.gameCard.get().showDownloadBtn
                    viewModelGameCardShowDownloadBtn = viewModelGameCardGet.getShowDownloadBtn();
                    // read viewModel.gameCard.get().gameIcon
                    viewModelGameCardGetGameIcon = viewModelGameCardGet.getGameIcon();
                    // read viewModel.gameCard.get().openServerTimeStr
                    viewModelGameCardGetOpenServerTimeStr = viewModelGameCardGet.getOpenServerTimeStr();
                    // read viewModel.gameCard.get().horn
                    viewModelGameCardGetHorn = viewModelGameCardGet.getHorn();
                    // read viewModel.gameCard.get().gameNamePrefix
                    viewModelGameCardGetGameNamePrefix = viewModelGameCardGet.getGameNamePrefix();
                }

                // tag, icon, open time and horn views are shown only when their value is not empty
                viewModelGameCardHasTag = !TextUtils.isEmpty(viewModelGameCardGetTag0);
                viewModelGameCardHasGameIcon = !TextUtils.isEmpty(viewModelGameCardGetGameIcon);
                viewModelGameCardHasOpenServerTime = !TextUtils.isEmpty(viewModelGameCardGetOpenServerTimeStr);
                viewModelGameCardHasHorn = !TextUtils.isEmpty(viewModelGameCardGetHorn);
                // A missing score keeps the text null; Double.toString gives "8.5" for 8.5 and
                // "9.0" for 9.0, so whole scores keep a trailing ".0".
                if (viewModelGameCardGetGameScore != null) {
                    viewModelGameCardGetGameScoreString = viewModelGameCardGetGameScore.toString();
                }
            }
            // 0x1a is room title 0x2 plus the view model and invalidate bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roomTitle
                        viewModelRoomTitle = viewModel.getRoomTitle();
                    }
                // Slot 1 follows the room title observable the same way slot 0 follows the game
                // card.
                updateRegistration(1, viewModelRoomTitle);


                if (viewModelRoomTitle != null) {
                    // read viewModel.roomTitle.get()
                    viewModelRoomTitleGet = viewModelRoomTitle.get();
                }
            }
            // 0x1c is card visibility 0x4 plus the view model and invalidate bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardVisible
                        viewModelCardVisible = viewModel.getCardVisible();
                    }
                updateRegistration(2, viewModelCardVisible);


                if (viewModelCardVisible != null) {
                    // read viewModel.cardVisible.get()
                    viewModelCardVisibleGet = viewModelCardVisible.get();
                }
                // safeUnbox turns a null Boolean into false, so an unset or absent field hides the
                // title view instead of throwing.
                androidxDatabindingViewDataBindingSafeUnboxViewModelCardVisibleGet = ViewDataBinding.safeUnbox(viewModelCardVisibleGet);
            }
        }
        // The card writes run together under the same mask as the card reads; gameIcon gets its
        // visibility and its image from the same icon string.
        if ((dirtyFlags & 0x19L) != 0) {

            VisibilityBindingAdapter.setVisible(this.downloadButton, viewModelGameCardShowDownloadBtn);
            VisibilityBindingAdapter.setVisible(this.downloadButtonInGame, viewModelGameCardGetShowH5GameBtn);
            VisibilityBindingAdapter.setVisible(this.downloadButtonOffGame, viewModelGameCardGetShowOrderBtn);
            VisibilityBindingAdapter.setVisible(this.gameIcon, viewModelGameCardHasGameIcon);
            ImageBindings.loadImage(this.gameIcon, viewModelGameCardGetGameIcon, null);
            // mboundView1 shows the header image and, unlike gameIcon, has no visibility flag of
            // its own here.
            ImageBindings.loadImage(this.mboundView1, viewModelGameCardGetHeaderImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelGameCardGetHorn);
            VisibilityBindingAdapter.setVisible(this.mboundView12, viewModelGameCardHasHorn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGameCardGetGameScoreString);
            // Score visibility comes from the data's own showGameScore, not from whether the score
            // text is null.
            VisibilityBindingAdapter.setVisible(this.mboundView5, viewModelGameCardShowGameScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelGameCardGetTag0);
            VisibilityBindingAdapter.setVisible(this.mboundView6, viewModelGameCardHasTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGameCardGetOpenServerTimeStr);
            VisibilityBindingAdapter.setVisible(this.mboundView7, viewModelGameCardHasOpenServerTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameNamePrefix, viewModelGameCardGetGameNamePrefix);
            // The name suffix goes to GameSuffixBindings rather than a plain setText, while the
            // prefix uses the plain text adapter.
            GameSuffixBindings.hideGameSuffix(this.tvGameNameSuffix, viewModelGameCardGetGameNameSuffix);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView11 is written by two groups: its text follows the room title and its
            // visibility follows cardVisible, so a change to one leaves the other as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelRoomTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            VisibilityBindingAdapter.setVisible(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxViewModelCardVisibleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.gameCard
        flag 1 (0x2L): viewModel.roomTitle
        flag 2 (0x4L): viewModel.cardVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
