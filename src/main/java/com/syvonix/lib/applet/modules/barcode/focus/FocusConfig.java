/*
 * Holds camera focus settings as public fields with defaults. The getters return those fields
 * unchanged, and setZoom is the only setter, so every other setting is changed by assigning the
 * field directly.
 */
package com.syvonix.lib.applet.modules.barcode.focus;

public class FocusConfig {

    public enum FocusMode {
        /**
         * 自动对焦模式
         */
        AUTO,

        /**
         * 连续对焦
         */
        CONTINUOUS,

        /**
         * 无限远对焦
         */
        INFINITY,

        /**
         * 近距离对焦
         */
        MACRO
    }

    /**
     * zoom starts at -1, and setZoom stores whatever int it is given with no range check.
     */
    public int zoom = -1;
    public boolean autoFocus = false;//默认false
    public boolean touchFocus = false;//默认false
    public boolean continuousFocus = false;//默认 false 连续对焦
    public boolean meteringEnabled = true;//默认 true 是否开始自动测光
    public boolean lockFocus = false;//默认false是否锁定对焦状态
    public boolean focusable = false;//默认false，是否支持对焦
    /**
     * focusMode starts at AUTO and is stored apart from the boolean flags; nothing here keeps it
     * in step with autoFocus or continuousFocus.
     */
    public FocusMode focusMode = FocusMode.AUTO;//对焦模式

    public boolean getContinuousFocus() {
        return continuousFocus;
    }

    public boolean getLockFocus() {
        return lockFocus;
    }

    public int getZoom() {
        return zoom;
    }

    public FocusMode getFocusMode() {
        return focusMode;
    }

    public boolean getTouchFocus() {
        return touchFocus;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public boolean getFocusable() {
        return focusable;
    }

    public boolean getMeteringEnabled() {
        return meteringEnabled;
    }

    public boolean getAutoFocus(){
        return autoFocus;
    }
}
