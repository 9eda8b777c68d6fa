/*
 * Single-method callback for an option-selected event. It carries no arguments.
 */
package com.n4.framework.view.selections;

public interface N4OnOptionSelectedHandler
{
	void onOptionSelected();
}
