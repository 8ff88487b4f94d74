package bridge.message.core;

/**
 * The cloud-app SDK version the current session runs with (set at player start).
 */
public final class SdkVersion {
    private static volatile String version = "";

    private SdkVersion() {
    }

    public static void setVersion(String value) {
        version = value == null ? "" : value;
    }

    public static String getVersion() {
        return version;
    }
}
