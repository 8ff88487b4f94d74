package cloud.torteren.session;

/**
 * Switches of this SDK build: which streaming protocol is used and which extras are on.
 */
public final class FeatureFlags {

    /** Stream with RTSA instead of ACS. */
    private static final boolean RTSA = false;
    /** RTSA 2.0 stream parameters. */
    private static final boolean RTSA2 = false;
    /** Co-play sharing (tphd) of a running session. */
    private static final boolean SHARE_TPHD = true;
    /** A debug-only build (talks the old, non-shadow version protocol). */
    private static final boolean DEBUG_ONLY = false;

    private FeatureFlags() {
    }

    public static boolean isRtsaEnabled() {
        return RTSA;
    }

    public static boolean isRtsa2Enabled() {
        return RTSA2;
    }

    public static boolean isShareTphdEnabled() {
        return SHARE_TPHD;
    }

    public static boolean isDebugOnly() {
        return DEBUG_ONLY;
    }
}
