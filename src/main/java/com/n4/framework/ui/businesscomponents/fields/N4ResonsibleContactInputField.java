/*
 * Single-selection field for choosing a responsible contact. Options come from a contacts query
 * limited to the STAFF type, each chosen IndividualContact is turned into a ContactRef, and the
 * current ContactRef is matched back to an option by contact ID. The one-argument constructor also
 * binds the value both ways to the object's responsibleContact property.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;

import java.util.Arrays;

/**
 * Standardized input field for a Responsible Contact Person of an object
 */
public class N4ResonsibleContactInputField extends SingleSelectionInputField<ContactRef, IndividualContact> implements SelectionInputFieldDelegate<SelectionInputField<ContactRef,IndividualContact>, ContactRef, IndividualContact> {

	/**
	 * Constructor
	 */
	public N4ResonsibleContactInputField() {
		super();
		
		final AllContacts query = new AllContacts();
		query.type = Arrays.asList(ContactType2.STAFF);
		query.conditionsIsInternal = false;
		options = query;
		
		displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		delegate = this;
	}
	
	/**
	 * Simple Constructor for a field that will write directly into the "responsibleContact" property
	 * of the given n4 object
	 * 
	 * @param n4Object the object whose "responsibleContact" property is bound
	 */
	public N4ResonsibleContactInputField( final N4Object n4Object ) {
		// Runs the plain constructor first, so the query, display mode and delegate are in place
		// before the binding is set.
		this();
		
		binding = Bindings.bidiBind(n4Object, "responsibleContact");
	}

	@Override
	public boolean doesOptionMatchValue(SelectionInputField<ContactRef, IndividualContact> n, IndividualContact atom, ContactRef selectedContact) {
		// A missing ID on either side yields no match rather than an exception from equals;
		// otherwise the option matches only when its ID equals the ID of the referenced contact
		// object.
		return (atom != null && atom.getID() != null && selectedContact.getContactObjRef() != null && selectedContact.getContactObjRef().getID() != null )  ? 
				(selectedContact.getContactObjRef().getID().equals(atom.getID())) : false;
	}

	@Override
	public Promise<ContactRef, ?> convertToValue(SelectionInputField<ContactRef, IndividualContact> n, IndividualContact atom) {
		// The reference carries the contact's professional identity for the current environment's
		// professional identity ID, so the stored value depends on the current professional
		// identity when the selection is made.
		ContactRef ref = ContactsHelper.getContactRef(atom, ContactsHelper.getProfessionalIdentityForOrganizationContact(atom, N4Environment.getCurrentProfessionalIdentity().getID(), true));
		return Promise.when(ref);
	}
}
