/*
 * View binding for the phone login layout. bind looks up each required view by id in a fixed
 * order, wraps the included protocol layout in its own binding, and builds the holder from the
 * results. The first view that is missing stops the lookups, and bind throws a
 * NullPointerException carrying that id's resource name. inflate inflates the layout detached and
 * attaches it only on request. Every field is final and is set once by the constructor.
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

import com.dalsalor.yiyuan.custom.PhoneCodeView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView accountLoginText;

    @NonNull
    public final ImageView clearPhoneButton;

    @NonNull
    public final TextView getSmsText;

    @NonNull
    public final TextView getVoiceText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View lineView;

    /**
     * Nested binding built from the included protocol layout's root view.
     */
    @NonNull
    public final LayoutServicePrivacyProtocolBinding protocolLayout;

    @NonNull
    public final TextView oneKeyLoginText;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final PhoneCodeView phoneCodeView;

    @NonNull
    public final TitleLayout titleLayout;

    @NonNull
    public final View loadingView;

    /**
     * The constructor does no checks itself; only bind guarantees that every argument is non-null.
     */
    public ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView accountLoginText, @NonNull ImageView clearPhoneButton,
            @NonNull TextView getSmsText, @NonNull TextView getVoiceText,
            @NonNull ImageView iconImage, @NonNull View lineView,
            @NonNull LayoutServicePrivacyProtocolBinding protocolLayout,
            @NonNull TextView oneKeyLoginText, @NonNull EditText phoneEdit,
            @NonNull PhoneCodeView phoneCodeView, @NonNull TitleLayout titleLayout,
            @NonNull View loadingView) {
        this.rootLayout = rootLayout;
        this.accountLoginText = accountLoginText;
        this.clearPhoneButton = clearPhoneButton;
        this.getSmsText = getSmsText;
        this.getVoiceText = getVoiceText;
        this.iconImage = iconImage;
        this.lineView = lineView;
        this.protocolLayout = protocolLayout;
        this.oneKeyLoginText = oneKeyLoginText;
        this.phoneEdit = phoneEdit;
        this.phoneCodeView = phoneCodeView;
        this.titleLayout = titleLayout;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the root is added only when attachToParent is true; parent
        // must then be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was missing;
        // when several views are absent, the lookup order decides which one is reported.
        missingId: {
            id = R.id.account_login;
            TextView accountLoginText = rootView.findViewById(id);
            if (accountLoginText == null) {
                break missingId;
            }

            id = R.id.clear_phone;
            ImageView clearPhoneButton = rootView.findViewById(id);
            if (clearPhoneButton == null) {
                break missingId;
            }

            id = R.id.get_sms;
            TextView getSmsText = rootView.findViewById(id);
            if (getSmsText == null) {
                break missingId;
            }

            id = R.id.get_voice;
            TextView getVoiceText = rootView.findViewById(id);
            if (getVoiceText == null) {
                break missingId;
            }

            // This id comes from com.game.sdk.R rather than the app's R class imported above.
            id = com.game.sdk.R.id.icon;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.line;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.ll_protocol;
            View protocolLayout = rootView.findViewById(id);
            if (protocolLayout == null) {
                break missingId;
            }
            // The included layout's root is wrapped in its own binding before the remaining
            // lookups continue.
            LayoutServicePrivacyProtocolBinding binding_protocolLayout = LayoutServicePrivacyProtocolBinding.bind(protocolLayout);

            id = R.id.one_key_login;
            TextView oneKeyLoginText = rootView.findViewById(id);
            if (oneKeyLoginText == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phoneEdit = rootView.findViewById(id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.phone_code;
            PhoneCodeView phoneCodeView = rootView.findViewById(id);
            if (phoneCodeView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            TitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.loading_view;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, accountLoginText,
                    clearPhoneButton, getSmsText, getVoiceText, iconImage, lineView,
                    binding_protocolLayout, oneKeyLoginText, phoneEdit, phoneCodeView, titleLayout, loadingView);
        }
        // getResourceName returns the full "package:id/name" form, so the message identifies the
        // exact view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
