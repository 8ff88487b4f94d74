/*
 * Drags a view under the finger, clamped to the screen, and tells drags from taps; the listener
 * may sit on one view while moving targetView, or moves the touched view when targetView is null.
 * Down stores the offset and start position, move applies and clamps, and up or cancel may snap to
 * a side, calls onDragEnd after a drag, or clicks after a short tap. Screen size and touch slop
 * are read on the first touch and cached.
 */
package app.cloud.touch;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.cloud.game.client.ScreenUtils;

public class DraggableTouchListener implements View.OnTouchListener {

    /*
        可相对于targetView，拖动操作相对于targetView，而监听器却在另一个view上
     */
    public View targetView;
    /**
     * View position minus raw finger position at down: a view at x 100 grabbed at raw 150 gives
     * -50, so a finger at 300 puts the view at 250.
     */
    public float offsetX;
    public float offsetY;
    public boolean snapToEdge;
    public long touchDownTime;
    public boolean moved = false;
    /**
     * -1 marks a value not yet measured; after the first touch it is kept and never re-read.
     */
    public int screenWidth = -1;
    public int screenHeight = -1;
    public int touchSlop = -1;
    private float downViewX;
    private float downViewY;

    public DraggableTouchListener(boolean snapToEdge, View targetView){
        this(snapToEdge, true, targetView);
    }

    public DraggableTouchListener(boolean snapToEdge) {
        this(snapToEdge, null);
    }

    public DraggableTouchListener(boolean snapToEdge, boolean b, View targetView) {
        this.snapToEdge = snapToEdge;
        this.targetView = targetView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (-1 == screenWidth || -1 == screenHeight) {
            screenWidth = ScreenUtils.getScreenWidth(view.getContext());
            screenHeight = ScreenUtils.getScreenHeight(view.getContext());
        }

        if (-1 == touchSlop) {
            touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        }

        int action = event.getAction();

        View tt = (null == this.targetView) ? view : this.targetView;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                offsetX = tt.getX() - event.getRawX();
                offsetY = tt.getY() - event.getRawY();
                touchDownTime = System.currentTimeMillis();
                downViewX = tt.getX();
                downViewY = tt.getY();
                moved = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float newX = event.getRawX() + offsetX;
                float newY = event.getRawY() + offsetY;

                if (newX <= 0) {
                    newX = 0;
                }

                if (newY <= 0) {
                    newY = 0;
                }

                // With screenWidth 1080 and a view 200 wide, x stays at or below 880; this clamp
                // runs last, so a view wider than the screen ends at a negative x.
                if (newX > screenWidth - tt.getWidth()) {
                    newX = screenWidth - tt.getWidth();
                }

                if (newY > screenHeight - tt.getHeight()) {
                    newY = screenHeight - tt.getHeight();
                }

                // 移动过
                if (Math.abs(newX - downViewX) >= touchSlop || Math.abs(newY - downViewY) >= touchSlop) {
                    moved = true;
                }

                moveView(tt, newX, newY);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (snapToEdge) {
                    animateToEdge(tt);
                }
                if (moved) {
                    onDragEnd(tt);
                }

                // Only an up within 200 ms with no move counts as a click, on the touched view;
                // every event returns true, so it is always consumed.
                long ms = System.currentTimeMillis() - touchDownTime;
                // 点击事件
                if (ms <= 200 && !moved) {
                    view.performClick();
                }

                break;
        }

        return true;
    }

    /** Called when a drag (not a tap) ends, after any snap to the edge has started. */
    public void onDragEnd(View view) {
    }

    public void moveView(View view, float x, float y) {
        view.setX(x);
        view.setY(y);
    }

    public void animateToEdge(final View view) {
        // Compares the view's centre with the screen middle: at x 600 and width 200, centre 700 >
        // 540 on a 1080 screen gives targetX 880, while at x 200 it gives 0.
        boolean isLeft = (view.getX() + (view.getWidth() / 2)) > (screenWidth / 2);
        float targetX = isLeft? screenWidth - view.getWidth() : 0;

        // Only x is animated, over 300 ms, and onDragEnd runs right after start, while the view
        // may still be moving.
        ObjectAnimator.ofFloat(view, "x", targetX)
                .setDuration(300)
                .start();
    }
}
