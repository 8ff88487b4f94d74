/*
 * Prepends a 7-byte header to each non-config audio sample and hands the combined buffer to the
 * codec class's qtech call. configure takes the sample rate through MediaHelper.ste and the
 * channel count from the loaded media info, then calls sq. stop calls sqtech.
 */
package client.media.stream.pipeline.view;

import android.os.Bundle;

import com.cylara.acsdk.codec.Amlogic;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.MediaHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.media.stream.module.BaseModule;

public final class AmlogicAudioPlayer extends BaseModule {

    public int sampleRate;
    public int channelCount;

    public final byte[] header = new byte[7];
    public ByteBuffer paddedBuffer;

    public AmlogicAudioPlayer() {
        super("AmlogicAudioPlayer", 1, null);
    }

    @Override
    public void configure(Bundle config) {
        super.configure(config);

        MediaInfo mci = new MediaInfo();
        mci.load(type, this.config);
        sampleRate = MediaHelper.ste(mci.sampleRate);
        channelCount = mci.channels;

        Amlogic.sq();
    }

    @Override
    public boolean accepts(Object packet) {
        StreamSample sample = (StreamSample)packet;
        if (sample.isConfig()) {
            return true;
        }

        // The size counts the header too: a 200-byte payload gives 207, which is passed to qsech
        // along with rate and channels.
        int adtsDataSize = sample.data.remaining() + header.length;
        MediaHelper.qsech(header, 1,
                sampleRate, channelCount, adtsDataSize);
        // The direct buffer is kept and only grows, with a 1024-byte floor, so later frames of
        // similar size reuse it without allocating.
        if (paddedBuffer == null || paddedBuffer.capacity() < adtsDataSize) {
            paddedBuffer = ByteBuffer.allocateDirect(Math.max(1024, adtsDataSize));
        }

        ByteBuffer origin = sample.data;
        ((Buffer) paddedBuffer).clear();
        ((Buffer) paddedBuffer.put(header).put(origin)).flip();
        try {
            // sample.data is swapped only for the qtech call and restored in finally, so the
            // caller's sample keeps its own buffer even if the call throws.
            sample.data = paddedBuffer;

            return Amlogic.qtech(sample);
        } finally {
            sample.data = origin;
        }
    }

    @Override
    public void stop() {
        Amlogic.sqtech();
    }
}
