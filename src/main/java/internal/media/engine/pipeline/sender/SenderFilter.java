package internal.media.engine.pipeline.sender;

import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.StreamSample;

import qsch.for_.sq.sq.PlayerBackend;
import app.media.stream.module.BaseModule;

/**
 * Filter that sends StreamSample and FrameSample through PlayerBackend.
 */
public final class SenderFilter extends BaseModule {
    public SenderFilter() {
        super("SenderFilter", 0, null);
    }

    @Override
    public boolean accepts(Object obj) {
        // Success means PlayerBackend returned a positive value. The parent is forwarded the sample
        // whether or not the send succeeded.
        if (obj instanceof StreamSample) {
            final StreamSample sample = (StreamSample) obj;
            final boolean success = PlayerBackend.getInstance().sendStream(sample.trackId, sample) > 0;
            if (parent != null) {
                parent.accepts(obj);
            }
            return success;
        } else if (obj instanceof FrameSample) {
            final FrameSample sample = (FrameSample) obj;
            final boolean success = PlayerBackend.getInstance().submitFrame(sample.trackId, sample) > 0;
            if (parent != null) {
                parent.accepts(obj);
            }
            return success;
        }
        // Objects of any other type are neither sent nor passed to the parent.
        return false;
    }
}
