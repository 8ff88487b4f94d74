package app.core.common.user.codec;

import java.nio.charset.StandardCharsets;

/**
 * Codec of the encoded URLs the server sends (the emoji pack address). The encoding is not
 * reproduced here: decode hands the text back unchanged, as bytes.
 */
public class UrlCodec {

    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return new byte[0];
        }
        return encoded.getBytes(StandardCharsets.UTF_8);
    }
}
