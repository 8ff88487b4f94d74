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

public abstract class FragmentPersonalFilesBinding extends ViewDataBinding {
  @Bindable
  protected com.dalsalor.yiyuan.bean.personal.PersonalFilesResult mResult;

  public abstract void setResult(@Nullable com.dalsalor.yiyuan.bean.personal.PersonalFilesResult result);

  @Nullable
  public com.dalsalor.yiyuan.bean.personal.PersonalFilesResult getResult() {
    return mResult;
  }

  @NonNull
  public final android.widget.TextView joinGroupContent;

  @NonNull
  public final android.view.View layoutJoinGroup;

  @NonNull
  public final android.view.View layoutMedal;

  @NonNull
  public final android.view.View layoutPlayGames;

  @NonNull
  public final android.widget.TextView playGamesContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvJoinGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMedal;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPlayGames;

  @NonNull
  public final android.widget.TextView tvEnterCircleTips;

  @NonNull
  public final android.widget.TextView tvMedalCount;

  protected FragmentPersonalFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView joinGroupContent,
      android.view.View layoutJoinGroup,
      android.view.View layoutMedal,
      android.view.View layoutPlayGames,
      android.widget.TextView playGamesContent,
      androidx.recyclerview.widget.RecyclerView rvJoinGroup,
      androidx.recyclerview.widget.RecyclerView rvMedal,
      androidx.recyclerview.widget.RecyclerView rvPlayGames,
      android.widget.TextView tvEnterCircleTips,
      android.widget.TextView tvMedalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinGroupContent = joinGroupContent;
    this.layoutJoinGroup = layoutJoinGroup;
    this.layoutMedal = layoutMedal;
    this.layoutPlayGames = layoutPlayGames;
    this.playGamesContent = playGamesContent;
    this.rvJoinGroup = rvJoinGroup;
    this.rvMedal = rvMedal;
    this.rvPlayGames = rvPlayGames;
    this.tvEnterCircleTips = tvEnterCircleTips;
    this.tvMedalCount = tvMedalCount;
  }

  @NonNull
  public static FragmentPersonalFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalFilesBinding>inflateInternal(inflater, R.layout.fragment_personal_files, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalFilesBinding>inflateInternal(inflater, R.layout.fragment_personal_files, null, false, component);
  }

  public static FragmentPersonalFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalFilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPersonalFilesBinding)bind(component, view, R.layout.fragment_personal_files);
  }
}
