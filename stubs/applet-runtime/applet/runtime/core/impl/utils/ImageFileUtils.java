// Stand-in for the runtime's image file helper: writes a bitmap to a file in the given format and quality.
package applet.runtime.core.impl.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {
    public static void saveBitmap(File file, Bitmap bitmap, Bitmap.CompressFormat format, int quality) throws IOException {
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(format, quality, os);
        }
    }
}
