/*
 * Holds direct references to the views of the set-new-password layout: a LinearLayout root, three
 * EditText fields, a LinearLayout around the old-password field, and a CommitTextView button.
 * inflate creates the view tree and passes it to bind. bind looks up each child by id and builds
 * the binding only when all five are found; otherwise it throws with the name of the missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.CommitTextView;
import com.welvezo.youxiaofugdtyz01.R;

public final class ActivitySetNewPwdBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText newPwd1;

    @NonNull
    public final EditText newPwd2;

    @NonNull
    public final CommitTextView okButton;

    @NonNull
    public final LinearLayout oldLayout;

    @NonNull
    public final EditText oldPwd;

    public ActivitySetNewPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText newPwd1,
            @NonNull EditText newPwd2, @NonNull CommitTextView okButton,
            @NonNull LinearLayout oldLayout, @NonNull EditText oldPwd) {
        this.rootView = rootView;
        this.newPwd1 = newPwd1;
        this.newPwd2 = newPwd2;
        this.okButton = okButton;
        this.oldLayout = oldLayout;
        this.oldPwd = oldPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach the view itself; attaching happens by hand below. A
        // null parent with attachToParent true therefore fails with NullPointerException on
        // addView.
        View root = inflater.inflate(R.layout.activity_set_new_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetNewPwdBinding bind(@NonNull View rootView) {
        // id always holds the id currently being searched, so after a break it names the view that
        // was missing.
        int id;
        // Views are looked up in a fixed order, and the first one not found ends the block. For
        // example, if R.id.ok is absent, both new-password fields are found first and the error
        // names R.id.ok.
        missingId: {
            id = R.id.newpwd1;
            EditText newPwd1 = (EditText) rootView.findViewById(id);
            if (newPwd1 == null) {
                break missingId;
            }

            id = R.id.newpwd2;
            EditText newPwd2 = (EditText) rootView.findViewById(id);
            if (newPwd2 == null) {
                break missingId;
            }

            id = R.id.ok;
            CommitTextView okButton = (CommitTextView) rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.old;
            LinearLayout oldLayout = (LinearLayout) rootView.findViewById(id);
            if (oldLayout == null) {
                break missingId;
            }

            id = R.id.old_pwd;
            EditText oldPwd = (EditText) rootView.findViewById(id);
            if (oldPwd == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with any other root type throws
            // ClassCastException here.
            return new ActivitySetNewPwdBinding((LinearLayout) rootView, newPwd1, newPwd2, okButton,
                    oldLayout, oldPwd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
