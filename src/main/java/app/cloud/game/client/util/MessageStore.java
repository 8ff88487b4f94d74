/*
 * A static map from numeric codes to localized strings; load must run with a context before
 * lookups, and it fills only code 50001.
 */
package app.cloud.game.client.util;

import android.content.Context;

import com.sq.sdk.zennorio.R;

import java.util.HashMap;
import java.util.Map;

public final class MessageStore {
    public static Map<Integer, String> messages = new HashMap<>();

    public static void load(Context context) {
        messages.put(50001,
                context.getResources().getString(R.string.sqcloud_msg_invalid_params));
    }
}
