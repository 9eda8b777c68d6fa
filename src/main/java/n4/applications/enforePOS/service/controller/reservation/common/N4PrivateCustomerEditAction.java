/*
 * Edits an individual contact through a one-step guided flow. setup pushes a
 * PrivateContactGuidedFlowController onto the top navigation layer. That controller builds a
 * PrivateCustomerEditCDO, a working copy holding the contact's full name and a clone or fresh
 * instance of one email, one phone and the first address. EditContactDetails binds input fields to
 * that copy and, on each property change, invalidates the flow's actions so the complete button
 * follows canBePersisted. Completing the flow calls persist, which gathers name, phone, email and
 * address changes into one CommandBatch against the contact and executes it only when the batch is
 * non-empty.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/**
 * Allows editing of a Private Contact.
 * Provides Name, Phone, eMail and residential address detail editing.
 */

public class N4PrivateCustomerEditAction extends EditAction<IndividualContact, IndividualContact>
{
    /**
     * The contact handed to the flow controller in setup. The controller's CDO keeps its own
     * reference, so setValue after setup does not change which contact an already pushed flow
     * edits.
     */
    private IndividualContact m_contact;
    /**
     * Passed to the CDO, where it makes a set address mandatory for enabling the complete action.
     */
    private boolean m_requiresPostalAddress;

    /**
     * Constructor taking the contact to edit and whether a postal address is required.
     */
    public N4PrivateCustomerEditAction(IndividualContact contact, boolean requiresPostalAddress)
    {
        this.m_contact = contact;
        this.m_requiresPostalAddress = requiresPostalAddress;
    }

    @Override
    public void setValue(IndividualContact contact)
    {
        this.m_contact = contact;
    }
    
    @Override
    public IndividualContact getValue()
    {
        return m_contact;
    }

    @Override
    public String getIdentifier()
    {
        return N4PrivateCustomerEditAction.class.getName();
    }

