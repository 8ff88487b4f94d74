package com.dalsalor.yiyuan.main.game.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsalor.yiyuan.bean.game.DownUserInfo;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

/**
 * The avatars of the users who recently downloaded the game, scrolled by the user roll of the game
 * detail page. The list is the caller's, so notifyDataSetChanged shows its changes.
 */
public class TopTransAdapter extends RecyclerView.Adapter<TopTransAdapter.UserHolder> {

    public final List<DownUserInfo> users;

    public TopTransAdapter(List<DownUserInfo> users) {
        this.users = users;
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHolder((ImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_trans_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        Glide.with(holder.avatar).load(users.get(position).getHeadImg())
                .placeholder(R.drawable.classify_list_default).into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public static class UserHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;

        public UserHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.avatar = itemView;
        }
    }
}
