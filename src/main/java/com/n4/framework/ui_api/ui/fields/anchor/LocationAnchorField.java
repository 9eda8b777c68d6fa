/*
 * Abstract base for anchor fields that hold a location value; it adds only a display mode, which
 * stays NORMAL until a caller sets another mode.
 */
package com.n4.framework.ui_api.ui.fields.anchor;

public abstract class LocationAnchorField<T> extends AnchorField<T>
{
// ----------------------------------------------------------------------------------------------
// region: Properties
// ----------------------------------------------------------------------------------------------

	/**
	 * see LocationDisplayMode
	 */
	public LocationDisplayMode displayMode = LocationDisplayMode.NORMAL;

// endregion Properties
}
