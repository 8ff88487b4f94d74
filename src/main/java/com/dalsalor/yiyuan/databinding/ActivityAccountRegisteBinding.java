/*
 * Wraps one inflated registration-screen layout so callers reach its views through typed fields
 * instead of repeated lookups. The inflate methods build the view tree and hand its root to bind,
 * which finds each required child by id in a fixed order. bind returns a binding only if every
 * looked-up child exists. Otherwise it throws a NullPointerException naming the first id it could
 * not find. The icon and the two line views are checked for presence but not kept as fields, while
 * the included protocol layout is kept as its own nested binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.CommitTextView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

public final class ActivityAccountRegisteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextView accountLogin;

  @NonNull
  public final EditText password;

  @NonNull
  public final CommitTextView registe;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final LayoutServicePrivacyProtocolBinding llProtocol;

  /**
   * icon, line and line2 are accepted so bind can pass what it found, but none of them is stored;
   * only the seven fields below are assigned.
   */
  public ActivityAccountRegisteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText account, @NonNull TextView accountLogin, @NonNull ImageView icon,
      @NonNull View line, @NonNull View line2, @NonNull LayoutServicePrivacyProtocolBinding llProtocol,
      @NonNull EditText password, @NonNull CommitTextView registe,
      @NonNull TitleLayout titleLayout) {
    this.rootView = rootView;
    this.account = account;
    this.accountLogin = accountLogin;
    this.password = password;
    this.registe = registe;
    this.titleLayout = titleLayout;
    this.llProtocol = llProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRegisteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRegisteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind always receives the
    // layout's own root. Inflating with attach set to true would return the parent instead. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_account_registe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRegisteBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so a break leaves id holding the first missing view.
    // For example, if account is found but account_login is not, the block exits with id equal to
    // R.id.account_login, and that name goes into the exception.
    missingId: {
      id = R.id.account;
      EditText account = (EditText) rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_login;
      TextView accountLogin = (TextView) rootView.findViewById(id);
      if (accountLogin == null) {
        break missingId;
      }

      id = com.game.sdk.R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      View llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }
      // The included protocol view is wrapped in its own binding before the remaining lookups run,
      // so the nested binding exists by the time the password view is checked.
      LayoutServicePrivacyProtocolBinding llProtocolBinding = LayoutServicePrivacyProtocolBinding.bind(llProtocol);

      // The field is named password, but the id looked up is pwd.
      id = R.id.pwd;
      EditText password = (EditText) rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.registe;
      CommitTextView registe = (CommitTextView) rootView.findViewById(id);
      if (registe == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleLayout titleLayout = (TitleLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityAccountRegisteBinding((ConstraintLayout) rootView, account, accountLogin,
          icon, line, line2, llProtocolBinding, password, registe, titleLayout);
    }
    // This line is reached only through a break. The numeric id is turned into its resource name,
    // so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
