/*
 * Turns a PlayingGameData into the visibility and text of one playing-game item, and drives two
 * nested bindings: the game top header and the play-time row. setGameData stores the data, sets a
 * dirty bit and requests a rebind. executeBindings later reads every derived value from the data
 * and applies it to views through VisibilityBindingAdapter and TextViewBindingAdapter. It then
 * hands gameData and playTime down to the nested bindings and runs their pending bindings in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to both nested
 * bindings, so parent and children stay in step.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.logic.web.VisibilityBindingAdapter;

public class MyPlayingGameItemBindingImpl extends MyPlayingGameItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 36 slots for mapBindings. The view in slot 1 hosts the my_game_top_merge
        // include, stored as a binding in slot 21, and the view in slot 2 hosts
        // my_playing_game_time_merge, stored in slot 22.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"my_game_top_merge"},
            new int[] {21},
            new int[] {com.welvezo.youxiaofugdtyz01.R.layout.my_game_top_merge});
        sIncludes.setIncludes(2, 
            new String[] {"my_playing_game_time_merge"},
            new int[] {22},
            new int[] {com.welvezo.youxiaofugdtyz01.R.layout.my_playing_game_time_merge});
        // Views with plain ids go to slots 23 to 35. The constructor casts each slot to its
        // expected type, so a changed layout must keep these indices in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.role_server_info_bg, 23);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.tv_play_time_desc, 24);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.middle_line_divide, 25);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.ll_role_in_game_name, 26);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.new_server_open_bg, 27);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.open_time_indicator, 28);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.new_open_server_desc, 29);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.jump_to_server_pager, 30);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.divide_line, 31);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.ll_service_root, 32);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.rv_game_tools_layout, 33);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.ll_service_list_root, 34);
        sViewsWithIds.put(com.welvezo.youxiaofugdtyz01.R.id.rv_service_list, 35);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    public final com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBinding mboundView22;
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.view.View mboundView6;

    public MyPlayingGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public MyPlayingGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed field 0 for the top header binding, which
        // onFieldChange dispatches on. The casts below follow the superclass constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[31]
            , (com.dalsalor.yiyuan.custom.H5GameTextView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[25]
            , (com.dalsalor.yiyuan.databinding.MyGameTopMergeBinding) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout.setTag(null);
        this.h5GameText.setTag(null);
        this.moreRoleIcon.setTag(null);
        this.communityListLayout.setTag(null);
        this.gameToolsLayout.setTag(null);
        this.gameToolsContainer.setTag(null);
        this.serviceListLayout.setTag(null);
        this.mboundView2.setTag(null);
        // The root ScrollView, the ConstraintLayout in slot 1 and the plain Views in slots 3 and 6
        // are held here rather than in the superclass.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The play-time row is registered as a contained binding, the same way the header is in
        // the superclass constructor.
        this.mboundView22 = (com.dalsalor.yiyuan.databinding.MyPlayingGameTimeMergeBinding) bindings[22];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8.setTag(null);
        this.mboundView7.setTag(null);
        this.communityRecyclerView.setTag(null);
        this.mboundView16.setTag(null);
        this.mboundView9.setTag(null);
        this.mboundView19.setTag(null);
        this.mboundView12.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView11.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and invalidates both nested bindings, so
        // the first pass binds every view here and in the includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Nested bindings keep their own dirty flags, so each one is invalidated separately;
        // requestRebind then schedules the pass.
        gameTopMergeBinding.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside a nested binding also counts, since executeBindings here
        // runs the nested bindings as well.
        if (gameTopMergeBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 40 is the only one accepted, the same id the header binding uses for its
        // gameData; on either binding, setVariable routes it to setGameData.
        if (40 == variableId) {
            setGameData((com.dalsalor.yiyuan.bean.game.PlayingGameData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameData(@Nullable com.dalsalor.yiyuan.bean.game.PlayingGameData GameData) {
        this.mGameData = GameData;
        synchronized(this) {
            // Bit 0x2 marks gameData as changed and is one of the two bits executeBindings acts
            // on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same owner as this item, so their lifecycle follows the
        // item's.
        gameTopMergeBinding.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top header binding registered through localFieldCount 1; other ids
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView21((com.dalsalor.yiyuan.databinding.MyGameTopMergeBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMboundView21(com.dalsalor.yiyuan.databinding.MyGameTopMergeBinding MboundView21, int fieldId) {
        // Field id 0 counts as a change of the whole header object. It only sets bit 0x1, which is
        // outside the 0x6 mask in executeBindings, so no view in this layout is rewritten for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter that runs during the pass sets a
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsalor.yiyuan.bean.game.GameRoleListData firstServerName = null;
        java.lang.String roleName = null;
        boolean canVisibilityOpenServerTime = false;
        java.lang.String level = null;
        boolean gameRoleListIsEmptyGameData = false;
        boolean serviceListIsEmptyGameData = false;
        com.dalsalor.yiyuan.bean.game.PlayingGameData gameData = mGameData;
        java.lang.String servername = null;
        java.lang.String playTime = null;
        boolean canVisibilityGameDataLevel = false;
        boolean canVisibilityGameDataServerName = false;
        java.lang.String serverName = null;
        boolean h5GameInt1 = false;
        boolean h5GameNotInt1 = false;
        boolean gameRoleListIsEmptyGameDataInverse = false;
        boolean canShowMoreRoleListIconInverse = false;
        boolean communityListIsEmptyGameData = false;
        boolean showGameTools = false;
        boolean serviceListIsEmptyGameDataInverse = false;
        java.lang.String openServerTimeStr = null;
        boolean canShowMoreRoleListIcon = false;
        boolean communityListIsEmptyGameDataInverse = false;
        int h5Game = 0;

        // Mask 0x6 covers a new gameData (0x2) and a full invalidate (0x4); header-only changes
        // (0x1) skip to the nested executes at the end. When gameData is null, every string stays
        // null and every boolean false, except the inverse flags and h5GameNotInt1, which come out
        // true.
        if ((dirtyFlags & 0x6L) != 0) {

            if (gameData != null) {
                // read gameData.openServerTimeStr
                openServerTimeStr = gameData.getOpenServerTimeStr();
                // read gameData.showGameTools()
                showGameTools = gameData.showGameTools();
                // read gameData.gameRoleListIsEmpty
                gameRoleListIsEmptyGameData = gameData.gameRoleListIsEmpty();
                // read gameData.serviceListIsEmpty
                serviceListIsEmptyGameData = gameData.serviceListIsEmpty();
                // read gameData.h5Game
                h5Game = gameData.getH5Game();
                // read gameData.communityListIsEmpty
                communityListIsEmptyGameData = gameData.communityListIsEmpty();
                // read gameData.servername
                servername = gameData.getServername();
                // read gameData.playTime
                playTime = gameData.playTime();
                // read gameData.firstServerName
                firstServerName = gameData.getFirstServerName();
                // read gameData.canShowMoreRoleListIcon()
                canShowMoreRoleListIcon = gameData.canShowMoreRoleListIcon();
            }

            // read gameData.canVisibility(gameData.openServerTimeStr)
            canVisibilityOpenServerTime = gameData != null ? gameData.canVisibility(openServerTimeStr) : false;
                // The inverses are computed from the reads above. h5Game equal to 1 shows
                // h5GameText; any other value, for example 0 or 2, shows mboundView19 and hides
                // h5GameText.
                gameRoleListIsEmptyGameDataInverse = !gameRoleListIsEmptyGameData;
                serviceListIsEmptyGameDataInverse = !serviceListIsEmptyGameData;
                h5GameInt1 = h5Game == 1;
                h5GameNotInt1 = h5Game != 1;
                communityListIsEmptyGameDataInverse = !communityListIsEmptyGameData;
                canShowMoreRoleListIconInverse = !canShowMoreRoleListIcon;
            // firstServerName is a GameRoleListData; when it is null, level, roleName and
            // serverName stay null and their text views get null text.
            if (firstServerName != null) {
                // read gameData.firstServerName.level
                level = firstServerName.getLevel();
                // read gameData.firstServerName.roleName
                roleName = firstServerName.getRoleName();
                // read gameData.firstServerName.serverName
                serverName = firstServerName.getServerName();
            }
            // gameData's canVisibility decides level and serverName separately. When gameData is
            // null, both results stay false, which hides mboundView8, mboundView9 and mboundView7.
            if (gameData != null) {
                canVisibilityGameDataLevel = gameData.canVisibility(level);
                canVisibilityGameDataServerName = gameData.canVisibility(serverName);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // rootLayout's visibility follows whether openServerTimeStr passes canVisibility, and
            // mboundView11 gets that same string as its text.
            VisibilityBindingAdapter.setVisible(this.rootLayout, canVisibilityOpenServerTime);
            VisibilityBindingAdapter.setVisible(this.h5GameText, h5GameInt1);
            VisibilityBindingAdapter.setVisible(this.moreRoleIcon, canShowMoreRoleListIcon);
            VisibilityBindingAdapter.setVisible(this.communityListLayout, communityListIsEmptyGameDataInverse);
            VisibilityBindingAdapter.setVisible(this.gameToolsLayout, showGameTools);
            VisibilityBindingAdapter.setVisible(this.gameToolsContainer, showGameTools);
            VisibilityBindingAdapter.setVisible(this.serviceListLayout, serviceListIsEmptyGameDataInverse);
            // The play time is pushed into the nested row binding, which sets its own text when it
            // executes.
            this.mboundView22.setPlayTime(playTime);
            // mboundView3 and mboundView5 are opposite cases of the role list: mboundView3 shows
            // when the list is empty, and mboundView5, with roleName, shows when it is not.
            VisibilityBindingAdapter.setVisible(this.mboundView3, gameRoleListIsEmptyGameData);
            // Uses the inverse of canShowMoreRoleListIcon, so it is shown exactly when
            // moreRoleIcon is hidden.
            VisibilityBindingAdapter.setVisible(this.mboundView6, canShowMoreRoleListIconInverse);
            // Handing gameData to the header only marks it dirty; its views change when
            // executeBindingsOn runs it below.
            this.gameTopMergeBinding.setGameData(gameData);
            VisibilityBindingAdapter.setVisible(this.mboundView8, canVisibilityGameDataLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, serverName);
            VisibilityBindingAdapter.setVisible(this.mboundView7, canVisibilityGameDataServerName);
            VisibilityBindingAdapter.setVisible(this.communityRecyclerView, communityListIsEmptyGameDataInverse);
            VisibilityBindingAdapter.setVisible(this.mboundView16, serviceListIsEmptyGameDataInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, level);
            VisibilityBindingAdapter.setVisible(this.mboundView9, canVisibilityGameDataLevel);
            VisibilityBindingAdapter.setVisible(this.mboundView19, h5GameNotInt1);
            // mboundView12 takes servername from gameData itself, while mboundView7 shows the
            // serverName of firstServerName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, servername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, roleName);
            VisibilityBindingAdapter.setVisible(this.mboundView5, gameRoleListIsEmptyGameDataInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, openServerTimeStr);
        }
        // These calls run outside the mask check, so nested bindings execute on every pass,
        // including passes started only by bit 0x1. They come after setGameData and setPlayTime
        // above, so the nested bindings see the new values.
        ViewDataBinding.executeBindingsOn(gameTopMergeBinding);
        ViewDataBinding.executeBindingsOn(mboundView22);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView21
        flag 1 (0x2L): gameData
        flag 2 (0x4L): null
    flag mapping end*/
}
