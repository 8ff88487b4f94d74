package com.dalsalor.yiyuan.main.cloud;

import android.content.Context;
import android.view.LayoutInflater;

import com.welvezo.youxiaofugdtyz01.R;
import com.zallevan.client.widget.BaseStartLoadingView;

/**
 * The app's own loading screen for a cloud game start: the game icon and a status line that the
 * listener receives ("45%", or the error text).
 */
public class CustomizeLoadingView extends BaseStartLoadingView {

    public interface StatusListener {
        void onStatus(String status);
    }

    private StatusListener listener;

    public CustomizeLoadingView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cloud_customize_loading_view, this, true);
    }

    public void setListener(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoadingProgress(int progress, String message) {
        if (listener == null) {
            return;
        }
        listener.onStatus(progress < 0 ? message : progress + "%");
    }
}
