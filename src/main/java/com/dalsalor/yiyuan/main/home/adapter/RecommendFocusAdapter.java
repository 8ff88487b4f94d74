/*
 * Shows a single recommended-game card on the home page, built from the first entry of the list
 * given to the base download adapter. addEntity prepares each entry in place: it derives a status
 * code from the online status and the download object, and copies download fields onto the entity.
 * onBindViewHolder fills the card's views and wires the link and item clicks. It also posts an
 * impression event built from track values found on the item view. Taps go either to the list
 * adapter's jumpToDetail or to the caller's OnItemClickListener2.
 */
package com.dalsalor.yiyuan.main.home.adapter;

import base.common.module.main.download.tracker.support.ViewTrackNodeKt;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.bean.details.RecomTopResult;
import com.dalsalor.yiyuan.bean.details.RecomTopResult.KeygameVoBean;
import com.dalsalor.yiyuan.databinding.ItemFocusGameBinding;
import com.dalsalor.yiyuan.main.download.ADownloadAdapter;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import app.core.logic.web.VisibilityBindingAdapter;
import base.common.module.main.download.tracker.support.GameImpressionsKt;
import qsch.qtech.qtech.user.StringUtils2;
import app.common.base.binding.TagBindings;
import app.common.base.binding.GameSuffixBindings;

/**
 * 首页推荐焦点
 */

public class RecommendFocusAdapter extends ADownloadAdapter<RecommendFocusAdapter.FocusViewHolder, RecomTopResult.KeygameVoBean> {

    public Context mContext;
    /**
     * Shared by both icon loads in onBindViewHolder; DiskCacheStrategy.ALL keeps both the fetched
     * source and the resized result on disk.
     */
    public RequestOptions requestOptions;
    /**
     * Used only for its jumpToDetail navigation, when the discount area of an entry with a
     * non-zero link type is tapped.
     */
    public RecommendListAdapter listAdapter;

    /**
     * May be null; onItemClicked then does nothing.
     */
    public OnItemClickListener2 itemClickListener;


    /**
     * Receives the tapped view, the position captured when the row was bound, and the bound entry.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, int position, RecomTopResult.KeygameVoBean data);
    }

    public RecommendFocusAdapter(Context context, List<RecomTopResult.KeygameVoBean> keygameVo, RecommendListAdapter listAdapter, OnItemClickListener2 itemClickListener) {
        super(context, keygameVo);
        this.mContext = context;
        this.listAdapter = listAdapter;
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        this.itemClickListener = itemClickListener;
    }

    @Override
    public void growinIo(DownloadEntity mDownloadEntity, int moduleId, String moduleTabName) {

    }

    @NonNull
    @Override
    public FocusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFocusGameBinding binding = ItemFocusGameBinding.inflate(LayoutInflater.from(context), parent, false);
        return new FocusViewHolder(binding);
    }

    /**
     * Prepares an entry in place before it is shown, and ignores null. Status first comes from
     * onlineStatus: 1 gives 9, 2 gives 10, and any other value leaves the status as it was.
     */
    @Override
    public void addEntity(RecomTopResult.KeygameVoBean entity) {
        if (null == entity) {
            return;
        }

        if (entity.getOnlineStatus() == 1) {
            entity.setStatus(9);
        } else if (entity.getOnlineStatus() == 2) {
            entity.setStatus(10);
        }
        entity.setIcon(entity.getGameicon());
        // With a download object, its platform id, game id, name and URL replace the entity's own.
        // A game type of 3 then forces status 8, overriding the online mapping; any other type
        // hands the entity, mapping applied, to updateEntity.
        if (entity.getGameDownObj() != null) {
            entity.setPlatformId(entity.getGameDownObj().getPlatformId());
            entity.setGameId(entity.getGameDownObj().getPfgameId());
            entity.setGameName(entity.getGameDownObj().getPfgamename());
            entity.setUrl(entity.getGameDownObj().getGameDownUrl());
            if (entity.getGameDownObj().getGameType() == 3) {
                entity.setStatus(8);
            } else {
                updateEntity(entity);
            }
        } else {
            // Without a download object, the online mapping is repeated and any other online
            // status falls back to 12, so such entries always end with 9, 10 or 12.
            if (entity.getOnlineStatus() == 1) {
                entity.setStatus(9);
            } else if (entity.getOnlineStatus() == 2) {
                entity.setStatus(10);
            } else {
                entity.setStatus(12);
            }
        }
    }


