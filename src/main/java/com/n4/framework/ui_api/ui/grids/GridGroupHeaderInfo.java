package com.n4.framework.ui_api.ui.grids;

import com.n4.framework.text.StructuredText;

/**
 * Meta information for a grid group header.
 */
public class GridGroupHeaderInfo {
	
	public StructuredText label;

	/**
	 * Group headers cannot be activated unless a caller sets this.
	 */
	public boolean canBeActivated = false;
	
}
