/*
 * Wraps one websocket client and forwards its events to overridable hooks. connectWithParams
 * builds the URL and calls connect only when no client exists; connect replaces the client with a
 * subclass whose callbacks drive the opened and open flags. A server or local close calls
 * onClosed, then queues closeIfSame on the TaskExecutor, which closes the client only if it is
 * still the same instance and then sets reconnectAt. closeClient and connect synchronize on this
 * instance, and every path that ends a connection clears the client field and both flags.
 */
package cloud.dortavo.session.ws;

import android.os.SystemClock;

import thirdparty.websocket.framing.FrameData;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

import app.common.util.Logs;
import app.common.util.TaskExecutor;

public class WsClient {
  /**
   * Used as the log tag in every Logs call.
   */
  public final String name;

  /**
   * Current socket, or null when none; a new connect replaces it and closeClient clears it.
   */
  public thirdparty.websocket.client.SocketClient client;
  /**
   * Elapsed-realtime ms, set 10 s after a close handled through the close callback.
   */
  public long reconnectAt;
  public SSLContext sslContext;
  /**
   * True once a ping arrives after the handshake, which is also when onReady fires.
   */
  public boolean open;
  /**
   * True from the handshake until an error, a close or a new connect.
   */
  public boolean opened;

  public WsClient() {
    this("WsClient");
  }

  public WsClient(String name) {
    this.name = name;
  }

  public final boolean isOpened() {
    return opened;
  }

  /**
   * These hooks do nothing here and are called from the socket callbacks built in connect.
   */
  public void onJsonMessage(JSONObject json) {}

  public void onBinaryMessage(ByteBuffer bytes) {}

  public void onRetry(int retryCount) {}

  public void onPong() {}

  public void onOpened() {}

  public void onReady() {}

  public void onClosed(int code, String reason) {}

  public void connectWithParams(String endPoint, Map<String, String> params) {
    StringBuilder wssUrl = new StringBuilder(endPoint);
    if (endPoint.indexOf("/", 5) < 0) {
      wssUrl.append("/");
    }
    if (params != null && !params.isEmpty()) {
      try {
        // Each pair is added as key=encodedValue&, and the last '&' is then removed, e.g. {a: "x
        // y"} gives "?a=x+y". An encoding exception is logged and returns without connecting.
        wssUrl.append("?");
        for (String key : params.keySet()) {
          wssUrl
              .append(key)
              .append("=")
              .append(URLEncoder.encode(params.get(key), "UTF-8"))
              .append("&");
        }
        wssUrl.deleteCharAt(wssUrl.length() - 1);
      } catch (Exception e) {
        Logs.error(name, e.toString());
        e.printStackTrace();
        return;
      }
    }
    // If a client already exists the built URL is discarded and nothing happens.
    if (client == null) {
      connect(wssUrl.toString());
    }
  }

  public void sendText(String text) {
    // Reads the field once, so a concurrent closeClient that nulls it cannot cause a null
    // dereference between the check and the send.
    thirdparty.websocket.client.SocketClient client = this.client;
    if (client != null) {
      client.send(text);
    }
  }

  public void sendBuffer(ByteBuffer bytes) {
    thirdparty.websocket.client.SocketClient client = this.client;
    if (client != null) {
      client.send(bytes);
    }
  }

  public void close(long delayMillis) {
    // A clientId of -1 makes closeClient match whatever client is current.
    closeClient(delayMillis, -1);
  }

  public void initSsl(KeyStore keyStore, String password) {
    try {
      if (keyStore == null) {
        sslContext = null;
      } else {
        KeyManagerFactory keyManagerFactory =
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // A null password throws here; the catch then leaves sslContext null.
        keyManagerFactory.init(keyStore, password.toCharArray());
        TrustManagerFactory trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        // The same keystore supplies both key and trust material, and a null SecureRandom selects
        // the default.
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(
            keyManagerFactory.getKeyManagers(),
            trustManagerFactory.getTrustManagers(),
            null);
      }
    } catch (Exception e) {
      Logs.error(name, e.toString());
      e.printStackTrace();
      sslContext = null;
    }
  }

