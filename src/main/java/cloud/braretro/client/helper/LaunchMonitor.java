package cloud.braretro.client.helper;

/**
 * Measures the time from the last launch.
 */
public final class LaunchMonitor {

    public static class Holder {
        public static final LaunchMonitor INSTANCE = new LaunchMonitor();
    }

    public static LaunchMonitor getInstance() {
        return Holder.INSTANCE;
    }

    public volatile long launchAt;

    public void reset() {
        launchAt = System.currentTimeMillis();
    }

    public long elapsed() {
        return System.currentTimeMillis() - launchAt;
    }
}
