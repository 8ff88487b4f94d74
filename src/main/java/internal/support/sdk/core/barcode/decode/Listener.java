package internal.support.sdk.core.barcode.decode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The scan band drawn over the viewfinder: a row of round particles of the given size, placed by
 * setX/setY/setSize and faded by setAlpha.
 */
public class Listener {

    private final float particleSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x;
    private float y;
    private int width;
    private int height;
    private int alpha = 255;

    public Listener(float particleSize) {
        this.particleSize = particleSize;
        paint.setColor(Color.WHITE);
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void draw(Canvas canvas) {
        if (width <= 0 || height <= 0 || particleSize <= 0) {
            return;
        }
        float radius = particleSize / 2f;
        float step = particleSize * 2f;
        paint.setAlpha(alpha);
        for (float py = y + radius; py <= y + height - radius; py += step) {
            for (float px = x + radius; px <= x + width - radius; px += step) {
                canvas.drawCircle(px, py, radius, paint);
            }
        }
    }
}