  public final void connect(String url) {
    synchronized (this) {
      // Flags are reset before the new client exists, so hooks never see the old connection's
      // state.
      open = false;
      opened = false;

      try {
        Logs.info(name, "wsOpen(" + url + ")");
        client =
            new thirdparty.websocket.client.SocketClient(new URI(url)) {
              @Override
              public void onMessage(ByteBuffer bytes) {
                onBinaryMessage(bytes);
              }

              @Override
              public void onError(Exception ex) {
                Logs.info(name, logPrefix() + "[onError] " + ex.toString());
                ex.printStackTrace();
                open = false;
                opened = false;
              }

              public final String logPrefix() {
                return "[" + getLabel() + "]";
              }

              @Override
              public void onRetryAttempt(thirdparty.websocket.WsConnection connection, int count) {
                onRetry(count);
              }

              @Override
              public void onOpen(thirdparty.websocket.handshake.HandshakeData thHandshakeData) {
                Logs.info(name, logPrefix() + "[onOpen]");
                opened = true;
                onOpened();
              }

              @Override
              public void onPingFrame(
                  thirdparty.websocket.WsConnection webSocket, FrameData draft) {
                // Superclass ping handling runs first; onReady then fires only once per
                // connection, because open stays true until a close or an error.
                super.onPingFrame(webSocket, draft);
                if (opened && !open) {
                  open = true;
                  onReady();
                }
              }

              @Override
              public void onPongFrame(
                  thirdparty.websocket.WsConnection webSocket, FrameData frame) {
                onPong();
              }

              @Override
              public void onClose(int code, String reason, boolean remote) {
                Logs.info(
                    name,
                    logPrefix() + "[onClose] " + code + "," + reason + "," + remote);
                // Only the current socket clears the flags, so a late close from a replaced socket
                // cannot reset a newer connection.
                if (WsClient.this.client == this) {
                  open = false;
                  opened = false;
                }
                onClosed(code, reason);
                // The hashCode identifies this socket instance; closeIfSame runs later on the
                // executor and closes only if the field still holds a socket with that hashCode.
                int clientId = this.hashCode();
                TaskExecutor.getInstance()
                    .execute(
                        new Runnable() {
                          @Override
                          public void run() {
                            if (closeIfSame(WsClient.this, 0, clientId)) {
                              // E.g. with elapsedRealtime at 50000, reconnectAt becomes 60000.
                              reconnectAt = SystemClock.elapsedRealtime() + 10000;
                            }
                          }
                        });
              }

              @Override
              public void onMessage(String message) {
                try {
                  // Text that is not a JSON object is logged and dropped.
                  JSONObject data = new JSONObject(message);
                  onJsonMessage(data);
                } catch (Exception e) {
                  Logs.error(name, e.toString());
                  e.printStackTrace();
                }
              }
            };

        // Disables Nagle buffering, so small frames are sent without delay.
        client.setTcpNoDelay(true);

        // initSsl must run before connect for TLS settings to apply to this socket.
        if (sslContext != null) {
          client.setSocketFactory(sslContext.getSocketFactory());
        }

        Logs.info(name, "client.connect() " + client.hashCode());
        client.connect();
      } catch (Exception e) {
        Logs.error(name, e.toString());
        e.printStackTrace();
      }
    }
  }

  public final boolean closeClient(long delayMillis, int clientId) {
    synchronized (this) {
      // A negative clientId matches any client; otherwise it must equal the current client's
      // hashCode.
      if (client != null && (clientId < 0 || clientId == client.hashCode())) {
        open = false;
        opened = false;
        try {
          // A zero delay closes without waiting; otherwise it waits up to delayMillis and, if that
          // fails, forces the connection shut with code 1000, the normal websocket closure.
          if (delayMillis == 0) {
            Logs.info(name, "client.close() -1");
            client.close();
            Logs.info(name, "client.close() -2");
          } else {
            Logs.info(name, "client.closeBlocking() -1");
            boolean done = client.closeBlocking(delayMillis);
            Logs.info(name, "client.closeBlocking() -2");
            if (!done) {
              Logs.info(name, "client.closeConnection() -1");
              client.closeConnection(1000, "");
              Logs.info(name, "client.closeConnection() -2");
            }
          }
          return true;
        } catch (Exception e) {
          Logs.error(name, e.toString());
          e.printStackTrace();
        } finally {
          // Runs even after an exception, so the client is dropped while the method returns false.
          client = null;
        }
      }

      return false;
    }
  }

  /**
   * Static entry used by the close callback's queued task.
   */
  public static boolean closeIfSame(WsClient ws, long delayMillis, int clientId) {
    return ws.closeClient(delayMillis, clientId);
  }
}
