// Stand-in for DanmakuFlameMaster 0.9 (com.github.ctiao): one danmaku, a text that scrolls right to left from its time on.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public int type = TYPE_SCROLL_RL;
    public CharSequence text;
    public int padding = 0;
    public float textSize = -1;
    public int textColor = 0xffffffff;
    public int textShadowColor = 0;
    public int borderColor = 0;
    public byte priority = 0;
    public boolean isLive;
    /** How long it takes to cross the view, ms. */
    public long duration = 3800;
    private long time;
    boolean shown;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
