/*
 * Keeps an ordered list of anchor fields and repeats each add and remove on the attached
 * N4AnchorFieldSetView while that weakly held view still exists. The list is updated first and the
 * view then receives the same index, so both stay in step. Before any view attaches, changes touch
 * only the list.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.view.fieldset.N4AnchorFieldSetView;

public class AnchorFieldSet extends FieldSet
{
	public AnchorFieldSet()
	{
	}
	
	public AnchorFieldSet(Iterable<AnchorField<?>> fields)
	{
		impl_init(fields);
	}
	
	public IDataList<AnchorField<?>> getFields()
	{
		return impl_getFields();
	}
	
	public void addField(AnchorField<?> field)
	{
		impl_addField(field, -1, true);
	}
	
	public void addField(AnchorField<?> field, int index)
	{
		impl_addField(field, index, false);
	}
	
	public void removeField(int index)
	{
		impl_removeField(index);
	}

	@Override
	public N4AnchorFieldSetView impl_getView()
	{
		return (N4AnchorFieldSetView)super.impl_getView();
	}

	//// PRIVATE ////
	
	private DataList<AnchorField<?>> m_impl_fields = new DataList<>();

	public void impl_init(Iterable<AnchorField<?>> fields)
	{
		m_impl_fields.pushAll(fields);
	}

	private final IDataList<AnchorField<?>> impl_getFields()
	{
		return m_impl_fields;
	}

	/**
	 * Rejects null and any field a view already owns, both with an exception. When appending, the
	 * index becomes the old length, for example 3 for a list of three, so the view inserts at the
	 * same position.
	 */
	private final void impl_addField(AnchorField<?> field, int index, boolean append)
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

		N4AnchorFieldSetView view = impl_getView();
		if (view != null)
			view.addField(field, index);
	}

	private final void impl_removeField(int index)
	{
		m_impl_fields.delete(index);
		N4AnchorFieldSetView view = impl_getView();
		if (view != null)
			view.removeField(index);
	}
}
