package zennorio.player.core.request;

import android.os.Bundle;

/**
 * The request bundle published for API calls made after launch. Stored as a copy.
 */
public final class RequestStore {

    public static volatile Bundle requestBundle = new Bundle();

    public static void setRequestBundle(Bundle bundle) {
        requestBundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public static Bundle getRequestBundle() {
        return requestBundle;
    }
}
