/*
 * Image view that spins a full turn each second around its own centre, at constant speed and with
 * no end, until cancelRotateAnimation clears it.
 */
package com.belvotia.equalizerplus.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * An image that can spin about its centre, as a progress sign.
 */
public class RotateImageView extends AppCompatImageView {

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRotateAnimation() {
        // RELATIVE_TO_SELF with 0.5f puts the pivot at half the view's own width and height, so
        // the image turns in place.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        // Calling again replaces the view's running animation rather than adding a second one.
        startAnimation(animation);
    }

    public void cancelRotateAnimation() {
        clearAnimation();
    }
}