    @Override
    public Promise<ActionBase, ?> setup()
    {
        // Pushing the flow is the only work. The promise resolves at once with this action and
        // does not wait for the flow to complete or abort.
        getNavigation().getTopLayer().push(new PrivateContactGuidedFlowController(m_contact, m_requiresPostalAddress));

        return Promise.success(this);
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> suspend()
    {
        return Promise.success(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(ActionResult result)
    {
        return Promise.success(this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist()
    {
        // No state is serialized; the promise resolves with null, and restore returns this action
        // without reading its argument.
        return Promise.success(null);
    }

    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState state)
    {
        return Promise.success(this);
    }

    @Override
    public String getOperationDescription()
    {
        // not supported
        return null;
    }

    /**
     * Edit state kept apart from the contact. Email, phone and address are cloned or newly built
     * here, and the contact and its sets are only written during persist, through batch commands
     * and through direct changes to matched or added set entries.
     */
    private static class PrivateCustomerEditCDO extends CustomDataObject
    {
        private static final long serialVersionUID = -8337921679895900894L;

        private final IndividualContact m_contact;
        private boolean m_requiresPostalAddress;
        
        PrivateCustomerEditCDO(IndividualContact contact, boolean requiresPostalAddress)
        {
            m_contact = contact;
            m_requiresPostalAddress = requiresPostalAddress;

            // With no name on the contact, m_name stays null, and canBePersisted reports false
            // until a name is entered.
            if (m_contact.getName() != null)
            {
                setName(m_contact.getName().getFullName());
            }

            {
                //Pick up first client email if exist.
                Email firstEmail = ContactDetail.findEmail(
                        contact.getEmailSet(),
                        EmailType.PERSONAL_EMAIL);

                // Falls back to an untyped email when no personal one exists, so a contact holding
                // only a NOT_QUALIFIED email edits that one.
                if(firstEmail == null)
                {
                    firstEmail = ContactDetail.findEmail(
                            contact.getEmailSet(),
                            EmailType.NOT_QUALIFIED);
                }

                if (firstEmail != null)
                {   //Use existing first Email instance.
                    // A clone is edited, not the contact's own email. persist looks the clone up
                    // by its ID in the contact's email set, so a found ID leads to an update of
                    // that entry.
                    setEmail(
                            (Email)
                                    firstEmail.cloneObject());
                }
                else
                {   //Construct new one to be filled in.
                    // A fresh email is found by ID in neither branch of updateEmail, so persist
                    // either matches it by address or appends a copy to the contact.
                    Email newEmail = new Email();
                    newEmail.setEmailType(EmailType.PERSONAL_EMAIL);
                    newEmail.setUsage(UsageContext.PERSONAL);
                    setEmail(newEmail);
                }
            }

            {
                //Pick up first client Phone if exist.
                Phone firstPhone = ContactDetail.findPhone(
                        contact.getPhoneSet(),
                        PhoneType.MOBILE);

                // Same preference as for email: a mobile phone first, then an untyped one, else a
                // new mobile phone marked for personal use.
                if(firstPhone == null)
                {
                    firstPhone = ContactDetail.findPhone(
                            contact.getPhoneSet(),
                            PhoneType.NOT_QUALIFIED);
                }

                if (firstPhone != null)
                {   //Use existing first phone instance.
                    setPhone(
                            (Phone)
                                    firstPhone.cloneObject());
                }
                else
                {   //Construct new one to be filled in.
                    Phone newPhone = new Phone();
                    newPhone.setPhoneType(PhoneType.MOBILE);
                    newPhone.setUsage(UsageContext.PERSONAL);
                    setPhone(newPhone);
                }
            }

            {
                //Pick up first client address if exist.
                final Address firstAddress = contact.getAddressSet().getFirstValue();
                // The first address is taken regardless of its type. With none, the address stays
                // null, which leaves the field empty and keeps completion disabled when a postal
                // address is required.
                setAddress(firstAddress != null ? (Address)firstAddress.cloneObject(): null);
            }
        }

        /**
         * Example: name "Ann" with empty email, empty phone and no address gives false; typing a
         * phone number makes it true, unless a postal address is required.
         */
        boolean canBePersisted()
        {
            // a name plus at least one of email, phone or address is required
            final boolean result = !StringHelper.isEmpty(m_name) &&
                    ((m_email != null && !StringHelper.isEmpty(m_email.getAddress())) ||
                            (m_phone != null && !StringHelper.isEmpty(m_phone.getPhoneNumber())) ||
                                    m_address != null);

            // The postal requirement overrides the general check: with an address required and
            // none set, the result is false even when the name and a phone number are filled.
            return m_requiresPostalAddress && m_address == null ? false : result;
        }

        Promise<Void, ?> persist()
        {
            // Every change is collected into this batch on the contact and then run by a single
            // executeCommand call.
            final CommandBatch batch = new CommandBatch(m_contact);

            // A name command is added only when the contact has no name or its full name differs,
            // so an unchanged name adds nothing.
            if (m_contact.getName() == null || !StringHelper.equals(m_name, m_contact.getName().getFullName()))
            {
                batch.addCommand(m_contact.getSetNameCommand(m_name));
            }

            // Only a phone with a number is reconciled; an empty phone field leaves the contact's
            // phones untouched.
            if (!StringHelper.isEmpty(m_phone.getPhoneNumber()))
            {
                updatePhone(
                        m_contact.getPhoneSet(),
                        m_phone,
                        m_contact,
                        null,
                        batch);
            }

            if (!StringHelper.isEmpty(m_email.getAddress()))
            {
                updateEmail(
                        m_contact.getEmailSet(),
                        m_email,
                        m_contact,
                        null,
                        batch);
            }

            // Usage is forced to personal before reconciling, so an updated or newly added address
            // carries it.
            if (m_address != null)
            {
                m_address.setUsage(
                        UsageContext.PERSONAL);

                updateAddress(
                        m_contact.getAddressSet(),
                        m_address,
                        m_contact,
                        batch);
            }

            // An empty batch is never executed. The executor's result is mapped to a void promise,
            // and no changes resolve as an immediate success.
            if(!batch.isEmpty()){
                return
                    CommandExecutor.executeCommand(batch)
                        .then(
                            Promise.emptyVoidSuccessHandler(),
                            Promise.emptyFailureHandler());
            }

            return Promise.success(null);
        }

        /**
         * Resolution order: by ID in the contact's set, then findMatchingPhone with false and then
         * true as its third argument, and only when neither matches is a copy appended.
         * customerIdKey is not read here.
         */
        private static void updatePhone(
                DataSet<Phone> registeredPhones,
                Phone phone,
                final ContactBase contact,
                final String customerIdKey,
                CommandBatch batch)
        {
            final Phone existingPhone = registeredPhones.getByID(phone.getID());
            if (existingPhone == null)
            {
                Phone matchedByNumber = ContactDetail.findMatchingPhone(
                        registeredPhones,
                        phone,
                        false);

                if (matchedByNumber == null)
                {
                    matchedByNumber = ContactDetail.findMatchingPhone(
                            registeredPhones,
                            phone,
                            true);
                }

                if (matchedByNumber != null)
                {
                    // A match of the same type yields no command, so re-entering a number the
                    // contact already has adds nothing. A differing type updates the matched entry
                    // in place and sends an update for it.
                    if (phone.getPhoneType() != matchedByNumber.getPhoneType())
                    {
                        // we have changed the type of an existing phone
                        matchedByNumber.setPhoneType(phone.getPhoneType());
                        matchedByNumber.setPhoneNumber(phone.getPhoneNumber());
                        batch.addCommand(contact.getUpdatePhoneSetCommand(
                                new DataList<>(new SetUpdateOperation<>(new DataList<>(matchedByNumber)))));
                    }
                }
                else
                {   // not existing phone
                    // A copy, not the CDO's phone, goes into both the contact's phone set and the
                    // add command, placed at the end.
                    final Phone copiedPhone = (Phone) phone.copyObject();
                    registeredPhones.add(copiedPhone);
                    batch.addCommand(contact.getAddPhonesToSetCommand(
                            new DataList<>(new PositionedItems<>(new DataList<>(copiedPhone), new NewPosition(PositionType.AT_END)))));
                }
            }
            else
            {
                //Changed phone existing (has a valid ID).
                if (!StringHelper.equals(phone.getPhoneNumber(), existingPhone.getPhoneNumber()))
                {
                    // Reached only when the ID matches and the numbers differ. An empty number
                    // removes the entry by ID; otherwise the stored phone gets the new number and
                    // an update command.
                    if(StringHelper.isEmpty(phone.getPhoneNumber())){
                        batch.addCommand(contact.getRemovePhonesFromSetCommand(
                                new DataList<>(phone.getID())));
                    }
                    else
                    {
                        existingPhone.setPhoneNumber(phone.getPhoneNumber());
                        batch.addCommand(contact.getUpdatePhoneSetCommand(
                                new DataList<>(new SetUpdateOperation<>(new DataList<>(existingPhone)))));
                    }
                }
            }
        }
        
        /**
         * Same order as phones: by ID, then findMatchingEmail with false and then true. Unlike
         * phones, a match found by address never produces a command; only when both lookups fail
         * is a copy appended, with clientPdxId passed as the add command's third argument.
         */
        private static void updateEmail(
                DataSet<Email> clientEmails,
                Email email,
                final ContactBase contact,
                final String clientPdxId,
                CommandBatch batch)
        {
            final Email mailById = clientEmails.getByID(email.getID());
            if (mailById != null)
            {
                //Changed email (has a valid ID).
                if (!StringHelper.equals(email.getAddress(), mailById.getAddress()))
                {
                    // With a matching ID and a changed address, an empty address removes the
                    // entry; otherwise the stored email takes the new address and is sent as an
                    // update.
                    if(StringHelper.isEmpty(email.getAddress())){
                        batch.addCommand(contact.getRemoveEmailsFromSetCommand(
                                new DataList<>(email.getID())));
                    }
                    else
                    {
                        mailById.setAddress(email.getAddress());
                        batch.addCommand(contact.getUpdateEmailSetCommand(
                                new DataList<>(new SetUpdateOperation<>(new DataList<>(mailById)))));
                    }
                }
            }
            else
            {
                // try to find by address
                Email matchedByAddress = ContactDetail.findMatchingEmail(
                        clientEmails,
                        email,
                        false);

                if(matchedByAddress == null)
                {
                    matchedByAddress = ContactDetail.findMatchingEmail(
                            clientEmails,
                            email,
                            true);
                }

                if(matchedByAddress == null)
                {
                    // no matching object
                    final Email copiedEmail = (Email) email.copyObject();
                    clientEmails.add(copiedEmail);
                    batch.addCommand(contact.getAddEmailsToSetCommand(
                            new DataList<>(new PositionedItems<>(new DataList<>(copiedEmail), new NewPosition(PositionType.AT_END))),
                            null,
                            clientPdxId));
                }
            }
        }

        /**
         * Addresses are looked up by ID, then by a single findMatchingAddress call. A match found
         * without an ID link produces no command.
         */
        private static void updateAddress(
                DataSet<Address> clientAddresses,
                Address address,
                final ContactBase contact,
                CommandBatch batch)
        {
            final Address existingAddress = clientAddresses.getByID(address.getID());
            if (existingAddress != null)
            {
                //Changed address (has a valid ID).
                if (!CompareHelper.isEqualsToAddressHACK(address, existingAddress))
                {
                    if(StringHelper.isEmpty(address.getFullAddress())){
                        batch.addCommand(contact.getRemoveAddressesFromSetCommand(
                                new DataList<>(address.getID())));
                    }
                    else
                    {
                        batch.addCommand(contact.getUpdateAddressSetCommand(
                                new DataList<>(new SetUpdateOperation<>(new DataList<>(address)))));
                    }
                }
            }
            else
            {
                // try to find by address
                final Address matchedAddress =
                        ContactDetail.findMatchingAddress(
                                clientAddresses,
                                address);

                if(matchedAddress == null)
                {
                    // no matching object
                    final Address copiedAddress = (Address) address.copyObject();

                    // The new copy's use types are replaced by a set holding only EVERYTHING
                    // before it is appended.
                    DataEnumSet<AddressUseFor> useTypes = new DataEnumSet<>();
                    useTypes.add(AddressUseFor.EVERYTHING);
                    copiedAddress.setUseTypes(useTypes);

                    final DataList<Address> clientSet = new DataList<>();
                    clientSet.push(copiedAddress);

                    // Unlike phones and emails, the copied address is not added to the contact's
                    // set directly; it reaches the contact only through this command.
                    batch.addCommand(
                            contact.getAddAddressesToSetCommand(
                                    new DataList<>(new PositionedItems<>(clientSet, new NewPosition(PositionType.AT_END)))));
                }
            }
        }

        /**
         * Sets the new name to this object.
         *
         * @param name The name that has to be set.
         */
        public void setName(
                String name)
        {
            // Writes go through checkAndSetChangedValue with the property name used by the UI
            // binding, the old value, the new value and a lambda that stores it.
            checkAndSetChangedValue(
                    "name",
                    m_name,
                    name,
                    value -> m_name = value);
        }

        /**
         * Gets the current name of this object.
         *
         * @return The current name.
         */
        public String getName()
        {
            return m_name;
        }

        /**
         * Sets the new email to this object.
         *
         * @param email The email that has to be set.
         */
        public void setEmail(
                Email email)
        {
            // The "email" property name here must match the binding paths and the observation set
            // up in observingChanged.
            checkAndSetChangedValue(
                    "email",
                    m_email,
                    email,
                    value -> m_email = value);
        }

        /**
         * Gets the current email of this object.
         *
         * @return The current email.
         */
        public Email getEmail()
        {
            return m_email;
        }

        /**
         * Sets the new phone to this object.
         *
         * @param phone The phone that has to be set.
         */
        public void setPhone(
                Phone phone)
        {
            checkAndSetChangedValue(
                    "phone",
                    m_phone,
                    phone,
                    value -> m_phone = value);
        }

        /**
         * Gets the current phone of this object.
         *
         * @return The current phone.
         */
        public Phone getPhone()
        {
            return m_phone;
        }

        /**
         * Sets the new address to this object.
         *
         * @param address The address that has to be set.
         */
        public void setAddress(
                Address address)
        {
            // Setting null is allowed and is what canBePersisted treats as having no address.
            checkAndSetChangedValue(
                    "address",
                    m_address,
                    address,
                    value -> m_address = value);
        }

        /**
         * Gets the current address of this object.
         *
         * @return The current address.
         */
        public Address getAddress()
        {
            return m_address;
        }

        /**
         * Starts or stops observation of the nested email, phone and address under their property
         * names, so edits inside them, such as phone.phoneNumber written by a binding, are tracked
         * along with the CDO's own properties.
         */
        @Override
        protected void observingChanged(boolean observe)
        {
            checkForObserving(
                    observe,
                    "email",
                    m_email);

            checkForObserving(
                    observe,
                    "phone",
                    m_phone);

            checkForObserving(
                    observe,
                    "address",
                    m_address);

            super.observingChanged(observe);
        }

        /**
         * The edit object is only used in place: cloning returns null, and both equality checks
         * below return false for any argument.
         */
        @Override
        protected N4Object _createClone(int cloneMode)
        {
            return null;
        }

        @Override
        public boolean looseEquals(Object obj)
        {
            return false;
        }

        @Override
        public boolean strictEquals(Object obj)
        {
            return false;
        }

        /**
         * Serialization writes nothing for this object.
         */
        @Override
        public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException
        {

        }
        
        /**
         * All four start null. The constructor always sets email and phone, while name and address
         * may remain null.
         */
        private String m_name;
        private Email m_email;
        private Phone m_phone;
        private Address m_address;
    }

    /**
     * The N4Native implementation of the controller to edit the Private Customer details.
     */
    private static class EditContactDetails extends GuidedFlowStepController
    {
        private static final long serialVersionUID = 8189408839121985988L;

        /**
         * The same instance the flow controller holds, so edits made here are what canBePersisted
         * and persist read there.
         */
        private final PrivateCustomerEditCDO m_cdo;

        EditContactDetails(PrivateCustomerEditCDO cdo)
        {
            m_cdo = cdo;

            // Observation is switched on before listening, so changes inside the nested email,
            // phone and address reach onChanged.
            m_cdo.observe(true);

            m_cdo.addChangeListener(this);
        }

        @Override
        public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilites)
        {
            final TextInputField name = new TextInputField();
            name.label = I18N.translate("n4.applications.enforePOS.service.reservation.privateCustomerEditor.step.field.name.label");
            // Bindings use property paths. "phone.phoneNumber" and "email.address" write into the
            // objects the CDO already holds, while "address" replaces the CDO's address as a
            // whole.
            name.binding = Bindings.bidiBind(
                    m_cdo,
                    "name");

            final N4PhoneInputField phone = new N4PhoneInputField();
            phone.label = I18N.translate("n4.applications.enforePOS.service.reservation.privateCustomerEditor.step.field.mobilePhone.label");
            phone.binding = Bindings.bidiBind(
                    m_cdo,
                    "phone.phoneNumber");

            final N4EmailInputField email = new N4EmailInputField();
            email.label = I18N.translate("n4.applications.enforePOS.service.reservation.privateCustomerEditor.step.field.email.label");
            email.binding = Bindings.bidiBind(
                    m_cdo,
                    "email.address");

            final AddressInputField address = new AddressInputField();
            address.label = I18N.translate("n4.applications.enforePOS.service.reservation.privateCustomerEditor.step.field.address.label");
            address.callToAction = I18N.translate("n4.applications.enforePOS.service.reservation.privateCustomerEditor.step.field.address.cta");
            address.binding = Bindings.bidiBind(
                    m_cdo,
                    "address");
            // Addresses entered in this field are set up for personal use with a residential home
            // type.
            address.usage = UsageContext.PERSONAL;
            address.addressType = AddressType.RESIDENTIAL_HOME;

            // Phone, email and address share one field set in a single section. The name goes into
            // the identity section and receives initial focus.
            final LightDetailContent result = new LightDetailContent(
                    Collections.singleton(
                            new InputSection(
                                    Collections.singleton(
                                            new InputFieldSet(Arrays.<InputField>asList(phone, email, address))))));
            final SimpleIdentitySection identity = new SimpleIdentitySection();
            identity.field = name;

            result.identitySection = identity;
            result.initialFocusComponent = name;

            return result;
        }

        @Override
        public Promise<Void, ?> setup()
        {
            return Promise.success(null);
        }

        @Override
        public Promise<Void, ?> dispose()
        {
            // Detaches from the CDO so edits after the step is gone no longer invalidate the
            // flow's actions.
            m_cdo.removeChangeListener(this);

            return Promise.when(null);
        }

        @Override
        public void onChanged(Event event)
        {
            // Only property changes count. The invalidation runs on the UI thread, letting the
            // actions, including the enabled flag taken from canBePersisted, be rebuilt after each
            // edit.
            if (event instanceof PropertyChangeEvent)
            {
                N4UISyncWithUIThread.syncWithUIThread(
                        EditContactDetails.this,
                        () -> getGuidedFlowController().invalidateActions());
            }
        }
    }

    /**
     * Controller for the data entry to edit a Private Customer instance.
     */
    private static class PrivateContactGuidedFlowController extends StaticGuidedFlowController
    {
        private static final long serialVersionUID = 5230376308490496039L;

        private final PrivateCustomerEditCDO m_cdo;

        PrivateContactGuidedFlowController(IndividualContact contact, boolean requiresPostalAddress)
        {
            // One CDO per controller, built once and handed to each step created in getSteps.
            m_cdo = new PrivateCustomerEditCDO(contact, requiresPostalAddress);

            // The flow has a single step, so no step indicator is shown.
            stepDisplayMode = GuidedFlowStepDisplayMode.NONE;
            title = I18N.translate("n4.applications.enforePOS.service.reservation.privateCustomerEditor.title");
        }

        @Override
        public Iterable<GuidedFlowStepController> getSteps()
        {
            // A new step controller is built on every call, and each one registers itself as a
            // listener on the same CDO.
            return
                    Collections.singleton(
                            new EditContactDetails(
                                    m_cdo));
        }

        @Override
        public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step)
        {
            final GuidedFlowNavigationActions result = new GuidedFlowNavigationActions();
            result.primary = new GuidedFlowNavigationAction();
            result.secondary = new GuidedFlowNavigationAction();
            result.primary.label = I18N.translate("n4.applications.enforePOS.service.reservation.privateCustomerEditor.flow.action.complete.title");
            result.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
            // Evaluated each time the actions are built, which is why EditContactDetails
            // invalidates the actions whenever a property changes.
            result.primary.isEnabled = m_cdo.canBePersisted();
            result.secondary.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
            result.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
            return result;
        }

        @Override
        public Promise<Void, ?> setup()
        {
            return Promise.success(null);
        }

        @Override
        public Promise<Boolean, ?> handleCompleteFlow()
        {
            // Runs persist through asyncUI, and a successful save resolves with TRUE.
            return
                    asyncUI.execute(
                            () -> m_cdo.persist(),
                            null)
                            .then(
                                    v -> Boolean.TRUE,
                                    Promise.emptyFailureHandler());
        }
    }
}
