/*
 * Collects the name, email, mobile phone and invoice address entered for an order's customer,
 * along with the IndividualContact and OrganizationContact they belong to, and writes them back to
 * those contacts on request. The static factories build an instance from a contact or from an
 * EntityRef, fetching the referenced objects asynchronously first. The bit flags in m_options
 * decide which validation constraints addConstraints registers and whether persist may fall back
 * to a default debtor. persist finds or adds matching phone, email and address entries on editable
 * copies of the contacts and queues commands for contacts that already exist. It then creates a
 * new customer if needed, runs the command batches, commits the edit sets and resolves with an
 * EntityRef describing who is charged. The three non-clone constructors run fillMissing,
 * addConstraints and observe(true) in that order, so name, email and mobile phone are non-null
 * before constraints and observation start.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;

import java.io.IOException;
import java.util.Arrays;
import java.util.function.Function;

/**
 * Helper object which houses the name, email, mobile phone and invoice address entered for an order's customer
 * until they are persisted to the IndividualContact and, if set, its OrganizationContact.
 */
public class N4OrderEntityCDO extends CustomDataObject {
    private static final long serialVersionUID = 7297254564560833123L;
    private static final String LOG_TAG = N4OrderEntityCDO.class.getSimpleName();
    /**
     * Null until a contact is supplied or persist creates one; persist assigns it before anything
     * is executed, so later calls see that customer even when creation fails.
     */
    private IndividualContact m_customer;
    private OrganizationContact m_organization;
    /**
     * Bit flags: 1 requires an invoice address, 2 requires email or phone, 4 allows an unknown
     * customer, 8 requires address, email or phone. They are read only through the four
     * requires/allows methods.
     */
    private int m_options;
    private Name m_name;
    private Email m_email;
    private Phone m_mobilePhone;
    /**
     * Unlike name, email and phone, fillMissing never fills this, so it can stay null;
     * isInvoiceAddressAvailable and the address step of persist allow for that.
     */
    private N4ExtendedAddressCDO m_invoiceAddress;
    /**
     * Cached by persist the first time it fetches the default debtor, and reused on later
     * debtor-only calls while m_customer is null.
     */
    private PDORef<IndividualContact> m_defaultCustomer;

    /**
     * Constructor for N4OrderEntityCDO which is called via the static factory methods
     */
    N4OrderEntityCDO(Name name, int options) {
        // Customer and organization stay null here; a null name is replaced with an empty Name by
        // fillMissing.
        m_name = name;
        m_options = options;
        fillMissing();
        addConstraints();
        observe(true);
    }

    /**
     * Private constructor for N4OrderEntityCDO which is only called via a static factory method
     */
    private N4OrderEntityCDO(IndividualContact customer, int options) {
        // Fills values from the customer; values still missing then get empty defaults.
        fillFromCustomer(customer);
        // fillFromCustomer does not read m_options, so assigning it afterwards has no effect on
        // the filled values.
        m_options = options;
        fillMissing();
        addConstraints();
        observe(true);
    }

    /**
     * entityRef must be non-null because its phone and email are read unconditionally;
     * createWithEntityRef only calls this after an instanceof check. The name comes from the
     * customer, the phone and email from the entityRef, and the invoice address from the order
     * snapshot.
     */
    private N4OrderEntityCDO(IndividualContact customer, OrganizationContact org, EntityRef entityRef, OrderAddress orderAddress, int options) {
        m_customer = customer;
        m_organization = org;
        m_options = options;

        m_name = m_customer != null ? N4Object.cloneObject(m_customer.getName()) : null;

        // Without an order address or its snapshot, m_invoiceAddress stays null, and fillMissing
        // leaves it that way.
        if (orderAddress != null && orderAddress.getSnapshot() != null) {
            String pid = null;
            // For an individual ref, or when no professional identity links the customer to the
            // organization, pid stays null and the address is built without one.
            if (entityRef instanceof OrganizationalEntityRef) {
                ProfessionalIdentity pi = ContactsHelper.getProfessionalIdentityForOrganizationContact(
                    customer,
                    ((OrganizationalEntityRef)entityRef).getOrganizationContact().getID(),
                    true);

                if (pi != null) {
                    pid = pi.getID();
                }
            }
            m_invoiceAddress = new N4ExtendedAddressCDO((Address)orderAddress.getSnapshot().cloneObject(), customer, pid);
        }

        // The phone is kept only when its type is one of the three mobile types. A phone of any
        // other type is dropped, and fillMissing then supplies an empty PERSONAL_MOBILE phone
        // instead.
        Phone orderPhone = entityRef.getPhone();
        if (orderPhone != null) {
            PhoneType phoneType = orderPhone.getPhoneType();
            if (PhoneType.MOBILE == phoneType
                    || PhoneType.PERSONAL_MOBILE == phoneType
                    || PhoneType.WORK_MOBILE == phoneType) {
                m_mobilePhone = (Phone) orderPhone.cloneObject();
            }
        }
        // The email is taken whatever its type; a null email is replaced by an empty personal
        // email in fillMissing.
        m_email = N4Object.cloneObject(entityRef.getEmail());
        fillMissing();
        addConstraints();
        observe(true);
    }

