/*
 * Lists the games of one recommendation card, where item 0 may be drawn as a lead card using a
 * header image for cardType 1 or a video for cardType 2. If the item lacks that material, it is
 * bound as a normal item. Drawing is handed to BottomViewHolder.bindCard. A click opens
 * GameInfoActivity with growing data and TrackData built from the view tree, then reports to
 * cardReporter or, when that is null, to EventTracker. updateData and refreshWithSource replace
 * the list and the parent result and rebind everything.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import base.common.module.main.download.tracker.support.ViewTrackNodeKt;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.RecommendResultBean;
import com.dalsalor.yiyuan.bean.growing.GrowingData;
import com.dalsalor.yiyuan.custom.dkplayer.DkPlayerView;
import com.dalsalor.yiyuan.databinding.ItemRecomGameListBottomItemBinding;
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.home.adapter.viewholder.BottomViewHolder;
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.List;

import core.lib.app.feature.home.card.CardReportCallback;
import base.common.module.main.download.tracker.support.TrackMaps;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.sq.analytics.EventTracker;
import qsch.qtech.sq.analytics.SafeListAccess;

public class RecomGameListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<RecommendResultBean.CardGameListBean> cardList;

    public RecommendResultBean recommendResult;

    /**
     * 0 means no lead card, 1 means header image and 2 means video. Any other non-zero value makes
     * item 0 a lead card without a material check.
     */
    public int cardType = 0;

    public CardReportCallback cardReporter;

    public HashMap<Integer, DkPlayerView> playerViews = new HashMap<>();


    /**
     * The list is stored by reference, not copied; sort and moudleCode are not kept.
     */
    public RecomGameListItemAdapter(Context context, List<RecommendResultBean.CardGameListBean> gameList, int cardType, int sort, String moudleCode, RecommendResultBean recommendResult, CardReportCallback cardReporter) {
        this.context = context;
        this.cardList = gameList;
        long currentSeconds = System.currentTimeMillis() / 1000;
        this.recommendResult = recommendResult;
        this.cardReporter = cardReporter;
        this.cardType = cardType;
        playerViews.clear();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<RecommendResultBean.CardGameListBean> gameList,
                           RecommendResultBean recommendResult) {
        this.cardList = gameList;
        this.recommendResult = recommendResult;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return cardList != null ? cardList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendResultBean.CardGameListBean item = cardList.get(position);
        // Only position 0 can lead, and only when cardType is non-zero.
        boolean isLeadCard = (position == 0) && (cardType != 0);
        int bindType = cardType;

        // 仅在当前类型确实有素材时才走主卡，否则下沉到普通 Item
        if (isLeadCard) {
            // This writes to a local copy, so the adapter-wide cardType stays as set for later
            // binds and hasValidLeadCard.
            if (cardType == 1 && StringUtils2.isEmpty(item.getHeaderImg())) {
                // cardType=1 但没有头图，降级为普通 Item
                bindType = 0;
                // Example: cardType 2 with an empty video on item 0 binds it with type 0 and no
                // lead flag, the same as any other item.
                isLeadCard = false;
            } else if (cardType == 2 && StringUtils2.isEmpty(item.getVideo())) {
                // cardType=2 但没有视频，降级为普通 Item
                bindType = 0;
                isLeadCard = false;
            }
        }

        ((BottomViewHolder) holder).bindCard(item, isLeadCard, bindType, position, cardList.size());
        holder.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The position is captured at bind time, so the index is checked and the item is read
            // afresh from whichever list is current when the click happens.
            if (SafeListAccess.itemAt(cardList, position).isPresent()) {
                RecommendResultBean.CardGameListBean gameListBean = cardList.get(position);
                // recommendResult must be non-null here, or the click throws.
                int keyId = recommendResult.getKeyId();
                String title = recommendResult.getTitle();
                TrackData trackData = buildTrackData(v, recommendResult, position);
                // 游戏详情页参数
                String positionKey = "" + keyId;
                GrowingData positionData = GrowingData.Companion.createCardData(positionKey, title, recommendResult.getType());
                GameInfoActivity.jump(context, gameListBean.getGameId(), positionData, trackData);
                if (cardReporter != null) {
                    cardReporter.reportCardClick(
                            recommendResult.getType(), keyId, title, "", "", 2, gameListBean.getGameId() + "", gameListBean.getGameName());
                } else {
                    // The fallback tracker gets a 1-based position, so the first item is reported
                    // as 1.
                    EventTracker.v8(keyId, title, position + 1, gameListBean.getGameId(), gameListBean.getGameName());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 直接使用ViewBinding，让RecyclerView处理布局
        ItemRecomGameListBottomItemBinding binding = ItemRecomGameListBottomItemBinding.inflate(
                LayoutInflater.from(context), parent, false);
        // Each holder receives the parent result that is current when the holder is created.
        return new BottomViewHolder(binding, recommendResult);
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, and lead versus normal is decided inside bindCard, so any holder
        // can be reused at any position.
        return 0;
    }


    /**
     * Applies the same material test as binding. It also requires at least two items, which
     * onBindViewHolder does not. Example: cardType 1 with two items and a header image on item 0
     * returns true.
     */
    public boolean hasValidLeadCard() {
        if (cardType == 0) return false;
        if (cardList.isEmpty() || cardList.size() <= 1) return false;
        RecommendResultBean.CardGameListBean bean = cardList.get(0);
        if (bean == null) return false;
        if (cardType == 1 && StringUtils2.isEmpty(bean.getHeaderImg()))
            return false;
        if (cardType == 2 && StringUtils2.isEmpty(bean.getVideo()))
            return false;
        return true;
    }

    public TrackData buildTrackData(View itemView, RecommendResultBean item, int position) {
        // Both values are looked up by key from the item view's tracking tree and cast to String.
        String sourceName = (String) ViewTrackNodeKt.findTrackValue(itemView, "load_source_1_name");
        String sourceId = (String) ViewTrackNodeKt.findTrackValue(itemView, "load_source_1_id");
        Class<?> rootClass = TrackMaps.getRootViewClass(itemView);
        // The fields depend on the root fragment: RecommendFragment gets name, id, index, type and
        // tab; ChoiceGameFragment gets only the index. Any other root returns null, and that null
        // is passed to GameInfoActivity.jump.
        if (rootClass == RecommendFragment.class) {
            TrackData trackData = TrackData.newListTrackBuilder().build();
            trackData.setName(item.getTitle());
            trackData.setId(item.getKeyId() + "");
            trackData.setIndex(position);
            trackData.setType(item.getType() + "");
            trackData.setTabTitle(sourceName);
            trackData.setTabId(sourceId);
            return trackData;
        } else if (rootClass == ChoiceGameFragment.class) {
            TrackData trackData = TrackData.newListTrackBuilder().build();
            trackData.setIndex(position);
            return trackData;
        }
        return null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshWithSource(List<RecommendResultBean.CardGameListBean> gameList, int playHeadData, String source, RecommendResultBean recommendResult) {

        // Behaves the same as updateData; playHeadData and source are not stored.
        this.cardList = gameList;
        this.recommendResult = recommendResult;

        notifyDataSetChanged();
    }

}
