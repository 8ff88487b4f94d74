package cloud.torteren.session;

import android.content.Context;
import android.view.View;

/**
 * The host app's handler for one cloud phone session: JSON action messages, payment hand-off from
 * the cloud app, and clicks on the player's own buttons (true = handled, the player does nothing).
 */
public interface EventHandler {

    boolean handleCode(int code, String params);

    boolean onPay(Context context, String payMessage);

    boolean onViewClick(Context context, View view);
}
