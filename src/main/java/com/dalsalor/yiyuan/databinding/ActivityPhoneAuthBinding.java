/*
 * View binding for the phone auth layout that stores only its ConstraintLayout root. bind requires
 * a loading view and throws a NullPointerException naming the id when that view is absent. R here
 * is com.luck.picture.lib.R, so R.id.loading resolves through that library's resource class, while
 * the layout reference uses the app's fully qualified R.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.luck.picture.lib.R;

public final class ActivityPhoneAuthBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityPhoneAuthBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LoadinIMG loading) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added to the parent only on request; parent
        // must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(com.welvezo.youxiaofugdtyz01.R.layout.activity_phone_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneAuthBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the return and falls through to the throw, with
        // id still holding the id that was looked up.
        missingId: {
            id = R.id.loading;
            LoadinIMG loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast fails.
            return new ActivityPhoneAuthBinding((ConstraintLayout) rootView, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
