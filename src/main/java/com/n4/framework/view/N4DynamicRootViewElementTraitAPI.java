package com.n4.framework.view;

/**
 * To be used in conjunction with DynamicRootViewElements of the UIDL model
 */
public interface N4DynamicRootViewElementTraitAPI
{
	/**
	 * Get the initial width configured for the root view represented by this
	 * element.
	 * 
	 * @return the initial width value
	 */
	public int getInitialWidth();

	/**
	 * Get the scale factor configured for the root view represented by this
	 * element.
	 * 
	 * @return the scale factor, or a value less than 0 if the scale factor is
	 *         not applicable
	 */
	public int getDynamicScaleFactor();

	/**
	 * Get the minimum width configured for the root view represented by this
	 * element.
	 * 
	 * @return the minimum width, or a value less than 0 if the minimum width
	 *         is not applicable
	 */
	public int getDynamicMinWidth();

	/**
	 * Get the maximum width configured for the root view represented by this
	 * element.
	 * 
	 * @return the maximum width, or a value less than 0 if the maximum width
	 *         is not applicable
	 */
	public int getDynamicMaxWidth();

}
