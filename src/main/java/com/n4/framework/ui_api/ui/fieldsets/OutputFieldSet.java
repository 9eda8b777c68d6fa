/*
 * Keeps an ordered list of output fields and mirrors each add and remove into the attached
 * N4OutputFieldSetView, if there is one. The public add and remove methods hand off to private
 * helpers. Each helper changes the list first and then passes the view the same index, so list
 * positions and view positions line up. impl_init bulk-appends fields with no null or ownership
 * check and without telling the view.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputFieldSize;
import com.n4.framework.view.fieldset.N4OutputFieldSetView;

public class OutputFieldSet extends FieldSet {

	/**
	 * The number of columns of the field set
	 */
	public int numberOfColumns;
	
	/**
	 * The size of every output field within the field set
	 */
	public OutputFieldSize fieldSize = OutputFieldSize.NORMAL;


	//##################################################################
	// Fields
	//##################################################################

	private DataList<OutputField> m_impl_fields = new DataList<>();

	/**
	 * Returns the backing list itself, not a copy.
	 */
	public IDataList<OutputField> getFields() {
		return impl_getFields();
	}
	
	public void addField(OutputField field) {
		// The -1 is never used, because the append branch replaces it with the current length.
		impl_addField(field, -1, true);
	}

	public void addField(OutputField field, int index) {
		impl_addField(field, index, false);
	}
	
	public void removeField(int index) {
		impl_removeField(index);
	}


	//##################################################################
	// Lifecycle
	//##################################################################

	public OutputFieldSet() {
		super();
	}
	
	public OutputFieldSet(Iterable<OutputField> fields) {
		super();
		impl_init(fields);
	}


	//##################################################################
	// UI-Integration
	//##################################################################

	@Override
	public N4OutputFieldSetView impl_getView(){
		// A null view passes the cast, while a view of another type throws ClassCastException.
		return (N4OutputFieldSetView) super.impl_getView();
	}

	public void impl_init(Iterable<OutputField> fields) {
		m_impl_fields.pushAll(fields);
	}

	private final IDataList<OutputField> impl_getFields() {
		return m_impl_fields;
	}

	private final void impl_addField(final OutputField field, int index, boolean append) {
		if (field == null) {
			throw new IllegalArgumentException("Field is null");
		}
		// Both checks run before anything changes, so a rejected field leaves the list and the
		// view untouched.
		if (field.impl_isOwnedByAnyView()) {
			throw new IllegalArgumentException("Field is still in use and can't be add");
		}
		
		if (append) {
			// The length is read before the push, so it is the new field's position: with 3
			// fields, the field lands at 3 and the view is told 3.
			index = m_impl_fields.length;
			m_impl_fields.push(field);
		}
		else {
			// Valid indexes run from 0 to length inclusive: with 3 fields, index 3 appends and
			// index 4 throws before the list changes.
			if (index < 0 || index > m_impl_fields.length) {
				throw new IllegalArgumentException("Index not in valid range: " + index);
			}
			m_impl_fields.insertAt(index, field);
		}
		
		// Update the UI
		N4OutputFieldSetView view = impl_getView();
		if (view != null) {
			view.addField(field, index);
		}
	}

	private final void impl_removeField(int index) {
		// Nothing checks the index here, and the view is told only after the list deletion
		// returns.
		m_impl_fields.delete(index);
		
		// Update the UI
		N4OutputFieldSetView view = impl_getView();
		if (view != null) {
			view.removeField(index);
		}
	}
	
}
