// Stand-in for the APK channel-payload library (Walle-style ChannelWriter): stores a channel and extra info in an apk's signing block.
package common.channel.apk.payload;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignWriter {
    private SignWriter() {
    }

    /** Writes channel (when not null) and extraInfo as the apk's payload, replacing any earlier one. */
    public static void write(File apk, String channel, Map<String, String> extraInfo) throws IOException {
        JSONObject json = new JSONObject();
        try {
            if (extraInfo != null) {
                for (Map.Entry<String, String> e : extraInfo.entrySet()) json.put(e.getKey(), e.getValue());
            }
            if (channel != null) json.put(ChannelInfo.CHANNEL_KEY, channel);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        ApkSigningBlock.put(apk, ApkSigningBlock.PAYLOAD_ID, json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
