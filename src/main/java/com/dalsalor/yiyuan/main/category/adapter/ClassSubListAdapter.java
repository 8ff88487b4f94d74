/*
 * A RecyclerView adapter that shows a shared list of CategoryGameBean rows in one of three layouts
 * and records an impression for each bound row. The layout comes from the type given to the
 * constructor, not from each position, so every row in one adapter looks the same.
 * onCreateViewHolder picks the holder class from that field, and onBindViewHolder dispatches on
 * the holder class. After binding it posts impression tracking with a TrackData built by
 * buildTrackData. The list reference is stored, not copied, so the owner's in-place changes show
 * after a notify call.
 */
package com.dalsalor.yiyuan.main.category.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.databinding.FragmentChoicenessItemBinding;
import com.dalsalor.yiyuan.databinding.ItemSortHotRecommBinding;
import com.dalsalor.yiyuan.databinding.ItemSortNormalClassLayoutBinding;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ChoicenessViewHolder;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.HotRecommViewHolder;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.SortNorMalViewHolder;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;

import java.util.List;
import java.util.Objects;

import base.common.module.main.download.tracker.support.GameImpressionsKt;

public class ClassSubListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Same list object the caller passed in; it must be non-null because getItemCount reads its
     * size.
     */
    public List<CategoryGameBean> gameList;
    public int viewType;  //布局类型，-1001：热门推荐，-1002：精选列表，其他：排序列表
    public String sortClassName, tabName;

    public ClassSubListAdapter(Activity activity, List<CategoryGameBean> gameList, int type, String tabName, String className){
        this.activity = activity;
        this.gameList = gameList;
        this.viewType = type;
        this.sortClassName = className;
        this.tabName = tabName;
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bean is read at bind time, and the posted lambda below captures this bean and
        // position.
        CategoryGameBean categoryGameBean = gameList.get(position);
        if(holder instanceof HotRecommViewHolder){
            ((HotRecommViewHolder)holder).bindItem(position, categoryGameBean, sortClassName, tabName);
            ((HotRecommViewHolder)holder).getBinding().executePendingBindings();
        } else if(holder instanceof ChoicenessViewHolder){
            ((ChoicenessViewHolder)holder).bind(position, categoryGameBean, sortClassName, tabName);
            ((ChoicenessViewHolder)holder).getBinding().executePendingBindings();
        } else if (holder instanceof SortNorMalViewHolder){
            ((SortNorMalViewHolder)holder).bindItem(position, categoryGameBean, sortClassName, tabName);
            ((SortNorMalViewHolder)holder).getBinding().executePendingBindings();
        }
        //设置item给GIO传递页面埋点数据
        holder.itemView.post(() -> {
            // View.post runs this on the UI thread after the current bind, so tracking waits until
            // the item view is queued for display.
            TrackData trackData = buildTrackData(position);
            // The numeric game id is turned into a string by concatenating it with an empty
            // string.
            GameImpressionsKt.trackGameImpression(holder.itemView, trackData, null,
                    "" + categoryGameBean.getGameId(), categoryGameBean.getGameName(), categoryGameBean.getGameOs());
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the field, not the viewType parameter; getItemViewType is not overridden, so that
        // parameter is always 0.
        if(this.viewType == -1001){
            ItemSortHotRecommBinding binding = ItemSortHotRecommBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new HotRecommViewHolder(binding);
        }
        else if(this.viewType == -1002){
            FragmentChoicenessItemBinding binding = FragmentChoicenessItemBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new ChoicenessViewHolder(binding);
        } else {
            ItemSortNormalClassLayoutBinding binding =  ItemSortNormalClassLayoutBinding.inflate(LayoutInflater.from(activity),parent, false);
            return new SortNorMalViewHolder(binding);
        }
    }

    public List<CategoryGameBean> getGameList() {
        return gameList;
    }

    //设置item给GIO传递数据
    public final TrackData buildTrackData(int pos) {
        // Chooses the tracking group from the tab name. The "精选" tab gets group "精选" with no tab
        // title or id. Any other tab gets group "分类" plus the tab title and the class name as id.
        // For example, position 3 on a non-"精选" tab yields "分类"/"list" with index 3.
        TrackData trackData;
        if (Objects.equals(tabName, "精选"))  trackData = TrackData.createTrackData("精选", "list");
        else {
            trackData = TrackData.createTrackData("分类", "list");
            trackData.withTabTitle(tabName);
            trackData.withId(sortClassName);
        }
        // The index is the zero-based adapter position captured when the row was bound.
        trackData.withIndex(pos);
        return trackData;
    }
}
