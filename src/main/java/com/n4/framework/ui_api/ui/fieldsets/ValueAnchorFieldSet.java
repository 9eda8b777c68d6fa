/*
 * Holds an ordered list of value anchor fields of any value type and keeps the attached
 * N4ValueAnchorFieldSetView in step with it. Each add or remove goes through a private helper that
 * updates the list first and then sends the same index to the view, if one exists. impl_init
 * bulk-appends fields with no null or ownership check and no view update.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorField;
import com.n4.framework.view.fieldset.N4ValueAnchorFieldSetView;

public class ValueAnchorFieldSet extends FieldSet {

	//##################################################################
	// Fields
	//##################################################################

	private DataList<ValueAnchorField<?>> m_impl_fields = new DataList<>();

	/**
	 * Returns the live backing list, not a copy.
	 */
	public IDataList<ValueAnchorField<?>> getFields() {
		return impl_getFields();
	}
	
	public void addField(ValueAnchorField<?> field) {
		// The -1 is ignored, because the helper substitutes the current length.
		impl_addField(field, -1, true);
	}

	public void addField(ValueAnchorField<?> field, int index) {
		impl_addField(field, index, false);
	}
	
	public void removeField(int index) {
		impl_removeField(index);
	}


	//##################################################################
	// Lifecycle Stages
	//##################################################################

	public ValueAnchorFieldSet() {
		super();
	}
	
	public ValueAnchorFieldSet(Iterable<ValueAnchorField<?>> fields) {
		super();
		// Fields given here bypass the checks that addField performs.
		impl_init(fields);
	}


	//##################################################################
	// UI-Integration
	//##################################################################

	@Override
	public N4ValueAnchorFieldSetView impl_getView(){
		// A null view passes the cast, while a view of another type throws ClassCastException.
		return (N4ValueAnchorFieldSetView) super.impl_getView();
	}

	public void impl_init(Iterable<ValueAnchorField<?>> fields) {
		m_impl_fields.pushAll(fields);
	}

	private final IDataList<ValueAnchorField<?>> impl_getFields() {
		return m_impl_fields;
	}

	private final void impl_addField(final ValueAnchorField<?> field, int index, boolean append) {
		if (field == null) {
			throw new IllegalArgumentException("Field is null");
		}
		// A field still owned by any view is rejected before the list changes.
		if (field.impl_isOwnedByAnyView()) {
			throw new IllegalArgumentException("Field is still in use and can't be add");
		}
		
		if (append) {
			// Reading the length before the push gives the new field's index: 4 fields means the
			// field sits at 4 and the view gets 4.
			index = m_impl_fields.length;
			m_impl_fields.push(field);
		}
		else {
			// Index equal to length is accepted as an append: with 4 fields, 4 is fine and 5
			// throws.
			if (index < 0 || index > m_impl_fields.length) {
				throw new IllegalArgumentException("Index not in valid range: " + index);
			}
			m_impl_fields.insertAt(index, field);
		}
		
		// Update the UI
		N4ValueAnchorFieldSetView view = impl_getView();
		if (view != null) {
			view.addField(field, index);
		}
	}

	private final void impl_removeField(int index) {
		// The index is not validated here, and the view hears of the removal only after the list
		// deletion returns.
		m_impl_fields.delete(index);
		
		// Update the UI
		N4ValueAnchorFieldSetView view = impl_getView();
		if (view != null) {
			view.removeField(index);
		}
	}

}
