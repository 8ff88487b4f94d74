/*
 * Declares the data-binding base for the circle-management dialog layout, exposing its name input,
 * sort-topic container, two lists and the cancel and commit texts as final fields. Instances come
 * from inflateInternal, which inflates the layout without a parent and builds the generated
 * concrete subclass. This class declares no bindable variables.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvezo.youxiaofugdtyz01.R;

public abstract class LayoutManagerDifferenceCircleDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputCircleName;

  @NonNull
  public final LinearLayout llSortTopicRoot;

  @NonNull
  public final RecyclerView rvSearchCircleName;

  @NonNull
  public final RecyclerView rvSortTopic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  public LayoutManagerDifferenceCircleDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputCircleName, LinearLayout llSortTopicRoot,
      RecyclerView rvSearchCircleName, RecyclerView rvSortTopic, TextView tvCancel,
      TextView tvCommit, TextView tvSecondTitle) {
    // The views arrive already resolved by the subclass; they are stored only after the base
    // constructor records the component, root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputCircleName = etInputCircleName;
    this.llSortTopicRoot = llSortTopicRoot;
    this.rvSearchCircleName = rvSearchCircleName;
    this.rvSortTopic = rvSortTopic;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static LayoutManagerDifferenceCircleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutManagerDifferenceCircleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must place getRoot() into
    // a container itself.
    return ViewDataBinding.<LayoutManagerDifferenceCircleDialogBinding>inflateInternal(inflater, R.layout.layout_manager_difference_circle_dialog, null, false, component);
  }
}
