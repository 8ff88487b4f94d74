/*
 * Shows the detail page of one welfare application and, for some states, lets the user pick
 * rewards, copy codes or apply again. initViewProperty reads the application id from the launching
 * intent and asks ChoiceAwardPresenter to load it. The presenter answers through the
 * RebateJoinView callbacks: getDetail fills the status strip, screenshots, welfare content and the
 * panel for the current handle status, then installs one action listener for the page's buttons.
 * Reward choice runs either through SelectPrizeAdapter (onPrizeChange, then submitChoiceAward) or
 * through SelectAwardAdapter (onSelect, then action 7). selectPrize reloads the detail after a
 * submission, and checkAgain opens a fresh application form when the server allows a retry.
 */
package com.dalsalor.yiyuan.main.welfare.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.base.BaseActivity;
import com.dalsalor.yiyuan.bean.welfare.BaseDataBean;
import com.dalsalor.yiyuan.bean.welfare.ChoiceAward;
import com.dalsalor.yiyuan.bean.welfare.ChoiceAwardParams;
import com.dalsalor.yiyuan.bean.welfare.ContentDataListBean;
import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import com.dalsalor.yiyuan.bean.welfare.SendMsgDataBean;
import com.dalsalor.yiyuan.bean.welfare.StatusDataBean;
import com.dalsalor.yiyuan.bean.welfare.WelfareDataBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.databinding.ActivityJoinRebateInfoBinding;
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity;
import com.dalsalor.yiyuan.main.home.view.VerticalItemDecoration;
import com.dalsalor.yiyuan.main.welfare.adapter.GiftCodeAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.JoinRebateInfoAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateStatusAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.SelectAwardAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.SelectPrizeAdapter;
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareDetailImgListAdapter;
import com.dalsalor.yiyuan.main.welfare.utils.WelfareGearMsgCreator;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welvezo.youxiaofugdtyz01.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import app.core.logic.web.ApiResponse2;
import app.core.common.mvp.rebate.contract.RebateJoinView;
import qsch.qtech.qtech.for_.else_.welfare.ChoiceAwardPresenter;
import qsch.qtech.qtech.user.DecimalFormats;
import qsch.qtech.qtech.user.DensityUtils;
import qsch.qtech.qtech.user.SessionUtils;
import qsch.qtech.qtech.user.StringUtils2;
import qsch.qtech.sq.analytics.ToastUtils2;
import app.core.helper.analytics.support.CustomerServiceHelper;

/**
 * 申请详情
 */
public class ApplyWelfareDetailActivity extends BaseActivity implements RebateJoinView, SelectAwardAdapter.OnSelectListener, OnItemClickListener, SelectPrizeAdapter.OnPrizeChangeListener {

    /**
     * Inflated in onCreate before super.onCreate, so every later callback can use it.
     */
    public ActivityJoinRebateInfoBinding binding;
    public SelectAwardAdapter selectAwardAdapter;
    /**
     * Read once from the intent; selectPrize reuses it to reload the same application after a
     * submission.
     */
    public int applyId;
    public GiftCodeAdapter giftCodeAdapter;
    /**
     * Starts empty and is handed to each GiftCodeAdapter together with the codes from the server.
     */
    public ArrayList<String> giftCodeList = new ArrayList<>();
    public JoinRebateInfoAdapter joinRebateInfoAdapter;
    public RebateStatusAdapter rebateStatusAdapter;
    /**
     * Set only when the detail holds at least one screenshot URL; onItemClick passes this list to
     * the image viewer.
     */
    public ArrayList<String> screenshotUrls;
    /**
     * Latest detail from getDetail; the action handlers stop when it is still null and checkAgain
     * reads its fields.
     */
    public JoinRebateInfoResult result;
    /**
     * Latest selection reported by SelectAwardAdapter; action 7 submits only its values, in the
     * map's iteration order.
     */
    public Map<Integer, String> selectedAwards;
    public ChoiceAwardPresenter presenter;
    /**
     * Built once in onCreate with 8dp spacing and reused on every rebuild of the prize list.
     */
    public RecyclerView.ItemDecoration itemDecoration;
    public SelectPrizeAdapter selectPrizeAdapter;

    @Override
    public void initData() {
    }

