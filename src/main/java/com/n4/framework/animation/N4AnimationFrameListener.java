/*
 * Called around each drawn frame with the interpolated fraction, before and after transformations.
 */
package com.n4.framework.animation;

public interface N4AnimationFrameListener {
	public void onAnimationFrameBefore(N4Animation animation, float fraction);
	public void onAnimationFrameAfter(N4Animation animation, float fraction);
}
