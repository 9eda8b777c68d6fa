/*
 * Edits an address through a bound CDO. Which name and company fields appear, and whether they are
 * read-only, depends on the usage context and on whether the address is for invoices or shipping.
 * The company field searches organization contacts and also offers the individual's employers. The
 * address field suggests addresses of the chosen organization. The phone field suggests the
 * contact's known phones. Confirming persists the CDO and maps it through the result converter.
 * m_relatedAddresses is shared state: it is set in the constructor or when a company result is
 * picked, and cleared when a new company search starts.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class N4CustomerAddressEditor<RESULT> extends ComplexValueEditor<N4CustomerAddressEditorCDO, RESULT> implements
        EditorDelegate<ComplexValueEditor<N4CustomerAddressEditorCDO, RESULT>, RESULT>,
        SearchDelegate<TextInputField, SearchResultObject, String> {

    private static final long serialVersionUID = 6259386281740147615L;
    /**
     * Read lazily by the address field's provider; null until an organization is known or after a
     * new company search.
     */
    private List<Address> m_relatedAddresses;

    /**
     * Suggests each organization the individual has a professional identity with, each
     * organization once.
     */
    private static class RelevantOrganizationsDelegator
            implements RelevantItemsHandlingDelegate<TextInputField, PDORef<OrganizationContact>, String> {

        private List<PDORef<OrganizationContact>> m_identities;

        RelevantOrganizationsDelegator(IndividualContact individual) {
            Set<Object> ids = new HashSet<>();

            m_identities = individual.getProfessionalIdentitySet()
                    .stream()
                    .map((i) -> {
                        return i.getOrganizationContact();
                    })
            .filter((oc) -> {
                // HashSet.add returns false for a ref already seen, so duplicates are dropped and
                // the first is kept. Example: identities at Org1, Org1 and Org2 yield [Org1,
                // Org2].
                return ids.add(oc.getRef());
            })
            .collect(Collectors.toList());
        }

        @Override
        public Object getRelevantItems(TextInputField inputField) {
            return m_identities;
        }

        @Override
        public Promise<String, ?> convertToTarget(TextInputField inputField, PDORef<OrganizationContact> relevantItem) {
            return Promise.when(N4CoreHelper.nameFromDataObject(relevantItem));
        }

        @Override
        public Iterable<String> getMatchingValues(TextInputField inputField, PDORef<OrganizationContact> relevantItem,
                Iterable<String> convertedValues) {
            String name = N4CoreHelper.nameFromDataObject(relevantItem);
            // An organization without a name matches no typed value.
            if (name == null) {
                return Collections.emptyList();
            }

            // Only values exactly equal to the organization name count as matches.
            return StreamSupport.stream(convertedValues.spliterator(), false)
                    .filter((n) -> name.equals(n))
                    .collect(Collectors.toList());
        }

        @Override
        public TemplateConfig<PDORef<OrganizationContact>> getTemplateConfigForRelevantItem(TextInputField inputField,
                PDORef<OrganizationContact> relevantItem) {
            TemplateConfig<PDORef<OrganizationContact>>
                tc = new TemplateConfig<>();

            tc.templateValue = new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject(relevantItem));

            return tc;
        }

        @Override
        public String getRelevantItemsListLabel(TextInputField inputField) {
            return I18N.translate("n4.applications.enforePOS.customer.addressEditor.companyField.relevantItems.label");
        }
    }

    /**
     * Suggests the contact's own phones first, then the phones of each professional identity in
     * iteration order; duplicate numbers are not removed.
     */
    private static class RelevantPhonesDelegator implements RelevantItemsHandlingDelegate<TextInputField, Phone, String> {

        private List<Phone> m_phones = new ArrayList<>();

        RelevantPhonesDelegator(ContactBase contact) {
            contact.getPhoneSet().stream().forEachOrdered(m_phones::add);

            if (contact instanceof IndividualContact) {
                ((IndividualContact)contact).getProfessionalIdentitySet().forEach((i) -> {
                    i.getPhoneSet()
                        .stream()
                        .forEachOrdered(m_phones::add);
                });
            }
        }

        @Override
        public Object getRelevantItems(TextInputField inputField) {
            return m_phones;
        }

        @Override
        public Promise<String, ?> convertToTarget(TextInputField inputField, Phone relevantItem) {
            return Promise.when(relevantItem.getPhoneNumber());
        }

        @Override
        public Iterable<String> getMatchingValues(TextInputField inputField, Phone relevantItem,
                Iterable<String> convertedValues) {
            String identifier = relevantItem.getPhoneNumber();
            // A phone without a number matches nothing; otherwise only exact string equality
            // counts.
            if (identifier == null) {
                return Collections.emptyList();
            }

            return StreamSupport.stream(convertedValues.spliterator(), false)
                    .filter((s) -> identifier.equals(s))
                    .collect(Collectors.toList());
        }

        @Override
        public TemplateConfig<Phone> getTemplateConfigForRelevantItem(TextInputField inputField, Phone relevantItem) {
            TemplateConfig<Phone>
                tc = new TemplateConfig<>();

            tc.templateValue = new SingleLineTemplateValue(relevantItem.getPhoneNumber());

            return tc;
        }

        @Override
        public String getRelevantItemsListLabel(TextInputField inputField) {
            return I18N.translate("n4.applications.enforePOS.customer.addressEditor.phoneField.relevantItems.label");
        }
    }
    
    private N4CustomerAddressEditorCDO m_cdo;
    /**
     * Applied to the CDO after a successful persist to produce the editor's result.
     */
    private Function<N4CustomerAddressEditorCDO, RESULT> m_resultConverter;
    private ActionBase m_actionBase;
    /**
     * Null means the full editable layout; otherwise it selects a reduced or read-only layout
     * below.
     */
    private UsageContext m_usageContext;

    public N4CustomerAddressEditor(N4CustomerAddressEditorCDO cdo, Function<N4CustomerAddressEditorCDO, RESULT> resultConverter, ActionBase actionBase) {
        // No usage context and no custom title: the full layout with the default title.
        this(cdo, resultConverter, actionBase, null, null);
    }

    public N4CustomerAddressEditor(N4CustomerAddressEditorCDO cdo, Function<N4CustomerAddressEditorCDO, RESULT> resultConverter, ActionBase actionBase, UsageContext useContext, String customTitle) {
        m_cdo = cdo;
        m_resultConverter = resultConverter;
        m_actionBase = actionBase;
        m_usageContext = useContext;
        // The CDO becomes the editor's value before the customer and use-for are read from it.
        setValue(cdo);

        ContactBase customer = m_cdo.getCustomer();

        if (customTitle != null) {
            title = customTitle;
        } else {
            // Invoice addresses get the invoice title; shipping and any other use-for get the
            // delivery title.
            String t = AddressUseFor.INVOICES == m_cdo.getUseFor() ? I18N.translate("n4.applications.enforePOS.customer.addressEditor.invoice.title") : I18N.translate("n4.applications.enforePOS.customer.addressEditor.delivery.title");
            title = t;    
        }
        
        
        TextInputField nameField = null;
        TextInputField companyField = null;
        // Only an editable name field takes the initial focus.
        TextInputField focusField = null;
        // Full layout: an editable name field that takes focus, plus a company field with
        // organization search.
        if (m_usageContext == null) {
            nameField = getNameField();
            focusField = nameField;
            companyField = getCompanyField();
            ((TextInputFieldWithSuggestions<PDORef<OrganizationContact>, SearchResultObject>)companyField).searchDelegate = this;
            if (customer instanceof IndividualContact) {
                IndividualContact individual = (IndividualContact)customer;
                // Employer suggestions are attached only when the individual has at least one
                // professional identity.
                if (individual.getProfessionalIdentitySet().size() > 0) {
                    ((TextInputFieldWithSuggestions<PDORef<OrganizationContact>, SearchResultObject>)companyField).relevantItemsDelegate = new RelevantOrganizationsDelegator(individual);
               }
            }
        } else if (AddressUseFor.INVOICES == m_cdo.getUseFor()) {
            if (UsageContext.PERSONAL == m_usageContext) {
                nameField = getNameField();
                nameField.accessLimitation = AccessLimitation.READ_ONLY;
            } else {
                companyField = getCompanyField();
                companyField.accessLimitation = AccessLimitation.READ_ONLY;
            }
            
        } else if (AddressUseFor.SHIPPING == m_cdo.getUseFor()) {
            // Shipping addresses: the professional context shows only a read-only company; other
            // contexts get the full editable name and searchable company.
            if (UsageContext.PROFESSIONAL == m_usageContext) {
                companyField = getCompanyField();
                companyField.accessLimitation = AccessLimitation.READ_ONLY;
            } else {
                nameField = getNameField();
                focusField = nameField;
                companyField = getCompanyField();
                ((TextInputFieldWithSuggestions<PDORef<OrganizationContact>, SearchResultObject>)companyField).searchDelegate = this;
                if (customer instanceof IndividualContact) {
                    IndividualContact individual = (IndividualContact)customer;
                    if (individual.getProfessionalIdentitySet().size() > 0) {
                        ((TextInputFieldWithSuggestions<PDORef<OrganizationContact>, SearchResultObject>)companyField).relevantItemsDelegate = new RelevantOrganizationsDelegator(individual);
                   }
                }
            }
        } else {
            // For a use-for that is neither invoices nor shipping, the editable name always
            // appears. The searchable company field is added only in the organization context.
            nameField = getNameField();
            focusField = nameField;
            if (UsageContext.ORGANIZATION == m_usageContext) {
                companyField = getCompanyField();
                ((TextInputFieldWithSuggestions<PDORef<OrganizationContact>, SearchResultObject>)companyField).searchDelegate = this;
                if (customer instanceof IndividualContact) {
                    IndividualContact individual = (IndividualContact)customer;
                    if (individual.getProfessionalIdentitySet().size() > 0) {
                        ((TextInputFieldWithSuggestions<PDORef<OrganizationContact>, SearchResultObject>)companyField).relevantItemsDelegate = new RelevantOrganizationsDelegator(individual);
                    }
                }
            }
        }
    
        
        TextInputField additionalInfoField = new TextInputField();
        additionalInfoField.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.additionalField.label");
        additionalInfoField.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.additionalField.callToAction");
        additionalInfoField.binding = Bindings.bidiBind(m_cdo, "additionalInformation");

        // When no editable name field was created, focus falls back to the additional information
        // field.
        if (focusField == null) {
            focusField = additionalInfoField;
        }
        AddressInputField addressField = new AddressInputField();
        addressField.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.addressField.label");
        addressField.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.addressField.callToAction");
        addressField.binding = Bindings.bidiBind(m_cdo, "streetAddress");
        addressField.useFor = cdo.getUseFor();
        // The address field works in the organization context whenever the CDO has an organization
        // contact, regardless of m_usageContext.
        addressField.usage = m_cdo.getOrganizationContact() != null ? UsageContext.ORGANIZATION : UsageContext.PERSONAL;
        // The lambda reads the field at call time, so later regeneration or clearing of the list
        // is seen by the address field.
        addressField.relevantItemsProvider = () -> {
            return m_relatedAddresses;
        };
        
        // Seeds address suggestions from the CDO's organization before any company search happens.
        if (m_cdo.getOrganizationContact() != null) {
            generateRelatedAddresses(m_cdo.getOrganizationContact().getAddressSet());
        }

        TextInputFieldWithSuggestions<Phone, String>
            phoneField = new TextInputFieldWithSuggestions<>();

        phoneField.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.phoneField.label");
        phoneField.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.phoneField.callToAction");
        phoneField.binding = Bindings.bidiBind(m_cdo, "phone");
        // Without a customer the phone field gets no suggestions.
        if (customer != null) {
            phoneField.relevantItemsDelegate = new RelevantPhonesDelegator(customer);
        }

        this.initialFocusComponent = focusField;

        // Fields keep a fixed order: name, company, additional information, address, phone.
        // Whichever of name and company were not created are left out.
        if (nameField != null) {
            if (companyField != null) {
                this.fields = new InputField[] { nameField, companyField, additionalInfoField, addressField, phoneField };
            } else {
                this.fields = new InputField[] { nameField, additionalInfoField, addressField, phoneField };
            }
        } else if (companyField != null) {
            this.fields = new InputField[] { companyField, additionalInfoField, addressField, phoneField };
        } else {
            this.fields = new InputField[] { additionalInfoField, addressField, phoneField };
        }

        this.size = EditorSize.SMALL;

        this.dynamicHeight = true;

        // The editor handles its own confirm, cancel and canConfirm checks.
        this.delegate = this;
    }

    private TextInputField getNameField() {
        TextInputField nameField = new TextInputField();
        nameField.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.nameField.label");
        nameField.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.nameField.callToAction");
        nameField.binding = Bindings.bidiBind(this.m_cdo, "name");
        return nameField;
    }

    private TextInputFieldWithSuggestions<PDORef<OrganizationContact>, SearchResultObject> getCompanyField() {
        TextInputFieldWithSuggestions<PDORef<OrganizationContact>, SearchResultObject>
            companyField = new TextInputFieldWithSuggestions<>();

        companyField.label = I18N.translate("n4.applications.enforePOS.customer.addressEditor.companyField.label");
        companyField.callToAction = I18N.translate("n4.applications.enforePOS.customer.addressEditor.companyField.callToAction");
        companyField.binding = Bindings.bidiBind(this.m_cdo, "companyName");
        return companyField;
    }

    /**
     * Keeps one address per distinct full address text and skips addresses without one. Each kept
     * address is cloned with its use types cleared. Example: full texts "A", "A" and null yield
     * one clone of the first "A".
     */
    private void generateRelatedAddresses(DataSet<Address> addressSet) {
        Set<String> uniques = new HashSet<>();

        m_relatedAddresses = addressSet.stream().filter(address -> {
                String adr = address.getFullAddress();
             return adr != null && uniques.add(adr);
        }).map((address)-> {
           Address add = (Address)address.cloneObject();
           add.setUseTypes(null);
           return add;
        }).collect(Collectors.toList());
    }

    @Override
    public boolean canConfirm(ComplexValueEditor<N4CustomerAddressEditorCDO, RESULT> editor) {
        Address address = m_cdo.getStreetAddress();
        // Confirm is allowed only once a street address with non-empty full text is set.
        return address != null && !StringHelper.isEmpty(address.getFullAddress());
    }

    @Override
    public Promise<RESULT, ?> confirm(ComplexValueEditor<N4CustomerAddressEditorCDO, RESULT> editor) {
        // The result converter runs only after the CDO has persisted successfully.
        return m_cdo.persist().then(new N4UIActionPromiseSuccessHandler<>(m_actionBase, (v) -> {
            return m_resultConverter.apply(m_cdo);
        }), Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> cancel(ComplexValueEditor<N4CustomerAddressEditorCDO, RESULT> editor) {
        return Promise.when(null);
    }

    @Override
    public Object getSearchItems(TextInputField inputField, String searchTerm) {
        AutocompleteScope2
            scope = new AutocompleteScope2();

        scope.setSearchTermFilter(searchTerm);
        SearchScopeHelper.configureSearchScopeForTraits(scope, Collections.singletonList(SearchTrait.OrganizationContact));
        // A new search discards the previous organization's addresses until a result is chosen.
        m_relatedAddresses = null;
        return scope;
    }

    @Override
    public Promise<String, ?> convertToTarget(TextInputField inputField, SearchResultObject resultObject) {
        // The scope is restricted to the organization contact trait, which the cast relies on.
        // Loading the organization refreshes the address suggestions before its name is returned
        // as the field's value.
        return resultObject.getDisplayObject().getReference().getOrFetchObject().then((t) -> {
            generateRelatedAddresses(((OrganizationContact)t).getAddressSet());
            return N4CoreHelper.nameFromDataObject(t);
        }, Promise.emptyFailureHandler());
    }

    @Override
    public String getSearchItemsListLabel(TextInputField inputField) {
        return I18N.translate("n4.applications.enforePOS.customer.addressEditor.companyField.searchItemsListLabel");
    }
}
