/*
 * Draws a horizontal progress strip for one rebate application, one item per status step, each
 * sized to an equal share of the screen width. The constructor reads the screen width and keeps
 * the step list and current status. convert finds the index of the current status in that list,
 * then styles every item as done, current or pending by comparing its adapter position to that
 * index, including the connector lines on its left and right.
 */
package com.dalsalor.yiyuan.main.welfare.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsalor.yiyuan.bean.welfare.StatusDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import qsch.qtech.qtech.user.ColorUtils;

public class RebateStatusAdapter extends BaseQuickAdapter<StatusDataBean, BaseViewHolder> {

    /**
     * The step list passed to the constructor; convert uses its size for item widths and end
     * detection, and its statuses to find the current step.
     */
    public List<StatusDataBean> statusList;
    public int currentStatus;
    public int screenWidth = 0;


    /**
     * The context is cast to Activity to read the display metrics, so passing a non-Activity
     * context throws ClassCastException.
     */
    public RebateStatusAdapter(Context context, int layoutResId, @Nullable List<StatusDataBean> data, int currentStatus) {
        super(layoutResId, data);
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;//手机屏幕的宽度
        statusList = data;
        this.currentStatus = currentStatus;
    }

    @Override
    public void convert(BaseViewHolder helper, StatusDataBean item) {
        View vLeft = helper.getView(R.id.v_left);
        View vRight = helper.getView(R.id.v_right);
        TextView tvStatus = helper.getView(R.id.tv_status);
        if (statusList != null && statusList.size() > 0) {
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            // Integer division: on a 1080 px wide screen with 4 steps each item is 270 px; with 7
            // steps each is 154 px and 2 px are left unused.
            layoutParams.width = screenWidth / statusList.size();
            helper.itemView.setLayoutParams(layoutParams);
        }
        // Both connectors are made visible first because rows are reused; only the outer ends are
        // then hidden.
        vLeft.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(vLeft, View.VISIBLE);
        vRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(vRight, View.VISIBLE);
        // The first step hides its left connector and the last hides its right. Since this is an
        // else-if, a one-step list hides only the left connector.
        if (helper.getAdapterPosition() == 0) {
            vLeft.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(vLeft, View.INVISIBLE);
        } else if (helper.getAdapterPosition() == statusList.size() - 1) {
            vRight.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(vRight, View.INVISIBLE);
        }
        helper.setText(R.id.tv_status, item.getStatusMsg());
        // Stays 0 when no step matches currentStatus; if several steps match, the last matching
        // index wins.
        int position = 0;  //当前状态
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i).getStatus() == currentStatus) {
                position = i;
            }
        }
        // Steps before the current one are drawn as completed, with both connectors in appColor.
        if (helper.getAdapterPosition() < position) {
            helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ed);
            helper.setBackgroundColor(R.id.v_right, ColorUtils.colorFromResource(R.color.appColor));
            helper.setBackgroundColor(R.id.v_left, ColorUtils.colorFromResource(R.color.appColor));
            helper.setTextColor(R.id.tv_status, 0xff141c20);
            tvStatus.getPaint().setFakeBoldText(true);
        } else if (helper.getAdapterPosition() == position) {
            tvStatus.getPaint().setFakeBoldText(true);
            helper.setBackgroundColor(R.id.v_right, 0xffcacacc);
            helper.setBackgroundColor(R.id.v_left, ColorUtils.colorFromResource(R.color.appColor));
            helper.setTextColor(R.id.tv_status, 0xff141c20);
            // Statuses 5 and 6 mark the current step with an error icon and red text, 4 with the
            // completed icon, and any other status with icon_rebate_err.
            if (currentStatus == 5 ||currentStatus == 6) {
                helper.setImageResource(R.id.iv_status, R.drawable.ic_rebate_err);
                helper.setTextColor(R.id.tv_status, 0xffee5251);
            } else if (currentStatus == 4 ) {
                helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_ed);
            } else {
                helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_err);
            }
        } else {
            // Fake bold is reset explicitly because the paint keeps it when a row is reused.
            tvStatus.getPaint().setFakeBoldText(false);
            helper.setImageResource(R.id.iv_status, R.drawable.icon_rebate_done);
            helper.setBackgroundColor(R.id.v_right, 0xffcacacc);
            helper.setBackgroundColor(R.id.v_left, 0xffcacacc);
            helper.setTextColor(R.id.tv_status, 0xff8a8a8f);
        }
    }
}
