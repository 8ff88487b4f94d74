package com.dalsalor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A row of child views in the order they are added, centred vertically.
 */
public class OrderDirectionLayout extends LinearLayout {

    public OrderDirectionLayout(Context context) {
        this(context, null);
    }

    public OrderDirectionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDirectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
