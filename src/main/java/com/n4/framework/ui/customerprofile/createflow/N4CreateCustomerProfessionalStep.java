/*
 * Builds the professional-customer step of the create-customer flow. The company name is the
 * identity field, the organization phone and headquarters address sit on the left, and the
 * representative section on the right is either shown at once or hidden behind an anchor that adds
 * it on demand. The step is the search and relevant-items delegate for both name fields and tells
 * them apart by identifier. Typing builds a customer search scope, and picking a result fetches
 * the contact, stores it in the shared CDO and locks the field read-only. getContent must run
 * before addRepresentativeUI, which edits the stored content.
 */
package com.n4.framework.ui.customerprofile.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationContactDORef;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.Representative;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4ViewGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

class N4CreateCustomerProfessionalStep extends N4CreateContactStep
        implements SearchDelegate<TextInputField, Object, String>,
        RelevantItemsHandlingDelegate<TextInputField, Object, String> {

    private static final long serialVersionUID = -5397170266425803641L;

    /**
     * The delegate methods compare field.identifier with these two constants to pick which search
     * trait, relevant-items list and list label apply to a field.
     */
    private static final String FIELDID_NAME = "nameField";

    private static final String FIELDID_ORGNAME = "orgNameField";

    /**
     * Set by getContent and kept so addRepresentativeUI can replace the section at index 1; it
     * stays null until getContent has run.
     */
    private LightDetailContent m_content;

    N4CreateCustomerProfessionalStep(final N4CreateCustomerCDO cdo) {
        super(cdo);
    }

    @Override
    public GuidedFlowContent getContent(final ContentUICapabilities contentUICapabilities) {

        // Top Left: company name

        TextInputFieldWithSuggestions<Object, Object> companyName = new TextInputFieldWithSuggestions<>();
        companyName.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.professionalStep.field.name.label");
        companyName.binding = Bindings.bidiBind(m_cdo, "name");
        companyName.searchDelegate = this;
        companyName.relevantItemsDelegate = this;
        companyName.identifier = FIELDID_ORGNAME;
        // Once the CDO holds a contact, the company name is locked so the text cannot drift from
        // the chosen contact.
        if (m_cdo.getContact() != null) {
            companyName.setAccessLimitation(AccessLimitation.READ_ONLY);
        }

        // Left: phone

        N4PhoneInputField phoneField = new N4PhoneInputField();
        phoneField.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.steps.field.phone.label");
        // Bound to the organization phone, which is separate from the representative's
        // "phone.phoneNumber" used in createRepresentativeSection.
        phoneField.binding = Bindings.bidiBind(m_cdo, "orgPhone.phoneNumber");

        // Left: address

        AddressInputField radressInputField = new AddressInputField();
        radressInputField.binding = Bindings.bidiBind(m_cdo, "address");
        radressInputField.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.professionalStep.field.address.label");
        radressInputField.callToAction = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.professionalStep.field.address.cta");
        radressInputField.usage = UsageContext.ORGANIZATION;
        radressInputField.addressType = AddressType.HEADQUARTERS;

        // Right

        InputSection representativeInputSection;
        if (m_cdo.getRequiresRepresentative()) {
            representativeInputSection = createRepresentativeSection();
        } else {
            // The right section is not always empty: to support UX on demand, display an
            // anchor field instead

            TemplateAnchorField<Address> anchorField = new TemplateAnchorField<>();
            anchorField.callToAction = I18N
                    .translate("n4.applications.enforePOS.customer.createCustomer.flow.professionalStep.field.addRepresentative.cta");
            anchorField.callToActionIcon = "plus";
            // The getter always yields null and the setter writes nothing to the CDO, so the
            // anchor carries no value and only serves as a trigger for its action handler.
            anchorField.binding = Bindings.bidiBindComputed(m_cdo, contact -> null, (contact, address) -> false);
            anchorField.actionType = AnchorFieldAction.START_TASK;
            anchorField.actionHandler = address -> {
                // Focus is cleared from the anchor's view before addRepresentativeUI removes the
                // section that contains it.
                N4ViewGroup.doClearFocusFromChildView(anchorField.impl_getView());
                addRepresentativeUI();
            };

            AnchorFieldSet anchorFieldSet = new AnchorFieldSet();
            anchorFieldSet.addField(anchorField);
            representativeInputSection = new InputSection();
            representativeInputSection.addFieldSet(anchorFieldSet);
        }

        // The content holds exactly two sections: index 0 for phone and address, and index 1 for
        // the representative section or the anchor; addRepresentativeUI depends on that index.
        m_content = new LightDetailContent(Arrays.asList(
                new InputSection(Arrays.asList(
                        new InputFieldSet(Arrays.asList(phoneField,
                                radressInputField)))),
                representativeInputSection));
        SimpleIdentitySection identitySection = new SimpleIdentitySection();
        identitySection.field = companyName;
        m_content.identitySection = identitySection;
        // If the company name has any access limitation other than NO, for example READ_ONLY once
        // a contact exists, focus starts on the phone field; otherwise it starts on the company
        // name.
        m_content.initialFocusComponent = AccessLimitation.NO != companyName.accessLimitation ? phoneField : companyName;

        return m_content;
    }

    /**
     * Removes section 1 and appends a fresh representative section. Calling it again replaces the
     * current representative section with a new one.
     */
    void addRepresentativeUI() {
        // right side
        m_content.removeSection(1);
        m_content.addSection(createRepresentativeSection());
    }

    InputSection createRepresentativeSection() {
        TextInputFieldWithSuggestions<Object, Object> representativeName = new TextInputFieldWithSuggestions<>();
        representativeName.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.professionalStep.field.representativeName.label");
        representativeName.binding = Bindings.bidiBind(m_cdo, "representativeName");
        representativeName.searchDelegate = this;
        representativeName.relevantItemsDelegate = this;
        representativeName.identifier = FIELDID_NAME;
        // The representative name is locked when the CDO already has a selected individual
        // contact.
        if (m_cdo.getSelectedContact() != null) {
            representativeName.setAccessLimitation(AccessLimitation.READ_ONLY);
        }

        N4PhoneInputField mobilePhone = new N4PhoneInputField();
        mobilePhone.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.steps.field.mobilePhone.label");
        mobilePhone.binding = Bindings.bidiBind(m_cdo, "phone.phoneNumber");

        N4EmailInputField email = new N4EmailInputField();
        email.label = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.steps.field.email.label");
        email.binding = Bindings.bidiBind(m_cdo, "email.address");

        InputSection representativeInputSection = new InputSection(Collections
                .singleton(new InputFieldSet(Arrays.asList(representativeName, mobilePhone, email))));
        representativeInputSection.title = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.professionalStep.fieldSet.name.representative.title");
        return representativeInputSection;
    }

    /**
     * Returns the representatives label only for FIELDID_NAME; any other identifier, including
     * null, gets the company label.
     */
    private static String getListLabel(final String fieldId) {
        return I18N.translate(FIELDID_NAME.equals(fieldId) ? "n4.applications.enforePOS.customer.createCustomer.flow.professionalStep.search.representatives.label"
                : "n4.applications.enforePOS.customer.createCustomer.flow.professionalStep.search.company.label");
    }

    @Override
    public Object getSearchItems(final TextInputField field, final String searchTerm) {
        // Returns a search scope rather than results: the typed term is the filter. The
        // representative field searches individual customers, and every other field searches
        // organization customers.
        AutocompleteScope2 autocompleteScope = new AutocompleteScope2();
        autocompleteScope.setSearchTermFilter(searchTerm);
        SearchScopeHelper.configureSearchScopeForTraits(autocompleteScope,
                Collections.singletonList(
                        FIELDID_NAME.equals(field.identifier) ? SearchTrait.IndividualCustomer : SearchTrait.OrganizationCustomer));
        return autocompleteScope;
    }

    @Override
    public Promise<String, ?> convertToTarget(final TextInputField field, final Object item) {
        // Handles three kinds of item: a SearchResultObject from the search list, and a
        // Representative or an OrganizationContactDORef from the relevant-items list. Each is
        // fetched asynchronously, locks the field, updates the CDO and resolves to the display
        // name. Any other item resolves to a failure with "Unknown object".
        if (item instanceof SearchResultObject) {
            return ((SearchResultObject) item).getDisplayObject().getReference().<Object> getOrFetchObject()
                    .then(new N4UIControllerPromiseSuccessHandler<>(this, contact -> {
                field.setAccessLimitation(AccessLimitation.READ_ONLY);

                // Update the contact
                if (contact instanceof OrganizationContact) {
                    OrganizationContact organizationContact = (OrganizationContact) contact;

                    m_cdo.updateContact(organizationContact);
                    return N4CoreHelper.nameFromOrganizationName(organizationContact.getOrganizationName());
                } else {
                    // Any fetched contact that is not an OrganizationContact is handled as an
                    // IndividualContact, and the result is its full name.
                    IndividualContact individualContact = (IndividualContact) contact;

                    m_cdo.updateContact(individualContact);
                    return individualContact.getName().getFullName();
                }
            }), Promise.emptyFailureHandler());
        } else {
            if (item instanceof Representative) {
                return ((Representative) item).getProfessionalIdentity().<ProfessionalIdentity> getOrFetchObject()
                        .<String, Object> then(new N4UIControllerPromiseSuccessHandler<>(this, identity -> {
                    field.setAccessLimitation(AccessLimitation.READ_ONLY);

                    // The person's name comes from the identity's parent object. The CDO stores
                    // the professional identity itself, not the individual contact.
                    IndividualContact representative = (IndividualContact) identity.getParentPDO();
                    m_cdo.setProfessonalIdentity(identity);
                    return representative.getName().getFullName();
                }), Promise.emptyFailureHandler());
            } else if (item instanceof OrganizationContactDORef) {
                return ((OrganizationContactDORef) item).<OrganizationContact> getOrFetchObject()
                        .<String, Object> then(new N4UIControllerPromiseSuccessHandler<>(this, company -> {
                    field.setAccessLimitation(AccessLimitation.READ_ONLY);

                    m_cdo.updateContact(company);
                    return N4CoreHelper.nameFromOrganizationName(company.getOrganizationName());
                }), Promise.emptyAllAnyFailureHandler());
            }
        }

        return Promise.failure("Unknown object");
    }

    @Override
    public String getSearchItemsListLabel(final TextInputField field) {
        return getListLabel(field.identifier);
    }

    @Override
    public Object getRelevantItems(final TextInputField field) {
        // The representative field offers nothing until a company name is set. After that it lists
        // the active representatives of the CDO's organization contact, and Boolean.TRUE.equals
        // drops those whose active flag is null. Without an organization contact it falls through
        // to null.
        if (FIELDID_NAME.equals(field.identifier)) {
            if (m_cdo.getName() == null) {
                // input field still empty
                return null;
            } else if (m_cdo.getContact() instanceof OrganizationContact) {
                // return all active representatives
                return ((OrganizationContact) m_cdo.getContact()).getRepresentatives().stream()
                        .filter(representative -> Boolean.TRUE.equals(representative.getIsActive()))
                        .collect(Collectors.toList());
            }
        } else if (FIELDID_ORGNAME.equals(field.identifier)) {
            // The company field offers nothing until a representative name is set. It then lists
            // the organization of each active professional identity of the selected individual, or
            // returns null if none is selected.
            if (m_cdo.getRepresentativeName() == null) {
                // input field still empty
                return null;
            }

            IndividualContact selectedRepresentative = m_cdo.getSelectedContact();
            if (selectedRepresentative != null) {
                // return the organizations of all active professional identities
                return selectedRepresentative.getProfessionalIdentitySet().stream()
                        .filter(identity -> Boolean.TRUE.equals(identity.getIsActive()))
                        .map(ProfessionalIdentity::getOrganizationContact)
                        .collect(Collectors.toList());
            }
        }
        // Null covers unknown identifiers and every case where no relevant list applies.
        return null;
    }

    @Override
    public String getRelevantItemsListLabel(final TextInputField field) {
        return getListLabel(field.identifier);
    }
}
