/*
 * Static helpers turn contacts (individual contacts, their professional identities and
 * organization contacts) into lightweight reference objects: ContactRef, OrganizationContactRef,
 * and the individual or organizational EntityRef. They copy the name, a chosen address, and the
 * best phone, fax and email into each one. Phone, fax and email are picked by walking fixed
 * preference arrays of types, with one order for professional use and one for private use.
 * Asynchronous methods fetch referenced objects through promises, and they make sure a supplier or
 * customer role exists and is active by running commands before accounts are read. A
 * ContactSingleton fetch is cached in N4Environment's global data as a timestamp, a promise and a
 * resolved instance; all three entries are guarded by synchronizing on one of the key strings.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DebtorAccount;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Department;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationContactRef;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactsHelper {

    /**
     * Tag passed to N4Log when adding a supplier or customer role fails inside ensureSupplierRole
     * or ensureCustomerRole.
     */
    private static final String LOG_TAG = ContactsHelper.class.getSimpleName();
    /**
     * Global-data cache key under which getOrganizationOrgAddress stores the current organization
     * file's OrganizationContact, so later calls can skip the fetch when that contact has a
     * business default address.
     */
    private static final String ORGANIZATION_ORG_CONTACT_KEY = "OrganizationOrgContact_6604662841342652309";

    /**
     * Keys for the ContactSingleton cache: when the last fetch started, the pending or finished
     * promise, and the resolved instance. This first key string is also the monitor that
     * getOrFetchContactSingleton and resetContactSingleton lock on.
     */
    private static final String CACHE_KEY_CONTACTSINGLETON_LAST_TS = "n4.ContactSingleton.lastTS";
    private static final String CACHE_KEY_CONTACTSINGLETON_LAST_PROMISE = "n4.ContactSingleton.lastPromise";
    private static final String CACHE_KEY_CONTACTSINGLETON_INSTANCE = "n4.ContactSingleton.instance";

    /**
     * Phone order for private use. getBestPhone returns a phone of the earliest listed type that
     * the set contains. Untyped phones count as NOT_QUALIFIED, so they are chosen only when none
     * of the five typed kinds is present. Fax types are not listed, so a fax number is never
     * returned as a phone.
     */
    private static final PhoneType[] PREFERED_PHONE_TYPES_INDIVIDUAL = {PhoneType.PERSONAL_MOBILE,
                                                                        PhoneType.MOBILE,
                                                                        PhoneType.HOME_PHONE,
                                                                        PhoneType.WORK_MOBILE,
                                                                        PhoneType.DIRECT_LINE,
                                                                        PhoneType.NOT_QUALIFIED
    };

    /**
     * Phone order for professional use: work mobile first, then generic mobile and direct line,
     * with private numbers only as later fallbacks and untyped numbers last.
     */
    private static final PhoneType[] PREFERED_PHONE_TYPES_PROFESSIONAL = {PhoneType.WORK_MOBILE,
                                                                          PhoneType.MOBILE,
                                                                          PhoneType.DIRECT_LINE,
                                                                          PhoneType.PERSONAL_MOBILE,
                                                                          PhoneType.HOME_PHONE,
                                                                          PhoneType.NOT_QUALIFIED
    };

    /**
     * Fax order for private use. NOT_QUALIFIED is absent, so a number without a type is never
     * picked as a fax.
     */
    private static final PhoneType[] PREFERED_PHONE_FAX_TYPES_INDIVIDUAL = {PhoneType.HOME_FAX,
                                                                            PhoneType.MAIN_FAX,
                                                                            PhoneType.DIRECT_FAX,
                                                                            PhoneType.FAX_LINE};

    /**
     * Fax order for professional use: the organization's main fax first and the home fax last.
     * Untyped numbers are excluded here as well.
     */
    private static final PhoneType[] PREFERED_PHONE_FAX_TYPES_PROFESSIONAL = {PhoneType.MAIN_FAX,
                                                                              PhoneType.DIRECT_FAX,
                                                                              PhoneType.FAX_LINE,
                                                                              PhoneType.HOME_FAX};

    /**
     * Email order for private use. Emails whose type is null are treated as NOT_QUALIFIED and
     * taken only after personal and work addresses.
     */
    private static final EmailType[] PREFERED_EMAIL_TYPES_INDIVIDUAL = {EmailType.PERSONAL_EMAIL,
                                                                        EmailType.WORK_EMAIL,
                                                                        EmailType.NOT_QUALIFIED};

    /**
     * Email order for professional use: a work address beats a personal one, and untyped addresses
     * come last.
     */
    private static final EmailType[] PREFERED_EMAIL_TYPES_PROFESSIONAL = {EmailType.WORK_EMAIL,
                                                                          EmailType.PERSONAL_EMAIL,
                                                                          EmailType.NOT_QUALIFIED};

    /**
     * Orders contact details first by ContactDetail's sorting index and then by their text value
     * (number, email address, full address or URL). For example, two phones with equal indices and
     * numbers "123" and "45" compare as "123".compareTo("45"), which is negative, so "123" sorts
     * first.
     */
    private static final Comparator<IdentifiableDataObject> s_contactDetailComparator = (o1, o2) -> {
        ContactDetail.ContactDetailType type1 = ContactDetail.toContactDetailType(o1, true);
        ContactDetail.ContactDetailType type2 = ContactDetail.toContactDetailType(o2, true);
        // Objects that toContactDetailType does not recognise compare as greater than the other
        // object, whichever argument they are.
        if (type1 == null || type2 == null) {
            return 1;
        }

        // The difference of the indices decides the order when they differ. For example, indices 2
        // and 5 give -3, so o1 sorts first.
        int order = ContactDetail.getSortingIndex(o1) - ContactDetail.getSortingIndex(o2);

        if (order != 0) {
            return order;
        }

        String val1 = null;
        String val2 = null;

        // Only equal sorting indices reach this switch. Both objects are read as the kind of o1.
        // Kinds not listed leave both values null, so the method returns 0.
        switch (type1) {
            case PHONE:
                val1 = ((Phone) o1).getPhoneNumber();
                val2 = ((Phone) o2).getPhoneNumber();
                break;
            case EMAIL:
                val1 = ((Email) o1).getAddress();
                val2 = ((Email) o2).getAddress();
                break;
            case ADDRESS:
                val1 = ((Address) o1).getFullAddress();
                val2 = ((Address) o2).getFullAddress();
                break;
            case WEBADDRESS:
                val1 = ((WebAddress) o1).getUrl();
                val2 = ((WebAddress) o2).getUrl();
                break;
        }

        // This is a reference comparison. Identical references, including both null, fall through
        // to return order, which is 0 at this point. A null value sorts before any non-null value.
        if (val1 != val2) {
            if (val1 == null) {
                return -1;
            }
            if (val2 == null) {
                return 1;
            }
            return val1.compareTo(val2);
        }
        return order;
    };

    /**
     * Builds the reference without a department; it delegates to the three-argument overload.
     */
    public static ContactRef getContactRef(IndividualContact contact, ProfessionalIdentity identity){
        return getContactRef(contact, identity, null);
    }

    /**
     * The department argument is not read by this method.
     */
    public static ContactRef getContactRef(IndividualContact contact, ProfessionalIdentity identity, Department department) {

        // With an identity, the ref targets the identity's DORef and takes the organization name,
        // job title, representation, last email and last phone from that identity. Without one, it
        // targets the individual and uses the contact's own data. The name always comes from the
        // individual. A null contact yields an empty ContactRef.
        ContactRef ret = null;

        if (contact != null) {
            DORef<IndividualContact> individualRef = contact.getDOReference(false);
            ret = new ContactRef(contact.getRepresentation(),
                                 identity != null ? identity.getDOReference(false) : individualRef);
            // contact.getName() is dereferenced directly, so a contact reaching this line must
            // have a name.
            ret.setName((Name) contact.getName().copyObject());
            if (identity != null) {
                ret.setOrganizationName(N4Object.copyObject(identity.getOrganizationName()));
                ret.setJobTitle(N4Object.copyObject(identity.getJobTitle()));
                // This overrides the contact's representation, which was passed to the constructor
                // above.
                ret.setRepresentation(identity.getRepresentation());
                // The last value of each set is used, not the best-ranked one as in the EntityRef
                // helpers. An empty set leaves the field unset.
                if (identity.getEmailSet().size() > 0) {
                    ret.setEmail((Email) identity.getEmailSet().getLastValue().copyObject());
                }
                if (identity.getPhoneSet().size() > 0) {
                    ret.setPhone((Phone) identity.getPhoneSet().getLastValue().copyObject());
                }
            }
            else {
                ret.setRepresentation(contact.getRepresentation());
                if (contact.getEmailSet().size() > 0) {
                    ret.setEmail((Email) contact.getEmailSet().getLastValue().copyObject());
                }
                if (contact.getPhoneSet().size() > 0) {
                    ret.setPhone((Phone) contact.getPhoneSet().getLastValue().copyObject());
                }
            }
        }
        else {
            ret = new ContactRef();
        }

        return ret;
    }

    /**
     * Returns the first identity, in set order, whose organization contact has the given ID. With
     * the filter on, identities whose isActive is false or null are skipped. A null contact, or no
     * match, gives null.
     */
    public static ProfessionalIdentity getProfessionalIdentityForOrganizationContact(IndividualContact contact, String orgContactID, boolean filterActiveProfessionalIntentities){
        if (contact != null) {
            for (ProfessionalIdentity identity : contact.getProfessionalIdentitySet()) {
                if (filterActiveProfessionalIntentities && !Boolean.TRUE.equals(identity.getIsActive())) {
                    continue;
                }
                // Identities without an organization contact never match, even when orgContactID
                // is null.
                if (identity.getOrganizationContact() != null && StringHelper.equals(identity.getOrganizationContact().getID(),orgContactID)) {
                    return identity;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup without the activity filter. Inactive identities can match, and a null contact
     * or orgContact gives null.
     */
    public static ProfessionalIdentity getProfessionalIdentityForOrganizationContact(IndividualContact contact, OrganizationContact orgContact){
        if (contact != null && orgContact != null) {
            String orgContactID = orgContact.getID();
            for (ProfessionalIdentity identity : contact.getProfessionalIdentitySet()) {
                PDORef<OrganizationContact> identityOrgContact = identity.getOrganizationContact();
                if (identityOrgContact != null && StringHelper.equals(identityOrgContact.getID(),orgContactID)) {
                    return identity;
                }
            }
        }
        return null;
    }

    public static Promise<ContactRef, ?> fetchContactRef(DORef<? extends ReferenceableDataObject> ref){
        // Once the object is loaded, a ProfessionalIdentity is paired with its parent individual.
        // Any other object is cast to IndividualContact. Failures pass through unchanged through
        // the empty failure handler.
        return ref.getOrFetchObject().then( (object) -> {
            ProfessionalIdentity identity = null;
            IndividualContact contact = null;

            if (object instanceof ProfessionalIdentity) {
                identity = (ProfessionalIdentity) object;
                contact = (IndividualContact)identity.getParentPDO();
            }
            else {
                contact = (IndividualContact)object;
                // An individual with no email of its own but at least one identity is presented
                // through its first identity, so the resulting ref carries that identity's
                // organization data and email.
                if (contact.getEmailSet().size() == 0 && contact.getProfessionalIdentitySet().size() > 0) {
                    identity = contact.getProfessionalIdentitySet().getFirstValue();
                }
            }

            return getContactRef(contact,identity);
        },Promise.<ContactRef>emptyFailureHandler());
    }

    public static Promise<ContactRef, ?> fetchCurrentAccessInfoContactRef() {
        // Without access info this resolves successfully with null, whereas
        // getCurrentUserContactRef fails in the same situation.
        if (N4Environment.getCurrentAccessInfo() == null) {
            return Promise.when(null);
        }
        else {
            return fetchContactRef(N4Environment.getCurrentAccessInfo().getIndividualContact());
        }
    }

    public static Promise<ContactRef, ?> getCurrentUserContactRef() {
        // Without access info this fails with a null error instead of resolving.
        if (N4Environment.getCurrentAccessInfo() == null) {
            return Promise.failure(null);
        }
        else {
            return fetchContactRef(N4Environment.getCurrentAccessInfo().getIndividualContact());
        }
    }

    public static EntityRef getIndividualEntityRef(IndividualContact contact, ProfessionalIdentity identity, List<AddressType> addressTypes, Department department, boolean isSupplier){
        // With an identity, the result is an organizational entity. Its address is picked from the
        // identity's addresses, its phone, fax and email use the professional preference orders,
        // it links the organization contact and optional department, and it lists exactly one
        // representative.
        if (identity != null) {
            OrganizationalEntityRef entityRef = new OrganizationalEntityRef(N4Object.copyObject(identity.getOrganizationName()));
            setAddressOnEntityRef(entityRef, identity.getAddressSet(), addressTypes);

            setPhoneOnEntityRef(entityRef, identity.getPhoneSet(), true);
            setFaxOnEntityRef(entityRef, identity.getPhoneSet(), true);
            setEmailOnEntityRef(entityRef, identity.getEmailSet(), true);

            entityRef.setOrganizationContact(identity.getOrganizationContact());
            if (department != null) {
                entityRef.setDepartment(department);
            }

            // The representative carries copies of the individual's name and the identity's job
            // title, plus the identity's reference cast to an IDORef of individual and identity.
            OrganizationRepresentative orgRep = new OrganizationRepresentative(N4Object.copyObject(contact.getName()));
            orgRep.setJobTitle(N4Object.copyObject(identity.getJobTitle()));
            orgRep.setRepresentative((IDORef<IndividualContact, ProfessionalIdentity>) identity.getDOReference(false));
            entityRef.getOrganizationRepresentatives().push(orgRep);

            // The global location number comes from the supplier role when isSupplier is set,
            // otherwise from the customer role. It is left unset when that role is missing.
            if (isSupplier) {
                SupplierRole supplier = contact.getSupplierRole();
                if (supplier != null) {
                    entityRef.setGlobalLocationNumber(supplier.getGlobalLocationNumber());
                }
            }
            else {
                CustomerRole customer = contact.getCustomerRole();
                if (customer != null) {
                    entityRef.setGlobalLocationNumber(customer.getGlobalLocationNumber());
                }
            }

            return entityRef;
        }

        // Without an identity, the entity is individual. Its address and contact data come from
        // the contact's own sets, and phone, fax and email use the private preference orders.
        IndividualEntityRef entityRef = new IndividualEntityRef(N4Object.copyObject(contact.getName()));

        setAddressOnEntityRef(entityRef, contact.getAddressSet(), addressTypes);

        setPhoneOnEntityRef(entityRef, contact.getPhoneSet(), false);
        setFaxOnEntityRef(entityRef, contact.getPhoneSet(), false);
        setEmailOnEntityRef(entityRef, contact.getEmailSet(), false);

        entityRef.setIndividualContact(contact.getDOReference(false));
        if (isSupplier) {
            SupplierRole supplier = contact.getSupplierRole();
            if (supplier != null) {
                entityRef.setGlobalLocationNumber(supplier.getGlobalLocationNumber());
            }
        }
        else {
            CustomerRole customer = contact.getCustomerRole();
            if (customer != null) {
                entityRef.setGlobalLocationNumber(customer.getGlobalLocationNumber());
            }
        }

        return entityRef;
    }

    /** Calculate all the possible individual contact refs.
     * this will contact the unspecific individual contact ref (that references the individual contact with who doesnt have an organization name representation) and
     * the organization specific individual contact ref (that references the individual contact with a specific organization and a job title)
     */
    public static List<ContactRef> getAllContactRefsWithIdentities(IndividualContact contact){
        // A null contact returns an immutable empty list; otherwise the ArrayList built below is
        // returned.
        List<ContactRef> ret = new ArrayList<ContactRef>();
        if (contact != null) {
            DataSet<ProfessionalIdentity> identities = contact.getProfessionalIdentitySet();

            // Capacity covers one generic ref plus one ref per identity.
            ret = new ArrayList<ContactRef>(identities.size() + 1);
            // The generic ref is added only when the individual has a representation. It uses the
            // first email, while getContactRef uses the last.
            if (contact.getRepresentation() != null) {
                PDORef<IndividualContact> individualRef = contact.getDOReference(false);
                ContactRef contactRef = new ContactRef(contact.getRepresentation(), individualRef);
                contactRef.setName(N4Object.copyObject(contact.getName()));
                contactRef.setEmail(N4Object.copyObject(contact.getEmailSet().getFirstValue()));
                ret.add(contactRef);
            }
            // One ref per identity, built through getContactRef. Identities without a
            // representation are dropped, because the ref then takes its representation from the
            // identity.
            for (ProfessionalIdentity identity : identities) {
                ContactRef contactRef = getContactRef(contact, identity);
                if (contactRef.getRepresentation() != null) {
                    ret.add(contactRef);
                }
            }
        }
        else {
            ret = Collections.emptyList();
        }
        return ret;
    }

    /** Calculate any possible individual contact ref
     *
     * this is the simplest way to create a contactRef and just returns any ContactRef that has an organization and an email, or just an email
     */
    public static ContactRef getAnyContactRefsWithIdentity(IndividualContact contact){
        // Prefers the individual's own ref when it has a representation and at least one email.
        // Otherwise it returns the first identity that has both. It returns null when none
        // qualifies or the contact is null.
        if (contact != null) {
            if (contact.getRepresentation() != null && contact.getEmailSet().size() > 0) {
                PDORef<IndividualContact> individualRef = contact.getDOReference(false);
                ContactRef contactRef = new ContactRef(contact.getRepresentation(), individualRef);
                contactRef.setName(N4Object.copyObject(contact.getName()));
                contactRef.setEmail(N4Object.copyObject(contact.getEmailSet().getFirstValue()));
                return contactRef;
            }
            else {
                DataSet<ProfessionalIdentity> identities = contact.getProfessionalIdentitySet();

                for (ProfessionalIdentity identity : identities) {
                    if (identity.getRepresentation() != null && identity.getEmailSet().size() > 0) {
                        return getContactRef(contact, identity);
                    }
                }
            }
        }

        return null;
    }

    // creates ContactRefs for all staff members that have a workplace with an
    // email address for the given OrganizationContact.
    // Different from getAllContactRefsWithMissingEmails, where no
    // equality check with the organization contact is done and thus staff members
    // with a workplace at a different organization that have no email address are
    // also returned
    // Attention: when the given OrganizationContact-PDO is not saved yet, you have
    // to pass an PDORef of the given OrganizationContact to the method manually because
    // the established relation between an individual and an organizational contact that
    // is stored in a ProfessionalIdentity cant be checked otherwise
    public static List<ContactRef> getStaffContactRefsWithMissingEmails(IndividualContact contact, boolean withMissingEmail, DORef<? extends ReferenceableDataObject> organizationContactRef){
        // Only refs for identities linked to the given organization are returned. The ref's target
        // class must be OrganizationContact or a subclass; any other class, or a null contact or
        // ref, yields an immutable empty list.
        List<ContactRef> ret;
        if (contact != null
            && organizationContactRef != null
            && com.n4.framework.metacompany.contacts.OrganizationContact.class.isAssignableFrom(organizationContactRef
                                                                                                   .getTargetURI()
                                                                                                   .getPdoClass())) {
            DataSet<ProfessionalIdentity> identities = contact.getProfessionalIdentitySet();

            ret = new ArrayList<ContactRef>(identities.size() + 1);
            // Matching compares the ref strings of the organization references, so a ref can be
            // passed for an organization contact that is not loaded.
            String organizationContactRefId = organizationContactRef.getRef();
            for (ProfessionalIdentity identity : identities) {
                if (identity.getOrganizationContact() != null
                    && organizationContactRefId.equals(identity.getOrganizationContact().getRef())) {
                    ContactRef contactRef = getContactRef(contact, identity);

                    // With withMissingEmail false, refs whose email is null or has an empty
                    // address are left out.
                    if (withMissingEmail || !isEmpty(contactRef.getEmail()))
                        ret.add(contactRef);
                }
            }
        }
        else {
            ret = Collections.emptyList();
        }

        return ret;
    }

    public static List<ContactRef> getAllContactRefsWithMissingEmails(IndividualContact contact,
                                                                      boolean withMissingEmail) {
        // Includes the generic, organization-free ref of the individual by default.
        return getAllContactRefsWithMissingEmails(contact, withMissingEmail, true);
    }

    public static List<ContactRef> getAllContactRefsWithMissingEmails(IndividualContact contact,
                                                                      boolean withMissingEmail,
                                                                      boolean withNoWorkplace) {
        // Unlike getAllContactRefsWithIdentities, representations are not checked here. Every
        // identity yields a ref, and the only filter is the optional email check.
        List<ContactRef> ret;
        if (contact != null){
            DataSet<ProfessionalIdentity> identities = contact.getProfessionalIdentitySet();

            ret = new ArrayList<ContactRef>(identities.size() + 1);
            if (withNoWorkplace) {
                // Passing a null identity makes getContactRef use the individual's own last email
                // and phone.
                ContactRef contactRef = getContactRef(contact, null);

                if (withMissingEmail || !isEmpty(contactRef.getEmail())) {
                    ret.add(contactRef);
                }
            }

            for (ProfessionalIdentity identity : identities) {
                ContactRef contactRef = getContactRef(contact, identity);

                if (withMissingEmail || !isEmpty(contactRef.getEmail())) {
                    ret.add(contactRef);
                }
            }
        }
        else{
            ret = Collections.emptyList();
        }

        return ret;
    }

    /**
     * Gets the first active professional identity.
     * 
     * @param contact The contact.
     * 
     * @return The first active professional identity, or <code>null</code> if there is none.
     */
    public static ProfessionalIdentity getFirstActiveProfessionalIdentity(IndividualContact contact){
        // Identities whose isActive is null count as inactive. The first active one in set order
        // is returned.
        if (contact != null){
            for (ProfessionalIdentity professionalIdentity: contact.getProfessionalIdentitySet()){
                if (Boolean.TRUE.equals(professionalIdentity.getIsActive())){
                    return professionalIdentity;
                }
            }
        }
        return null;
    }

    /**
     * Gets all active professional identities.
     * 
     * @param contact The contact.
     * 
     * @return The active professional identities, or <code>null</code> if there are none.
     */
    public static List<ProfessionalIdentity> getActiveProfessionalIdentities(IndividualContact contact){
        // The list is created on the first match, so callers get null rather than an empty list
        // when there are no active identities, including for a null contact.
        List<ProfessionalIdentity> result = null;
        if (contact != null){
            for (ProfessionalIdentity professionalIdentity: contact.getProfessionalIdentitySet()){
                if (Boolean.TRUE.equals(professionalIdentity.getIsActive())){
                    if (result == null){
                        result = new ArrayList<ProfessionalIdentity>();
                    }
                    result.add(professionalIdentity);
                }
            }
        }
        return result;
    }


    /**
     * A missing email is either a null object or one whose address StringHelper considers empty.
     */
    private static boolean isEmpty(Email email) {
        return email == null
               || StringHelper.isEmpty(email.getAddress());
    }

    /**
     * Create an individual entity for the given contact.
     * 
     * @param contact The contact.
     * @param isSupplier <code>true</code> to take the global location number from the supplier role, otherwise from the customer role
     * 
     * @return an individual entity referencing the given contact
     */
    public static EntityRef getEntityForProfessionalIdentity(IndividualContact contact, boolean isSupplier){
        // The address is the last one in the set, copied, with no choice by address type. Phone,
        // fax and email use the professional preference orders even though the entity is
        // individual.
        Address address = N4Object.copyObject(contact.getAddressSet().getLastValue());

        // the entity is just a direct reference to the contact
        IndividualEntityRef entityRef = new IndividualEntityRef(N4Object.copyObject(contact.getName()));
        entityRef.setIndividualContact(contact.getDOReference(false));
        entityRef.setAddress(address);

        setPhoneOnEntityRef(entityRef, contact.getPhoneSet(), true);
        setFaxOnEntityRef(entityRef, contact.getPhoneSet(), true);
        setEmailOnEntityRef(entityRef, contact.getEmailSet(), true);

        if (isSupplier) {
            SupplierRole supplier = contact.getSupplierRole();
            if (supplier != null) {
                entityRef.setGlobalLocationNumber(supplier.getGlobalLocationNumber());
            }
        }
        else {
            CustomerRole customerRole = contact.getCustomerRole();
            if (customerRole != null) {
                entityRef.setGlobalLocationNumber(customerRole.getGlobalLocationNumber());
            }
        }

        return entityRef;
    }

    /**
     * Returns a three-state result: the category cache's answer when a customer role exists, and
     * null when it does not.
     */
    public static Boolean hasVIPCategory(ContactBase base) {
        if (base.getCustomerRole() != null) {
            return GlobalCategoryCache.hasVIPCategory(base.getCustomerRole().getCustomerCategories());
        }

        return null;
    }

    public static OrganizationalEntityRef getOrganizationEntityRef(OrganizationContact contact, Department department, List<AddressType> addressTypes, boolean isSupplier){
        // The department is set only when given, so a null argument leaves the entity's department
        // untouched.
        OrganizationalEntityRef entityRef = new OrganizationalEntityRef(N4Object.copyObject(contact.getOrganizationName()));
        entityRef.setOrganizationContact(contact.getDOReference(false));
        if (department != null) {
            entityRef.setDepartment(department);
        }

        // Picks an address by walking addressTypes in order and taking the first address of the
        // first type present. For example, with types [A, B] and addresses [B-address, A-address],
        // the A-address wins because A is listed first. Without types or a match, the first
        // address is used. An empty set sets no address.
        if (contact.getAddressSet().size() > 0) {
            Address address = null;
            if (addressTypes != null && !addressTypes.isEmpty()) {
                for (AddressType type : addressTypes) {
                    for (Address addr : contact.getAddressSet()) { // for each address type we have an address
                        if (type == addr.getAddressType()) {
                            address = addr;
                            break;
                        }
                    }
                    if (address != null) { // we take the first type found
                        break;
                    }
                }
            }

            if (address == null) {
                // else we simply take the first one available
                address = contact.getAddressSet().getFirstValue();
            }

            entityRef.setAddress(N4Object.copyObject(address));
        }

        // Contact data comes from the organization's own sets with the professional preference
        // orders.
        setPhoneOnEntityRef(entityRef, contact.getPhoneSet(), true);
        setFaxOnEntityRef(entityRef, contact.getPhoneSet(), true);
        setEmailOnEntityRef(entityRef, contact.getEmailSet(), true);

        if (isSupplier) {
            SupplierRole supplier = contact.getSupplierRole();
            if (supplier != null) {
                entityRef.setGlobalLocationNumber(supplier.getGlobalLocationNumber());
            }
        }
        else {
            CustomerRole customer = contact.getCustomerRole();
            if (customer != null) {
                entityRef.setGlobalLocationNumber(customer.getGlobalLocationNumber());
            }
        }

        return entityRef;
    }

    /**
     * Organization overload. It copies the organization name and the last email and phone. A null
     * contact yields an empty OrganizationContactRef.
     */
    public static OrganizationContactRef getContactRef(OrganizationContact contact) {

        OrganizationContactRef ret = null;

        if (contact != null) {
            // getOrganizationName() is dereferenced directly, so the contact needs an organization
            // name.
            ret = new OrganizationContactRef((OrganizationName) contact.getOrganizationName().copyObject(),
                                        contact.getDOReference(false));
            if (contact.getEmailSet().size() > 0) {
                ret.setEmail((Email) contact.getEmailSet().getLastValue().copyObject());
            }
            if (contact.getPhoneSet().size() > 0) {
                ret.setPhone((Phone) contact.getPhoneSet().getLastValue().copyObject());
            }
        }
        else {
            ret = new OrganizationContactRef();
        }

        return ret;
    }

    public static PDORef<OrganizationContact> getCurrentOrganizationContact() {
        // Returns null when there is no current access info, otherwise the organization contact
        // reference that the access info holds.
        AccessInfo accessInfo = N4Environment.getCurrentAccessInfo();
        return  accessInfo != null ? accessInfo.getOrganizationContact() : null;
    }

    public static Promise<OrganizationContact, ?> fetchOrCreateOrganizationContact(String conditionsName) {
        // An empty or null name fails at once, without running the query.
        if (StringHelper.isEmpty(conditionsName)) {
            return Promise.failure(null);
        }
        AllContacts allContacts = new AllContacts();
        allContacts.conditionsName = conditionsName;
        // Runs the AllContacts query filtered by conditionsName and returns the first
        // OrganizationContact among the results, skipping individuals. When none is found, it
        // returns a new OrganizationContact carrying that name, which this method does not save.
        return allContacts.createDataSource().fetchAll().then((source) -> {
            long itemCount = source.getNumberOfItems();
            for (long i = 0; i < itemCount; i++) {
                ContactBase base = source.get(i);
                if (base instanceof OrganizationContact) {
                    return (OrganizationContact)base;
                }
            }
            OrganizationContact contact = new OrganizationContact();
            contact.setOrganizationName(new OrganizationName(conditionsName));
            return contact;},Promise.<OrganizationContact>emptyFailureHandler());
    }

    public static Promise<ContactBase, ?> ensureSupplierRole(DORef<?> supplierRef){
        if (supplierRef == null){
            return Promise.failure(null);
        }
        // Rejects references whose target class is not a ContactBase before anything is fetched. A
        // null ref fails as well.
        if (ContactBase.class.isAssignableFrom(supplierRef.getTargetURI().getPdoClass()) == false){
            return Promise.failure(null);
        }
        // After the fetch: an active supplier role resolves with the contact. An inactive role
        // runs the renew command. A missing role runs the add command with null arguments. Fetch
        // failures become the message "Could not fetch supplier".
        return supplierRef.getOrFetchObject().then( (Object supplier) -> {
            // For an IDORef the fetched object is the detail object, so the owning contact is
            // taken from the ref's base instead.
            if (supplierRef.getTargetURI().getIdoClass() != null) {
                supplier = ((IDORef)supplierRef).getBase();
            }
            ContactBase supplierBase = supplier instanceof ContactBase ? (ContactBase)supplier : null;
            if (supplierBase == null){
                // A base that is not a ContactBase yields a message string naming its class.
                return "Supplier of unexpected class: " + supplier.getClass().getName();
            }
            if (supplierBase.getSupplierRole() != null){
                if (!Boolean.TRUE.equals(supplierBase.getSupplierRole().getIsActiveSupplier())) {
                    // Effectively-final copy so the command callbacks can reach the contact.
                    final ContactBase supplierBaseInVarForInnerScope = supplierBase;
                    return CommandExecutor.executeCommand(supplierBase.getRenewSupplierRoleCommand())
                                          .then(  (commandResult) -> {return supplierBaseInVarForInnerScope;},
                                                  (commandError) -> {
                                                      // A renew error is tolerated when the role reads as
                                                      // active afterwards. In that case the contact is
                                                      // returned; otherwise the message "Could not renew
                                                      // supplier role" is returned.
                                                      if (!Boolean.TRUE.equals(supplierBaseInVarForInnerScope.getSupplierRole().getIsActiveSupplier())) {
                                                          return "Could not renew supplier role";
                                                      }
                                                      return Promise.when(supplierBaseInVarForInnerScope);
                                                  } );
                } else {
                    return supplierBase;
                }
            }
            else {
                final ContactBase supplierBaseInVarForInnerScope = supplierBase;
                return CommandExecutor.executeCommand(supplierBase.getAddSupplierRoleCommand(null, null))
                                      .then(  (commandResult) -> {return supplierBaseInVarForInnerScope;},
                                              (commandError) -> {
                                                  // An add error is tolerated when a role now exists.
                                                  // Otherwise it is logged and the command error is
                                                  // passed on.
                                                  if (supplierBaseInVarForInnerScope.getSupplierRole() == null) {
                                                      N4Log.w( LOG_TAG, "Could not add supplier role: %s", commandError);
                                                      return commandError;
                                                  }
                                                  else {
                                                      return Promise.when(supplierBaseInVarForInnerScope);
                                                  }
                                              } );
            }
        },(error) ->{ return "Could not fetch supplier";});
    }

    public static Promise<PDORef<CreditorAccount>, ?> getPayeeAccountOfSupplier(DORef<?> supplier) {
        // The supplier role is ensured first, so the role is read after the add or renew command
        // has run. A missing supplier account fails with a message, and earlier failures pass
        // through.
        return ensureSupplierRole(supplier).then(
                                                  (supp) -> {
                                                      PDORef<CreditorAccount> account = supp.getSupplierRole().getSupplierAccount();
                                                      return (account != null) ? account : Promise.<PDORef<CreditorAccount>, String>failure("No supplier account present" );
                                                  }
                                               , Promise.<PDORef<CreditorAccount>>emptyFailureHandler()
                                                  );
    }

    public static Promise<Void, ?> ensureCustomerRole(DORef<?> customerRef) {
        // Unlike ensureSupplierRole, a null reference resolves successfully here.
        if (customerRef == null) {
            return Promise.when(null);
        }
        if (ContactBase.class.isAssignableFrom(customerRef.getTargetURI().getPdoClass()) == false) {
            return Promise.failure(null);
        }
        // For IDO refs the display info of the base contact is checked, because the ref itself
        // points at a detail object.
        boolean isIDORef = customerRef.getTargetURI().getIdoClass() != null;
        DisplayInfo displayInfo = isIDORef ? ((IDORef)customerRef).getBaseDisplayInfo() : customerRef.getDisplayInfo();
        // This shortcut avoids fetching the contact. When the ref's cached display info already
        // shows an active customer role, it resolves at once. isAssignableFrom here is true when
        // the target class is IndividualContact or one of its supertypes.
        if ((customerRef.getTargetURI().getPdoClass().isAssignableFrom(IndividualContact.class) && displayInfo instanceof IndividualContactDisplayInfo)) {
            IndividualContactDisplayInfo idDisplayInfo = (IndividualContactDisplayInfo)displayInfo;
            if (idDisplayInfo != null
                && idDisplayInfo.getCustomerRole() != null
                && Boolean.TRUE.equals(idDisplayInfo.getCustomerRole().getIsActiveCustomer()))
            {
                return Promise.when(null);
            }
        }
        // The same shortcut applies to organizations, using OrganizationContactDisplayInfo.
        if ((customerRef.getTargetURI().getPdoClass().isAssignableFrom(OrganizationContact.class) && displayInfo instanceof OrganizationContactDisplayInfo)) {
            OrganizationContactDisplayInfo ocDisplayInfo = (OrganizationContactDisplayInfo)displayInfo;
            if (ocDisplayInfo != null
                && ocDisplayInfo.getCustomerRole() != null
                && Boolean.TRUE.equals(ocDisplayInfo.getCustomerRole().getIsActiveCustomer()))
            {
                return Promise.when(null);
            }
        }

        final boolean isIDORefForInnerScope = isIDORef;
        // This follows the same flow as ensureSupplierRole but resolves with no value. An active
        // role returns null, an inactive one is renewed, and a missing one is added with null
        // arguments.
        return customerRef.getOrFetchObject().then((Object customer) -> {
            if (isIDORefForInnerScope) {
                customer = ((IDORef)customerRef).getBase();
            }
            ContactBase customerBase = customer instanceof ContactBase ? (ContactBase)customer : null;
            if (customerBase == null) {
                return "Customer of unexpected class: " + customer.getClass().getName();
            }
            if (customerBase.getCustomerRole() != null) {
                if (!Boolean.TRUE.equals(customerBase.getCustomerRole().getIsActiveCustomer())) {
                    final ContactBase customerBaseInVarForInnerScope = customerBase;
                    // The empty void success handler discards the command result. A renew error
                    // counts as success only when the role reads as active afterwards.
                    return CommandExecutor.executeCommand(customerBase.getRenewCustomerRoleCommand())
                                          .then(Promise.<CommandResult>emptyVoidSuccessHandler(),
                                                (CommandError error) ->  {
                                                      if (!Boolean.TRUE.equals(customerBaseInVarForInnerScope.getCustomerRole().getIsActiveCustomer())) {
                                                          return "Could not renew customer role";
                                                      }
                                                      return Promise.when(null);
                                                  } );
                }
                return null;
            }
            else {
                final ContactBase customerBaseInVarForInnerScope = customerBase;
                return CommandExecutor.executeCommand(customerBase.getAddCustomerRoleCommand(null, null, null, null))
                                      .then(Promise.<CommandResult>emptyVoidSuccessHandler(),
                                            (CommandError error) -> {
                                                  // An add error is tolerated when a customer role now
                                                  // exists. Otherwise it is logged and passed on as
                                                  // the failure.
                                                  if (customerBaseInVarForInnerScope.getCustomerRole() == null) {
                                                      N4Log.w( LOG_TAG, "Could not add customer role, %s", error);
                                                      return error;
                                                  }
                                                  else {
                                                      return Promise.when(null);
                                                  }
                                              } );
            }
        },(error) ->{ return "Could not fetch customer";});
    }

    public static Promise<PDORef<DebtorAccount>, ?> getPayeeAccountOfCustomer(DORef<?> customerRef) {
        // Ensures the customer role first. It then gets the contact again, which can come from the
        // loaded object, resolving IDO refs to their base, and returns the customer account, or
        // fails with a message when there is none.
        return ensureCustomerRole(customerRef).
                         then(
                               (v) -> {
                                               return customerRef.getOrFetchObject().then(
                                                              (customer) -> {
                                                                  ContactBase customerBase = (customerRef.getTargetURI().getIdoClass() != null) ? (ContactBase)((IDORef)customerRef).getBase() : (ContactBase)customer;
                                                                  // getCustomerRole() is dereferenced directly,
                                                                  // relying on the role that ensureCustomerRole added
                                                                  // or confirmed.
                                                                  PDORef<DebtorAccount> account = customerBase.getCustomerRole().getCustomerAccount();
                                                                  return (account != null) ? account : Promise.<PDORef<DebtorAccount>, String>failure("No customer account present" );
                                                              }
                                                            , Promise.<PDORef<DebtorAccount>>emptyFailureHandler() );
                                          }
                            , Promise.<PDORef<DebtorAccount>>emptyFailureHandler()
                            );
    }

    public static  Promise<EntityRef, ?> fetchAlternativePayerEntityRef(EntityRef entityRef) {
        PDORef<? extends ContactBase> contactRef = null;

        // Entity types other than individual and organizational leave contactRef null, which
        // resolves successfully with null.
        if (entityRef instanceof IndividualEntityRef) {
            contactRef = ((IndividualEntityRef)entityRef).getIndividualContact();
        }
        else if (entityRef instanceof OrganizationalEntityRef) {
            contactRef = ((OrganizationalEntityRef)entityRef).getOrganizationContact();
        }

        return contactRef != null ? contactRef.getOrFetchObject().then((base) -> {
            CustomerRole customerRole = base.getCustomerRole();
            // The alternative payer is followed only when the customer role is active and names an
            // alternative payer contact.
            if (customerRole != null && customerRole.getAlternativePayerContact() != null && Boolean.TRUE.equals(customerRole.getIsActiveCustomer())) {
                return customerRole.getAlternativePayerContact()
                        .getOrFetchObject()
                        .then((altbase) -> {
                            AlternativePayerRole altrole = altbase.getAlternativePayerRole();
                            // The payer contact must have an active AlternativePayerRole. Its
                            // entity is built with the non-supplier role, no preferred address
                            // types, which means the first address, and no department. Otherwise
                            // the result is null.
                            if (altrole != null && Boolean.TRUE.equals(altrole.getIsActive())) {
                                return getEntityRefFromContactBase(altbase, null, null, false);
                            }

                            return null;
                        }, Promise.emptyFailureHandler());
            }
            else
                return null;
            }
        , Promise.emptyFailureHandler())
        : Promise.<EntityRef, Object>success(null);
    }

    public static Boolean hasVIPCategory(EntityRef entity) {
         // The customer role is read only from loaded contacts. When a ref's object is not loaded,
         // customerRole stays null and the result is null.
         CustomerRole customerRole = null;
        if (entity instanceof IndividualEntityRef) {
            PDORef<IndividualContact> individualRef = ((IndividualEntityRef)entity).getIndividualContact();
            if (individualRef != null) {
                if (individualRef.getObject() != null){
                    customerRole = individualRef.getObject().getCustomerRole();
                }
                else {
                    // categories are only checked on loaded contacts
                    IndividualContactDisplayInfo info = (IndividualContactDisplayInfo)individualRef.getDisplayInfo();
                    if (info != null) {
                        info.getCustomerRole();
                    }
                }
            }

        } else if (entity instanceof OrganizationalEntityRef) {
            PDORef<OrganizationContact> contactRef = ((OrganizationalEntityRef)entity).getOrganizationContact();

            if (contactRef != null) {
                if (contactRef.getObject() != null) {
                    customerRole = contactRef.getObject().getCustomerRole();
                }
                else {
                    // categories are only checked on loaded contacts
                    OrganizationContactDisplayInfo info = (OrganizationContactDisplayInfo)contactRef.getDisplayInfo();
                    if (info != null) {
                        info.getCustomerRole();
                    }
                }
            }
        }

        // Returns the category cache's answer for the role's categories, or null when no role was
        // found.
        if (customerRole != null) {
            return GlobalCategoryCache.hasVIPCategory(customerRole.getCustomerCategories());
        }

        return null;
    }

    public static Boolean hasVIPCategory( ContactRef contactRef) {
        // The individual reference is checked first. When it exists but is not loaded, the result
        // is null and the organization reference is not consulted.
        if (contactRef.getIndividualContact() != null){
            if (contactRef.getIndividualContact().getObject() != null){
                return hasVIPCategory(contactRef.getIndividualContact().getObject());
            }
        }
        else {
            if (contactRef.getOrganizationContact() != null){
                if (contactRef.getOrganizationContact().getObject() != null){
                    return hasVIPCategory(contactRef.getOrganizationContact().getObject());
                }
            }
        }
        return null;
    }

    /**
     * Dispatches on the contact's runtime type. The department is passed only to the individual
     * path, and any other ContactBase type raises IllegalArgumentException.
     */
    public static EntityRef getEntityRefFromContactBase(ContactBase contact, List<AddressType> addressTypes, Department department, boolean isSupplier ) {

        if (contact instanceof OrganizationContact) {
            return getOrganizationEntityRef((OrganizationContact)contact, null,  addressTypes, isSupplier);
        }
        else if (contact instanceof IndividualContact) {
            return getIndividualEntityRef((IndividualContact)contact, null, addressTypes, department, isSupplier);
        }
        else {
            throw new IllegalArgumentException("Not a contact: " + contact.getClass().getSimpleName());
        }
    }

    public static Promise<EntityRef, Object> getEntityRefFromContactRef(PDORef<? extends ContactBase> contactRef, List<AddressType> addressTypes, Department department, boolean isSupplier) {
        // The fetch result is bridged into a PromiseHolder. The inner promise's own value is
        // discarded, and the holder's promise resolves with the built entity or rejects with the
        // fetch error or an IllegalArgumentException.
        final PromiseHolder<EntityRef, Object> holder = new PromiseHolder<EntityRef, Object>();
        contactRef.getOrFetchObject().then( (base) -> {
            if (base instanceof OrganizationContact) {
                // No identity is passed, so an individual contact always becomes an individual
                // entity on this path.
                holder.resolve(getOrganizationEntityRef((OrganizationContact)base,  null, addressTypes, isSupplier));
            }
            else if (base instanceof IndividualContact) {
                holder.resolve(getIndividualEntityRef((IndividualContact)base, null, addressTypes, department, isSupplier));
            }
            else {
                holder.reject(new IllegalArgumentException("Not a contact: " + base.getClass().getSimpleName()));
            }
            return null;
        },(error) ->{ holder.reject(error); return null;});

        return holder.promise;
    }

    public static Promise<EntityRef, Object> getEntityRefFromContactRef(IDORef<? extends ContactBase, ? extends IdentifiableDataObject> contactRef, List<AddressType> addressTypes, Department department, boolean isSupplier) {
        final PromiseHolder<EntityRef, Object> holder = new PromiseHolder<EntityRef, Object>();

        // For IDO refs the fetched object is the detail, while getBase() gives the owning contact.
        contactRef.getOrFetchObject().then( (object) -> {
            if (contactRef.getBase() instanceof OrganizationContact) {
                // For an organization base, a Department detail becomes the entity's department
                // and the department argument is not used.
                holder.resolve(getOrganizationEntityRef((OrganizationContact)contactRef.getBase(),  (object instanceof Department) ? ((Department)object) : null, addressTypes, isSupplier));
            }
            else if (contactRef.getBase() instanceof IndividualContact) {
                // For an individual base, a ProfessionalIdentity detail turns the result into an
                // organizational entity with that identity as representative.
                holder.resolve(getIndividualEntityRef((IndividualContact)contactRef.getBase(), (object instanceof ProfessionalIdentity) ? ((ProfessionalIdentity)object) : null, addressTypes, department, isSupplier));
            }
            else {
                holder.reject(new IllegalArgumentException("Not a contact: " + contactRef.getBase().getClass().getSimpleName()));
            }
            return null;
        },(error) ->{ holder.reject(error); return null;});

        return holder.promise;
    }

    public static boolean matchesReference(EntityRef entity, PDORef<? extends ContactBase> contact){
        // A null entity matches only a null contact, and a null contact never matches a non-null
        // entity.
        boolean result = true;
        if (entity == null){
            result = contact == null;
        }
        else if (contact == null){
            result = false;
        }
        else{
            if (entity instanceof IndividualEntityRef){
                IndividualEntityRef entityRef = (IndividualEntityRef)entity;
                // Individual and organizational entities match when their contact reference has
                // the same ref string as the given contact. A missing reference does not match,
                // and other entity types never match.
                return entityRef.getIndividualContact() != null && StringHelper.equals(entityRef.getIndividualContact().getRef(), contact.getRef());
            }
            else if (entity instanceof OrganizationalEntityRef){
                OrganizationalEntityRef entityRef = (OrganizationalEntityRef)entity;
                return entityRef.getOrganizationContact() != null && StringHelper.equals(entityRef.getOrganizationContact().getRef(), contact.getRef());
            }
            else{
                result = false;
            }
        }
        return result;
    }

    /**
     * Extracts the contact reference of an individual or organizational entity, and returns null
     * for anything else, including null.
     */
    public static PDORef<? extends ContactBase> getContactRef(EntityRef entity){
        if (entity instanceof IndividualEntityRef){
            return ((IndividualEntityRef)entity).getIndividualContact();
        }
        else if (entity instanceof OrganizationalEntityRef) {
            return ((OrganizationalEntityRef)entity).getOrganizationContact();
        }
        return null;
    }

    public static Promise<DebtorAccount, ?> getOrFetchDebtorAccount(EntityRef entity) {
        PDORef<? extends ContactBase> contactRef = getContactRef(entity);
        // Entities without a contact reference resolve successfully with null.
        if (contactRef == null) {
            return Promise.when(null);
        }
        // The contact is fetched first and then its customer role's debtor account, whose fetch is
        // returned. Without a role or account the result is null.
        return contactRef.getOrFetchObject().then((contact) -> {
            PDORef<DebtorAccount> account = null;
            if (contact.getCustomerRole() != null) {
                account = contact.getCustomerRole().getCustomerAccount();
            }
            if (account != null) {
                return account.getOrFetchObject();
            }
            return null;
        }, Promise.<DebtorAccount> emptyFailureHandler());
    }

    public static ContactRef getContactRefForCurrentOrganization(IndividualContact contact) {
        // Requires current access info with an organization contact, because both are dereferenced
        // without checks.
        String currentOrgContactID = N4Environment.getCurrentAccessInfo().getOrganizationContact().getID();
        List<ProfessionalIdentity> activeIdentities = getActiveProfessionalIdentities(contact);
        // getActiveProfessionalIdentities returns null, not an empty list, when nothing is active.
        if (activeIdentities == null) {
            return null;
        }
        for (ProfessionalIdentity pi : activeIdentities) {
            // Returns the ref for the first active identity that belongs to the current
            // organization, or null when none does.
            if (pi.getOrganizationContact().getID().equals(currentOrgContactID)) {
                return getContactRef(contact, pi);
            }
        }
        return null;
    }

    public static boolean isSameContactRefContact(ContactRef ref, PDORef<IndividualContact> indiv2) {
        // Identity refs are compared through their base individual, and plain refs by ID. A ref
        // without a contact reference never matches. indiv2 must be non-null.
        DORef<?> contactRef = ref.getContactObjRef();
        if (contactRef instanceof IDORef<?, ?>) {
            return isSameContact((IDORef<IndividualContact, ProfessionalIdentity>)contactRef, indiv2);
        }
        else if (contactRef != null){
            return StringHelper.equals(contactRef.getID(), indiv2.getID());
        }
        return false;
    }

    public static boolean isSameContact(IDORef<IndividualContact, ProfessionalIdentity> identityRef, PDORef<IndividualContact> indiv2) {
        if (identityRef != null) {
            // The identity ref's base reference ID is compared with the individual's ID; a null
            // identity ref gives false.
            return StringHelper.equals(identityRef.getBaseReference().getID(), indiv2.getID());
        }
        return false;
    }

    public static boolean isSameEntityContact(EntityRef entityRef,
                                              PDORef<? extends ContactBase> batchContactRef,
                                              IDORef<IndividualContact, ProfessionalIdentity> batchIdentityRef) {
        // The entity's contact and the batch contact must first match loosely, comparing objects
        // or references.
        boolean isSame = CompareHelper.looseEqualsDOOrRef(ContactsHelper.getContactRef(entityRef), batchContactRef);
        if (isSame) {
            // For organizational entities the representatives must agree with the batch identity.
            // With an identity there must be exactly one representative, loosely equal to it;
            // without one there must be none. For example, two representatives plus a batch
            // identity give false.
            if (entityRef instanceof OrganizationalEntityRef) {
                OrganizationalEntityRef orgRef = (OrganizationalEntityRef)entityRef;
                if (batchIdentityRef != null) {
                    isSame = orgRef.getOrganizationRepresentatives().size() == 1
                            && CompareHelper.looseEqualsDOOrRef(batchIdentityRef, orgRef.getOrganizationRepresentatives().get(0).getRepresentative());
                }
                else {
                    isSame = orgRef.getOrganizationRepresentatives().size() == 0;
                }
            }
            else if (batchIdentityRef == null) {
                isSame = true;
            }
            else {
                isSame = false;
            }
        }
        return isSame;
    }

    public static Promise<EntityRef, ?> createEntityRef(PDORef<? extends ContactBase> contactRef, IDORef<IndividualContact, ProfessionalIdentity> identityRef, boolean isSupplier) {
        if (contactRef != null) {
            // Internal contacts yield null. An individual becomes an individual entity. An
            // organization becomes an organizational entity, with the identity's owner as
            // representative when identityRef is given. A null contactRef resolves with null.
            return contactRef.getOrFetchObject().then((contact) -> {
                if (Boolean.TRUE.equals(contact.getIsInternal())) {
                    return null;
                }
                if (contact instanceof IndividualContact) {
                    return createEntityRef((IndividualContact)contact, null, isSupplier);
                }
                if (contact instanceof OrganizationContact) {
                    final OrganizationContact organizationContact = (OrganizationContact)contact;
                    if (identityRef != null) {
                        return identityRef.getOrFetchObject()
                                       .then(
                                              (professionalIdentity) -> {
                                                  // The identity's parent individual is passed with
                                                  // the organization, so the representative is found
                                                  // again through
                                                  // getProfessionalIdentityForOrganizationContact,
                                                  // which considers active identities only.
                                                  return createEntityRef((IndividualContact)professionalIdentity.getParentPDO(), organizationContact, isSupplier);
                                              }
                                            , Promise.<EntityRef>emptyFailureHandler()
                                            );
                    }
                    else {
                        return createEntityRef(null, organizationContact, isSupplier);
                    }
                }
                return null;
            }, Promise.<EntityRef> emptyFailureHandler());
        }
        return Promise.when(null);
    }

    public static EntityRef createEntityRef(IndividualContact contact, OrganizationContact organizationContact, boolean isSupplier) {
        // Each of phone, fax and email is filled independently through a chain of sources: the
        // active identity at this organization with professional orders, then the individual with
        // private orders, then the organization with professional orders. For example, an identity
        // with only a work email, an individual with a mobile and an organization with a main fax
        // give that email, the mobile and the fax. No address is set here.
        if (organizationContact != null) {
            OrganizationalEntityRef organization = new OrganizationalEntityRef();

            organization.setOrganizationContact(organizationContact.getDOReference(false));
            // getOrganizationName() must be non-null, because it is cloned directly.
            organization.setOrganizationName((OrganizationName)organizationContact.getOrganizationName().cloneObject());

            if (contact != null) {
                ProfessionalIdentity professionalIdentity = getProfessionalIdentityForOrganizationContact(contact, organizationContact.getID(), true);
                if (professionalIdentity != null) {
                    OrganizationRepresentative representative = new OrganizationRepresentative();
                    if (professionalIdentity.getJobTitle() != null) {
                        representative.setJobTitle((JobTitle)professionalIdentity.getJobTitle().cloneObject());
                    }
                    representative.setName((Name) contact.getName().cloneObject());
                    representative.setRepresentative((IDORef<IndividualContact, ProfessionalIdentity>)professionalIdentity.getDOReference(false));
                    organization.getOrganizationRepresentatives().push(representative);

                    setPhoneOnEntityRef(organization, professionalIdentity.getPhoneSet(), true);
                    setFaxOnEntityRef(organization, professionalIdentity.getPhoneSet(), true);
                    setEmailOnEntityRef(organization, professionalIdentity.getEmailSet(), true);
                }

                // Each fallback runs only while the field is still empty, so an earlier source is
                // never overwritten.
                if (organization.getPhone() == null) {
                    setPhoneOnEntityRef(organization, contact.getPhoneSet(), false);
                }

                if (organization.getFax() == null) {
                    setFaxOnEntityRef(organization, contact.getPhoneSet(), false);
                }

                if (organization.getEmail() == null) {
                    setEmailOnEntityRef(organization, contact.getEmailSet(), false);
                }
            }

            if (organization.getPhone() == null) {
                setPhoneOnEntityRef(organization, organizationContact.getPhoneSet(), true);
            }

            if (organization.getFax() == null) {
                setFaxOnEntityRef(organization, organizationContact.getPhoneSet(), true);
            }

            if (organization.getEmail() == null) {
                setEmailOnEntityRef(organization, organizationContact.getEmailSet(), true);
            }

            if (isSupplier) {
                SupplierRole supplier = organizationContact.getSupplierRole();
                if (supplier != null) {
                    organization.setGlobalLocationNumber(supplier.getGlobalLocationNumber());
                }
            }
            else {
                CustomerRole customer = organizationContact.getCustomerRole();
                if (customer != null) {
                    organization.setGlobalLocationNumber(customer.getGlobalLocationNumber());
                }
            }

            return organization;
        }
        else if (contact != null) {
            // Without an organization, the result is an individual entity filled from the
            // contact's own sets with the private preference orders. When both arguments are null,
            // the method returns null.
            IndividualEntityRef individual = new IndividualEntityRef();
            
            individual.setName((Name) contact.getName().cloneObject());
            individual.setIndividualContact(contact.getDOReference(false));

            setPhoneOnEntityRef(individual, contact.getPhoneSet(), false);
            setFaxOnEntityRef(individual, contact.getPhoneSet(), false);
            setEmailOnEntityRef(individual, contact.getEmailSet(), false);

            if (isSupplier) {
                SupplierRole supplier = contact.getSupplierRole();
                if (supplier != null) {
                    individual.setGlobalLocationNumber(supplier.getGlobalLocationNumber());
                }
            }
            else {
                CustomerRole customer = contact.getCustomerRole();
                if (customer != null) {
                    individual.setGlobalLocationNumber(customer.getGlobalLocationNumber());
                }
            }

            return individual;
        }

        return null;
    }

    public static void updateEntityRefDataFromContact(EntityRef entityRef, IndividualContact contact, OrganizationContact organizationContact, boolean forceSet) {
        // Fills the given entity from the same source chain as createEntityRef: identity, then
        // individual, then organization. Without forceSet, only empty fields are filled, so the
        // first source with a match wins.
        if (organizationContact != null) {
            if (contact != null) {
                ProfessionalIdentity professionalIdentity = getProfessionalIdentityForOrganizationContact(contact, organizationContact.getID(), true);
                if (professionalIdentity != null) {
                    // With forceSet, every source is applied, and a source without a match leaves
                    // the field as it was. The last source with a match therefore wins; for
                    // example, an organization phone replaces an identity phone set earlier.
                    if (forceSet || entityRef.getPhone() == null) {
                        setPhoneOnEntityRef(entityRef, professionalIdentity.getPhoneSet(), true);
                    }
                    if (forceSet || entityRef.getFax() == null) {
                        setFaxOnEntityRef(entityRef, professionalIdentity.getPhoneSet(), true);
                    }
                    if (forceSet || entityRef.getEmail() == null) {
                        setEmailOnEntityRef(entityRef, professionalIdentity.getEmailSet(), true);
                    }
                }
            }
        }
        if (contact != null) {
            if (forceSet || entityRef.getPhone() == null) {
                setPhoneOnEntityRef(entityRef, contact.getPhoneSet(), false);
            }
            if (forceSet || entityRef.getFax() == null) {
                setFaxOnEntityRef(entityRef, contact.getPhoneSet(), false);
            }
    
            if (forceSet || entityRef.getEmail() == null) {
                setEmailOnEntityRef(entityRef, contact.getEmailSet(), false);
            }
        }
        if (organizationContact != null) {
            if (forceSet || entityRef.getPhone() == null) {
                setPhoneOnEntityRef(entityRef, organizationContact.getPhoneSet(), true);
            }
            if (forceSet || entityRef.getFax() == null) {
                setFaxOnEntityRef(entityRef, organizationContact.getPhoneSet(), true);
            }
    
            if (forceSet || entityRef.getEmail() == null) {
                setEmailOnEntityRef(entityRef, organizationContact.getEmailSet(), true);
            }
        }
    }

    private static void setAddressOnEntityRef(EntityRef entityRef, DataSet<Address> addressesSet, List<AddressType> addressTypes) {
        // An empty set leaves the entity's address untouched.
        if (addressesSet.size() > 0) {
            Address address = null;
            // Address types are tried in list order, and the first type that any address has
            // decides. Within a type, the first address of that type in set order is used.
            if (addressTypes != null && !addressTypes.isEmpty()) {
                for (AddressType type : addressTypes) {
                    for (Address addr : addressesSet) { // for each address type we have an address
                        if (type == addr.getAddressType()) {
                            address = addr;
                            break;
                        }
                    }
                    if (address != null) { // we take the first type found
                        break;
                    }
                }
            }

            // When no types are given or none matches, the first address of the set is used.
            if (address == null) {
                // else we simply take the first one available
                address = addressesSet.getFirstValue();
            }

            // A copy is stored so that later edits to the entity do not change the contact's
            // address.
            entityRef.setAddress((Address) address.copyObject());
        }
    }

    public static Phone getBestPhone(PhoneType[] preferedPhoneTypes, DataSetWithDefaults<Phone> phoneSet){
        // The outer loop runs over preferences, so preference order beats set order. For example,
        // with the professional order and a set [HOME_PHONE, MOBILE], MOBILE is returned because
        // it ranks second, ahead of HOME_PHONE at fifth. Types missing from the array are never
        // returned, and null means no match.
        for (PhoneType preferedType: preferedPhoneTypes){
            for (Phone phone: phoneSet){
                PhoneType phoneType = phone.getPhoneType();
                // A phone with no type is matched as NOT_QUALIFIED.
                if (phoneType == null){
                    phoneType = PhoneType.NOT_QUALIFIED;
                }
                if (preferedType == phoneType){
                    return phone;
                }
            }
        }
        return null;
    }

    public static Phone getBestPhone(boolean isProfessional, DataSetWithDefaults<Phone> phoneSet){
        // Picks between the professional and the private phone order.
        return getBestPhone(isProfessional ? PREFERED_PHONE_TYPES_PROFESSIONAL : PREFERED_PHONE_TYPES_INDIVIDUAL, phoneSet);
    }

    public static void setPhoneOnEntityRef(EntityRef entityRef, DataSetWithDefaults<Phone> phoneSet, boolean isProfessional) {

        // When no phone matches, the entity's existing phone is kept.
        Phone phone = getBestPhone(isProfessional, phoneSet);
        if (phone != null){
            entityRef.setPhone((Phone) phone.copyObject());
        }
    }

    public static Phone getBestFax(boolean isProfessional, DataSetWithDefaults<Phone> phoneSet){
        // Fax lookup reuses getBestPhone with the fax orders. Those orders lack NOT_QUALIFIED, so
        // untyped numbers are never returned as a fax.
        return getBestPhone(isProfessional ? PREFERED_PHONE_FAX_TYPES_PROFESSIONAL : PREFERED_PHONE_FAX_TYPES_INDIVIDUAL, phoneSet);
    }

    public static void setFaxOnEntityRef(EntityRef entityRef, DataSetWithDefaults<Phone> phoneSet, boolean isProfessional) {

        // When no fax matches, the entity's existing fax is kept.
        Phone phone = getBestFax(isProfessional, phoneSet);
        if (phone != null){
            entityRef.setFax((Phone) phone.copyObject());
        }
    }

    public static Email getBestEmail(EmailType[] preferedEmailTypes, DataSetWithDefaults<Email> emailSet){
        // Same ranking as getBestPhone: the earliest preferred type wins regardless of set order,
        // and untyped emails count as NOT_QUALIFIED.
        for (EmailType preferedType: preferedEmailTypes){
            for (Email email: emailSet){
                EmailType emailType = email.getEmailType();
                if (emailType == null){
                    emailType = EmailType.NOT_QUALIFIED;
                }
                if (preferedType == emailType){
                    return email;
                }
            }
        }
        return null;
    }

    public static Email getBestEmail(boolean isProfessional, DataSetWithDefaults<Email> emailSet){
        // Picks between the professional and the private email order.
        return getBestEmail(isProfessional ? PREFERED_EMAIL_TYPES_PROFESSIONAL : PREFERED_EMAIL_TYPES_INDIVIDUAL, emailSet);
    }

    public static void setEmailOnEntityRef(EntityRef entityRef, DataSetWithDefaults<Email> emailSet, boolean isProfessional) {
        // When no email matches, the entity's existing email is kept; otherwise a copy is stored.
        Email email = getBestEmail(isProfessional, emailSet);
        if (email != null){
            entityRef.setEmail((Email) email.copyObject());
        }
    }

    /**
     * Returns a {@link Comparator} that compares {@link Phone}s, {@link Email}s, {@link Address}es and {@link WebAddress}es.
     */
    public static Comparator<IdentifiableDataObject> getContactDetailComparator() {
        // The same stateless comparator instance is returned to every caller.
        return s_contactDetailComparator;
    }

    /**
     * Default tokens passed to getDefaultFor to pick the organization's business address in
     * getOrganizationOrgAddress.
     */
    public static final String[] BUSINESS_ACCOUNT_INFO_DEFAULT_TOKENS = {"BUSINESS_INFO"};

    public static final String[] ESCROW_SUPPLIER_ACCOUNT_INFO_DEFAULT_TOKENS = {"ESCROW_SUPPLIER_INFO"};

    public static OrderAddress createOrderAddress(Address address) {
        // Returns null when the address is null or yields no reference. Otherwise the OrderAddress
        // holds the address's IDORef and a clone stored under the "snapshot" property, so the
        // order keeps the address data as it was when the OrderAddress was created.
        if (address == null) {
            return null;
        }
        IDORef<? extends ContactBase, Address> snapshotRef = (IDORef<? extends ContactBase, Address>) address.getDOReference(false);
        if (snapshotRef == null) {
            return null;
        }
        OrderAddress ret = new OrderAddress();
        ret.setAddress(snapshotRef);
        ret.setPropertyValue("snapshot", N4Object.cloneObject(address));
        return ret;
    }

    public static Promise<Address, ?> getOrganizationOrgAddress() {
        // Fast path: the cached organization contact is used only when it has a business default
        // address. Otherwise the organization file is fetched again.
        OrganizationContact contact = (OrganizationContact)N4Environment.getCachedGlobalData(ORGANIZATION_ORG_CONTACT_KEY);
        if (contact != null) {
            Address address = contact.getAddressSet().getDefaultFor(BUSINESS_ACCOUNT_INFO_DEFAULT_TOKENS);
            if (address != null) {
                return Promise.when(address);
            }
        }
        // Fetches the current organization file and then its organization contact, and caches that
        // contact before reading it. The business default address comes first, then the file's
        // first address, and the result is null when the file has none.
        return N4Environment.getCurrentOrganizationFile()
                               .then(
                                     (file) -> {
                                         return file.getOrganizationContact().getOrFetchObject()
                                           .then(
                                                 (OrganizationContact orgContact) -> {
                                                     Address address = null;
                                                     N4Environment.setCachedGlobalData(ORGANIZATION_ORG_CONTACT_KEY, orgContact);
                                                     address = orgContact.getAddressSet().getDefaultFor(BUSINESS_ACCOUNT_INFO_DEFAULT_TOKENS);
                                                     if (address != null) {
                                                         return address;
                                                     }
                                                     if (file.getAddresses().size() > 0) {
                                                         address = file.getAddresses().get(0);
                                                     }
                                                     return address;
                                                 }, Promise.<Address>emptyFailureHandler()
                                                );
                                     }
                                   , Promise.<Address>emptyFailureHandler()
                                   );
    }

	/**
	 * Fills in the name or care-of line of an address that has neither, depending on its usage.
	 *
	 * @return <code>true</code> if the address was changed
	 */
	public static final boolean updateAddressInformation(IndividualContact individual, ProfessionalIdentity orgIdentity, OrganizationContact organization, Address address) {
		// Changes only addresses that have neither a name nor a care-of line. PERSONAL usage sets
		// the care-of line to the individual's full name. PROFESSIONAL usage sets the name from
		// the identity's organization and the care-of line from the individual. ORGANIZATION usage
		// sets the name from the organization. Any other usage, including null, leaves the address
		// unchanged.
		boolean ret = false;
		if (address.getName() == null && address.getCareOfLine() == null) {
			UsageContext usage = address.getUsage();
			if (usage == UsageContext.PERSONAL) {
				if (individual != null) {
					Name name = individual.getName();
					if (name != null) {
						address.setCareOfLine(name.getFullName());
						// ret becomes true as soon as any setter runs. For a professional address,
						// an identity alone, an individual alone, or both are each enough.
						ret = true;
					}
				}
			}
			else if (usage == UsageContext.PROFESSIONAL) {
				if (orgIdentity != null) {
					address.setName(N4CoreHelper.nameFromOrganizationName(orgIdentity.getOrganizationName()));
					ret = true;
				}
				if (individual != null) {
					Name name = individual.getName();
					if (name != null) {
						address.setCareOfLine(name.getFullName());
						ret = true;
					}
				}
			}
			else if (usage == UsageContext.ORGANIZATION) {
				if (organization != null) {
					address.setName(N4CoreHelper.nameFromOrganizationName(organization.getOrganizationName()));
					ret = true;
				}
			}
		}
		return ret;
	}

    public static Promise<ContactSingleton, ?> getOrFetchContactSingleton(int cacheInvalidationInMinutes){
        // The key string serves as the monitor for all three cache entries, so reading the
        // timestamp and promise and replacing them happen as one step.
        synchronized (CACHE_KEY_CONTACTSINGLETON_LAST_TS) {
            Long lastTS = (Long)N4Environment.getCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_LAST_TS);
            Promise<ContactSingleton, ?> promise = (Promise<ContactSingleton, ?>)N4Environment.getCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_LAST_PROMISE);
            // Multiplying by 60L makes the arithmetic long. For example, 5 minutes gives 300000
            // ms.
            long invalidationTime = cacheInvalidationInMinutes * 60L * 1000L;
            long now = System.currentTimeMillis();

            // The cached promise is reused only while it exists, has a timestamp, the window is
            // positive and the fetch started within the window. For example, with 5 minutes and a
            // fetch started at t, calls until t+300000 reuse it. Zero or negative minutes start a
            // new fetch on every call.
            if (promise == null
                   || lastTS == null
                   || invalidationTime <= 0
                   || lastTS < now - invalidationTime)
            {
                promise = ContactSingleton.getSingleton()
                                                                                          .then((o) -> {
		                                                                                            // On success the resolved singleton is cached as the
		                                                                                            // instance that isStaffForUnassignedRevenue and
		                                                                                            // getCachedStaffForUnassignedRevenue read.
		                                                                                            ContactSingleton singleton = (ContactSingleton) o.primaryResult;
		                                                                                            N4Environment.setCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_INSTANCE, singleton);
		                                                                                            return singleton;
		                                                                                        }
                                                                                            , (o) -> {
		                                                                                            // The failure handler runs later, so it takes the
		                                                                                            // lock again. It clears the promise and instance so
		                                                                                            // that the next call fetches afresh; the timestamp
		                                                                                            // is kept.
		                                                                                            synchronized (CACHE_KEY_CONTACTSINGLETON_LAST_TS) {
				                                                                                        N4Environment.setCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_LAST_PROMISE, null);
				                                                                                        N4Environment.setCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_INSTANCE, null);
				                                                                                    }
		                                                                                            return o;
                                                                                            	}
                                                                                            );

                // The timestamp and promise are stored as soon as the fetch starts, so concurrent
                // callers within the window share the pending promise.
                N4Environment.setCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_LAST_TS, now);
                N4Environment.setCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_LAST_PROMISE, promise);
                // The old instance is cleared until the new fetch succeeds, so readers of the
                // cache see null in the meantime.
                N4Environment.setCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_INSTANCE, null);
            }
            return promise;
        }
    }

    public static final void resetContactSingleton(){
        // Clears the promise and instance but keeps the timestamp. The next
        // getOrFetchContactSingleton call sees a null promise and starts a new fetch.
        synchronized (CACHE_KEY_CONTACTSINGLETON_LAST_TS) {
            N4Environment.setCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_LAST_PROMISE, null);
            N4Environment.setCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_INSTANCE,null);
        }
    }
    public static boolean isStaffForUnassignedRevenue(PDORef<? extends ContactBase> staffRef) {
        // Never blocks. It answers only from the cached instance and returns false while that
        // instance is missing.
        if (staffRef == null) return false;

        ContactSingleton listelem = (ContactSingleton)N4Environment.getCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_INSTANCE);
        if (listelem == null) {
            // Without a cached instance, a fetch with a five-minute window is started or reused,
            // and false is returned before it completes.
            getOrFetchContactSingleton(5);    // asynchronous fetch
            return false;
        } else {
            PDORef<IndividualContact> unassignedRef = listelem.getStaffForUnassignedRevenue();
            if (unassignedRef == null) {
                // When the cached singleton names no staff, a window of 0 forces a new fetch on
                // each such call, and the answer is false.
                getOrFetchContactSingleton(0);    // asynchronous fetch
                return false;
            } else {
                // With a staff reference available, the result is its loose equality with the
                // given ref.
                return unassignedRef.looseEquals(staffRef);
            }
        }
    }

    public static PDORef<? extends IndividualContact> getCachedStaffForUnassignedRevenue() {
        // Reads only the cached instance and never starts a fetch. It returns null until
        // getOrFetchContactSingleton has succeeded.
        ContactSingleton listelem = (ContactSingleton)N4Environment.getCachedGlobalData(CACHE_KEY_CONTACTSINGLETON_INSTANCE);
        if (listelem != null) {
            return listelem.getStaffForUnassignedRevenue();
        }
        return null;
    }
}
