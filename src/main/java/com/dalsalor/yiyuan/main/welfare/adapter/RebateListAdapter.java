/*
 * Binds each welfare rebate record to a list row: the title, game name prefix, description, order
 * number, game icon and status text, plus a coloured status label and one action button whose
 * text, visibility and click action depend on the record's handle status. Button clicks that
 * reapply build an intent with CommitWelfareActivity.createApplyAgainIntent and pass it to the
 * CheckAgainListener given at construction. Status 7 opens ApplyWelfareDetailActivity directly.
 * The status 5 reapply click is debounced by isIntervalElapsed, which shares one timestamp across
 * all rows of the adapter.
 */
package com.dalsalor.yiyuan.main.welfare.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.activity.CommitWelfareActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.List;

import qsch.qtech.qtech.user.SessionUtils;
import app.core.helper.analytics.support.CustomerServiceHelper;

/**
 * Implementing LoadMoreModule turns on BaseQuickAdapter's load-more support for this record list.
 */
public class RebateListAdapter extends BaseQuickAdapter<RebateListResult.DataPageBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used to load icons with Glide, resolve colour resources, start activities and check login,
     * so it must stay valid while rows are bound or clicked.
     */
    public Context context;
    /**
     * One timestamp for the whole adapter, not per row, so a click on one row's button also blocks
     * another row's button for 800 ms; starting at 0 lets the first click through.
     */
    public Long lastClickTime = 0L;

    /**
     * May be null; each click handler checks it before calling.
     */
    public RebateListAdapter.CheckAgainListener checkAgainListener;

    public interface CheckAgainListener {

        /**
         * Called by the status 6 reapply click, which then starts the activity itself.
         */
        void checkAgain(Intent intent, String orderId);
        /**
         * Called by the status 5 reapply click with the tapped button; the adapter does not start
         * the activity in that case, so the listener decides what to do with the intent.
         */
        void checkAgain(Intent intent, String orderId, TextView textView);
    }

    /**
     * Every row inflates rcv_welfare_record_item, so all view ids looked up in convert must exist
     * in that layout.
     */
    public RebateListAdapter(Context context, @Nullable List<RebateListResult.DataPageBean.ResultBean> data, CheckAgainListener checkAgainListener) {
        super(R.layout.rcv_welfare_record_item, data);
        this.context = context;
        this.checkAgainListener = checkAgainListener;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, RebateListResult.DataPageBean.ResultBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getGameNamePrefix())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_order, item.getOrderId());  //订单号
        TextView statusTextView = helper.getView(R.id.tv_status);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView btn_confirm = helper.getView(R.id.btn_confirm);
        TextView recharge = helper.getView(R.id.btn_recharge);
        // An empty or null icon URL falls to the else branch.
        if (!TextUtils.isEmpty(item.getGameIcon())) {
            Glide.with(context).load(item.getGameIcon()).into((ImageView) helper.getView(R.id.iv_img));
        } else {
            // Clearing first cancels any pending or shown Glide image from the row's previous
            // record before the default background is set.
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_img));
            helper.getView(R.id.iv_img).setBackgroundResource(R.drawable.classify_list_default);
        }
        statusTextView.setText(item.getHStatusText());

        // The confirm button gets the same handler whatever the status; it only opens the customer
        // service page when the context is an Activity.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (context instanceof Activity) {
                    CustomerServiceHelper.openKefuWeb((Activity) context, "福利申请", 0);
                }


            }
        });

        // Only statuses 1 to 7 and 9 have a branch. Statuses 1 to 4 hide the action button, 5, 6
        // and 9 show it only when isShowApplyAgain is true, and 7 always shows it.
        switch (item.getHandleStatus()){
            case 1:
                // setGone(id, true) hides the reapply button for status 1.
                helper.setGone(R.id.btn_recharge,true);
                statusTextView.setTextColor(Color.parseColor("#191B1B"));
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.appColor));
                break;
            case 2:
            case 3:
                helper.setGone(R.id.btn_recharge,true);
                statusTextView.setTextColor(Color.parseColor("#191B1B"));
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.appColor));
                break;
            case 4:
                helper.setGone(R.id.btn_recharge,true);
                // Status 4 differs from statuses 1 to 3 only in the status label colour.
                statusTextView.setTextColor(Color.parseColor("#8A8A8F"));
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.appColor));
                break;
            case 5:
                if (!item.isShowApplyAgain()){
                    recharge.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recharge, View.GONE);
                }else {
                    recharge.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recharge, View.VISIBLE);
                }
                // Statuses 5 and 6 colour both the status label and the description with the same
                // fixed colour, unlike the other statuses, which use appColor for the description.
                statusTextView.setTextColor(Color.parseColor("#EE5251"));
                tvContent.setTextColor(Color.parseColor("#EE5251"));
                recharge.setText("重新申请");
                recharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The debounce check runs first, so a click within 800 ms is dropped
                        // before any login prompt. Because of short-circuit evaluation, a passing
                        // click records its time even if ensureLogin then fails.
                        if (isIntervalElapsed(System.currentTimeMillis()) && SessionUtils.ensureLogin(context)) {
                            Intent intent = CommitWelfareActivity.createApplyAgainIntent(context,
                                    item.getAccount(), item.getActivityType(), item.getWelfareId(), item.getActivityTime(), item.getActivityEndTime(),
                                    item.getTitle(), item.getGameIcon(), item.getActivityTimeType(), item.getPlayerRemark(), item.getGameName(), item.getPfgameid()
                            );
                            if (checkAgainListener != null) {
                                checkAgainListener.checkAgain(intent, item.getOrderId(),recharge);
                            }
                        }

                    }
                });
                break;

            case 6:
                statusTextView.setTextColor(Color.parseColor("#FF8C17"));
                tvContent.setTextColor(Color.parseColor("#FF8C17"));
                if (!item.isShowApplyAgain()){
                    recharge.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recharge, View.GONE);
                }else {
                    recharge.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recharge, View.VISIBLE);
                }
                recharge.setText("重新申请");
                // Unlike status 5 there is no 800 ms debounce here, so quick repeat taps can start
                // the activity more than once.
                recharge.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    if (SessionUtils.ensureLogin(context)) {
                        Intent intent = CommitWelfareActivity.createApplyAgainIntent(context,
                                item.getAccount(), item.getActivityType(), item.getWelfareId(), item.getActivityTime(), item.getActivityEndTime(),
                                item.getTitle(), item.getGameIcon(), item.getActivityTimeType(), item.getPlayerRemark(), item.getGameName(), item.getPfgameid()
                        );
                        if (checkAgainListener != null) {
                            checkAgainListener.checkAgain(intent, item.getOrderId());
                        }
                        // Runs after the listener call, so the listener sees the intent before the
                        // activity starts.
                        context.startActivity(intent);
                    }
                });
                break;
            case 7:
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.appColor));
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.appColor));
                recharge.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(recharge, View.VISIBLE);
                recharge.setText("去选择");
                recharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);

                        if(SessionUtils.ensureLogin(context)){

                            Intent intent = new Intent(context, ApplyWelfareDetailActivity.class);
                            // ApplyWelfareDetailActivity receives the record's apply result id
                            // under the "id" extra.
                            intent.putExtra("id", item.getApplyResultId());
                            context.startActivity(intent);

                        }

                    }
                });
                break;
            // For status 9 the button gets back the layout's label and no click handler, so a
            // recycled row does not keep the label or action of the record it showed before.
            case 9:
                if (!item.isShowApplyAgain()){
                    recharge.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recharge, View.GONE);
                }else {
                    recharge.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recharge, View.VISIBLE);
                }
                // The label is still set even when the button is hidden, so it is correct if a
                // later bind makes the button visible.
                recharge.setText("重新申请");
                recharge.setOnClickListener(null);
                statusTextView.setTextColor(Color.parseColor("#8A8A8F"));
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.appColor));
                break;
        }
    }


    /**
     * 防重复点击
     * 距上次记录的点击超过800毫秒时记录本次时间.
     *
     * @param currentTime 当前的系统时间
     * @return 间隔超过800毫秒时返回true
     */
    public final boolean isIntervalElapsed(Long currentTime) {
        if (currentTime - lastClickTime > 800) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

}
