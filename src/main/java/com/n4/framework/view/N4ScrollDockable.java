/*
 * Exposes the direction, level, spacing, pushability and background transparency a view reports
 * for scroll docking.
 */
package com.n4.framework.view;

public interface N4ScrollDockable
{
	int getScrollDockableDirection();

	int getScrollDockableLevel();

	int getScrollDockableSpacing();

	boolean isScrollDockablePushable();

	boolean hasScrollDockableBackgroundTransparency();
}
