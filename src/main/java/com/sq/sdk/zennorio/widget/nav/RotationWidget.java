package com.sq.sdk.zennorio.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cloud.torteren.session.core.ClickRegistry;

/**
 * The small handle shown with the navigation bar; a tap goes to the player screen's click
 * listener (ClickRegistry).
 */
public class RotationWidget extends ImageView implements View.OnClickListener {

    public RotationWidget(Context context) {
        this(context, null);
    }

    public RotationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener listener = ClickRegistry.getInstance().getListener();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
