// Stand-in for the APK channel-payload library (Walle-style ChannelInfo): the channel and extra info stored in an apk's signing block.
package common.channel.apk.payload;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ChannelInfo {
    static final String CHANNEL_KEY = "channel";

    private final String channel;
    private final Map<String, String> extraInfo;

    ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    /** The payload of apk, or null when it has none or cannot be read. */
    public static ChannelInfo read(File apk) {
        try {
            ApkSigningBlock block = ApkSigningBlock.read(apk);
            byte[] value = block == null ? null : block.get(ApkSigningBlock.PAYLOAD_ID);
            if (value == null) return null;
            JSONObject json = new JSONObject(new String(value, StandardCharsets.UTF_8));
            Map<String, String> extra = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!CHANNEL_KEY.equals(key)) extra.put(key, json.optString(key));
            }
            return new ChannelInfo(json.optString(CHANNEL_KEY, null), extra);
        } catch (Exception e) {
            return null;
        }
    }

    public String channel() {
        return channel;
    }

    public Map<String, String> infoMap() {
        return extraInfo;
    }
}
