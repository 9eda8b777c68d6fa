/*
 * Lets a poll option ask whether it may activate and report that it was activated.
 */
package com.n4.framework.view.section.poll;

public interface N4UIPollOptionDelegate {
	boolean optionCanActivate(N4UIPollOption option);

	void optionDidActivate(N4UIPollOption option);
}
