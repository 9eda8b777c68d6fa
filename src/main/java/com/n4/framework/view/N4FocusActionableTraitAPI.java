package com.n4.framework.view;

import android.view.View;

/**
 * Implemented by items that take focus and may edit content. The host reports application focus
 * and whether the input method should appear, and the item keeps a three-state focus value.
 */
public interface N4FocusActionableTraitAPI
{
	/**
	 * Stored with setStateFocusActionable and read back with getStateFocusActionable.
	 * ACTIVE_EDITING is a separate value from ACTIVE_FOCUSSED.
	 */
	public enum FocusActionable
	{
		NOT_ACTIVE,
		ACTIVE_FOCUSSED,
		ACTIVE_EDITING
	}

	/**
	 * Informs this item whether the application is focused and whether the
	 * input method should be shown (for editing).
	 * 
	 * @param isApplicationFocused
	 *            true if the top-level application is focused
	 * @param showInputMethod
	 *            true if the input method should be shown (if we're allowed to edit)
	 */
	public void updateFocus(final boolean isApplicationFocused, final boolean showInputMethod);

	/**
	 * Sets whether focus events should be ignored.
	 * 
	 * @param ignoreFocusEvents
	 *            true to ignore focus events false otherwise.
	 * @return true if the state of ignoring focus events is being changed false
	 *         otherwise.
	 */
	public boolean setIgnoreFocusEvents(final boolean ignoreFocusEvents);

	/**
	 * @return true if the content can be modified
	 */
	public boolean isEditingAllowed();

	/**
	 * @return true if the input method (soft-keyboard) should be displayed.
	 */
	public boolean shouldShowInputMethod();

	/**
	 * Gets the child view that can be focussed.
	 */
	View focusChildView();

	/**
	 * Sets the focus actionable state for this item.
	 *
	 * @param stateFocusActionable the new focus actionable state.
     */
	void setStateFocusActionable(FocusActionable stateFocusActionable);

	/**
	 * Gets the focus actionable state of this item.
     */
	FocusActionable getStateFocusActionable();
}
