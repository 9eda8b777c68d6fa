/*
 * Models one department of an organization contact as an identifiable data object holding a name,
 * a member count and six collections of references to addresses, emails, phones, web addresses,
 * locations and leaders' professional identities. Instances come from four constructors: empty,
 * from a name, from a property map consumed key by key, or as a depth-limited clone. The
 * get…Command builders assign no field; they package arguments into batch-queue commands under
 * fixed parameter keys, and primary commands also list the secondary command types allowed in
 * their batch. getClassCommandMappings links each property to its updating command, and equality,
 * observation and serialization walk the fields in alphabetical order.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Department;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Only the department name has a setter; the six collections are final, so each department keeps
 * the same set objects from construction onward, while their contents can still be changed through
 * the live objects the getters return.
 */
public class OrganizationDepartment extends IdentifiableDataObject implements SupportsNFON {

    /**
     * Each property key serves as the map key read by the properties constructor, the name handed
     * to checkProperty and checkAndSetChangedValue, the observer name, the serializer key and the
     * mapping entry key, so renaming one constant changes both the serialized form and change
     * tracking for that property at once.
     */
    protected static final String PROPERTY_ADDRESSES = "addresses";
    protected static final String PROPERTY_DEPARTMENTNAME = "departmentName";
    protected static final String PROPERTY_EMAILS = "emails";
    protected static final String PROPERTY_LEADERS = "leaders";
    protected static final String PROPERTY_LOCATIONS = "locations";
    protected static final String PROPERTY_NUMBEROFMEMBERS = "numberOfMembers";
    protected static final String PROPERTY_PHONES = "phones";
    protected static final String PROPERTY_WEBADDRESSES = "webAddresses";
    /**
     * Fixed for Java serialization; changing it makes streams written with the current value fail
     * to deserialize into this class.
     */
    private static final long serialVersionUID = 201812041227110803L;

    /**
     * Each allowed-secondary entry joins a command type name and an operation name with '#', the
     * same pair the builders below pass to command constructors as two separate arguments. A
     * primary command receives the whole array as its allowed secondaries; for example, the
     * add-locations command is given AddLocationsCommand#addLocations.
     */
    protected static final String[] s_allowedSecondaryCommands_addDepartmentLocations = {
            "n4.metacompany.contacts.commands.AddLocationsCommand#addLocations" };

    /**
     * Adding leaders allows two secondaries, creating an individual contact and adding
     * professional identities, which matches the leader element type: a reference to a
     * ProfessionalIdentity owned by an IndividualContact.
     */
    protected static final String[] s_allowedSecondaryCommands_addDepartmentLeaders = {
            "n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact",
            "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities" };

    /**
     * Same two entries as the add-leaders list but held in a separate array, so editing one list
     * leaves the other unchanged; this array is also passed to the leaders definition in
     * getClassCommandMappings.
     */
    protected static final String[] s_allowedSecondaryCommands_updateDepartmentLeaderSet = {
            "n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact",
            "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities" };

    /**
     * The email, address, phone and web-address lists each allow exactly one secondary, the
     * matching SetAdd…ToSet command for that item kind.
     */
    protected static final String[] s_allowedSecondaryCommands_addDepartmentEmails = {
            "n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet" };

    protected static final String[] s_allowedSecondaryCommands_addDepartmentAddresses = {
            "n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet" };

    protected static final String[] s_allowedSecondaryCommands_addDepartmentPhones = {
            "n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet" };

    protected static final String[] s_allowedSecondaryCommands_addDepartmentWebAddresses = {
            "n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet" };

    /**
     * Keyed by property name, each value a Supplier that builds a default; the static block
     * registers only departmentName, which is also the only property for which the constructors
     * call _getPlatformDefaultAndUpdateState, while the member count is defaulted inline to 0.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    /**
     * Addresses, emails, phones and web addresses use DataSetWithDefaults, which lines up with the
     * mark-default and clear-default builders and the defaultTokens argument offered only for
     * those four kinds; leaders and locations use a plain DataSet and have no default-marking
     * builders.
     */
    @NFON_READ
    private final DataSetWithDefaults<IDORef<OrganizationContact, Address>> m_addresses;

    @NFON_READ
    private final DataSetWithDefaults<IDORef<OrganizationContact, Email>> m_emails;

    /**
     * Leader references point at a ProfessionalIdentity owned by an IndividualContact, whereas
     * every other collection here holds references owned by an OrganizationContact.
     */
    @NFON_READ
    private final DataSet<IDORef<IndividualContact, ProfessionalIdentity>> m_leaders;

    @NFON_READ
    private final DataSet<IDORef<OrganizationContact, OrganizationLocation>> m_locations;

    @NFON_READ
    private final DataSetWithDefaults<IDORef<OrganizationContact, Phone>> m_phones;

    @NFON_READ
    private final DataSetWithDefaults<IDORef<OrganizationContact, WebAddress>> m_webAddresses;

    /**
     * Not final, because setDepartmentName replaces it; serializeToNFON checks it for null and
     * then writes no key for it.
     */
    @NFON_READ
    private Department m_departmentName;

    /**
     * Starts at 0 in the empty, name and map-without-value paths, is copied as-is by the clone
     * constructor, and has neither a setter nor a command builder in this class.
     */
    @NFON_READ
    private Long m_numberOfMembers;

    static {
        // A Supplier rather than a stored value: each get call builds a new Department object.
        s_platformDefaultValues.put(PROPERTY_DEPARTMENTNAME, new Supplier<Department>() {
            @Override
            public final Department get() {
                return new Department("");
            }
        });
    }

