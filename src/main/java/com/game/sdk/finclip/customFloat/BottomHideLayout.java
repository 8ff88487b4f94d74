/*
 * Inflates the hide-tip layout and sizes its two containers. The outer container is full width
 * with wrapped height. The inner container is centered horizontally, 90 dp tall, and as wide as
 * DimensionUtil.getWidth converted from dp to px. The width and height fields record the inner
 * container's size for callers.
 */
package com.game.sdk.finclip.customFloat;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.game.sdk.utils.DimensionUtil;
import com.game.sdk.utils.MResource;

public class BottomHideLayout extends LinearLayout {
    
    public Context mcContext;

    public int width;
    public int height;

    public RelativeLayout rl_out_hide_tip;
    public RelativeLayout rl_in_hide_tip;//内部
    
    public BottomHideLayout(Context context) {
        super(context);
        
        this.mcContext = context;
        // Inflating with this view as the root attaches the children, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(MResource.getLayoutID(context, "a_sdk_float_tip_hide_layout"),this);

        rl_out_hide_tip = (RelativeLayout) findViewById(MResource.getIdentifier(context,"id","rl_out_hide_tip"));
        LinearLayout.LayoutParams outRlParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        rl_out_hide_tip.setLayoutParams(outRlParams);
        
        rl_in_hide_tip = (RelativeLayout) findViewById(MResource.getIdentifier(context,"id","rl_in_hide_tip"));
        RelativeLayout.LayoutParams inRlParams = new RelativeLayout.LayoutParams(DimensionUtil.dip2px(mcContext,DimensionUtil.getWidth(mcContext)), DimensionUtil.dip2px(mcContext,90));
        inRlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl_in_hide_tip.setLayoutParams(inRlParams);
        
        // Read from the layout params rather than the measured size, so the values are available
        // as soon as the constructor returns.
        width = rl_in_hide_tip.getLayoutParams().width;
        height = rl_in_hide_tip.getLayoutParams().height;
    }

}
