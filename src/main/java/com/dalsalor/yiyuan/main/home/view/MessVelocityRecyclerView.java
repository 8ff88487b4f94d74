package com.dalsalor.yiyuan.main.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose fling is slowed down: the fling velocity is scaled by {@link #velocityScale}.
 */
public class MessVelocityRecyclerView extends RecyclerView {
    private static final float velocityScale = 0.6f;

    public MessVelocityRecyclerView(Context context) {
        this(context, null);
    }

    public MessVelocityRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessVelocityRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * velocityScale), (int) (velocityY * velocityScale));
    }
}
