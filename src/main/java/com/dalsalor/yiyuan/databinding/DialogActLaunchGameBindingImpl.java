/*
 * Fills the launch-game dialog binding and pushes game bean data into its views. The constructor
 * maps a twenty-slot array of views, clears their tags and requests a first pass. setGameBean and
 * invalidateAll set dirty bits and request a rebind. executeBindings then reads and clears those
 * bits under a lock and writes the bean's icon, name, suffix, score, tags, choiceness label and
 * player count into the views. Bit 1 means the bean changed, and bit 2 means a full refresh, which
 * also turns on the game name marquee.
 */
package com.dalsalor.yiyuan.databinding;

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
import com.dalsalor.common.view.OrderDirectionLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.welvezo.youxiaofugdtyz01.R;

import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import app.common.base.binding.ImageBindings;
import app.common.base.binding.TextBindings;

import wendu.dsbridge.DWebView;

public class DialogActLaunchGameBindingImpl extends DialogActLaunchGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of children that receive no bean data to slots 10 to 19. Slots 1 to 9 hold the
     * views the bean writes into.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * scoreText and tagText receive bean data, but the base type does not expose them, so this
     * subclass keeps them itself.
     */
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView tagText;
    /**
     * Starts at -1, but the constructor's invalidateAll resets it to 2 before any pass runs.
     */
    public long dirtyFlags = -1L;

    public DialogActLaunchGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the root at 0, the nine bound views at 1 to 9 and the ten ids of
        // viewIdMap at 10 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }

    public DialogActLaunchGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bound slots are: icon 1, name 2, suffix 3, score icon 4, divider 7, players 8 and
        // label 9. Slots 5 and 6 are taken below as scoreText and tagText.
        super(bindingComponent, root, 0, (OrderDirectionLayout) bindings[14], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[12], (LightGameView) bindings[16], (DownloadButton) bindings[15], (RoundImageView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[4], (ImageView) bindings[19], (LoadinIMG) bindings[18], (LinearLayout) bindings[13], (QualityGameLabel) bindings[9], (View) bindings[7], (AlwaysMarqueeTextView) bindings[2], (TextView) bindings[3], (TextView) bindings[8], (DWebView) bindings[17]);
        // The tag is cleared on each bound view once the bindings array has been built.
        this.roundGameIcon.setTag(null);
        this.scoreIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText = (TextView) bindings[5];
        this.scoreText.setTag(null);
        this.tagText = (TextView) bindings[6];
        this.tagText.setTag(null);
        this.tvChoicenessLabel.setTag(null);
        this.tvDivider.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameSuffix.setTag(null);
        this.tvPlayers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh, so the next pass both rebinds the bean data and starts
            // the marquee.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only this variable id is recognised, and it routes to setGameBean. Any other id returns
        // false, so the caller knows the value was not applied.
        if (44 == variableId) {
            setGameBean((SingleSpreadGameBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameBean(@Nullable SingleSpreadGameBean GameBean) {
        // The field is written before the dirty bit is set, so the pass requested below sees the
        // new bean.
        this.mGameBean = GameBean;
        synchronized (this) {
            // OR-ing the bit in keeps a pending full-refresh bit 2 from being lost.
            dirtyFlags |= 1L;
        }
        // Tells observers of the gameBean property first, then schedules the binding pass.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int gamePlayersNum = 0;
        boolean show_score_flag = false;
        boolean show_choiceness_flag = false;
        boolean show_tag_flag = false;
        java.lang.String tag_icon = null;
        boolean show_ranking_flag = false;
        float game_score = 0;
        java.util.List<java.lang.String> tag_list = null;
        java.lang.String game_score_front = null;
        java.lang.String game_icon_url = null;
        java.lang.String players_num = null;
        java.lang.String game_name_prefix = null;
        java.lang.String game_name_suffix = null;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setGameBean that arrives during
            // the pass therefore sets fresh bits and schedules another pass instead of being
            // wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SingleSpreadGameBean gameBean = mGameBean;
        // Mask 3 matches either a bean change or a full refresh.
        if ((dirtyFlags & 3) != 0) {

            // With a null bean the locals keep their defaults. The player count 0 becomes "0", a
            // score of 0 hides the score views, and the strings and tag list stay null.
            if (gameBean != null) {
                // read gameBean.gameIcon
                game_icon_url = gameBean.getGameIcon();
                // read gameBean.gameNamePrefix
                game_name_prefix = gameBean.getGameNamePrefix();
                // read gameBean.playersNum
                gamePlayersNum = gameBean.getPlayersNum();
                // read gameBean.hasTags()
                show_tag_flag = gameBean.hasTags();
                // read gameBean.choicenessTagIcon
                tag_icon = gameBean.getChoicenessTagIcon();
                // read gameBean.showPlayersNum()
                show_ranking_flag = gameBean.showPlayersNum();
                // read gameBean.tagList
                tag_list = gameBean.getTagList();
                // read gameBean.hasChoicenessTagIcon()
                show_choiceness_flag = gameBean.hasChoicenessTagIcon();
                // read gameBean.gameScore
                game_score = gameBean.getGameScore();
                // read gameBean.gameNameSuffix
                game_name_suffix = gameBean.getGameNameSuffix();
            }


            // read String.valueOf(gamePlayersNum)
            players_num = java.lang.String.valueOf(gamePlayersNum);
            // score views are shown only for a non-zero score
            show_score_flag = game_score != 0.0F;
            // read String.valueOf(game_score)
            game_score_front = java.lang.String.valueOf(game_score);
        }
        // Every bound view is rewritten on each pass, not only those whose values changed. For
        // example, a score of 4.5 puts "4.5" in scoreText with both score views visible, while a
        // score of 0 hides them.
        if ((dirtyFlags & 3) != 0) {
            ImageBindings.loadImage(this.roundGameIcon, game_icon_url, null);
            VisibilityBindingAdapter.setVisible(this.scoreIcon, show_score_flag);
            TextViewBindingAdapter.setText(this.scoreText, game_score_front);
            VisibilityBindingAdapter.setVisible(this.scoreText, show_score_flag);
            VisibilityBindingAdapter.setTags(this.tagText, tag_list);
            VisibilityBindingAdapter.setVisible(this.tagText, show_tag_flag);
            this.tvChoicenessLabel.setUrlImage(tag_icon);
            VisibilityBindingAdapter.setVisible(this.tvChoicenessLabel, show_choiceness_flag);
            // The divider and the players text share show_ranking_flag, so they appear and
            // disappear together.
            VisibilityBindingAdapter.setVisible(this.tvDivider, show_ranking_flag);
            TextViewBindingAdapter.setText(this.tvGameName, game_name_prefix);
            // The suffix goes through its own adapter rather than being set as plain text like the
            // name above.
            GameSuffixBindings.hideGameSuffix(this.tvGameSuffix, game_name_suffix);
            VisibilityBindingAdapter.setPlayersNum(this.tvPlayers, players_num);
            VisibilityBindingAdapter.setVisible(this.tvPlayers, show_ranking_flag);
        }
        // Runs only on a full refresh, such as the first pass after construction, because the
        // marquee setting does not depend on the bean.
        if ((dirtyFlags & 2) != 0) {
            TextBindings.setMarquee(this.tvGameName, (java.lang.Boolean) true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    static {
        includedLayouts = null;

        // These are children that receive no bean data; mapBindings places each one at the given
        // index. The loading id comes from another library's resource class.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.iv_close, 10);
        viewIdMap.put(R.id.cl_content, 11);
        viewIdMap.put(R.id.cl_game, 12);
        viewIdMap.put(R.id.mid, 13);
        viewIdMap.put(R.id.bottom_tag, 14);
        viewIdMap.put(R.id.download, 15);
        viewIdMap.put(R.id.direct_play_game, 16);
        viewIdMap.put(R.id.webView, 17);
        viewIdMap.put(com.luck.picture.lib.R.id.loading, 18);
        viewIdMap.put(R.id.iv_tip, 19);
    }
}
