/*
 * Binds one recommended-game card in a RecyclerView list. bindCard first calls setLayoutHeight to
 * set the card's margins from its position and the list size, then fills the card from a
 * CardGameListBean: name, tags, player count, open-server time, score, icons and an optional
 * header image or video. The section-level RecommendResultBean given at construction is kept for
 * the holder's lifetime and feeds createTrackData, which builds the impression record posted at
 * the end of binding. Divider visibility depends on what earlier steps of bindCard set, so the
 * tag, player-count and open-server blocks must stay in this order.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.binding.NewTagBindingAdapter;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBottomItemBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.bumptech.glide.Glide;
import com.welvezo.youxiaofugdtyz01.R;

import base.common.module.main.download.tracker.support.ViewTrackNodeKt;
import base.common.module.main.download.tracker.support.GameImpressionsKt;
import app.core.logic.web.VisibilityBindingAdapter;
import app.common.base.binding.GameSuffixBindings;
import qsch.qtech.qtech.user.DensityUtils;

public class BottomViewHolder extends RecyclerView.ViewHolder {
    public ItemRecomGameListBottomItemBinding binding;
    /**
     * The section bean is fixed at construction and, in the code shown, is used only to build
     * tracking data, not to fill the card.
     */
    public RecommendResultBean recommendBean;
    public BottomViewHolder(@NonNull ItemRecomGameListBottomItemBinding binding, RecommendResultBean recommendBean) {
        super(binding.getRoot());
        this.binding = binding;
        this.recommendBean = recommendBean;
    }

    @SuppressLint("SetTextI18n")
    public void bindCard(RecommendResultBean.CardGameListBean list, boolean isTopShowVideo, int contentType, int position, int size){
        setLayoutHeight(position,size,isTopShowVideo);
        binding.tvGameName.setText(list.getGameNamePrefix());
        binding.choicenessTagView.setUrlImage(list.getChoicenessTagIcon());
        binding.choicenessTagView.setVisibility(list.hasChoicenessTagIcon()?View.VISIBLE:View.GONE);
        GameSuffixBindings.hideGameSuffix(binding.tvGameSuffix,list.getGameNameSuffix());
        // Only the first tag is shown. A null or empty tag list hides both the tag text and its
        // divider.
        if(list.getTagList() != null && list.getTagList().size() > 0){
            binding.tvTag.setText((CharSequence) list.getTagList().get(0));
            binding.tvTag.setVisibility(View.VISIBLE);
            binding.tagDivider.setVisibility(View.VISIBLE);
        }else {
            binding.tvTag.setVisibility(View.GONE);
            binding.tagDivider.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(list.getPlayersNum())){
            binding.playersDivider.setVisibility(View.GONE);
            binding.tvPlayersNum.setVisibility(View.GONE);
        }else {
            // The divider shown here is provisional: the open-server block and the final divider
            // check below can hide it again.
            VisibilityBindingAdapter.setPlayersNum(binding.tvPlayersNum,list.getPlayersNum());
            binding.playersDivider.setVisibility(View.VISIBLE);
        }

        // An open-server time replaces the player count. When it is shown, the count and its
        // divider are hidden even if they were set visible above.
        if (list.showOpenServerTime()){
            binding.tvOpenServerTime.setVisibility(View.VISIBLE);
            binding.tvOpenServerTime.setText(list.getOpenServerTimeStr());
            binding.tvPlayersNum.setVisibility(View.GONE);
            binding.playersDivider.setVisibility(View.GONE);
        }else {
            binding.tvOpenServerTime.setVisibility(View.GONE);
        }
        // Final divider rule: playersDivider is visible only if neither the tag nor the player
        // count is GONE. For example, a tag with an empty player count hides the divider.
        if(binding.tvTag.getVisibility() == View.GONE || binding.tvPlayersNum.getVisibility() == View.GONE){
            binding.playersDivider.setVisibility(View.GONE);
        }else {
            binding.playersDivider.setVisibility(View.VISIBLE);
        }

        // A score of zero or below shows placeholder text and hides the score icon. A positive
        // score such as 8.5 becomes the text "8.5" through string concatenation.
        if(list.getScore() <= 0){
            binding.tvScore.setText("暂无评分");
            binding.scoreIcon.setVisibility(View.GONE);
        }else {
            binding.tvScore.setText(""+list.getScore());
            binding.scoreIcon.setVisibility(View.VISIBLE);
        }
        Glide.with(itemView.getContext())
                .load(list.getGameIcon())
                .placeholder(R.drawable.ic_loading)
                .into(binding.ivGameIcon);

        if(list.getActivityTagList() != null && list.getActivityTagList().size() > 0){
            binding.activityTagLayout.setVisibility(View.VISIBLE);
            NewTagBindingAdapter.Companion.getInstance().addTagViews(binding.activityTagLayout,list.getActivityTagList(),list.hasChoicenessTagIcon());
        }else {
            binding.activityTagLayout.setVisibility(View.GONE);
        }
        // Both flags count as set only when they equal exactly 1. Any other value hides the badge.
        if(list.getOpenServerFirst() == 1){
            binding.ivOpenServerFirst.setVisibility(View.VISIBLE);
        }else {
            binding.ivOpenServerFirst.setVisibility(View.GONE);
        }
        if(list.isOfficial() == 1){
            binding.ivOfficialLabel.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(list.getLabelSmallIcon())
                    .into(binding.ivOfficialLabel);
        }else {
            binding.ivOfficialLabel.setVisibility(View.GONE);
        }

        // The top media area appears only when isTopShowVideo is true. contentType 1 loads a
        // static header image, and any other value sets up the video player instead.
        if (isTopShowVideo){
            binding.topMediaLayout.setVisibility(View.VISIBLE);
            if (contentType == 1){
                binding.ivHeaderImg.setVisibility(View.VISIBLE);
                binding.videoPlayer.setVisibility(View.GONE);
                Glide.with(itemView.getContext()).load(list.getHeaderImg()).placeholder(R.drawable.ic_loading).into(binding.ivHeaderImg);
            }else {
                binding.videoPlayer.setThumbView(list.getVideoPicture());
                binding.videoPlayer.setUpAndPlay(list.getVideo(),false);
                binding.ivHeaderImg.setVisibility(View.GONE);
                binding.videoPlayer.setVisibility(View.VISIBLE);
            }
        }else {
            binding.topMediaLayout.setVisibility(View.GONE);
        }
        binding.setShowVideo(isTopShowVideo);
        // Posted to the root view's queue, so getBindingAdapterPosition is read when the runnable
        // runs, not at bind time. If the holder has been removed by then, the position can be
        // RecyclerView.NO_POSITION.
        binding.getRoot().post(() -> {
            TrackData data = createTrackData(binding.getRoot(), recommendBean, getBindingAdapterPosition());
            GameImpressionsKt.trackGameImpression(binding.getRoot(),
                    data,
                    null,
                    "" +list.getGameId(),
                    list.getGameName(),
                    list.getGameOs());
        });
    }

    /**
     * Horizontal margins are given in dp (8 right, 12 left) and converted to pixels for the device
     * density on every call.
     */
    public final int getRightMargin(){
        return DensityUtils.dp2px(itemView.getContext(), 8);
    }

    public final int getLeftMargin(){
        return DensityUtils.dp2px(itemView.getContext(), 12);
    }

    /**
     * Tab name and id are looked up on the view's track nodes; any value that is not a String
     * becomes null. The id and type are turned into text by concatenation, and the index is the
     * adapter position passed in.
     */
    public final TrackData createTrackData(View view, RecommendResultBean bean, int position) {
        Object tabName = ViewTrackNodeKt.findTrackValue(view, "load_source_1_name");
        Object tabId = ViewTrackNodeKt.findTrackValue(view, "load_source_1_id");

        TrackData data = TrackData.newListTrackBuilder().build();
        data.withName(bean.getTitle());
        data.withId(bean.getKeyId()+"");
        data.withIndex(position);
        data.withType(bean.getType()+"");
        data.withTabTitle(tabName instanceof String ? (String) tabName : null);
        data.withTabId(tabId instanceof String ? (String) tabId : null);
        return data;
    }

    // Sets the card's margins according to its position in the list
    public final void setLayoutHeight(int position,int sizes,boolean isTopShowVideo){
        // The cast requires contentLayout's parent to be a LinearLayout; otherwise a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // Branch order matters. Position 0 with video and more than one item gets top 16 and
        // bottom 14. Any other position 0, including a single-item list, gets top 14 with video or
        // 0 without, and bottom 12. The last item gets 10 and 16, and middle items get 10 and 10.
        if (position == 0 && isTopShowVideo && sizes > 1){
            layoutParams.setMargins(getLeftMargin(),DensityUtils.dp2px(itemView.getContext(), 16),getRightMargin(),DensityUtils.dp2px(itemView.getContext(), 14));
        }else if (position == 0){
            layoutParams.setMargins(getLeftMargin(),isTopShowVideo?DensityUtils.dp2px(itemView.getContext(), 14):0,getRightMargin(),DensityUtils.dp2px(itemView.getContext(), 12));
        }else if (position == sizes - 1){
            layoutParams.setMargins(getLeftMargin(),DensityUtils.dp2px(itemView.getContext(), 10),getRightMargin(),DensityUtils.dp2px(itemView.getContext(), 16));
        }else {
            layoutParams.setMargins(getLeftMargin(),DensityUtils.dp2px(itemView.getContext(), 10),getRightMargin(),DensityUtils.dp2px(itemView.getContext(), 10));
        }
    }
}
