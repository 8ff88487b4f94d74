// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView): the view tap callback.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    /** x and y are the tap's position in the view. */
    void onViewTap(View view, float x, float y);
}
