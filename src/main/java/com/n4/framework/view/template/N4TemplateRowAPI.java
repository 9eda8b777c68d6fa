package com.n4.framework.view.template;

import android.content.Context;

/**
 * This is the row-based layout API that template fill code uses to build its rows and floating
 * cell.
 */
public interface N4TemplateRowAPI
{
	/**
	 * Adds a new row at the end of the current rows.
	 * @param row Specifies the row to add at the end of the rows.
	 */
	void addRow(N4TemplateRow row);

	/**
	 * Adds a spacer row at the end of the current rows.
	 */
	void addSpacerRow();

	/**
	 * updates the indicator block view
	 */
	void updateIndicatorBlockView(N4TemplateIndicatorBlockView indicatorBlockView);

	/**
	 * removes all rows added to the custom row based layout
	 */
	void removeAllRows();

	/**
	 * sets a floating cell which is placed in an absolute position over the rows
	 * @param cell Specifies the floating cell.
	 */
	void setFloatingCell(N4TemplateCellView cell);

	/**
	 * @return The context on which the view operates.
	 */
	Context getViewContext();
}
