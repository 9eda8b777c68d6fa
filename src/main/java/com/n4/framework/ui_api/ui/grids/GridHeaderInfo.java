/*
 * Plain data holder for a grid header; canBeActivated starts false.
 */
package com.n4.framework.ui_api.ui.grids;

import com.n4.framework.text.StructuredText;

public class GridHeaderInfo {
	
	public StructuredText label;
	
	public String icon;

	public String headerGroupID;

	public boolean canBeActivated = false;
	
}
