/*
 * An editable form model for one customer address. The constructors fill the editable fields
 * (care-of name, company name, additional information, phone, use type and a working copy of the
 * street address) from a customer, an optional organization and an optional existing address, and
 * then listen to their own changes so that the first real edit sets a dirty flag. persist() reads
 * that flag and either updates the existing address in place or adds it as a new one. Adding
 * removes the original address first, and may create an organization contact and a professional
 * identity along the way. Both routes build the stored address through updateAddress and send
 * their changes as command batches through CommandExecutor.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetRemoveOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.stream.Collectors;

/**
 * Equality compares the edited values by content, but the customer, the organization and the
 * original address by reference, so two editors are equal only when they work on the same objects.
 */
public class N4CustomerAddressEditorCDO extends CustomDataObject {
    private static final long serialVersionUID = 7994081148091581421L;

    /**
     * Becomes true on the first tracked property or collection change and is never reset here;
     * while it is false, persist() resolves at once without sending any command.
     */
    private boolean m_hasChanges;

    private ContactBase m_customer;
    private IndividualContact m_individualContact;
    private OrganizationContact m_organizationContact;
    /**
     * Null when a new address is being created; persist() uses this to choose between adding and
     * updating.
     */
    private Address m_originalAddress;
    private String m_phone;
    private AddressUseFor m_useFor;

    private String m_name;
    private String m_companyName;
    /**
     * ID of the professional identity whose address set holds the original address, or null. It is
     * the source identity when the address is moved, and the target identity when a non-invoice
     * address is updated.
     */
    private String m_originalAddressProfIdentityID;
    private String m_additionalInformation;
    /**
     * Working clone of the original address, so edits do not touch the stored object before
     * persisting. It stays null when no address is given, so it must be set before
     * createNewAddress or prepareExistingAddress run.
     */
    private Address m_streetAddress;

    /**
     * Takes the first element of the address's use-type set as the use type, or null when the set
     * is empty; address must not be null here.
     */
    public N4CustomerAddressEditorCDO(ContactBase customer, OrganizationContact organizationContact, Address address) {
        this(customer, organizationContact, address, (address.getUseTypes().size() > 0) ? address.getUseTypes().iterator().next() : null);
    }

    /**
     * Starts a new address, so m_originalAddress is null and persist() always takes the add route.
     */
    public N4CustomerAddressEditorCDO(ContactBase customer, OrganizationContact organizationContact, AddressUseFor useFor) {
        this(customer, organizationContact, null, useFor);
    }

    /**
     * Default values go through setDefaultFor, while values read from the existing address are
     * assigned to the fields directly.
     */
    public N4CustomerAddressEditorCDO(ContactBase customer, OrganizationContact organizationContact, Address address, AddressUseFor useFor) {
        m_customer = customer;
        if (customer instanceof IndividualContact) {
            m_individualContact = (IndividualContact) m_customer;
        }
        m_organizationContact = organizationContact;
        m_originalAddress = address;
        m_phone = (m_originalAddress != null) ? m_originalAddress.getPhoneNumber() : null;
        m_useFor = useFor;

        if (null != m_individualContact) {
            Name name = m_individualContact.getName();
            if (null != name && null != name.getFullName()) {
                setDefaultFor("name", name.getFullName());
            }
        }

        // A non-empty care-of line on the existing address is loaded into the name field.
        if (null != address && !StringHelper.isEmpty(address.getCareOfLine())){
            m_name = address.getCareOfLine();
        }

        // The company name defaults to the given organization's name; otherwise, for an invoice
        // address of an organization customer, it defaults to the customer's own name.
        if (null != organizationContact) {
            setDefaultFor("companyName", N4CoreHelper.nameFromDataObject(organizationContact));
        } else if (AddressUseFor.INVOICES == useFor && m_customer instanceof OrganizationContact) {
            setDefaultFor("companyName", N4CoreHelper.nameFromDataObject(m_customer));
        }

        if (null != address) {
            // An address with its own name keeps that name as the company. For a professional
            // address of an individual, the identity is found by checking which identity's address
            // set contains this address ID.
            if (!StringHelper.isEmpty(address.getName())) {
                m_companyName = address.getName();

                if (UsageContext.PROFESSIONAL == address.getUsage() && null != m_individualContact) {
                    String addressID = address.getID();
                    ProfessionalIdentity profIdentity = m_individualContact.getProfessionalIdentitySet().stream().filter(
                        p -> p.getAddressSet().getByID(addressID) != null
                    ).findAny().orElse(null);

                    if (null != profIdentity) {
                        m_originalAddressProfIdentityID = profIdentity.getID();
                    }
                }
            } else {
                // Without an address name or organization, an individual's identity that holds
                // this address supplies both the identity ID and the default company name.
                if (null == organizationContact && null != m_individualContact && 0 < m_individualContact.getProfessionalIdentitySet().size()) {
                    String addressID = address.getID();
                    ProfessionalIdentity profIdentity = m_individualContact.getProfessionalIdentitySet().stream().filter(
                        p -> p.getAddressSet().getByID(addressID) != null
                    ).findAny().orElse(null);

                    if (null != profIdentity) {
                        m_originalAddressProfIdentityID = profIdentity.getID();
                        setDefaultFor("companyName", N4CoreHelper.nameFromOrganizationName(profIdentity.getOrganizationName()));
                    }
                }
            }

            m_additionalInformation = address.getAdditionalInformation();
            // Clone so that street-address edits stay on the working copy until persisted.
            m_streetAddress = (Address) address.cloneObject();
        }

        // Observation starts only after all fields are filled, so the assignments above come
        // before any change reaches onChanged.
        observe(true);
        addChangeListener(this);
    }

