package com.luck.newversionvideotomp3;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * An ImageView whose image turns round continuously while the audio plays, like a disc.
 */
public class ShadowImageView extends ImageView {
    private final ObjectAnimator rotateAnimator;

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        rotateAnimator.setDuration(10000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    /** Starts the rotation, or resumes it from the angle where it was paused. */
    public void resumeRotateAnimation() {
        if (!rotateAnimator.isStarted()) {
            rotateAnimator.start();
        } else {
            rotateAnimator.resume();
        }
    }

    /** Stops the rotation at its current angle. */
    public void pauseRotateAnimation() {
        rotateAnimator.pause();
    }

    /** An endless animator would otherwise keep running, and hold the screen, after it closes. */
    @Override
    protected void onDetachedFromWindow() {
        rotateAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
