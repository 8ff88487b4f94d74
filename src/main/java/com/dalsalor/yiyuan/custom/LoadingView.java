/*
 * Overlay with two parts: a GIF loading icon and an error panel that holds a hint text, an
 * optional icon and a retry button. showEmpty and showNetworkError hide the icon, fill the panel
 * and make the whole view visible. showLoading swaps the panel for the icon but leaves the view's
 * own visibility as it is, and hide removes the view. Each visibility change is followed by a
 * VdsAgent call with the same value, and a retry tap runs callback if one is set.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsalor.yiyuan.databinding.LayoutLoadingNewBinding;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.welvezo.youxiaofugdtyz01.R;

import common.functions.callback.Action;

public class LoadingView extends RelativeLayout {
    public LayoutLoadingNewBinding binding;
    public Action callback;


    public enum StatusType {
        HIDE, LOADING, ERROR, EMPTY
    }

    public LoadingView(Context context) {
        super(context);
        initViews();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void hide() {
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    public void showLoading() {
        hideError();
        binding.ivIcon.setVisibility(View.VISIBLE);
    }

    public void showEmpty(String text, Drawable icon) {
        // A null icon hides the hint image, so an earlier icon doesn't stay on screen; the retry
        // button is always hidden in this state.
        hideLoading();
        if (icon != null) {
            binding.ivHint.setImageDrawable(icon);
            binding.ivHint.setVisibility(View.VISIBLE);
        } else {
            binding.ivHint.setVisibility(View.GONE);
        }
        binding.tvHint.setText(text);
        TextView tvRetry = binding.tvRetry;
        tvRetry.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvRetry, View.GONE);
        LinearLayout llyError = binding.llyError;
        llyError.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llyError, View.VISIBLE);
        show();
    }

    public void showNetworkError() {
        hideLoading();
        // Always shows the retry button, whose click runs callback, so set a callback for the
        // retry to do anything.
        binding.tvHint.setText(getContext().getString(R.string.network_error_retry));
        binding.ivHint.setImageResource(R.drawable.ic_network);
        binding.ivHint.setVisibility(View.VISIBLE);
        TextView tvRetry = binding.tvRetry;
        tvRetry.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvRetry, View.VISIBLE);
        LinearLayout llyError = binding.llyError;
        llyError.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llyError, View.VISIBLE);
        show();
    }

    public void hideError() {
        LinearLayout llyError = binding.llyError;
        llyError.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(llyError, View.GONE);
    }

    public void hideLoading() {
        binding.ivIcon.setVisibility(View.GONE);
    }

    @Override
    public void setBackground(Drawable background) {
        // Once inflated, the background goes to the inflated root layout, not to this view.
        if (binding == null) {
            super.setBackground(background);
            return;
        }
        binding.getRoot().setBackground(background);
    }

    public void setCallback(Action callback) {
        this.callback = callback;
    }

    public void initViews() {
        binding = LayoutLoadingNewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Clickable makes this view consume touches, so controls behind the overlay don't react
        // while it is shown.
        setClickable(true);
        binding.tvRetry.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (this.callback != null) {
                this.callback.invoke();
            }
        });
    }

    private void show() {
        setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (binding != null && !isInEditMode()) {
            try {
                // Loads with the application context, so the Glide request isn't tied to an
                // activity's lifecycle; the GIF is reloaded on each attach and skipped in the
                // layout editor.
                Glide.with(getContext().getApplicationContext())
                        .asGif()
                        .load("android.resource://" + getContext().getPackageName() + "/raw/loadinggif")
                        .into(binding.ivIcon);
            } catch (IllegalStateException e) {
                // 加载失败时忽略
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the drawable on detach stops the GIF; binding is always set here, since every
        // constructor calls initViews.
        binding.ivIcon.setImageDrawable(null);
    }
}
