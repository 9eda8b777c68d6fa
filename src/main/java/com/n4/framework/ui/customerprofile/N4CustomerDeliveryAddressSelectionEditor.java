/*
 * Shows a small single-choice list of a customer's addresses, split into two groups, preselects
 * the order's current address when it can be found, and lets the user enter a new address as an
 * extra option. Options come from fillAddresses, which collects the customer's own addresses, then
 * the organization's, then those of each of the customer's professional identities. Each address
 * goes through handleAddress, which picks a group and drops near-duplicates. The editor acts as
 * its own section-selection delegate, option-set modification delegate and editor delegate. The
 * selection is two-way bound to the editor's "value", so picking an option is what enables
 * confirm.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class N4CustomerDeliveryAddressSelectionEditor extends SelectionEditor<N4ExtendedAddressCDO, N4ExtendedAddressCDO>
    implements SectionSelectionDelegate<N4ExtendedAddressCDO, N4ExtendedAddressCDO>,
                OptionSetModificationDelegate<SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO>, N4ExtendedAddressCDO>,
                EditorDelegate<SelectionEditor<N4ExtendedAddressCDO, N4ExtendedAddressCDO>, N4ExtendedAddressCDO> {

    private static final long serialVersionUID = -3783838212452025363L;
    /**
     * Source of options and the contact that owns any newly entered address.
     */
    private IndividualContact m_customer;
    /**
     * Only used when building the options; new addresses are never attached to it here.
     */
    private OrganizationContact m_organization;

    public N4CustomerDeliveryAddressSelectionEditor(IndividualContact customer, OrganizationContact organization, OrderAddress currentAddress) {
        m_customer = customer;
        m_organization = organization;

        title = I18N.translate("n4.applications.enforePOS.customer.deliverySelectionEditor.title");
        size = EditorSize.SMALL;
        dynamicHeight = true;

        SectionSingleSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> selection = new SectionSingleSelection<>();
        selection.displayMode = new SelectionDisplayModeList();
        selection.options = createOptions();

        // Only the customer's own address set and then each professional identity's set are
        // searched for the current address ID, in that order, and the first match wins. If nothing
        // matches, the selection starts empty.
        if(currentAddress != null) {
            N4ExtendedAddressCDO selectedAddress = null;
            String currentAddressID = currentAddress.getAddress().getID();
            Address address = customer.getAddressSet().getByID(currentAddressID);
            if(address == null) {
                for(ProfessionalIdentity identity : customer.getProfessionalIdentitySet()) {
                    address = identity.getAddressSet().getByID(currentAddressID);
                    if(address != null) {
                        // The identity ID is kept on the value, the same way handleAddress builds
                        // identity options, so that the preselected value matches the option for
                        // that identity address.
                        selectedAddress = new N4ExtendedAddressCDO(address, customer, identity.getID());
                        break;
                    }
                }
            } else {
                selectedAddress = new N4ExtendedAddressCDO(address, customer);
            }

            if(selectedAddress != null) {
                selection.setSelectedValue(selectedAddress);
            }

        }
        // These wirings must come after the options and initial value are set; the binding on
        // "value" is what makes getValue() in canConfirm and confirm reflect the user's pick.
        selection.delegate = this;
        selection.optionSetModificationDelegate = this;
        selection.binding = Bindings.bidiBind(this, "value");
        this.selection = selection;

        this.delegate = this;
    }

    private Object createOptions() {
        return createOptionsForCustomer(m_customer, m_organization);
    }

    /**
     * Calls fillAddresses with the different-organization handling off, so every address marked
     * for shipping lands in the first group and all others in the second. Empty groups are left
     * out. For example, 2 shipping addresses and 1 other give two groups with counts 2 and 1,
     * while a customer with no addresses gives a scope with no groups.
     */
    public static Object createOptionsForCustomer(IndividualContact customer, OrganizationContact organization) {
        List<N4ExtendedAddressCDO> invoiceAddresses = new ArrayList<>();
        List<N4ExtendedAddressCDO> otherAddresses = new ArrayList<>();
        fillAddresses(customer, organization, invoiceAddresses, otherAddresses, false);

        List<Group<N4ExtendedAddressCDO>> groups = new ArrayList<>();
        if (invoiceAddresses.size() > 0) {
            groups.add(new Group<N4ExtendedAddressCDO>(I18N.translate("n4.applications.enforePOS.customer.deliverySelectionEditor.invoiceGroup.title"), new DataList(invoiceAddresses), Long.valueOf(invoiceAddresses.size())));
        }
        if (otherAddresses.size() > 0) {
            groups.add(new Group<N4ExtendedAddressCDO>(I18N.translate("n4.applications.enforePOS.customer.deliverySelectionEditor.otherGroup.title"), new DataList(otherAddresses), Long.valueOf(otherAddresses.size())));
        }
        return new InMemoryGroupScope<>(groups);
    }

    /**
     * The target list is the second one unless the address has SHIPPING among its use types and
     * isn't flagged as belonging to a different organization's identity. A duplicate check against
     * the target list only happens before adding, so the first similar address seen is kept and
     * later ones are dropped.
     */
    private static final void handleAddress(ContactBase contactBase, Address address, ProfessionalIdentity identity, List<N4ExtendedAddressCDO> invoiceAddresses, List<N4ExtendedAddressCDO> otherAddresses, boolean isDifferentOrganizationPi) {
        N4ExtendedAddressCDO addressCDO = new N4ExtendedAddressCDO(address, contactBase, identity != null ? identity.getID() : null);
        List<N4ExtendedAddressCDO> addresses = otherAddresses;
        if(!isDifferentOrganizationPi && address.getUseTypes().has(AddressUseFor.SHIPPING)) {
            addresses = invoiceAddresses;
        }

        for(N4ExtendedAddressCDO existingAddressCDO : addresses) {
            if (existingAddressCDO.isSimiliarAddress(addressCDO)) {
                return;
            }
        }
        addresses.add(addressCDO);
    }

    /**
     * Order matters because handleAddress keeps the first of similar addresses: customer addresses
     * beat organization ones, which beat identity ones. With handleDifferentOrganizationPis on,
     * the customer's own addresses go to the second list whenever an organization is given. An
     * identity's addresses go there when no organization is given, the identity has none, or its
     * organization ID differs from the given one.
     */
    public static void fillAddresses(IndividualContact customer, OrganizationContact organization, List<N4ExtendedAddressCDO> invoiceAddresses, List<N4ExtendedAddressCDO> otherAddresses, boolean handleDifferentOrganizationPis) {
        boolean isDifferentOrganizationPi;
        if(customer != null) {
            for (Address address : customer.getAddressSet()) {
                handleAddress(customer, address, null, invoiceAddresses, otherAddresses, handleDifferentOrganizationPis && organization != null);
            }
        }

        if(organization != null) {
            for (Address address : organization.getAddressSet()) {
                handleAddress(organization, address, null, invoiceAddresses, otherAddresses, false);
            }
        }

        if(customer != null) {
            for(ProfessionalIdentity identity : customer.getProfessionalIdentitySet()) {
                isDifferentOrganizationPi = handleDifferentOrganizationPis &&
                        (organization == null || identity.getOrganizationContact() == null || !StringHelper.equals(organization.getID(), identity.getOrganizationContact().getID()));
                for (Address address : identity.getAddressSet()) {
                    handleAddress(customer, address, identity, invoiceAddresses, otherAddresses, isDifferentOrganizationPi);
                }
            }
        }

        //ensure that all addresses are correctly classified and also are not in both lists
        for(N4ExtendedAddressCDO otherAddress : new ArrayList<>(otherAddresses)) {
            for(N4ExtendedAddressCDO invoiceAddress : invoiceAddresses) {
                if(otherAddress.isSimiliarAddress(invoiceAddress)) {
                    // The loop walks a copy, so removing from the live list doesn't raise a
                    // ConcurrentModificationException. Any address similar to one in the first
                    // list is dropped from the second.
                    otherAddresses.remove(otherAddress);
                }
            }
        }
    }


    /**
     * Options and values are the same type, so the chosen option is the value, resolved at once.
     */
    @Override
    public Promise<N4ExtendedAddressCDO, ?> convertToValue(SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> sectionSelection, N4ExtendedAddressCDO option) {
        return Promise.when(option);
    }

    /**
     * Matching uses similarity rather than identity because the constructor's preselected value is
     * a new object, not one of the option instances.
     */
    @Override
    public boolean doesOptionMatchValue(SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> sectionSelection, N4ExtendedAddressCDO option, N4ExtendedAddressCDO value) {
        return value.isSimiliarAddress(option);
    }

    /**
     * The group object's toString gives the section heading.
     */
    @Override
    public String getGroupLabel(SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> sectionSelection, Object o) {
        return o.toString();
    }

    /**
     * Offers a single "create" entry that opens the editor returned by getEditorForAddOption.
     */
    @Override
    public AddItemAction getAddOptionAction(SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> sectionSelection) {
        PlainAddItemAction addItemAction = new PlainAddItemAction();
        addItemAction.label = I18N.translate("n4.applications.enforePOS.customer.deliverySelectionEditor.callToAction");
        addItemAction.type = AddItemActionType.CREATE;
        return addItemAction;
    }

    /**
     * The address form starts for the customer with SHIPPING as its use, with no organization or
     * identity given.
     */
    @Override
    public ValueEditor<?, N4ExtendedAddressCDO> getEditorForAddOption(SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> sectionSelection, AddItemOption addItemOption) {
        N4CustomerAddressEditorCDO cdo = new N4CustomerAddressEditorCDO(m_customer, null, null, AddressUseFor.SHIPPING);
        N4CustomerAddressEditor addressEditor = new N4CustomerAddressEditor<>(cdo, null, null);

        // turns the newly entered address into a delivery address option of the customer
        addressEditor.delegate = new EditorDelegate<ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO>, N4ExtendedAddressCDO>() {

            @Override
            public boolean canConfirm(ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> editor) {
                // Confirming needs a street address whose full text is not empty.
                Address address = editor.getValue().getStreetAddress();
                return address != null && !StringHelper.isEmpty(address.getFullAddress());
            }

            @Override
            public Promise<N4ExtendedAddressCDO, ?> confirm(ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> editor) {
                N4CustomerAddressEditorCDO cdo = editor.getValue();
                String identityID = null;
                // If an organization was chosen in the form, the new address is tied to the
                // customer's professional identity for that organization. Otherwise, or if no
                // identity is found, the identity ID stays null.
                if(cdo.getOrganizationContact() != null) {
                    ProfessionalIdentity identity = ContactsHelper.getProfessionalIdentityForOrganizationContact(m_customer, cdo.getOrganizationContact().getID(), true);
                    if(identity != null) {
                        identityID = identity.getID();
                    }
                }
                return Promise.when(new N4ExtendedAddressCDO(cdo.createNewAddress(), m_customer, identityID));
            }

            @Override
            public Promise<Void, ?> cancel(ComplexValueEditor<N4CustomerAddressEditorCDO, N4ExtendedAddressCDO> editor) {
                return Promise.when(null);
            }
        };
        return addressEditor;
    }

    /**
     * Nothing is stored here; the call only resolves at once.
     */
    @Override
    public Promise<Void, ?> handleAddOption(SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> sectionSelection, N4ExtendedAddressCDO option) {
        return Promise.when(null);
    }

    @Override
    public boolean canRemoveOption(SectionSelection<N4ExtendedAddressCDO, N4ExtendedAddressCDO> sectionSelection, N4ExtendedAddressCDO option) {
        // Listed addresses can never be removed from this editor.
        return false;
    }

    @Override
    public boolean canConfirm(SelectionEditor<N4ExtendedAddressCDO, N4ExtendedAddressCDO> n4ExtendedAddressCDO) {
        // Confirm stays disabled until an address is selected.
        return n4ExtendedAddressCDO.getValue() != null;
    }

    @Override
    public Promise<N4ExtendedAddressCDO, ?> confirm(SelectionEditor<N4ExtendedAddressCDO, N4ExtendedAddressCDO> editor) {
        // Hands back the selected address, which is the option itself.
        return Promise.when(editor.getValue());
    }

    @Override
    public Promise<Void,?> cancel(SelectionEditor<N4ExtendedAddressCDO, N4ExtendedAddressCDO> editor) {
        // Cancel has nothing to undo and resolves at once.
        return Promise.when(null);
    }
}
