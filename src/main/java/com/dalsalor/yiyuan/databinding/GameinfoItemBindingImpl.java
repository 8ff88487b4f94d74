/*
 * Turns one GameInfoResult.DataBean into the state of a game list item: texts, loaded images, a
 * background drawable and the visibility of its views. setData stores the bean, sets dirty bit 0x2
 * and requests a rebind; invalidateAll sets 0x4, and a change in the included sub-layout sets 0x1.
 * When 0x2 or 0x4 is set, executeBindings reads each needed value from the bean once, derives
 * local branch bits and the visibility rules for the appointment and non-appointment states, and
 * writes all views. It then hands the same bean to the sub-layout and, on every pass, runs the
 * sub-layout's own pending bindings.
 */
package com.dalsalor.yiyuan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.GameReserveGiftInfo;
import com.dalsalor.yiyuan.bean.main.GameTagListBean;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TagBindings;

public class GameinfoItemBindingImpl extends GameinfoItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 13, the frameLayout container, holds the gameinfo_sublayout include, which
        // mapBindings places in slot 25; 32 is the total slot count, 0 to 31.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(13, 
            new String[] {"gameinfo_sublayout"},
            new int[] {25},
            new int[] {com.welvezo.youxiaofugdtyz01.R.layout.gameinfo_sublayout});
        // Views in slots 26 to 31 are found by id only; executeBindings never writes them and the
        // constructor leaves their tags alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.cl_top, 26);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.v_card, 27);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.ll_introduce_root, 28);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_introduce, 29);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.iv_introduce, 30);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.rv_game_tag, 31);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.dalsalor.common.view.OrderLayout orderLayout;
    @NonNull
    public final android.view.View giftDividerView;
    @NonNull
    public final android.widget.ImageView officialIcon;
    @NonNull
    public final android.widget.TextView orderContentText;

    public GameinfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public GameinfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included sub-layout, observed as local field id 0; slots 0 to
        // 24 hold views with bound expressions.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[13]
            , (com.dalsalor.yiyuan.databinding.GameinfoSublayoutBinding) bindings[25]
            , (com.dalsalor.yiyuan.main.game.view.GameItemScoreLayout) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dalsalor.yiyuan.custom.gameinfo.HorizontalScrollRecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (com.dalsalor.common.view.AlwaysMarqueeTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[7]
            );
        // These bound views have no field in the base class, so they are kept here; slot 0 is the
        // item root.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.orderLayout = (com.dalsalor.common.view.OrderLayout) bindings[11];
        this.giftDividerView = (android.view.View) bindings[18];
        this.officialIcon = (android.widget.ImageView) bindings[2];
        this.orderContentText = (android.widget.TextView) bindings[23];
        // Each bound view loses the tag that mapBindings used to find it; every view that
        // executeBindings writes to is in this list.
        this.frameLayout.setTag(null);
        this.gameIconImage.setTag(null);
        this.gameNameSuffixText.setTag(null);
        this.gameNamePrefixText.setTag(null);
        this.listOrderRecycler.setTag(null);
        this.openServerContainer.setTag(null);
        this.orderContainer.setTag(null);
        this.openServerTimeText.setTag(null);
        this.playerTotalText.setTag(null);
        this.reserveRemindText.setTag(null);
        this.reserveNumText.setTag(null);
        this.giftDividerView.setTag(null);
        this.giftNameText.setTag(null);
        this.activityExplainText.setTag(null);
        this.giftStartIcon.setTag(null);
        this.giftRelativeLayout.setTag(null);
        this.contentBgImage.setTag(null);
        this.scoreLayout.setTag(null);
        this.officialIcon.setTag(null);
        this.signActIcon.setTag(null);
        this.bottomSpaceView.setTag(null);
        this.rootView.setTag(null);
        this.rootLayout.setTag(null);
        this.orderContentText.setTag(null);
        this.orderLayout.setTag(null);
        // setRootTag lets the binding be looked up from root; invalidateAll comes last, so the
        // first pass runs with all fields assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which falls inside the 0x6 mask, so the next pass
                // writes every view even when data is still null.
                mDirtyFlags = 0x4L;
        }
        sublayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags first, then the sub-layout; pending work in either makes this return true.
        if (sublayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted and routed to setData; any other id returns false.
        if (36 == variableId) {
            setData((com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks a new bean; requestRebind schedules executeBindings rather than
            // running it now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSublayout((com.dalsalor.yiyuan.databinding.GameinfoSublayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSublayout(com.dalsalor.yiyuan.databinding.GameinfoSublayoutBinding Sublayout, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is outside the 0x6 mask, so a sub-layout change
        // alone skips this item's views and is applied only by executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sublayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen in one locked step, so a setData call during the pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameInfoResult.DataBean data = mData;
        // Defaults apply when data is null or no rebind is due: false flags, null strings and a
        // score of 0, which hides the score layout.
        float dataGameScore = 0.0f;
        boolean dataHasGift = false;
        boolean dataGameScoreBiggerThan0 = false;
        boolean dataShowLineOrderContent = false;
        boolean dataNotAppointGameStatus = false;
        boolean dataShowListOrderGift = false;
        Drawable dataHasGiftContentBgDrawable = null;
        String dataGameReserveGiftInfoName = null;
        GameReserveGiftInfo dataGameReserveGiftInfo = null;
        String dataPlayerTotal = null;
        boolean dataShowOpenServerTime = false;
        boolean dataShowOfficialIcon = false;
        String dataOfficialChoicenessIcon = null;
        String dataOrderContent = null;
        String dataGameDetailReserveNum = null;
        String dataGameNameSuffix = null;
        boolean dataAppointGameStatus = false;
        String dataReserveRemindTime = null;
        String dataGameInfoOpenServerTimeStr = null;
        String dataGameNamePrefix = null;
        boolean dataShowGameNameSuffix = false;
        List<GameTagListBean> dataGameTagList = null;
        boolean dataCanShowGameTagList = false;
        String dataGameIcon = null;
        boolean dataCanShowGiftStartIcon = false;
        String dataGameReserveGiftInfoActivityExplain = null;

        // 0x6 means a new bean (0x2) or a full refresh (0x4); only then are bean values read and
        // views written.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null bean skips every read, so all values keep their defaults; for example
                // appointment status stays false, and the non-appointment views are shown.
                if (data != null) {
                    // read data.showLineOrderContent()
                    dataShowLineOrderContent = data.showLineOrderContent();
                    // read data.showListOrderGift()
                    dataShowListOrderGift = data.showListOrderGift();
                    // read data.getPlayerTotal()
                    dataPlayerTotal = data.getPlayerTotal();
                    // read data.showOpenServerTime()
                    dataShowOpenServerTime = data.showOpenServerTime();
                    // read data.showOfficialIcon()
                    dataShowOfficialIcon = data.showOfficialIcon();
                    // read data.getOfficialChoicenessIcon()
                    dataOfficialChoicenessIcon = data.getOfficialChoicenessIcon();
                    // read data.getOrderContent()
                    dataOrderContent = data.getOrderContent();
                    // read data.gameScore
                    dataGameScore = data.getGameScore();
                    // read data.gameDetailReserveNum()
                    dataGameDetailReserveNum = data.gameDetailReserveNum();
                    // read data.getGameNameSuffix()
                    dataGameNameSuffix = data.getGameNameSuffix();
                    // read data.appointGameStatus()
                    dataAppointGameStatus = data.appointGameStatus();
                    // read data.getReserveRemindTime()
                    dataReserveRemindTime = data.getReserveRemindTime();
                    // read data.getGameInfoOpenServerTimeStr()
                    dataGameInfoOpenServerTimeStr = data.getGameInfoOpenServerTimeStr();
                    // read data.gameReserveGiftInfo
                    dataGameReserveGiftInfo = data.getGameReserveGiftInfo();
                    // read data.getGameNamePrefix()
                    dataGameNamePrefix = data.getGameNamePrefix();
                    // read data.showGameNameSuffix()
                    dataShowGameNameSuffix = data.showGameNameSuffix();
                    // read data.hasGift()
                    dataHasGift = data.hasGift();
                    // read data.getGameTagList()
                    dataGameTagList = data.getGameTagList();
                    // read data.canShowGameTagList()
                    dataCanShowGameTagList = data.canShowGameTagList();
                    // read data.getGameIcon()
                    dataGameIcon = data.getGameIcon();
                }

            // branch flags for the conditional expressions evaluated below
            if((dirtyFlags & 0x6L) != 0) {
                // The branch bits 0x8 to 0x400 are set only on the local copy and record which
                // side of each condition applies; later steps test 0x40 and 0x400.
                if (dataAppointGameStatus) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= (dataHasGift) ? 0x100L : 0x80L;
            }

                // read data.gameScore > 0.0f
                dataGameScoreBiggerThan0 = dataGameScore > 0.0f;
                dataNotAppointGameStatus = !(dataAppointGameStatus);
                // The background is resolved from contentBgImage's context on each such pass:
                // hasGift true picks the has-gift drawable, and false or a null bean picks the
                // no-gift one.
                dataHasGiftContentBgDrawable = AppCompatResources.getDrawable(contentBgImage.getContext(),
                        (dataHasGift) ? R.drawable.game_info_has_gift_content_bg : R.drawable.game_info_no_gift_content_bg);

            if((dirtyFlags & 0x6L) != 0) {
                if (dataNotAppointGameStatus) {
                    // The non-appointment state sets 0x10 and 0x40, the appointment state sets 0x8
                    // and 0x20; 0x40 decides below whether playNumIsNoEmpty() is called.
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                }
            }

                // Gift fields are read only when the bean returns gift info; otherwise name and
                // explanation stay null and the start icon stays hidden.
                if (dataGameReserveGiftInfo != null) {
                    // read data.gameReserveGiftInfo.name
                    dataGameReserveGiftInfoName = dataGameReserveGiftInfo.getName();
                    // read data.gameReserveGiftInfo.canShowGiftStartIcon()
                    dataCanShowGiftStartIcon = dataGameReserveGiftInfo.canShowGiftStartIcon();
                    // read data.gameReserveGiftInfo.activityExplain
                    dataGameReserveGiftInfoActivityExplain = dataGameReserveGiftInfo.getActivityExplain();
                }
        }
        // Non-zero exactly when this pass writes the views.
        long dataDirtyFlags = 0x6L & dirtyFlags;
        // Evaluates to dataNotAppointGameStatus when a rebind is due and to false otherwise.
        boolean orderContainerVisible = (dataDirtyFlags != 0) ? ((dataNotAppointGameStatus) ? true : dataNotAppointGameStatus) : false;
        // playNumIsNoEmpty() is called only in the non-appointment state (bit 0x40) with a bean
        // present; in every other case the bottom spacer flag is false.
        boolean dataPlayNumIsNoEmpty = ((0x40L & dirtyFlags) != 0 && data != null) ? data.playNumIsNoEmpty() : false;
        boolean giftInfoVisible;
        // The gift block is shown only when the appointment branch was taken (0x400) and the bean
        // has gift info; for example appointment true with null gift info gives false.
        if ((dirtyFlags & 0x400L) != 0 && dataGameReserveGiftInfo != null) {
            giftInfoVisible = true;
        }
        else {
            giftInfoVisible = false;
        }
        // Applies the same two rules again: the spacer needs the non-appointment state and the
        // gift block needs the appointment state; both are false when no rebind is due.
        if (dataDirtyFlags != 0) {
            if (!dataNotAppointGameStatus) {
                dataPlayNumIsNoEmpty = false;
            }
            if (!dataAppointGameStatus) {
                giftInfoVisible = false;
            }
        }
        else {
            giftInfoVisible = false;
            dataPlayNumIsNoEmpty = false;
        }

        if (dataDirtyFlags != 0) {
            // rootLayout shows only in the appointment state; otherwise frameLayout,
            // openServerContainer, playerTotalText and orderContainer are shown instead.
            VisibilityBindingAdapter.setVisible(this.rootLayout, dataAppointGameStatus);
            VisibilityBindingAdapter.setVisible(this.frameLayout, dataNotAppointGameStatus);
            // The sub-layout gets the same bean, possibly null; its views change when
            // executeBindingsOn runs below.
            this.sublayoutBinding.setGameInfo(data);
            VisibilityBindingAdapter.setVisible(this.scoreLayout, dataGameScoreBiggerThan0);
            VisibilityBindingAdapter.setVisible(this.giftStartIcon, dataCanShowGiftStartIcon);
            ImageBindings.loadImage(this.gameIconImage, dataGameIcon, null);
            ImageViewBindingAdapter.setImageDrawable(this.contentBgImage, dataHasGiftContentBgDrawable);
            // signActIcon follows showOpenServerTime().
            VisibilityBindingAdapter.setVisible(this.signActIcon, dataShowOpenServerTime);
            VisibilityBindingAdapter.setVisible(this.orderContainer, orderContainerVisible);
            VisibilityBindingAdapter.setVisible(this.openServerContainer, dataNotAppointGameStatus);
            // The tag list is drawn into orderLayout, which is shown when canShowGameTagList() is
            // true.
            VisibilityBindingAdapter.setVisible(this.orderLayout, dataCanShowGameTagList);
            TagBindings.bindTagInfo(this.orderLayout, dataGameTagList, 1, false);
            // The divider and the gift block share giftInfoVisible, so they appear and disappear
            // together.
            VisibilityBindingAdapter.setVisible(this.giftDividerView, giftInfoVisible);
            VisibilityBindingAdapter.setVisible(this.officialIcon, dataShowOfficialIcon);
            ImageBindings.loadImage(this.officialIcon, dataOfficialChoicenessIcon, null);
            TextViewBindingAdapter.setText(this.orderContentText, dataOrderContent);
            VisibilityBindingAdapter.setVisible(this.orderContentText, dataShowLineOrderContent);
            VisibilityBindingAdapter.setVisible(this.listOrderRecycler, dataShowListOrderGift);
            TextViewBindingAdapter.setText(this.gameNameSuffixText, dataGameNameSuffix);
            VisibilityBindingAdapter.setVisible(this.gameNameSuffixText, dataShowGameNameSuffix);
            TextViewBindingAdapter.setText(this.gameNamePrefixText, dataGameNamePrefix);
            TextViewBindingAdapter.setText(this.reserveRemindText, dataReserveRemindTime);
            TextViewBindingAdapter.setText(this.activityExplainText, dataGameReserveGiftInfoActivityExplain);
            TextViewBindingAdapter.setText(this.giftNameText, dataGameReserveGiftInfoName);
            TextViewBindingAdapter.setText(this.openServerTimeText, dataGameInfoOpenServerTimeStr);
            TextViewBindingAdapter.setText(this.playerTotalText, dataPlayerTotal);
            VisibilityBindingAdapter.setVisible(this.playerTotalText, dataNotAppointGameStatus);
            TextViewBindingAdapter.setText(this.reserveNumText, dataGameDetailReserveNum);
            VisibilityBindingAdapter.setVisible(this.giftRelativeLayout, giftInfoVisible);
            // The bottom spacer appears only in the non-appointment state when playNumIsNoEmpty()
            // returns true.
            VisibilityBindingAdapter.setVisible(this.bottomSpaceView, dataPlayNumIsNoEmpty);
        }
        // Runs after this item's views so the bean from setGameInfo is applied; it also runs when
        // only the sub-layout was dirty.
        executeBindingsOn(sublayoutBinding);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sublayout
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
