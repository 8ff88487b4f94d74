package com.sq.sdk.zennorio.widget.nav;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sq.sdk.zennorio.R;

import cloud.torteren.session.core.ClickRegistry;

/**
 * The cloud phone's system navigation bar drawn over the player: back, home and recent tasks.
 * Taps go to the player screen's click listener (ClickRegistry), which sends the keys.
 */
public class NavigatorBarWidget extends LinearLayout implements View.OnClickListener {

    public NavigatorBarWidget(Context context) {
        this(context, null);
    }

    public NavigatorBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        addKey(R.id.sq_cloudplay_ctrl_sys_nav_bar_tasks, "▢");
        addKey(R.id.sq_cloudplay_ctrl_sys_nav_bar_home, "○");
        addKey(R.id.sq_cloudplay_ctrl_sys_nav_bar_back, "◁");
    }

    private void addKey(int id, String label) {
        TextView key = new TextView(getContext());
        key.setId(id);
        key.setText(label);
        key.setTextColor(Color.WHITE);
        key.setGravity(Gravity.CENTER);
        key.setOnClickListener(this);
        addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * View.VISIBLE shows the bar, View.GONE hides it, any other value switches it.
     */
    public void setDisplayMode(int mode) {
        if (mode == View.VISIBLE || mode == View.GONE) {
            setVisibility(mode);
        } else {
            setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener listener = ClickRegistry.getInstance().getListener();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