    /**
     * The presenter must have this activity as its view before loadApplyDetail, because the loaded
     * detail arrives through getDetail.
     */
    @Override
    public void initViewProperty() {
        presenter = new ChoiceAwardPresenter();
        presenter.setView(this);

        binding.setListExpanded(true);
        binding.giftCodeRecycler.setNestedScrollingEnabled(false);
        binding.titleLayout.setTitleText("申请详情");
        binding.titleLayout.setOnTitleListener(new TitleLayout.OnTitleListener() {
            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent; jump always supplies it.
        applyId = intent.getIntExtra("id", 0);
        intent.getStringExtra("status");
        presenter.loadApplyDetail(applyId);
    }

    /**
     * 跳转到申请详情页面
     */
    public static void jump(Context context, int id) {
        Intent intent = new Intent(context, ApplyWelfareDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Builds the whole page from one detail response; a null response changes nothing, otherwise
     * baseData, welfareData and sendMsgData are used without null checks.
     */
    @Override
    public void getDetail(final JoinRebateInfoResult result) {
        if (result == null) {
            return;
        }
        this.result = result;
        List<ContentDataListBean> contentList = result.getContentDataListV2();
        List<StatusDataBean> statusDataList = result.getStatusData();
        BaseDataBean baseData = result.getBaseData();
        SendMsgDataBean sendMsgData = result.getSendMsgData();
        WelfareDataBean welfareData = result.getWelfareData();

        // The status adapter gets both the list of steps and the current handle status, laid out
        // as a horizontal strip.
        rebateStatusAdapter = new RebateStatusAdapter(this, R.layout.item_rebate_status, statusDataList, baseData.getHandleStatus());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rebateStatusRecycler.setLayoutManager(manager);
        binding.rebateStatusRecycler.setAdapter(rebateStatusAdapter);

        // Send types 1 and 3 show fixed text, types 2 and 4 show text supplied by the server; any
        // other value leaves the label as it was.
        if (welfareData.getSendType() == 1) {
            binding.sendTypeText.setText("游戏内邮件发放");
        } else if (welfareData.getSendType() == 2) {
            binding.sendTypeText.setText(welfareData.getSendTypeMessage());
        } else if (welfareData.getSendType() == 3) {
            binding.sendTypeText.setText("游戏内背包领取");
        } else if (welfareData.getSendType() == 4) {
            binding.sendTypeText.setText(welfareData.getOrtherSendType());
        }
        //申请截图
        ArrayList<String> screenshotUrls = baseData.getScreenshotUrls();
        // Null and empty lists both hide the block; otherwise the screenshots show in a
        // three-column grid whose taps reach onItemClick.
        if (screenshotUrls == null || screenshotUrls.size() == 0) {
            binding.screenshotContainer.setVisibility(View.GONE);
        } else {
            binding.screenshotContainer.setVisibility(View.VISIBLE);
            binding.screenshotRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            this.screenshotUrls = screenshotUrls;
            WelfareDetailImgListAdapter screenshotListAdapter = new WelfareDetailImgListAdapter(screenshotUrls);
            binding.screenshotRecycler.setAdapter(screenshotListAdapter);
            screenshotListAdapter.setOnItemClickListener(this);
        }

        //平台备注
        if (!StringUtils2.isNotEmpty(baseData.getPlayerMsg())) {
            binding.playerMsgLabel.setVisibility(View.GONE);
            binding.playerMsgText.setVisibility(View.GONE);
        } else {
            binding.playerMsgLabel.setVisibility(View.VISIBLE);
            binding.playerMsgText.setVisibility(View.VISIBLE);
            binding.playerMsgText.setText(baseData.getPlayerMsg());
        }

        // An empty icon URL gets the default drawable instead of a Glide request.
        if (!StringUtils2.isNotEmpty(baseData.getGameIcon())) {
            binding.gameIconView.setImageResource(R.drawable.classify_list_default);
        } else {
            Glide.with(this).load(baseData.getGameIcon())
                    .into(binding.gameIconView);
        }

        binding.gameNameText.setText(baseData.getGameNamePrefix());
        binding.statusText.setText(baseData.getOrderStatusMsg());
        binding.orderIdText.setText(baseData.getOrderId());

        // Template 1 lists the content through JoinRebateInfoAdapter; template 2 shows only the
        // first content entry's charge limit and award, so it needs a non-empty content list.
        // Other templates leave both containers as laid out.
        if (welfareData.getActivityTemplate() == 1) {
            //福利内容  返利活动
            binding.joinRebateRecycler.setLayoutManager(new LinearLayoutManager(this));
            joinRebateInfoAdapter = new JoinRebateInfoAdapter(this, result, welfareData.getActivityType());
            binding.joinRebateRecycler.setAdapter(joinRebateInfoAdapter);
            binding.joinRebateContainer.setVisibility(View.VISIBLE);
            binding.giftContainer.setVisibility(View.GONE);

        } else if (welfareData.getActivityTemplate() == 2) {
            binding.joinRebateContainer.setVisibility(View.GONE);
            binding.giftContainer.setVisibility(View.VISIBLE);
            //礼包充值礼包
            binding.rechargeText.setText(getString(R.string.recharge_money1) + result.getContentDataListV2().get(0).getChargeLimit() + "起");
            binding.awardText.setText(result.getContentDataListV2().get(0).getAward());


        }


        // Each handle-status branch sets the visibility of the action button, gift code area,
        // award picker, error area, apply-again button and copy button together. Status 4 splits
        // on gift type 1 or 0, so status 4 with any other gift type matches no branch and keeps
        // the layout defaults.
        if (baseData.getHandleStatus() == 1) {
            //前端展示成审核中
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.giftCodeLayout.setVisibility(View.GONE);
            binding.selectAwardLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.applyAgainButton.setVisibility(View.GONE);
            binding.copyCodeButton.setVisibility(View.INVISIBLE);
            binding.statusIcon.setImageResource(R.drawable.icon_rebate_status_ing);
            // The helper returns two HTML strings: the first becomes the status line, the second
            // the action button label.
            Pair<String, String> pair = WelfareGearMsgCreator.getGearMessage(result);
            binding.statusText.setText(Html.fromHtml(pair.getFirst()));
            binding.actionButton.setText(Html.fromHtml(pair.getSecond()));
        } else if (baseData.getHandleStatus() == 2) {
            binding.actionButton.setVisibility(View.GONE);
            binding.statusText.setText("平台正在审核，请耐心等待");
            binding.statusIcon.setImageResource(R.drawable.icon_rebate_status_wait);
            binding.giftCodeLayout.setVisibility(View.GONE);
            binding.selectAwardLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.applyAgainButton.setVisibility(View.GONE);
            binding.copyCodeButton.setVisibility(View.INVISIBLE);
        } else if (baseData.getHandleStatus() == 3) {
            //待发货
            binding.actionButton.setVisibility(View.GONE);
            binding.statusText.setText("平台已通过并提交给游戏商审核\n通过后将发放奖励， 请耐心等待");
            binding.statusIcon.setImageResource(R.drawable.icon_rebate_status_wait2);
            binding.giftCodeLayout.setVisibility(View.GONE);
            binding.selectAwardLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.copyCodeButton.setVisibility(View.INVISIBLE);
            binding.applyAgainButton.setVisibility(View.GONE);
        } else if (baseData.getHandleStatus() == 4 && sendMsgData.getGiftType() == 1) {
            //发放成功游戏内发放
            binding.setCopyVisible(false);
            binding.actionButton.setVisibility(View.GONE);
            binding.applyAgainButton.setVisibility(View.GONE);
            // A send status of 1 means the reward was delivered inside the game, so no code list
            // is shown; any other value lists the gift codes.
            if (sendMsgData.getSendStatus() == 1) {
                //货币发放到账
                binding.statusText.setText("奖品已在游戏内发放，请及时查看");
                binding.giftCodeLayout.setVisibility(View.GONE);

            } else {
                //游戏内发放
                giftCodeAdapter = new GiftCodeAdapter(sendMsgData.getGiftCodes(), giftCodeList, welfareData.getAutoSend());
                // With two or more codes the list is capped at 100dp and flagged as expanded, so
                // three codes scroll inside a 100dp box; action 8 later restores a wrap-content
                // height.
                if (sendMsgData.getGiftCodes().size() >= 2) {
                    binding.giftCodeRecycler.getLayoutParams().height = DensityUtils.dp2px(this, 100);
                    binding.setListExpanded(true);
                } else {
                    binding.setListExpanded(false);
                }
                binding.giftCodeRecycler.setLayoutManager(new LinearLayoutManager(this));
                binding.giftCodeRecycler.setAdapter(giftCodeAdapter);
                binding.statusText.setText("已为您发放礼包码，需在游戏中兑换");
                binding.giftCodeLayout.setVisibility(View.VISIBLE);
                binding.codeMsgText.setText(sendMsgData.getCodeMsg());
            }
            //是否显示复制礼包码按钮
            if (welfareData.getAutoSend() == 1) {
                binding.copyCodeButton.setVisibility(View.VISIBLE);
            } else {
                binding.copyCodeButton.setVisibility(View.INVISIBLE);
            }
            binding.statusIcon.setImageResource(R.drawable.icon_rebate_status_complete);
            binding.selectAwardLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
        } else if (baseData.getHandleStatus() == 4 && sendMsgData.getGiftType() == 0) {
            //发放成功,带货币到账
            binding.setCopyVisible(true);
            binding.actionButton.setVisibility(View.GONE);
            binding.applyAgainButton.setVisibility(View.GONE);
            if (sendMsgData.getShowCopy() == 1) {
                binding.copyCodeText.setVisibility(View.VISIBLE);
            } else {
                binding.copyCodeText.setVisibility(View.GONE);
            }
            if (sendMsgData.getSendStatus() == 1) {
                //货币发放到账
                binding.statusText.setText("奖品已在游戏内发放，请及时查看");
                binding.giftCodeLayout.setVisibility(View.GONE);

            } else {
                binding.statusText.setText("已为您发放礼包码，需在游戏中兑换");
                binding.giftCodeLayout.setVisibility(View.VISIBLE);
                binding.codeMsgText.setText(sendMsgData.getCodeMsg());
            }
            //是否显示复制礼包码按钮
            if (welfareData.getAutoSend() == 1) {
                binding.copyCodeButton.setVisibility(View.VISIBLE);
            } else {
                binding.copyCodeButton.setVisibility(View.INVISIBLE);
            }
            binding.statusIcon.setImageResource(R.drawable.icon_rebate_status_complete);
            binding.selectAwardLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);

        } else if (baseData.getHandleStatus() == 5) {
            //失败
            binding.actionButton.setVisibility(View.GONE);
            binding.statusText.setText("不好意思，您的申请未能通过");
            // The retry button follows the server flag; tapping it leads to action 4.
            if (baseData.getShowApplyAgain()) {
                binding.applyAgainButton.setVisibility(View.VISIBLE);
            } else {
                binding.applyAgainButton.setVisibility(View.GONE);
            }
            binding.statusIcon.setImageResource(R.drawable.icon_rebate_status_err);
            binding.giftCodeLayout.setVisibility(View.GONE);
            binding.selectAwardLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.copyCodeButton.setVisibility(View.INVISIBLE);
            binding.errorMsgText.setText(sendMsgData.getErrorMsg());

        } else if (baseData.getHandleStatus() == 6) {
            //审核未通过
            binding.actionButton.setVisibility(View.GONE);
            // Puts the first content entry's charge limit, with a yuan sign, in red inside the
            // refusal text, so a limit of 30 reads as ¥30 in red.
            binding.statusText.setText(Html.fromHtml("不好意思，您未达到最低充值门槛<font color='#EE5251'>\u00a5"
                    + contentList.get(0).getChargeLimit() + "</font>"));
            binding.statusIcon.setImageResource(R.drawable.icon_rebate_status_not);
            binding.giftCodeLayout.setVisibility(View.GONE);
            binding.applyAgainButton.setVisibility(View.GONE);
            binding.selectAwardLayout.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.copyCodeButton.setVisibility(View.INVISIBLE);
            binding.joinRebateContainer.setVisibility(View.GONE);
        } else if (baseData.getHandleStatus() == 7) {
            //待选择
            showSelectAwardState(result, contentList, baseData);
        }
        // The value is concatenated into a string and then parsed, so it must read as a number;
        // parseFloat throws NumberFormatException otherwise.
        String chargeMoney = DecimalFormats.formatOneDecimal(Float.parseFloat("" + baseData.getChargeMoney())); //申请金额

        // The open-server row is only ever made visible here, when the time text is non-empty.
        if (StringUtils2.isNotEmpty(baseData.getOpenserverTime())) {
            binding.openServerLayout.setVisibility(View.VISIBLE);
            binding.openServerText.setText(baseData.getOpenserverTime());
        }
        binding.amountText.setText("\u00a5" + chargeMoney);

        binding.titleText.setText(welfareData.getTitle());
        binding.sendTimeText.setText(welfareData.getSendTime());
        binding.commitTimeText.setText(baseData.getCommitTime());
        // The user name comes from the current session, not from the detail response.
        binding.usernameText.setText(SessionUtils.getUserData().getUsername());
        binding.nickNameText.setText(baseData.getNickName());
        binding.serverText.setText(baseData.getServer());
        binding.roleText.setText(baseData.getRole());

        // Both time labels always get the same text. Types 1 and 5 use the join time, type 3 a
        // start time plus "开始", type 2 a range. Type 4 picks by activityTimeType: 0 gives a start
        // time, 1 a range. A start "A" and end "B" show as "A - B".
        if (welfareData.getActivityType() == 1 || welfareData.getActivityType() == 5) {
            binding.activityTimeText.setText(baseData.getJoinActivityTime());
            binding.activityTimeSecondText.setText(baseData.getJoinActivityTime());
        } else if (welfareData.getActivityType() == 3) {
            binding.activityTimeText.setText(welfareData.getActivityTime()+"开始");
            binding.activityTimeSecondText.setText(welfareData.getActivityTime()+"开始");
        } else if (welfareData.getActivityType() == 2) {
            binding.activityTimeText.setText(welfareData.getActivityTime() + " - " + welfareData.getActivityEndTime());
            binding.activityTimeSecondText.setText(welfareData.getActivityTime() + " - " + welfareData.getActivityEndTime());
        } else if (welfareData.getActivityType() == 4) {
            if (welfareData.getActivityTimeType() == 0) {
                binding.activityTimeText.setText(welfareData.getActivityTime()+"开始");
                binding.activityTimeSecondText.setText(welfareData.getActivityTime()+"开始");
            } else if (welfareData.getActivityTimeType() == 1) {
                binding.activityTimeText.setText(welfareData.getActivityTime() + " - " + welfareData.getActivityEndTime());
                binding.activityTimeSecondText.setText(welfareData.getActivityTime() + " - " + welfareData.getActivityEndTime());
            }
        }

        // The lambda captures baseData, welfareData, sendMsgData and contentList from this call;
        // each reload installs a new listener with the fresh values. The ids come from the
        // layout's bindings; every case except 5 and 8 stops while result is null.
        binding.setOnActionListener(id -> {
            switch (id) {
                case 0://执行按钮 继续申请
                    if (this.result == null) {
                        return;
                    }
                    // Continuing an application opens the welfare detail with the connected
                    // activity id, apply result id, game name and game id.
                    WelfareDetailActivity.jump(this, welfareData.getConnectActivityId(), baseData.getApplyResultId(), baseData.getGameName(), baseData.getPfgameId());
                    break;

                case 1://复制单号
                    if (this.result == null) {
                        return;
                    }
                    //复制订单ID
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(baseData.getOrderId());
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, baseData.getOrderId());
                        clipboard.setPrimaryClip(clip);
                    }
                    ToastUtils2.showToastWithContext(this, "已复制");
                    break;

                case 3://客服中心
                    if (this.result == null) {
                        return;
                    }
                    if (baseData != null) {
                        CustomerServiceHelper.openKefuWeb(this, "福利申请记录", 0);
                    }
                    break;
                case 4://重新申请
                    if (this.result == null) {
                        return;
                    }
                    // A retry is checked with the server only in status 5; the answer comes back
                    // through checkAgain.
                    if (result != null && baseData.getHandleStatus() == 5) {
                        this.presenter.queryOrderAward(baseData.getOrderId());
                    }
                    break;
                case 5://展开说明/收起说明
                    // The description block is hidden on the first toggle and never shown again
                    // here; the expand block swaps between VISIBLE and GONE, and an INVISIBLE
                    // state is left unchanged.
                    binding.descContainer.setVisibility(View.GONE);
                    if (binding.expandContainer.getVisibility() == View.VISIBLE) {
                        binding.expandContainer.setVisibility(View.GONE);
                    } else if (binding.expandContainer.getVisibility() == View.GONE) {
                        binding.expandContainer.setVisibility(View.VISIBLE);
                    }
                    break;

                case 6://礼包码复制
                    if (this.result == null) {
                        return;
                    }
                    //复制礼包码
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the code message text, not the individual codes from the adapter.
                        clipboard.setText(sendMsgData.getCodeMsg());
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, sendMsgData.getCodeMsg());
                        clipboard.setPrimaryClip(clip);
                    }
                    // Switches the code box to its clicked background, which stays for the rest of
                    // the page's life.
                    binding.giftCodeView.setBackground(ContextCompat.getDrawable(ApplyWelfareDetailActivity.this, R.drawable.bg_gif_code_click));
                    ToastUtils2.showToastWithContext(this, "已复制");
                    break;

                case 7: //提交选择的奖励  单选和多选
                    if (this.result == null) {
                        return;
                    }
                    // Receive type 1 uses the prize adapter's own choices; other types submit the
                    // values from selectedAwards and do nothing until onSelect has supplied a map.
                    if (baseData.getReceiveType() == 1) {
                        submitChoiceAward(result);
                        return;
                    }
                    if (selectedAwards == null) {
                        return;
                    }
                    Set<Map.Entry<Integer, String>> entries = selectedAwards.entrySet();
                    List<String> actions = new ArrayList<>();
                    for (Map.Entry<Integer, String> entry : entries) {
                        //获取键对应的值
                        actions.add(entry.getValue());
                    }
                    // The first content entry's welfare content id is sent, along with the apply
                    // result id, connected activity id and activity type.
                    presenter.submitChoiceAward(actions, baseData.getApplyResultId(), contentList.get(0).getWelfareContentId(), welfareData.getConnectActivityId(), welfareData.getActivityType());

                    break;

                case 8:
                    // Undoes the 100dp cap set for two or more codes, letting the list grow to its
                    // full height.
                    binding.setListExpanded(false);
                    ViewGroup.LayoutParams layoutParams = binding.giftCodeRecycler.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.giftCodeRecycler.setLayoutParams(layoutParams);
                    break;
            }
        });
    }

    /**
     * Does nothing until the prize adapter exists, which happens only for status 7 with receive
     * type 1. It also does nothing while the adapter reports an incomplete selection; otherwise it
     * packs the apply result id, connected activity id, activity type and choices into one
     * request.
     */
    public final void submitChoiceAward(JoinRebateInfoResult result) {
        if (selectPrizeAdapter == null) {
            return;
        }
        if (selectPrizeAdapter.isSelectionComplete()) {
            List<ChoiceAward> choices = selectPrizeAdapter.getSelectedChoices();
            ChoiceAwardParams params = new ChoiceAwardParams(result.getBaseData().getApplyResultId(),
                    result.getWelfareData().getConnectActivityId(), result.getWelfareData().getActivityType(), choices);
            presenter.submitChoiceAwardV2(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as content before super.onCreate, so it already exists
        // for anything the base class runs during its onCreate.
        binding = ActivityJoinRebateInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        itemDecoration = new VerticalItemDecoration(DensityUtils.dp2px(this, 8));
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens the image viewer on the tapped screenshot's position, with the whole URL list so the
     * user can page through it.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (screenshotUrls == null && screenshotUrls.size() == 0) {
            return;
        }
        ImageReaderActivity.launchImagerReader(this, position, this.screenshotUrls, null);
    }

    /**
     * SelectPrizeAdapter reports whether every required choice is made, and the confirm button
     * mirrors that flag.
     */
    @Override
    public void onPrizeChange(boolean isComplete) {
        binding.confirmButton.setEnabled(isComplete);
    }

    /**
     * Stores the selection and completes the counter label that choiceNumText closes. With a
     * choice number of 2, one pick shows "已选(1/2)" with confirm disabled, and two picks enable it;
     * a larger count leaves the button as it was.
     */
    @Override
    public void onSelect(Map<Integer, String> map) {
        if (map == null && result.getContentDataListV2().size() <= 0) {
            return;
        }
        selectedAwards = map;
        binding.selectedCountText.setText("已选(" + map.size() + "/");
        if (map.size() < result.getContentDataListV2().get(0).getChoiceNum()) {
            binding.confirmButton.setEnabled(false);
        } else if (map.size() == result.getContentDataListV2().get(0).getChoiceNum()) {
            binding.confirmButton.setEnabled(true);
        }
    }

    /**
     * status为待选择。 显示单选多选带提示
     */
    public final void showSelectAwardState(JoinRebateInfoResult result, List<ContentDataListBean> contentList, BaseDataBean baseData) {
        // Shared setup for the pending-choice state: only the award picker is shown among the
        // status panels.
        binding.actionButton.setVisibility(View.GONE);
        binding.statusText.setText("选择奖品后，我们才能尽快发放奖励");
        binding.statusIcon.setImageResource(R.drawable.icon_rebate_status_select);
        binding.giftCodeLayout.setVisibility(View.GONE);
        binding.applyAgainButton.setVisibility(View.GONE);
        binding.selectAwardLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.copyCodeButton.setVisibility(View.INVISIBLE);
        // Receive type 1 hides the single-list container and builds the filtered prize list; other
        // types show SelectAwardAdapter with an "N选M" header taken from the first content entry.
        if (baseData.getReceiveType() == 1) {
            binding.awardListContainer.setVisibility(View.GONE);
            initSelectPrizeList(result.getContentDataListV2());
        } else {
            binding.awardListContainer.setVisibility(View.VISIBLE);
            //待选择
            selectAwardAdapter = new SelectAwardAdapter(this, result, this);
            binding.awardRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.awardRecycler.setAdapter(selectAwardAdapter);
            binding.choiceCountText.setText(contentList.get(0).getChoiceAward().size() + "选" + contentList.get(0).getChoiceNum());
            binding.choiceNumText.setText(contentList.get(0).getChoiceNum() + ")");

        }

        // Confirm starts disabled; onSelect or onPrizeChange enables it once the selection is
        // complete.
        binding.confirmButton.setEnabled(false);

    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils2.showToastWithContext(this, message);
    }

    @Override
    public void checkAgain(ApiResponse2 response) {
        if (response.getCode() == 0) {
            //准许重新申请
            if (SessionUtils.ensureLogin(this)) {
                startActivity(CommitWelfareActivity.createApplyAgainIntent(this
                        , result.getBaseData().getFanAccount()
                        , result.getWelfareData().getActivityType()
                        , result.getWelfareData().getConnectActivityId()
                        , result.getWelfareData().getActivityTime()
                        , result.getWelfareData().getActivityEndTime()
                        , result.getWelfareData().getTitle()
                        , result.getBaseData().getGameIcon()
                        , result.getWelfareData().getActivityTimeType()
                        , result.getBaseData().getPlayerRemark()
                        , result.getBaseData().getGameName()
                        , result.getBaseData().getPfgameId()));


            }

        } else {
            ToastUtils2.showToastWithContext(this, response.getMessage());
        }
    }

    public final void initSelectPrizeList(List<ContentDataListBean> bean) {

        // Keeps only entries that need at least one choice and offer at least one award; of three
        // entries where one has choice number 0, two reach the adapter.
        List<ContentDataListBean> data = new ArrayList<>();
        for (ContentDataListBean item : bean) {
            if (item.getChoiceNum() > 0 && item.getChoiceAward().size() > 0) {
                data.add(item);
            }
        }

        selectPrizeAdapter = new SelectPrizeAdapter(data, this);
        binding.awardRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The decoration is removed before being added again, so repeated reloads never stack
        // spacing on the shared instance.
        binding.awardRecycler.removeItemDecoration(itemDecoration);
        binding.awardRecycler.addItemDecoration(itemDecoration);
        binding.awardRecycler.setAdapter(selectPrizeAdapter);
    }

    @Override
    public void selectPrize(ApiResponse2 response) {
        if (response != null)
            ToastUtils2.showToastWithContext(this.getApplicationContext(), response.getMessage());
        presenter.loadApplyDetail(applyId);
    }
}
