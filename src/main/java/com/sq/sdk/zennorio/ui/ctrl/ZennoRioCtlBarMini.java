package com.sq.sdk.zennorio.ui.ctrl;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sq.sdk.zennorio.R;

import org.json.JSONObject;

/**
 * The small float control of the player: a round button that opens a strip with the stream's
 * round-trip time; tapping the button again, or the player around it, closes the strip.
 */
public class ZennoRioCtlBarMini extends LinearLayout {

    private final ImageView floatButton;
    private final TextView rttView;
    private final int floatSize;
    private boolean expanded;

    public ZennoRioCtlBarMini(Context context) {
        this(context, null);
    }

    public ZennoRioCtlBarMini(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        floatSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        floatButton = new ImageView(context);
        floatButton.setImageResource(R.drawable.float_menu_control);
        addView(floatButton, new LayoutParams(floatSize, floatSize));
        rttView = new TextView(context);
        rttView.setTextColor(Color.WHITE);
        rttView.setVisibility(View.GONE);
        addView(rttView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        floatButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
    }

    /** Width and height of the round button in pixels. */
    public int getFloatBtnImgHW() {
        return floatSize;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        rttView.setVisibility(View.VISIBLE);
    }

    public void collapse() {
        expanded = false;
        rttView.setVisibility(View.GONE);
    }

    /** Takes the stream profile JSON; its "rtt" (ms) is shown in the strip. */
    public void setProfile(String json) {
        try {
            String rtt = new JSONObject(json).optString("rtt");
            if (!rtt.isEmpty()) {
                rttView.setText(rtt + "ms");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