    /**
     * Clone constructor: the street address is cloned by the given mode, and every other field,
     * including the contacts and the original address, is shared by reference.
     */
    protected N4CustomerAddressEditorCDO(N4CustomerAddressEditorCDO addressEditor, int cloneMode) {
        super(addressEditor, cloneMode);
        this.m_name = addressEditor.m_name;
        this.m_companyName = addressEditor.m_companyName;
        this.m_additionalInformation = addressEditor.m_additionalInformation;
        this.m_streetAddress = cloneCopy(addressEditor.m_streetAddress, cloneMode);
        this.m_phone = addressEditor.m_phone;
        this.m_useFor = addressEditor.m_useFor;
        this.m_customer = addressEditor.m_customer;
        this.m_individualContact = addressEditor.m_individualContact;
        this.m_organizationContact = addressEditor.m_organizationContact;
        this.m_originalAddress = addressEditor.m_originalAddress;
        this.m_originalAddressProfIdentityID = addressEditor.m_originalAddressProfIdentityID;
        this.m_hasChanges = addressEditor.m_hasChanges;
    }

    /**
     * Picks the save route. With no original address, the address is added under the current
     * organization. With one, an invoice address of an individual is re-added via
     * addOrMoveAddress(null) when its company name no longer matches the organization. An example
     * is a company name typed while no organization is set. Otherwise the address is updated in
     * place.
     */
    public Promise<Void, ?> persist() {
        if (!m_hasChanges) {
            return Promise.when(null);
        } else {
            if (null != m_originalAddress) {
                boolean isNew = false;

                if (AddressUseFor.INVOICES == m_useFor && null != m_individualContact) {
                    if (null == m_organizationContact && !StringHelper.isEmpty(m_companyName)) {
                        isNew = true;
                    } else {
                        if (!StringHelper.equals(m_companyName, N4CoreHelper.nameFromDataObject(m_organizationContact))) {
                            isNew = true;
                        }
                    }
                }

                if (isNew) {
                    return addOrMoveAddress(null);
                } else {
                    return updatedAddress();
                }
            } else {
                return addOrMoveAddress(m_organizationContact);
            }
        }
    }

    /**
     * Both builders apply the edited fields through updateAddress. This one starts from
     * copyObject, the other from cloneObject, and updatedAddress also forces the original ID onto
     * its result.
     */
    public Address createNewAddress() {
        return updateAddress((Address)m_streetAddress.copyObject());
    }

    Address prepareExistingAddress() {
        return updateAddress((Address)m_streetAddress.cloneObject());
    }

