// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView): the photo tap callback.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's position inside the shown picture, as fractions from 0 to 1. */
    void onPhotoTap(ImageView view, float x, float y);
}
