package cloud.torteren.sdk.session;

/**
 * Failure codes after which the player offers to reboot the cloud phone (5021102: the device
 * stopped answering, reported with "10036").
 */
public final class ErrorCodeSet {

    public static final int[] supportedCodes = {5021102};

    private ErrorCodeSet() {
    }
}
