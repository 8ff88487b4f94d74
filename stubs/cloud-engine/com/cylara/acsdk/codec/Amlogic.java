package com.cylara.acsdk.codec;

import com.cylara.acsdk.core.StreamSample;

/**
 * Stand-in for the engine's Amlogic hardware decoder binding: no such decoder here, so it never opens and takes no sample.
 */
public final class Amlogic {
    private Amlogic() {}

    /** Opens the decoder. */
    public static boolean sq() {
        return false;
    }

    /** Decodes one sample. */
    public static boolean qtech(StreamSample sample) {
        return false;
    }

    /** Closes the decoder. */
    public static void sqtech() {}
}