    /**
     * Writes the form fields onto the given address and returns it. The care-of line is kept only
     * when the name differs from the individual's full name; a name equal to that full name clears
     * it. Invoice addresses never carry a company name themselves. An existing address keeps its
     * use types, usage and type, while a new one gets only m_useFor as its use type.
     */
    private Address updateAddress(Address address) {
        Name name = (null != m_individualContact) ? m_individualContact.getName() : null;
        if (!StringHelper.equals(m_name, (name != null) ? name.getFullName() : null)) {
            address.setCareOfLine(m_name);
        } else {
            address.setCareOfLine(null);
        }
        address.setName((AddressUseFor.INVOICES == m_useFor) ? null : m_companyName);
        address.setAdditionalInformation(m_additionalInformation);

		if (m_originalAddress != null) {
			address.setUseTypes(m_originalAddress.getUseTypes());
			address.setUsage(m_originalAddress.getUsage());
			address.setAddressType(m_originalAddress.getAddressType());
		} else if (m_useFor != null) {
			address.setUseTypes(new DataEnumSet<>(m_useFor));
		}

        // A missing address type falls back to NOT_QUALIFIED, so the stored address always has a
        // type.
        if (null == address.getAddressType()) {
            address.setAddressType(AddressType.NOT_QUALIFIED);
        }

        address.setPhoneNumber(m_phone);
        return address;
    }

    /**
     * Retrieves the id of a professional identity associated to an given organization name.
     *
     * @param organizationName organization name to search for the id
     * @return id of an found professional identity or null when none found
     */
    private String getProfessionalIdentityID(String organizationName) {
        // Returns the first identity in set order whose organization name, as formatted by
        // nameFromOrganizationName, equals the given name; a null name or a missing individual
        // yields null.
        if (null != organizationName && null != m_individualContact) {
            for (ProfessionalIdentity profIdentity : m_individualContact.getProfessionalIdentitySet().stream().collect(Collectors.toList())) {
                if (StringHelper.equals(organizationName, N4CoreHelper.nameFromOrganizationName(profIdentity.getOrganizationName()))) {
                    return profIdentity.getID();
                }
            }
        }
        return null;
    }

