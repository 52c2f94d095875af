/*
 * Builds a decelerating fade-in from fully transparent to opaque over the given milliseconds.
 */
package br.com.nx.mobile.library.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class UtilAnimation {

    public static Animation getFadeInAnimation(final long duration) {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(duration);
        return fadeIn;
    }

}