    /**
     * Shared default setup for the empty and name constructors and for an empty property map; the
     * clone constructor and a non-empty map assign both fields themselves and skip it. It leaves
     * the collections alone because final fields can only be assigned in the constructor body, so
     * each caller creates them right after this call.
     */
    private final void _setupPropertyDefaults() {
        // The cast assumes a Department comes back for this key, matching the Supplier<Department>
        // registered in the static block.
        m_departmentName = (Department) _getPlatformDefaultAndUpdateState(PROPERTY_DEPARTMENTNAME);
        m_numberOfMembers = 0l;
    }

    /**
     * Produces a department with the default name, a member count of 0 and six empty collections.
     */
    public OrganizationDepartment() {
        _setupPropertyDefaults();
        m_addresses = new DataSetWithDefaults<IDORef<OrganizationContact, Address>>();
        m_emails = new DataSetWithDefaults<IDORef<OrganizationContact, Email>>();
        m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
        m_locations = new DataSet<IDORef<OrganizationContact, OrganizationLocation>>();
        m_phones = new DataSetWithDefaults<IDORef<OrganizationContact, Phone>>();
        m_webAddresses = new DataSetWithDefaults<IDORef<OrganizationContact, WebAddress>>();
    }

    /**
     * Defaults are applied first so that checkProperty receives the default name as the previous
     * value; a null argument skips checkProperty entirely and keeps that default.
     */
    public OrganizationDepartment(final Department departmentName) {
        _setupPropertyDefaults();
        m_addresses = new DataSetWithDefaults<IDORef<OrganizationContact, Address>>();
        m_emails = new DataSetWithDefaults<IDORef<OrganizationContact, Email>>();
        m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
        m_locations = new DataSet<IDORef<OrganizationContact, OrganizationLocation>>();
        m_phones = new DataSetWithDefaults<IDORef<OrganizationContact, Phone>>();
        m_webAddresses = new DataSetWithDefaults<IDORef<OrganizationContact, WebAddress>>();
        if (departmentName != null) {
            m_departmentName = checkProperty(PROPERTY_DEPARTMENTNAME, m_departmentName, departmentName);
        }
    }

    /**
     * Copy constructor behind _createClone: the same depth goes to the superclass and to every
     * N4Object.cloneCopy call, so collections, name and inherited state are copied to the same
     * depth. checkProperty is given null as the previous value because no field has been assigned
     * yet at this point.
     */
    protected OrganizationDepartment(final OrganizationDepartment original, final int depth) {
        super(original, depth);

        m_addresses = checkProperty(PROPERTY_ADDRESSES, null, N4Object.cloneCopy(original.m_addresses, depth));
        m_departmentName = checkProperty(PROPERTY_DEPARTMENTNAME, null,
                N4Object.cloneCopy(original.m_departmentName, depth));
        m_emails = checkProperty(PROPERTY_EMAILS, null, N4Object.cloneCopy(original.m_emails, depth));
        m_leaders = checkProperty(PROPERTY_LEADERS, null, N4Object.cloneCopy(original.m_leaders, depth));
        m_locations = checkProperty(PROPERTY_LOCATIONS, null, N4Object.cloneCopy(original.m_locations, depth));
        // The member count is a boxed Long, which is immutable, so the copy holds the original's
        // object and neither side can change it through the other.
        m_numberOfMembers = original.m_numberOfMembers;
        m_phones = checkProperty(PROPERTY_PHONES, null, N4Object.cloneCopy(original.m_phones, depth));
        m_webAddresses = checkProperty(PROPERTY_WEBADDRESSES, null, N4Object.cloneCopy(original.m_webAddresses, depth));
    }

    /**
     * Clone hook: hands the requested depth to the copy constructor and returns the new
     * department.
     */
    @Override
    protected N4Object _createClone(final int depth) {
        return new OrganizationDepartment(this, depth);
    }

    /**
     * Builds from a property map and removes each key it recognizes, so the caller's map is
     * changed and afterwards holds only keys that neither this class nor its superclass took out.
     * A missing or null value falls back to an empty collection, the platform default name or 0,
     * and a value of the wrong type fails with ClassCastException. Example: {departmentName: d,
     * numberOfMembers: 5L} yields name d, count 5 and six empty collections, and both entries are
     * removed from the map.
     */
    @SuppressWarnings("unchecked")
    public OrganizationDepartment(final Map<String, Object> properties) {
        super(properties);
        // Tested after super(properties) has run, so the map can be empty here either because the
        // caller passed nothing or because the superclass took every entry; in both cases the
        // no-argument defaults are built and the constructor returns before any key lookup.
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
            m_addresses = new DataSetWithDefaults<IDORef<OrganizationContact, Address>>();
            m_emails = new DataSetWithDefaults<IDORef<OrganizationContact, Email>>();
            m_leaders = new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>();
            m_locations = new DataSet<IDORef<OrganizationContact, OrganizationLocation>>();
            m_phones = new DataSetWithDefaults<IDORef<OrganizationContact, Phone>>();
            m_webAddresses = new DataSetWithDefaults<IDORef<OrganizationContact, WebAddress>>();
            return;
        }

