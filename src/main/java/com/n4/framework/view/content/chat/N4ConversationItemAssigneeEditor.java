/*
 * Editor for picking the staff contact to assign a conversation item to, shown as a single-choice
 * list. The constructor builds a selection over all staff contacts, pre-selects the current
 * assignee and registers the editor as its own delegate. convertToValue turns a picked contact
 * into a ContactRef for the current organization, and doesOptionMatchValue maps a stored ref back
 * to a listed contact. canConfirm and confirm decide on, and then run, the assign or reassign
 * command. Whether the item had an assignee at construction, kept in m_wasAssigned, decides
 * whether a none option is offered and which command confirm issues.
 */
package com.n4.framework.view.content.chat;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

public class N4ConversationItemAssigneeEditor 
	                     extends SelectionEditor<ConversationItem,Object> 
	                  implements SectionSelectionDelegate<ContactRef, Object>, 
	                  			 EditorDelegate<SelectionEditor<ConversationItem,Object>,Object>, 
	                  			 NoneOptionDelegate<SectionSelection<ContactRef, Object>,Object> {
	
	private static final long serialVersionUID = 7173466744640898171L;
	/**
	 * Captured once in the constructor and not refreshed if the item's assignee changes while the
	 * editor is open.
	 */
	private boolean m_wasAssigned;
	
	public N4ConversationItemAssigneeEditor(ConversationItem item) {
		super();
		setValue(item);
		m_wasAssigned = item.getAssignedTo() != null;
		AllContacts allContacts = new AllContacts();
		// Restricts the contact query to staff, so only staff contacts appear as options.
		allContacts.type = Collections.<ContactType2>singletonList(ContactType2.STAFF);
		SectionSingleSelection<ContactRef, Object> selection = new SectionSingleSelection<ContactRef, Object>();
		selection.options = allContacts;
		selection.displayMode = new SelectionDisplayModeList();
		selection.delegate  = this;
		// A none entry is offered only for items that are unassigned at construction.
		if(!m_wasAssigned) selection.noneOptionDelegate = this;
		selection.setSelectedValue(item.getAssignedTo());
		this.selection = selection;
		title = I18N.translate("n4.ui.chat.assignee.title");
		delegate = this;
	}
	
	@Override
	public Promise<ContactRef, ?> convertToValue(SectionSelection<ContactRef, Object> selection, Object option) {
		if(option instanceof IndividualContact) {
			IndividualContact icontact = (IndividualContact) option;
			String accessInfoOrgID = N4Environment.getCurrentAccessInfo().getOrganizationContact().getID();
			// Uses the first active professional identity whose organization ID equals the current
			// access info's organization ID, and builds the ref from that identity.
			for(ProfessionalIdentity identity : ContactsHelper.getActiveProfessionalIdentities(icontact)) {
				if(identity.getOrganizationContact().getID().equals(accessInfoOrgID)) {
					return Promise.when(ContactsHelper.getContactRef(icontact, identity));
				}
			}
		}
		// Reached for options that are not IndividualContact and for contacts with no active
		// identity in the current organization. Picking such an option yields a failed promise.
		return Promise.failure("No professional identity for Staff?");
	}
	
	@Override
	public boolean doesOptionMatchValue(SectionSelection<ContactRef, Object> selection, Object option, ContactRef value) {
		// Reference equality also covers the case where both are null.
		if(option == value) return true;
		if(!(option instanceof IndividualContact)) return false;
		// Otherwise the contact's ID is compared with the PDO ID in the ref's target URI. A null
		// value, or a ref without a contact object, never matches.
		return value != null && value.getContactObjRef() != null && ((IndividualContact)option).getID().equals(value.getContactObjRef().getTargetURI().getPdoID());
	}
	
	@Override
	public String getNoneOption(SectionSelection<ContactRef, Object> selection) {
		return I18N.translate("n4.ui.chat.assignee.noneoption");
	}
	
	@Override
	public ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(SectionSelection<ContactRef, Object> selection, Object object) {
		return ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
	}
	
	@Override
	public String getIconForNoneOption(SectionSelection<ContactRef, Object> selection, Object object) {
		return null;
	}
	
	@Override
	public String getIconForOption(SectionSelection<ContactRef, Object> selection, Object option) {
		return null;
	}
	
	@Override
	public Object getImageForOption(SectionSelection<ContactRef, Object> selection, Object option) {
		return null;
	}

	@Override
	public boolean canConfirm(SelectionEditor<ConversationItem, Object> editor) {
		ContactRef selectedValue = ((SectionSingleSelection<ContactRef, Object>)selection).getSelectedValue();
		ContactRef contactRef = getValue().getAssignedTo();
		// Confirm is blocked when nothing usable is selected or the selected ref is the same
		// object as the current assignee. Example: if the current assignee's contact object ref
		// string equals the selection's, the method ends with false. An unassigned item with a
		// valid selection returns true at the next check.
		if(selectedValue == null || selectedValue.getContactObjRef() == null || selectedValue == contactRef) 
			return false;
		if(contactRef == null) 
			return true;
		// A current assignee without a contact object compares as null, so any selected ref with a
		// non-null ref string counts as different.
		String contactRefRef = contactRef.getContactObjRef() != null ? contactRef.getContactObjRef().getRef() : null;
		
		return !StringHelper.equals(selectedValue.getContactObjRef().getRef(), contactRefRef);
	}

	@Override
	public Promise<Object, ?> confirm(SelectionEditor<ConversationItem, Object> editor) {
		ContactRef selectedValue = ((SectionSingleSelection<ContactRef, Object>)selection).getSelectedValue();
		// Chooses between reassign and assign from the state at construction, not from the item's
		// present state.
		Command command = m_wasAssigned ? getValue().getReassignCommand(selectedValue) : getValue().getAssignCommand(selectedValue);
		if(command == null) 
			return Promise.failure("Can assign/reassign the conversation");
		// The command's own result is not passed on. Success and failure are mapped through the
		// library's empty handlers.
		return CommandExecutor.executeCommand(command).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> cancel(SelectionEditor<ConversationItem, Object> editor) {
		return Promise.when(null);
	}

}
