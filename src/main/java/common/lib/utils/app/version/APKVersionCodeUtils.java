package common.lib.utils.app.version;

/**
 * 包体版本信息。
 */
public final class APKVersionCodeUtils {

    /** This package is the build with chat groups (小Q), so sharing to a group is offered. */
    private static final boolean XIAO_Q = true;

    private APKVersionCodeUtils() {
    }

    public static boolean isXiaoQ() {
        return XIAO_Q;
    }
}
