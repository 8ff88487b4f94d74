package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvezo.youxiaofugdtyz01.R;

/**
 * View binding for layout_service_privacy_protocol, the agreement row included by the login and
 * register screens.
 */
public final class LayoutServicePrivacyProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout protocolCheckBox;

  @NonNull
  public final ImageView protocolCheckIcon;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView privacyText;

  private LayoutServicePrivacyProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout protocolCheckBox, @NonNull ImageView protocolCheckIcon,
      @NonNull TextView userAgreementText, @NonNull TextView privacyText) {
    this.rootView = rootView;
    this.protocolCheckBox = protocolCheckBox;
    this.protocolCheckIcon = protocolCheckIcon;
    this.userAgreementText = userAgreementText;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicePrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServicePrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_service_privacy_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServicePrivacyProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.protocol_check_box;
      LinearLayout protocolCheckBox = (LinearLayout) rootView.findViewById(id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = R.id.protocol_check_icon;
      ImageView protocolCheckIcon = (ImageView) rootView.findViewById(id);
      if (protocolCheckIcon == null) {
        break missingId;
      }

      id = R.id.user_agreement_text;
      TextView userAgreementText = (TextView) rootView.findViewById(id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = (TextView) rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      return new LayoutServicePrivacyProtocolBinding((LinearLayout) rootView, protocolCheckBox,
          protocolCheckIcon, userAgreementText, privacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
