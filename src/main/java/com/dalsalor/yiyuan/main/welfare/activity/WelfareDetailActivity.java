/*
 * Shows the details of one welfare (rebate) offer for a game and lets the user apply for it or
 * contact customer service. A caller starts it through one of the jump overloads, which pass the
 * ids and game name as Intent extras. initViewProperty reads those extras, creates the presenter
 * and wires the title bar, list and apply button. initData then asks the presenter for the offer,
 * and the result arrives in getInfo, which stores it in rebateInfo and shows or hides view groups
 * based on its fields. The apply button's click handler depends on that stored result, so it does
 * nothing until getInfo has run.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityWelfareDetailBinding;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateInfoAdapter;
import com.bumptech.glide.Glide;
import com.welvezo.youxiaofugdtyz01.R;

import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.qtech.for_.else_.welfare.ApplyResultPresenter;
import app.client.core.ui.mvp.view.RebateInfoView;
import app.core.helper.analytics.support.CustomerServiceHelper;
import qsch.qtech.sq.analytics.EventTracker;

public class WelfareDetailActivity extends BaseActivity implements RebateInfoView {
    /**
     * Non-zero only when the screen is opened through the overload that takes applyResultId;
     * initViewProperty uses it to hide the apply bar at first.
     */
    public int type = 0;
    /**
     * Stays 0 when opened through the three-argument jump, and is passed unchanged to the
     * presenter in initData.
     */
    public int applyResultId = 0;
    public int welfareId;
    public int gameId;
    public String gameName;
    /**
     * Last result delivered to getInfo; stays null until then, and the apply click handler checks
     * for that.
     */
    public RebateInfoResult rebateInfo;
    public ActivityWelfareDetailBinding binding;

    /**
     * Opens the screen for an existing application: it also sets type to 1, so the apply bar
     * starts hidden.
     */
    public static void jump(Context context, int welfareId, int applyResultId, String gameName, int gameId){
        Intent intent = new Intent(context, WelfareDetailActivity.class);
        intent.putExtra("welfareId", welfareId);
        intent.putExtra("applyResultId", applyResultId);
        intent.putExtra("type", 1);
        intent.putExtra("gamename", gameName);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    /**
     * Leaves out type and applyResultId, so initViewProperty reads their defaults of 0 and the
     * apply bar starts visible.
     */
    public static void jump(Context context, int welfareId, String gameName, int gameId){
        Intent intent = new Intent(context, WelfareDetailActivity.class);
        intent.putExtra("welfareId", welfareId);
        intent.putExtra("gamename", gameName);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    public RebateInfoAdapter adapter;

    public ApplyResultPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is created and set as content before super.onCreate, so it is already
        // non-null for anything the base class runs during its own onCreate.
        binding = ActivityWelfareDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViewProperty() {
        presenter = new ApplyResultPresenter();
        presenter.setView(this);
        Intent intent = getIntent();
        // These keys must match the ones jump writes, including the lowercase "gamename"; missing
        // int extras fall back to 0 and a missing name to null.
        gameId = intent.getIntExtra("gameId", 0);
        gameName = intent.getStringExtra("gamename");
        type = intent.getIntExtra("type", 0);
        applyResultId = intent.getIntExtra("applyResultId", 0);
        welfareId = intent.getIntExtra("welfareId", 0);
        binding.titleLayout.setTitleText("福利详情");
        binding.titleLayout.setRightTextColor(ContextCompat.getColor(this, com.norteria.webgame.R.color.appColor));
        binding.titleLayout.setRightButton(0, "申请记录");
        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickRight1() {
                //申请记录
                if(presenter == null){
                    return;
                }
                // The application list opens only when ensureLogin reports a logged-in session.
                if (SessionUtils.ensureLogin(WelfareDetailActivity.this)) {
                    startActivity(new Intent(WelfareDetailActivity.this, ApplyWelfareListActivity.class));
                }
            }

            @Override
            public void onClickRight2() {

            }
        });
        adapter = new RebateInfoAdapter(WelfareDetailActivity.this);
        binding.rvRebateInfo.setLayoutManager(new LinearLayoutManager(WelfareDetailActivity.this));
        binding.rvRebateInfo.setAdapter(adapter);

        // This is only the starting state: once getInfo runs, it sets the bar's visibility again
        // from canJoin, whatever type is.
        if(type != 0){
            binding.rlApply.setVisibility(View.GONE);
        }else{
            binding.rlApply.setVisibility(View.VISIBLE);
        }

        binding.tvApply.setOnClickListener(v -> {
            // Clicks that arrive before getInfo has stored a result, or whose result has no data,
            // are ignored.
            if(rebateInfo == null || rebateInfo.getData() == null)
                return;
            // The click is tracked before the login check, so clicks from logged-out users are
            // recorded as well.
            EventTracker.trackApplyClick( gameName, gameId, welfareId, rebateInfo.getData().getCanJoin());
            if (!SessionUtils.ensureLogin(this)) {
                return;
            }
            // canJoin 1 opens the commit screen for this welfareId and 2 opens customer service;
            // any other value does nothing, although getInfo hides the bar only for 0.
            int status = rebateInfo.getData().getCanJoin();
            //状态判断  1:申请   2:客服
            switch (status) {
                case 1:
                    CommitWelfareActivity.Companion.jump(this, welfareId);
                    break;
                case 2:
                    CustomerServiceHelper.openKefu(this, getString(R.string.welfare_detail), 1);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, so returning from the commit or customer service screen records
        // another detail view.
        EventTracker.trackDetailShow( gameName, gameId, welfareId);
    }

    @Override
    public void initData() {
        // Relies on initViewProperty having run first, because that is where presenter is created
        // and welfareId and applyResultId are read.
        presenter.checkWelfareMsg(welfareId, applyResultId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getInfo(final RebateInfoResult dataBean) {
        // Kept for the apply click handler; dataBean and its data must be non-null here, since
        // they are used without checks.
        rebateInfo = dataBean;
        // An expired offer (overDate 1) swaps the content and apply bar for the expired notice and
        // skips everything below, so canJoin never reshows the bar.
        if(dataBean.getData().getOverDate() == 1){
            binding.flContent.setVisibility(View.GONE);
            binding.rlApply.setVisibility(View.GONE);
            binding.llExpired.setVisibility(View.VISIBLE);
        }else{
            if(dataBean.getData().getAutoSend() == 1){
                binding.tvAutoSend.setVisibility(View.VISIBLE);
            }else{
                binding.tvAutoSend.setVisibility(View.GONE);
            }
            if(dataBean.getData().getRebateType() == 0){
                binding.tvRebateType.setVisibility(View.GONE);
            }else{
                binding.tvRebateType.setVisibility(View.VISIBLE);
            }
            binding.tvGameName.setText(dataBean.getData().getGameNamePrefix());
            binding.tvSendTime.setText(dataBean.getData().getSendTime());
            Glide.with(WelfareDetailActivity.this).load(dataBean.getData().getGameIcon()).into(binding.ivGameIcon);
            // Send types 1 and 3 use fixed text, while 2 and 4 show text from the server; any
            // other value leaves tvSendType unchanged.
            if(dataBean.getData().getSendType() == 1){
                binding.tvSendType.setText("游戏内邮件发放");
            }else if(dataBean.getData().getSendType() == 2){
                binding.tvSendType.setText(dataBean.getData().getSendTypeMessage());
            }else if(dataBean.getData().getSendType() == 3){
                binding.tvSendType.setText("游戏内背包领取");
            }else if(dataBean.getData().getSendType() == 4){
                binding.tvSendType.setText(dataBean.getData().getOrtherSendType());
            }
            // The remark label and its text are always shown or hidden together, so an empty
            // remark leaves no label standing alone.
            if(StringUtils2.isEmpty(dataBean.getData().getSpecialRemark())){
                binding.tvSpecialRemarkLabel.setVisibility(View.GONE);
                binding.tvSpecialRemark.setVisibility(View.GONE);
            }else{
                binding.tvSpecialRemarkLabel.setVisibility(View.VISIBLE);
                binding.tvSpecialRemark.setVisibility(View.VISIBLE);
                binding.tvSpecialRemark.setText(dataBean.getData().getSpecialRemark());
            }

            binding.tvTitle.setText(dataBean.getData().getTitle());
            // Template 1 fills the rebate list through the adapter and hides the flat-amount
            // views; template 2 does the reverse, and any other template changes neither group.
            if(dataBean.getData().getActivityTemplate() == 1){
                // Types 1 and 5 share the one-day wording; only type 5 changes the title to single
                // recharge and relabels the time row, while type 1 keeps the layout's label.
                if(dataBean.getData().getActivityType() == 1 || dataBean.getData().getActivityType() == 5){
                    String typeTitle = getString(R.string.single_day_recharge);
                    //单笔
                    if (dataBean.getData().getActivityType() == 5) {
                        typeTitle =  getString(R.string.single_recharge);
                        binding.tvTimeLabel.setText(getString(R.string.recharge_time));
                    }
                    binding.tvRechargeCondition.setText(typeTitle);
                    // Time type 0 shows only the start date with the pick-any-day suffix; type 1
                    // shows a start to end range; any other value leaves the time text unchanged.
                    if(dataBean.getData().getActivityTimeType() == 0){
                        binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + "  起任选一天");
                    }else if(dataBean.getData().getActivityTimeType() == 1){
                        binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + " - " + dataBean.getData().getActivityEndTime() + "  期间任选一天");
                    }
                }else if(dataBean.getData().getActivityType() == 2){
                    binding.tvRechargeCondition.setText("活动期内充值");
                    binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + " - " + dataBean.getData().getActivityEndTime());

                }else if(dataBean.getData().getActivityType() == 3){
                    binding.tvRechargeCondition.setText("活动期内充值");
                    binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + "  开始");
                }else if(dataBean.getData().getActivityType() == 4) {
                    if (dataBean.getData().getActivityTimeType() == 0) {
                        binding.tvRechargeCondition.setText("活动期内充值");
                        binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + "  开始");
                    } else if (dataBean.getData().getActivityTimeType() == 1) {
                        binding.tvRechargeCondition.setText("活动期内充值");
                        binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + " - " + dataBean.getData().getActivityEndTime());
                    }
                }

                // The adapter receives the whole result and builds the rebate rows itself.
                adapter.setData(dataBean);
                binding.llRebateList.setVisibility(View.VISIBLE);
                binding.tvEmptyContent.setVisibility(View.GONE);
                binding.tvEmptyContentLabel.setVisibility(View.GONE);
                binding.tvMoney.setVisibility(View.GONE);


            }else if(dataBean.getData().getActivityTemplate() == 2) {
                binding.llRebateList.setVisibility(View.GONE);
                binding.tvEmptyContent.setVisibility(View.VISIBLE);
                binding.tvEmptyContentLabel.setVisibility(View.VISIBLE);
                binding.tvMoney.setVisibility(View.VISIBLE);
                // The amount is built as "¥" plus money plus its description, so a money of 30
                // shows as "¥30" followed by the description text.
                binding.tvMoney.setText("¥" + dataBean.getData().getEmptyActivityContent().getMoney() + dataBean.getData().getEmptyActivityContent().getMoneyDescription());
                binding.tvEmptyContent.setText(dataBean.getData().getEmptyActivityContent().getContent());
                // Repeats the template 1 time formatting but leaves tvRechargeCondition and
                // tvTimeLabel as they were.
                if(dataBean.getData().getActivityType() == 1 || dataBean.getData().getActivityType() == 5){
                    if(dataBean.getData().getActivityTimeType() == 0){
                        binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + "  起任选一天");
                    }else if(dataBean.getData().getActivityTimeType() == 1){
                        binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + " - " + dataBean.getData().getActivityEndTime() + "  期间任选一天");
                    }
                }else if(dataBean.getData().getActivityType() == 2){
                    binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + " - " + dataBean.getData().getActivityEndTime());
                }else if(dataBean.getData().getActivityType() == 3){
                    binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + "  开始");
                }else if(dataBean.getData().getActivityType() == 4) {
                    if (dataBean.getData().getActivityTimeType() == 0) {
                        binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + "  开始");
                    } else if (dataBean.getData().getActivityTimeType() == 1) {
                        binding.tvActivityTime.setText(dataBean.getData().getActivityTime() + " - " + dataBean.getData().getActivityEndTime());
                    }
                }
            }
            // canJoin 0 hides the apply bar; 1 and 2 show it with matching button text, which
            // agrees with the actions in the click handler.
            switch (dataBean.getData().getCanJoin()) {
                case 0:
                    binding.rlApply.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.rlApply.setVisibility(View.VISIBLE);
                    binding.tvApply.setText(getString(R.string.apply));
                    break;
                case 2:
                    binding.rlApply.setVisibility(View.VISIBLE);
                    binding.tvApply.setText(getString(R.string.contact_customer_service));
                    break;
                default:
                    break;
            }
            // openserverType 0 hides the open-server message and its label; any other value shows
            // both with the server's message.
            if(dataBean.getData().getOpenserverType() == 0){
                binding.tvOpenServerMsg.setVisibility(View.GONE);
                binding.tvOpenServerLabel.setVisibility(View.GONE);
            }else{
                binding.tvOpenServerMsg.setVisibility(View.VISIBLE);
                binding.tvOpenServerLabel.setVisibility(View.VISIBLE);
                binding.tvOpenServerMsg.setText(dataBean.getData().getOpenserverMsg());
            }
        }
    }

    /**
     * Left empty, so when the presenter reports a missing login, the screen does not react.
     */
    @Override
    public void noLogin() {

    }

    /**
     * Left empty: after a failed request the views keep their layout state and rebateInfo stays
     * null, so the apply button stays inert.
     */
    @Override
    public void showErrorMessage(String msg) {
    }
}
