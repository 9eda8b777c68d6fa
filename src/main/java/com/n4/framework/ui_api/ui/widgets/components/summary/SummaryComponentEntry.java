package com.n4.framework.ui_api.ui.widgets.components.summary;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;

/**
 * Represents a single entry with-in a {@link SummaryComponent} 
 */
public class SummaryComponentEntry {
	
	/**
	 * Private, and read or written only through the impl_ accessors below.
	 */
	private HighlightColor m_highlightColor;
	
	/**
	 * An optional identifier for this entry.
	 */
	public String identifier;
	/**
	 * The label for the data, eg: 'Age'
	 */
	public String label;
	/**
	 * The path to an icon/image
	 */
	public String icon;
	/**
	 * The data value for the label, eg: '18'
	 */
	public String value;
	/**
	 * The StatusLevel to show
	 */
	public StatusLevel statusLevel = StatusLevel.NONE;
	/**
	 * The strength of this entry (normal, emphasised, deemphasised)
	 */
	public SummaryEntryStrength strength = SummaryEntryStrength.NORMAL;
	/**
	 * Set this to show data as missing
	 */
	public boolean showAsMissing;
	
	public SummaryComponentEntry() {}

	/**
	 * Passing null for status or strength replaces the NONE and NORMAL defaults with null.
	 */
	public SummaryComponentEntry(String identifier, String label, String icon, String value,
			StatusLevel status, SummaryEntryStrength strength, boolean showAsMissing) {
		this.identifier = identifier;
		this.label = label;
		this.icon = icon;
		this.value = value;
		this.statusLevel = status;
		this.strength = strength;
		this.showAsMissing = showAsMissing;
	}

	/**
	 * Leaves statusLevel at NONE, strength at NORMAL and showAsMissing at false.
	 */
	public SummaryComponentEntry(String label) {
		this.label = label;
	}
	/** @exclude **/
	public void impl_setHighlightColor(HighlightColor color) {
		this.m_highlightColor = color;
	}
	/** @exclude **/
	public HighlightColor impl_getHighlightColor() {
		return this.m_highlightColor;
	}
}