        {
            // remove reads and deletes the entry in one step; the generic cast is unchecked
            // because of type erasure, so a set holding other element types is accepted here
            // without any error at this point.
            Object tmp = properties.remove(PROPERTY_ADDRESSES);
            m_addresses = (tmp != null ? checkProperty(PROPERTY_ADDRESSES, null,
                    (DataSetWithDefaults<IDORef<OrganizationContact, Address>>) tmp)
                    : new DataSetWithDefaults<IDORef<OrganizationContact, Address>>());
        }
        {
            // Unlike the collections, an absent name is not a fresh empty object but comes from
            // the same platform-default lookup that the empty and name constructors use.
            Object tmp = properties.remove(PROPERTY_DEPARTMENTNAME);
            if (tmp != null) {
                m_departmentName = checkProperty(PROPERTY_DEPARTMENTNAME, null, (Department) tmp);
            } else {
                m_departmentName = (Department) _getPlatformDefaultAndUpdateState(PROPERTY_DEPARTMENTNAME);
            }
        }
        {
            Object tmp = properties.remove(PROPERTY_EMAILS);
            m_emails = (tmp != null ? checkProperty(PROPERTY_EMAILS, null,
                    (DataSetWithDefaults<IDORef<OrganizationContact, Email>>) tmp)
                    : new DataSetWithDefaults<IDORef<OrganizationContact, Email>>());
        }
        {
            // Leaders and locations fall back to a plain DataSet, matching their field types,
            // while the other four fall back to DataSetWithDefaults.
            Object tmp = properties.remove(PROPERTY_LEADERS);
            m_leaders = (tmp != null ? checkProperty(PROPERTY_LEADERS, null,
                    (DataSet<IDORef<IndividualContact, ProfessionalIdentity>>) tmp)
                    : new DataSet<IDORef<IndividualContact, ProfessionalIdentity>>());
        }
        {
            Object tmp = properties.remove(PROPERTY_LOCATIONS);
            m_locations = (tmp != null ? checkProperty(PROPERTY_LOCATIONS, null,
                    (DataSet<IDORef<OrganizationContact, OrganizationLocation>>) tmp)
                    : new DataSet<IDORef<OrganizationContact, OrganizationLocation>>());
        }
        {
            // The value must already be a Long; an Integer such as 5 instead of 5L throws
            // ClassCastException at this cast.
            Object tmp = properties.remove(PROPERTY_NUMBEROFMEMBERS);
            if (tmp != null) {
                m_numberOfMembers = checkProperty(PROPERTY_NUMBEROFMEMBERS, null, (Long) tmp);
            } else {
                m_numberOfMembers = 0l;
            }
        }
        {
            Object tmp = properties.remove(PROPERTY_PHONES);
            m_phones = (tmp != null ? checkProperty(PROPERTY_PHONES, null,
                    (DataSetWithDefaults<IDORef<OrganizationContact, Phone>>) tmp)
                    : new DataSetWithDefaults<IDORef<OrganizationContact, Phone>>());
        }
        {
            Object tmp = properties.remove(PROPERTY_WEBADDRESSES);
            m_webAddresses = (tmp != null ? checkProperty(PROPERTY_WEBADDRESSES, null,
                    (DataSetWithDefaults<IDORef<OrganizationContact, WebAddress>>) tmp)
                    : new DataSetWithDefaults<IDORef<OrganizationContact, WebAddress>>());
        }
    }

    /**
     * Identity returns true at once; otherwise the object must be an OrganizationDepartment or a
     * subclass, and the field comparison then runs in strict mode.
     */
    @Override
    public boolean strictEquals(final Object object) {
        if (this == object) {
            return true;
        }
        if ((object == null) || !(object instanceof OrganizationDepartment)) {
            return false;
        }

        return attributesEquals((OrganizationDepartment) object, true);
    }

    /**
     * Compares the fields in alphabetical order and returns false at the first mismatch, so
     * inherited attributes are compared only after all eight fields here match. The strict flag is
     * forwarded unchanged to CompareHelper and to the superclass, which decide what a loose
     * comparison accepts.
     */
    protected boolean attributesEquals(final OrganizationDepartment other, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_addresses, other.m_addresses, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_departmentName, other.m_departmentName, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_emails, other.m_emails, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_leaders, other.m_leaders, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_locations, other.m_locations, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_numberOfMembers, other.m_numberOfMembers, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_phones, other.m_phones, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_webAddresses, other.m_webAddresses, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /**
     * Each getter returns the field itself rather than a copy, so changes made through the
     * returned set act directly on this department.
     */
    public DataSetWithDefaults<IDORef<OrganizationContact, Address>> getAddresses() {
        return m_addresses;
    }

    /**
     * checkImmutable runs before anything else, so whatever it enforces applies before the old and
     * new values are compared or the field is written; checkAndSetChangedValue receives the
     * property key, the old value, the new one and a lambda that performs the actual assignment.
     */
    public void setDepartmentName(final Department departmentName) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DEPARTMENTNAME, m_departmentName, departmentName,
                _departmentName -> m_departmentName = _departmentName);
    }

    public Department getDepartmentName() {
        return m_departmentName;
    }

    public DataSetWithDefaults<IDORef<OrganizationContact, Email>> getEmails() {
        return m_emails;
    }

    public DataSet<IDORef<IndividualContact, ProfessionalIdentity>> getLeaders() {
        return m_leaders;
    }

    public DataSet<IDORef<OrganizationContact, OrganizationLocation>> getLocations() {
        return m_locations;
    }

    /**
     * Boxed Long, set to 0 by the constructors unless a value was supplied in the map or copied
     * from an original.
     */
    public Long getNumberOfMembers() {
        return m_numberOfMembers;
    }

    public DataSetWithDefaults<IDORef<OrganizationContact, Phone>> getPhones() {
        return m_phones;
    }

    public DataSetWithDefaults<IDORef<OrganizationContact, WebAddress>> getWebAddresses() {
        return m_webAddresses;
    }

    /**
     * Passes the new observing state for the name and each collection to checkForObserving under
     * its property key, then to the superclass so that inherited properties follow the same
     * switch.
     */
    @Override
    protected void observingChanged(final boolean observing) {
        checkForObserving(observing, PROPERTY_ADDRESSES, m_addresses);
        checkForObserving(observing, PROPERTY_DEPARTMENTNAME, m_departmentName);
        checkForObserving(observing, PROPERTY_EMAILS, m_emails);
        checkForObserving(observing, PROPERTY_LEADERS, m_leaders);
        checkForObserving(observing, PROPERTY_LOCATIONS, m_locations);
        checkForObserving(observing, PROPERTY_PHONES, m_phones);
        checkForObserving(observing, PROPERTY_WEBADDRESSES, m_webAddresses);
        super.observingChanged(observing);
    }

    /**
     * Display info comes from a JSONTransformator transformation selected by a type-specific name
     * and applied to this object; the result is cast, so whatever is registered under that name
     * must yield a DisplayInfo.
     */
    @Override
    protected DisplayInfo _createDisplayInfo() {
        return (DisplayInfo) JSONTransformator.transformWithName(
                "com.n4.framework.metacompany.contacts.OrganizationDepartment##DisplayInfo", this, true, null);
    }

    /**
     * Same mechanism as _createDisplayInfo but with the DisplayObject transformation name; unlike
     * that override, this one is public.
     */
    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject) JSONTransformator.transformWithName(
                "com.n4.framework.metacompany.contacts.OrganizationDepartment##DisplayObject", this, true, null);
    }

    /**
     * Only constructs the rename command: the value goes into the parameters map under
     * "departmentName", the same path the departmentName mapping entry names, and into the single
     * apply-command parameter. Every builder in this class passes PersistenceOperation.OTHER and
     * true in the same argument positions and the receiving department as this.
     */
    public SecondaryBatchQueueCommand<Void, Void> getSetDepartmentNameCommand(final Department param) {
        Map parameters = new HashMap<>();
        parameters.put("departmentName", param);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.SetDepartmentNameCommand", PersistenceOperation.OTHER,
                "setDepartmentName", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Adding locations is a primary command that carries the allowed-secondaries array, so an
     * AddLocationsCommand is permitted alongside it; items arrive grouped in PositionedItems under
     * the "locations" key.
     */
    public PrimaryBatchQueueCommand<Void, Void> getAddDepartmentLocationsCommand(
            final DataList<PositionedItems<IDORef<OrganizationContact, OrganizationLocation>>> param) {
        Map parameters = new HashMap<>();
        parameters.put("locations", param);
        PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.AddDepartmentLocationsCommand", PersistenceOperation.OTHER,
                "addDepartmentLocations", true, parameters, s_allowedSecondaryCommands_addDepartmentLocations);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Removal identifies entries by id strings under the "ids" key rather than by full references.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveDepartmentLocationsCommand(final DataList<String> param) {
        Map parameters = new HashMap<>();
        parameters.put("ids", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.RemoveDepartmentLocationsCommand", PersistenceOperation.OTHER,
                "removeDepartmentLocations", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Reordering identifies entries by id strings wrapped in PositionedItems, placed under the
     * "positions" key.
     */
    public BatchableQueueableCommand<Void, Void> getMoveDepartmentLocationsCommand(
            final DataList<PositionedItems<String>> param) {
        Map parameters = new HashMap<>();
        parameters.put("positions", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.MoveDepartmentLocationsCommand", PersistenceOperation.OTHER,
                "moveDepartmentLocations", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * The set update takes SetOperation entries under "operations", the parameter path named in
     * the locations mapping entry, and is a secondary command of the same command type that
     * mapping definition uses.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUpdateDepartmentLocationSetCommand(
            final DataList<SetOperation<IDORef<OrganizationContact, OrganizationLocation>>> param) {
        Map parameters = new HashMap<>();
        parameters.put("operations", param);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.UpdateDepartmentLocationSetCommand", PersistenceOperation.OTHER,
                "updateDepartmentLocationSet", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Leaders are added with a PrimarySecondaryBatchQueueCommand rather than the plain primary
     * type used for locations, and it carries the two allowed secondaries, creating an individual
     * contact and adding professional identities.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDepartmentLeadersCommand(
            final DataList<PositionedItems<IDORef<IndividualContact, ProfessionalIdentity>>> param) {
        Map parameters = new HashMap<>();
        parameters.put("leaders", param);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.AddDepartmentLeadersCommand", PersistenceOperation.OTHER,
                "addDepartmentLeaders", true, parameters, s_allowedSecondaryCommands_addDepartmentLeaders);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Same id-based removal shape as locations, with the leader-specific command type and
     * operation name.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveDepartmentLeadersCommand(final DataList<String> param) {
        Map parameters = new HashMap<>();
        parameters.put("ids", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.RemoveDepartmentLeadersCommand", PersistenceOperation.OTHER,
                "removeDepartmentLeaders", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Leader reordering follows the location pattern: id strings in PositionedItems under
     * "positions".
     */
    public BatchableQueueableCommand<Void, Void> getMoveDepartmentLeadersCommand(
            final DataList<PositionedItems<String>> param) {
        Map parameters = new HashMap<>();
        parameters.put("positions", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.MoveDepartmentLeadersCommand", PersistenceOperation.OTHER,
                "moveDepartmentLeaders", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * The only update-set builder here that yields a PrimarySecondaryBatchQueueCommand with
     * allowed secondaries; the other five update-set builders produce secondary commands without
     * any.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateDepartmentLeaderSetCommand(
            final DataList<SetOperation<IDORef<IndividualContact, ProfessionalIdentity>>> param) {
        Map parameters = new HashMap<>();
        parameters.put("operations", param);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.UpdateDepartmentLeaderSetCommand", PersistenceOperation.OTHER,
                "updateDepartmentLeaderSet", true, parameters, s_allowedSecondaryCommands_updateDepartmentLeaderSet);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * defaultTokens go only into the parameters map; the apply-command parameters carry just the
     * items, so both overloads end up with identical apply parameters.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDepartmentEmailsCommand(
            final DataList<PositionedItems<IDORef<OrganizationContact, Email>>> items,
            final DataList<String> defaultTokens) {
        Map parameters = new HashMap<>();
        parameters.put("emails", items);
        parameters.put("defaultTokens", defaultTokens);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.AddDepartmentEmailsCommand", PersistenceOperation.OTHER,
                "addDepartmentEmails", true, parameters, s_allowedSecondaryCommands_addDepartmentEmails);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items), });
        return command;
    }

    /**
     * Overload without default tokens: the parameters map has no "defaultTokens" key at all,
     * rather than one mapped to null.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDepartmentEmailsCommand(
            final DataList<PositionedItems<IDORef<OrganizationContact, Email>>> items) {
        Map parameters = new HashMap<>();
        parameters.put("emails", items);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.AddDepartmentEmailsCommand", PersistenceOperation.OTHER,
                "addDepartmentEmails", true, parameters, s_allowedSecondaryCommands_addDepartmentEmails);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items), });
        return command;
    }

    /**
     * Removes emails by id under "ids", the same shape as the location and leader removal
     * builders.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveDepartmentEmailsCommand(final DataList<String> param) {
        Map parameters = new HashMap<>();
        parameters.put("ids", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.RemoveDepartmentEmailsCommand", PersistenceOperation.OTHER,
                "removeDepartmentEmails", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Email reordering uses the shared "positions" key with id strings in PositionedItems.
     */
    public BatchableQueueableCommand<Void, Void> getMoveDepartmentEmailsCommand(
            final DataList<PositionedItems<String>> param) {
        Map parameters = new HashMap<>();
        parameters.put("positions", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.MoveDepartmentEmailsCommand", PersistenceOperation.OTHER,
                "moveDepartmentEmails", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Marking a default names one entry by itemID and passes tokens alongside it; both go into the
     * parameters map and, itemID first, into the apply-command parameters.
     */
    public BatchableQueueableCommand<Void, Void> getMarkDefaultDepartmentEmailCommand(final String itemID,
            final DataList<String> tokens) {
        Map parameters = new HashMap<>();
        parameters.put("itemID", itemID);
        parameters.put("tokens", tokens);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.MarkDefaultDepartmentEmailCommand", PersistenceOperation.OTHER,
                "markDefaultDepartmentEmail", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, itemID),
                        new ApplyCommandParameter(128, null, tokens), });
        return command;
    }

    /**
     * Uses the same itemID and tokens keys as the mark-default builder; only the command type and
     * operation name select clearing instead of marking.
     */
    public BatchableQueueableCommand<Void, Void> getClearDefaultDepartmentEmailCommand(final String itemID,
            final DataList<String> tokens) {
        Map parameters = new HashMap<>();
        parameters.put("itemID", itemID);
        parameters.put("tokens", tokens);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.ClearDefaultDepartmentEmailCommand", PersistenceOperation.OTHER,
                "clearDefaultDepartmentEmail", true, parameters);
        return command;
    }

    /**
     * Email set updates use the "operations" path and the same command type the emails mapping
     * entry names.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUpdateDepartmentEmailSetCommand(
            final DataList<SetOperation<IDORef<OrganizationContact, Email>>> param) {
        Map parameters = new HashMap<>();
        parameters.put("operations", param);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.UpdateDepartmentEmailSetCommand", PersistenceOperation.OTHER,
                "updateDepartmentEmailSet", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Address builders follow the email pattern with "addresses" as the item key, the
     * address-specific command types and the single SetAddAddressesCommand secondary.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDepartmentAddressesCommand(
            final DataList<PositionedItems<IDORef<OrganizationContact, Address>>> items,
            final DataList<String> defaultTokens) {
        Map parameters = new HashMap<>();
        parameters.put("addresses", items);
        parameters.put("defaultTokens", defaultTokens);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.AddDepartmentAddressesCommand", PersistenceOperation.OTHER,
                "addDepartmentAddresses", true, parameters, s_allowedSecondaryCommands_addDepartmentAddresses);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items), });
        return command;
    }

    /**
     * Without tokens the map holds only "addresses"; the apply parameters match the two-argument
     * overload.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDepartmentAddressesCommand(
            final DataList<PositionedItems<IDORef<OrganizationContact, Address>>> items) {
        Map parameters = new HashMap<>();
        parameters.put("addresses", items);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.AddDepartmentAddressesCommand", PersistenceOperation.OTHER,
                "addDepartmentAddresses", true, parameters, s_allowedSecondaryCommands_addDepartmentAddresses);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items), });
        return command;
    }

    /**
     * Address removal by id strings under "ids".
     */
    public BatchableQueueableCommand<Void, Void> getRemoveDepartmentAddressesCommand(final DataList<String> param) {
        Map parameters = new HashMap<>();
        parameters.put("ids", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.RemoveDepartmentAddressesCommand", PersistenceOperation.OTHER,
                "removeDepartmentAddresses", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Address reordering by id strings in PositionedItems under "positions".
     */
    public BatchableQueueableCommand<Void, Void> getMoveDepartmentAddressesCommand(
            final DataList<PositionedItems<String>> param) {
        Map parameters = new HashMap<>();
        parameters.put("positions", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.MoveDepartmentAddressesCommand", PersistenceOperation.OTHER,
                "moveDepartmentAddresses", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * itemID and tokens go into both the map and the apply parameters, in the same order as the
     * email variant.
     */
    public BatchableQueueableCommand<Void, Void> getMarkDefaultDepartmentAddressCommand(final String itemID,
            final DataList<String> tokens) {
        Map parameters = new HashMap<>();
        parameters.put("itemID", itemID);
        parameters.put("tokens", tokens);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.MarkDefaultDepartmentAddressCommand", PersistenceOperation.OTHER,
                "markDefaultDepartmentAddress", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, itemID),
                        new ApplyCommandParameter(128, null, tokens), });
        return command;
    }

    /**
     * Same keys as the address mark-default builder, with the clear command type and operation
     * name.
     */
    public BatchableQueueableCommand<Void, Void> getClearDefaultDepartmentAddressCommand(final String itemID,
            final DataList<String> tokens) {
        Map parameters = new HashMap<>();
        parameters.put("itemID", itemID);
        parameters.put("tokens", tokens);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.ClearDefaultDepartmentAddressCommand", PersistenceOperation.OTHER,
                "clearDefaultDepartmentAddress", true, parameters);
        return command;
    }

    /**
     * Address set updates use "operations" and the command type named in the addresses mapping
     * entry.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUpdateDepartmentAddressSetCommand(
            final DataList<SetOperation<IDORef<OrganizationContact, Address>>> param) {
        Map parameters = new HashMap<>();
        parameters.put("operations", param);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.UpdateDepartmentAddressSetCommand", PersistenceOperation.OTHER,
                "updateDepartmentAddressSet", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Phone builders follow the email pattern with "phones" as the item key and the single
     * SetAddPhonesCommand secondary.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDepartmentPhonesCommand(
            final DataList<PositionedItems<IDORef<OrganizationContact, Phone>>> items,
            final DataList<String> defaultTokens) {
        Map parameters = new HashMap<>();
        parameters.put("phones", items);
        parameters.put("defaultTokens", defaultTokens);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.AddDepartmentPhonesCommand", PersistenceOperation.OTHER,
                "addDepartmentPhones", true, parameters, s_allowedSecondaryCommands_addDepartmentPhones);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items), });
        return command;
    }

    /**
     * Without tokens the map holds only "phones"; otherwise identical to the overload above.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDepartmentPhonesCommand(
            final DataList<PositionedItems<IDORef<OrganizationContact, Phone>>> items) {
        Map parameters = new HashMap<>();
        parameters.put("phones", items);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.AddDepartmentPhonesCommand", PersistenceOperation.OTHER,
                "addDepartmentPhones", true, parameters, s_allowedSecondaryCommands_addDepartmentPhones);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items), });
        return command;
    }

    /**
     * Phone removal by id strings under "ids".
     */
    public BatchableQueueableCommand<Void, Void> getRemoveDepartmentPhonesCommand(final DataList<String> param) {
        Map parameters = new HashMap<>();
        parameters.put("ids", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.RemoveDepartmentPhonesCommand", PersistenceOperation.OTHER,
                "removeDepartmentPhones", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Phone reordering by id strings in PositionedItems under "positions".
     */
    public BatchableQueueableCommand<Void, Void> getMoveDepartmentPhonesCommand(
            final DataList<PositionedItems<String>> param) {
        Map parameters = new HashMap<>();
        parameters.put("positions", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.MoveDepartmentPhonesCommand", PersistenceOperation.OTHER,
                "moveDepartmentPhones", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Marks one phone as default by itemID, with tokens carried in both the map and the apply
     * parameters.
     */
    public BatchableQueueableCommand<Void, Void> getMarkDefaultDepartmentPhoneCommand(final String itemID,
            final DataList<String> tokens) {
        Map parameters = new HashMap<>();
        parameters.put("itemID", itemID);
        parameters.put("tokens", tokens);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.MarkDefaultDepartmentPhoneCommand", PersistenceOperation.OTHER,
                "markDefaultDepartmentPhone", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, itemID),
                        new ApplyCommandParameter(128, null, tokens), });
        return command;
    }

    /**
     * Same keys as the phone mark-default builder, with the clear command type and operation name.
     */
    public BatchableQueueableCommand<Void, Void> getClearDefaultDepartmentPhoneCommand(final String itemID,
            final DataList<String> tokens) {
        Map parameters = new HashMap<>();
        parameters.put("itemID", itemID);
        parameters.put("tokens", tokens);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.ClearDefaultDepartmentPhoneCommand", PersistenceOperation.OTHER,
                "clearDefaultDepartmentPhone", true, parameters);
        return command;
    }

    /**
     * Phone set updates use "operations" and the command type named in the phones mapping entry.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUpdateDepartmentPhoneSetCommand(
            final DataList<SetOperation<IDORef<OrganizationContact, Phone>>> param) {
        Map parameters = new HashMap<>();
        parameters.put("operations", param);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.UpdateDepartmentPhoneSetCommand", PersistenceOperation.OTHER,
                "updateDepartmentPhoneSet", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Web-address builders follow the email pattern with "webAddresses" as the item key and the
     * single SetAddWebAddressesCommand secondary.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDepartmentWebAddressesCommand(
            final DataList<PositionedItems<IDORef<OrganizationContact, WebAddress>>> items,
            final DataList<String> defaultTokens) {
        Map parameters = new HashMap<>();
        parameters.put("webAddresses", items);
        parameters.put("defaultTokens", defaultTokens);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.AddDepartmentWebAddressesCommand", PersistenceOperation.OTHER,
                "addDepartmentWebAddresses", true, parameters, s_allowedSecondaryCommands_addDepartmentWebAddresses);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items), });
        return command;
    }

    /**
     * Without tokens the map holds only "webAddresses"; otherwise identical to the overload above.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddDepartmentWebAddressesCommand(
            final DataList<PositionedItems<IDORef<OrganizationContact, WebAddress>>> items) {
        Map parameters = new HashMap<>();
        parameters.put("webAddresses", items);
        PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.AddDepartmentWebAddressesCommand", PersistenceOperation.OTHER,
                "addDepartmentWebAddresses", true, parameters, s_allowedSecondaryCommands_addDepartmentWebAddresses);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, items), });
        return command;
    }

    /**
     * Web-address removal by id strings under "ids".
     */
    public BatchableQueueableCommand<Void, Void> getRemoveDepartmentWebAddressesCommand(final DataList<String> param) {
        Map parameters = new HashMap<>();
        parameters.put("ids", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.RemoveDepartmentWebAddressesCommand", PersistenceOperation.OTHER,
                "removeDepartmentWebAddresses", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Web-address reordering by id strings in PositionedItems under "positions".
     */
    public BatchableQueueableCommand<Void, Void> getMoveDepartmentWebAddressesCommand(
            final DataList<PositionedItems<String>> param) {
        Map parameters = new HashMap<>();
        parameters.put("positions", param);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.MoveDepartmentWebAddressesCommand", PersistenceOperation.OTHER,
                "moveDepartmentWebAddresses", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Marks one web address as default by itemID, with tokens in both the map and the apply
     * parameters.
     */
    public BatchableQueueableCommand<Void, Void> getMarkDefaultDepartmentWebAddressCommand(final String itemID,
            final DataList<String> tokens) {
        Map parameters = new HashMap<>();
        parameters.put("itemID", itemID);
        parameters.put("tokens", tokens);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.MarkDefaultDepartmentWebAddressCommand", PersistenceOperation.OTHER,
                "markDefaultDepartmentWebAddress", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, itemID),
                        new ApplyCommandParameter(128, null, tokens), });
        return command;
    }

    /**
     * Same keys as the web-address mark-default builder, with the clear command type and operation
     * name.
     */
    public BatchableQueueableCommand<Void, Void> getClearDefaultDepartmentWebAddressCommand(final String itemID,
            final DataList<String> tokens) {
        Map parameters = new HashMap<>();
        parameters.put("itemID", itemID);
        parameters.put("tokens", tokens);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
                "n4.metacompany.contacts.commands.ClearDefaultDepartmentWebAddressCommand", PersistenceOperation.OTHER,
                "clearDefaultDepartmentWebAddress", true, parameters);
        return command;
    }

    /**
     * Web-address set updates use "operations" and the command type named in the webAddresses
     * mapping entry.
     */
    public SecondaryBatchQueueCommand<Void, Void> getUpdateDepartmentWebAddressSetCommand(
            final DataList<SetOperation<IDORef<OrganizationContact, WebAddress>>> param) {
        Map parameters = new HashMap<>();
        parameters.put("operations", param);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this,
                "n4.metacompany.contacts.commands.UpdateDepartmentWebAddressSetCommand", PersistenceOperation.OTHER,
                "updateDepartmentWebAddressSet", true, parameters);
        command.setApplyCommandParameters(
                new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, param), });
        return command;
    }

    /**
     * Asks _getDOReference for an OrganizationDepartmentDORef; the raw IDORef cast lets that
     * concrete reference type satisfy the wildcard return type the override requires, and reduced
     * is passed through unchanged.
     */
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public IDORef<? extends PersistableDataObject, OrganizationDepartment> getDOReference(boolean reduced) {
        return (IDORef) _getDOReference(OrganizationDepartmentDORef.class, reduced);
    }

    /**
     * Typed variant of getDOReference that returns the concrete reference class without the raw
     * cast, for callers that need OrganizationDepartmentDORef itself.
     */
    public OrganizationDepartmentDORef getOrganizationDepartmentDOReference(boolean reduced) {
        return (OrganizationDepartmentDORef) _getDOReference(OrganizationDepartmentDORef.class, reduced);
    }

    /**
     * Writes the fields under their property keys in alphabetical order, then the inherited fields
     * through super; the name is written only when non-null, so a null name leaves no key at all,
     * while the six collections are written unconditionally.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue(PROPERTY_ADDRESSES, m_addresses);
        if (m_departmentName != null) {
            serializer.serializeValue(PROPERTY_DEPARTMENTNAME, m_departmentName);
        }
        serializer.serializeValue(PROPERTY_EMAILS, m_emails);
        serializer.serializeValue(PROPERTY_LEADERS, m_leaders);
        serializer.serializeValue(PROPERTY_LOCATIONS, m_locations);
        serializer.serializeValue(PROPERTY_PHONES, m_phones);
        serializer.serializeValue(PROPERTY_WEBADDRESSES, m_webAddresses);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.contacts.OrganizationDepartment");
        serializeToNFON(serializer);
    }

    /**
     * Builds a new Mapping on each call with one entry per property that has an updating command:
     * a SET entry for each of the six collections and a VALUE entry for the department name. Each
     * definition repeats the command type, the PATH parameter name, a hint constant,
     * PersistenceOperation.OTHER and the operation name used by the matching builder above, so a
     * renamed command must change in both places; only the leaders definition passes an
     * allowed-secondaries array.
     */
    private static Mapping getClassCommandMappings() {
        // The flags true, false and false, and the trailing false, null arguments sit in the same
        // positions in all seven definitions, so only the command names, parameter path, hint and
        // the leaders' secondaries vary.
        return new Mapping(new MappingEntry[] {
                new MappingEntry(PROPERTY_ADDRESSES, new MappingCommandEntry[] {
                        new MappingCommandEntry(MappingCommandType.SET,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.contacts.commands.UpdateDepartmentAddressSetCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                                        MappingCommandParameterType.PATH, "operations") },
                                                MappingCommandHint.ORGANIZATIONDEPARTMENT_UPDATEDEPARTMENTADDRESSSET,
                                                PersistenceOperation.OTHER, true, false,
                                                "updateDepartmentAddressSet", false, null, null) },
                                null, null) }),
                new MappingEntry(PROPERTY_DEPARTMENTNAME, new MappingCommandEntry[] {
                        new MappingCommandEntry(MappingCommandType.VALUE,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.contacts.commands.SetDepartmentNameCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                                        MappingCommandParameterType.PATH, "departmentName") },
                                                MappingCommandHint.ORGANIZATIONDEPARTMENT_SETDEPARTMENTNAME,
                                                PersistenceOperation.OTHER, true, false, "setDepartmentName",
                                                false, null, null) },
                                null, null) }),
                new MappingEntry(PROPERTY_EMAILS, new MappingCommandEntry[] { new MappingCommandEntry(
                        MappingCommandType.SET,
                        new MappingCommandDefinition[] {
                                new MappingCommandDefinition(
                                        "n4.metacompany.contacts.commands.UpdateDepartmentEmailSetCommand",
                                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                                MappingCommandParameterType.PATH, "operations") },
                                        MappingCommandHint.ORGANIZATIONDEPARTMENT_UPDATEDEPARTMENTEMAILSET,
                                        PersistenceOperation.OTHER, true, false, "updateDepartmentEmailSet",
                                        false, null, null) },
                        null, null) }),
                new MappingEntry(PROPERTY_LEADERS,
                        new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.SET,
                                new MappingCommandDefinition[] { new MappingCommandDefinition(
                                        "n4.metacompany.contacts.commands.UpdateDepartmentLeaderSetCommand",
                                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                                MappingCommandParameterType.PATH, "operations") },
                                        MappingCommandHint.ORGANIZATIONDEPARTMENT_UPDATEDEPARTMENTLEADERSET,
                                        PersistenceOperation.OTHER, true, false, "updateDepartmentLeaderSet",
                                        false, null, s_allowedSecondaryCommands_updateDepartmentLeaderSet) },
                                null, null) }),
                new MappingEntry(PROPERTY_LOCATIONS, new MappingCommandEntry[] {
                        new MappingCommandEntry(MappingCommandType.SET,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.contacts.commands.UpdateDepartmentLocationSetCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                                        MappingCommandParameterType.PATH, "operations") },
                                                MappingCommandHint.ORGANIZATIONDEPARTMENT_UPDATEDEPARTMENTLOCATIONSET,
                                                PersistenceOperation.OTHER, true, false,
                                                "updateDepartmentLocationSet", false, null, null) },
                                null, null) }),
                new MappingEntry(PROPERTY_PHONES, new MappingCommandEntry[] {
                        new MappingCommandEntry(MappingCommandType.SET,
                                new MappingCommandDefinition[] {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.contacts.commands.UpdateDepartmentPhoneSetCommand",
                                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                                        MappingCommandParameterType.PATH, "operations") },
                                                MappingCommandHint.ORGANIZATIONDEPARTMENT_UPDATEDEPARTMENTPHONESET,
                                                PersistenceOperation.OTHER, true, false, "updateDepartmentPhoneSet",
                                                false, null, null) },
                                null, null) }),
                new MappingEntry(PROPERTY_WEBADDRESSES,
                        new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.SET,
                                new MappingCommandDefinition[] { new MappingCommandDefinition(
                                        "n4.metacompany.contacts.commands.UpdateDepartmentWebAddressSetCommand",
                                        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
                                                MappingCommandParameterType.PATH, "operations") },
                                        MappingCommandHint.ORGANIZATIONDEPARTMENT_UPDATEDEPARTMENTWEBADDRESSSET,
                                        PersistenceOperation.OTHER, true, false,
                                        "updateDepartmentWebAddressSet", false, null, null) },
                                null, null) }) });
    }

    @Override
    protected String getTypeShortName() {
        return "orgdepartment";
    }
}