    /**
     * Adds the edited address under the given organization, a matching professional identity or
     * the personal address set, and removes the original address from where it was. For an invoice
     * address with a company name but no matching identity and no organization, this first fetches
     * or creates the organization. A transient one is given a CustomerRole, and the method then
     * runs again with it. That second pass skips this branch because the organization is no longer
     * null.
     */
    private Promise<Void, ?> addOrMoveAddress(final OrganizationContact organizationContact) {
        String oldterminal = null;
        String profID = null;

        if (AddressUseFor.INVOICES == m_useFor && !StringHelper.isEmpty(m_companyName)) {
            // Check first for existing profIdentity
            profID = getProfessionalIdentityID(m_companyName);

            if (null == profID && null == organizationContact) { // Not found => create new one!
                return ContactsHelper.fetchOrCreateOrganizationContact(m_companyName).then(organizationContactResult -> {
                    if (organizationContactResult.getObjectState() == ObjectState.TRANSIENT) {
                        organizationContactResult.setPropertyValue("customerRole", new CustomerRole());
                    }
                    return addOrMoveAddress(organizationContactResult);
                }, Promise.emptyFailureHandler());
            }
        }

        // The field must be swapped before the identity lookup below, whose filter reads
        // m_organizationContact. The previous value is kept to locate the identity that held the
        // original address.
        OrganizationContact previousOrganizationContact = m_organizationContact;
        m_organizationContact = organizationContact;
        Address addressDO = createNewAddress();

        // The usage is PROFESSIONAL when the address ends up under an organization and PERSONAL
        // otherwise.
        UsageContext usage = (null != organizationContact) ? UsageContext.PROFESSIONAL : UsageContext.PERSONAL;

        if (m_individualContact != null) {
            // Unassign from old professional identity
            CommandBatch batch = new CommandBatch(m_individualContact);
            // The removal targets the stored identity ID, or else the identity named after the
            // previous organization.
            if (m_originalAddress != null) {
                oldterminal = (null == m_originalAddressProfIdentityID) ? getProfessionalIdentityID(N4CoreHelper.nameFromDataObject(previousOrganizationContact)) : m_originalAddressProfIdentityID;
                batch.addCommand(m_individualContact.getUpdateAddressSetCommand(
                        new DataList<>(
                                new SetRemoveOperation(new DataList<>(m_originalAddress.getID()))
                        ), oldterminal));
            }

            // The address may be assigned to an organization - in this case one must retrieve
            // the existing 'professionalIdentity' or create a new one
            addressDO.setUsage(usage);
            // With an organization but no identity matched by name, an identity whose organization
            // loosely equals it is reused.
            if (null != organizationContact && null == profID) {
                profID = m_individualContact.getProfessionalIdentitySet().stream()
                        .filter(p -> m_organizationContact.looseEquals(p.getOrganizationContact()))
                        .map(p -> p.getID()).findFirst().orElse(null);
            }

            // With still no identity, a new one is created holding the address. A transient
            // organization goes into the contact list of the same add command.
            if (null != organizationContact && null == profID) {
                DataList<OrganizationContact> addContactList = new DataList<>();
                if (ObjectState.TRANSIENT == organizationContact.getObjectState()) {
                    addContactList.push(organizationContact);
                }

                ProfessionalIdentity profIdentity = new ProfessionalIdentity();
                profIdentity.setOrganizationContact(organizationContact.getDOReference(false));
                profIdentity.setOrganizationName(organizationContact.getOrganizationName());
                profIdentity.getAddressSet().add(addressDO);

                batch.addCommand(m_individualContact.getAddProfessionalIdentitiesCommand(
                        new DataList<>(profIdentity),
                        new NewPosition(PositionType.AT_END),
                        addContactList,
                        null,
                        null,
                        null,
                        null,
                        null
                ));
            } else {
                // The address is added locally to the found identity or to the personal set, and
                // an add-at-end operation is batched under that identity ID, or under null for the
                // personal set.
                if (profID != null) {
                    ProfessionalIdentity profIdentity = m_individualContact.getProfessionalIdentitySet().getByID(profID);
                    profIdentity.getAddressSet().add(addressDO);
                } else {
                    m_individualContact.getAddressSet().add(addressDO);
                }
                batch.addCommand(m_individualContact.getUpdateAddressSetCommand(
                        new DataList<>(new SetAddOperation(
                                new PositionedItems<>(
                                        new DataList<>(addressDO),
                                        new NewPosition(PositionType.AT_END)
                                )
                        )), profID));
            }
            // The batch result is mapped to a Void promise, and failures pass through the empty
            // failure handler.
            return CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        } else {
            // Without an individual, the address goes into the organization's own address set with
            // ORGANIZATION usage.
            OrganizationContact organizationContact2 = (m_customer instanceof OrganizationContact) ? (OrganizationContact) m_customer : organizationContact;
            CommandBatch batch = new CommandBatch(organizationContact2);
            addressDO.setUsage(UsageContext.ORGANIZATION);
            batch.addCommand(organizationContact2.getAddAddressesToSetCommand(
                    new DataList<>(new PositionedItems<>(new DataList<>(addressDO), new NewPosition(PositionType.AT_END))), null, null));
            return CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        }
    }

    /**
     * Updates the original address in place. The rebuilt address gets the original ID so the
     * update operation targets it. If isEqualsToAddressHACK finds no difference, no command is
     * queued and the promise resolves at once. With neither a customer nor an organization, it
     * fails with the code "ANDROID800".
     */
    private Promise<Void, ?> updatedAddress() {
        Address addressDO = prepareExistingAddress();
        if (null != m_originalAddress && !m_originalAddress.getID().equals(addressDO.getID())) {
            addressDO.setPropertyValueWithoutChangeEvent("id", m_originalAddress.getID());
        }

        if (null != m_customer) {
            CommandBatch batch = new CommandBatch(m_customer);

            String organizationID;
            // Invoice addresses resolve their identity from the current company name; other
            // addresses keep the identity they were loaded from.
            if (AddressUseFor.INVOICES != m_useFor) {
                organizationID = m_originalAddressProfIdentityID;
            } else {
                organizationID = getProfessionalIdentityID(m_companyName);
            }

            // An example of the usage choice: an identity ID gives PROFESSIONAL, an individual
            // without one gives PERSONAL, and an organization customer gives ORGANIZATION.
            addressDO.setUsage((null != organizationID) ? UsageContext.PROFESSIONAL : (null != m_individualContact) ? UsageContext.PERSONAL : UsageContext.ORGANIZATION);
            if (!CompareHelper.isEqualsToAddressHACK(addressDO, m_originalAddress)) {
                batch.addCommand(m_customer.getUpdateAddressSetCommand(
                        new DataList<>(new SetUpdateOperation(new DataList<>(addressDO))), organizationID));
            }

            if (batch.isEmpty()) {
                return Promise.when(null);
            } else {
                return CommandExecutor.executeCommand(batch).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
            }
        } else if (null != m_organizationContact) {
            addressDO.setUsage(UsageContext.ORGANIZATION);
            if (!CompareHelper.isEqualsToAddressHACK(addressDO, m_originalAddress)) {
                return CommandExecutor.executeCommand(m_organizationContact.getUpdateAddressSetCommand(
                        new DataList<>(new SetUpdateOperation(new DataList<>(addressDO)))))
                        .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
            } else {
                return Promise.when(null);
            }
        } else {
            return Promise.failure("ANDROID800");
        }
    }

