/*
 * Runs a one-step guided flow that collects a point-of-sale location's name, address, phone, email
 * and opening hours into a shared form object, then creates the location and a sales channel from
 * it. The edit action pushes a flow controller on setup. That controller loads the current
 * organization contact into the form object and watches the object's change events to decide
 * whether the primary button is enabled. On completion it calls persist and resolves the action
 * with the created channel. The form content is built by a static method that binds each field to
 * a property name of the form object. Persisting first updates the organization contact with a
 * batch of commands, and only after that batch finishes does it create the service location and
 * sales channel together.
 */
package n4.applications.enforePOS.shared;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.PriceType;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorAction;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorUsage;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.shared.action.N4EditAction;

/**
 * Edit action whose single form object lives for the whole action and is shared by the flow
 * controller, the step controller and the static content builder; the value handed to resolveOk is
 * the sales channel created by persist.
 */
public class N4CreateSalesChannelEditAction extends N4EditAction<InternalSalesChannel, InternalSalesChannel> {

    @Override
    public Promise<ActionBase, ?> setup() {
        // Pushing the flow controller onto the top navigation layer starts the flow; the returned
        // promise resolves at once with the action itself, so setup does not wait for the user to
        // finish.
        getNavigation().getTopLayer().push(new N4CreateSalesChannelViewController());
        return Promise.when(this);
    }

    /**
     * Optional callback that receives the created channel before the action resolves; it is
     * cleared after its first use.
     */
    private Consumer<InternalSalesChannel> m_completionHandler;
    /**
     * Form object created with the action; its constructor already preselects the OTC sales type
     * and registers default phone and email objects.
     */
    private N4CreateSalesChannelCDO m_cdo = new N4CreateSalesChannelCDO();

    public void setCompletionHandler(Consumer<InternalSalesChannel> m_completionHandler) {
        this.m_completionHandler = m_completionHandler;
    }

    /**
     * Calls the completion handler at most once, since it is nulled after the first call, and then
     * resolves the action; a second call still reaches resolveOk but no longer invokes the
     * handler.
     */
    public void resolve(InternalSalesChannel result) {
        if (this.m_completionHandler != null) {
            this.m_completionHandler.accept(result);
            this.m_completionHandler = null;
        }
        this.resolveOk(result);
    }

    /**
     * Flow controller with exactly one step; it owns the change subscription on the form object
     * and decides when the primary action is enabled.
     */
    private class N4CreateSalesChannelViewController extends StaticGuidedFlowController {
        private static final long serialVersionUID = 832239914031776895L;

        @Override
        public Iterable<GuidedFlowStepController> getSteps() {
            // A new step controller is created on each call.
            return Collections.singletonList(new N4CreateSalesChannelStepController());
        }

        @Override
        public Promise<Void, ?> setup() {

            // Change events only mark the updater as needing an update in onChanged, and the
            // updater then calls invalidateActions, so the primary button state follows the form
            // values.
            this.m_updater = new N4BatchUpdater(this, () -> invalidateActions());

            // Observing is switched on again and this controller registers as a change listener,
            // so onChanged receives the form object's change events until dispose removes the
            // listener.
            N4CreateSalesChannelEditAction.this.m_cdo.observe(true);
            N4CreateSalesChannelEditAction.this.m_cdo.addChangeListener(this);

            // No step indicator is shown, since there is only one step.
            this.stepDisplayMode = GuidedFlowStepDisplayMode.NONE;

            this.title = I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.info");

            // The flow's setup promise finishes only after the organization contact of the current
            // access has been obtained and stored in the form object. Persist and the address
            // suggestions both read that contact, so they rely on this step. On failure the empty
            // failure handler runs, setOrgContact is never called and the contact stays null.
            return N4Environment.getCurrentAccessInfo()
                                .getOrganizationContact()
                                .getOrFetchObject()
                                .then((result) -> {
                                    N4CreateSalesChannelEditAction.this.m_cdo.setOrgContact(result);
                                    return null;
                                }, Promise.emptyFailureHandler());
        }

        @Override
        public Promise<Void, ?> dispose() {
            // Unregisters from the form object so a disposed controller no longer gets change
            // events; the form object itself belongs to the action and outlives this controller.
            N4CreateSalesChannelEditAction.this.m_cdo.removeChangeListener(this);
            return super.dispose();
        }

