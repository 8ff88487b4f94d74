/*
 * A single-layout RecyclerView adapter that binds each CategoryGameBean in a shared list to an
 * OpenTestViewHolder. The owning fragment fills and clears the same list in place and then calls
 * notifyDataSetChanged.
 */
package com.dalsalor.yiyuan.main.category.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.databinding.ItemOpentestLayoutBinding;
import com.dalsalor.yiyuan.main.category.TimeType;

import java.util.List;

/**
 * The constructor stores only the activity and the list; the isOpenServer flag is not kept.
 */
public class OpenServerListAdapter extends  RecyclerView.Adapter<OpenTestViewHolder> {

    public Activity activity;
    public List<CategoryGameBean> gameList;

    public OpenServerListAdapter(Activity activity, List<CategoryGameBean> gameList, boolean isOpenServer) {
        TimeType today = TimeType.today;
        this.activity = activity;
        this.gameList = gameList;
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @NonNull
    @Override
    public OpenTestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOpentestLayoutBinding binding = ItemOpentestLayoutBinding.inflate(LayoutInflater.from(activity), parent, false);
        return new OpenTestViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OpenTestViewHolder holder, int position) {
        // All per-row rendering is delegated to the holder's bind.
        holder.bind(gameList.get(position));
    }

    @Override
    public long getItemId(int position) {
        // With stable ids turned on by the fragment, an item's id is simply its position, so after
        // a reload the same position keeps the same id.
        return position;
    }

    public List<CategoryGameBean> getGameList() {
        return gameList;
    }

    public void setTimeType(TimeType selectType) {

    }
}
