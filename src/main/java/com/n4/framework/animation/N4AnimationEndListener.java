/*
 * Called when an animation ends; stopped is true when stop() ended it.
 */
package com.n4.framework.animation;

public interface N4AnimationEndListener {
	public void onAnimationEnd(N4Animation animation, boolean stopped);
}
