package internal.media.engine.pipeline.sender;

import com.cylara.acsdk.core.FrameSample;
import com.cylara.acsdk.core.StreamSample;

import internal.media.engine.core.AcsCore;
import internal.media.engine.pipeline.AbstractModule;

/**
 * Filter that sends StreamSample and FrameSample through AcsCore.
 */
public final class SenderFilter extends AbstractModule {
    public SenderFilter() {
        super("SenderFilter", 0, null);
    }

    @Override
    public boolean accepts(Object obj) {
        // Success means AcsCore returned a positive value. The parent is forwarded the sample
        // whether or not the send succeeded.
        if (obj instanceof StreamSample) {
            final StreamSample sample = (StreamSample) obj;
            final boolean success = AcsCore.getInstance().sendStream(sample.trackId, sample) > 0;
            if (parent != null) {
                parent.accepts(obj);
            }
            return success;
        } else if (obj instanceof FrameSample) {
            final FrameSample sample = (FrameSample) obj;
            final boolean success = AcsCore.getInstance().submitFrame(sample.trackId, sample) > 0;
            if (parent != null) {
                parent.accepts(obj);
            }
            return success;
        }
        // Objects of any other type are neither sent nor passed to the parent.
        return false;
    }
}
