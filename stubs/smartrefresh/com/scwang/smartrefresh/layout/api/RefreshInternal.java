// Stand-in for SmartRefreshLayout 1.1.x: a header or footer view of the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {
    @NonNull
    View getView();

    void setPrimaryColors(@ColorInt int... colors);

    /** Called when the refresh or load ends; returns how long (ms) to keep showing before springing back. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
