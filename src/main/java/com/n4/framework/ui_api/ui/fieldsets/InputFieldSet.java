/*
 * Keeps an ordered list of input fields with a display mode, alignment and a de-emphasis flag.
 * Each add and remove is mirrored on the attached N4InputFieldSetView while that view is still
 * reachable.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.fieldset.N4InputFieldSetView;

public class InputFieldSet extends FieldSet
{
	public InputFieldSetDisplayMode displayMode = InputFieldSetDisplayMode.TEXT_LABELS;
	public InputFieldAlignment fieldAlignment = InputFieldAlignment.DEFAULT;
	public boolean isDeemphasised = false;
	
	public InputFieldSet()
	{
	}
	
	public InputFieldSet(Iterable<InputField> fields)
	{
		impl_init(fields);
	}
	
	public IDataList<InputField> getFields()
	{
		return impl_getFields();
	}
	
	public void addField(InputField field)
	{
		impl_addField(field, -1, true);
	}
	
	public void addField(InputField field, int index)
	{
		impl_addField(field, index, false);
	}
	
	public void removeField(int index)
	{
		impl_removeField(index);
	}

	@Override
	public N4InputFieldSetView impl_getView()
	{
		return (N4InputFieldSetView)super.impl_getView();
	}
	
	//// PRIVATE ////
	
	private DataList<InputField> m_impl_fields = new DataList<>();

	public void impl_init(Iterable<InputField> fields)
	{
		m_impl_fields.pushAll(fields);
	}

	private final IDataList<InputField> impl_getFields()
	{
		return m_impl_fields;
	}

	private final void impl_addField(InputField field, int index, boolean append)
	{
        if (field == null)
            throw new IllegalArgumentException("Field is null");
        
        // Unlike the other field sets, a field already owned by a view is not an error here. The
        // call logs and returns, leaving both the list and the view untouched, so callers get no
        // exception.
        if (field.impl_isOwnedByAnyView())
		{
			N4Log.e(InputFieldSet.class.getSimpleName(), "Field is still in use and can't be add");
			return;
		}
        
        if (append)
        {
        	index = m_impl_fields.length;
        	m_impl_fields.push(field);
        }
        else
        {
        	// Valid explicit indices run from 0 to the length inclusive; for a list of four, index
        	// 4 appends, and 5 or -1 throws.
        	if ((index < 0) || (index > m_impl_fields.length))
        		throw new IllegalArgumentException("Index not in valid range: " + index);

        	m_impl_fields.insertAt(index, field);
        }
        
		N4InputFieldSetView view = impl_getView();
		if (view != null)
			view.addField(field, index);
	}

	/**
	 * Deletes from the list first and then gives the view the same index, so the two stay matched.
	 */
	private final void impl_removeField(int index)
	{
		m_impl_fields.delete(index);
		N4InputFieldSetView view = impl_getView();
		if (view != null)
			view.removeField(index);
	}
}
