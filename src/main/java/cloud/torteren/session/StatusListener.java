package cloud.torteren.session;

/**
 * Told about SDK-wide results (init, screenshots, uploads) when no session handler is set.
 */
public interface StatusListener {

    boolean handleResult(int code, String message);

    void onError(int code, String message);
}
