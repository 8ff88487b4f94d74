package com.sq.sdk.zennorio.ui.ctrl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sq.sdk.zennorio.R;

/**
 * The player's float control panel: the float button opens and closes the menu of
 * sq_layout_cloudplay_ctr_menu next to it.
 */
public class CloudPlayControlPanel extends AbsControlPanel {

    public CloudPlayControlPanel(Context context) {
        super(context);
    }

    public CloudPlayControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void expandMenu() {
        menuExpanded.set(true);
        componentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void collapseMenu() {
        menuExpanded.set(false);
        componentContainer.setVisibility(View.GONE);
        resetHideTimer();
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.sq_layout_cloudplay_ctr_menu;
    }
}
