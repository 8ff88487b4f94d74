package com.dalsalor.yiyuan.custom.gameinfo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, while looping, scrolls one item further every two seconds and wraps back to
 * the first item after the last one; the listener hears each step's position.
 */
public class LoopRecyclerView extends RecyclerView {

    public interface LooperListener {
        void onLoop(int adapterPosition);
    }

    private static final long LOOP_INTERVAL = 2000L;

    private LooperListener looperListener;
    private boolean looping = false;
    private int loopPosition = 0;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            Adapter<?> adapter = getAdapter();
            if (!looping || adapter == null || adapter.getItemCount() == 0) {
                looping = false;
                return;
            }
            loopPosition = (loopPosition + 1) % adapter.getItemCount();
            if (loopPosition == 0) {
                scrollToPosition(0);
            } else {
                smoothScrollToPosition(loopPosition);
            }
            if (looperListener != null) {
                looperListener.onLoop(loopPosition);
            }
            postDelayed(this, LOOP_INTERVAL);
        }
    };

    public LoopRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LoopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLooperListener(LooperListener listener) {
        this.looperListener = listener;
    }

    public boolean isLooping() {
        return looping;
    }

    public void startLoop() {
        if (looping) {
            return;
        }
        looping = true;
        postDelayed(loopTask, LOOP_INTERVAL);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(loopTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
