/*
 * Draws an image span so its centre lines up with the centre of the text line, rather than sitting
 * on the baseline.
 */
package qsch.qtech.qtech.tabs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    // Draws the drawable vertically centred on the text line
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {

        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Text centre minus half the drawable height. For example, with y=100, ascent=-30,
        // descent=10 and a 20px drawable: (110+70)/2=90, and 90-10 gives transY 80, so the image
        // spans 80 to 100.
        int transY = ((y + fm.descent + y + fm.ascent) / 2)
                - b.getBounds().bottom / 2;

        // Saving and restoring keeps the translation from shifting later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    public CenteredImageSpan(Drawable b, String source) {
        super(b, source);
    }
}
