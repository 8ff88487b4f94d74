/*
 * Decodes audio with MediaCodec as module type 1. It starts directly from the bundle without a
 * surface, and startDecoding rebuilds the codec while the resetting flag is set.
 */
package internal.media.engine.pipeline.codec;

import client.core.media.codec.decoder.MediaCodecDecoder;
import android.os.Bundle;

import sdk.impl.media.codec.CodecBase;
import app.media.stream.module.Module;
import app.common.util.Logs;

/**
 * MediaCodec-based audio decoder.
 */
public final class AudioDecoder extends MediaCodecDecoder {
    public AudioDecoder(Module parent) {
        super("MCAudioDecoder", 1, parent);
    }

    @Override
    public boolean isCodecAvailable(Bundle params) {
        return startWithBundle(params);
    }

    @Override
    public void startDecoding() {
        Logs.info(name, "[handleResetCodec] enter.");
        resetting = true;
        handleRelease();

        // An in-place reset of the existing codec is tried first; only if it fails is a new codec
        // created.
        final boolean success = CodecBase.resetCodec(name, codec);
        if (!success) {
            Logs.info(name, "re-create MediaCodec");
            CodecBase.releaseCodec(name, codec);
            codec = CodecBase.createDecoder(getMime());
        }
        // The setup result is ignored; unlike the video decoder, there is no retry.
        setupCodec();
        resetting = false;
        Logs.info(name, "[handleResetCodec] leave.");
    }

    @Override
    public void setPaused(boolean flag) {
        super.setPaused(flag);

        // In sync mode a resume sends message 104; rendered is not touched here.
        if (!flag && syncMode) {
            sendWhat(104);
        }
    }
}
