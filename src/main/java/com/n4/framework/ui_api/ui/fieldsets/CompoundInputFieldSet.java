/*
 * Keeps an ordered list of compound input fields plus a column count. Each add and remove is
 * repeated on the attached N4CompoundInputFieldSetView while that weakly held view still exists.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.view.fieldset.N4CompoundInputFieldSetView;

public class CompoundInputFieldSet extends FieldSet
{
	public int numberOfColumns;

	public CompoundInputFieldSet()
	{		
	}
	
	public CompoundInputFieldSet(Iterable<CompoundInputField> fields)
	{
		impl_init(fields);
	}

	public IDataList<CompoundInputField> getFields()
	{
		return impl_getFields();
	}
	
	public void addField(CompoundInputField field)
	{
		impl_addField(field, -1, true);
	}
	
	public void addField(CompoundInputField field, int index)
	{
		impl_addField(field, index, false);
	}
	
	public void removeField(int index)
	{
		impl_removeField(index);
	}

	@Override
	public N4CompoundInputFieldSetView impl_getView()
	{
		return (N4CompoundInputFieldSetView)super.impl_getView();
	}

	//// PRIVATE ////
	
	private DataList<CompoundInputField> m_impl_fields = new DataList<>();

	public void impl_init(Iterable<CompoundInputField> fields)
	{
		m_impl_fields.pushAll(fields);
	}

	private final IDataList<CompoundInputField> impl_getFields()
	{
		return m_impl_fields;
	}

	/**
	 * A field already owned by a view is rejected with an exception. Explicit indices may run from
	 * 0 to the current length inclusive, so with two fields index 2 appends and index 3 throws.
	 * Appending ignores the -1 passed in and uses the length instead.
	 */
	private final void impl_addField(CompoundInputField field, int index, boolean append)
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
		
		N4CompoundInputFieldSetView view = impl_getView();
		if (view != null)
			view.addField(field, index);
	}
	
	/**
	 * The list entry is deleted before the view is told, so a failure in delete leaves the view
	 * unchanged.
	 */
	private final void impl_removeField(int index)
	{
		m_impl_fields.delete(index);
		N4CompoundInputFieldSetView view = impl_getView();
		if (view != null)
			view.removeField(index);
	}
}
