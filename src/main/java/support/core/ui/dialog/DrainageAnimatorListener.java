/*
 * Keeps the drainage dialog's pendingEnter flag true while an animation runs and closes the dialog
 * when the animation ends.
 */
package support.core.ui.dialog;

import android.animation.Animator;

import com.dalsalor.yiyuan.dialog.GameInfoDrainageWebDialog;

public class DrainageAnimatorListener implements Animator.AnimatorListener {

    public final GameInfoDrainageWebDialog dialog;

    public DrainageAnimatorListener(GameInfoDrainageWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        dialog.pendingEnter = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // closeDialog runs before the flag is cleared, so pendingEnter still reads true inside it.
        dialog.closeDialog();
        dialog.pendingEnter = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