    /**
     * Clone constructor which copies the given cdo and adds the constraints
     */
    protected N4OrderEntityCDO(N4OrderEntityCDO origin, int mode) {
        // Customer and organization are shared by reference, while the four value fields are
        // copied with the given mode. m_defaultCustomer is not carried over, and neither
        // fillMissing nor observe is called here.
        super(origin, mode);
        m_customer              = origin.m_customer;
        m_organization          = origin.m_organization;
        m_options               = origin.m_options;
        m_name                  = N4Object.cloneCopy(origin.m_name, mode);
        m_email                 = N4Object.cloneCopy(origin.m_email, mode);
        m_mobilePhone           = N4Object.cloneCopy(origin.m_mobilePhone, mode);
        m_invoiceAddress        = N4Object.cloneCopy(origin.m_invoiceAddress, mode);
        addConstraints();
    }

    /**
     * fill this cdo with values from the given IndividualContact
     */
    private void fillFromCustomer(IndividualContact customer) {
        // For a non-null customer, only the PERSONAL_EMAIL email and the PERSONAL_MOBILE phone are
        // looked up, and the invoice address is left unchanged. For a null customer, the name is
        // kept but email, phone and invoice address are cleared.
        m_customer = customer;
        if (m_customer != null) {
            setName(N4Object.cloneObject(m_customer.getName()));
            setEmail(N4Object.cloneObject(ContactDetail.findEmail(m_customer, EmailType.PERSONAL_EMAIL)));
            setMobilePhone(N4Object.cloneObject(ContactDetail.findPhone(m_customer, PhoneType.PERSONAL_MOBILE)));
        } else {
            setEmail(null);
            setMobilePhone(null);
            setInvoiceAddress(null);
        }
    }

    /**
     * Makes sure all attributes really have a default value
     */
    private void fillMissing()
    {
        // Name must always be defined (may be empty)
        if (m_name == null) {
            setName(new Name());
        }

        // Mobile-Phone must always be defined (may be empty)
        if (m_mobilePhone == null) {
            // The number is null, so isMobilePhoneAvailable reports false until a number is
            // entered.
            Phone mobilePhone = new Phone(null, PhoneType.PERSONAL_MOBILE);
            mobilePhone.setUsage(UsageContext.PERSONAL);
            setMobilePhone(mobilePhone);
        }

        // Email must always be defined (may be empty)
        if (m_email == null) {
            // Its address is unset, so isEmailAvailable reports false until one is entered.
            Email email = new Email();
            email.setEmailType(EmailType.PERSONAL_EMAIL);
            email.setUsage(UsageContext.PERSONAL);
            setEmail(email);
        }
    }

    /**
     * Add constraints
     */
    private void addConstraints() {

        // Name must always be entered
        addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.customer.customerEditor.constraints.requiresName", "name.fullName", (oFullName) -> CustomConstraint.stringRequired(oFullName)));

        // Address, email or phone must be entered
        if (this.requiresContactDetails()) {
            // The values arrive in the order of the paths given at registration: the Address
            // object, then the email string, then the phone string. Any one non-empty value
            // passes; for example, an empty address, an empty email and the phone "123" yields
            // TRUE.
            Function<Object[], Promise<Boolean, ?>> addressEmailPhone = (oDetails) ->  {
                Address oAddress = (Address)oDetails[0];
                String sEMail = (String)oDetails[1];
                String sPhone = (String)oDetails[2];
                boolean bContactDetailsOk = (oAddress != null && !StringHelper.isEmpty(oAddress.getFullAddress())) || !StringHelper.isEmpty(sEMail) || !StringHelper.isEmpty(sPhone);
                return Promise.when(bContactDetailsOk ? Boolean.TRUE : Boolean.FALSE);
            };
            addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.customer.customerEditor.constraints.requiresAddressOrEmailOrPhone", new String[] {"invoiceAddress.address", "email.address", "mobilePhone.phoneNumber"}, addressEmailPhone));
        }

        // Flag 1. Flags combine; for example, options 3 registers both this constraint and the
        // email-or-phone constraint below.
        if (this.requiresInvoiceAddress()) {
            // Fails both when the invoice address is null and when its full address text is empty.
            Function<Object[], Promise<Boolean, ?>> addressOk = (oAddress) ->  {
                return Promise.when((oAddress[0] != null && !StringHelper.isEmpty(((Address)oAddress[0]).getFullAddress())) ? Boolean.TRUE : Boolean.FALSE);
            };
            addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.customer.customerEditor.constraints.requiresAddress", "invoiceAddress.address", addressOk));
        }

        // Flag 2. This overlaps with the flag 8 check above but leaves out the address.
        if (requiresEmailOrPhone()) {
            Function<Object[], Promise<Boolean, ?>> emailOrPhone = (oDetails) ->  {
                String sEMail = (String)oDetails[0];
                String sPhone = (String)oDetails[1];
                return Promise.when(StringHelper.isEmpty(sEMail) && StringHelper.isEmpty(sPhone) ? Boolean.FALSE : Boolean.TRUE);
            };
            addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.customer.customerEditor.constraints.requiresEmailOrPhone", new String[] {"email.address", "mobilePhone.phoneNumber"}, emailOrPhone));
        }
    }

