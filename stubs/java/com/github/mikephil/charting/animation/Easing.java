// Stand-in for com.github.mikephil.charting.animation.Easing of MPAndroidChart (PhilJay, JitPack only; not served).
// Holds the easing curves the charts' animate calls take.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        /** Quadratic ease in for the first half, ease out for the second. */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float t) {
                if (t < 0.5f) {
                    return 2f * t * t;
                }
                float u = -2f * t + 2f;
                return 1f - u * u / 2f;
            }
        }
    }
}
