/*
 * Plain holder of public, mutable settings for a floating button, its menu and a device-list
 * popup. Only style has an explicit default (PHONE); every other field starts at the Java default
 * of 0, false or null.
 */
package com.sq.sdk.zennorio;

import android.view.View;
import android.widget.PopupWindow;

public class FloatUIConfig {

    /**
     * Callback for the popup: it receives the shown device-list window together with its content
     * view, and the view of the clicked menu item.
     */
    public interface FloatUIListener {

        void onDeviceListShown(PopupWindow wnd, View contentview);

        void onMenuItemClicked(View v);
    }

    public enum FloatStyle {
        DEFAULT,
        PHONE,
        GAME
    }

    public FloatStyle style=FloatStyle.PHONE;

    public boolean autoHide;
    public boolean draggable;
    public int delay;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int gravity;
    public int spacing;
    public FloatUIListener listener;
    public String[] labels;
    public ICloudSdkApi.QualityLevel qualityLevel;
    public int[] thresholds;
    public int[] positions;
    public int[] sizes;
    public int margin;
    public int opacity;
    /** x, y of the float button. */
    public int[] iconLocation;
    public int menuLayoutId;
    public int deviceListLayoutId;
    public int menuBackgroundId;



}
