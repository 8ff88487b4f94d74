// Stand-in for the Java-WebSocket library (renamed copy thirdparty.websocket): the server's handshake answer.
package thirdparty.websocket.handshake;

import java.util.Map;
import java.util.TreeMap;

public final class HandshakeData {
    public final int status;
    public final String statusMessage;
    public final Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public HandshakeData(int status, String statusMessage) {
        this.status = status;
        this.statusMessage = statusMessage;
    }

    public short getHttpStatus() {
        return (short) status;
    }

    public String getHttpStatusMessage() {
        return statusMessage;
    }

    /**
     * An empty string for a field the server did not send.
     */
    public String getFieldValue(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }
}
