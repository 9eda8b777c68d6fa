/*
 * Keeps an ordered list of compound output fields together with a field size and column count.
 * Each add and remove is forwarded to the attached N4CompoundOutputFieldSetView if that view is
 * still reachable. Both addField overloads go through one private routine that validates the
 * field, updates the list and then notifies the view with the final index.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.fields.output.CompoundOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputFieldSize;
import com.n4.framework.view.fieldset.N4CompoundOutputFieldSetView;

public class CompoundOutputFieldSet extends FieldSet
{
	public OutputFieldSize fieldSize = OutputFieldSize.NORMAL;
	public int numberOfColumns;

	public CompoundOutputFieldSet()
	{		
	}
	
	public CompoundOutputFieldSet(Iterable<CompoundOutputField> fields)
	{
		impl_init(fields);
	}

	public IDataList<CompoundOutputField> getFields()
	{
		return impl_getFields();
	}
	
	public void addField(CompoundOutputField field)
	{
		impl_addField(field, -1, true);
	}
	
	public void addField(CompoundOutputField field, int index)
	{
		impl_addField(field, index, false);
	}
	
	public void removeField(int index)
	{
		impl_removeField(index);
	}

	@Override
	public N4CompoundOutputFieldSetView impl_getView()
	{
		// The cast requires the attached view to be a compound output field set view; any other
		// view type makes this throw ClassCastException.
		return (N4CompoundOutputFieldSetView)super.impl_getView();
	}

	//// PRIVATE ////
	
	private DataList<CompoundOutputField> m_impl_fields = new DataList<>();

	/**
	 * Performs no null or ownership check and notifies no view; it only appends the given fields
	 * to the list.
	 */
	public void impl_init(Iterable<CompoundOutputField> fields)
	{
		m_impl_fields.pushAll(fields);
	}

	private final IDataList<CompoundOutputField> impl_getFields()
	{
		return m_impl_fields;
	}

	private final void impl_addField(CompoundOutputField field, int index, boolean append)
	{
		if (field == null)
			throw new IllegalArgumentException("Field is null");

		if (field.impl_isOwnedByAnyView())
			throw new IllegalArgumentException("Field is still in use and can't be add");
		
		if (append)
		{
			index = m_impl_fields.length;
			m_impl_fields.push(field);
		}
		else
		{
			if ((index < 0) || (index > m_impl_fields.length))
				throw new IllegalArgumentException("Index not in valid range: " + index);
		
			m_impl_fields.insertAt(index, field);
		}
		
		N4CompoundOutputFieldSetView view = impl_getView();
		if (view != null)
			view.addField(field, index);
	}
	
	private final void impl_removeField(int index)
	{
		m_impl_fields.delete(index);
		N4CompoundOutputFieldSetView view = impl_getView();
		if (view != null)
			view.removeField(index);
	}
}
