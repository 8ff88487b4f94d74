/*
 * Shows the list of game downloads in a RecyclerView, one row per DownloadEntity, with cover,
 * name, network icon and a status line or a speed and time-left readout. setDownloadEntities
 * replaces the whole list and redraws every row. onBindViewHolder fills each row, then registers a
 * listener on the row's DownloadButton that calls updateStatusViews and refreshes the network
 * icon. The two format helpers turn the entity's progress and byte counts into that readout. A tap
 * opens the game's detail screen, and a long press goes to the listener passed to the constructor.
 */
package com.dalsalor.yiyuan.main.download.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.yiyuan.databinding.ItemMyGameDownloadBinding;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.bumptech.glide.Glide;
import com.welvezo.youxiaofugdtyz01.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.user.NetworkUtils;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ItemViewHolder> {
    /**
     * Replaced whole by setDownloadEntities and handed out as the same list by
     * getDownloadEntities. getItemCount treats null as an empty list.
     */
    public List<DownloadEntity> downloadEntities = new ArrayList<>();
    public Activity activity;
    public OnItemLongClickListener longClickListener;

    public DownloadAdapter(Activity activity, OnItemLongClickListener longClickListener) {
        this.activity = activity;
        this.longClickListener = longClickListener;
    }
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMyGameDownloadBinding binding = ItemMyGameDownloadBinding.inflate(
                LayoutInflater.from(activity), parent, false);
        return new ItemViewHolder(binding);
    }

    /**
     * Divides by speed / 0.5, that is speed times two. Example: speed 512 and 102400 bytes left
     * gives 102400 / 1024 = 100 s, which shows as 1 minute 40 seconds. A speed of 0 divides by
     * zero as a double, which gives Infinity, and the int cast turns that into Integer.MAX_VALUE,
     * so the over-one-hour text is shown. Exactly 3600 s falls to the minutes branch, and exactly
     * 60 s falls to the seconds branch.
     */
    public String formatRemainingTime(long speed, long remainingSize) {
        // 计算剩余时间（秒）
        int remainingTimeInSeconds = (int) (remainingSize / (speed / 0.5));
        String formattedTime;

        if (remainingTimeInSeconds > 3600) {
            formattedTime = "（大于1小时）";
        } else if (remainingTimeInSeconds > 60) {
            int minutes = remainingTimeInSeconds / 60;
            int seconds = remainingTimeInSeconds % 60;
            formattedTime = "（剩" + minutes + "分" + seconds + "秒）";
        } else {
            formattedTime = "（剩" + remainingTimeInSeconds + "秒）";
        }

        return formattedTime;
    }

    @Override
    public int getItemCount() {
        return downloadEntities != null ? downloadEntities.size() : 0;
    }

    public void setDownloadEntities(List<DownloadEntity> downloadEntities) {
        this.downloadEntities = downloadEntities;
        notifyDataSetChanged();
    }

    /**
     * Doubles the value before choosing a unit, the same factor of two as in formatRemainingTime.
     * Units step at 1024, 1024000 and 1024000000, each with one decimal, rounded half up. Example:
     * speed 1000 becomes 2000, and 2000 / 1024 = 1.953, so the result is "2.0KB/s". Speed 100
     * becomes 200, shown as "200.0B/s".
     */
    public String formatSpeed(long speed) {
        if(speed <= 0){
            return "0 KB/s";
        }
        speed *= 2;
        BigDecimal value = BigDecimal.valueOf(speed)
                .setScale(1, RoundingMode.HALF_UP);
        if(speed < 1024){
            return value.toString()+"B/s";
        }else if(speed >= 1024 && speed < 1024000){
            return value.divide(BigDecimal.valueOf(1024), 1, RoundingMode.HALF_UP).toString()+"KB/s";
        }else if(speed >= 1024000 && speed < 1024000000){
            return value.divide(BigDecimal.valueOf(1024000), 1, RoundingMode.HALF_UP).toString()+"MB/s";
        }else{
            return value.divide(BigDecimal.valueOf(1024000000), 1, RoundingMode.HALF_UP).toString()+"GB/s";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ItemMyGameDownloadBinding binding = holder.binding;
        DownloadButton downloadButton = binding.downloadButton;
        DownloadEntity entity = downloadEntities.get(position);

        // Rows are recycled, so each view is set on every bind and nothing from an earlier row is
        // left showing.
        if(StringUtils2.isEmpty(entity.getIcon())){
            binding.coverImage.setImageResource(R.drawable.classify_list_default);
        }else{
            Glide.with(activity).load(entity.getIcon()).into(binding.coverImage);
        }

        String alias = entity.getGameNamePrefix();
        if (StringUtils2.isEmpty(alias)) {
            alias = entity.getGameName();
        }

        binding.hintText.setVisibility(View.GONE);
        binding.nameText.setText(alias);

        // This first pass only tells the WiFi type from everything else. The download listener
        // below picks the icon again with a finer choice.
        if ("NETWORK_WIFI".equals(NetworkUtils.getNetworkType(activity))) {
            binding.networkIcon.setImageResource(R.drawable.icon_wifi);
        } else {
            binding.networkIcon.setImageResource(R.drawable.icon_4g);
        }

        holder.itemView.setOnClickListener(v -> {
            TrackData trackData = createTrackData();
            GameInfoActivity.jump(activity, entity.getGameId(), trackData);
        });

        holder.itemView.setOnLongClickListener(v -> {
            longClickListener.onLongClick(v, position);
            return true;
        });

        // Status 8 matches no branch in updateStatusViews, so for these entities the status and
        // progress views are left as they were.
        if(entity.getIsGame() == 3) {
            entity.setStatus(8);
        }
        // The callback ignores its argument and always uses the entity captured from this bind.
        downloadButton.addListener(entity1 -> {


            updateStatusViews(binding, entity);
            String networkType = NetworkUtils.getNetworkType(activity);
            int resourceId = R.drawable.icon_wifi;
            // Any type other than 2G, 3G, 4G or 5G keeps the WiFi icon set as the default above.
            switch (networkType) {
            case "2G":
                resourceId = R.drawable.icon_2g;
                break;
            case "3G":
                resourceId = R.drawable.icon_3g;
                break;
            case "4G":
                resourceId = R.drawable.icon_4g;
                break;
            case "5G":
                resourceId = R.drawable.icon_5g;
                break;
            }
            binding.networkIcon.setImageResource(resourceId);
        });
        downloadButton.bind(entity, null, position, (downloadEntity, status, message) -> {

        });
    }

    public List<DownloadEntity> getDownloadEntities() {
        return downloadEntities;
    }

    @SuppressLint("ResourceAsColor")
    public void updateStatusViews(ItemMyGameDownloadBinding binding, DownloadEntity entity) {
        // Each branch chooses between the status line and the progress layout and hides the other
        // one. A status with no branch changes nothing.
        if(entity.getStatus() == 0 || entity.getStatus() == 5) {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setText("下载失败，请重试");
            binding.statusText.setTextColor(Color.parseColor("#EE5251"));
            binding.progressLayout.setVisibility(View.GONE);
        } else if(entity.getStatus() == 14) {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setText("网络连接中断");
            binding.statusText.setTextColor(Color.parseColor("#8A8A8F"));
            binding.progressLayout.setVisibility(View.GONE);

        } else if(entity.getStatus() == 7) {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setText("已暂停");
            binding.progressLayout.setVisibility(View.GONE);
            binding.statusText.setTextColor(Color.parseColor("#8A8A8F"));
        } else if(entity.getStatus() == 2) {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setText("下载完成");
            binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_FF45BC0E));
            binding.progressLayout.setVisibility(View.GONE);
        }else if (entity.getStatus() == 13) {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setText("准备下载请稍等");
            binding.progressLayout.setVisibility(View.GONE);
        } else if (entity.getStatus() == 6) {
            binding.statusText.setVisibility(View.VISIBLE);
            binding.statusText.setText("等待中，最多同时下载2个游戏");
            binding.progressLayout.setVisibility(View.GONE);
        } else if (entity.getStatus() == 1) {
            binding.statusText.setVisibility(View.GONE);
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding.speedText.setText(formatSpeed(entity.getProgress()));
            binding.speedText.setTextColor(ContextCompat.getColor(activity, com.norteria.webgame.R.color.appColor));
            binding.remainingText.setText(formatRemainingTime(entity.getProgress(),
                    entity.getTotal() - entity.getOffset()));
        }
    }

    /**
     * Tags the detail-screen jump with the host activity's class name and this adapter's class
     * name as its source.
     */
    public final TrackData createTrackData() {
        return TrackData.createTrackData(
                activity.getClass().getSimpleName(),
                DownloadAdapter.class.getSimpleName()
        );
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemMyGameDownloadBinding binding;

        public ItemViewHolder(ItemMyGameDownloadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemLongClickListener {
        void onLongClick(View item, int position);
    }
}
