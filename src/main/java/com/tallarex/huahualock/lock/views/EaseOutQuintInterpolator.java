/*
 * Ease-out curve f(t) = (t − 1)^5 + 1: f(0) = 0, f(1) = 1, f(0.5) = 0.96875.
 */
package com.tallarex.huahualock.lock.views;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
@Override
public float getInterpolation(float input) {
        return (input -= 1f) * input * input * input * input + 1f;
        }
        }
