/*
 * Gives typed, non-null references to the views of a web-page screen: a title bar, a progress bar,
 * a video container, the parts of a full-screen overlay, and a DWebView from the dsbridge library.
 * inflate creates the layout and hands its root to bind. bind looks up each of the thirteen ids,
 * stops at the first one missing, and otherwise builds the binding through the constructor, which
 * stores the views as final fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.welvezo.youxiaofugdtyz01.R;

import wendu.dsbridge.DWebView;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout videoLayout;
    @NonNull
    public final View fullBgView;
    @NonNull
    public final ImageView fullBackIcon;
    @NonNull
    public final ImageView fullNavIcon;
    @NonNull
    public final ConstraintLayout fullGroupLayout;
    @NonNull
    public final Space fullStatusBar;
    @NonNull
    public final TextView fullTitleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView onlyCloseText;
    @NonNull
    public final DWebView webView;

    /**
     * bind calls this constructor only after every lookup has succeeded, so each argument is
     * non-null.
     */
    public ActivityWebBinding(@NonNull RelativeLayout rootLayout, @NonNull FrameLayout videoLayout,
                               @NonNull View fullBgView, @NonNull ConstraintLayout fullClGroup,
                               @NonNull ImageView fullBackIcon, @NonNull ImageView fullNavIcon,
                               @NonNull ConstraintLayout fullGroupLayout,
                               @NonNull Space fullStatusBar, @NonNull TextView fullTitleText,
                               @NonNull ImageView fullCloseIcon, @NonNull ProgressBar progressBar,
                               @NonNull TitleLayout titleLayout, @NonNull TextView onlyCloseText,
                               @NonNull DWebView webView) {
        this.rootLayout = rootLayout;
        this.videoLayout = videoLayout;
        this.fullBgView = fullBgView;
        this.fullBackIcon = fullBackIcon;
        this.fullNavIcon = fullNavIcon;
        this.fullGroupLayout = fullGroupLayout;
        this.fullStatusBar = fullStatusBar;
        this.fullTitleText = fullTitleText;
        this.progressBar = progressBar;
        this.titleLayout = titleLayout;
        this.onlyCloseText = onlyCloseText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This returns the same view that bind cast to RelativeLayout.
        return rootLayout;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; the view is added here by hand when attachToParent
        // is true. That case requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error below can name the missing view.
        int id;
        // Each lookup that returns null leaves this block with id set to the failed id. The return
        // statement is reached only when all thirteen views exist under rootView.
        missingId: {
            id = R.id.fl_video;
            FrameLayout videoLayout = rootView.findViewById(id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.full_bg_view;
            View fullBgView = rootView.findViewById(id);
            if (fullBgView == null) {
                break missingId;
            }

            id = R.id.full_cl_group;
            ConstraintLayout fullClGroup = rootView.findViewById(id);
            if (fullClGroup == null) {
                break missingId;
            }

            id = R.id.full_iv_backicon;
            ImageView fullBackIcon = rootView.findViewById(id);
            if (fullBackIcon == null) {
                break missingId;
            }

            id = R.id.full_iv_nav;
            ImageView fullNavIcon = rootView.findViewById(id);
            if (fullNavIcon == null) {
                break missingId;
            }

            id = R.id.full_ll_group;
            ConstraintLayout fullGroupLayout = rootView.findViewById(id);
            if (fullGroupLayout == null) {
                break missingId;
            }

            id = R.id.full_s_status_bar;
            Space fullStatusBar = rootView.findViewById(id);
            if (fullStatusBar == null) {
                break missingId;
            }

            id = R.id.full_tv_title;
            TextView fullTitleText = rootView.findViewById(id);
            if (fullTitleText == null) {
                break missingId;
            }

            id = R.id.iv_full_close;
            ImageView fullCloseIcon = rootView.findViewById(id);
            if (fullCloseIcon == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            TitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_only_close;
            TextView onlyCloseText = rootView.findViewById(id);
            if (onlyCloseText == null) {
                break missingId;
            }

            id = R.id.webView;
            DWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityWebBinding((RelativeLayout) rootView, videoLayout, fullBgView,
                    fullClGroup, fullBackIcon, fullNavIcon, fullGroupLayout, fullStatusBar,
                    fullTitleText, fullCloseIcon, progressBar, titleLayout, onlyCloseText, webView);
        }
        // This line runs only after a break. getResourceName converts the numeric id into a
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
