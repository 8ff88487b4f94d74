/*
 * Lists the selectable award names of the first entry in the rebate info's content list and lets
 * the user tick them. Each tap toggles an entry in selectedAwards, keyed by row position, within
 * the limit set by choiceNum. The adapter then rebinds all rows so the icons match the map, and
 * hands the live map to OnSelectListener. A choiceNum of 1 works as single choice, where a new
 * pick replaces the old one.
 */
package com.dalsalor.yiyuan.main.welfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean;
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.HashMap;
import java.util.Map;

public class SelectAwardAdapter extends RecyclerView.Adapter<SelectAwardAdapter.AwardViewHolder> {

    public Context context;
    public JoinRebateInfoResult joinRebateInfoResult;
    /**
     * Keyed by adapter position, so the keys are only meaningful while the award list order stays
     * the same.
     */
    public Map<Integer, String> selectedAwards;  // 选中的奖励，key是索引，value是奖励名字
    public OnSelectListener selectListener;

    public interface OnSelectListener {
        /**
         * Receives the adapter's own map rather than a copy, so later taps change what the
         * listener holds.
         */
        void onSelect(Map<Integer, String> selectedAwards);
    }

    public SelectAwardAdapter(Context context, JoinRebateInfoResult joinRebateInfoResult, OnSelectListener selectListener) {
        this.context = context;
        this.joinRebateInfoResult = joinRebateInfoResult;
        this.selectListener = selectListener;
        this.selectedAwards = new HashMap<>();
    }


    @Override
    public int getItemCount() {
        // The count is the size of the first content entry's choiceAward list, or 0 when that list
        // is null; getContentDataListV2 must have at least one entry, or get(0) throws.
        return ((ContentDataListBean) joinRebateInfoResult.getContentDataListV2().get(0)).getChoiceAward()!=null?  ((ContentDataListBean) joinRebateInfoResult.getContentDataListV2().get(0)).getChoiceAward().size():0;
    }

    @NonNull
    @Override
    public AwardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rebate_select_award, parent, false);
        return new AwardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AwardViewHolder holder, final int position) {
        // The position captured here is used by the click handler below; that stays correct
        // because notifyDataSetChanged rebinds every row and replaces the handler.
        holder.awardText.setText(((ContentDataListBean) joinRebateInfoResult.getContentDataListV2().get(0)).getChoiceAward().get(position));

        // 根据当前选中状态设置图标
        if (selectedAwards.get(position)!=null) {
            holder.selectIcon.setImageResource(R.drawable.ic_award_selected);
        } else {
            holder.selectIcon.setImageResource(R.drawable.icon_award_noselect);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 处理选择逻辑
                if (selectedAwards.get(position) != null) {
                    selectedAwards.remove(position);  // 取消选择
                } else {
                    // Example with choiceNum 2: taps on rows 0, 3 and 5 give {0, 3}, because the
                    // tap on 5 is ignored at the limit. Tapping 0 again leaves {3}, and then 5 can
                    // be added.
                    if (((ContentDataListBean) joinRebateInfoResult.getContentDataListV2().get(0)).getChoiceNum()  == 1) {
                        // 单选模式，清除之前的选择，选中当前项
                        selectedAwards.clear();
                        selectedAwards.put(position, ((ContentDataListBean) joinRebateInfoResult.getContentDataListV2().get(0)).getChoiceAward().get(position));
                    } else if (selectedAwards.size() < ((ContentDataListBean) joinRebateInfoResult.getContentDataListV2().get(0)).getChoiceNum() ) {
                        // 多选模式，选中的数量未达到最大值
                        selectedAwards.put(position, ((ContentDataListBean) joinRebateInfoResult.getContentDataListV2().get(0)).getChoiceAward().get(position));
                    }
                }
                // Rebinding every row is needed because in single-choice mode the previously
                // ticked row also changes its icon.
                notifyDataSetChanged();  // 通知数据更新

                // 回调选中的奖励信息
                selectListener.onSelect(selectedAwards);
            }
        });
    }

    /**
     * Looks up the award text and selection icon once per inflated row.
     */
    public static class AwardViewHolder extends RecyclerView.ViewHolder {
        public TextView awardText;
        public ImageView selectIcon;

        public AwardViewHolder(View itemView) {
            super(itemView);
            awardText = itemView.findViewById(R.id.tv_award);  // 奖励内容
            selectIcon = itemView.findViewById(R.id.iv_select);  // 选择状态图标
        }
    }
}