    public ContactBase getCustomer() {
        return m_customer;
    }

    public IndividualContact getIndividualContact() {
        return m_individualContact;
    }

    public OrganizationContact getOrganizationContact() {
        return m_organizationContact;
    }

    /**
     * Each setter goes through checkAndSetChangedValue with the property name that setDefaultFor
     * and the change tracking also use, so property changes from these setters can set the dirty
     * flag in onChanged.
     */
    public void setName(String name) {
        checkAndSetChangedValue("name", m_name, name, n -> m_name = n);
    }

    public String getName() {
        return m_name;
    }

    public void setCompanyName(String name) {
        checkAndSetChangedValue("companyName", m_companyName, name, n -> m_companyName = n);
    }

    public String getCompanyName() {
        return m_companyName;
    }

    public void setAdditionalInformation(String info) {
        checkAndSetChangedValue("additionalInformation", m_additionalInformation, info, i -> m_additionalInformation = i);
    }

    public String getAdditionalInformation() {
        return m_additionalInformation;
    }

    public void setStreetAddress(Address address) {
        checkAndSetChangedValue("streetAddress", m_streetAddress, address, a -> m_streetAddress = a);
    }

    public Address getStreetAddress() {
        return m_streetAddress;
    }

    public void setPhone(String phone) {
        checkAndSetChangedValue("phone", m_phone, phone, p -> m_phone = p);
    }

    public String getPhone() {
        return m_phone;
    }

    public void setUseFor(AddressUseFor useFor) {
        checkAndSetChangedValue("useFor", m_useFor, useFor, u -> m_useFor = u);
    }

    public AddressUseFor getUseFor() {
        return m_useFor;
    }

    /**
     * Strict and loose equality differ only in how the street addresses, and the superclass
     * attributes, are compared.
     */
    @Override
    public boolean strictEquals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof N4CustomerAddressEditorCDO)) {
            return false;
        }
        return attributesEquals((N4CustomerAddressEditorCDO) object, true);
    }

    @Override
    public boolean looseEquals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof N4CustomerAddressEditorCDO)) {
            return false;
        }
        return attributesEquals((N4CustomerAddressEditorCDO) object, false);
    }

    protected boolean attributesEquals(N4CustomerAddressEditorCDO addressEditor, boolean strict) {
        if (!StringHelper.equals(m_name, addressEditor.m_name)) {
            return false;
        } else if (!StringHelper.equals(m_companyName, addressEditor.m_companyName)) {
            return false;
        } else if (!StringHelper.equals(m_additionalInformation, addressEditor.m_additionalInformation)) {
            return false;
        } else if (!StringHelper.equals(m_phone, addressEditor.m_phone)) {
            return false;
        } else if (m_useFor != addressEditor.m_useFor) {
            return false;
        } else if (!CompareHelper.strictOrLooseEquals(m_streetAddress, addressEditor.m_streetAddress, strict)) {
            return false;
        } else if (m_customer != addressEditor.m_customer || m_organizationContact != addressEditor.m_organizationContact || m_originalAddress != addressEditor.m_originalAddress) {
            return false;
        }
        return super.attributesEquals(addressEditor, strict);
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new N4CustomerAddressEditorCDO(this, cloneMode);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {
    }

    @Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, "streetAddress", m_streetAddress);
        super.observingChanged(observing);
    }

    @Override
    public void onChanged(Event changeEvent) {
        if (!m_hasChanges) {
            if ((changeEvent instanceof PropertyChangeEvent || changeEvent instanceof CollectionChangeEvent)
                    && ((ChangeEvent)changeEvent).selector != null) {
                m_hasChanges = true;
            }
        }
    }
}
