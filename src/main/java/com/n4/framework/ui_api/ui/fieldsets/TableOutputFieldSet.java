/*
 * Abstract base for field sets that hold an ordered list of table output field groups, with
 * protected constructors that only subclasses can call. Adding or removing a group goes through
 * private helpers that first change the list and then send the same index to the attached
 * N4TableOutputFieldSetView, when one exists. impl_init appends groups in bulk and skips the null
 * check, the ownership check and the view update.
 */
package com.n4.framework.ui_api.ui.fieldsets;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.ui_api.ui.fields.TableOutputFieldGroup;
import com.n4.framework.view.fieldset.N4TableOutputFieldSetView;

abstract public class TableOutputFieldSet  extends FieldSet {

	//##################################################################
	// Field groups
	//##################################################################

	private DataList<TableOutputFieldGroup> m_impl_fieldGroups = new DataList<>();

	/**
	 * Returns the backing list directly, so callers see later changes.
	 */
	public IDataList<TableOutputFieldGroup> getFieldGroups() {
		return impl_getFieldGroups();
	}
	
	public void addField(TableOutputFieldGroup fieldGroup) {
		// Despite its name, this adds a field group at the end; the -1 is overwritten with the
		// current length.
		impl_addFieldGroup(fieldGroup, -1, true);
	}

	public void addField(TableOutputFieldGroup fieldGroup, int index) {
		impl_addFieldGroup(fieldGroup, index, false);
	}
	
	public void removeFieldGroup(int index) {
		impl_removeFieldGroup(index);
	}
	

	//##################################################################
	// Lifecycle
	//##################################################################

	protected TableOutputFieldSet() {
		super();
	}
	
	protected TableOutputFieldSet(Iterable<TableOutputFieldGroup> fieldGroups) {
		super();
		// The groups are appended without the checks that addField applies.
		impl_init(fieldGroups);
	}


	//##################################################################
	// UI-Integration
	//##################################################################

	@Override
	public N4TableOutputFieldSetView impl_getView(){
		// A null view passes the cast, while a view of another type throws ClassCastException.
		return (N4TableOutputFieldSetView) super.impl_getView();
	}

	public void impl_init(Iterable<TableOutputFieldGroup> fieldGroups) {
		m_impl_fieldGroups.pushAll(fieldGroups);
	}

	private final IDataList<TableOutputFieldGroup> impl_getFieldGroups() {
		return m_impl_fieldGroups;
	}

	private final void impl_addFieldGroup(final TableOutputFieldGroup fieldGroup, int index, boolean append) {
		if (fieldGroup == null) {
			throw new IllegalArgumentException("FieldGroup is null");
		}
		// A group still owned by any view is refused before the list is touched.
		if (fieldGroup.impl_isOwnedByAnyView()) {
			throw new IllegalArgumentException("FieldGroup is still in use and can't be add");
		}
		
		if (append) {
			// The length is taken before the push, so it equals the new group's index: with 2
			// groups, the view receives index 2.
			index = m_impl_fieldGroups.length;
			m_impl_fieldGroups.push(fieldGroup);
		}
		else {
			// The upper bound is inclusive: with 2 groups, index 2 appends and index 3 throws.
			if (index < 0 || index > m_impl_fieldGroups.length) {
				throw new IllegalArgumentException("Index not in valid range: " + index);
			}
			m_impl_fieldGroups.insertAt(index, fieldGroup);
		}
		
		// Update the UI
		N4TableOutputFieldSetView view = impl_getView();
		if (view != null) {
			view.addFieldGroup(fieldGroup, index);
		}
	}

	private final void impl_removeFieldGroup(int index) {
		// No range check is done here, and the view is updated only after the list deletion
		// returns.
		m_impl_fieldGroups.delete(index);
		
		// Update the UI
		N4TableOutputFieldSetView view = impl_getView();
		if (view != null) {
			view.removeFieldGroup(index);
		}
	}

}
