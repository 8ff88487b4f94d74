/*
 * Gives typed, non-null references to the views of the identity-verification layout. inflate
 * creates the layout and hands its root to bind. bind looks up each required view by id and throws
 * as soon as one is absent, then passes the found views to the constructor. The binding keeps no
 * state beyond these view references.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.CommitTextView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

public final class ActivityVerifyidBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final androidx.cardview.widget.CardView verifiedCard;
    @NonNull
    public final LinearLayout verifyTipLayout;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final CommitTextView submitButton;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView verifyRequestText;

    /**
     * This constructor is called by bind only after every lookup has succeeded, so each argument
     * is non-null.
     */
    public ActivityVerifyidBinding(@NonNull LinearLayout rootLayout, @NonNull EditText codeInput,
                                    @NonNull LinearLayout codeLayout, @NonNull androidx.cardview.widget.CardView verifiedCard,
                                    @NonNull LinearLayout verifyTipLayout, @NonNull EditText nameInput,
                                    @NonNull CommitTextView submitButton, @NonNull TextView tipsText,
                                    @NonNull TitleLayout titleLayout, @NonNull TextView codeText,
                                    @NonNull TextView nameText, @NonNull TextView verifyRequestText) {
        this.rootLayout = rootLayout;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.verifiedCard = verifiedCard;
        this.verifyTipLayout = verifyTipLayout;
        this.nameInput = nameInput;
        this.submitButton = submitButton;
        this.titleLayout = titleLayout;
        this.codeText = codeText;
        this.nameText = nameText;
        this.verifyRequestText = verifyRequestText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This returns the same view that bind cast to LinearLayout.
        return rootLayout;
    }

    @NonNull
    public static ActivityVerifyidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyidBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; this method adds the view itself. Calling it with
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_verifyid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyidBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error below can name the missing view.
        int id;
        // A lookup that returns null breaks out of this block with id still holding the id that
        // failed. Reaching the return means all eleven views were found.
        missingId: {
            id = R.id.code;
            EditText codeInput = rootView.findViewById(id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout codeLayout = rootView.findViewById(id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.ll_verified;
            androidx.cardview.widget.CardView verifiedCard = rootView.findViewById(id);
            if (verifiedCard == null) {
                break missingId;
            }

            id = R.id.ll_verify_tip;
            LinearLayout verifyTipLayout = rootView.findViewById(id);
            if (verifyTipLayout == null) {
                break missingId;
            }

            id = R.id.name;
            EditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.ok;
            CommitTextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.title;
            TitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView codeText = rootView.findViewById(id);
            if (codeText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_verify_request;
            TextView verifyRequestText = rootView.findViewById(id);
            if (verifyRequestText == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityVerifyidBinding((LinearLayout) rootView, codeInput, codeLayout,
                    verifiedCard, verifyTipLayout, nameInput, submitButton, tipsText, titleLayout,
                    codeText, nameText, verifyRequestText);
        }
        // This line is reached only after a break. getResourceName turns the numeric id into its
        // resource name so the exception message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
