/*
 * Display weight of a summary entry: normal, emphasised or deemphasised.
 */
package com.n4.framework.ui_api.ui.widgets.components.summary;

public enum SummaryEntryStrength {
	NORMAL,
	EMPHASISED,
	DEEMPHASISED;
}
