/*
 * Feeds stream samples to the Amlogic codec layer, counting each one in a StreamStats first.
 * configure resets the counts and calls Amlogic.sq, accepts records a sample and returns what
 * Amlogic.qtech returns for it, and stop calls Amlogic.sqtech.
 */
package client.media.stream.pipeline.view;

import android.os.Bundle;

import com.cylara.acsdk.codec.Amlogic;
import com.cylara.acsdk.core.StreamSample;

import app.media.stream.module.StreamStats;
import app.media.stream.module.BaseModule;

public final class AmlogicVideoPlayer extends BaseModule {

    public final StreamStats glesPlayer;

    public AmlogicVideoPlayer()
    {
        super("AmlogicVideoPlayer", 2, null);
        glesPlayer = new StreamStats(name, type);
    }

    @Override
    public void configure(Bundle bundle) {
        super.configure(bundle);
        glesPlayer.reset();
        Amlogic.sq();
    }

    @Override
    public boolean accepts(Object sample) {
        // The cast throws for anything that is not a StreamSample, before it is counted.
        StreamSample streamSample = (StreamSample) sample;
        glesPlayer.onSample(streamSample);
        return Amlogic.qtech(streamSample);
    }

    @Override
    public void stop() {
        Amlogic.sqtech();
    }
}
