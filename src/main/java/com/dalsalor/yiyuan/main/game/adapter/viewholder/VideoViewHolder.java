/*
 * Binds a topic video row. The bean goes to the data binding and its URL goes to the player view.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.TopicVideoBean;
import com.dalsalor.yiyuan.databinding.ItemVideoTopicBinding;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    public ItemVideoTopicBinding binding;

    public VideoViewHolder(@NonNull ItemVideoTopicBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The root view carries this holder as its tag. Code that has only the item view can
        // recover the holder, and its player, by reading the tag.
        binding.getRoot().setTag(this);
    }

    public void bind(TopicVideoBean videoBean) {
        binding.setTopicVideo(videoBean);
        binding.playerView.setUp(videoBean.getUrl());
    }
}
