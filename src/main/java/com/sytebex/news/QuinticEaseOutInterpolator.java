/*
 * Maps animation progress t to 1 + (t - 1)^5, so f(0) = 0, f(1) = 1 and f(0.5) = 0.96875. The
 * animation therefore moves fast at first and settles slowly.
 */
package com.sytebex.news;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    @Override public float getInterpolation(float t) {
      return 1.0f + (float)Math.pow(t - 1.0f, 5);
    }
}
