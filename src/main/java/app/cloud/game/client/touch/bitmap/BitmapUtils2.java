/*
 * Static helpers that decode bitmaps with BitmapFactory and wrap them as drawables using the given
 * context's resources.
 */
package app.cloud.game.client.touch.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapUtils2 {

    public static Drawable toDrawable(Context context, Bitmap mark) {
        return new BitmapDrawable(context.getResources(), mark);
    }

    /**
     * BitmapFactory returns null when the path cannot be decoded, and callers receive that null.
     */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

}