        @Override
        public Promise<Boolean, ?> handleCompleteFlow() {

            // Completing the flow persists the form and then resolves the action with the created
            // channel; Boolean.FALSE becomes the value of the completion promise. If persist
            // fails, the success branch is skipped and the action is not resolved here.
            return N4CreateSalesChannelEditAction.this.m_cdo.persist()
                                                            .then((channel) -> {
                                                                // getAction returns the base type, so it is cast
                                                                // back to reach resolve, which runs the completion
                                                                // handler.
                                                                N4CreateSalesChannelEditAction action = (N4CreateSalesChannelEditAction) getAction();
                                                                action.resolve(channel);
                                                                return Boolean.FALSE;
                                                            }, Promise.emptyFailureHandler());
        }

        @Override
        public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) {
            GuidedFlowNavigationActions actions = super.getActionsForStep(step);
            // The primary button is enabled only when the location name is non-empty and an
            // address is set; phone, email and opening hours are optional. Example: a name with a
            // null address gives a disabled button.
            actions.primary.isEnabled = !StringHelper.isEmpty(N4CreateSalesChannelEditAction.this.m_cdo.getLocationName()) && N4CreateSalesChannelEditAction.this.m_cdo.getAddress() != null;
            return actions;
        }

        private N4BatchUpdater m_updater;

