package com.n4.framework.ui.businesscomponents.editors;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Participant;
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

/**
 * This class encapsulates the overall editing functionalities to create or
 * edit organization contact objects via dynamic Input fields. For further
 * information see {@link InlineValueEditor}
 * 
 * @param <T>
 *           The output type for confirmed editings of {@link #confirm(InlineValueEditor)}
 */
public class N4OrganizationContactInlineValueEditor<T> extends InlineValueEditor<OrganizationContact, T> implements
   EditorDelegate<InlineValueEditor<OrganizationContact, T>, T>
{

    private static final long serialVersionUID = 8234028165550916961L;
    /**
     * Current {@link ResultType}.
     */
    private ResultType        m_resultType;

    /**
     * Current {@link EditSet}.
     */
    private EditSet           m_editSet;

    private boolean           m_hasExternalEditSet;

    /**
     * Creates a new {@link N4OrganizationContactInlineValueEditor} which includes a defined
     * {@link OrganizationContact} edit process.
     * @param organizationContact
     *           {@link OrganizationContact} to edit.
     * @param resultType
     *           {@link ResultType}
     * @param editSet
     *           {@link EditSet} to use.
     */
    public N4OrganizationContactInlineValueEditor(OrganizationContact organizationContact, ResultType resultType,
       EditSet editSet)
    {
        if (editSet == null)
        {
            if (ObjectState.TRANSIENT == organizationContact.getObjectState())
            {
                // create mode
                m_editSet = new InMemoryEditSet();
            }
            else
            {
                m_editSet = new PersistingEditSet();
            }
        }
        else
        {
            m_editSet = editSet;
            m_hasExternalEditSet = true;
        }

        // get a mutable copy of the organization contact
        OrganizationContact organizationContactMutable = m_editSet.getMutableObject(organizationContact);
        setValue(organizationContactMutable);

        // set result type
        m_resultType = resultType;

        // act as own delegate
        this.delegate = this;

        if (organizationContactMutable.getOrganizationName() == null)
            organizationContactMutable.setOrganizationName(new OrganizationName());

        // construct meaningfull input fields
        TextInputField nameField = new TextInputField();
        nameField.label = I18N.translate("n4.ui.generic.editors.preconfigured.inlineorganizationcontact.namefield.label");
        nameField.binding = Bindings.bidiBind(this, "value" + "." + "organizationName" + "." + "commonName");
        this.fields = new InputField[] { nameField };
    }

    @SuppressWarnings("unchecked")
    private T convertToResult(OrganizationContact organizationContact)
    {
        switch (m_resultType)
        {
        case CONTACTREF:
            // for this type return the contact ref
            return (T)ContactsHelper.getContactRef(organizationContact);
        case DEFAULT:
            // for this type return the contact as is
            return (T)organizationContact;
        case PARTICIPANT:
            // for this type return a participant
            Participant participant = new Participant();
            participant.setContactRef(ContactsHelper.getContactRef(organizationContact));
            return (T)participant;
        case REFERENCE:
            // return the reference ...
            return (T)organizationContact.getOrganizationContactDOReference(false);
        }

        // just in case the type is not properly defined
        return null;
    }

    @Override
    public boolean canConfirm(InlineValueEditor<OrganizationContact, T> editor)
    {
        // A organization contact without a name is no organization contact
        return StringHelper.isEmpty(this.getValue().getOrganizationName().getCommonName()) == false;
    }

    @Override
    public Promise<T, ?> confirm(InlineValueEditor<OrganizationContact, T> editor)
    {
        final OrganizationContact organizationContactValue = (OrganizationContact)m_editSet
           .getImmutableObject((N4Object)getValue());

        if (m_hasExternalEditSet)
        {
            ((InMemoryEditSet)m_editSet).commitChanges();
            return Promise.when(convertToResult(organizationContactValue));
        }
        // check if object is new
        if (ObjectState.TRANSIENT == organizationContactValue.getObjectState())
        {
            // commit changes so editset is not polluted on command execution
            ((InMemoryEditSet)m_editSet).commitChanges();
            return CommandExecutor.executeCommand(organizationContactValue.getCreateCommand(null, null, null, null))
               .then((CommandResult t) -> convertToResult((OrganizationContact)t.primaryResult),
                  Promise.emptyFailureHandler());
        }
        // in-memory edit set: commit and return the contact
        else if (m_editSet instanceof InMemoryEditSet)
        {
            ((InMemoryEditSet)m_editSet).commitChanges();
            return Promise.when(convertToResult(organizationContactValue));
        }
        else
        {
            try
            {
                EditSet editSet = m_editSet;
                return CommandExecutor.executeCommand(((PersistingEditSet)editSet).getCommands().get(0))
                   .then((CommandResult t) -> convertToResult(organizationContactValue), Promise.emptyFailureHandler());
            }
            catch (EditSetMultipleMappingException e)
            {
                // return failure
                return Promise.failure(e);
            }
        }
    }

    @Override
    public Promise<Void, ?> cancel(InlineValueEditor<OrganizationContact, T> editor)
    {
        return Promise.when(null);
    }

}
