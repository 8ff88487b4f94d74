package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

public final class ItemSearchFooterViewBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.view.View isSelected;

  @NonNull
  public final android.widget.ImageView itemIvAgree;

  @NonNull
  public final android.widget.ImageView itemIvCollect;

  @NonNull
  public final android.widget.TextView tagText;

  private ItemSearchFooterViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView contentText, @NonNull android.view.View isSelected, @NonNull android.widget.ImageView itemIvAgree, @NonNull android.widget.ImageView itemIvCollect, @NonNull android.widget.TextView tagText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.isSelected = isSelected;
    this.itemIvAgree = itemIvAgree;
    this.itemIvCollect = itemIvCollect;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentText;
      android.widget.TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.isSelected;
      android.view.View isSelected = rootView.findViewById(id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.itemIvAgree;
      android.widget.ImageView itemIvAgree = rootView.findViewById(id);
      if (itemIvAgree == null) {
        break missingId;
      }

      id = R.id.itemIvCollect;
      android.widget.ImageView itemIvCollect = rootView.findViewById(id);
      if (itemIvCollect == null) {
        break missingId;
      }

      id = R.id.tagText;
      android.widget.TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      return new ItemSearchFooterViewBinding((android.widget.LinearLayout) rootView, contentText, isSelected, itemIvAgree, itemIvCollect, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
