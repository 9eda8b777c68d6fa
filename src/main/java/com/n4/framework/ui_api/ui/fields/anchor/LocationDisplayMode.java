/*
 * Display modes for a location anchor field, whose default is NORMAL.
 */
package com.n4.framework.ui_api.ui.fields.anchor;

public enum LocationDisplayMode
{
	NORMAL,
	NAME_EMPHASISED,
	CONDENSED,
}
