package com.n4.framework.ui.customerprofile.address;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.model.ReferenceableCustomDataObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetAddOperation;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetRemoveOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.ui.customerprofile.N4ExtendedAddressCDO;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * One address of a customer together with the contacts it belongs to: the individual, one of the
 * individual's professional identities, and an organization. The address lives in the address set
 * of the professional identity, the organization or the individual, in that order, and persisting
 * writes it there. Selection lists mark an address as used for other purposes or as entered
 * through quick add.
 */
public class N4AddressCDO extends ReferenceableCustomDataObject implements N4TemplateConvertAPIGetTemplateValue
{
    private static final long serialVersionUID = -2284632751958840521L;

    private IndividualContact m_individualContact;
    private ProfessionalIdentity m_professionalIdentity;
    private OrganizationContact m_organizationContact;
    private Address m_address;
    private boolean m_usedForOthers;
    private boolean m_usedForQuickAdd;

    public N4AddressCDO(IndividualContact individualContact, ProfessionalIdentity professionalIdentity,
                        OrganizationContact organizationContact, Address address)
    {
        m_individualContact = individualContact;
        m_professionalIdentity = professionalIdentity;
        m_organizationContact = organizationContact;
        m_address = address;
    }

    /**
     * The contact is an individual or an organization; a null contact gives an address of no one.
     */
    public N4AddressCDO(ContactBase contact, ProfessionalIdentity professionalIdentity, Address address)
    {
        this((contact instanceof IndividualContact) ? (IndividualContact) contact : null, professionalIdentity,
             (contact instanceof OrganizationContact) ? (OrganizationContact) contact : null, address);
    }

    protected N4AddressCDO(N4AddressCDO source, int cloneMode)
    {
        super(source, cloneMode);
        // The contacts are shared; only the address is copied.
        m_individualContact = source.m_individualContact;
        m_professionalIdentity = source.m_professionalIdentity;
        m_organizationContact = source.m_organizationContact;
        m_address = N4Object.cloneCopy(source.m_address, cloneMode);
        m_usedForOthers = source.m_usedForOthers;
        m_usedForQuickAdd = source.m_usedForQuickAdd;
    }

