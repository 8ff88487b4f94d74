package com.game.sdk.helper;

/**
 * How FloatWebDialog shows its page: centred or full, clipped corners, as a pay page, and whether
 * a touch outside or the back key closes it.
 */
public class Settings {
    public boolean center = false;
    public boolean clip = false;
    public boolean pay = false;
    public boolean finishTouchOutside = true;
    public boolean cancelable = true;

    public static Settings create() {
        return new Settings();
    }

    public Settings isCenter(String center) {
        this.center = Boolean.parseBoolean(center);
        return this;
    }

    public Settings isClip(boolean clip) {
        this.clip = clip;
        return this;
    }

    public Settings isPay(boolean pay) {
        this.pay = pay;
        return this;
    }

    public Settings canFinishTouchOutside(boolean finishTouchOutside) {
        this.finishTouchOutside = finishTouchOutside;
        return this;
    }

    public Settings canCancel(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
}
