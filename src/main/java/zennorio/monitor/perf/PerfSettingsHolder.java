package zennorio.monitor.perf;

/**
 * Holds the one PerfSettings of the process.
 */
public final class PerfSettingsHolder {
    private static final PerfSettings INSTANCE = new PerfSettings();

    private PerfSettingsHolder() {
    }

    public static PerfSettings get() {
        return INSTANCE;
    }
}
