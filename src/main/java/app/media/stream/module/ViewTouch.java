/*
 * Pairs a view with a private MotionEvent copy; recycle releases the copy, once per instance.
 */
package app.media.stream.module;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouch {

    public final View view;
    public final MotionEvent event;

    public ViewTouch(View view, MotionEvent event) {
        this.view = view;
        this.event = MotionEvent.obtain(event);
    }

    public void recycle() {
        event.recycle();
    }
}
