/*
 * Edits a staff member's name, birthday and residential home address. The constructor copies the
 * contact's current values into a separate data object. The home address is given to it through
 * cloneObject, while the original is kept for later comparison. The constructor then binds a name
 * field as the identity section plus a date field and an address field, and registers the editor
 * as its own delegate. On confirm, persist compares the edited values with the contact and the
 * original address. It builds a command batch holding only the changed parts, runs it, and
 * resolves with the same contact object. canConfirm requires a non-empty name, and cancel writes
 * nothing.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Calendar;
import java.util.Collections;

public class N4StaffMemberIdentityEditor extends ComplexValueEditor<IndividualContact, IndividualContact> implements EditorDelegate<ComplexValueEditor<IndividualContact, IndividualContact>, IndividualContact>
{
    private static final long serialVersionUID = -8345371554237005887L;

    /**
     * Holds the values being edited; each input field binds both ways to one of its properties by
     * name, so user input lands here and not on the contact.
     */
    private N4StaffMemberIdentityEditorCDO m_cdo = new N4StaffMemberIdentityEditorCDO();
    private IndividualContact m_staffContact;
    /**
     * The home address found at construction, or null. persist compares against it and reuses its
     * use types and ID.
     */
    private Address m_originalAddress;

    public N4StaffMemberIdentityEditor(IndividualContact staffContact)
    {
        this.m_staffContact = staffContact;

        Name name = staffContact.getName();
        if (name != null) {
            m_cdo.setName(name.getFullName());
        }
        m_cdo.setBirthday(staffContact.getBirthday());

        // Without a residential home address both this field and the data object's address stay
        // null, so a newly entered address is later added rather than updated.
        this.m_originalAddress = getHomeAddress();
        if (m_originalAddress != null)
        {
            m_cdo.setAddress((Address)m_originalAddress.cloneObject());
        }

        title = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.title");

        InputField[] inputFields = new InputField[2];

        // identity section
        {
            TextInputField inputField = new TextInputField();
            inputField.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.name.label");
            inputField.callToAction = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.name.callToAction");
            inputField.prompt = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.name.prompt");
            // The property name must match the key used by the data object's setName, or edits
            // will not reach m_cdo.
            inputField.binding = Bindings.bidiBind(m_cdo, "name");

            SimpleIdentitySection identitySection = new SimpleIdentitySection();
            identitySection.field = inputField;
            this.identitySection = identitySection;
        }

        // input fields
        {
            DateInputField inputField = new DateInputField();
            inputField.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.birthday.label");
            inputField.callToAction = I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.fields.birthday.callToAction");
            inputField.binding = Bindings.bidiBind(m_cdo, "birthday");

            MixedInputConfiguration<Date> inputConfig = new MixedInputConfiguration<>(Collections.singletonList(new DateInputMethod()));
            // The default is computed once, when the editor is constructed: the current date moved
            // back 21 years. It is offered only as the date input method's starting value, not
            // stored as the birthday.
            final Calendar calendar = Calendar.getInstance();
            // default to a date 21 years ago
            calendar.add(Calendar.YEAR, -21);
            final Date defaultDate = Date.fromCalendar(calendar);
            inputConfig.inputMethodDefaultProvider = () -> defaultDate;
            inputField.inputConfiguration = inputConfig;
            inputFields[0] = inputField;
        }
        {
            AddressInputField inputField = new AddressInputField();
            inputField.usage = UsageContext.PERSONAL;
            inputField.addressType = AddressType.RESIDENTIAL_HOME;
            inputField.label = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.label");
            inputField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.callToAction");
            inputField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.identityEditor.fields.address.prompt");
            inputField.binding = Bindings.bidiBind(m_cdo, "address");
            inputFields[1] = inputField;
        }
        this.fields = inputFields;

        size = EditorSize.SMALL;
        dynamicHeight = false;

        // Routes canConfirm, confirm and cancel to this same instance.
        delegate = this;
    }

    private Address getHomeAddress()
    {
        return this.getAddress(AddressType.RESIDENTIAL_HOME);
    }

    /** Helper method to fetch the desired address type from the contact. */
    private Address getAddress(AddressType addressType)
    {
        // Returns the first address in the set whose type matches, or null when none does; enum
        // constants allow comparison with ==.
        for (Address address : m_staffContact.getAddressSet())
        {
            if (addressType == address.getAddressType())
            {
                return address;
            }
        }
        return null;
    }

    /**
     * Stores the changes made to this staff member's edit data object.
     *
     * @return Promise that completes once all changes were successfully stored or rejects with a failure.
     */
    public Promise<Void, ?> persist()
    {
        // Get the individual contact of the staff member.
        IndividualContact staffContact = m_staffContact;
        // Collects every change for this one contact so that they are executed together in a
        // single call.
        CommandBatch commandBatch = new CommandBatch(staffContact); // Contains the commands to persist the data object's changes.

        Name currentName = staffContact.getName(); // Contains the current name of the staff member
        // A contact without a name compares as a null string, so a null name in the data object
        // counts as unchanged.
        String currentNameString = currentName != null ? currentName.getFullName() : null; // Get the current name of the staff member as a full string.

        // Name
        if (!StringHelper.equals(m_cdo.getName(), currentNameString))
        {
            commandBatch.addCommand(staffContact.getSetNameCommand(m_cdo.getName()));
        }

        // Birthday
        if (!CompareHelper.strictOrLooseEquals(m_cdo.getBirthday(), staffContact.getBirthday(), true))
        {
            // Only the birthday argument is passed to the update command; the other two arguments
            // are null.
            commandBatch.addCommand(staffContact.getUpdateCommand(null, m_cdo.getBirthday(), null));
        }

        // Address
        Address address = m_cdo.getAddress();
        if (!CompareHelper.strictOrLooseEquals(address, m_originalAddress, true))
        {
            // Three cases apply. An edited existing address is updated. A new address is added at
            // the end of the set. A cleared address causes the original to be removed by its ID.
            if (address != null)
            {
                if (m_originalAddress != null)
                {
                    // Copies the original's use types onto the edited address so the update does
                    // not change what the address is used for.
                    address.setUseTypes(m_originalAddress.getUseTypes());
                    commandBatch.addCommand(staffContact.getUpdateAddressesInSetCommand(new DataList<>(address)));
                }
                else
                {
                    // A first home address is marked for every use before it is appended.
                    address.setUseTypes(new DataEnumSet<>(AddressUseFor.EVERYTHING));
                    commandBatch.addCommand(staffContact.getAddAddressesToSetCommand(new DataList<>(new PositionedItems<>(new DataList<>(address), new NewPosition(PositionType.AT_END)))));
                }
            }
            else if (m_originalAddress != null)
            {
                commandBatch.addCommand(staffContact.getRemoveAddressesFromSetCommand(new DataList<>(m_originalAddress.getID())));
            }
        }
        // When nothing changed, no command is executed and the promise resolves immediately.
        if (commandBatch.isEmpty())
        {
            return Promise.when(null);
        }

        // The executor's result is discarded so that callers see a void promise.
        return CommandExecutor.executeCommand(commandBatch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    @Override
    public boolean canConfirm(ComplexValueEditor<IndividualContact, IndividualContact> editor)
    {
        // Only the name is mandatory; birthday and address may stay empty.
        return !StringHelper.isEmpty(m_cdo.getName()); // Name is required
    }

    @Override
    public Promise<IndividualContact, ?> confirm(ComplexValueEditor<IndividualContact, IndividualContact> editor)
    {
        // Resolves with the same contact object that was edited, and only after every command has
        // run; failures from persist pass through.
        return this.persist().then(
            result->m_staffContact,
            Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> cancel(ComplexValueEditor<IndividualContact, IndividualContact> editor)
    {
        // Nothing needs undoing, since all edits lived only in m_cdo.
        return Promise.when(null);
    }
}
