/*
 * Models one person's professional identity within an organization contact as an identifiable data
 * object. It holds contact-detail sets, references to departments and locations, activity and role
 * flags, a job title, an organization name, and links to a contact and a representation. Objects
 * come from one of three constructors: a fresh one seeded with defaults, a clone copied to a given
 * depth, or a property map whose entries are consumed one by one. Scalar setters pass through an
 * immutability check and a change-tracking helper, while collection getters hand out the fields
 * themselves. Changes to departments, locations and activity are built as command objects that
 * name server-side command classes, and serialization writes this class's properties before
 * delegating to the superclass.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.ProfessionalRepresentation;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.DifferentRepresentingOrganization;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Inherits identity and base attributes; attributesEquals, observingChanged and serializeToNFON
 * each handle this class's properties first and finish by delegating to the superclass versions.
 */
public class ProfessionalIdentity
extends IdentifiableDataObject
implements SupportsNFON
{
    // ################ Static Property ################

    protected static final String PROPERTY_ADDRESSSET            = "addressSet"; //$NON-NLS-1$
    /**
     * These are the property keys written by serializeToNFON and used by the command mappings; the
     * constructors and setters spell the same keys as string literals, so renaming a constant
     * without those literals would make serialized names and map keys drift apart.
     */
    protected static final String PROPERTY_DEPARTMENTS           = "departments"; //$NON-NLS-1$
    protected static final String PROPERTY_DIFFERENTREPRESENTINGORGANIZATIONSET = "differentRepresentingOrganizationSet"; //$NON-NLS-1$
    protected static final String PROPERTY_EMAILSET              = "emailSet"; //$NON-NLS-1$
    protected static final String PROPERTY_ISACTIVE              = "isActive"; //$NON-NLS-1$
    protected static final String PROPERTY_ISFOUNDER             = "isFounder"; //$NON-NLS-1$
    protected static final String PROPERTY_ISLEADER              = "isLeader"; //$NON-NLS-1$
    protected static final String PROPERTY_JOBTITLE              = "jobTitle"; //$NON-NLS-1$
    protected static final String PROPERTY_LOCATIONS             = "locations"; //$NON-NLS-1$
    protected static final String PROPERTY_ORGANIZATIONCONTACT   = "organizationContact"; //$NON-NLS-1$
    protected static final String PROPERTY_ORGANIZATIONNAME      = "organizationName"; //$NON-NLS-1$
    protected static final String PROPERTY_PHONESET              = "phoneSet"; //$NON-NLS-1$
    protected static final String PROPERTY_PROFESSIONALRELATIONSHIPSET = "professionalRelationshipSet"; //$NON-NLS-1$
    protected static final String PROPERTY_REPRESENTATION        = "representation"; //$NON-NLS-1$
    protected static final String PROPERTY_VERIFIEDEMAILS        = "verifiedEmails"; //$NON-NLS-1$
    protected static final String PROPERTY_WEBADDRESSSET         = "webAddressSet"; //$NON-NLS-1$

    /**
     * Fixes the Java serialization version; changing it makes previously serialized instances fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 20200518160720792L;

    // ################ Secondary Commands ################

    protected static final String[] s_allowedSecondaryCommands_addDepartments = {
        "n4.metacompany.contacts.commands.SetAddDepartmentsCommand#addDepartmentsToSet",
    };
    /**
     * Each array holds the secondary commands handed to a PrimaryBatchQueueCommand, written as
     * command class and method joined by '#'. The add and update arrays for departments hold the
     * same single entry, as do the two location arrays, and the update arrays are also passed into
     * the class command mapping.
     */
    protected static final String[] s_allowedSecondaryCommands_updateDepartmentSet = {
        "n4.metacompany.contacts.commands.SetAddDepartmentsCommand#addDepartmentsToSet",
    };
    protected static final String[] s_allowedSecondaryCommands_addLocations = {
        "n4.metacompany.contacts.commands.AddLocationsCommand#addLocations",
    };
    protected static final String[] s_allowedSecondaryCommands_updateLocationSet = {
        "n4.metacompany.contacts.commands.AddLocationsCommand#addLocations",
    };

    // ################ static constants ################

    static private final Map<String, Object>  s_platformDefaultValues;

    /**
     * Built once at class load and shared by every instance; its keys are the same names passed to
     * _getPlatformDefaultAndUpdateState for the two properties that take platform defaults.
     */
    static
    {
        s_platformDefaultValues = new HashMap<String, Object>();
        // A plain value is enough here because Boolean.TRUE is immutable and can be shared by
        // every instance.
        s_platformDefaultValues.put("isActive", Boolean.TRUE); //$NON-NLS-1$
        // The organization name default is a Supplier rather than an instance, so each get()
        // builds a new OrganizationName and no single OrganizationName object sits in the shared
        // map.
        s_platformDefaultValues.put("organizationName", new Supplier<OrganizationName>() { //$NON-NLS-1$
            @Override
            public OrganizationName get()
            {
                return new OrganizationName(""); //$NON-NLS-1$
            }
        });
    }

    // ################ member variables ################

    @NFON_READ private final ContentDataSetWithDefaults<Address> m_addressSet;

    /**
     * Department references typed by the owning OrganizationContact; unlike the content sets, this
     * DataSet is created without this as an argument.
     */
    @NFON_READ private final DataSet<IDORef<OrganizationContact, OrganizationDepartment>> m_departments;

    /**
     * Content sets, with or without defaults, are constructed with this as their argument on every
     * path that creates them here.
     */
    @NFON_READ private final ContentDataSet<DifferentRepresentingOrganization> m_differentRepresentingOrganizationSet;

    @NFON_READ private final ContentDataSetWithDefaults<Email> m_emailSet;

    /**
     * Nullable flag: the no-arg and empty-map paths start it from the platform default, a map
     * entry overrides it, and serializeToNFON omits it while null.
     */
    @NFON_READ private Boolean m_isActive;

    /**
     * The founder and leader flags default to Boolean.FALSE directly instead of through the
     * platform defaults, and this class offers getters but no setters for them.
     */
    @NFON_READ private Boolean m_isFounder;

    @NFON_READ private Boolean m_isLeader;

    /**
     * Has no default: it stays null unless a map entry or setJobTitle supplies one, and the copy
     * constructor clones it to the given depth.
     */
    @NFON_READ private JobTitle m_jobTitle;

    @NFON_READ private final DataSet<IDORef<OrganizationContact, OrganizationLocation>> m_locations;

    /**
     * Reference to the owning contact; the copy constructor shares the same PDORef object with the
     * original instead of cloning it, and observingChanged does not register it.
     */
    @NFON_READ private PDORef<OrganizationContact> m_organizationContact;

    @NFON_READ private OrganizationName m_organizationName;

    @NFON_READ private final ContentDataSetWithDefaults<Phone> m_phoneSet;

    @NFON_READ private final ContentDataSet<ProfessionalRelationship> m_professionalRelationshipSet;

    /**
     * Shared with the original by the copy constructor rather than cloned, just like
     * m_organizationContact.
     */
    @NFON_READ private PDORef<ProfessionalRepresentation> m_representation;

    /**
     * Plain list of strings created without an owner argument; the map constructor accepts any
     * DataList value under the key verifiedEmails.
     */
    @NFON_READ private final DataList<String> m_verifiedEmails;

    @NFON_READ private final ContentDataSetWithDefaults<WebAddress> m_webAddressSet;

    // ################ Constructor, cloning and initialization from map  ################

    private final void _setupPropertyDefaults()
    {
        // Assigns only the four scalar properties; the final collection fields still have to be
        // created by each constructor, because Java allows a final field to be assigned only in a
        // constructor or initializer.
        m_isActive = _getPlatformDefaultAndUpdateState("isActive"); //$NON-NLS-1$
        m_isFounder = Boolean.FALSE;
        m_isLeader = Boolean.FALSE;
        m_organizationName = _getPlatformDefaultAndUpdateState("organizationName"); //$NON-NLS-1$
    }

    /**
     * Produces platform defaults for isActive and organizationName, FALSE for both role flags,
     * null for jobTitle and both references, and empty collections.
     */
    public ProfessionalIdentity()
    {
        super();
        // Runs before the collections are created; _setupPropertyDefaults touches only scalar
        // fields, so it does not depend on them.
        _setupPropertyDefaults();
        // Content sets receive this as their argument, whereas the two reference sets and the
        // email list are created standalone.
        m_addressSet = new ContentDataSetWithDefaults<Address>(this);
        m_departments = new DataSet<IDORef<OrganizationContact, OrganizationDepartment>>();
        m_differentRepresentingOrganizationSet = new ContentDataSet<DifferentRepresentingOrganization>(this);
        m_emailSet = new ContentDataSetWithDefaults<Email>(this);
        m_locations = new DataSet<IDORef<OrganizationContact, OrganizationLocation>>();
        m_phoneSet = new ContentDataSetWithDefaults<Phone>(this);
        m_professionalRelationshipSet = new ContentDataSet<ProfessionalRelationship>(this);
        m_verifiedEmails = new DataList<String>();
        m_webAddressSet = new ContentDataSetWithDefaults<WebAddress>(this);
    }

    /**
     * Clone constructor behind _createClone: nested values go through N4Object.cloneCopy with the
     * same depth, while the Booleans and both PDORef references are assigned from the original as
     * they are. No defaults are applied here; every field takes its value from the original.
     */
    protected ProfessionalIdentity(ProfessionalIdentity original, int depth)
    {
        super(original, depth);
        // Each cloned value passes through checkProperty with its property name and null, the same
        // pattern the map constructor uses for incoming values.
        m_addressSet = checkProperty("addressSet", null, N4Object.cloneCopy(original.m_addressSet, depth)); //$NON-NLS-1$
        m_departments = checkProperty("departments", null, N4Object.cloneCopy(original.m_departments, depth)); //$NON-NLS-1$
        m_differentRepresentingOrganizationSet = checkProperty("differentRepresentingOrganizationSet", null, N4Object.cloneCopy(original.m_differentRepresentingOrganizationSet, depth)); //$NON-NLS-1$
        m_emailSet = checkProperty("emailSet", null, N4Object.cloneCopy(original.m_emailSet, depth)); //$NON-NLS-1$
        // Boolean values are immutable, so sharing them with the original has the same effect as
        // copying.
        m_isActive = original.m_isActive;
        m_isFounder = original.m_isFounder;
        m_isLeader = original.m_isLeader;
        m_jobTitle = checkProperty("jobTitle", null, N4Object.cloneCopy(original.m_jobTitle, depth)); //$NON-NLS-1$
        m_locations = checkProperty("locations", null, N4Object.cloneCopy(original.m_locations, depth)); //$NON-NLS-1$
        m_organizationContact = original.m_organizationContact;
        m_organizationName = checkProperty("organizationName", null, N4Object.cloneCopy(original.m_organizationName, depth)); //$NON-NLS-1$
        m_phoneSet = checkProperty("phoneSet", null, N4Object.cloneCopy(original.m_phoneSet, depth)); //$NON-NLS-1$
        m_professionalRelationshipSet = checkProperty("professionalRelationshipSet", null, N4Object.cloneCopy(original.m_professionalRelationshipSet, depth)); //$NON-NLS-1$
        m_representation = original.m_representation;
        m_verifiedEmails = checkProperty("verifiedEmails", null, N4Object.cloneCopy(original.m_verifiedEmails, depth)); //$NON-NLS-1$
        m_webAddressSet = checkProperty("webAddressSet", null, N4Object.cloneCopy(original.m_webAddressSet, depth)); //$NON-NLS-1$
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        // Returns a new instance through the copy constructor, forwarding the requested depth
        // unchanged.
        return new ProfessionalIdentity(this, depth);
    }

    /**
     * Builds the object from a property map and removes each key it reads, so when it returns the
     * caller's map holds only entries this constructor did not read.
     */
    public ProfessionalIdentity(Map<String, Object> map)
    {
        super(map);
        // An empty map yields the same state as the no-arg constructor. The early return is needed
        // because every final field has already been assigned on this branch, and Java rejects a
        // second assignment in the code below.
        if (map.isEmpty())
        {
            _setupPropertyDefaults();
            m_addressSet = new ContentDataSetWithDefaults<Address>(this);
            m_departments = new DataSet<IDORef<OrganizationContact, OrganizationDepartment>>();
            m_differentRepresentingOrganizationSet = new ContentDataSet<DifferentRepresentingOrganization>(this);
            m_emailSet = new ContentDataSetWithDefaults<Email>(this);
            m_locations = new DataSet<IDORef<OrganizationContact, OrganizationLocation>>();
            m_phoneSet = new ContentDataSetWithDefaults<Phone>(this);
            m_professionalRelationshipSet = new ContentDataSet<ProfessionalRelationship>(this);
            m_verifiedEmails = new DataList<String>();
            m_webAddressSet = new ContentDataSetWithDefaults<WebAddress>(this);
            return;
        }

        // Reused for each key; map.remove both reads and consumes the entry, and a key mapped to
        // null is handled the same way as a missing key.
        Object value;

        value = map.remove("addressSet"); //$NON-NLS-1$
        // A present value is cast to DataSetWithDefaults for checkProperty and the result is cast
        // back to the content subtype the field needs; a missing key gives a new empty set
        // constructed with this.
        m_addressSet = value != null ? (ContentDataSetWithDefaults<Address>) checkProperty("addressSet", null, (DataSetWithDefaults<Address>) value) : new ContentDataSetWithDefaults<Address>(this); //$NON-NLS-1$

        value = map.remove("departments"); //$NON-NLS-1$
        m_departments = value != null ? checkProperty("departments", null, (DataSet<IDORef<OrganizationContact, OrganizationDepartment>>) value) : new DataSet<IDORef<OrganizationContact, OrganizationDepartment>>(); //$NON-NLS-1$

        value = map.remove("differentRepresentingOrganizationSet"); //$NON-NLS-1$
        m_differentRepresentingOrganizationSet = value != null ? (ContentDataSet<DifferentRepresentingOrganization>) checkProperty("differentRepresentingOrganizationSet", null, (DataSet<DifferentRepresentingOrganization>) value) : new ContentDataSet<DifferentRepresentingOrganization>(this); //$NON-NLS-1$

        value = map.remove("emailSet"); //$NON-NLS-1$
        m_emailSet = value != null ? (ContentDataSetWithDefaults<Email>) checkProperty("emailSet", null, (DataSetWithDefaults<Email>) value) : new ContentDataSetWithDefaults<Email>(this); //$NON-NLS-1$

        // Boolean entries follow a different shape: a present value is cast to Boolean, which
        // throws ClassCastException if the entry holds another type, while a missing entry falls
        // back to a default.
        value = map.remove("isActive"); //$NON-NLS-1$
        if (value != null)
        {
            m_isActive = checkProperty("isActive", null, (Boolean) value); //$NON-NLS-1$
        }
        else
        {
            // A missing isActive takes the platform default, matching the no-arg constructor,
            // while missing isFounder and isLeader entries below become FALSE.
            m_isActive = _getPlatformDefaultAndUpdateState("isActive"); //$NON-NLS-1$
        }

        value = map.remove("isFounder"); //$NON-NLS-1$
        if (value != null)
        {
            m_isFounder = checkProperty("isFounder", null, (Boolean) value); //$NON-NLS-1$
        }
        else
        {
            m_isFounder = Boolean.FALSE;
        }

        value = map.remove("isLeader"); //$NON-NLS-1$
        if (value != null)
        {
            m_isLeader = checkProperty("isLeader", null, (Boolean) value); //$NON-NLS-1$
        }
        else
        {
            m_isLeader = Boolean.FALSE;
        }

        // jobTitle, organizationContact and representation have no fallback: when the key is
        // missing, the field keeps Java's default null.
        value = map.remove("jobTitle"); //$NON-NLS-1$
        if (value != null)
        {
            m_jobTitle = checkProperty("jobTitle", null, (JobTitle) value); //$NON-NLS-1$
        }

        value = map.remove("locations"); //$NON-NLS-1$
        m_locations = value != null ? checkProperty("locations", null, (DataSet<IDORef<OrganizationContact, OrganizationLocation>>) value) : new DataSet<IDORef<OrganizationContact, OrganizationLocation>>(); //$NON-NLS-1$

        // The cast to PDORef checks only the raw PDORef type at runtime; the type argument is
        // erased, so an entry with the wrong argument type is not detected here.
        value = map.remove("organizationContact"); //$NON-NLS-1$
        if (value != null)
        {
            m_organizationContact = checkProperty("organizationContact", null, (PDORef<OrganizationContact>) value); //$NON-NLS-1$
        }

        value = map.remove("organizationName"); //$NON-NLS-1$
        if (value != null)
        {
            m_organizationName = checkProperty("organizationName", null, (OrganizationName) value); //$NON-NLS-1$
        }
        else
        {
            m_organizationName = _getPlatformDefaultAndUpdateState("organizationName"); //$NON-NLS-1$
        }

        value = map.remove("phoneSet"); //$NON-NLS-1$
        m_phoneSet = value != null ? (ContentDataSetWithDefaults<Phone>) checkProperty("phoneSet", null, (DataSetWithDefaults<Phone>) value) : new ContentDataSetWithDefaults<Phone>(this); //$NON-NLS-1$

        value = map.remove("professionalRelationshipSet"); //$NON-NLS-1$
        m_professionalRelationshipSet = value != null ? (ContentDataSet<ProfessionalRelationship>) checkProperty("professionalRelationshipSet", null, (DataSet<ProfessionalRelationship>) value) : new ContentDataSet<ProfessionalRelationship>(this); //$NON-NLS-1$

        value = map.remove("representation"); //$NON-NLS-1$
        if (value != null)
        {
            m_representation = checkProperty("representation", null, (PDORef<ProfessionalRepresentation>) value); //$NON-NLS-1$
        }

        value = map.remove("verifiedEmails"); //$NON-NLS-1$
        m_verifiedEmails = value != null ? checkProperty("verifiedEmails", null, (DataList<String>) value) : new DataList<String>(); //$NON-NLS-1$

        value = map.remove("webAddressSet"); //$NON-NLS-1$
        m_webAddressSet = value != null ? (ContentDataSetWithDefaults<WebAddress>) checkProperty("webAddressSet", null, (DataSetWithDefaults<WebAddress>) value) : new ContentDataSetWithDefaults<WebAddress>(this); //$NON-NLS-1$
    }

    // ################ equals methods ################

    @Override
    public boolean strictEquals(Object o)
    {
        // Strict equality: the identical object returns true at once, and any
        // ProfessionalIdentity, subclasses included, is compared property by property with
        // isStrict set to true.
        if (this == o)
        {
            return true;
        }

        if (o == null || !(o instanceof ProfessionalIdentity))
        {
            return false;
        }

        return attributesEquals((ProfessionalIdentity) o, true);
    }

    /**
     * Compares properties in declaration order and returns false at the first mismatch;
     * CompareHelper applies strict or loose comparison to each value, and the superclass
     * attributes are checked only after every property of this class matches.
     */
    protected boolean attributesEquals(ProfessionalIdentity o, boolean isStrict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_addressSet, o.m_addressSet, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_departments, o.m_departments, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_differentRepresentingOrganizationSet, o.m_differentRepresentingOrganizationSet, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_emailSet, o.m_emailSet, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_isActive, o.m_isActive, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_isFounder, o.m_isFounder, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_isLeader, o.m_isLeader, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_jobTitle, o.m_jobTitle, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_locations, o.m_locations, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_organizationContact, o.m_organizationContact, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_organizationName, o.m_organizationName, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_phoneSet, o.m_phoneSet, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_professionalRelationshipSet, o.m_professionalRelationshipSet, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_representation, o.m_representation, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_verifiedEmails, o.m_verifiedEmails, isStrict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_webAddressSet, o.m_webAddressSet, isStrict))
        {
            return false;
        }
        return super.attributesEquals(o, isStrict);
    }

    // ################ Property Getter and Setter  ################

    public DataSetWithDefaults<Address> getAddressSet()
    {
        // Collection getters return the field itself, not a copy, and none of them calls
        // checkImmutable, so changes made through the returned set act on this object's own set.
        return m_addressSet;
    }

    public DataSet<IDORef<OrganizationContact, OrganizationDepartment>> getDepartments()
    {
        return m_departments;
    }

    public DataSet<DifferentRepresentingOrganization> getDifferentRepresentingOrganizationSet()
    {
        return m_differentRepresentingOrganizationSet;
    }

    public DataSetWithDefaults<Email> getEmailSet()
    {
        return m_emailSet;
    }

    public void setIsActive(Boolean isActive)
    {
        // The immutability check runs before checkAndSetChangedValue; the lambda's parameter
        // shadows the field, which is why the assignment needs this. to reach the field.
        checkImmutable();
        // checkAndSetChangedValue receives the property name, the current value, the new value and
        // a writer lambda, and the field is written through that lambda.
        checkAndSetChangedValue("isActive", m_isActive, isActive, m_isActive -> this.m_isActive = m_isActive); //$NON-NLS-1$
    }

    public Boolean getIsActive()
    {
        return m_isActive;
    }

    /**
     * This class offers no setter for isFounder or isLeader; their values come from the
     * constructors.
     */
    public Boolean getIsFounder()
    {
        return m_isFounder;
    }

    public Boolean getIsLeader()
    {
        return m_isLeader;
    }

    public void setJobTitle(JobTitle jobTitle)
    {
        checkImmutable();
        checkAndSetChangedValue("jobTitle", m_jobTitle, jobTitle, m_jobTitle -> this.m_jobTitle = m_jobTitle); //$NON-NLS-1$
    }

    public JobTitle getJobTitle()
    {
        return m_jobTitle;
    }

    public DataSet<IDORef<OrganizationContact, OrganizationLocation>> getLocations()
    {
        return m_locations;
    }

    public void setOrganizationContact(PDORef<OrganizationContact> organizationContact)
    {
        checkImmutable();
        checkAndSetChangedValue("organizationContact", m_organizationContact, organizationContact, m_organizationContact -> this.m_organizationContact = m_organizationContact); //$NON-NLS-1$
    }

    public PDORef<OrganizationContact> getOrganizationContact()
    {
        return m_organizationContact;
    }

    public void setOrganizationName(OrganizationName organizationName)
    {
        checkImmutable();
        checkAndSetChangedValue("organizationName", m_organizationName, organizationName, m_organizationName -> this.m_organizationName = m_organizationName); //$NON-NLS-1$
    }

    public OrganizationName getOrganizationName()
    {
        return m_organizationName;
    }

    public DataSetWithDefaults<Phone> getPhoneSet()
    {
        return m_phoneSet;
    }

    public DataSet<ProfessionalRelationship> getProfessionalRelationshipSet()
    {
        return m_professionalRelationshipSet;
    }

    public void setRepresentation(PDORef<ProfessionalRepresentation> representation)
    {
        checkImmutable();
        checkAndSetChangedValue("representation", m_representation, representation, m_representation -> this.m_representation = m_representation); //$NON-NLS-1$
    }

    public PDORef<ProfessionalRepresentation> getRepresentation()
    {
        return m_representation;
    }

    public DataList<String> getVerifiedEmails()
    {
        return m_verifiedEmails;
    }

    public DataSetWithDefaults<WebAddress> getWebAddressSet()
    {
        return m_webAddressSet;
    }

    /**
     * Passes each nested-object property to checkForObserving under its key when observation is
     * switched on or off; the Boolean flags and both PDORef references are left out, and the
     * superclass is told last.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, "addressSet", m_addressSet); //$NON-NLS-1$
        checkForObserving(observing, "departments", m_departments); //$NON-NLS-1$
        checkForObserving(observing, "differentRepresentingOrganizationSet", m_differentRepresentingOrganizationSet); //$NON-NLS-1$
        checkForObserving(observing, "emailSet", m_emailSet); //$NON-NLS-1$
        checkForObserving(observing, "jobTitle", m_jobTitle); //$NON-NLS-1$
        checkForObserving(observing, "locations", m_locations); //$NON-NLS-1$
        checkForObserving(observing, "organizationName", m_organizationName); //$NON-NLS-1$
        checkForObserving(observing, "phoneSet", m_phoneSet); //$NON-NLS-1$
        checkForObserving(observing, "professionalRelationshipSet", m_professionalRelationshipSet); //$NON-NLS-1$
        checkForObserving(observing, "verifiedEmails", m_verifiedEmails); //$NON-NLS-1$
        checkForObserving(observing, "webAddressSet", m_webAddressSet); //$NON-NLS-1$
        super.observingChanged(observing);
    }

    // ################ Methods ################

    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // Builds display data through a transformation looked up by name and casts the result to
        // DisplayInfo; _createDisplayObject below makes the same call with a different name
        // suffix.
        return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.contacts.ProfessionalIdentity##DisplayInfo", this,  true, null);                   //$NON-NLS-1$
    }

    @Override
    public DisplayObject _createDisplayObject()
    {
        return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.contacts.ProfessionalIdentity##DisplayObject", this,  true, null);                   //$NON-NLS-1$
    }

    /**
     * Deactivate and reactivate take no arguments, so their parameter map is empty; each command
     * carries this object, the command class name, the operation label and the flag true.
     */
    public BatchableQueueableCommand<Void, Void> getDeactivateCommand()
    {
        Map<String, Object> theParameters = new HashMap<String, Object>();
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.DeactivateProfessionalIdentityCommand",  //$NON-NLS-1$
                                                        PersistenceOperation.OTHER, "deactivate",  //$NON-NLS-1$
                                                        true,
                                                        theParameters);
    }

    public BatchableQueueableCommand<Void, Void> getReactivateCommand()
    {
        Map<String, Object> theParameters = new HashMap<String, Object>();
        return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ReactivateProfessionalIdentityCommand",  //$NON-NLS-1$
                                                        PersistenceOperation.OTHER, "reactivate",  //$NON-NLS-1$
                                                        true,
                                                        theParameters);
    }

    /**
     * Builds a primary command for adding departments: the departments argument goes into the
     * parameter map under the key departments, and the addDepartments array is passed as its
     * allowed secondary commands.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddDepartmentsCommand(DataList<PositionedItems<IDORef<OrganizationContact, OrganizationDepartment>>> departments)
    {
        Map<String, Object> theParameters = new HashMap<String, Object>();
        theParameters.put("departments", departments); //$NON-NLS-1$
        PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.AddProfDepartmentsCommand",  //$NON-NLS-1$
                                                        PersistenceOperation.OTHER, "addDepartments",  //$NON-NLS-1$
                                                        true,
                                                        theParameters,
                                                        s_allowedSecondaryCommands_addDepartments
                                                        );
        // The same departments argument given to the parameter map is also wrapped as the apply
        // parameter.
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
                    new ApplyCommandParameter(128, null, departments),
        });
        return cmd;
    }

    /**
     * Removal takes plain id strings under the key ids and builds a BatchableQueueableCommand,
     * which, unlike the add and update variants, receives no secondary-command array.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveDepartmentsCommand(DataList<String> departmentIds)
    {
        Map<String, Object> theParameters = new HashMap<String, Object>();
        theParameters.put("ids", departmentIds); //$NON-NLS-1$
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.RemoveProfDepartmentsCommand",  //$NON-NLS-1$
                                                        PersistenceOperation.OTHER, "removeDepartments",  //$NON-NLS-1$
                                                        true,
                                                        theParameters
                                                        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
                    new ApplyCommandParameter(128, null, departmentIds),
        });
        return cmd;
    }

    /**
     * Reordering takes PositionedItems of id strings under the key positions and otherwise follows
     * the removal pattern.
     */
    public BatchableQueueableCommand<Void, Void> getMoveDepartmentsCommand(DataList<PositionedItems<String>> positions)
    {
        Map<String, Object> theParameters = new HashMap<String, Object>();
        theParameters.put("positions", positions); //$NON-NLS-1$
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MoveProfDepartmentsCommand",  //$NON-NLS-1$
                                                        PersistenceOperation.OTHER, "moveDepartments",  //$NON-NLS-1$
                                                        true,
                                                        theParameters
                                                        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
                    new ApplyCommandParameter(128, null, positions),
        });
        return cmd;
    }

    /**
     * Applies a list of SetOperation entries in one primary command; getClassCommandMappings maps
     * the departments property to this same command class and label.
     */
    public PrimaryBatchQueueCommand<Void, Void> getUpdateDepartmentSetCommand(DataList<SetOperation<IDORef<OrganizationContact, OrganizationDepartment>>> operations)
    {
        Map<String, Object> theParameters = new HashMap<String, Object>();
        theParameters.put("operations", operations); //$NON-NLS-1$
        PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateProfDepartmentSetCommand",  //$NON-NLS-1$
                                                        PersistenceOperation.OTHER, "updateDepartmentSet",  //$NON-NLS-1$
                                                        true,
                                                        theParameters,
                                                        s_allowedSecondaryCommands_updateDepartmentSet
                                                        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
                    new ApplyCommandParameter(128, null, operations),
        });
        return cmd;
    }

    /**
     * The location commands mirror the department ones and differ only in command class names, the
     * add parameter key and the secondary-command arrays.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddLocationsCommand(DataList<PositionedItems<IDORef<OrganizationContact, OrganizationLocation>>> locations)
    {
        Map<String, Object> theParameters = new HashMap<String, Object>();
        theParameters.put("locations", locations); //$NON-NLS-1$
        PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.AddProfLocationsCommand",  //$NON-NLS-1$
                                                        PersistenceOperation.OTHER, "addLocations",  //$NON-NLS-1$
                                                        true,
                                                        theParameters,
                                                        s_allowedSecondaryCommands_addLocations
                                                        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
                    new ApplyCommandParameter(128, null, locations),
        });
        return cmd;
    }

    public BatchableQueueableCommand<Void, Void> getRemoveLocationsCommand(DataList<String> locationIds)
    {
        Map<String, Object> theParameters = new HashMap<String, Object>();
        theParameters.put("ids", locationIds); //$NON-NLS-1$
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.RemoveProfLocationsCommand",  //$NON-NLS-1$
                                                        PersistenceOperation.OTHER, "removeLocations",  //$NON-NLS-1$
                                                        true,
                                                        theParameters
                                                        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
                    new ApplyCommandParameter(128, null, locationIds),
        });
        return cmd;
    }

    public BatchableQueueableCommand<Void, Void> getMoveLocationsCommand(DataList<PositionedItems<String>> positions)
    {
        Map<String, Object> theParameters = new HashMap<String, Object>();
        theParameters.put("positions", positions); //$NON-NLS-1$
        BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MoveProfLocationsCommand",  //$NON-NLS-1$
                                                        PersistenceOperation.OTHER, "moveLocations",  //$NON-NLS-1$
                                                        true,
                                                        theParameters
                                                        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
                    new ApplyCommandParameter(128, null, positions),
        });
        return cmd;
    }

    public PrimaryBatchQueueCommand<Void, Void> getUpdateLocationSetCommand(DataList<SetOperation<IDORef<OrganizationContact, OrganizationLocation>>> operations)
    {
        Map<String, Object> theParameters = new HashMap<String, Object>();
        theParameters.put("operations", operations); //$NON-NLS-1$
        PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateProfLocationSetCommand",  //$NON-NLS-1$
                                                        PersistenceOperation.OTHER, "updateLocationSet",  //$NON-NLS-1$
                                                        true,
                                                        theParameters,
                                                        s_allowedSecondaryCommands_updateLocationSet
                                                        );
        cmd.setApplyCommandParameters(new ApplyCommandParameter[]{
                    new ApplyCommandParameter(128, null, operations),
        });
        return cmd;
    }

    // ################ References ################

    @Override
    public IDORef<? extends PersistableDataObject, ProfessionalIdentity> getDOReference(boolean reduced)
    {
        // Both reference methods ask _getDOReference for a ProfessionalIdentityDORef; this
        // override casts the result to the generic IDORef type, while the next method returns the
        // concrete class.
        return (IDORef<? extends PersistableDataObject, ProfessionalIdentity>)_getDOReference(ProfessionalIdentityDORef.class, reduced);
    }

    public ProfessionalIdentityDORef getProfessionalIdentityDOReference(boolean reduced)
    {
        return (ProfessionalIdentityDORef)_getDOReference(ProfessionalIdentityDORef.class, reduced);
    }

    // ################ toNFON/SerializerAPI ################

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Collection properties are written even when empty, while scalar and reference properties
        // are skipped when null; the superclass properties are written after this class's.
        serializer.serializeValue(PROPERTY_ADDRESSSET, m_addressSet);
        serializer.serializeValue(PROPERTY_DEPARTMENTS, m_departments);
        serializer.serializeValue(PROPERTY_DIFFERENTREPRESENTINGORGANIZATIONSET, m_differentRepresentingOrganizationSet);
        serializer.serializeValue(PROPERTY_EMAILSET, m_emailSet);
        if (m_isActive != null)
        {
          serializer.serializeValue(PROPERTY_ISACTIVE, m_isActive);
        }
        if (m_jobTitle != null)
        {
          serializer.serializeValue(PROPERTY_JOBTITLE, m_jobTitle);
        }
        serializer.serializeValue(PROPERTY_LOCATIONS, m_locations);
        if (m_organizationContact != null)
        {
          serializer.serializeValue(PROPERTY_ORGANIZATIONCONTACT, m_organizationContact);
        }
        if (m_organizationName != null)
        {
          serializer.serializeValue(PROPERTY_ORGANIZATIONNAME, m_organizationName);
        }
        serializer.serializeValue(PROPERTY_PHONESET, m_phoneSet);
        serializer.serializeValue(PROPERTY_PROFESSIONALRELATIONSHIPSET, m_professionalRelationshipSet);
        if (m_representation != null)
        {
          serializer.serializeValue(PROPERTY_REPRESENTATION, m_representation);
        }
        serializer.serializeValue(PROPERTY_VERIFIEDEMAILS, m_verifiedEmails);
        serializer.serializeValue(PROPERTY_WEBADDRESSSET, m_webAddressSet);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The @type entry is written before any property, and serializeToNFON then writes the
        // body.
        serializer.serializeValue("@type", "n4.metacompany.contacts.ProfessionalIdentity");  //$NON-NLS-1$//$NON-NLS-2$
        serializeToNFON(serializer);
    }

    // ################ Define class command mappings  ################

    private static Mapping getClassCommandMappings()
    {
        // Maps a set-type change on departments or on locations to the matching update-set
        // command, which takes its operations from the change path and carries its hint, operation
        // label and allowed secondary commands. The command names and labels here must stay in
        // step with getUpdateDepartmentSetCommand and getUpdateLocationSetCommand, which build the
        // same commands directly.
        return new Mapping(new MappingEntry[]{
                           new MappingEntry(PROPERTY_DEPARTMENTS,
                            new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET,
                                 new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateProfDepartmentSetCommand",  //$NON-NLS-1$
                                               new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,  "operations")},  //$NON-NLS-1$
                                               MappingCommandHint.PROFESSIONALIDENTITY_UPDATEDEPARTMENTSET, PersistenceOperation.OTHER,  true,  false,  "updateDepartmentSet", false, null, s_allowedSecondaryCommands_updateDepartmentSet)},   //$NON-NLS-1$
                                 null, null)}),
                           new MappingEntry(PROPERTY_LOCATIONS,
                            new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET,
                                 new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateProfLocationSetCommand",  //$NON-NLS-1$
                                               new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH,  "operations")},  //$NON-NLS-1$
                                               MappingCommandHint.PROFESSIONALIDENTITY_UPDATELOCATIONSET, PersistenceOperation.OTHER,  true,  false,  "updateLocationSet", false, null, s_allowedSecondaryCommands_updateLocationSet)},   //$NON-NLS-1$
                                 null, null)})});
    }


    // ################ type ################

    @Override
    protected String getTypeShortName()
    {
      // Fixed short type identifier; it differs in form from the @type value written by toNFON,
      // being lowercase with an underscore.
      return "contacts_professionalidentity"; //$NON-NLS-1$
    }
}
