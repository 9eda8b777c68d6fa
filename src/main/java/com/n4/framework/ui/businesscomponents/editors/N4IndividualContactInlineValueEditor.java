/*
 * Inline editor for an individual contact's first name, last name and first email address,
 * resolving with the contact in the form selected by a ResultType. The constructor picks the edit
 * set: the caller's external set, a new in-memory set for transient contacts, or a persisting set
 * otherwise. It fills in a missing Name and an empty email set so the bindings have targets.
 * confirm derives the full name, drops the emails if the address is blank, then commits to the
 * external set, runs a create command, or runs the persisting set's first command. Every path ends
 * in convertToResult.
 */
package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.editing.EditSet;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.businesscomponents.delegates.ResultType;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4IndividualContactInlineValueEditor<T> extends InlineValueEditor<IndividualContact, T> implements EditorDelegate<InlineValueEditor<IndividualContact, T>, T> {

    private static final long serialVersionUID = 1829947851956010438L;
    private EditSet m_editSet;
    /**
     * True only when the caller supplied the edit set; confirm then commits and returns without
     * running any command.
     */
    private boolean m_hasExternalEditSet;
    private ResultType m_resultType;
    /**
     * First email of the mutable contact; it is the target of the email field and is read by
     * canConfirm and confirm.
     */
    private Email m_email;

    public N4IndividualContactInlineValueEditor(IndividualContact contact, ResultType resultType, EditSet externalEditSet) {
        IndividualContact updatedContact;
        if (externalEditSet != null) { // if we use an external context, we do not persist ourselves. but just copy it over to the external editset
            m_editSet = externalEditSet;
            m_hasExternalEditSet = true;
        } else if (ObjectState.TRANSIENT == contact.getObjectState()) { // (indirectly) transient dos can only exist in in-memory sets
            m_editSet = new InMemoryEditSet();
        } else {
            m_editSet = new PersistingEditSet();
        }
        // All later edits and bindings go to this mutable copy, not to the contact passed in.
        updatedContact = m_editSet.getMutableObject(contact);
        setValue(updatedContact);
        m_resultType = resultType;
        this.delegate = this;

        // A Name is created when missing because the first and last name bindings need that object
        // to write into.
        if (updatedContact.getName() == null) {
            updatedContact.setName(new Name());
        }
        TextInputField firstnameField = new TextInputField();
        firstnameField.label = I18N.translate("n4.ui.generic.editors.preconfigured.inlineindividualcontact.firstnamefield.label");
        firstnameField.binding = Bindings.bidiBind(this, "value.name.firstName");
        TextInputField lastnameField = new TextInputField();
        lastnameField.label = I18N.translate("n4.ui.generic.editors.preconfigured.inlineindividualcontact.lastnamefield.label");
        lastnameField.binding = Bindings.bidiBind(this, "value.name.lastName");
        TextInputField emailField = new TextInputField();
        emailField.label = I18N.translate("n4.ui.generic.editors.preconfigured.inlineindividualcontact.emailfield.label");
        // A placeholder personal email is added to an empty set so the email field has a target;
        // confirm clears the set again if the address stays blank.
        if (updatedContact.getEmailSet().size() == 0) {
            Email email = new Email();
            email.setUsage(UsageContext.PERSONAL);
            updatedContact.getEmailSet().add(email);
        }
        m_email = updatedContact.getEmailSet().getFirstValue();
        // Binds through the m_email field rather than through value, so it always edits the email
        // selected here.
        emailField.binding = Bindings.bidiBind(this, "email.address");
        fields = new InputField[] {
            firstnameField, lastnameField, emailField
        };
    }

    /**
     * Maps the contact by m_resultType: CONTACTREF gives the contact ref from ContactsHelper,
     * PARTICIPANT wraps that same ref in a new Participant, REFERENCE gives the DO reference, and
     * DEFAULT returns the contact itself. The cast to T is unchecked, so the caller's T must match
     * the chosen ResultType.
     */
    private T convertToResult(IndividualContact ic) {
        Object result = ic;
        switch (m_resultType) {
            case CONTACTREF:
                result = ContactsHelper.getContactRef(ic, null, null);
                break;
            case DEFAULT:
                break;
            case PARTICIPANT:
                Participant p = new Participant();
                p.setContactRef(ContactsHelper.getContactRef(ic, null, null));
                result = p;
                break;
            case REFERENCE:
                result = ic.getIndividualContactDOReference(false);
                break;
            default:
                result = null;
                ic = null;
                break;
        }
        return (T) result;
    }

    @Override
    public boolean canConfirm(InlineValueEditor<IndividualContact, T> ipve) {
        Name contactName = getValue().getName();
        // Any one of first name, last name or email address being non-empty is enough to allow
        // confirm.
        return !StringHelper.isEmpty(contactName.getFirstName()) || !StringHelper.isEmpty(contactName.getLastName()) || !StringHelper.isEmpty(m_email.getAddress());
    }

    @Override
    public Promise<T, ?> confirm(InlineValueEditor<IndividualContact, T> ipve) {
        IndividualContact currentValue = getValue();
        Name contactName = currentValue.getName();
        String firstName = contactName.getFirstName();
        String lastName = contactName.getLastName();
        // The full name joins both parts with a space when both are set: "Ann" and "Lee" give "Ann
        // Lee", an empty first name with "Lee" gives "Lee", and "Ann" with an empty last name
        // gives "Ann".
        String fullName = firstName;

        if (StringHelper.isEmpty(firstName)) {
            fullName = lastName;
        } else if (!StringHelper.isEmpty(lastName)) {
            fullName = fullName + " " + lastName;
        }
        contactName.setFullName(fullName);
        // A blank address clears the whole email set, which removes every email of the copy and
        // not only the first.
        if (StringHelper.isEmpty(m_email.getAddress())) {
            currentValue.getEmailSet().clear();
        }
        // get the immutable representation of the edited contact
        final IndividualContact immutableProcessedValue = m_editSet.getImmutableObject(getValue());

        if (m_hasExternalEditSet) { // if we use an external context, we do not persist ourselves. but just copy it over to the external editset
            ((InMemoryEditSet) m_editSet).commitChanges();
            return Promise.when(convertToResult(immutableProcessedValue));
        } else if (ObjectState.TRANSIENT == immutableProcessedValue.getObjectState()) { // if we are transient, we perform a standard command execution to create the new contact
            ((InMemoryEditSet) m_editSet).commitChanges();
            // The create command gets null for all eight extra arguments, and the result is built
            // from the command's primaryResult rather than from the local copy.
            return CommandExecutor.executeCommand(immutableProcessedValue.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null))
                    .then(r -> convertToResult(r.primaryResult), Promise.emptyFailureHandler());
        } else { // if we are in a persistence context, we will try to execute the command chain in the edit set
            try {
                // Only the first command recorded by the persisting edit set is executed. An
                // EditSetMultipleMappingException becomes a failed promise instead of being
                // thrown.
                return CommandExecutor.executeCommand(((PersistingEditSet) m_editSet).getCommands().get(0))
                        .then(r -> convertToResult(immutableProcessedValue), Promise.emptyFailureHandler());
            } catch (EditSetMultipleMappingException e) {
                return Promise.failure(e);
            }
        }
    }

    @Override
    public Promise<Void, ?> cancel(InlineValueEditor<IndividualContact, T> ipve) {
        // Resolves at once with null; nothing is committed and no command runs.
        return Promise.when((Void) null);
    }

}
