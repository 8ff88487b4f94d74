package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welvezo.youxiaofugdtyz01.R;
import app.core.logic.feature.home.card.CardClickListener;
import support.core.ui.listener.click.ClickDelegate;
import app.core.logic.web.VisibilityBindingAdapter;

public abstract class ActivityJoinRebateInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView account;

  @NonNull
  public final android.widget.TextView area;

  @NonNull
  public final android.widget.TextView submitText;

  @NonNull
  public final android.widget.TextView accountText;

  @NonNull
  public final android.widget.TextView areaText;

  @NonNull
  public final android.widget.TextView code;

  @NonNull
  public final android.widget.TextView commitTime;

  @NonNull
  public final android.widget.TextView giveTime;

  @NonNull
  public final android.widget.TextView giveType;

  @NonNull
  public final android.widget.TextView img;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final com.dalsalor.common.view.RoundImageView ivImg;

  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.widget.TextView joinTime;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.view.View line0;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView team;

  @NonNull
  public final android.widget.LinearLayout llBlankContent;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.LinearLayout llClose;

  @NonNull
  public final android.widget.TextView commitTimeText;

  @NonNull
  public final android.widget.LinearLayout llImg;

  @NonNull
  public final android.widget.LinearLayout llList;

  @NonNull
  public final android.widget.LinearLayout llMore;

  @NonNull
  public final android.widget.LinearLayout llOpenServer;

  @NonNull
  public final android.widget.LinearLayout llSelectAward;

  @NonNull
  public final android.widget.TextView openServerTime;

  @NonNull
  public final android.widget.TextView order;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView remark;

  @NonNull
  public final android.widget.RelativeLayout rlCode;

  @NonNull
  public final android.widget.RelativeLayout expandedLayout;

  @NonNull
  public final android.widget.LinearLayout rlMsg;

  @NonNull
  public final android.widget.TextView role;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAward;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStatus;

  @NonNull
  public final android.widget.TextView sAccount;

  @NonNull
  public final android.widget.LinearLayout singleGearTitleLl;

  @NonNull
  public final android.widget.TextView time;

  @NonNull
  public final com.dalsalor.yiyuan.custom.TitleLayout titleLayout;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvArea;

  @NonNull
  public final android.widget.TextView failureText;

  @NonNull
  public final android.widget.TextView contentLayout;

  @NonNull
  public final android.widget.TextView tvCommitTime;

  @NonNull
  public final android.widget.TextView successText;

  @NonNull
  public final android.widget.TextView feedbackText;

  @NonNull
  public final android.widget.TextView tvGiveTime;

  @NonNull
  public final android.widget.TextView tvGiveType;

  @NonNull
  public final android.widget.TextView tvJoinTime;

  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvOpenServerTime;

  @NonNull
  public final android.widget.TextView tvOrder;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvRebateContent;

  @NonNull
  public final android.widget.TextView tvRechargeMoney;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final android.widget.TextView tvRole;

  @NonNull
  public final android.widget.TextView tvSAccount;

  @NonNull
  public final android.widget.TextView tvSelect;

  @NonNull
  public final android.widget.TextView tvSelectMost;

  @NonNull
  public final android.widget.TextView tvSelectNum;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvStatus2;

  @NonNull
  public final android.widget.TextView tvStatusTip;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View time02;

  @Bindable
  protected CardClickListener listener;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean expanded;

  protected ActivityJoinRebateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView account,
      android.widget.TextView area,
      android.widget.TextView submitText,
      android.widget.TextView accountText,
      android.widget.TextView areaText,
      android.widget.TextView code,
      android.widget.TextView commitTime,
      android.widget.TextView giveTime,
      android.widget.TextView giveType,
      android.widget.TextView img,
      android.widget.ImageView ivClose,
      com.dalsalor.common.view.RoundImageView ivImg,
      android.widget.ImageView ivStatus,
      android.widget.TextView joinTime,
      android.view.View line,
      android.view.View line0,
      androidx.recyclerview.widget.RecyclerView team,
      android.widget.LinearLayout llBlankContent,
      android.widget.LinearLayout llBottom,
      android.widget.LinearLayout llClose,
      android.widget.TextView commitTimeText,
      android.widget.LinearLayout llImg,
      android.widget.LinearLayout llList,
      android.widget.LinearLayout llMore,
      android.widget.LinearLayout llOpenServer,
      android.widget.LinearLayout llSelectAward,
      android.widget.TextView openServerTime,
      android.widget.TextView order,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView remark,
      android.widget.RelativeLayout rlCode,
      android.widget.RelativeLayout expandedLayout,
      android.widget.LinearLayout rlMsg,
      android.widget.TextView role,
      androidx.recyclerview.widget.RecyclerView rvAward,
      androidx.recyclerview.widget.RecyclerView rvList,
      androidx.recyclerview.widget.RecyclerView rvStatus,
      android.widget.TextView sAccount,
      android.widget.LinearLayout singleGearTitleLl,
      android.widget.TextView time,
      com.dalsalor.yiyuan.custom.TitleLayout titleLayout,
      android.widget.TextView tvAccount,
      android.widget.TextView tvArea,
      android.widget.TextView failureText,
      android.widget.TextView contentLayout,
      android.widget.TextView tvCommitTime,
      android.widget.TextView successText,
      android.widget.TextView feedbackText,
      android.widget.TextView tvGiveTime,
      android.widget.TextView tvGiveType,
      android.widget.TextView tvJoinTime,
      android.widget.TextView tvMsg,
      android.widget.TextView tvName,
      android.widget.TextView tvOpenServerTime,
      android.widget.TextView tvOrder,
      android.widget.TextView tvPrice,
      android.widget.TextView tvRebateContent,
      android.widget.TextView tvRechargeMoney,
      android.widget.TextView tvRemark,
      android.widget.TextView tvRole,
      android.widget.TextView tvSAccount,
      android.widget.TextView tvSelect,
      android.widget.TextView tvSelectMost,
      android.widget.TextView tvSelectNum,
      android.widget.TextView tvStatus,
      android.widget.TextView tvStatus2,
      android.widget.TextView tvStatusTip,
      android.widget.TextView tvTime,
      android.widget.TextView tvTitle,
      android.view.View time02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.area = area;
    this.submitText = submitText;
    this.accountText = accountText;
    this.areaText = areaText;
    this.code = code;
    this.commitTime = commitTime;
    this.giveTime = giveTime;
    this.giveType = giveType;
    this.img = img;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivStatus = ivStatus;
    this.joinTime = joinTime;
    this.line = line;
    this.line0 = line0;
    this.team = team;
    this.llBlankContent = llBlankContent;
    this.llBottom = llBottom;
    this.llClose = llClose;
    this.commitTimeText = commitTimeText;
    this.llImg = llImg;
    this.llList = llList;
    this.llMore = llMore;
    this.llOpenServer = llOpenServer;
    this.llSelectAward = llSelectAward;
    this.openServerTime = openServerTime;
    this.order = order;
    this.recyclerView = recyclerView;
    this.remark = remark;
    this.rlCode = rlCode;
    this.expandedLayout = expandedLayout;
    this.rlMsg = rlMsg;
    this.role = role;
    this.rvAward = rvAward;
    this.rvList = rvList;
    this.rvStatus = rvStatus;
    this.sAccount = sAccount;
    this.singleGearTitleLl = singleGearTitleLl;
    this.time = time;
    this.titleLayout = titleLayout;
    this.tvAccount = tvAccount;
    this.tvArea = tvArea;
    this.failureText = failureText;
    this.contentLayout = contentLayout;
    this.tvCommitTime = tvCommitTime;
    this.successText = successText;
    this.feedbackText = feedbackText;
    this.tvGiveTime = tvGiveTime;
    this.tvGiveType = tvGiveType;
    this.tvJoinTime = tvJoinTime;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvOpenServerTime = tvOpenServerTime;
    this.tvOrder = tvOrder;
    this.tvPrice = tvPrice;
    this.tvRebateContent = tvRebateContent;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvRemark = tvRemark;
    this.tvRole = tvRole;
    this.tvSAccount = tvSAccount;
    this.tvSelect = tvSelect;
    this.tvSelectMost = tvSelectMost;
    this.tvSelectNum = tvSelectNum;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvStatusTip = tvStatusTip;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.time02 = time02;
  }

  public abstract void setListener(@Nullable CardClickListener listener);

  @Nullable
  public CardClickListener getListener() {
    return listener;
  }

  public abstract void setLoading(@Nullable boolean loading);

  @Nullable
  public boolean getLoading() {
    return loading;
  }

  public abstract void setExpanded(@Nullable boolean expanded);

  @Nullable
  public boolean getExpanded() {
    return expanded;
  }

  @NonNull
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinRebateInfoBinding>inflateInternal(inflater, R.layout.activity_join_rebate_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinRebateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinRebateInfoBinding>inflateInternal(inflater, R.layout.activity_join_rebate_info, null, false, component);
  }

  public static ActivityJoinRebateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinRebateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinRebateInfoBinding)bind(component, view, R.layout.activity_join_rebate_info);
  }
}
