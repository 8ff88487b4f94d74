package cloud.torteren.sdk.session.rtc;

/**
 * Link to the RTC (RTSA) stream: keeps the screen orientation the stream is laid out for.
 */
public final class RtcSdkAdapter {

    private static final RtcSdkAdapter INSTANCE = new RtcSdkAdapter();

    private int orientation = -1;

    private RtcSdkAdapter() {
    }

    public static RtcSdkAdapter getInstance() {
        return INSTANCE;
    }

    public void updateOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
