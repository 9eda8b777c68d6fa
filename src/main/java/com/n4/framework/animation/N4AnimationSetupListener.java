/*
 * Called when an animation runs its one-time setup and when reset() undoes it.
 */
package com.n4.framework.animation;

public interface N4AnimationSetupListener {
	public void onAnimationSetup(N4Animation animation);
	public void onAnimationReset(N4Animation animation);
}
