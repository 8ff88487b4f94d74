package com.zallevan.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The queue dialog's busy indicator: its image turns while playing.
 */
public class GifView extends ImageView {

    private final RotateAnimation spin;
    private boolean playing;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
    }

    public void play() {
        if (!playing) {
            playing = true;
            startAnimation(spin);
        }
    }

    public void pause() {
        playing = false;
        clearAnimation();
    }
}
