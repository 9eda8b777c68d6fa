package com.n4.framework.ui.templates;

import com.n4.framework.lang.N4EnumObject;

/**
 * Display modes for ribbon and badge cells.
 */
public enum RibbonAndBadgeCellDisplayMode implements N4EnumObject  {
	/**
	 * Reordering or inserting constants changes the ordinal of later ones.
	 */
	NORMAL,
	EMPHASISED,
	DEEMPHASISED
}
