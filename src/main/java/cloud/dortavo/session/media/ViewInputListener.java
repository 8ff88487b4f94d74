/*
 * Receives touch and key events for a view, and each returns a boolean result.
 */
package cloud.dortavo.session.media;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public interface ViewInputListener {
    boolean onTouch(View view, MotionEvent event);

    boolean onKey(View view, KeyEvent event);
}
