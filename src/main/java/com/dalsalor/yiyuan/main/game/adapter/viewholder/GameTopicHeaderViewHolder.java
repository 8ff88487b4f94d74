/*
 * Binds a game topic header. It pushes the item into the data binding, loads a header image with
 * Glide into the expand icon, and for one spread type sets up a video player. Load flags are
 * written onto the item bean itself. The bean is then pushed to the binding again once the image
 * arrives, so anything bound to those flags sees the new values.
 */
package com.dalsalor.yiyuan.main.game.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.databinding.ItemGameTopicHeaderBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class GameTopicHeaderViewHolder extends RecyclerView.ViewHolder {

    public ItemGameTopicHeaderBinding binding;

    public GameTopicHeaderViewHolder(@NonNull ItemGameTopicHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final GameTopicBean.DataBeanX item, final Context context) {

        binding.setHeaderBean(item);
        // The flag is set on the shared item object, so it stays on the bean after this holder is
        // recycled.
        item.setLoadFinish(true);
        String imgUrl = item.getPic();
        // Type 5 items show the extended picture instead of the main one. The main picture is
        // still what the video thumbnail uses below.
        if (item.getType() == 5){
            imgUrl = item.getPicExt();
        }
        // The same placeholder drawable covers both the pending load and a failed load.
        Glide.with(context).load(imgUrl).placeholder(com.welvezo.youxiaofugdtyz01.R.drawable.ic_loading_placeholder).error(com.welvezo.youxiaofugdtyz01.R.drawable.ic_loading_placeholder).into(
                new ImageViewTarget<Drawable>(binding.expandIcon) {
                    @Override
                    public void setResource(@Nullable Drawable resource) {
                        // A null resource leaves the drawable and the flags untouched. Only a real
                        // image marks the item as image-loaded and rebinds it before setting the
                        // drawable.
                        if (resource != null) {
                            item.setImgLoadingFinish(true);
                            binding.setHeaderBean(item);
                            binding.expandIcon.setImageDrawable(resource);
                        }
                    }
                });
        // The video is set up only for spread type 2, and only when a main picture exists, since
        // that picture becomes the player's thumbnail.
        if (item.getSpreadType() == 2 && item.getPic() != null) {
            binding.videoPlayer.setThumbView(item.getPic());
            // network type 4 is mobile data
            binding.videoPlayer.setUpAndPlay(item.getVideoPath(), PlayerUtils.getNetworkType(context) == 4 ? false: true);
        }
    }

}
