// Stand-in for the Java-WebSocket library (renamed copy thirdparty.websocket): one open connection.
package thirdparty.websocket;

import java.nio.ByteBuffer;

import thirdparty.websocket.framing.FrameData;

public interface WsConnection {
    void send(String text);

    void send(ByteBuffer bytes);

    void sendFrame(FrameData frame);

    void close();

    boolean isOpen();
}
