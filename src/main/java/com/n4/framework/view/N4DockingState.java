package com.n4.framework.view;

/**
 * This enum captures the states of docking that can occur for an n4Box.
 */
public enum N4DockingState
{
	/**
	 * The N4Box remains in its normal position.
	 */
	FLOW,

	/**
	 * The N4Box remains in its normal position BUT the view subtree should be
	 * removed from the view hierarchy retaining 'flow' space.
	 */
	DOCKED,

	/**
	 * The N4Box is pushed off of the visible screen, to a position off of the
	 * screen.
	 */
	PUSHED;
}