    /**
     * In practice this always binds entry 0, since getItemCount reports at most one row.
     */
    @Override
    public void onBindViewHolder(@NonNull FocusViewHolder holder, int position) {
        KeygameVoBean keygameVoBean = getEntities().get(position);
        holder.binding.topTitle.setText(keygameVoBean.getTitle());
        holder.binding.marqueeName.setText(keygameVoBean.getGameNamePrefix());

        holder.binding.qgLabel.setUrlImage(keygameVoBean.getChoicenessTagIcon());
        holder.binding.qgLabel.setVisibility(keygameVoBean.hasChoicenessGameIcon() ? View.VISIBLE : View.GONE);
        // Only the first tag is shown; the tag block is hidden when the list is null or empty.
        if (keygameVoBean.getTagList() != null && keygameVoBean.getTagList().size() > 0) {
            holder.binding.tvTag1.setText(keygameVoBean.getTagList().get(0));
            holder.binding.tagDiv.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tagDiv.setVisibility(View.GONE);
        }

        GameSuffixBindings.hideGameSuffix(holder.binding.focusGameNameSuffix, keygameVoBean.getGameNameSuffix());

        // The player-count block and its divider are hidden when the count is null or empty.
        if (TextUtils.isEmpty(keygameVoBean.getPlayersNum())) {
            holder.binding.tagDivision.setVisibility(View.GONE);
        } else {
            holder.binding.tagDivision.setVisibility(View.VISIBLE);
            VisibilityBindingAdapter.setPlayersNum(holder.binding.tvTag2, keygameVoBean.getPlayersNum());
        }

        // Any non-zero isOfficial value shows the small label icon, loaded with Glide.
        if (keygameVoBean.isOfficial() == 0) {
            holder.binding.ivGameOfficialSelect.setVisibility(View.GONE);
        } else {
            holder.binding.ivGameOfficialSelect.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(keygameVoBean.getLabelSmallIcon())
                    .into(holder.binding.ivGameOfficialSelect);
        }

        // An empty icon URL loads the bundled default drawable; otherwise the URL loads with a
        // loading placeholder. Both use the shared disk-cache options.
        if (StringUtils2.isEmpty(keygameVoBean.getGameicon())){
            Glide.with(context).load(R.drawable.classify_list_default).apply(requestOptions).into(holder.binding.gameIcon);
        }else {
            Glide.with(context).load(keygameVoBean.getGameicon())
                    .placeholder(R.drawable.ic_loading).apply(requestOptions).into(holder.binding.gameIcon);
        }

        TextView scoreView = holder.binding.tvGameName;
        VisibilityBindingAdapter.setScore(scoreView, keygameVoBean.getScore());


        // The activity tags are drawn with style argument 1 when the entry has a choiceness icon
        // and 2 otherwise.
        if (keygameVoBean.getActivityTagList() != null && keygameVoBean.getActivityTagList().size() > 0) {
            holder.binding.bottomTag.setVisibility(View.VISIBLE);
            TagBindings.bindTagInfo(holder.binding.bottomTag, keygameVoBean.getActivityTagList(), keygameVoBean.hasChoicenessGameIcon() ? 1 : 2, false);

        } else {
            holder.binding.bottomTag.setVisibility(View.GONE);
        }

        if (keygameVoBean.getOpenServerFirst() == 1) {
            holder.binding.ivServer.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivServer.setVisibility(View.GONE);
        }

        // A link type of 0 means no link; onLinkClicked uses the same test to choose its branch.
        boolean linkVisible = keygameVoBean.getLinkType() != 0;

        holder.binding.setPromotional(keygameVoBean.getPromotional());
        holder.binding.setLinkVisible(linkVisible);
        // Both listeners capture the position and entry of this bind rather than looking them up
        // again at tap time.
        holder.binding.llDiscount.setOnClickListener(v->{
            onLinkClicked(keygameVoBean, position, v);
        });

        holder.itemView.setOnClickListener(v->{
            onItemClicked(position, keygameVoBean, v);
        });

        // Posted, so tracking runs on a later main-thread pass rather than inside the bind. The
        // tag uses the position at that moment, e.g. RecommendFocusAdapter0 for the only card, or
        // -1 (NO_POSITION) if the holder has left the adapter. The numeric game id is sent as a
        // string.
        holder.itemView.post(() -> {

            TrackData trackData = createTrackData(holder.itemView, keygameVoBean.getGameName());
            String viewTag = RecommendFocusAdapter.class.getSimpleName() + holder.getBindingAdapterPosition();

            GameImpressionsKt.trackGameImpression(holder.itemView, trackData, viewTag, "" + keygameVoBean.getGameId(), keygameVoBean.getGameName(), keygameVoBean.getGameOs());
        });
    }

    /**
     * Builds list-style tracking data from the load_source_1 name and id that findTrackValue finds
     * for the given view. Both values are cast to String, and the game name becomes the track
     * name. Used for impressions and for link jumps.
     */
    public TrackData createTrackData(View itemView,String gameName) {
        String loadSource1Name = (String) ViewTrackNodeKt.findTrackValue(itemView, "load_source_1_name");
        String loadSource1Id = (String) ViewTrackNodeKt.findTrackValue(itemView, "load_source_1_id");

        TrackData trackData = TrackData.newListTrackBuilder().build();
        trackData.withName(gameName);
        trackData.withTabTitle(loadSource1Name);
        trackData.withTabId(loadSource1Id);
        return trackData;
    }

    /**
     * Re-reads the link type instead of using the bound flag. With a link, it opens the target
     * through the list adapter, passing null as the fourth argument; without one, it behaves like
     * a tap on the whole card.
     */
    public final void onLinkClicked(KeygameVoBean keygameVoBean, int position, View view) {
        final boolean linkVisible = keygameVoBean.getLinkType() != 0;

        if (linkVisible) {
            TrackData trackData = createTrackData(view, keygameVoBean.getGameName());
            listAdapter.jumpToDetail(keygameVoBean.getLinkType(), keygameVoBean.getJumpurl(), keygameVoBean.getSubjectType(), null, trackData);
        } else {
            onItemClicked(position, keygameVoBean, view);
        }
    }

    public final void onItemClicked(int position, KeygameVoBean keygameVoBean, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(view, position, keygameVoBean);
        }
    }

    /**
     * Reports one row when there is at least one entry and none for a null or empty list, so
     * entries after the first are never shown.
     */
    @Override
    public int getItemCount() {
        return getEntities() != null && getEntities().size() > 0 ? 1 : 0;
    }

    /**
     * Holds the generated binding, so onBindViewHolder reaches each view directly.
     */
    public static class FocusViewHolder extends RecyclerView.ViewHolder {
        public ItemFocusGameBinding binding;
        

        public FocusViewHolder(@NonNull ItemFocusGameBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }
    }
}
