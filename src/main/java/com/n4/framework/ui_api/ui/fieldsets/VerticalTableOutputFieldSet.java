package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.ui_api.ui.fields.TableOutputFieldGroup;

/**
 * A {@link TableOutputFieldSet} in a vertical layout
 */
public class VerticalTableOutputFieldSet extends TableOutputFieldSet {

	/**
	 * The size of the row labels
	 */
	public TableOutputFieldSetRowLabelSize rowLabelSize = TableOutputFieldSetRowLabelSize.MEDIUM;
	
	public VerticalTableOutputFieldSet() {
		super();
	}
	
	/**
	 * Groups given here go through impl_init, so they skip the null and ownership checks of
	 * addField.
	 */
	public VerticalTableOutputFieldSet(Iterable<TableOutputFieldGroup> fieldGroups) {
		super(fieldGroups);
	}

}
