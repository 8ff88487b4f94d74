package internal.support.sdk.core.barcode.decode;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Decoder for every format ZXing reads, with the caller's hints.
 */
public class DefaultDecoderFactory implements DecoderFactory {

    @Override
    public Decoder createDecoder(Map<DecodeHintType, ?> hints) {
        Map<DecodeHintType, Object> allHints = new EnumMap<>(DecodeHintType.class);
        allHints.putAll(hints);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(allHints);
        return new Decoder(reader);
    }
}
