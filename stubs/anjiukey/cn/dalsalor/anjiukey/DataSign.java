// Stand-in for the maker's request-signing library (cn.dalsalor.anjiukey, not served): signs a JSON body
// with HMAC-SHA256 over timestamp and body under the key given to N.init.
package cn.dalsalor.anjiukey;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DataSign {
    public PostEntry encodePost(String json) {
        PostEntry entry = new PostEntry();
        entry.data = json;
        entry.timestamp = System.currentTimeMillis();
        entry.sign = hmac(N.getInstance().getKey(), entry.timestamp + json);
        return entry;
    }

    private static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] keyBytes = key.isEmpty() ? new byte[1] : key.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
