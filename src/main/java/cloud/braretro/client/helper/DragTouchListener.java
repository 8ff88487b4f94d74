package cloud.braretro.client.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Lets a view be dragged with one finger inside its parent, or inside the given bounds view. A
 * touch that stays within the touch slop is a tap. With snapToEdge the view settles at the nearer
 * left or right edge when it is released.
 */
public class DragTouchListener implements View.OnTouchListener {
    public final boolean snapToEdge;
    public final View bounds;
    public float downRawX, downRawY, startX, startY;
    public boolean dragging;

    public DragTouchListener(boolean snapToEdge) {
        this(snapToEdge, null);
    }

    public DragTouchListener(boolean snapToEdge, View bounds) {
        this.snapToEdge = snapToEdge;
        this.bounds = bounds;
    }

    public final View container(View host) {
        if (bounds != null) {
            return bounds;
        }
        ViewParent parent = host.getParent();
        return parent instanceof View ? (View) parent : null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = v.getX();
                startY = v.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (!dragging && dx * dx + dy * dy > slop * slop) {
                    dragging = true;
                }
                if (dragging) {
                    float x = startX + dx;
                    float y = startY + dy;
                    View box = container(v);
                    if (box != null) {
                        x = Math.max(0, Math.min(x, box.getWidth() - v.getWidth()));
                        y = Math.max(0, Math.min(y, box.getHeight() - v.getHeight()));
                    }
                    v.setX(x);
                    v.setY(y);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    onDragEnd(v, v.getX(), v.getY());
                } else {
                    onTap(v);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    onDragEnd(v, v.getX(), v.getY());
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    /**
     * By default a tap is a click on the view.
     */
    public void onTap(View host) {
        host.performClick();
    }

    public void onDragEnd(View host, float stopX, float stopY) {
        View box = container(host);
        if (snapToEdge && box != null) {
            float edge = stopX + host.getWidth() / 2f < box.getWidth() / 2f ? 0 : box.getWidth() - host.getWidth();
            host.animate().x(edge).setDuration(200).start();
        }
    }
}
