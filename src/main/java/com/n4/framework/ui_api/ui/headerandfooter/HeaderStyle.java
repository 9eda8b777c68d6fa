package com.n4.framework.ui_api.ui.headerandfooter;

/**
 * HeaderArea starts at NEUTRAL and passes this value to its container through setStyle and
 * impl_setView.
 */
public enum HeaderStyle {
	
	/** an active style specifies that the current action the user is taking right now has something to do with the selected context within the UI.
	 *  example: selecting a card, editing map items. */ 
	ACTIVE,
	/** a passive style.
	 * example: full screen content view that is originated from a selected map item */
	PASSIVE,
	/** neutral style will display the content as it normally would look. */
	NEUTRAL;

}
