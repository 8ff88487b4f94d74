// Stand-in for the Java-WebSocket library (renamed copy thirdparty.websocket): one WebSocket frame.
package thirdparty.websocket.framing;

import java.nio.ByteBuffer;

public final class FrameData {
    public static final int CONTINUOUS = 0, TEXT = 1, BINARY = 2, CLOSING = 8, PING = 9, PONG = 10;

    public final int opcode;
    public final boolean fin;
    public final byte[] payload;

    public FrameData(int opcode, boolean fin, byte[] payload) {
        this.opcode = opcode;
        this.fin = fin;
        this.payload = payload == null ? new byte[0] : payload;
    }

    public int getOpcode() {
        return opcode;
    }

    public boolean isFin() {
        return fin;
    }

    public ByteBuffer getPayloadData() {
        return ByteBuffer.wrap(payload);
    }
}