        @Override
        public void onChanged(Event event) {

            // Only change events request a refresh; other event kinds are ignored.
            if (event instanceof ChangeEvent) {
                this.m_updater.setNeedsUpdate();
            }
        }
    }

    /**
     * The only step of the flow; its content comes from the shared static builder, bound to the
     * action's form object.
     */
    private class N4CreateSalesChannelStepController extends GuidedFlowStepController {
        private static final long serialVersionUID = 3414690074804468943L;

        @Override
        public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
            return N4CreateSalesChannelEditAction.contentForCreateSalesChannel(N4CreateSalesChannelEditAction.this.m_cdo,
                    getAction());
        }

        @Override
        public Promise<Void, ?> setup() {
            // An empty step info is enough; this step loads nothing, so setup resolves
            // immediately.
            this.info = new GuidedFlowStepInfo();
            return Promise.when(null);
        }
    }

    /**
     * Builds one input section with name, address, phone and email fields, and a separate anchor
     * field set for opening hours. Every field is bound both ways to a property name of the given
     * form object, so input updates the object and its change events drive the flow controller's
     * button state. The action is used only to present the opening-hours editor.
     */
    public static LightFormContent contentForCreateSalesChannel(N4CreateSalesChannelCDO cdo, ActionBase action) {

        InputSection section = new InputSection();

        section.title =
                I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.section.title");
        section.description =
                new StructuredText(I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.section.description"));

        InputFieldSet fieldSet = new InputFieldSet();
        section.addFieldSet(fieldSet);

        TextInputField nameField = new TextInputField();
        nameField.label =
                I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.name.field.label");
        nameField.callToAction =
                I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.name.field.cta");
        nameField.binding = Bindings.bidiBind(cdo, N4CreateSalesChannelCDO.PROPERTY_LOCATIONNAME);
        fieldSet.addField(nameField);

        AddressInputField addressField = new AddressInputField();
        addressField.label =
                I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.address.field.label");
        addressField.callToAction =
                I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.address.field.cta");
        addressField.binding = Bindings.bidiBind(cdo, N4CreateSalesChannelCDO.PROPERTY_ADDRESS);
        // Address suggestions are clones of the organization contact's known addresses, and
        // persist later looks the chosen address up in the contact's set by its ID. The
        // organization contact must already be set, because getOrgContact is dereferenced directly
        // here.
        addressField.relevantItemsProvider = () -> cdo.getOrgContact()
                                                        .getAddressSet()
                                                        .stream()
                                                        .map((a) -> a.cloneObject())
                                                        .collect(Collectors.toList());
        fieldSet.addField(addressField);

        N4PhoneInputField phoneField = new N4PhoneInputField(() -> I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.phone.field.label"));
        phoneField.callToAction =
                I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.phone.field.cta");
        // Binds the nested phoneNumber path of the phone property, backed by the default Phone
        // registered in the form object's constructor; persist ignores the phone while this number
        // is empty.
        phoneField.binding = Bindings.bidiBind(cdo, N4CreateSalesChannelCDO.PROPERTY_PHONE + ".phoneNumber");
        fieldSet.addField(phoneField);

        N4EmailInputField emailField = new N4EmailInputField(() -> I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.email.field.label"));
        emailField.callToAction =
                I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.email.field.cta");
        // Binds the nested address path of the email property, backed by the default Email from
        // the constructor; persist ignores the email while this text is empty.
        emailField.binding = Bindings.bidiBind(cdo, N4CreateSalesChannelCDO.PROPERTY_EMAIL + ".address");
        fieldSet.addField(emailField);

        TemplateAnchorField<TimeConstraints> timeConstraintsField = new TemplateAnchorField<>();
        timeConstraintsField.label = I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.openingHours.field.label");
        timeConstraintsField.callToAction = I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.openingHours.field.cta");
        // The anchor field is not edited inline. Activating it opens the opening-hours editor, and
        // the editor's result is written to the form object, which reaches this field through its
        // binding.
        timeConstraintsField.actionType = AnchorFieldAction.INFO_POPOVER;
        timeConstraintsField.actionHandler = (AnchorField.N4ActionHandler<TimeConstraints>) (control) -> {
            showOpenHoursTimeEditor(cdo, action);
        };

        timeConstraintsField.binding = Bindings.bidiBind(cdo, N4CreateSalesChannelCDO.PROPERTY_TIMECONSTRAINTS);

        // Opening hours get their own field set, placed after the input fields in the section.
        AnchorFieldSet timeConstraintsFieldSet = new AnchorFieldSet(Collections.singleton(timeConstraintsField));
        section.addFieldSet(timeConstraintsFieldSet);

        return new LightFormContent(Collections.singleton(section));
    }

    /**
     * Opens the time-constraints editor on the current opening hours, or on a new empty
     * TimeConstraints when none are set, and writes the outcome back only if the user did not
     * cancel.
     */
    private static void showOpenHoursTimeEditor(N4CreateSalesChannelCDO cdo, ActionBase action) {
        TimeConstraints timeConstraints = cdo.getTimeConstraints();

        if (timeConstraints == null) {
            timeConstraints = new TimeConstraints();
        }

        // The editor works on a list, so the single value is wrapped in a one-element DataList.
        N4TimeConstraintsEditorAction ttAction = new N4TimeConstraintsEditorAction(new DataList<>(timeConstraints),
                N4TimeConstraintsEditorUsage.DEFAULT,
                I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.openingHours.editor.title"),
                I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.openingHours.editor.intro"));

        action.getNavigation().presentValueEditor(ttAction).then(result -> {
            if (!result.wasCanceled) {
                @SuppressWarnings("unchecked")
                DataList<TimeConstraints> timeConstraints2 = (DataList<TimeConstraints>) result.value;
                TimeConstraints timeConstraintsResult;
                // An empty result list and a first entry with no rules both mean no opening hours,
                // and both become null. Example: the user removes every rule, getRules().size() is
                // 0, and the form's timeConstraints is set to null.
                if (timeConstraints2.size() > 0) {
                    timeConstraintsResult = timeConstraints2.get(0);
                } else {
                    timeConstraintsResult = null;
                }

                if (timeConstraintsResult != null) {
                    if (timeConstraintsResult.getRules().size() == 0) {
                        timeConstraintsResult = null;
                    }
                }


                // Compares by reference, so the setter is skipped only when the very same object
                // comes back; an equal but distinct object is still set.
                if (cdo.getTimeConstraints() != timeConstraintsResult) {
                    cdo.setTimeConstraints(timeConstraintsResult);
                }
            }
            return null;
        }, Promise.emptyFailureHandler());
    }


    /**
     * Form object holding the values entered in the flow. Its setters go through
     * checkAndSetChangedValue under the PROPERTY_ names, which are the same strings the field
     * bindings use. Persist turns the values into organization-contact updates and a new sales
     * channel.
     */
    public static class N4CreateSalesChannelCDO extends N4Object {

        /**
         * These names must match the binding paths in contentForCreateSalesChannel, including the
         * phone and email prefixes of the nested paths.
         */
        protected static final String PROPERTY_LOCATIONNAME = "locationName";
        protected static final String PROPERTY_ADDRESS = "address";
        protected static final String PROPERTY_PHONE = "phone";
        protected static final String PROPERTY_EMAIL = "email";
        protected static final String PROPERTY_TIMECONSTRAINTS = "timeConstraints";
        protected static final String PROPERTY_REGISTERSALESTYPES = "registerSalesTypes";

        private static final long serialVersionUID = 8344898101305027617L;

        /**
         * Set directly during flow setup rather than through checkAndSetChangedValue, so it is not
         * a bound property; persist requires it to be set.
         */
        private OrganizationContact m_orgContact;
        private String m_locationName;
        private Address m_address;
        private Phone m_phone;
        private Email m_email;
        private TimeConstraints m_timeConstraints;
        /**
         * Sales types given to the created channel; there is no setter, so only the list returned
         * by the getter can change it.
         */
        private DataList<SalesType> m_registerSalesTypes;


        /**
         * Passes false to the N4Object constructor, starts with OTC as the only sales type,
         * registers default Email and Phone objects for their properties, and then turns observing
         * on.
         */
        public N4CreateSalesChannelCDO() {
            super(false);
            this.m_registerSalesTypes = new DataList<>(SalesType.OTC);

            this.setDefaultFor(PROPERTY_EMAIL, new Email());
            this.setDefaultFor(PROPERTY_PHONE, new Phone());

            this.observe(true);
        }

        public OrganizationContact getOrgContact() {
            return this.m_orgContact;
        }

        public void setOrgContact(OrganizationContact m_orgContact) {
            this.m_orgContact = m_orgContact;
        }

        public String getLocationName() {
            return this.m_locationName;
        }

        public void setLocationName(String locationName) {
            checkAndSetChangedValue(PROPERTY_LOCATIONNAME,
                    this.m_locationName,
                    locationName,
                    (l) -> this.m_locationName = l);
        }

        public Address getAddress() {
            return this.m_address;
        }

        public void setAddress(Address address) {
            checkAndSetChangedValue(PROPERTY_ADDRESS,
                    this.m_address,
                    address,
                    (a) -> this.m_address = a);
        }

        public Phone getPhone() {
            return this.m_phone;
        }

        public void setPhone(Phone phone) {
            checkAndSetChangedValue(PROPERTY_PHONE,
                    this.m_phone,
                    phone,
                    (a) -> this.m_phone = a);
        }

        public Email getEmail() {
            return this.m_email;
        }

        public void setEmail(Email email) {
            checkAndSetChangedValue(PROPERTY_EMAIL,
                    this.m_email,
                    email,
                    (a) -> this.m_email = a);
        }

        public TimeConstraints getTimeConstraints() {
            return this.m_timeConstraints;
        }

        public void setTimeConstraints(TimeConstraints timeConstraints) {
            checkAndSetChangedValue(PROPERTY_TIMECONSTRAINTS,
                    this.m_timeConstraints,
                    timeConstraints,
                    (c) -> this.m_timeConstraints = c);
        }

        public DataList<SalesType> getRegisterSalesTypes() {
            return this.m_registerSalesTypes;
        }

        /**
         * Works in two stages. First it decides which address, location, phone, email and opening
         * hours must be added to the organization contact, applies them to the local contact
         * object, and collects matching commands in one batch, which runs only if it is not empty.
         * When that finishes, a service location pointing at the organization location is created
         * as a secondary command of the new POS sales channel's create command. The returned
         * promise yields the created channel. The organization contact and the address must both
         * be set, since both are used directly.
         */
        public Promise<InternalSalesChannel, ?> persist() {
            OrganizationContact orgContact = getOrgContact();
            CommandBatch batchCOrgContact = new CommandBatch(orgContact);
            Address address = getAddress();
            // Looks up the chosen address in the contact's address set by ID; an address that is
            // not in the set gives null.
            Address existingAddress = orgContact
                    .getAddressSet()
                    .getByID(address.getID());

            // an edited copy of a known address is stored as a new address
            if (existingAddress != null) {
                // An unchanged address is reused as is; otherwise existingAddress is cleared so
                // the new-address branch below adds the copy.
                if (!CompareHelper.isEqualsToAddressHACK(address, existingAddress)) {
                    address = address.copyObject();
                    existingAddress = null;
                }
            }

            // Stays null unless an existing location already uses the address; even then it joins
            // the batch only if something on that location changed.
            @SuppressWarnings("unchecked") SecondaryBatchQueueCommand<Void, Void> updateLocationCmd = null;
            // Records whether the contact or the chosen location was modified; for a reused
            // location it decides whether the update command is sent.
            boolean modOrgContact = false;

            OrganizationLocation orgLocation = null;

            // New-address case: the address is marked as a service point for organization use and
            // added to the contact. A new location with the entered name is created pointing at
            // it. Both are added to the batch and to the local contact.
            if (existingAddress == null) {
            	
                address.setAddressType(AddressType.SERVICE_POINT);
                address.setUsage(UsageContext.ORGANIZATION);
                orgContact.getAddressSet().add(address);
                // The address is read back from the set by ID, and that entry is the one sent in
                // the add command and referenced by the location.
                Address added = orgContact.getAddressSet().getByID(address.getID());
                IDORef ref = added.getDOReference(false);
                batchCOrgContact.addCommand(orgContact.getAddAddressesToSetCommand(new DataList<>(new PositionedItems<>(new DataList<>(added),
                        new NewPosition(PositionType.AT_END)))));
                
                orgLocation = new OrganizationLocation(getLocationName());
                orgLocation.getAddresses().add(ref);
                batchCOrgContact.addCommand(orgContact.getAddLocationsCommand(new DataList<>(new PositionedItems<>(new DataList<>(orgLocation),
                        new NewPosition(PositionType.AT_END)))));
                modOrgContact = true;
                orgContact.getLocations().add(orgLocation);
            } else {
                // Known address: find any of the contact's locations whose address references
                // include this address ID.
                String addressId = existingAddress.getID();
                Optional<OrganizationLocation> existing = orgContact
                        .getLocations()
                        .stream()
                        .filter((loc) -> loc.getAddresses().getByID(addressId) != null)
                        .findAny();


                // No location uses the address yet, so a new location with the entered name is
                // created that refers to it; no address command is needed.
                if (existing.isEmpty()) {
                    IDORef ref = existingAddress.getDOReference(false);
                    orgLocation = new OrganizationLocation(getLocationName());
                    orgLocation.getAddresses().add(ref);
                    batchCOrgContact.addCommand(orgContact.getAddLocationsCommand(new DataList<>(new PositionedItems<>(new DataList<>(orgLocation),
                            new NewPosition(PositionType.AT_END)))));
                    modOrgContact = true;
                    orgContact.getLocations().add(orgLocation);
                } else {
                    // A location already uses the address, so it is reused and an update command
                    // is prepared for it; the entered name is not applied to this location.
                    OrganizationLocation location = existing.get();
                    updateLocationCmd = orgContact.getUpdateLocationSetCommand(new DataList<SetOperation<OrganizationLocation>>(new SetUpdateOperation<>(new DataList<>(location))));
                    orgLocation = location;
                }
            }

            Phone phone = getPhone();
            // The phone is handled only when it has a non-empty number; otherwise the contact's
            // and the location's phones stay untouched.
            if (phone != null && !StringHelper.isEmpty(phone.getPhoneNumber())) {
                // Reuses a matching phone from the contact when there is one; otherwise a clone
                // marked as the organization's main phone is added to the contact and to the
                // batch.
                Phone existingPhone = ContactDetail.findMatchingPhone(orgContact.getPhoneSet(), phone, true);

                if (existingPhone == null) {
                    existingPhone = phone.cloneObject();
                    existingPhone.setUsage(UsageContext.ORGANIZATION);
                    existingPhone.setPhoneType(PhoneType.MAIN);

                    orgContact.getPhoneSet().add(existingPhone);
                    batchCOrgContact.addCommand(orgContact.getAddPhonesToSetCommand(new DataList<>(new PositionedItems<>(new DataList<>(existingPhone),
                            new NewPosition(PositionType.AT_END)))));
                    modOrgContact = true;
                }

                IDORef ref = existingPhone.getDOReference(false);
                // The location gets a reference to the phone unless it already holds one with the
                // same ID, so running the flow again does not add a duplicate.
                if (orgLocation.getPhones().getByID(existingPhone.getID()) == null) {
                    orgLocation.getPhones().add(ref);
                    modOrgContact = true;
                }
            }

            Email email = getEmail();
            // Same steps as for the phone; a newly added email gets organization usage and the
            // email alias type.
            if (email != null && !StringHelper.isEmpty(email.getAddress())) {
                Email existingemail = ContactDetail.findMatchingEmail(orgContact.getEmailSet(), email, true);

                if (existingemail == null) {
                    existingemail = email.cloneObject();
                    existingemail.setUsage(UsageContext.ORGANIZATION);
                    existingemail.setEmailType(EmailType.EMAIL_ALIAS);

                    orgContact.getEmailSet().add(existingemail);
                    batchCOrgContact.addCommand(orgContact.getAddEmailsToSetCommand(new DataList<>(new PositionedItems<>(new DataList<>(existingemail),
                            new NewPosition(PositionType.AT_END)))));
                    modOrgContact = true;
                }

                IDORef ref = existingemail.getDOReference(false);
                if (orgLocation.getEmails().getByID(existingemail.getID()) == null) {
                    orgLocation.getEmails().add(ref);
                    modOrgContact = true;
                }
            }

            // A reused location gets the opening hours only if they are not strictly equal to its
            // first listed entry, while a new location always gets them; either case counts as a
            // modification.
            if (this.getTimeConstraints() != null) {
                if (updateLocationCmd != null) {
                    if (!this.getTimeConstraints().strictEquals(orgLocation.getOpeningHours().getFirstValue())) {
                        orgLocation.getOpeningHours().add(this.getTimeConstraints());
                        modOrgContact = true;
                    }
                } else {
                    orgLocation.getOpeningHours().add(this.getTimeConstraints());
                    modOrgContact = true;
                }
            }

            // The update command for a reused location is queued only when something on it was
            // modified; otherwise it is dropped.
            if (updateLocationCmd != null && modOrgContact) {
                batchCOrgContact.addCommand(updateLocationCmd);
            }

            Promise<?, ?> orgTask = null;
            // An empty batch means nothing on the contact changed, so an already-resolved promise
            // takes its place and no command is sent.
            if (batchCOrgContact.isEmpty()) {
                orgTask = Promise.when(null);
            } else {
                orgTask = CommandExecutor.executeCommand(batchCOrgContact);
            }

            // orgLocation is reassigned above and so cannot be captured by the lambda below; its
            // reference is taken into a variable that can be captured.
            var orgLocationRef = orgLocation.getDOReference(false);

            return orgTask.then((orgContactResult) -> {
                // The place uses the form's current address and name, not the copy or the
                // contact's entry chosen in the first stage.
                Place place = new Place();
                place.setAddress(getAddress());
                place.setName(getLocationName());

                ServiceLocation location = new ServiceLocation(place);
                location.setLocation((IDORef) orgLocationRef);
                PrimarySecondaryQueueCommand<ServiceLocation, Void> locationCreateCmd = location.getCreateCommand();


                // The new channel is a POS channel with the form's name and sales types, priced by
                // resource, with non-binding prices, and located at the new service location.
                InternalSalesChannel salesChannel = new InternalSalesChannel();
                salesChannel.setName(getLocationName());
                salesChannel.setSalesTypes(new DataEnumSet<>(getRegisterSalesTypes()));
                salesChannel.setType(SalesChannelType.POS);
                salesChannel.setPriceType(PriceType.BY_RESOURCE);
                salesChannel.setPriceIsBinding(false);
                salesChannel.setLocation(location.getDOReference(false));
                PrimaryQueueCommand<InternalSalesChannel, Void> createSalesChannelCmd = salesChannel.getCreateCommand();
                // The service location's create command is attached as a secondary command so both
                // go through a single executeCommand call; only the primary result, the channel,
                // is passed on.
                createSalesChannelCmd.addSecondaryCommand(locationCreateCmd);
                return CommandExecutor.executeCommand(createSalesChannelCmd).then(r -> r.primaryResult, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }

        @Override
        protected N4Object _createClone(int additionalFlags) {
            return null;
        }

        @Override
        protected void observingChanged(boolean newObserving) {
            // Passes each nested value with its property name to checkForObserving whenever
            // observing is switched; the location name and the organization contact are not
            // included.
            checkForObserving(newObserving, PROPERTY_ADDRESS, this.m_address);
            checkForObserving(newObserving, PROPERTY_PHONE, this.m_phone);
            checkForObserving(newObserving, PROPERTY_EMAIL, this.m_email);
            checkForObserving(newObserving, PROPERTY_TIMECONSTRAINTS, this.m_timeConstraints);
            checkForObserving(newObserving, PROPERTY_REGISTERSALESTYPES, this.m_registerSalesTypes);
        }
    }
}
