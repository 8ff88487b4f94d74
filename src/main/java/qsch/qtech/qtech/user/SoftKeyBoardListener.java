/*
 * Detects the soft keyboard opening and closing by watching how the activity window's visible
 * height changes on each global layout pass. It reports a change only when the height moves by
 * more than 200 px, and passes the size of the change as the keyboard height. attach builds one
 * listener and registers the callback in one step.
 */
package qsch.qtech.qtech.user;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听器
 */
public class SoftKeyBoardListener {
    public View decorView;
    public int lastHeight;//可视窗体高度
    public OnKeyboardChangeListener listener;

    public interface OnKeyboardChangeListener {
        void onKeyboardShow(int keyboardHeight);
        void onKeyboardHide(int keyboardHeight);
    }

    /**
     * The constructor registers the layout listener before the callback is set, and the null
     * checks below cover passes that run in between.
     */
    public static void attach(Activity aty, OnKeyboardChangeListener listener){
        new SoftKeyBoardListener(aty).setOnSoftKeyBoardChangeListener(listener);
    }

    public SoftKeyBoardListener(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();

        // The observer keeps this listener for as long as the decor view's tree lives, because it
        // is never removed.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override//当键盘弹出隐藏的时候会 调用此方法。
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
//rect相对于整个包含	xml	布局的	窗口的位置，
//右下减左上	正好就是相对于当前	activity	的	可视窗体的大小，包括键盘在内的大小。
                final int displayHeight = rect.height();
                System.out.println("" + displayHeight);
                //首次回调时还没有记录高度，只记录不做处理
                if (lastHeight == 0) {
                    lastHeight = displayHeight;
                    return;
                }
                if (lastHeight == displayHeight) {//若高度不变则不抛出事件
                    return;
                }
                // For example, lastHeight 2000 and a new height of 1200 report a keyboard height
                // of 800. Changes of 200 px or less are ignored and do not update lastHeight.
                if (lastHeight - displayHeight > 200) {//若向上滑动的达到了出现软键盘的效果
                    if (listener != null) {
                        listener.onKeyboardShow(lastHeight - displayHeight);
                    }
                    lastHeight = displayHeight;//记录高度
                    return;
                }
                // Mirrors the show branch: growing from 1200 back to 2000 reports 800 as the
                // height that was hidden.
                if (displayHeight - lastHeight > 200) {//若向下滑动的达到了隐藏软键盘的效果
                    if (listener != null) {
                        listener.onKeyboardHide(displayHeight - lastHeight);
                    }
                    lastHeight = displayHeight;
                }
            }
        });

    }

    private void setOnSoftKeyBoardChangeListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

}
