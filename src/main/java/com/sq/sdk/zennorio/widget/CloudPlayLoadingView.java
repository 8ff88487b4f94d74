package com.sq.sdk.zennorio.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallevan.client.widget.BaseStartLoadingView;

/**
 * The built-in start-up screen of the cloud player: an icon, a progress bar and a status text,
 * each of which the host may restyle through CloudStartParams.
 */
public class CloudPlayLoadingView extends BaseStartLoadingView {

    private final ImageView iconView;
    private final ProgressBar progressBar;
    private final TextView textView;
    private String loadingText = "";

    public CloudPlayLoadingView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        column.addView(iconView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        column.addView(progressBar, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        column.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLoadingGifIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setLoadingPngIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setLoadingText(String text) {
        loadingText = text == null ? "" : text;
        textView.setText(loadingText);
    }

    public void setLoadingProgressGifThumb(int resId) {
        progressBar.setProgressDrawable(getResources().getDrawable(resId, null));
    }

    public void setLoadingProgressPngThumb(int resId) {
        progressBar.setProgressDrawable(getResources().getDrawable(resId, null));
    }

    public void setLoadingTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setLoadingTextSize(float size) {
        textView.setTextSize(size);
    }

    @Override
    protected void onLoadingProgress(int progress, String message) {
        if (progress < 0) {
            textView.setText(message);
            return;
        }
        progressBar.setProgress(progress);
        textView.setText(loadingText.isEmpty() ? progress + "%" : loadingText + " " + progress + "%");
    }
}
