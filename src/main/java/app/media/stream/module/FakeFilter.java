package app.media.stream.module;

/**
 * Placeholder filter module that accepts nothing.
 */
public final class FakeFilter extends BaseModule {

    /**
     * The type only selects the log tag, and parent is always null.
     */
    public FakeFilter(int mediaType) {
        super("FakeFilter", mediaType, null);
    }

    @Override
    public boolean accepts(Object what) {
        return false;
    }
}
