/*
 * A RecyclerView adapter that shows MyGiftBean rows through the ItemMyGiftBinding layout and gives
 * each row two click actions. A row click opens the gift page only when type is 0. The action text
 * copies the gift code when buttonStatus is 0 and otherwise opens the game's info page. The list
 * is held by reference, so the caller must notify the adapter after changing it.
 */
package com.dalsalor.yiyuan.main.gift.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.CommonVH;
import com.dalsalor.yiyuan.bean.gift.MyGiftBean;
import com.dalsalor.yiyuan.databinding.ItemMyGiftBinding;
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData;
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity;
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import qsch.qtech.sq.analytics.ToastUtils2;
import qsch.qtech.sq.analytics.ClipboardHelper;

public class MyGiftListAdapter extends RecyclerView.Adapter<CommonVH<ItemMyGiftBinding>> {

    public Activity activity;
    public List<MyGiftBean> gifts;
    /**
     * Only 0 enables the row click; for any other value the row listener does nothing.
     */
    public int type;

    public MyGiftListAdapter(Activity activity, List<MyGiftBean> gifts,int type) {
        this.activity = activity;
        this.gifts = gifts;
        this.type = type;
    }

    @NonNull
    @Override
    public CommonVH<ItemMyGiftBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new CommonVH<>(ItemMyGiftBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonVH<ItemMyGiftBinding> holder, int position) {
        ItemMyGiftBinding binding = holder.binding;
        MyGiftBean myGiftBean = gifts.get(position);
        binding.setGiftBean(myGiftBean);
        // Applies the new bean at once, so a recycled row does not briefly show its previous item.
        binding.executePendingBindings();
        // Listeners are set again on each bind so they use this position's bean, not the bean a
        // recycled holder showed before.
        binding.getRoot().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if(type == 0){
                GiftMainActivity.GiftMainLauncher.startWithGiftId(activity, myGiftBean.getId());
            }
        });
        binding.actionText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // buttonStatus 0 means the code is copied and a toast confirms it; any other value
            // sends the user to the game.
            if(myGiftBean.getButtonStatus() == 0){
                //复制礼包码
                ClipboardHelper.copyToClipboard(activity,myGiftBean.getCode());
                ToastUtils2.showToastWithContext(activity, "复制成功");
            }else {
                //去玩游戏
                GameInfoActivity.jump(activity,myGiftBean.getGameId(), getTrackData());
            }
        });
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }
    
    /**
     * Builds a new list TrackData on each call, with nothing set beyond the builder's defaults.
     */
    public final TrackData getTrackData() {
        return TrackData.newListTrackBuilder().build();
    }
}
