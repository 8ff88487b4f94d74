package zennorio.player.core.stats;

import android.os.Bundle;

import cloud.player.core.report.EventReporter;

/**
 * Reports player errors against the bundle of the current launch.
 */
public final class StatsReporter {

    public static class Holder {
        public static final StatsReporter INSTANCE = new StatsReporter();
    }

    public static StatsReporter getInstance() {
        return Holder.INSTANCE;
    }

    public Bundle bundle;

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void reportError(int code, String message) {
        EventReporter.getInstance().report(bundle, "onError " + code + ", " + message);
    }
}
