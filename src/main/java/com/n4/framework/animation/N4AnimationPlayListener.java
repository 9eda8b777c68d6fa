/*
 * Lifecycle events of an animation; pause and resume arrive on the next frame, not from pause() or
 * resume().
 */
package com.n4.framework.animation;

public interface N4AnimationPlayListener {
	public void onAnimationStart(N4Animation animation);
	public void onAnimationEnd(N4Animation animation);
	public void onAnimationStop(N4Animation animation);
	public void onAnimationPause(N4Animation animation);
	public void onAnimationResume(N4Animation animation);
	public void onAnimationRepeat(N4Animation animation);
}
