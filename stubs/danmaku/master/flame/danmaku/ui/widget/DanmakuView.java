// Stand-in for DanmakuFlameMaster 0.9: a View that draws danmakus scrolling right to left, one row each, on its own clock.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Danmakus danmakus = new Danmakus();
    private final DanmakuTimer timer = new DanmakuTimer();
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private boolean drawingCache;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    /** Uptime at which play time 0 was, moved on by pauses. */
    private long baseUptime;
    private long pausedAt;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(25 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCache = enable;
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    /** Loads the parser's danmakus, then reports prepared on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.context = config;
        if (parser != null && parser.getDanmakus() != null) {
            for (BaseDanmaku d : parser.getDanmakus().items()) {
                danmakus.addItem(d);
            }
        }
        post(() -> {
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        started = true;
        paused = false;
        baseUptime = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            baseUptime += SystemClock.uptimeMillis() - pausedAt;
            postInvalidateOnAnimation();
        }
    }

    public void release() {
        started = false;
        prepared = false;
        danmakus.clear();
        postInvalidate();
    }

    /** Play time in ms. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - baseUptime;
    }

    /** May be called from any thread. */
    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        float lineHeight = paint.getFontSpacing() * 1.2f;
        int rows = Math.max(1, (int) (getHeight() / lineHeight));
        List<BaseDanmaku> items = danmakus.items();
        int row = 0;
        for (BaseDanmaku d : items) {
            long elapsed = now - d.getTime();
            if (elapsed < 0) {
                continue;
            }
            if (elapsed > d.duration) {
                danmakus.removeItem(d);
                continue;
            }
            if (d.textSize > 0) {
                paint.setTextSize(d.textSize);
            }
            String text = String.valueOf(d.text);
            float textWidth = paint.measureText(text) + 2 * d.padding;
            float x = getWidth() - (getWidth() + textWidth) * elapsed / (float) d.duration;
            float y = lineHeight * (row % rows + 1);
            if (d.textShadowColor != 0) {
                paint.setShadowLayer(2, 1, 1, d.textShadowColor);
            } else {
                paint.clearShadowLayer();
            }
            paint.setColor(d.textColor);
            canvas.drawText(text, x + d.padding, y, paint);
            row++;
            if (!d.isShown()) {
                d.setShown(true);
                if (callback != null) {
                    callback.danmakuShown(d);
                }
            }
        }
        if (!paused) {
            postInvalidateOnAnimation();
        }
    }
}
