package app.core.game.download.view.style;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Extra styling for a download button state; returns true when it has styled the state itself.
 */
public interface DownButtonStyle {
    boolean apply(int state, ProgressBar progressBar, int progress, TextView statusText, CharSequence text);
}
