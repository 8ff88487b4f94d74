package com.zallevan.client.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the start-up loading screens shown over the player until the first frame. It runs a
 * progress count (0..99 while waiting, 100 when done) and hands each step to onLoadingProgress.
 */
public abstract class BaseStartLoadingView extends FrameLayout {

    /** Milliseconds between progress steps (fast launch steps three times as quick). */
    private static final long STEP_MS = 150;

    protected Handler handler;
    protected boolean fastLaunch;
    private boolean loading;
    private boolean paused;
    private int progress;

    private final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            if (!loading || paused) {
                return;
            }
            if (progress < 99) {
                progress++;
                onLoadingProgress(progress, null);
            }
            postDelayed(this, fastLaunch ? STEP_MS / 3 : STEP_MS);
        }
    };

    public BaseStartLoadingView(Context context) {
        super(context);
    }

    public BaseStartLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new progress value (0..100), or an error text with progress -1.
     */
    protected abstract void onLoadingProgress(int progress, String message);

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setFastLaunch(boolean fastLaunch) {
        this.fastLaunch = fastLaunch;
    }

    public boolean isLoading() {
        return loading;
    }

    public void startLoading() {
        loading = true;
        paused = false;
        progress = 0;
        setVisibility(View.VISIBLE);
        onLoadingProgress(progress, null);
        removeCallbacks(stepTask);
        post(stepTask);
    }

    public void finishLoading() {
        loading = false;
        removeCallbacks(stepTask);
        progress = 100;
        onLoadingProgress(progress, null);
        setVisibility(View.GONE);
    }

    public void onError(String message) {
        loading = false;
        removeCallbacks(stepTask);
        onLoadingProgress(-1, message);
    }

    public void pause() {
        paused = true;
        removeCallbacks(stepTask);
    }

    public void play() {
        if (paused) {
            paused = false;
            post(stepTask);
        }
    }

    /** Stops the count when the view leaves the screen; the handler is dropped. */
    public void onDetached() {
        loading = false;
        removeCallbacks(stepTask);
        handler = null;
    }
}