    /**
     * Create a new N4OrderEntityCDO filled with the values of an IndividualContact.
     * @param customer   the IndividualContact (may be null)
     * @param options    see constructor
     */
    public static Promise<N4OrderEntityCDO, ?> createWithCustomer(IndividualContact customer, int options)
    {
        // Resolves at once. A null customer gives an empty name, empty email and phone, and no
        // invoice address.
        return Promise.when(new N4OrderEntityCDO(customer, options));
    }

    /**
     * Create a new N4OrderEntityCDO with an OrganizationalEntityRef or IndividualEntityRef.
     * The referenced objects are fetched and the N4OrderEntityCDO is started with the values of the specified objects.
     * @param entityRef   the EntityRef holding values
     * @param options     see constructor
     */
    public static Promise<N4OrderEntityCDO, ?> createWithEntityRef(EntityRef entityRef, OrderAddress orderAddress, int options) {
        // Only an IndividualEntityRef that holds a contact, or an OrganizationalEntityRef that
        // holds an organization, leads to fetching; every other case resolves at once with an
        // instance built only from a name.
        Promise<?, ?>  entityPromise = null, repPromise = null;

        final boolean useIndividualContact;

        if (entityRef instanceof IndividualEntityRef) {
            useIndividualContact = true;
            IndividualEntityRef contactRef = (IndividualEntityRef) entityRef;
            if (contactRef.getIndividualContact() == null) {
                // An individual ref without a contact keeps only its name; no phone, email or
                // address is taken from the ref.
                return Promise.when(new N4OrderEntityCDO(contactRef.getName(), options));
            }
            entityPromise = contactRef.getIndividualContact().getOrFetchObject();
        } else if (entityRef instanceof OrganizationalEntityRef) {
            useIndividualContact = false;
            OrganizationalEntityRef contactRef = (OrganizationalEntityRef) entityRef;
            if (contactRef.getOrganizationContact() == null) {
                N4Log.w(LOG_TAG, "Called with invalid OrganizationalEntityRef");
                return Promise.when(new N4OrderEntityCDO((Name) null, options));
            }

            entityPromise = contactRef.getOrganizationContact().getOrFetchObject();

            // Only the first representative is used, and only if its reference is set.
            if (contactRef.getOrganizationRepresentatives().size() > 0) {
                DORef<ProfessionalIdentity> iDORef = contactRef.getOrganizationRepresentatives().get(0).getRepresentative();
                if (iDORef != null)
                    repPromise = iDORef.getOrFetchObject();
            }
        } else {
            return Promise.when(new N4OrderEntityCDO((Name) null, options));
        }
        // A resolved null stands in for the representative, so Promise.all always gets two entries
        // and index 1 is simply null for individual refs.
        Promise<?, ?> pRepPromise = (repPromise == null) ? Promise.when(null) : repPromise;

        // Results come back in list order: index 0 is the fetched contact or organization, and
        // index 1 is the representative's professional identity or null.
        return Promise.all(Arrays.asList(entityPromise, pRepPromise)).then(arrayResult -> {
            IndividualContact ic = null;
            OrganizationContact oc = null;

            if (useIndividualContact) {
                ic = (IndividualContact) arrayResult.get(0);
            } else {
                oc = (OrganizationContact) arrayResult.get(0);
                ProfessionalIdentity pi = (ProfessionalIdentity) arrayResult.get(1);
                // The representative's customer is the parent of its professional identity;
                // without a representative, ic stays null and the new instance has an organization
                // but no customer.
                if (pi != null)
                    ic = (IndividualContact) pi.getParentPDO();
            }
            return new N4OrderEntityCDO(ic, oc, entityRef, orderAddress, options);
        }, Promise.emptyAllAnyFailureHandler());
     }

    /**
     * Update this object with the values of the given EntityRef by creating a new N4OrderEntityCDO from it.
     */
    public Promise<Void, ?> updateEntityRef(EntityRef entityRef) {
       // No order address is passed, so the new instance has no invoice address, and
       // setInvoiceAddress(null) below clears the current one. The options of this instance are
       // kept.
       return N4OrderEntityCDO.createWithEntityRef(entityRef, null, this.getOptions()).then(value ->{
            m_customer = value.m_customer;
            m_organization = value.m_organization;
            setName(value.getName());
            setEmail(value.getEmail());
            setMobilePhone(value.getMobilePhone());
            setInvoiceAddress(value.getInvoiceAddress());
            return null;
       }, Promise.emptyFailureHandler());
    }

    /**
     * Resolves immediately unless the organization must be fetched or created. An empty or null
     * name removes the current organization.
     */
    public Promise<Void, ?> updateOrganization(String organizationName) {
        if (StringHelper.isEmpty(organizationName)) {
            if (m_organization != null) {
                m_organization = null;
            }

            return Promise.when(null);
        }

        // ensureString makes null and "" compare equal. The comparison is against the name as
        // returned by getOrganizationName, so an unchanged organization triggers no fetch.
        if (StringHelper.equals(StringHelper.ensureString(organizationName), StringHelper.ensureString(getOrganizationName()))) {
            return Promise.when(null);
        }

        // Only the organization reference changes; the customer and the entered contact details
        // stay as they are.
        Promise<OrganizationContact, ?> promise = ContactsHelper.fetchOrCreateOrganizationContact(organizationName);
        return promise.then(value -> {
            m_organization = value;
            return null;
        }, Promise.<Void>emptyFailureHandler());
    }

