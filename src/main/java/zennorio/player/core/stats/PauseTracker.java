package zennorio.player.core.stats;

import app.common.util.Logs;

/**
 * Adds up how long the player stayed paused.
 */
public final class PauseTracker {

    public static class Holder {
        public static final PauseTracker INSTANCE = new PauseTracker();
    }

    public static PauseTracker getInstance() {
        return Holder.INSTANCE;
    }

    public long pausedAt;
    public long totalPaused;

    public synchronized void onPause() {
        if (pausedAt == 0) {
            pausedAt = System.currentTimeMillis();
        }
    }

    /**
     * A resume without an earlier pause adds nothing.
     */
    public synchronized void onResume() {
        if (pausedAt != 0) {
            totalPaused += System.currentTimeMillis() - pausedAt;
            pausedAt = 0;
            Logs.info("PauseTracker", "paused total " + totalPaused + "ms");
        }
    }
}
