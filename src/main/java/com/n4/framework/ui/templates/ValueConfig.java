/*
 * Mutable holder pairing a label and text with a status level.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.model.common.StatusLevel;

final public class ValueConfig
{
	public String label;
	public StatusLevel statusLevel;
	public String text;

}
