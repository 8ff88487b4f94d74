package internal.support.sdk.core.barcode.decode;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * Builds a decoder for the given hints.
 */
public interface DecoderFactory {

    Decoder createDecoder(Map<DecodeHintType, ?> hints);
}