    public String getOrganizationName() {
        // Null when no organization is set.
        return m_organization != null ? N4CoreHelper.nameFromOrganizationName(m_organization.getOrganizationName()) : null;
    }

    /**
     * Update the customer and organization of this object and refill the values from the customer.
     */
    public Promise<Void, ?> updateCustomer2(IndividualContact customer, OrganizationContact organization) {
        // fillFromCustomer assigns m_customer again. With a null customer the name is kept, and
        // email and phone are cleared and then refilled by fillMissing with empty defaults.
        m_customer = customer;
        m_organization = organization;
        fillFromCustomer(customer);
        fillMissing();
        return Promise.when(null);
    }

    public boolean isMobilePhoneAvailable() {
        // Available means the number text is non-empty. The empty default from fillMissing
        // therefore counts as not available.
        return m_mobilePhone != null && !StringHelper.isEmpty(m_mobilePhone.getPhoneNumber());
    }

    public boolean isEmailAvailable() {
        return m_email != null && !StringHelper.isEmpty(m_email.getAddress());

    }

    public boolean isInvoiceAddressAvailable() {
        // A null CDO, a null address and an empty full address all count as not available.
        Address address =(m_invoiceAddress != null) ? m_invoiceAddress.getAddress() : null;
        return address != null && !StringHelper.isEmpty(address.getFullAddress());
    }

