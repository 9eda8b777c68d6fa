/*
 * A table output field set that adds a column count; its constructors just forward the table field
 * groups to the parent.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.ui_api.ui.fields.TableOutputFieldGroup;

public class HorizontalTableOutputFieldSet extends TableOutputFieldSet
{
	public int numberOfColumns;
	
	public HorizontalTableOutputFieldSet()
	{
		
	}
	
	public HorizontalTableOutputFieldSet(Iterable<TableOutputFieldGroup> tableFields)
	{
		super(tableFields);
	}
}
