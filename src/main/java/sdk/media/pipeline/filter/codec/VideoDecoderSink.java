package sdk.media.pipeline.filter.codec;

import android.view.Surface;
import android.view.View;

import app.media.stream.module.Module;
import internal.media.engine.pipeline.codec.AbstractVideoDecoder;

/**
 * Video decoder without a view: decoded frames go to the parent module instead of a surface.
 */
public final class VideoDecoderSink extends AbstractVideoDecoder {

    public VideoDecoderSink(Module parent) {
        super("VideoDecoderSink", parent);
    }

    @Override
    public void bindVideoView(View view) {
    }

    @Override
    public Surface getOutputSurface() {
        return null;
    }
}