    /**
     * Persist the entered data to the customer (and organization) and return an EntityRef referencing them.
     * Any entered information not yet known to the contacts is added to them.
     * @return  the EntityRef
     */
    public Promise<EntityRef, ?> persist()
    {
        // Changes to existing contacts are made on mutable copies from these edit sets and
        // committed only after their command batch has succeeded.
        InMemoryEditSet orgEditSet, customerEditSet;
        customerEditSet = new InMemoryEditSet();
        orgEditSet = new InMemoryEditSet();

        final boolean hasMobilePhone = isMobilePhoneAvailable();
        final boolean hasEmail       = isEmailAvailable();
        final boolean hasAddress     = isInvoiceAddressAvailable();
        // True only when no phone, email or address was entered and flag 4 is set. For example,
        // with options 4 and all fields empty it is true, while entering an email makes it false
        // and the full persist path runs.
        final boolean requiresDebtor = !(hasMobilePhone || hasEmail || hasAddress) && allowsUnknownCustomer();
        final EntityRef chargerRef;
        final CommandBatch customerCB, customerOrganizationCB;
        final IndividualContact editableCustomer, originCustomer;
        final OrganizationContact editableOrganization;
        ProfessionalIdentity editablePI;
        final CustomerRole originCustomerRole;
        final boolean organizationHasCBCommands;



        // The debtor path writes nothing to any contact and only returns a ref carrying the name
        // and a customer reference.
        if (requiresDebtor) {
            IndividualEntityRef ser = new IndividualEntityRef();
            if (m_name != null) {
                ser.setName((Name) m_name.cloneObject());
            }

            // The entered customer wins over the cached default debtor; either way the promise
            // resolves immediately.
            if (m_customer != null || m_defaultCustomer != null) {
                ser.setIndividualContact((m_customer != null) ? (PDORef<IndividualContact>) m_customer.getDOReference(false) : m_defaultCustomer);
                return Promise.when(ser);
            } else {
                // The default debtor is accepted only if its target class is an IndividualContact
                // or a subclass of it; otherwise the promise fails with a null reason and nothing
                // is cached.
                return UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor().then( defaultCustomer -> {
                    Class<?> defaultCustomerClass = defaultCustomer.getTargetURI().getPdoClass();
                    if (IndividualContact.class.isAssignableFrom(defaultCustomerClass)) {
                        m_defaultCustomer = (PDORef<IndividualContact>) defaultCustomer;
                        ser.setIndividualContact((PDORef<IndividualContact>) defaultCustomer);
                    } else {
                        return Promise.failure(null);
                    }
                    return ser;
                }, Promise.emptyFailureHandler());
            }
        }

        // edit the existing customer or create a new one
        if (m_customer != null) {
            // For an existing customer, edits go to the mutable copy, while commands are built
            // from the original object.
            editableCustomer = customerEditSet.getMutableObject(m_customer);
            originCustomer = m_customer;
        } else {
            // A new customer is transient, and the editable and original objects are the same
            // instance. Its details are set directly and sent with the create command below, so
            // the TRANSIENT checks keep most commands out of customerCB.
            originCustomer = new IndividualContact(N4Object.cloneObject(m_name));
            m_customer = originCustomer;
            editableCustomer = originCustomer;
        }
        customerCB = new CommandBatch(originCustomer);

        // build the EntityRef for the organization or the individual contact
        if (m_organization != null) {
            // customerOrganizationCB is non-null exactly when an organization is set, which the
            // organization address step below relies on.
            editableOrganization = orgEditSet.getMutableObject(m_organization);

            customerOrganizationCB = new CommandBatch(m_organization);

            OrganizationalEntityRef oer = new OrganizationalEntityRef();
            oer.setOrganizationContact((PDORef<OrganizationContact>) m_organization.getDOReference(false));
            oer.setOrganizationName(m_organization.getOrganizationName());
            chargerRef = oer;

            originCustomerRole = m_organization.getCustomerRole();
            // Looks for the professional identity that links the customer to this organization.
            // When none exists, a new one is added to the editable customer.
            editablePI = ContactsHelper.getProfessionalIdentityForOrganizationContact(editableCustomer, m_organization.getID(), true);
            if (editablePI == null) {
                editablePI = new ProfessionalIdentity();
                editablePI.setOrganizationContact((PDORef<OrganizationContact>) m_organization.getDOReference(false));
                editablePI.setOrganizationName(m_organization.getOrganizationName());
                editableCustomer.getProfessionalIdentitySet().add(editablePI);

                // An existing customer needs an explicit add command. A transient organization is
                // passed as an additional affiliation so that it is created together with the
                // identity.
                if (!(ObjectState.TRANSIENT == editableCustomer.getObjectState())) {
                    DataList<OrganizationContact> additionalAffiliations = new DataList<>();
                    if (ObjectState.TRANSIENT == m_organization.getObjectState()) {
                        additionalAffiliations.push(m_organization);
                    }

                    DataList<ProfessionalIdentity> professionalIdentities = new DataList<>(editablePI);

                    NewPosition acutalPos = new NewPosition(PositionType.AT_END);
                    customerCB.addCommand(originCustomer.getAddProfessionalIdentitiesCommand(professionalIdentities, acutalPos, additionalAffiliations, null, null, null, null, null));
                    // Setting this makes the address step skip its own add-address command,
                    // because the new address is stored in editablePI, which this command already
                    // carries.
                    organizationHasCBCommands = true;
                } else {
                    organizationHasCBCommands = false;
                }
            } else {
                organizationHasCBCommands = false;
            }
            // The representative pairs the entered name with the job title and reference of the
            // professional identity, whether that identity was found or newly created.
            OrganizationRepresentative rep = new OrganizationRepresentative(m_name);
            rep.setJobTitle(editablePI.getJobTitle());
            rep.setRepresentative((IDORef<IndividualContact, ProfessionalIdentity>) editablePI.getDOReference(false));
            oer.getOrganizationRepresentatives().push(rep);

            // A transient customer gets its role set directly; an existing customer without a role
            // gets an add-role command instead.
            if (ObjectState.TRANSIENT == editableCustomer.getObjectState()) {
                editableCustomer.setPropertyValue("customerRole", new CustomerRole());
            } else if (editableCustomer.getCustomerRole() == null) {
                customerCB.addCommand(originCustomer.getAddCustomerRoleCommand(null, null, null, null));
            }
        } else {
            IndividualEntityRef iCustomer = new IndividualEntityRef();
            iCustomer.setName(N4Object.cloneObject(m_name));
            iCustomer.setIndividualContact((PDORef<IndividualContact>) editableCustomer.getDOReference(false));
            chargerRef = iCustomer;

            // In the individual case the role comes from the customer itself, and no organization
            // batch, identity or organization copy exists.
            originCustomerRole = editableCustomer.getCustomerRole();
            organizationHasCBCommands = false;
            customerOrganizationCB = null;
            editablePI = null;
            editableOrganization = null;
        }

        // The global location number comes from the organization's role in the organization case
        // and from the customer's role otherwise.
        if (originCustomerRole != null)
            chargerRef.setGlobalLocationNumber(originCustomerRole.getGlobalLocationNumber());


        // now handle phones, emails and addresses
        Function<Phone, Phone> aFunc = phone -> {
            // The first search passes false and the fallback passes true. When the fallback finds
            // a phone, it is reused only if its type is NOT_QUALIFIED, and its type is then
            // upgraded; a fallback match with any other type falls through to adding a new copy.
            Phone matchingPhone = ContactDetail.findMatchingPhone(editableCustomer.getPhoneSet(), phone, false);

            if (matchingPhone == null) {
                matchingPhone = ContactDetail.findMatchingPhone(editableCustomer.getPhoneSet(), phone, true);
                if (matchingPhone != null && PhoneType.NOT_QUALIFIED == matchingPhone.getPhoneType()) {
                    matchingPhone.setPhoneType(phone.getPhoneType());
                    if (!(ObjectState.TRANSIENT == editableCustomer.getObjectState())) {
                        DataList<SetOperation<Phone>> phones = new DataList<>(new SetUpdateOperation<>(new DataList<>(matchingPhone)));
                        customerCB.addCommand(originCustomer.getUpdatePhoneSetCommand(phones));
                    }
                } else {
                    // New phones are copies with personal usage; a missing type becomes
                    // NOT_QUALIFIED.
                    matchingPhone = (Phone) phone.copyObject();
                    matchingPhone.setUsage(UsageContext.PERSONAL);
                    if (matchingPhone.getPhoneType() == null) {
                        matchingPhone.setPhoneType(PhoneType.NOT_QUALIFIED);
                    }
                    editableCustomer.getPhoneSet().add(matchingPhone);
                    if (!(ObjectState.TRANSIENT == editableCustomer.getObjectState())) {
                        NewPosition acutalPos = new NewPosition(PositionType.AT_END);
                        DataList<PositionedItems<Phone>> phones = new DataList<>(new PositionedItems(new DataList<>(matchingPhone), acutalPos));
                        customerCB.addCommand(originCustomer.getAddPhonesToSetCommand(phones));
                    }
                }
            }

            // Only the first phone passed in sets the charger phone. Since only the mobile phone
            // is passed, this is always that phone or its match.
            if (chargerRef.getPhone() == null) {
                Phone chargerPhone = (Phone)matchingPhone.copyObject();
                chargerRef.setPhone(chargerPhone);
            }
            return matchingPhone;
        };

        if (hasMobilePhone) {
            // This sets the type on the entered phone itself, before it is matched, so the mobile
            // phone stays PERSONAL_MOBILE after persist.
            m_mobilePhone.setPhoneType(PhoneType.PERSONAL_MOBILE);
            aFunc.apply(m_mobilePhone);
        }

        if (hasEmail) {
            // Unlike phones, a match from either search is reused as is, without changing its type
            // and without an update command.
            Email matchingEmail = ContactDetail.findMatchingEmail(editableCustomer.getEmailSet(), m_email, false);
            if (matchingEmail == null) {
                matchingEmail = ContactDetail.findMatchingEmail(editableCustomer.getEmailSet(), m_email, true);
            }
            if (matchingEmail == null) {
                matchingEmail = (Email) m_email.copyObject();
                matchingEmail.setUsage(UsageContext.PERSONAL);
                if (matchingEmail.getEmailType() == null) {
                    matchingEmail.setEmailType(EmailType.NOT_QUALIFIED);
                }
                editableCustomer.getEmailSet().add(matchingEmail);
                if (!(ObjectState.TRANSIENT == editableCustomer.getObjectState())) {
                    DataList<PositionedItems<Email>> emails = new DataList<>(new PositionedItems<Email>(new DataList<>(matchingEmail), new NewPosition(PositionType.AT_END)));
                    customerCB.addCommand(originCustomer.getAddEmailsToSetCommand(emails));
                }
            }
            // The charger ref gets a copy of the stored email, so it carries the type and usage of
            // the matched or newly added entry.
            chargerRef.setEmail((Email) matchingEmail.copyObject());
        }

        if (hasAddress) {
            Address oAddress = m_invoiceAddress.getAddress();
            // search the address-set of the professional identity if there is one, otherwise the customer's
            Address oEffectiveAddress = ContactDetail.findMatchingAddress((editablePI != null) ? editablePI.getAddressSet() : editableCustomer.getAddressSet(), oAddress);

            // if we have no effective address and no PI and got addresses from PIs we try to get an address via PI
            if (oEffectiveAddress == null && editablePI == null && editableCustomer.getProfessionalIdentitySet().size() > 0) {
                // When several identities hold a matching address, findAny may return any of them.
                // editablePI stays null, so a new address would still go to the customer.
                oEffectiveAddress = editableCustomer.getProfessionalIdentitySet().stream()
                        .map(pi -> ContactDetail.findMatchingAddress(pi.getAddressSet(), oAddress))
                        .filter(anAddress -> anAddress != null).findAny().orElse(null);
            }

            if (oEffectiveAddress == null) {
                oEffectiveAddress = (Address) m_invoiceAddress.getAddress().copyObject();

                if (oEffectiveAddress.getAddressType() == null) {
                    oEffectiveAddress.setAddressType(AddressType.NOT_QUALIFIED);
                }
                // Each newly added address is marked for invoices only; its usage depends on
                // whether it goes into the identity or the customer.
                oEffectiveAddress.setUseTypes(new DataEnumSet<>(AddressUseFor.INVOICES));
                if (editablePI != null) {
                    oEffectiveAddress.setUsage(UsageContext.PROFESSIONAL);
                    editablePI.getAddressSet().add(oEffectiveAddress);
                }
                else {
                    oEffectiveAddress.setUsage(UsageContext.PERSONAL);
                    editableCustomer.getAddressSet().add(oEffectiveAddress);
                }

                // skipped when the professional identity is added by its own command
                if (!organizationHasCBCommands && !(ObjectState.TRANSIENT == editableCustomer.getObjectState())) {
                    DataList<PositionedItems<Address>> addresses = new DataList<>(new PositionedItems<Address>(new DataList<>(oEffectiveAddress), new NewPosition(PositionType.AT_END)));
                    customerCB.addCommand(originCustomer.getAddAddressesToSetCommand(addresses, null, (editablePI != null) ? editablePI.getID() : null));
                }
            }
            // From here on the CDO holds the stored or matched address rather than the entered
            // one, and the organization search below uses it.
            m_invoiceAddress.setAddress(oEffectiveAddress);

            if (m_organization != null) {
                // The organization gets its own copy with ORGANIZATION usage when no match exists;
                // a command is queued only if the organization already exists.
                Address orgAddress = ContactDetail.findMatchingAddress(editableOrganization.getAddressSet(), m_invoiceAddress.getAddress());
                if (orgAddress == null) {
                    orgAddress = (Address) m_invoiceAddress.getAddress().copyObject();
                    orgAddress.setUsage(UsageContext.ORGANIZATION);
                    if (orgAddress.getAddressType() == null) {
                        orgAddress.setAddressType(AddressType.NOT_QUALIFIED);
                    }
                    orgAddress.setUseTypes(new DataEnumSet<>(AddressUseFor.INVOICES));
                    editableOrganization.getAddressSet().add(orgAddress);
                    if (!(ObjectState.TRANSIENT == editableOrganization.getObjectState())) {
                        DataList<PositionedItems<Address>> addresses = new DataList<>(new PositionedItems<Address>(new DataList<>(orgAddress), new NewPosition(PositionType.AT_END)));
                        customerOrganizationCB.addCommand(m_organization.getAddAddressesToSetCommand(addresses));
                    }
                }
            }

        }

        final Promise<?, ?> customerCreate;
        // A transient organization is passed to the create command so that it is created together
        // with the new customer.
        if (ObjectState.TRANSIENT == editableCustomer.getObjectState()) {
            DataList<OrganizationContact> orgContacts = new DataList<>();
            if (m_organization != null && ObjectState.TRANSIENT == m_organization.getObjectState()) {
                orgContacts.push(m_organization);
            }
            customerCreate = CommandExecutor.executeCommand(editableCustomer.getCreateIndividualContactCommand(orgContacts, null, null, null, null, null, null, null));
        } else {
            // An existing customer needs no creation, so the chain continues with a resolved null.
            customerCreate = Promise.when(null);
        }

        /* if the customer is already existing or we have to add new customer information */
        final Promise<?, ?> customerDone;
        // Final aliases for the lambdas below.
        final InMemoryEditSet customerEditSetCP = customerEditSet;
        final IndividualContact editableCustomerCP = editableCustomer;
        final CommandBatch customerCBCP = customerCB;
        if (!customerCB.isEmpty()) {
            customerDone = customerCreate.then(result -> {
                CommandBatch cBatch = customerCBCP;

                // When creation produced a result, the queued commands are copied into a fresh
                // batch aimed at the editable customer; otherwise the original batch is run as is.
                // The edit set is committed only after the batch succeeds.
                if (result != null) {
                    cBatch = new CommandBatch(editableCustomerCP);
                    cBatch.addAllCommands(customerCBCP);
                }
                return CommandExecutor.executeCommand(cBatch).then(result1 -> {
                    customerEditSetCP.commitChanges();
                    return result1;
                }, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        } else {
            customerDone = Promise.when(null);
        }

        /* if the organization is already existing or we have to add new organization information */
        final Promise<?, ?> organizationDone;
        final InMemoryEditSet customerOrganizationEditSetCP = orgEditSet;
        final CommandBatch customerOrganizationCBCP = customerOrganizationCB;
        final OrganizationContact editableOrganizationCP = editableOrganization;
        if (customerOrganizationCB != null && !customerOrganizationCB.isEmpty()) {
            // A transient organization waits for both creation and the customer batch before its
            // own batch runs, passing on the creation result; an existing organization waits only
            // for creation.
            Promise<?, ?> organizationCustomerCreate = (ObjectState.TRANSIENT == editableOrganization.getObjectState()) ? customerCreate.then(result -> customerDone.then(result2 -> result, Promise.emptyFailureHandler()), Promise.emptyFailureHandler()) : customerCreate;
            organizationDone = organizationCustomerCreate.then(result -> {
                CommandBatch cBatch = customerOrganizationCBCP;

                if (result != null) {
                    cBatch = new CommandBatch(editableOrganizationCP);
                    cBatch.addAllCommands(customerOrganizationCBCP);
                }
                return CommandExecutor.executeCommand(cBatch).then(result1 -> {
                    customerOrganizationEditSetCP.commitChanges();
                    return result1;
                }, Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
        } else {
            organizationDone = Promise.when(null);
        }

        // Once creation succeeds, the method waits for both batches and resolves with the charger
        // ref built above.
        return customerCreate.then(result -> Promise.all(Arrays.asList(organizationDone, customerDone)).then(result1 -> {
            return chargerRef;
        }, Promise.emptyAllAnyFailureHandler()), error -> {
            if (error instanceof CommandError) {
                CommandError cErr = (CommandError) error;
                // A duplicate-key failure that lists a URI is recovered from by adopting the first
                // duplicate as m_customer. If that contact is ACTIVE, persist runs again and now
                // takes the existing-customer path; otherwise the promise fails.
                if (ErrorCode.DUPLICATE_KEY == cErr.getCode() && cErr.getDuplicateUris().size() > 0) {
                    PDORef<IndividualContact> duplicateRef = (PDORef<IndividualContact>) PDORef.fromURI(cErr.getDuplicateUris().get(0));
                    return duplicateRef.getOrFetchObject().then(result -> {
                        m_customer = result;
                        if (ObjectState.ACTIVE == m_customer.getObjectState()) {
                            return persist();
                        }
                        return Promise.failure("Duplicating Contact is in state deleted.");
                    }, Promise.emptyFailureHandler());
                }
            }
            // Any other error is passed on unchanged.
            return error;
        });
    }

    /**
     * Returns null when no invoice address is available. Otherwise m_customer must be set, as it
     * is after persist.
     */
    public OrderAddress createInvoiceAddress() {
        if (!isInvoiceAddressAvailable())
            return null;

        String pId = null;
        if (m_organization != null) {
            // With an organization, the identity linking the customer to it is expected to exist,
            // which persist ensures by adding one when missing.
            pId = ContactsHelper.getProfessionalIdentityForOrganizationContact(m_customer, m_organization.getID(), true).getID();
        } else if (m_customer.getProfessionalIdentitySet().size() > 0) {
            // Without an organization, any identity whose address set matches the invoice address
            // supplies the id; if none matches, pId stays null.
            pId = m_customer.getProfessionalIdentitySet().stream()
                    .filter(pi -> ContactDetail.findMatchingAddress(pi.getAddressSet(), m_invoiceAddress.getAddress()) != null)
                    .map(pi -> pi.getID()).findAny().orElse(null);
        }

        return JobsHelper.createWithAddress(m_invoiceAddress.getAddress(), m_customer, pId);
    }

    /**
     * @return true when persisting without any contact details may fall back to the default debtor
     */
    public boolean allowsUnknownCustomer() {
        // Example: options 5 (1 + 4) gives true here and true for requiresInvoiceAddress, but
        // false for the other two checks.
        return 4 == (m_options & 4);
    }

    /**
     * @return true when the constraint for address, email or phone should be used
     */
    public boolean requiresContactDetails() {
        // Read only by addConstraints, so changing the bit after construction has no effect on
        // constraints.
        return 8 == (m_options & 8);
    }

    /**
     * @return true when the constraints for requiring an invoice addresses should be used
     */
    public boolean requiresInvoiceAddress() {
        return 1 == (m_options & 1);
    }

    /**
     * @return true when the constraint for email or phone should be used
     */
    public boolean requiresEmailOrPhone() {
        return 2 == (m_options & 2);
    }

    /**
     * @return the customer
     */
    public IndividualContact getCustomer() {
        return m_customer;
    }

    /**
     * @return the organization
     */
    public OrganizationContact getOrganization() {
        return m_organization;
    }
    /**
     * @return the options
     */
    public int getOptions() {
        return m_options;
    }

    /**
     * Set the name.
     * @param member     the new name which could be null
     */
    public void setName(Name member) {
        // The property names used by the setters are the same ones observingChanged passes for
        // each field.
        checkAndSetChangedValue("name", m_name, member, aValue -> m_name = aValue);
    }

    /**
     * @return the name
     */
    public Name getName() {
        return m_name;
    }

    public void setEmail(Email email) {
        checkAndSetChangedValue("email", m_email, email, aValue -> m_email = aValue);
    }

    /**
     * @return the email
     */
    public Email getEmail() {
        return m_email;
    }

    public void setMobilePhone(Phone phone) {
        checkAndSetChangedValue("mobilePhone", m_mobilePhone, phone, aValue -> m_mobilePhone = aValue);
    }

    /**
     * @return the recipient mobile phone (may be null)
     */
    public Phone getMobilePhone() {
        return m_mobilePhone;
    }

    public void setInvoiceAddress(N4ExtendedAddressCDO invoiceAddress) {
        checkAndSetChangedValue("invoiceAddress", m_invoiceAddress, invoiceAddress, aValue -> m_invoiceAddress = aValue);
    }

    /**
     * @return the invoice address
     */
    public N4ExtendedAddressCDO getInvoiceAddress() {
        return m_invoiceAddress;
    }

    @Override
    public boolean strictEquals(Object obj) {
        // Compare identity first...
        if (this == obj)
            return true;

        if (!(obj instanceof N4OrderEntityCDO))
            return false;

        return attributesEquals((N4OrderEntityCDO) obj, true);
    }

    @Override
    public boolean looseEquals(Object obj) {
        // Compare identity first...
        if (this == obj)
            return true;

        if (!(obj instanceof N4OrderEntityCDO))
            return false;

        return attributesEquals((N4OrderEntityCDO) obj, false);
    }

    protected boolean attributesEquals(N4OrderEntityCDO obj, boolean strict) {
        // Customer and organization are compared by identity, and options must be identical. Only
        // the four value fields follow strict or loose comparison, and m_defaultCustomer is
        // ignored.
        if (m_customer != obj.m_customer)
            return false;
        if (m_organization != obj.m_organization)
            return false;
        if (m_options != obj.m_options)
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_name, obj.m_name, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_email, obj.m_email, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_mobilePhone, obj.m_mobilePhone, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_invoiceAddress, obj.m_invoiceAddress, strict))
            return false;
        return super.attributesEquals(obj, strict);
    }

    @Override
    protected N4Object _createClone(int mode) {
        // Clones go through the clone constructor, which re-registers the constraints but does not
        // start observing.
        return new N4OrderEntityCDO(this, mode);
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Each value field is reported with its property name, so a replaced child object is
        // observed or released along with this one.
        checkForObserving(observing, "name", m_name);
        checkForObserving(observing, "email", m_email);
        checkForObserving(observing, "mobilePhone", m_mobilePhone);
        checkForObserving(observing, "invoiceAddress", m_invoiceAddress);
        super.observingChanged(observing);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
        // this helper object writes nothing
    }
}
