// Stand-in for AnimateHorizontalProgressBar: a horizontal ProgressBar that animates to a new progress.
package com.daasuu.ahp;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AnimateHorizontalProgressBar extends ProgressBar {

    private ObjectAnimator progressAnimator;

    public AnimateHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressWithAnim(int progress) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        progressAnimator.setDuration(1000);
        progressAnimator.start();
    }
}
