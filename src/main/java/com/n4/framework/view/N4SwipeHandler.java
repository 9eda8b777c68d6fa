package com.n4.framework.view;

/**
 * Interface to handle swiping for views
 */
public interface N4SwipeHandler
{
	/**
	 * Directions are bit flags: BOTH is 1 | 2 = 3, and a single direction is tested with AND.
	 */
	int SWIPE_DIRECTION_NONE = 0;
	int SWIPE_DIRECTION_HORIZONTAL = 1;
	int SWIPE_DIRECTION_VERTICAL = 2;
	int SWIPE_DIRECTION_BOTH = SWIPE_DIRECTION_HORIZONTAL | SWIPE_DIRECTION_VERTICAL;

	/**
	 * @param windowX the position x
	 * @param windowY the position y
	 * @param margin extra margin to consider in the view position
	 * @return true if given position is in view
	 */
	boolean isSwipePositionInside(int windowX, int windowY, int margin);

	/**
	 * @return the allowed swipe directions
	 */
	int getAllowedSwipeDirection();

	/**
	 * Inits this swipe session
	 */
	void onSwipeInit();

	/**
	 * Inits this touch session
	 */
	void onSwipeTouchInit(N4SwipeInitValues outParams);

	/**
	 * Start drag of swipe event
	 */
	void onSwipeStartDrag();

	/**
	 * Drag of swipe event
	 *
	 * @param deltaX the horizontal distance
	 * @param deltaY the vertical distance
	 */
	void onSwipeDrag(float deltaX, float deltaY);

	/**
	 * End drag of current swipe session
	 *
	 * @param velocityX the horizontal velocity
	 * @param velocityY the vertical velocity
	 * @param downX down pos X
	 * @param downY down pos Y
	 * @param allowedDirections allowed directions
	 * @param testDirection test directions ANDED with allowedDirections
	 */
	void onSwipeEndDrag(float velocityX, float velocityY, float downX, float downY, int allowedDirections, int testDirection);
}
