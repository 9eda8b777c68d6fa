/*
 * Builds and drives a single-choice address picker for an order. The constructor gathers candidate
 * addresses from a professional identity, an organization and an individual. It splits them into
 * addresses whose use types fit the requested use and the rest, and feeds both as options to a
 * section selection that is two-way bound to this editor's value. The static helpers
 * fillAddressList, handleAddress, checkAddress and the comparators also serve callers that need a
 * default address, a grouped scope or a deduplicated street-address list. Grouping, value
 * conversion, add, edit and remove all call back into the instance methods, which keep m_options
 * and the selection consistent.
 */
package com.n4.framework.ui.customerprofile.address;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as its own selection delegate, option-set modification delegate and editor delegate; the
 * constructor wires this instance into each of those slots.
 */
public class N4AddressSelectionEditor extends SelectionEditor<N4AddressCDO, OrderAddress>
        implements SectionSelectionDelegate<OrderAddress, N4AddressCDO>,
        OptionSetModificationDelegate<SectionSelection<OrderAddress, N4AddressCDO>, N4AddressCDO>,
        EditorDelegate<SelectionEditor<N4AddressCDO, OrderAddress>, OrderAddress> {

    private static final long serialVersionUID = 1604629604191950367L;

    /**
     * Passed to the edit and remove helpers in N4AddressHelper as their action context.
     */
    private ActionBase m_action;
    /**
     * Owners of the addresses; getEditorForAddOption copies them into each new option so that new
     * options have the same owners as loaded ones.
     */
    private IndividualContact m_individualContact;
    private ProfessionalIdentity m_profIdentity;
    private OrganizationContact m_organizationContact;
    /**
     * Requested use; drives the titles, group headings, add-option text and the use type added to
     * a picked address in convertToValue.
     */
    private AddressUseFor m_useFor;
    /**
     * When non-null, restricts which addresses become options (see checkAddress) and is handed on
     * to the edit and new-address editors.
     */
    private ContactBase m_mustMatchingEntity;
    /**
     * Group headings computed once in the constructor; getGroupValueForItem returns one of these
     * two strings as each option's group key.
     */
    private String m_groupTitle;
    private String m_groupTitleOthers;
    /**
     * Live option list shared with m_selection: handleAddOption inserts into it and
     * handleRemoveOption deletes from it, so changes show up in the selection.
     */
    private DataList<N4AddressCDO> m_options;
    private SectionSingleSelection<OrderAddress, N4AddressCDO> m_selection;

    public N4AddressSelectionEditor(ActionBase action, IndividualContact individualContact,
            ProfessionalIdentity profIdentity, OrganizationContact organizationContact, AddressUseFor useFor,
            ContactBase mustMatchingEntity) {
        super();

        // Derives the professional identity linking the individual to the organization when none
        // was passed; this happens before the fields and options are set so both use the derived
        // value.
        if (profIdentity == null && individualContact != null && organizationContact != null) {
            profIdentity =
                    ContactsHelper.getProfessionalIdentityForOrganizationContact(individualContact, organizationContact);
        }

        m_action = action;
        m_individualContact = individualContact;
        m_profIdentity = profIdentity;
        m_organizationContact = organizationContact;
        m_useFor = useFor;
        m_mustMatchingEntity = mustMatchingEntity;

        // Any use other than SHIPPING gets the invoice title.
        if (useFor == AddressUseFor.SHIPPING) {
            title = I18N.translate("n4.applications.enforePOS.customer.deliverySelectionEditor.title");
        } else {
            title = I18N.translate("n4.applications.enforePOS.customer.invoiceSelectionEditor.title");
        }
        size = EditorSize.SMALL;
        dynamicHeight = true;

        // Options are placed under one of these cached titles by getGroupValueForItem.
        m_groupTitle = getGroupTitle(useFor);
        m_groupTitleOthers = getGroupTitleOthers(useFor);
        m_options = getOptions(individualContact, profIdentity, organizationContact, useFor, mustMatchingEntity);

        m_selection = new SectionSingleSelection<OrderAddress, N4AddressCDO>();
        m_selection.displayMode = new SelectionDisplayModeList();
        m_selection.options = m_options;
        m_selection.delegate = this;
        m_selection.optionSetModificationDelegate = this;
        // Two-way binding of the selection to this editor's "value" property, so picking an option
        // updates the editor value and vice versa.
        m_selection.binding = Bindings.bidiBind(this, "value");
        selection = m_selection;

        // Makes confirm, cancel and canConfirm below decide the editor's outcome.
        delegate = this;
    }

    /**
     * Null is ignored, so this cannot clear the selection; handleRemoveOption clears it by calling
     * m_selection directly.
     */
    public void setSelectedValue(OrderAddress value) {
        if (value != null) {
            m_selection.setSelectedValue(value);
        }
    }

    public OrderAddress getSelectedValue() {
        return m_selection.getSelectedValue();
    }

    /**
     * Heading for options whose use types match; every use other than SHIPPING takes the default
     * branch.
     */
    public static final String getGroupTitle(AddressUseFor useFor) {
        String result;
        switch (useFor) {
            case SHIPPING:
                result = I18N
                        .translate("n4.applications.enforePOS.customer.deliverySelectionEditor.invoiceGroup.title");
                break;
            default:
                result = I18N
                        .translate("n4.applications.enforePOS.customer.invoiceSelectionEditor.invoiceGroup.title");
                break;
        }
        return result;
    }

    /**
     * Heading for the second group, which holds addresses not marked for the requested use.
     */
    public static final String getGroupTitleOthers(AddressUseFor useFor) {
        String result;
        switch (useFor) {
            case SHIPPING:
                result = I18N
                        .translate("n4.applications.enforePOS.customer.deliverySelectionEditor.otherGroup.title");
                break;
            default:
                result = I18N
                        .translate("n4.applications.enforePOS.customer.invoiceSelectionEditor.otherGroup.title");
                break;
        }
        return result;
    }

    /**
     * Returns one flat list with the matching addresses first, then the other addresses. Each of
     * the latter is flagged with markAsUsedForOthers so getGroupValueForItem and canRemoveOption
     * can tell them apart. Both parts are sorted because doSort is true. Unlike the constructor
     * and getDefaultAddress, it does not derive a missing professional identity.
     */
    public static final DataList<N4AddressCDO> getOptions(IndividualContact individualContact,
            ProfessionalIdentity profIdentity, OrganizationContact organizationContact, AddressUseFor useFor,
            ContactBase mustMatchingEntity) {
        List<N4AddressCDO> addresses = new ArrayList<N4AddressCDO>();
        List<N4AddressCDO> otherAddresses = new ArrayList<N4AddressCDO>();
        fillAddressList(individualContact, profIdentity, organizationContact, useFor, addresses, otherAddresses,
                mustMatchingEntity, true);
        DataList<N4AddressCDO> options = new DataList<N4AddressCDO>();
        for (N4AddressCDO addr : addresses) {
            options.push(addr);
        }
        for (N4AddressCDO other : otherAddresses) {
            other.markAsUsedForOthers();
            options.push(other);
        }
        return options;
    }

    /**
     * Builds the same two sorted sets as getOptions, but as explicit groups carrying their size as
     * a Long count. An empty set yields no group, so with no addresses at all the scope holds zero
     * groups. The other addresses are not flagged here, since the Group objects carry the split.
     */
    public static Object createOptionsAsScope(IndividualContact individualContact, ProfessionalIdentity profIdentity,
            OrganizationContact organizationContact, AddressUseFor useFor, ContactBase mustMatchingEntity) {
        List<N4AddressCDO> addresses = new ArrayList<N4AddressCDO>();
        List<N4AddressCDO> otherAddresses = new ArrayList<N4AddressCDO>();
        fillAddressList(individualContact, profIdentity, organizationContact, useFor, addresses, otherAddresses,
                mustMatchingEntity, true);
        List<Group<N4AddressCDO>> groups = new ArrayList<Group<N4AddressCDO>>();
        if (addresses.size() > 0) {
            groups.add(new Group<N4AddressCDO>(getGroupTitle(useFor), new DataList<N4AddressCDO>(addresses),
                    new Long(addresses.size())));
        }
        if (otherAddresses.size() > 0) {
            groups.add(new Group<N4AddressCDO>(getGroupTitleOthers(useFor),
                    new DataList<N4AddressCDO>(otherAddresses), new Long(otherAddresses.size())));
        }
        return new InMemoryGroupScope<N4AddressCDO>(groups);
    }

    /**
     * Picks an address without sorting, so "first" means collection order: identity, then
     * organization, then individual addresses. With useFirstAddress, the first matching address
     * wins, falling back to the first other address. Without it, a result comes only from exactly
     * one matching address; for example, two matching addresses give null. Returns null when
     * nothing qualifies.
     */
    public static final OrderAddress getDefaultAddress(IndividualContact individualContact,
            ProfessionalIdentity profIdentity, OrganizationContact organizationContact, AddressUseFor useFor,
            ContactBase mustMatchingEntity, boolean useFirstAddress) {
        if (profIdentity == null && individualContact != null && organizationContact != null) {
            profIdentity =
                    ContactsHelper.getProfessionalIdentityForOrganizationContact(individualContact, organizationContact);
        }

        List<N4AddressCDO> addresses = new ArrayList<N4AddressCDO>();
        List<N4AddressCDO> otherAddresses = new ArrayList<N4AddressCDO>();
        fillAddressList(individualContact, profIdentity, organizationContact, useFor, addresses, otherAddresses,
                mustMatchingEntity, false);
        OrderAddress result = null;
        if (useFirstAddress) {
            N4AddressCDO firstAddress = null;
            if (addresses.size() > 0) {
                firstAddress = addresses.get(0);
            } else {
                if (otherAddresses.size() > 0) {
                    firstAddress = otherAddresses.get(0);
                }
            }

            if (firstAddress != null) {
                result = firstAddress.createOrderAddress();
            }
        } else {
            if (addresses.size() == 1) {
                result = addresses.get(0).createOrderAddress();
            }
        }
        return result;
    }

    /**
     * Wraps the address in an option and appends it to main, or to other when its use types
     * include neither useFor nor EVERYTHING. A null useFor or null use types keeps it in main. It
     * is skipped when a similar option already sits in the chosen list, so the first occurrence in
     * collection order wins.
     */
    private static final void handleAddress(IndividualContact individualContact, ProfessionalIdentity profIdentity,
            OrganizationContact organizationContact, AddressUseFor useFor, Address address, List<N4AddressCDO> main,
            List<N4AddressCDO> other) {
        N4AddressCDO tmp = new N4AddressCDO(individualContact, profIdentity, organizationContact, address);
        DataEnumSet<AddressUseFor> useForOfAddress = address.getUseTypes();

        if (useFor != null && useForOfAddress != null && !useForOfAddress.has(useFor)
                && !useForOfAddress.has(AddressUseFor.EVERYTHING)) {
            // Only the local parameter is redirected; the caller's lists are touched only by the
            // add below.
            main = other;
        }
        // A null target list drops the address without adding it.
        if (main != null) {
            for (N4AddressCDO addr : main) {
                if (addr.isSimiliarAddress(tmp)) {
                    return;
                }
            }
            main.add(tmp);
        }
    }

    /**
     * Decides whether an address belongs to mustMatchingEntity; a null entity accepts every
     * address.
     */
    private static boolean checkAddress(Address address, ContactBase mustMatchingEntity) {
        if (mustMatchingEntity != null) {
            String name = address.getName();
            String careOfLine = address.getCareOfLine();

            // An address with neither name nor care-of line is matched by its usage context:
            // organization or professional usage for an organization, personal usage for an
            // individual. Any other entity type is rejected.
            if (name == null && careOfLine == null) {
                if (mustMatchingEntity instanceof OrganizationContact) {
                    if (address.getUsage() == UsageContext.ORGANIZATION
                            || address.getUsage() == UsageContext.PROFESSIONAL) {
                        return true;
                    }
                } else if (mustMatchingEntity instanceof IndividualContact) {
                    if (address.getUsage() == UsageContext.PERSONAL) {
                        return true;
                    }
                }
                return false;
            } else {
                // Otherwise it is matched by text. For an organization, the name must equal the
                // formatted organization name. For an individual, the full name must equal
                // whichever of name and care-of line is set alone, so an address with both set
                // never matches an individual.
                if (mustMatchingEntity instanceof OrganizationContact) {
                    String fullOrgName = N4CoreHelper
                            .nameFromOrganizationName(((OrganizationContact) mustMatchingEntity).getOrganizationName());
                    if (StringHelper.equals(name, fullOrgName)) {
                        return true;
                    }
                } else if (mustMatchingEntity instanceof IndividualContact) {
                    IndividualContact contact = (IndividualContact) mustMatchingEntity;
                    Name contactName = contact.getName();
                    String fullName = null;
                    if (contactName != null) {
                        fullName = contactName.getFullName();
                    }
                    // Example: a null name and a care-of line equal to the contact's full name
                    // gives true.
                    if (name == null) {
                        if (StringHelper.equals(fullName, careOfLine)) {
                            return true;
                        }
                    }

                    if (careOfLine == null) {
                        if (StringHelper.equals(fullName, name)) {
                            return true;
                        }
                    }
                }

                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Fills the two caller-provided lists in place, appending without clearing them. Sources are
     * read in a fixed order: professional identity, then organization (both only when an
     * organization is given), then the individual. Because handleAddress keeps the first similar
     * address, that order decides which duplicate survives.
     */
    public static void fillAddressList(IndividualContact individualContact, ProfessionalIdentity profIdentity,
            OrganizationContact organizationContact, AddressUseFor useFor, List<N4AddressCDO> addresses,
            List<N4AddressCDO> otherAddresses, ContactBase mustMatchingEntity, boolean doSort) {

        // Without an organization, the professional identity's addresses are ignored even if an
        // identity was passed.
        if (organizationContact != null) {
            if (profIdentity != null) {
                for (Address a : profIdentity.getAddressSet()) {
                    if (checkAddress(a, mustMatchingEntity)) {
                        handleAddress(individualContact, profIdentity, organizationContact, useFor, a, addresses,
                                otherAddresses);
                    }
                }
            }
            for (Address a : organizationContact.getAddressSet()) {
                if (checkAddress(a, mustMatchingEntity)) {
                    handleAddress(individualContact, profIdentity, organizationContact, useFor, a, addresses,
                            otherAddresses);
                }
            }
        }
        if (individualContact != null) {
            for (Address a : individualContact.getAddressSet()) {
                if (checkAddress(a, mustMatchingEntity)) {
                    handleAddress(individualContact, profIdentity, organizationContact, useFor, a, addresses,
                            otherAddresses);
                }
            }
        }

        // An address can land in the other list before a similar matching one arrives from a later
        // source; this pass drops such entries so each address appears once, preferring the
        // matching group.
        List<N4AddressCDO> copyOfOtherAddresses = new ArrayList<N4AddressCDO>(otherAddresses);
        for (N4AddressCDO other : copyOfOtherAddresses) { // copied list prevents ConcurrentModificationException
            for (N4AddressCDO addr : addresses) {
                if (other.isSimiliarAddress(addr)) {
                    otherAddresses.remove(other);
                }
            }
        }

        // Sorting is optional so that getDefaultAddress sees collection order.
        if (doSort) {
            sortAddressCDOList(addresses);
            sortAddressCDOList(otherAddresses);
        }
    }

    /**
     * Sorts in place by displayed name, then care-of text, then the location fields.
     */
    public static final void sortAddressCDOList(List<N4AddressCDO> addresses) {
        addresses.sort(getAddressCDOComparator());
    }

    private static final Comparator<N4AddressCDO> getAddressCDOComparator() {
        return new Comparator<N4AddressCDO>() {
            @Override
            public int compare(N4AddressCDO address1, N4AddressCDO address2) {
                return N4AddressSelectionEditor.compareAddressByNameAndALocation(address1, address2);
            }
        };
    }

    /**
     * Works on clones of both addresses, completed by ContactsHelper.updateAddressInformation with
     * the option's contacts, so the completion is applied to the clones before their names are
     * compared.
     */
    private static final int compareAddressByNameAndALocation(N4AddressCDO address1, N4AddressCDO address2) {
        Address clonedAddress1 = (Address) address1.getAddress().cloneObject();
        Address clonedAddress2 = (Address) address2.getAddress().cloneObject();
        ContactsHelper.updateAddressInformation(address1.getIndividualContact(), address1.getProfessionalIdentity(),
                address1.getOrganizationContact(), clonedAddress1);
        ContactsHelper.updateAddressInformation(address2.getIndividualContact(), address2.getProfessionalIdentity(),
                address2.getOrganizationContact(), clonedAddress2);
        String nameAndLocation1 = clonedAddress1.getName();
        String depName1 = null;
        // The primary key is the name, or the care-of line when the name is empty; the secondary
        // key is the care-of line only when a name exists. Example: A has name "B" and care-of
        // "X", C has no name and care-of "B". The primary keys tie at "B", and A's secondary "X"
        // sorts after C's null, so C comes first.
        if (StringHelper.isEmpty(nameAndLocation1)) {
            nameAndLocation1 = clonedAddress1.getCareOfLine();
        } else {
            depName1 = clonedAddress1.getCareOfLine();
        }

        String nameAndLocation2 = clonedAddress2.getName();
        String name2 = null;
        if (StringHelper.isEmpty(nameAndLocation2)) {
            nameAndLocation2 = clonedAddress2.getCareOfLine();
        } else {
            name2 = clonedAddress2.getCareOfLine();
        }

        int comresult = compareString(nameAndLocation1, nameAndLocation2);
        if (comresult != 0) {
            return comresult;
        }
        comresult = compareString(depName1, name2);
        if (comresult != 0) {
            return comresult;
        }
        // Ties fall through to the full field-by-field comparison.
        comresult = compareAddress(clonedAddress1, clonedAddress2);

        return comresult;
    }

    /**
     * Sorts plain addresses in place by the address fields alone, with no contact completion.
     */
    public static final void sortAddressList(List<Address> addresses) {
        addresses.sort(getAddressComparator());
    }

    private static final Comparator<Address> getAddressComparator() {
        return new Comparator<Address>() {
            @Override
            public int compare(Address address1, Address address2) {
                return compareAddress(address1, address2);
            }
        };
    }

    /**
     * Orders by country name, city, street, street number, postal code, additional information,
     * full address, phone, name and care-of line; the first differing field decides. A missing
     * country sorts before any country.
     */
    private static final int compareAddress(Address address1, Address address2) {
        Country country1 = address1.getCountry();
        Country country2 = address2.getCountry();
        int comresult;
        // The same reference, including both null, counts as an equal country and skips the name
        // comparison.
        if (country1 != country2) {
            if (country1 == null) {
                return -1;
            } else {
                if (country2 == null) {
                    return 1;
                } else {
                    comresult = compareString(country1.name(), country2.name());
                    if (comresult != 0) {
                        return comresult;
                    }
                }
            }
        }

        comresult = compareString(address1.getCity(), address2.getCity());
        if (comresult != 0) {
            return comresult;
        }

        comresult = compareString(address1.getStreet(), address2.getStreet());
        if (comresult != 0) {
            return comresult;
        }

        comresult = compareString(address1.getStreetNumber(), address2.getStreetNumber());
        if (comresult != 0) {
            return comresult;
        }

        comresult = compareString(address1.getPostalCode(), address2.getPostalCode());
        if (comresult != 0) {
            return comresult;
        }

        comresult = compareString(address1.getAdditionalInformation(), address2.getAdditionalInformation());
        if (comresult != 0) {
            return comresult;
        }

        comresult = compareString(address1.getFullAddress(), address2.getFullAddress());
        if (comresult != 0) {
            return comresult;
        }

        comresult = compareString(address1.getPhoneNumber(), address2.getPhoneNumber());
        if (comresult != 0) {
            return comresult;
        }

        comresult = compareString(address1.getName(), address2.getName());
        if (comresult != 0) {
            return comresult;
        }

        comresult = compareString(address1.getCareOfLine(), address2.getCareOfLine());
        if (comresult != 0) {
            return comresult;
        }

        return 0;
    }

    /**
     * Null-first string ordering: null sorts before any text, two nulls are equal, and otherwise
     * it uses case-sensitive String.compareTo. Example: (null, "a") gives -1 and ("b", "a") gives
     * 1.
     */
    private static final int compareString(String str1, String str2) {
        if (str1 != str2) { // identical | null
            if (str1 == null) {
                return -1;
            } else {
                if (str2 == null) {
                    return 1;
                } else {
                    return str1.compareTo(str2);
                }
            }
        }
        return 0;
    }

    /**
     * Collects every address of the contacts regardless of use: a null useFor keeps all of them in
     * the matching list, and a null entity accepts all. Each is converted to a street address,
     * duplicates by full address text are dropped, and the result is sorted by the address fields.
     */
    public static final List<Address> getRelatedStreetAddresses(IndividualContact individualContact,
            ProfessionalIdentity profIdentity, OrganizationContact organizationContact) {
        ArrayList<N4AddressCDO> addresses = new ArrayList<N4AddressCDO>();
        ArrayList<N4AddressCDO> otherAddresses = new ArrayList<N4AddressCDO>();
        fillAddressList(individualContact, profIdentity, organizationContact, null, addresses, otherAddresses, null,
                false);
        ArrayList<Address> result = new ArrayList<Address>();

        addStreetAddresses(addresses, result);
        addStreetAddresses(otherAddresses, result);

        sortAddressList(result);

        return result;
    }

    /**
     * Each address is checked against everything added so far, so the first address with a given
     * full-address text wins; the matching addresses are passed in before the other ones.
     */
    private static final void addStreetAddresses(Iterable<N4AddressCDO> addressesToAdd, List<Address> result) {
        for (N4AddressCDO n4Addr : addressesToAdd) {
            Address addrToAdd = n4Addr.createStreetAddress();
            String addrFullAddress = addrToAdd.getFullAddress();
            boolean contained = false;
            for (Address str : result) {
                String streetFullAddress = str.getFullAddress();
                if (StringHelper.equals(addrFullAddress, streetFullAddress)) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                result.add(addrToAdd);
            }
        }
    }

    /**
     * When the address's use types exclude both the requested use and EVERYTHING, it first adds
     * the use through n4Addr.addUseFor and then produces the order address. Otherwise it resolves
     * at once; null use types count as covering every use. Failures of addUseFor go to
     * Promise.emptyFailureHandler.
     */
    public static final Promise<OrderAddress, ?> convertToValue(N4AddressCDO n4Addr, AddressUseFor useFor) {
        DataEnumSet<AddressUseFor> addrUseFor = n4Addr.getAddress().getUseTypes();
        if (addrUseFor != null && !addrUseFor.has(useFor) && !addrUseFor.has(AddressUseFor.EVERYTHING)) {
            return n4Addr.addUseFor(useFor).then(el -> {
                return n4Addr.createOrderAddress();
            }, Promise.emptyFailureHandler());
        } else {
            return Promise.when(n4Addr.createOrderAddress());
        }
    }

    // implementation of abstract methods

    @Override
    public Promise<OrderAddress, ?> convertToValue(SectionSelection<OrderAddress, N4AddressCDO> selection,
            N4AddressCDO option) {
        // Runs when an option is picked; it passes the editor's own use, so the picked address
        // gains that use when it lacks it.
        return convertToValue(option, m_useFor);
    }

    @Override
    public boolean doesOptionMatchValue(SectionSelection<OrderAddress, N4AddressCDO> selection, N4AddressCDO option,
            OrderAddress value) {
        // Match test the selection uses to find the option that corresponds to the current value.
        return N4AddressCDO.isSameAddress(option, value);
    }

    @Override
    public String getGroupValueForItem(SectionSelection<OrderAddress, N4AddressCDO> selection, N4AddressCDO item) {
        // getOptions sets this flag on the other addresses; every unflagged option falls into the
        // main group.
        if (item.isMarkedAsUsedForOthers()) {
            return m_groupTitleOthers;
        }
        return m_groupTitle;
    }

    @Override
    public String getGroupLabel(SectionSelection<OrderAddress, N4AddressCDO> selection, Object groupValue) {
        // Group values are the cached title strings, so the label is the title itself.
        return groupValue.toString();
    }

    @Override
    public ActionItem[] getContextMenu(SectionSelection<OrderAddress, N4AddressCDO> selection, N4AddressCDO target) {
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        // After an edit, the callback reselects from the edited option when it refers to the same
        // address as the current value, so the order address reflects the changes.
        items.add(N4AddressHelper.createEditAction(m_action, target, m_useFor, m_mustMatchingEntity, () -> {
            OrderAddress val = getSelectedValue();
            if (val != null && N4AddressCDO.isSameAddress(target, val)) {
                setSelectedValue(target.createOrderAddress());
            }
        }));
        ActionItem[] result = new ActionItem[items.size()];
        items.toArray(result);
        return result;
    }

    /**
     * Builds a plain CREATE action labelled for the use: shipping has its own call-to-action text,
     * and every other use shares the invoice field text.
     */
    public static final AddItemAction getAddOptionAction(AddressUseFor forWhat) {
        String addText;
        switch (forWhat) {
            case SHIPPING:
                addText = I18N.translate("n4.applications.enforePOS.customer.deliverySelectionEditor.callToAction");
                break;
            default:
                addText = I18N
                        .translate("n4.applications.enforePOS.customer.customerEditor.invoiceAddressField.callToAction");
                break;
        }
        PlainAddItemAction action = new PlainAddItemAction();
        action.label = addText;
        action.type = AddItemActionType.CREATE;
        return action;
    }
    
    @Override
    public AddItemAction getAddOptionAction(SectionSelection<OrderAddress, N4AddressCDO> selection) {
        return getAddOptionAction(m_useFor);
    }

    @Override
    public boolean canRemoveOption(SectionSelection<OrderAddress, N4AddressCDO> selection, N4AddressCDO target) {
        // Options of the main group may be removed; those marked as used for others cannot.
        return !target.isMarkedAsUsedForOthers();
    }

    @Override
    public ValueEditor<?, N4AddressCDO> getEditorForAddOption(SectionSelection<OrderAddress, N4AddressCDO> selection,
            AddItemOption item) {
        // Starts a blank address with no usage context and the editor's use as its only use type,
        // owned by the same contacts as the loaded options, and opens it in an N4AddressEditor
        // together with the match entity.
        Address newAddress = new Address();
        newAddress.setUsage(null);
        newAddress.setUseTypes(new DataEnumSet<AddressUseFor>(m_useFor));
        N4AddressCDO newOption =
                new N4AddressCDO(m_individualContact, m_profIdentity, m_organizationContact, newAddress);
        return new N4AddressEditor(newOption, m_useFor, m_mustMatchingEntity, true);
    }

    @Override
    public Promise<Void, ?> handleAddOption(SectionSelection<OrderAddress, N4AddressCDO> selection, N4AddressCDO option) {
        // New options go to the top of the live list; nothing further is awaited, so the promise
        // resolves immediately.
        m_options.insertAt(0, option);
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> handleRemoveOption(SectionSelection<OrderAddress, N4AddressCDO> selection,
            N4AddressCDO target) {
        // The callback given to the removal helper first clears the selection if it showed the
        // removed address, calling m_selection directly because setSelectedValue ignores null. It
        // then deletes the option by instance, not by similarity, so a similar but distinct option
        // stays.
        return N4AddressHelper.removeAddressWithSharedQuestion(m_action, target, m_useFor, () -> {
            OrderAddress val = getSelectedValue();
            if (val != null && N4AddressCDO.isSameAddress(target, val)) {
                m_selection.setSelectedValue(null);
            }
            int index = N4CoreHelper.findIndexByInstance(target, m_options);
            if (index >= 0) {
                m_options.delete(index);
            }
        });
    }

    @Override
    public Promise<OrderAddress, ?> confirm(SelectionEditor<N4AddressCDO, OrderAddress> editor) {
        // Confirming returns the current editor value as is; canConfirm allows it at any time,
        // even with nothing selected.
        return Promise.when(editor.getValue());
    }

    @Override
    public Promise<Void, ?> cancel(SelectionEditor<N4AddressCDO, OrderAddress> editor) {
        // Cancel resolves at once without touching the options or the value.
        return Promise.when(null);
    }

    @Override
    public boolean canConfirm(SelectionEditor<N4AddressCDO, OrderAddress> editor) {
        return true;
    }

    @Override
    public boolean shouldPerformCustomGrouping(SectionSelection<OrderAddress, N4AddressCDO> selection) {
        // Makes the selection group its options through getGroupValueForItem and getGroupLabel.
        return true;
    }


}
