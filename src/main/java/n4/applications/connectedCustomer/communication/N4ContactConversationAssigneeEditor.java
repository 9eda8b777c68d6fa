/*
 * Presents a single-choice list of staff contacts for assigning a contact conversation and, on
 * confirmation, runs an assign or reassign command on the conversation's companion contact. The
 * class acts as its own selection delegate and editor delegate, and also as its none-option
 * delegate when an assignee already exists. The constructor records whether the conversation was
 * assigned; confirm later uses that snapshot to choose reassign over assign, and it also decides
 * whether a none option is shown. convertToValue and doesOptionMatchValue translate between listed
 * IndividualContact options and ContactRef values, and canConfirm enables confirmation only when
 * the choice differs from the current assignee.
 */
package n4.applications.connectedCustomer.communication;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.OrganizationContactDORef;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.conversations.ContactConversation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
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

/**
 * {@link N4ContactConversationAssigneeEditor} based on SelectionEditor showing Contacts to assign a ContactConversation to.
 * 
 *
 */
public class N4ContactConversationAssigneeEditor extends SelectionEditor<ContactConversation, Object> implements
		SectionSelectionDelegate<ContactRef, Object>, EditorDelegate<SelectionEditor<ContactConversation, Object>, Object>,
        NoneOptionDelegate<SectionSelection<ContactRef, Object>, Object> {

	/**
	 * Generated UID.
	 */
	private static final long serialVersionUID = -754893396263430343L;

	/**
	 * Flag to indicate that a contact was initially assigned to.
	 */
	private boolean m_wasAssigned;

    /**
	 * Initializes the N4ContactConversationAssigneeEditor instance with a to be edited {@link ContactConversation} and the currently
	 * assigned ContactRef as initial value.
	 * 
	 * @param _toModify the {@link ContactConversation} to edit the assigned contact for.
	 */
	public N4ContactConversationAssigneeEditor(ContactConversation _toModify) {
		super();

		// The conversation is stored first because canConfirm and confirm read it back through
		// getValue.
		this.setValue(_toModify);
		// Captured once here; later changes to the conversation's assignee do not update this
		// flag.
		this.m_wasAssigned = _toModify.getAssignedTo() != null;

		AllContacts allStaffContacts = new AllContacts();
		// Limits the contact query to the STAFF type.
		allStaffContacts.type = Collections.singletonList(ContactType2.STAFF);

		SectionSingleSelection<ContactRef, Object> selection = new SectionSingleSelection<ContactRef, Object>();
		selection.options = allStaffContacts;
		selection.displayMode = new SelectionDisplayModeList();
		selection.delegate = this;
        // The none option is offered only when the conversation already had an assignee.
        if (this.m_wasAssigned) {
            selection.noneOptionDelegate = this;
        }
		// Preselects the current assignee, which is null for an unassigned conversation.
		selection.setSelectedValue(_toModify.getAssignedTo());
		this.selection = selection;

		this.title = I18N.translate("n4.applications.ConnectedCustomer.communication.editor.assignee.title");
		this.delegate = this;
	}

	/**
	 * Returns the {@link ContactRef} for the selected {@link IndividualContact} for the current organization.
	 */
	@Override public Promise<ContactRef, ?> convertToValue(SectionSelection<ContactRef, Object> _selection, Object _option) {
		if (_option instanceof IndividualContact) {
			IndividualContact individual = (IndividualContact)_option;
			// Example: for an individual with identities at two organizations, the method returns
			// the ref for the identity whose organization ID equals the current organization
			// contact ID; the first match in iteration order wins.
			final String myMCRef = N4Environment.getCurrentAccessInfo().getOrganizationContact().getID();
			final Iterable<ProfessionalIdentity> allProfessionalIdentities = ContactsHelper.getActiveProfessionalIdentities(individual);
			for (final ProfessionalIdentity persId : allProfessionalIdentities) {
				final String organizationRef = persId.getOrganizationContact().getID();
				if (organizationRef.equals(myMCRef)) {
					return Promise.when(ContactsHelper.getContactRef(individual, persId));
				}
			}
		}
		// Reached for any option that is not an individual, including the translated none-option
		// string, and for an individual with no active identity at the current organization; the
		// raw cast lets the failure fit the declared return type.
		return (Promise)Promise.failure("No professional identity for Staff?");
	}

	/**
	 * Returns {@code true} if option and value match else {@code false}.
	 */
	@Override public boolean doesOptionMatchValue(SectionSelection<ContactRef, Object> _selection, Object _option,
			ContactRef _currentValue) {
		// Also true when both are null.
		if (_option == _currentValue) {
			return true;
		}
		if (!(_option instanceof IndividualContact)) {
			return false;
		}
		if (_currentValue != null && _currentValue.getContactObjRef() != null) {
			// Matches by comparing the contact's ID with the PDO ID in the target URI of the
			// value's contact reference, so distinct objects for the same contact still match.
			if (((IndividualContact)_option).getID().equals(_currentValue.getContactObjRef().getTargetURI().getPdoID())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Button must be enabled iff the selected {@link ContactRef} is not the existing assignment.
	 */
	@Override public boolean canConfirm(SelectionEditor<ContactConversation, Object> _editor) {
		ContactRef selectedValue = ((SectionSingleSelection<ContactRef, Object>)this.selection).getSelectedValue();
		ContactRef assignedTo = this.getValue().getAssignedTo();
		// A selection without a contact reference, including no selection at all, can never be
		// confirmed.
		if (selectedValue == null || selectedValue.getContactObjRef() == null) {
			return false;
		}
		if (selectedValue == assignedTo) {
			return false;
		}
		// When there is no current assignee, any valid selection counts as a change.
		if (assignedTo == null) {
			return true;
		}
		// If the existing assignee has no contact reference, null stands in for its ref in the
		// comparison below.
		String newAssignedToRef = assignedTo.getContactObjRef() != null ? assignedTo.getContactObjRef().getRef() : null;
		return !StringHelper.equals(selectedValue.getContactObjRef().getRef(), newAssignedToRef);
	}

	/**
	 * Executes the assign/reassign {@link BatchableQueueableCommand} command
	 */
	@Override public Promise<Object, ?> confirm(SelectionEditor<ContactConversation, Object> _editor) {
		ContactRef selectedValue = ((SectionSingleSelection<ContactRef, Object>)this.selection).getSelectedValue();
		ContactConversation conversation = this.getValue();
		// The command comes from the conversation's companion, which must be an organization or an
		// individual contact reference; any other type leaves the command null.
		PDORef<?> companion = conversation.getCompanionOf();
		BatchableQueueableCommand<Void, Void> command = null;
		if (companion instanceof OrganizationContactDORef) {
			// Uses the flag set at construction, so a conversation that was assigned when the
			// editor opened is always reassigned.
			command = this.m_wasAssigned ?
					((OrganizationContactDORef)companion).getReassignCommand(selectedValue) :
					((OrganizationContactDORef)companion).getAssignCommand(selectedValue);
		} else if (companion instanceof IndividualContactDORef) {
			command = this.m_wasAssigned ?
					((IndividualContactDORef)companion).getReassignCommand(selectedValue) :
					((IndividualContactDORef)companion).getAssignCommand(selectedValue);
		}
		if (command != null) {
			return CommandExecutor.executeCommand(command).then(
					Promise.emptyVoidSuccessHandler(),
					Promise.emptyFailureHandler());
		}
		// Reached when the companion is neither of the two contact reference types.
		return Promise.failure("Can assign/reassign the conversation");
	}

	/**
	 * Called when the Editor for the {@link ContactConversation} confirm operation was cancelled.
	 */
	@Override public Promise<Void, ?> cancel(SelectionEditor<ContactConversation, Object> _editor) {
		// No operation.
		return Promise.when((Void)null);
	}

	@Override
	public Object getNoneOption(SectionSelection<ContactRef, Object> _selection) {
		// This string is itself the none option, so convertToValue receives it as an option that
		// is not an individual.
		return I18N.translate("n4.applications.ConnectedCustomer.communication.editor.assignee.noneoption");
	}

	@Override
	public ObjectValueDisplayMode getObjectValueDisplayModeForNoneOption(SectionSelection<ContactRef, Object> _selection, Object _option) {
		// The none option is drawn as a single line without an image.
		return ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
	}

	@Override
	public String getIconForNoneOption(SectionSelection<ContactRef, Object> _selection, Object _option) {
		return null;
	}

    @Override
    public String getIconForOption(SectionSelection<ContactRef, Object> _selection, Object _option) {
        // No icons or images are supplied for ordinary contact options either.
        return null;
    }

    @Override
    public Object getImageForOption(SectionSelection<ContactRef, Object> _selection, Object _option) {
        return null;
    }
}
