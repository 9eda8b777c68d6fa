/*
 * Lets the user pick one staff contact from the given service locations and produces its PDORef.
 * The constructor builds an AllContacts query limited to staff, with the internal flag set to
 * false, filtered by the service locations and sorted by sort name. That query becomes the options
 * of a single selection, which starts with the given staff member selected. confirm reads the
 * selection's current value directly. convertToValue turns each contact into its reference, and
 * cancel resolves with null.
 */
package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

import java.util.Collections;
import java.util.stream.Collectors;

public class N4StaffSelectionEditor extends SelectionEditor<PDORef<IndividualContact>, PDORef<IndividualContact>> implements SectionSelectionDelegate<PDORef<IndividualContact>, IndividualContact>, EditorDelegate<SelectionEditor<PDORef<IndividualContact>, PDORef<IndividualContact>>, PDORef<IndividualContact>> {

	private static final long serialVersionUID = 4228156857686941278L;

	public N4StaffSelectionEditor(DataList<PDORef<ServiceLocation>> serviceLocations, PDORef<IndividualContact> selectedStaff) {
		title = "TODO"; //TODO: L10N
		AllContacts allContacts = new AllContacts();
		// The type filter is a one-element immutable list, so only the STAFF contact type is
		// queried.
		allContacts.type = Collections.singletonList(ContactType2.STAFF);
		allContacts.conditionsIsInternal = false;
		// The service locations are copied into a new java.util List through a stream, because the
		// query field is assigned a List and not the DataList itself.
		allContacts.conditionsServiceLocation = serviceLocations.stream().collect(Collectors.toList());
		allContacts.addSort("sortName");
		
		SectionSingleSelection<PDORef<IndividualContact>, IndividualContact> staffSelection = new SectionSingleSelection<>();
		staffSelection.options = allContacts;
		// Pre-selects the staff member passed in, which may then appear as already chosen when the
		// editor opens.
		staffSelection.setSelectedValue(selectedStaff);
		staffSelection.displayMode = new SelectionDisplayModeList();
		staffSelection.delegate = this;
		this.selection = staffSelection;
		this.delegate = this;
	}
	
	@Override
	public Promise<PDORef<IndividualContact>, ?> convertToValue(SectionSelection<PDORef<IndividualContact>, IndividualContact> section,
			IndividualContact option) {
		// The cast assumes that the reference returned by getDOReference(false) for a contact is a
		// PDORef.
		return Promise.success((PDORef<IndividualContact>)option.getDOReference(false));
	}

	@Override
	public Promise<PDORef<IndividualContact>, ?> confirm(SelectionEditor<PDORef<IndividualContact>, PDORef<IndividualContact>> editor) {
		// The cast to SectionSingleSelection matches what the constructor assigned to selection,
		// so confirm returns whatever value is selected at that moment.
		return Promise.success(((SectionSingleSelection<PDORef<IndividualContact>, IndividualContact>)editor.selection).getSelectedValue());
	}

	@Override
	public Promise<Void, ?> cancel(SelectionEditor<PDORef<IndividualContact>, PDORef<IndividualContact>> editor) {
		return Promise.success((Void)null);
	}

	@Override
	public boolean canConfirm(SelectionEditor<PDORef<IndividualContact>, PDORef<IndividualContact>> editor) {
		// Returns true for every editor state, even when no contact is selected.
		return true;
	}

	@Override
	public TemplateConfig<IndividualContact> getTemplateConfigForOption(
			SectionSelection<PDORef<IndividualContact>, IndividualContact> section,
			IndividualContact option) {
			// Returns null for every option.
			return null;
	}	
	
}