    /**
     * Fetches the contacts of an order's entity: the individual, or the organization and its first
     * representative with the representative's professional identity. The address is left empty.
     */
    public static Promise<N4AddressCDO, ?> fetchFromEntityRef(EntityRef entity)
    {
        if (entity instanceof IndividualEntityRef && ((IndividualEntityRef) entity).getIndividualContact() != null)
        {
            return ((IndividualEntityRef) entity).getIndividualContact().getOrFetchObject().then(
                individualContact -> new N4AddressCDO(individualContact, null, null, null), Promise.emptyFailureHandler());
        }
        if (entity instanceof OrganizationalEntityRef && ((OrganizationalEntityRef) entity).getOrganizationContact() != null)
        {
            OrganizationalEntityRef organizationalEntity = (OrganizationalEntityRef) entity;
            DataList<OrganizationRepresentative> representatives = organizationalEntity.getOrganizationRepresentatives();
            IDORef<IndividualContact, ProfessionalIdentity> representative =
                (representatives != null && representatives.size() > 0) ? representatives.get(0).getRepresentative() : null;
            return organizationalEntity.getOrganizationContact().getOrFetchObject().then(organizationContact -> {
                if (representative == null || representative.getBaseReference() == null)
                    return new N4AddressCDO(null, null, organizationContact, null);
                return representative.getBaseReference().getOrFetchObject().then(individualContact -> {
                    ProfessionalIdentity professionalIdentity = individualContact.getProfessionalIdentitySet().getByID(representative.getID());
                    return new N4AddressCDO(individualContact, professionalIdentity, organizationContact, null);
                }, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        }
        return Promise.when(new N4AddressCDO(null, null, null, null));
    }

    public IndividualContact getIndividualContact()
    {
        return m_individualContact;
    }

    public ProfessionalIdentity getProfessionalIdentity()
    {
        return m_professionalIdentity;
    }

    public OrganizationContact getOrganizationContact()
    {
        return m_organizationContact;
    }

    /**
     * The individual, or else the organization.
     */
    public ContactBase getContact()
    {
        return (m_individualContact != null) ? m_individualContact : m_organizationContact;
    }

    public Address getAddress()
    {
        return m_address;
    }

    public void setAddress(Address address)
    {
        checkAndSetChangedValue("address", m_address, address, value -> m_address = value);
    }

    public void markAsUsedForOthers()
    {
        m_usedForOthers = true;
    }

    public boolean isMarkedAsUsedForOthers()
    {
        return m_usedForOthers;
    }

    public void markAsUsedForQuickAdd()
    {
        m_usedForQuickAdd = true;
    }

    public boolean isMarkedAsUsedForQuickAdd()
    {
        return m_usedForQuickAdd;
    }

    /**
     * True while the address is in none of the contacts' address sets.
     */
    public boolean isNewAddress()
    {
        return findOwnerSet() == null;
    }

    /**
     * The address set that holds the address, looked for in the professional identity, the
     * organization and the individual.
     */
    private DataSetWithDefaults<Address> findOwnerSet()
    {
        if (m_address == null || m_address.getID() == null)
            return null;
        String id = m_address.getID();
        if (m_professionalIdentity != null && m_professionalIdentity.getAddressSet().getByID(id) != null)
            return m_professionalIdentity.getAddressSet();
        if (m_organizationContact != null && m_organizationContact.getAddressSet().getByID(id) != null)
            return m_organizationContact.getAddressSet();
        if (m_individualContact != null && m_individualContact.getAddressSet().getByID(id) != null)
            return m_individualContact.getAddressSet();
        return null;
    }

    /**
     * Tells which uses an address serves when it serves more than one, as for invoices and
     * shipping; null for an address of a single use.
     */
    public String getSharedInfo()
    {
        DataEnumSet<AddressUseFor> useTypes = (m_address != null) ? m_address.getUseTypes() : null;
        if (useTypes == null || (useTypes.size() < 2 && !useTypes.has(AddressUseFor.EVERYTHING)))
            return null;
        List<String> uses = new ArrayList<>();
        for (AddressUseFor useFor : useTypes)
            uses.add(useFor.getLocalizedString());
        return I18N.translateWithParams("n4.applications.enforePOS.customer.addressEditor.message.shared.info",
                                        I18N.asParameterMap("useFor", String.join(", ", uses)));
    }

    /**
     * Copies the street part of an address (street, number, postal code, city, state, country,
     * full address and location) into another address.
     */
    public static void updateStreetAddressData(Address source, Address target)
    {
        target.setStreet(source.getStreet());
        target.setStreetNumber(source.getStreetNumber());
        target.setPostalCode(source.getPostalCode());
        target.setCity(source.getCity());
        target.setState(source.getState());
        target.setCountry(source.getCountry());
        target.setFullAddress(source.getFullAddress());
        target.setGeoLocation(source.getGeoLocation());
    }

    /**
     * Takes over the street part of the given address; a new CDO without an address gets one.
     */
    public void updateWithStreetAddress(Address streetAddress)
    {
        if (streetAddress == null)
            return;
        if (m_address == null)
            setAddress(new Address());
        updateStreetAddressData(streetAddress, m_address);
    }

    public Address createStreetAddress()
    {
        Address streetAddress = new Address();
        updateStreetAddressData(m_address, streetAddress);
        return streetAddress;
    }

    /**
     * An order address for this address: it refers to the address in its contact (a copy has no
     * contact to refer from), and its snapshot has the name or care-of line taken from the contacts
     * when the address has neither.
     */
    public OrderAddress createOrderAddress()
    {
        Address address = (Address) m_address.cloneObject();
        ContactsHelper.updateAddressInformation(m_individualContact, m_professionalIdentity, m_organizationContact, address);
        OrderAddress orderAddress = ContactsHelper.createOrderAddress(m_address);
        if (orderAddress != null)
            orderAddress.setPropertyValue("snapshot", address);
        return orderAddress;
    }

    /**
     * True when the order address refers to this address.
     */
    public static boolean isSameAddress(N4AddressCDO option, OrderAddress value)
    {
        if (option == null || value == null || option.getAddress() == null || value.getAddress() == null)
            return false;
        return StringHelper.equals(option.getAddress().getID(), value.getAddress().getID());
    }

    /**
     * The full address, as the address field shows its value, above the address's name.
     */
    @Override
    public TemplateValue getTemplateValue(Object context)
    {
        DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
        templateValue.setPrimaryInfo(m_address.getFullAddress());
        templateValue.setSecondaryInfo(m_address.getName());
        return templateValue;
    }

    /**
     * Same name, care-of line, phone, full address and usage.
     */
    public boolean isSimiliarAddress(N4AddressCDO other)
    {
        return N4ExtendedAddressCDO.isSimiliarAddress(getAddress(), other.getAddress());
    }

    /**
     * Adds a use to the address and stores it; an address that already serves the use, or every
     * use, stays as it is.
     */
    public Promise<Void, ?> addUseFor(AddressUseFor useFor)
    {
        if (!addUse(m_address, useFor))
            return Promise.when(null);
        return updateAddress(m_address);
    }

    /**
     * Adds a use to the address without storing it; false when the address already serves the
     * use, or every use.
     */
    private static boolean addUse(Address address, AddressUseFor useFor)
    {
        DataEnumSet<AddressUseFor> useTypes = address.getUseTypes();
        if (useTypes == null)
            address.setUseTypes(new DataEnumSet<>(useFor));
        else if (!useTypes.has(useFor) && !useTypes.has(AddressUseFor.EVERYTHING))
            useTypes.add(useFor);
        else
            return false;
        return true;
    }

    /**
     * Removes a use from the address, or the whole address for a null use or when no use is left.
     */
    public Promise<Void, ?> remove(AddressUseFor useFor)
    {
        DataEnumSet<AddressUseFor> useTypes = m_address.getUseTypes();
        if (useFor != null && useTypes != null && useTypes.has(useFor) && useTypes.size() > 1)
        {
            useTypes.delete(useFor);
            return updateAddress(m_address);
        }
        return executeOnOwner(new SetRemoveOperation<Address>(new DataList<>(m_address.getID())));
    }

    /**
     * Stores the address. A new address that equals one the contacts have already is not added
     * twice: handleExistingAddress is asked, with whether that address serves other uses, and
     * answers TRUE to add the new one anyway or FALSE to take the existing one, which then also gets
     * this address's uses. Without a handler the new address is added.
     */
    public Promise<Void, ?> persist(Function<Boolean, Promise<Boolean, ?>> handleExistingAddress)
    {
        if (!isNewAddress())
            return updateAddress(m_address);

        N4AddressCDO existing = findSimilarAddress();
        if (existing == null || handleExistingAddress == null)
            return addAddress();

        DataEnumSet<AddressUseFor> useTypes = m_address.getUseTypes();
        DataEnumSet<AddressUseFor> existingUseTypes = existing.getAddress().getUseTypes();
        boolean isShared = false;
        if (useTypes != null && existingUseTypes != null && !existingUseTypes.has(AddressUseFor.EVERYTHING))
        {
            for (AddressUseFor useFor : useTypes)
                if (!existingUseTypes.has(useFor))
                    isShared = true;
        }
        return handleExistingAddress.apply(isShared).then(createNew -> {
            if (Boolean.TRUE.equals(createNew))
                return addAddress();
            Address existingAddress = existing.getAddress();
            // The uses are added in place and stored once, with the address, below.
            if (useTypes != null)
                for (AddressUseFor useFor : useTypes)
                    addUse(existingAddress, useFor);
            setAddress(existingAddress);
            return updateAddress(existingAddress);
        }, Promise.emptyFailureHandler());
    }

    private N4AddressCDO findSimilarAddress()
    {
        List<N4AddressCDO> addresses = new ArrayList<>();
        List<N4AddressCDO> otherAddresses = new ArrayList<>();
        N4AddressSelectionEditor.fillAddressList(m_individualContact, m_professionalIdentity, m_organizationContact, null,
                                                 addresses, otherAddresses, null, false);
        for (N4AddressCDO address : addresses)
            if (address.isSimiliarAddress(this))
                return address;
        return null;
    }

    /**
     * A new address goes to the professional identity, else the organization, else the individual,
     * with the matching usage.
     */
    private Promise<Void, ?> addAddress()
    {
        if (m_individualContact != null && m_professionalIdentity != null)
            m_address.setUsage(UsageContext.PROFESSIONAL);
        else if (m_organizationContact != null)
            m_address.setUsage(UsageContext.ORGANIZATION);
        else if (m_individualContact != null)
            m_address.setUsage(UsageContext.PERSONAL);
        else
            return Promise.when(null);
        return executeOnOwner(new SetAddOperation<Address>(
            new PositionedItems<>(new DataList<>(m_address), new NewPosition(PositionType.AT_END))));
    }

    private Promise<Void, ?> updateAddress(Address address)
    {
        if (isNewAddress())
            return Promise.when(null);
        return executeOnOwner(new SetUpdateOperation<Address>(new DataList<>(address)));
    }

    /**
     * Runs the operation on the address set that holds the address, or that a new address goes
     * to. An address of no contact is kept with the order only, so nothing is stored.
     */
    private Promise<Void, ?> executeOnOwner(SetOperation<Address> operation)
    {
        DataList<SetOperation<Address>> operations = new DataList<>(operation);
        DataSetWithDefaults<Address> ownerSet = findOwnerSet();
        boolean isNew = (ownerSet == null);
        if (m_professionalIdentity != null && m_individualContact != null
            && (isNew ? UsageContext.PROFESSIONAL == m_address.getUsage() : ownerSet == m_professionalIdentity.getAddressSet()))
        {
            return CommandExecutor.executeCommand(m_individualContact.getUpdateAddressSetCommand(operations, m_professionalIdentity.getID()))
                .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        }
        if (m_organizationContact != null
            && (isNew ? UsageContext.ORGANIZATION == m_address.getUsage() : ownerSet == m_organizationContact.getAddressSet()))
        {
            return CommandExecutor.executeCommand(m_organizationContact.getUpdateAddressSetCommand(operations))
                .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        }
        if (m_individualContact != null)
        {
            return CommandExecutor.executeCommand(m_individualContact.getUpdateAddressSetCommand(operations, null))
                .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
        }
        return Promise.when(null);
    }

    @Override
    public boolean strictEquals(Object object)
    {
        if (this == object)
            return true;
        if (!(object instanceof N4AddressCDO))
            return false;
        return attributesEquals((N4AddressCDO) object, true);
    }

    @Override
    public boolean looseEquals(Object object)
    {
        if (this == object)
            return true;
        if (!(object instanceof N4AddressCDO))
            return false;
        return attributesEquals((N4AddressCDO) object, false);
    }

    protected boolean attributesEquals(N4AddressCDO other, boolean strict)
    {
        // Contacts are compared by reference, as the clone shares them.
        if (m_individualContact != other.m_individualContact || m_professionalIdentity != other.m_professionalIdentity
            || m_organizationContact != other.m_organizationContact)
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_address, other.m_address, strict))
            return false;
        return super.attributesEquals(other, strict);
    }

    @Override
    protected N4Object _createClone(int cloneMode)
    {
        return new N4AddressCDO(this, cloneMode);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
    {
    }
}
