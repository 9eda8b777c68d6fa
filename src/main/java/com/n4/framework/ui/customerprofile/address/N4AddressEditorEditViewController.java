/*
 * Builds and runs the form that creates or edits one customer address. The constructor clones the
 * given data object into m_editCDO, so the form's fields edit the copy and not the original. It
 * also copies any street address into the bound streetAddress property, picks a title and shows
 * shared info. getContent fills in names, decides which fields are read-only and attaches
 * suggestion lists. For an existing address it keeps a snapshot of the copy for later comparison.
 * confirm merges the street address, records the use type and persists unless nothing changed. It
 * then writes the address back into the original object and notifies the owning N4AddressEditor.
 * RelevantNamesDelegator supplies the de-duplicated, sorted name suggestions.
 */
package com.n4.framework.ui.customerprofile.address;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class N4AddressEditorEditViewController extends EditViewController {


    private static final long serialVersionUID = -235436636024246502L;
    /**
     * Snapshot of m_editCDO taken in getContent, only for existing addresses. confirm compares
     * against it with strictEquals to skip persisting when nothing changed. It stays null for a
     * new address.
     */
    private N4AddressCDO m_compCDO;

    /**
     * Street part edited by the AddressInputField through the "streetAddress" binding. It is held
     * apart from m_editCDO's address and merged back only in confirm through
     * updateWithStreetAddress.
     */
    private Address m_streetAddress;

    public void setStreetAddress(Address value) {
        // checkAndSetChangedValue gets the property name, the old and new values, and a setter
        // lambda. The lambda is what assigns the field.
        checkAndSetChangedValue("streetAddress", m_streetAddress, value, v -> m_streetAddress = v);
    }

    public Address getStreetAddress() {
        return m_streetAddress;
    }

    private N4AddressCDO m_cdo;
    private AddressUseFor m_useFor;
    private ContactBase m_mustMatchingEntity;
    private boolean m_allowSelection;
    /**
     * Working clone. All text fields bind to its address, so cancel leaves m_cdo untouched, and
     * only confirm copies the edited address back.
     */
    private N4AddressCDO m_editCDO;

    public N4AddressEditorEditViewController(N4AddressCDO cdo, AddressUseFor useFor, ContactBase mustMatchingEntity, boolean allowSelection) {
        m_cdo = cdo;
        m_useFor = useFor;
        m_mustMatchingEntity = mustMatchingEntity;
        m_allowSelection = allowSelection;
        m_editCDO = (N4AddressCDO) cdo.cloneObject();

        //Initialize streetAddress for the InputFields
        if (!StringHelper.isEmpty(m_editCDO.getAddress().getFullAddress())) {
            Address value = new Address();
            N4AddressCDO.updateStreetAddressData(m_editCDO.getAddress(), value);
            setStreetAddress(value);
        }

        // Picks one of four title keys from new versus existing and from invoice versus anything
        // else. Any use type other than INVOICES, null included, gets the delivery titles.
        if(cdo.isNewAddress()){
            if (AddressUseFor.INVOICES == m_useFor) {
                title = I18N.translate("n4.applications.enforePOS.customer.addressEditor.invoice.title");
            } else {
                title = I18N.translate("n4.applications.enforePOS.customer.addressEditor.delivery.title");
            }
        }
        else{
            if (AddressUseFor.INVOICES == m_useFor) {
                title = I18N.translate("n4.applications.enforePOS.customer.addressEditor.invoice.edit.title");
            } else {
                title = I18N.translate("n4.applications.enforePOS.customer.addressEditor.delivery.edit.title");
            }
        }

        // Shared info is shown as a header message the user can dismiss, with identifier
        // "usedFor". When it is null no message is shown.
        String sharedInfo = cdo.getSharedInfo();
        if(sharedInfo != null){
            InfoMessage infoMessage= new InfoMessage();
            infoMessage.identifier = "usedFor";
            infoMessage.isDismissableByUser = true;
            infoMessage.body = new StructuredText(sharedInfo);
            getHeaderArea().showInfo(infoMessage);
        }
    }


    @Override
    public Promise<Void, ?> setup() {

        // Nothing to prepare here, because getContent builds the form.
        return Promise.when(null);
    }

    //  when the address has neither a name nor a care-of line,
    //  fill the companyName (ORG) or careofLine (INDI) for a new address
    private static final boolean updateAddressInformationForNewAddress(IndividualContact indiCnt, ProfessionalIdentity profIdentity, OrganizationContact orgCnt, Address targetAddr) {
        final String name = targetAddr.getName();
        if (name == null && targetAddr.getCareOfLine() == null) {
            if (orgCnt != null) {
                targetAddr.setName(N4CoreHelper.nameFromOrganizationName(orgCnt.getOrganizationName()));
                return true;
            } else if (profIdentity != null) {
                targetAddr.setName(N4CoreHelper.nameFromOrganizationName(profIdentity.getOrganizationName()));
                return true;
            } else if (indiCnt != null) {
                Name fullName = indiCnt.getName();
                if (fullName != null) {
                    targetAddr.setCareOfLine(fullName.getFullName());
                    return true;
                }
            }
        }
        return false; //no update
    }

    @Override
    public EditViewContent getContent(ContentUICapabilities contentUICapabilities) {
        // Contacts are read from the original object while the address comes from the clone, so
        // all pre-filling below changes only the copy.
        IndividualContact indiCnt = m_cdo.getIndividualContact();
        ProfessionalIdentity profIdentity = m_cdo.getProfessionalIdentity();
        OrganizationContact orgCnt = m_cdo.getOrganizationContact();
        final Address addr = m_editCDO.getAddress();
        final boolean isNewAddress = m_cdo.isNewAddress();

        InputSection inputSection = new InputSection();

        InputFieldSet inputFieldSet = new InputFieldSet();

        // Usage is read only for existing addresses. For a new address it stays null, so the
        // usage-based read-only rule below never applies to it.
        final UsageContext usage = isNewAddress ? null : addr.getUsage();
        boolean newEntityNameInSharedEntity = false;
        // The same flag records whether a name was filled in, both for a new address (this class's
        // helper) and for an existing one (ContactsHelper).
        if (isNewAddress) {
            newEntityNameInSharedEntity = updateAddressInformationForNewAddress(indiCnt, profIdentity, orgCnt, addr);
        } else {
            newEntityNameInSharedEntity = ContactsHelper.updateAddressInformation(indiCnt, profIdentity, orgCnt, addr);
        }

        TextInputFieldWithSuggestions<String, String> orgNameInput = new TextInputFieldWithSuggestions<>();
        orgNameInput.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.companyField.label");
        orgNameInput.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.companyField.callToAction");
        // Bound directly to the address "name" property, which this field labels as the company.
        orgNameInput.binding = Bindings.bidiBind(addr, "name");

        // Passing false gives the organization names of the individual's professional identities
        // plus the name lines of all related addresses. The delegate is attached only when that
        // list is non-empty.
        RelevantNamesDelegator namesDelegator = new RelevantNamesDelegator(indiCnt, profIdentity, orgCnt, false);
        if (namesDelegator.hasNames()) {
            orgNameInput.relevantItemsDelegate = namesDelegator;
        }

        TextInputFieldWithSuggestions<String, String> careOfLineInput = new TextInputFieldWithSuggestions<>();
        careOfLineInput.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.nameField.label");
        careOfLineInput.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.nameField.callToAction");
        careOfLineInput.binding = Bindings.bidiBind(addr, "careOfLine");

        // Passing true gives the care-of lines of the related addresses for the name field.
        namesDelegator = new RelevantNamesDelegator(indiCnt, profIdentity, orgCnt, true);
        if (namesDelegator.hasNames()) {
            careOfLineInput.relevantItemsDelegate = namesDelegator;
        }

        // Applies to a new non-invoice address with an individual contact. Here the care-of line
        // also gets the person's full name, even after the name line was filled. Example: an
        // individual with a professional identity gets the organization name from the helper, and
        // then also gets their own full name as care-of. An invoice address keeps only the
        // organization name.
        if (isNewAddress && newEntityNameInSharedEntity) {
            if (m_useFor != AddressUseFor.INVOICES && indiCnt != null) {
                Name name = indiCnt.getName();
                if (name != null) {
                    addr.setCareOfLine(name.getFullName());
                }
            }
        }

        // There are three cases. In the first, there is no entity to match and the address is new
        // or nothing was filled; both fields stay editable unless a fixed professional or
        // organization usage locks the company name. Otherwise an organization contact locks the
        // company name. Otherwise an individual contact locks the care-of line and drops the
        // company field. With no contact at all, neither field is limited.
        if (m_mustMatchingEntity == null && (isNewAddress || !newEntityNameInSharedEntity))  // enable the address editing when there is no shared name info
        {
            // if the usage is fixed, we don't allow edit the address name
            if (usage == UsageContext.PROFESSIONAL || usage == UsageContext.ORGANIZATION) {
                orgNameInput.accessLimitation = AccessLimitation.READ_ONLY;
            }
        } else if (orgCnt != null) {
            orgNameInput.accessLimitation = AccessLimitation.READ_ONLY;
        } else if (indiCnt != null) {
            careOfLineInput.accessLimitation = AccessLimitation.READ_ONLY;
            // Setting the field to null removes it from the form, because only a non-null company
            // field is added below.
            orgNameInput = null;
        }

        // Fields appear in this order: care-of, company, additional information, street address,
        // phone.
        inputFieldSet.addField(careOfLineInput);
        if (orgNameInput != null)
            inputFieldSet.addField(orgNameInput);

        TextInputField additionalInfoInput = new TextInputField();
        additionalInfoInput.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.additionalField.label");
        additionalInfoInput.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.additionalField.callToAction");
        additionalInfoInput.binding = Bindings.bidiBind(addr, "additionalInformation");
        inputFieldSet.addField(additionalInfoInput);

        AddressInputField addressInput = new AddressInputField();
        addressInput.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.addressField.label");
        addressInput.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.addressField.callToAction");
        // Bound to this controller's streetAddress property, not to the address object, so changes
        // go through setStreetAddress.
        addressInput.binding = Bindings.bidiBind(this, "streetAddress");

        addressInput.useFor = null;
        addressInput.usage = null;
        // set the address selection items
        addressInput.relevantItemsProvider = () -> N4AddressSelectionEditor.getRelatedStreetAddresses(indiCnt, profIdentity, orgCnt);
        inputFieldSet.addField(addressInput);

        TextInputFieldWithSuggestions<N4PhoneCDO, String> phoneInput = new TextInputFieldWithSuggestions<>();
        phoneInput.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.phoneField.label");
        phoneInput.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.phoneField.callToAction");
        phoneInput.binding = Bindings.bidiBind(addr, "phoneNumber");

        // Phone suggestions are attached only with an individual or organization contact. A
        // professional identity alone gets none.
        if (indiCnt != null || orgCnt != null) {
            phoneInput.relevantItemsDelegate = N4PhoneSelectionEditor.createRelevantDelegator(indiCnt, profIdentity, orgCnt);
        }
        inputFieldSet.addField(phoneInput);

        inputSection.addFieldSet(inputFieldSet);

        // The snapshot is taken after the pre-fill steps above, so pre-filled names alone do not
        // count as a change in confirm.
        if (!isNewAddress) {
            m_compCDO = (N4AddressCDO) m_editCDO.cloneObject();
        }

        return new LightFormContent(Collections.singleton(inputSection));
    }

    @Override
    public boolean canConfirm() {
        ContactBase m =  m_cdo.getContact();
        if(m == null && m_cdo.getIndividualContact() == null && m_cdo.getOrganizationContact() ==null ) {
            Address addr = m_editCDO.getAddress();
            if (StringHelper.isEmpty(addr.getName()) && StringHelper.isEmpty(addr.getCareOfLine()))
                return false;
        }
        Address addr = getStreetAddress();
        return  addr != null && !StringHelper.isEmpty(addr.getFullAddress());
    }

    /**
     * This is the callback confirm hands to persist. When isShared is TRUE, a three-button popup
     * maps "share" to FALSE and "new" to TRUE. Otherwise a single message popup appears, and only
     * the response "use" resolves FALSE. In both branches any other response becomes a failure
     * with NoDisplayAsyncFailureInfo, which stops confirm's chain before anything is written back.
     */
    private Promise<Boolean, ?> handleExistingAddress(Boolean isShared) {
        if (Boolean.TRUE.equals(isShared)) {  //show a popup to ask if user want to use the existing address
            PopupAlertTextAction btnOk = new PopupAlertTextAction();
            btnOk.identifier = "share";
            btnOk.title = I18N.translate("n4.applications.enforePOS.customer.addressEditor.message.address.existOtherUsage.action.share");
            PopupAlertTextAction btnNo = new PopupAlertTextAction();
            btnNo.identifier = "new";
            btnNo.title = I18N.translate("n4.applications.enforePOS.customer.addressEditor.message.address.existOtherUsage.action.new");

            PopupAlertTextAction btnCancel = new PopupAlertTextAction();
            btnCancel.identifier = "cancel";
            btnCancel.title = CancelActionLabel.CANCEL.getLocalizedString();

            PopupAlertActions actions = new PopupAlertActions();
            actions.primaryAction = btnOk;
            // Cancel is listed before "new" among the secondary actions.
            actions.otherActions = new PopupAlertAction[]{btnCancel, btnNo};

            // The message embeds m_useFor's localized string. confirm passes this callback only
            // when m_useFor is non-null.
            String msg = I18N.translateWithParams("n4.applications.enforePOS.customer.addressEditor.message.address.existOtherUsage", I18N.asParameterMap("useFor", m_useFor.getLocalizedString()));
            PopupAlert alert = PopupAlert.createWithTitleAndMessage(I18N.translate("n4.applications.enforePOS.customer.addressEditor.message.shared.add.title"), msg, actions);
            return alert.present(getAction()).then(r -> {
                if (StringHelper.equals(r, btnOk.identifier)) {
                    return Boolean.FALSE; // share
                } else if (StringHelper.equals(r, btnNo.identifier)) {
                    return Boolean.TRUE;  //new address
                }
                return Promise.failure(new NoDisplayAsyncFailureInfo());
            }, Promise.emptyFailureHandler());
        } else { //show a popup for confirm that address will be saved to current use for
            final String msg;
            final PopupAlertActions actions;
            // With selection allowed, the popup offers "use" and cancel. Without it, the generic
            // confirm actions are used.
            if (m_allowSelection) {  // allow user to select a address
                msg = I18N.translate("n4.applications.enforePOS.customer.addressEditor.message.address.existAllowUse");
                actions = PopupAlertActions.impl_getActions(null, I18N.translate("n4.applications.enforePOS.customer.addressEditor.message.address.existAllowUse.action.use"), "use", CancelActionLabel.CANCEL, null, "cancel");
            } else {
                msg = I18N.translate("n4.applications.enforePOS.customer.addressEditor.message.address.exist");
                actions = PopupAlertActions.getActionsConfirm();
            }
            PopupAlert alert = PopupAlert.createWithMessage(msg, actions);
            return alert.present(getAction()).then(r -> {
                return r.equals("use") ? Boolean.FALSE : Promise.<Boolean, Object>failure(new NoDisplayAsyncFailureInfo());
            }, Promise.emptyFailureHandler());
        }
    }

    @Override
    public Promise<Object, ?> confirm() {
        // The street address is merged into the copy first, so the use-type step and persist see
        // the final address.
        m_editCDO.updateWithStreetAddress(getStreetAddress());
        //set address usage
        final Address addr = m_editCDO.getAddress();
        // A missing use-type set is created holding m_useFor. Otherwise m_useFor is added unless
        // it is already present or EVERYTHING covers it. Example: an address marked only for
        // another use, confirmed for INVOICES, ends up with both uses, while one marked EVERYTHING
        // stays as it is.
        if (m_useFor != null) {
            if (addr.getUseTypes() == null)
                addr.setUseTypes(new DataEnumSet<AddressUseFor>(m_useFor));
            else if (!addr.getUseTypes().has(m_useFor) && !addr.getUseTypes().has(AddressUseFor.EVERYTHING)) {
                addr.getUseTypes().add(m_useFor);
            }
        }
        Promise editAddr;
        // The no-change path applies only to an existing address whose snapshot strictly equals
        // the copy. It resolves at once without calling persist.
        if (!m_editCDO.isNewAddress() && m_compCDO != null && m_compCDO.strictEquals(m_editCDO)) // no changes
            editAddr = Promise.when(null);
        else
            editAddr = m_editCDO.persist(m_useFor != null ? (b -> handleExistingAddress(b)) : null);

        // On success the edited address replaces the original object's address, and an owning
        // N4AddressEditor is resolved through done. A failure, such as cancelling a popup, skips
        // this step and m_cdo keeps its old address.
        return editAddr.then(o -> {
            m_cdo.setAddress(m_editCDO.getAddress());
            ActionBase act = getAction();
            if (act instanceof N4AddressEditor)
                ((N4AddressEditor) act).done(m_cdo);
            return m_cdo;
        }, Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Object, ?> cancel() {
        // Cancelling just discards the clone, and nothing is written back to m_cdo.
        return Promise.when(null);
    }

    /**
     * Collects suggestion names from the related contacts into a HashSet, so duplicates appear
     * once. It then stores them as a sorted list.
     */
    private static class RelevantNamesDelegator implements RelevantItemsHandlingDelegate<TextInputField, String, String> {
        final boolean m_useCareOfLine;
        private final List<String> m_names;

        public RelevantNamesDelegator(IndividualContact indiCnt, ProfessionalIdentity profIdentity, OrganizationContact orgCnt, boolean useCareOfLine) {
            m_useCareOfLine = useCareOfLine;
            Set<String> data = new HashSet<>();
            if (!useCareOfLine)  // add the organization names of the contact's professional identities
            {
                if (indiCnt != null) {
                    for (ProfessionalIdentity proId : indiCnt.getProfessionalIdentitySet()) {
                        final String name = N4CoreHelper.nameFromOrganizationName(proId.getOrganizationName());
                        if (!StringHelper.isEmpty(name))
                            data.add(name);
                    }
                }
            }
            if (indiCnt != null) {
                // Each contact's addresses add either their care-of lines or their name lines,
                // depending on useCareOfLine.
                addAddressSet(data, indiCnt.getAddressSet(), useCareOfLine);
            }
            if (profIdentity != null) {
                addAddressSet(data, profIdentity.getAddressSet(), useCareOfLine);
            }
            if (orgCnt != null) {
                addAddressSet(data, orgCnt.getAddressSet(), useCareOfLine);
            }
            m_names = new ArrayList<>(data.size());
            m_names.addAll(data);
            // Uses the natural String order, which is case-sensitive. Example: "acme" and "Beta"
            // sort as "Beta", "acme", because uppercase letters come first.
            Collections.sort(m_names);
        }

        private static void addAddressSet(Set<String> data, DataSetWithDefaults<Address> addresses, boolean useCareOfLine) {
            for (Address item : addresses) {
                String val = useCareOfLine ? item.getCareOfLine() : item.getName();
                // Null or empty values are skipped.
                if (!StringHelper.isEmpty(val))
                    data.add(val);
            }
        }

        public boolean hasNames() {
            return m_names.size() > 0;
        }

        @Override
        public Object getRelevantItems(TextInputField element) {
            return m_names;
        }

        @Override
        public Promise<String, ?> convertToTarget(TextInputField element, String relevantItem) {
            return Promise.when(relevantItem);
        }

        @Override
        public Iterable<String> getMatchingValues(TextInputField element, String value, Iterable<String> relevantItems) {
            // Matching is exact equality ignoring case, not a prefix search. Typing "acme" finds
            // "ACME", but "ac" finds nothing. A null value gives an empty result.
            if (value == null) return Collections.emptyList();
            return StreamSupport.stream(relevantItems.spliterator(), false).filter(name -> value.equalsIgnoreCase(name))
                    .collect(Collectors.toList());
        }

        @Override
        public TemplateConfig<String> getTemplateConfigForRelevantItem(TextInputField element, String item) {
            TemplateConfig<String> config = new TemplateConfig<>();
            // Each suggestion is shown as a single line of its own text.
            config.templateValue = new SingleLineTemplateValue(item);
            return config;
        }

        @Override
        public String getRelevantItemsListLabel(TextInputField element) {
            // The list label depends on which field this delegate serves: care-of lines or names.
            if (m_useCareOfLine) {
                return I18N.translate("n4.applications.enforePOS.customer.addressEditor.careOfLineField.relevantItems.label");
            } else {
                return I18N.translate("n4.applications.enforePOS.customer.addressEditor.nameField.relevantItems.label");
            }
        }
    }
}
