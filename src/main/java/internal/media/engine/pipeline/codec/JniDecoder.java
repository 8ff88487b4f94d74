/*
 * Decodes compressed StreamSamples through a native JniCodec that configure opens. Each decoded
 * frame goes to the parent, with performance reports at stages 7 and 8 around it. configure must
 * run before accepts, and stop closes the native codec.
 */
package internal.media.engine.pipeline.codec;

import android.os.Bundle;

import com.cylara.acsdk.codec.JniCodec;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

import qsch.for_.sq.sq.PlayerBackend;
import app.media.stream.module.BaseModule;
import app.media.stream.module.Module;
import app.common.util.Logs;

/**
 * Decoder that decompresses StreamSample with JNI codec of native decoder.
 */
public final class JniDecoder extends BaseModule {
    /**
     * The field initializer runs after the super constructor, so type is already set here.
     */
    public final JniCodec nativeCodec = new JniCodec(type, false) {
        @Override
        public void onFrame(FrameSample frame) {
            PlayerBackend.getInstance().reportPerf(frame.perf, 7);
            // Decoded frames go to the parent, which therefore must be non-null.
            JniDecoder.this.parent.accepts(frame);
            PlayerBackend.getInstance().reportPerfEnd(JniDecoder.this.type, frame.perf, 8);
        }
    };

    public JniDecoder(int type, Module parent) {
        super("JniDecoder", type, parent);
    }

    @Override
    public void configure(Bundle config) {
        super.configure(config);

        MediaInfo src = new MediaInfo();
        src.load(type, this.config);
        MediaInfo dst = new MediaInfo();
        dst.copyFrom(type, src);
        // The output description copies the source but sets codec 101; an open failure is only
        // logged.
        dst.codec = 101;
        final boolean success = nativeCodec.open(src, dst, 7);
        Logs.info(name, "nativeDecOpen=" + success);
    }

    @Override
    public boolean accepts(Object obj) {
        final StreamSample sample = (StreamSample) obj;
        // A stopped module or a non-direct buffer is rejected before native decode is called; a
        // non-StreamSample throws ClassCastException.
        return !stopped && sample.data.isDirect() && nativeCodec.decode(sample);
    }

    @Override
    public void stop() {
        super.stop();
        nativeCodec.close(true);
    }
}
