package internal.media.engine.pipeline.codec;

import android.os.Bundle;

import com.cylara.acsdk.codec.JniCodec;
import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;

import app.media.stream.module.BaseModule;
import app.media.stream.module.Module;
import app.common.util.Logs;

/**
 * Encoder that compresses FrameSample with the JNI codec and hands the StreamSample to parent.
 */
public final class JniEncoder extends BaseModule {
    public final JniCodec nativeCodec = new JniCodec(type, true) {
        @Override
        public void onStream(StreamSample sample) {
            JniEncoder.this.parent.accepts(sample);
        }
    };

    public JniEncoder(int type, Module parent) {
        super("JniEncoder", type, parent);
    }

    @Override
    public void configure(Bundle config) {
        super.configure(config);

        MediaInfo dst = new MediaInfo();
        dst.load(type, this.config);
        MediaInfo src = new MediaInfo();
        src.copyFrom(type, dst);
        // Input is raw frames; the output keeps the configured codec.
        src.codec = 101;
        final boolean success = nativeCodec.open(src, dst, 7);
        Logs.info(name, "nativeEncOpen=" + success);
    }

    @Override
    public boolean accepts(Object obj) {
        return !stopped && nativeCodec.encode((FrameSample) obj);
    }

    @Override
    public void stop() {
        super.stop();
        nativeCodec.close(true);
    }
}
