/*
 * Models one location of an organization as an identifiable data object with a name, a member
 * count and six data sets: addresses, emails, leaders, opening hours, phones and web addresses.
 * Instances are built empty, from a name, from an encoded property map, or by cloning, and each of
 * these paths assigns every final data set field. Apart from setName, the class offers no setters;
 * changes are expressed through the get...Command factories, which package their arguments into
 * batchable command objects named by a command type string. The private command mapping ties each
 * property path to its set-update or value command, while equality, NFON output and observation
 * registration each walk the same group of fields.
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
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a specific location of an organization, with its own contact details, opening hours
 * and organization leaders.
 */
public class OrganizationLocation extends IdentifiableDataObject implements SupportsNFON {

    /**
     * Property keys used by the map constructor, checkProperty, checkForObserving and
     * checkAndSetChangedValue; the NFON writer and the command mapping spell the same names as
     * string literals, so renaming a constant alone does not change those two places.
     */
    protected static final String PROPERTY_ADDRESSES = "addresses";
    protected static final String PROPERTY_EMAILS = "emails";
    protected static final String PROPERTY_LEADERS = "leaders";
    protected static final String PROPERTY_NAME = "name";
    /**
     * Among the methods shown, only the map constructor refers to this key.
     */
    protected static final String PROPERTY_NUMBEROFMEMBERS = "numberOfMembers";
    protected static final String PROPERTY_OPENINGHOURS = "openingHours";
    protected static final String PROPERTY_PHONES = "phones";
    protected static final String PROPERTY_WEBADDRESSES = "webAddresses";
    /**
     * Fixed version identifier for Java serialization; changing it makes standard deserialization
     * reject previously serialized instances of this class.
     */
    private static final long serialVersionUID = 20181204122711088L;
    /**
     * Each entry joins a command type name and a method name with '#'; the array is passed as the
     * last constructor argument of both getAddLocationLeadersCommand variants' shared command
     * type.
     */
    protected static final String[] s_allowedSecondaryCommands_addLocationLeaders = new String[]{
            "n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact",
            "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities"
    };
    /**
     * Holds the same two entries as the add-leaders array but is a separate array object; it is
     * passed both to getUpdateLocationLeaderSetCommand and to the leaders entry of the command
     * mapping, so those two places share one list.
     */
    protected static final String[] s_allowedSecondaryCommands_updateLocationLeaderSet = new String[]{
            "n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact",
            "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities"
    };
    /**
     * Single-entry list passed by both overloads of getAddLocationEmailsCommand, so the two
     * overloads cannot differ in their allowed secondary command.
     */
    protected static final String[] s_allowedSecondaryCommands_addLocationEmails = new String[]{
            "n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet"
    };
    /**
     * Single-entry list shared by both overloads of getAddLocationAddressesCommand.
     */
    protected static final String[] s_allowedSecondaryCommands_addLocationAddresses = new String[]{
            "n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet"
    };
    /**
     * Single-entry list shared by both overloads of getAddLocationPhonesCommand.
     */
    protected static final String[] s_allowedSecondaryCommands_addLocationPhones = new String[]{
            "n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet"
    };
    /**
     * Single-entry list shared by both overloads of getAddLocationWebAddressesCommand.
     */
    protected static final String[] s_allowedSecondaryCommands_addLocationWebAddresses = new String[]{
            "n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet"
    };
    /**
     * The four contact-detail sets (addresses, emails, phones, web addresses) share the
     * DataSetWithDefaults type, hold references to items owned by an OrganizationContact, and each
     * has matching add, remove, move, mark-default, clear-default and set-update command factories
     * below.
     */
    @NFON_READ
    private final DataSetWithDefaults<IDORef<OrganizationContact, Address>> m_addresses;
    @NFON_READ
    private final DataSetWithDefaults<IDORef<OrganizationContact, Email>> m_emails;
    /**
     * Leaders are references to ProfessionalIdentity items of an IndividualContact, held in a
     * plain DataSet; unlike the contact-detail sets, they have no mark-default or clear-default
     * commands.
     */
    @NFON_READ
    private final DataSet<IDORef<IndividualContact, ProfessionalIdentity>> m_leaders;
    /**
     * Opening hours hold TimeConstraints values directly rather than references; the no-map
     * constructors create this set with the owning object as its argument, and it has add, remove
     * and set-update commands but no move command.
     */
    @NFON_READ
    private final ContentDataSet<TimeConstraints> m_openingHours;
    @NFON_READ
    private final DataSetWithDefaults<IDORef<OrganizationContact, Phone>> m_phones;
    @NFON_READ
    private final DataSetWithDefaults<IDORef<OrganizationContact, WebAddress>> m_webAddresses;
    /**
     * May remain null: the no-arg constructor never sets it, the name constructor skips a null
     * argument, and the map constructor leaves it unset when the key is absent.
     */
    @NFON_READ
    private String m_name;
    /**
     * Boxed member count that starts at 0 unless the map or the source instance supplies a value;
     * in this class it is assigned only in constructors and never by a setter or command factory.
     */
    @NFON_READ
    private Long m_numberOfMembers;

    /**
     * Sets the non-collection defaults. The no-arg and name constructors and the empty-map branch
     * call it before creating the data sets, while the copy constructor skips it because it copies
     * both scalar fields from the source.
     */
    private final void _setupPropertyDefaults() {
        m_numberOfMembers = 0L;
    }

    /**
     * Creates a new OrganizationLocation instance without any constructor properties.
     */
    public OrganizationLocation() {
        super();
        _setupPropertyDefaults();
        // Every final data set starts empty; the opening-hours set is the only one created with a
        // reference to this object.
        m_addresses = new DataSetWithDefaults<>();
        m_emails = new DataSetWithDefaults<>();
        m_leaders = new DataSet<>();
        m_openingHours = new ContentDataSet<>(this);
        m_phones = new DataSetWithDefaults<>();
        m_webAddresses = new DataSetWithDefaults<>();
    }

    /**
     * Creates a new OrganizationLocation instance with a name.
     *
     * @param name Name of a location.
     */
    public OrganizationLocation(final String name) {
        super();
        // Defaults are applied before the name is considered, so the member count is 0 whether or
        // not a name is given.
        _setupPropertyDefaults();
        m_addresses = new DataSetWithDefaults<>();
        m_emails = new DataSetWithDefaults<>();
        m_leaders = new DataSet<>();
        m_openingHours = new ContentDataSet<>(this);
        m_phones = new DataSetWithDefaults<>();
        m_webAddresses = new DataSetWithDefaults<>();
        // A null name is skipped and m_name stays null; a non-null name goes through checkProperty
        // with the current value, which is still null at this point, as the previous value.
        if (name != null) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
    }

    /**
     * Clone / copy constructor.
     *
     * @param other    original instance
     * @param copyMode mode passed on to the copies of the data sets
     */
    protected OrganizationLocation(final OrganizationLocation other, final int copyMode) {
        // The superclass copy runs with the same copyMode before any local field is filled.
        super(other, copyMode);
        // Each data set is copied with N4Object.cloneCopy using the caller's copyMode and then
        // passed through checkProperty with null as the previous value, the same pattern the map
        // constructor uses for the values it reads.
        m_addresses = checkProperty(PROPERTY_ADDRESSES, null, N4Object.cloneCopy(other.m_addresses, copyMode));
        m_emails = checkProperty(PROPERTY_EMAILS, null, N4Object.cloneCopy(other.m_emails, copyMode));
        m_leaders = checkProperty(PROPERTY_LEADERS, null, N4Object.cloneCopy(other.m_leaders, copyMode));
        // The name String and the boxed count are shared by reference; both types are immutable,
        // so neither the copy nor the source can alter them for the other.
        m_name = other.m_name;
        m_numberOfMembers = other.m_numberOfMembers;
        m_openingHours = checkProperty(PROPERTY_OPENINGHOURS, null, N4Object.cloneCopy(other.m_openingHours, copyMode));
        m_phones = checkProperty(PROPERTY_PHONES, null, N4Object.cloneCopy(other.m_phones, copyMode));
        m_webAddresses = checkProperty(PROPERTY_WEBADDRESSES, null, N4Object.cloneCopy(other.m_webAddresses, copyMode));
    }

    /**
     * Use the protected copy constructor to create a new instance
     */
    @Override
    protected N4Object _createClone(final int copyMode) {
        // Returns a plain OrganizationLocation, so a subclass that adds fields needs its own
        // override to clone as its own type and carry those fields.
        return new OrganizationLocation(this, copyMode);
    }

    /**
     * Creates a new OrganizationLocation instance with a property map.
     * The map instance is modified, as entries are removed once they have been read.
     *
     * @param encodedProperties property values by property name
     */
    public OrganizationLocation(final Map<String, Object> encodedProperties) {
        // The superclass receives the same map first, and the emptiness test below runs
        // afterwards; if only keys the superclass removes were present, the defaults branch is
        // taken.
        super(encodedProperties);

        // With nothing left to read, the object gets the same state as after the no-arg
        // constructor.
        if (encodedProperties.isEmpty()) {
            _setupPropertyDefaults();
            m_addresses = new DataSetWithDefaults<>();
            m_emails = new DataSetWithDefaults<>();
            m_leaders = new DataSet<>();
            m_openingHours = new ContentDataSet<>(this);
            m_phones = new DataSetWithDefaults<>();
            m_webAddresses = new DataSetWithDefaults<>();
            return;
        }

        // get the property values from the map and set the values in the attribute fields
        // map entries are removed as they are read
        Object _value = encodedProperties.remove(PROPERTY_ADDRESSES);
        // The generic cast checks only the raw DataSetWithDefaults class, not the element type;
        // for example, a plain String under "addresses" throws ClassCastException here, while a
        // set of the wrong element type passes.
        m_addresses = (_value != null ? checkProperty(PROPERTY_ADDRESSES, null, (DataSetWithDefaults<IDORef<OrganizationContact, Address>>) _value) : new DataSetWithDefaults<>());
        _value = encodedProperties.remove(PROPERTY_EMAILS);
        // An absent or null entry produces a fresh empty set, so the field is never left
        // unassigned on this path.
        m_emails = (_value != null ? checkProperty(PROPERTY_EMAILS, null, (DataSetWithDefaults<IDORef<OrganizationContact, Email>>) _value) : new DataSetWithDefaults<>());
        _value = encodedProperties.remove(PROPERTY_LEADERS);
        // Leaders use a plain DataSet, so the map value only has to be some DataSet instance to
        // pass the cast.
        m_leaders = (_value != null ? checkProperty(PROPERTY_LEADERS, null, (DataSet<IDORef<IndividualContact, ProfessionalIdentity>>) _value) : new DataSet<>());
        // Unlike the data sets and the member count, a missing name gets no default and the field
        // stays null.
        _value = encodedProperties.remove(PROPERTY_NAME);
        if (_value != null) {
            m_name = checkProperty(PROPERTY_NAME, null, (String) _value);
        }
        // Example: a map without "numberOfMembers" yields 0, a map holding a Long 5 yields 5, and
        // an Integer 5 fails the Long cast with ClassCastException.
        _value = encodedProperties.remove(PROPERTY_NUMBEROFMEMBERS);
        if (_value != null) {
            m_numberOfMembers = checkProperty(PROPERTY_NUMBEROFMEMBERS, null, (Long) _value);
        } else {
            m_numberOfMembers = 0L;
        }
        _value = encodedProperties.remove(PROPERTY_OPENINGHOURS);
        // The value passes through checkProperty typed as DataSet, and the returned object is then
        // cast to ContentDataSet, so the map must supply a ContentDataSet instance; a plain
        // DataSet fails the second cast.
        m_openingHours = (_value != null ? (ContentDataSet<TimeConstraints>) checkProperty(PROPERTY_OPENINGHOURS, null, (DataSet<TimeConstraints>) _value) : new ContentDataSet<>(this));
        _value = encodedProperties.remove(PROPERTY_PHONES);
        // Same pattern as addresses: missing or null gives a new empty set, and otherwise the
        // value goes through checkProperty with null as the previous value.
        m_phones = (_value != null ? checkProperty(PROPERTY_PHONES, null, (DataSetWithDefaults<IDORef<OrganizationContact, Phone>>) _value) : new DataSetWithDefaults<>());
        _value = encodedProperties.remove(PROPERTY_WEBADDRESSES);
        // After this read, all nine keys handled in this class have been removed; any unrecognized
        // keys stay in the caller's map.
        m_webAddresses = (_value != null ? checkProperty(PROPERTY_WEBADDRESSES, null, (DataSetWithDefaults<IDORef<OrganizationContact, WebAddress>>) _value) : new DataSetWithDefaults<>());
    }

    /**
     * Succeeds at once on identity, fails for anything that is not an OrganizationLocation, and
     * otherwise runs the attribute comparison in strict mode.
     */
    @Override
    public boolean strictEquals(final Object o) {
        if (this == o) {
            return true;
        }

        // An instance of any subclass passes this test; the comparison then covers only the fields
        // declared here and in the superclass.
        if (o == null || !(o instanceof OrganizationLocation)) {
            return false;
        }

        return attributesEquals((OrganizationLocation) o, true);
    }

    /**
     * Checks attribute equality with the specified other object, strictly or loosely,
     * and then delegates to the superclass for its attributes.
     *
     * @param other  object to compare with
     * @param strict if {@code true} an exact equality check will be done, otherwise the loose rules will be applied.
     * @return {@code true} if the specified object is equal, otherwise {@code false}.
     */
    protected boolean attributesEquals(final OrganizationLocation other, final boolean strict) {
        // Fields are checked in a fixed order, and the first mismatch returns false without
        // comparing the rest; the strict flag selects exact or loose comparison in
        // CompareHelper.strictOrLooseEquals.
        if (!CompareHelper.strictOrLooseEquals(m_addresses, other.m_addresses, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_emails, other.m_emails, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_leaders, other.m_leaders, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
            return false;
        }
        // The member count takes part in equality even though no command factory here changes it,
        // so two otherwise equal locations with counts 0 and 3 compare unequal.
        if (!CompareHelper.strictOrLooseEquals(m_numberOfMembers, other.m_numberOfMembers, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_openingHours, other.m_openingHours, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_phones, other.m_phones, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_webAddresses, other.m_webAddresses, strict)) {
            return false;
        }

        // The superclass compares its own attributes only after every local field has matched.
        return super.attributesEquals(other, strict);
    }

    /**
     * Data set of addresses.
     *
     * @return the addresses
     */
    public DataSetWithDefaults<IDORef<OrganizationContact, Address>> getAddresses() {
        // Returns the live field object, not a copy, so edits made through it change this location
        // directly.
        return m_addresses;
    }

    /**
     * Data set of emails.
     *
     * @return the emails
     */
    public DataSetWithDefaults<IDORef<OrganizationContact, Email>> getEmails() {
        return m_emails;
    }

    /**
     * People who are leaders in the location.
     *
     * @return the leaders
     */
    public DataSet<IDORef<IndividualContact, ProfessionalIdentity>> getLeaders() {
        return m_leaders;
    }

    /**
     * @param name Name of a location.
     */
    public void setName(final String name) {
        // checkImmutable is called before the value is compared or written.
        checkImmutable();

        // The assignment to m_name happens inside the lambda, at whatever point
        // checkAndSetChangedValue invokes it; the old value is passed separately so that method
        // can compare old and new values.
        checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (final String value) -> m_name = value);
    }

    /**
     * Name of a location.
     *
     * @return the name
     */
    public String getName() {
        return m_name;
    }

    /**
     * Number of members of an organization at a particular location.
     *
     * @return the number of members
     */
    public Long getNumberOfMembers() {
        return m_numberOfMembers;
    }

    /**
     * Opening hours of the location.
     *
     * @return the opening hours
     */
    public DataSet<TimeConstraints> getOpeningHours() {
        // The declared return type is DataSet although the field is a ContentDataSet, so callers
        // see only the DataSet API.
        return m_openingHours;
    }

    /**
     * Data set of phone numbers.
     *
     * @return the phones
     */
    public DataSetWithDefaults<IDORef<OrganizationContact, Phone>> getPhones() {
        return m_phones;
    }

    /**
     * Data set of WebAddresses.
     *
     * @return the web addresses
     */
    public DataSetWithDefaults<IDORef<OrganizationContact, WebAddress>> getWebAddresses() {
        return m_webAddresses;
    }

    /**
     * Registers with the six data sets or removes that registration according to the flag; the two
     * scalar fields need no registration because they only change through assignments in this
     * class.
     */
    @Override
    protected void observingChanged(final boolean observing) {
        // register / remove this object at all data set properties so that their changes are observed
        checkForObserving(observing, PROPERTY_ADDRESSES, m_addresses);
        checkForObserving(observing, PROPERTY_EMAILS, m_emails);
        checkForObserving(observing, PROPERTY_LEADERS, m_leaders);
        checkForObserving(observing, PROPERTY_OPENINGHOURS, m_openingHours);
        checkForObserving(observing, PROPERTY_PHONES, m_phones);
        checkForObserving(observing, PROPERTY_WEBADDRESSES, m_webAddresses);

        // The superclass is notified last, after all local sets have been handled.
        super.observingChanged(observing);
    }

    /**
     * Creates a display info instance for this DataObject from its named JSON transformation.
     *
     * @return the display info
     */
    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The transformation is looked up by the fully qualified class name followed by
        // "##DisplayInfo"; the result is cast, so a transformation that yields another type fails
        // with ClassCastException.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.contacts.OrganizationLocation##DisplayInfo", this, true, null);
    }

    /**
     * Creates a display object instance for this DataObject from its named JSON transformation.
     *
     * @return the display object
     */
    @Override
    public DisplayObject _createDisplayObject() {
        // Same lookup pattern with the "##DisplayObject" suffix; this method is public while its
        // DisplayInfo counterpart is protected.
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.contacts.OrganizationLocation##DisplayObject", this, true, null);
    }

    /**
     * Returns a command object instead of changing m_name; setName is the direct path. Every
     * factory below follows the same shape: an argument map keyed by parameter name, the command
     * type string, PersistenceOperation.OTHER, the method name, true, and the map.
     */
    public BatchableQueueableCommand<Void, Void> getSetLocationNameCommand(final String name) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("name", name);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetLocationNameCommand", PersistenceOperation.OTHER, "setLocationName", true, args);

        // The apply parameters carry the raw argument values a second time, each wrapped with 128
        // and null as its first two arguments; every apply parameter in this class is built with
        // those same two values.
        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, name));

        return c;
    }

    /**
     * The items are PositionedItems wrapping leader references; the primary-secondary command type
     * also receives the add-leaders allowed list as its last argument.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddLocationLeadersCommand(final DataList<PositionedItems<IDORef<IndividualContact, ProfessionalIdentity>>> leaders) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("leaders", leaders);

        final PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AddLocationLeadersCommand", PersistenceOperation.OTHER, "addLocationLeaders", true, args, s_allowedSecondaryCommands_addLocationLeaders);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, leaders));

        return c;
    }

    /**
     * Leaders are removed by their string IDs, passed unchanged in both the argument map and the
     * apply parameter.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveLocationLeadersCommand(final DataList<String> ids) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("ids", ids);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveLocationLeadersCommand", PersistenceOperation.OTHER, "removeLocationLeaders", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, ids));

        return c;
    }

    /**
     * Moves take PositionedItems of string IDs rather than of references, so only IDs and their
     * positions travel with the command.
     */
    public BatchableQueueableCommand<Void, Void> getMoveLocationLeadersCommand(final DataList<PositionedItems<String>> positions) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("positions", positions);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MoveLocationLeadersCommand", PersistenceOperation.OTHER, "moveLocationLeaders", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, positions));

        return c;
    }

    /**
     * Uses PrimaryBatchQueueCommand rather than the primary-secondary type, yet still passes an
     * allowed list; the leaders entry of the command mapping names the same command type, method
     * name and list.
     */
    public PrimaryBatchQueueCommand<Void, Void> getUpdateLocationLeaderSetCommand(final DataList<SetOperation<IDORef<IndividualContact, ProfessionalIdentity>>> operations) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("operations", operations);

        final PrimaryBatchQueueCommand<Void, Void> c = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.UpdateLocationLeaderSetCommand", PersistenceOperation.OTHER, "updateLocationLeaderSet", true, args, s_allowedSecondaryCommands_updateLocationLeaderSet);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, operations));

        return c;
    }

    /**
     * The defaultTokens list goes into the argument map only; the apply parameter carries just the
     * emails.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddLocationEmailsCommand(final DataList<PositionedItems<IDORef<OrganizationContact, Email>>> emails, final DataList<String> defaultTokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("emails", emails);
        args.put("defaultTokens", defaultTokens);

        final PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AddLocationEmailsCommand", PersistenceOperation.OTHER, "addLocationEmails", true, args, s_allowedSecondaryCommands_addLocationEmails);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, emails));

        return c;
    }

    /**
     * This overload omits the "defaultTokens" key entirely, so the map has one entry rather than a
     * second entry holding null.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddLocationEmailsCommand(final DataList<PositionedItems<IDORef<OrganizationContact, Email>>> emails) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("emails", emails);

        final PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AddLocationEmailsCommand", PersistenceOperation.OTHER, "addLocationEmails", true, args, s_allowedSecondaryCommands_addLocationEmails);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, emails));

        return c;
    }

    /**
     * Emails are removed by string IDs, the same shape as the leader removal.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveLocationEmailsCommand(final DataList<String> ids) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("ids", ids);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveLocationEmailsCommand", PersistenceOperation.OTHER, "removeLocationEmails", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, ids));

        return c;
    }

    /**
     * Moves emails by ID and position, mirroring the leader move command.
     */
    public BatchableQueueableCommand<Void, Void> getMoveLocationEmailsCommand(final DataList<PositionedItems<String>> positions) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("positions", positions);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MoveLocationEmailsCommand", PersistenceOperation.OTHER, "moveLocationEmails", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, positions));

        return c;
    }

    /**
     * Two apply parameters are attached in argument order, itemID first and tokens second.
     */
    public BatchableQueueableCommand<Void, Void> getMarkDefaultLocationEmailCommand(final String itemID, final DataList<String> tokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("itemID", itemID);
        args.put("tokens", tokens);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MarkDefaultLocationEmailCommand", PersistenceOperation.OTHER, "markDefaultLocationEmail", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, itemID),
                new ApplyCommandParameter(128, null, tokens));

        return c;
    }

    /**
     * The argument map holds itemID and tokens, and the command is returned without any apply
     * parameters attached.
     */
    public BatchableQueueableCommand<Void, Void> getClearDefaultLocationEmailCommand(final String itemID, final DataList<String> tokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("itemID", itemID);
        args.put("tokens", tokens);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.ClearDefaultLocationEmailCommand", PersistenceOperation.OTHER, "clearDefaultLocationEmail", true, args);

        return c;
    }

    /**
     * A plain batchable command without an allowed list, unlike the leader-set update; the emails
     * entry of the command mapping names the same command type and "updateLocationEmailSet".
     */
    public BatchableQueueableCommand<Void, Void> getUpdateLocationEmailSetCommand(final DataList<SetOperation<IDORef<OrganizationContact, Email>>> operations) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("operations", operations);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.UpdateLocationEmailSetCommand", PersistenceOperation.OTHER, "updateLocationEmailSet", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, operations));

        return c;
    }

    /**
     * The address counterpart of the two-argument email add: defaultTokens appears only in the
     * argument map.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddLocationAddressesCommand(final DataList<PositionedItems<IDORef<OrganizationContact, Address>>> addresses, final DataList<String> defaultTokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("addresses", addresses);
        args.put("defaultTokens", defaultTokens);

        final PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AddLocationAddressesCommand", PersistenceOperation.OTHER, "addLocationAddresses", true, args, s_allowedSecondaryCommands_addLocationAddresses);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, addresses));

        return c;
    }

    /**
     * Without tokens, the argument map holds only "addresses".
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddLocationAddressesCommand(final DataList<PositionedItems<IDORef<OrganizationContact, Address>>> addresses) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("addresses", addresses);

        final PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AddLocationAddressesCommand", PersistenceOperation.OTHER, "addLocationAddresses", true, args, s_allowedSecondaryCommands_addLocationAddresses);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, addresses));

        return c;
    }

    /**
     * Addresses are removed by string IDs.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveLocationAddressesCommand(final DataList<String> ids) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("ids", ids);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveLocationAddressesCommand", PersistenceOperation.OTHER, "removeLocationAddresses", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, ids));

        return c;
    }

    /**
     * Moves addresses by ID and position.
     */
    public BatchableQueueableCommand<Void, Void> getMoveLocationAddressesCommand(final DataList<PositionedItems<String>> positions) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("positions", positions);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MoveLocationAddressesCommand", PersistenceOperation.OTHER, "moveLocationAddresses", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, positions));

        return c;
    }

    /**
     * Apply parameters are attached in the order itemID, then tokens.
     */
    public BatchableQueueableCommand<Void, Void> getMarkDefaultLocationAddressCommand(final String itemID, final DataList<String> tokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("itemID", itemID);
        args.put("tokens", tokens);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MarkDefaultLocationAddressCommand", PersistenceOperation.OTHER, "markDefaultLocationAddress", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, itemID),
                new ApplyCommandParameter(128, null, tokens));

        return c;
    }

    /**
     * As with the other clear-default factories, only the argument map is set.
     */
    public BatchableQueueableCommand<Void, Void> getClearDefaultLocationAddressCommand(final String itemID, final DataList<String> tokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("itemID", itemID);
        args.put("tokens", tokens);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.ClearDefaultLocationAddressCommand", PersistenceOperation.OTHER, "clearDefaultLocationAddress", true, args);

        return c;
    }

    /**
     * Its command type and method name match the addresses entry of the command mapping.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateLocationAddressSetCommand(final DataList<SetOperation<IDORef<OrganizationContact, Address>>> operations) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("operations", operations);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.UpdateLocationAddressSetCommand", PersistenceOperation.OTHER, "updateLocationAddressSet", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, operations));

        return c;
    }

    /**
     * Phone counterpart of the two-argument add; tokens are not repeated in the apply parameters.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddLocationPhonesCommand(final DataList<PositionedItems<IDORef<OrganizationContact, Phone>>> phones, final DataList<String> defaultTokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("phones", phones);
        args.put("defaultTokens", defaultTokens);

        final PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AddLocationPhonesCommand", PersistenceOperation.OTHER, "addLocationPhones", true, args, s_allowedSecondaryCommands_addLocationPhones);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, phones));

        return c;
    }

    /**
     * Without tokens, the argument map holds only "phones".
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddLocationPhonesCommand(final DataList<PositionedItems<IDORef<OrganizationContact, Phone>>> phones) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("phones", phones);

        final PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AddLocationPhonesCommand", PersistenceOperation.OTHER, "addLocationPhones", true, args, s_allowedSecondaryCommands_addLocationPhones);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, phones));

        return c;
    }

    /**
     * Phones are removed by string IDs.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveLocationPhonesCommand(final DataList<String> ids) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("ids", ids);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveLocationPhonesCommand", PersistenceOperation.OTHER, "removeLocationPhones", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, ids));

        return c;
    }

    /**
     * Moves phones by ID and position.
     */
    public BatchableQueueableCommand<Void, Void> getMoveLocationPhonesCommand(final DataList<PositionedItems<String>> positions) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("positions", positions);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MoveLocationPhonesCommand", PersistenceOperation.OTHER, "moveLocationPhones", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, positions));

        return c;
    }

    /**
     * Apply parameters are attached in the order itemID, then tokens.
     */
    public BatchableQueueableCommand<Void, Void> getMarkDefaultLocationPhoneCommand(final String itemID, final DataList<String> tokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("itemID", itemID);
        args.put("tokens", tokens);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MarkDefaultLocationPhoneCommand", PersistenceOperation.OTHER, "markDefaultLocationPhone", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, itemID),
                new ApplyCommandParameter(128, null, tokens));

        return c;
    }

    /**
     * Returns the command with only its argument map filled.
     */
    public BatchableQueueableCommand<Void, Void> getClearDefaultLocationPhoneCommand(final String itemID, final DataList<String> tokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("itemID", itemID);
        args.put("tokens", tokens);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.ClearDefaultLocationPhoneCommand", PersistenceOperation.OTHER, "clearDefaultLocationPhone", true, args);

        return c;
    }

    /**
     * Its command type and method name match the phones entry of the command mapping.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateLocationPhoneSetCommand(final DataList<SetOperation<IDORef<OrganizationContact, Phone>>> operations) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("operations", operations);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.UpdateLocationPhoneSetCommand", PersistenceOperation.OTHER, "updateLocationPhoneSet", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, operations));

        return c;
    }

    /**
     * Web-address counterpart of the two-argument add; defaultTokens appears only in the argument
     * map.
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddLocationWebAddressesCommand(final DataList<PositionedItems<IDORef<OrganizationContact, WebAddress>>> webAddresses, final DataList<String> defaultTokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("webAddresses", webAddresses);
        args.put("defaultTokens", defaultTokens);

        final PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AddLocationWebAddressesCommand", PersistenceOperation.OTHER, "addLocationWebAddresses", true, args, s_allowedSecondaryCommands_addLocationWebAddresses);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, webAddresses));

        return c;
    }

    /**
     * Without tokens, the argument map holds only "webAddresses".
     */
    public PrimarySecondaryBatchQueueCommand<Void, Void> getAddLocationWebAddressesCommand(final DataList<PositionedItems<IDORef<OrganizationContact, WebAddress>>> webAddresses) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("webAddresses", webAddresses);

        final PrimarySecondaryBatchQueueCommand<Void, Void> c = new PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.contacts.commands.AddLocationWebAddressesCommand", PersistenceOperation.OTHER, "addLocationWebAddresses", true, args, s_allowedSecondaryCommands_addLocationWebAddresses);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, webAddresses));

        return c;
    }

    /**
     * Web addresses are removed by string IDs.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveLocationWebAddressesCommand(final DataList<String> ids) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("ids", ids);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveLocationWebAddressesCommand", PersistenceOperation.OTHER, "removeLocationWebAddresses", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, ids));

        return c;
    }

    /**
     * Moves web addresses by ID and position.
     */
    public BatchableQueueableCommand<Void, Void> getMoveLocationWebAddressesCommand(final DataList<PositionedItems<String>> positions) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("positions", positions);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MoveLocationWebAddressesCommand", PersistenceOperation.OTHER, "moveLocationWebAddresses", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, positions));

        return c;
    }

    /**
     * Apply parameters are attached in the order itemID, then tokens.
     */
    public BatchableQueueableCommand<Void, Void> getMarkDefaultLocationWebAddressCommand(final String itemID, final DataList<String> tokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("itemID", itemID);
        args.put("tokens", tokens);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MarkDefaultLocationWebAddressCommand", PersistenceOperation.OTHER, "markDefaultLocationWebAddress", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, itemID),
                new ApplyCommandParameter(128, null, tokens));

        return c;
    }

    /**
     * Returns the command with only its argument map filled.
     */
    public BatchableQueueableCommand<Void, Void> getClearDefaultLocationWebAddressCommand(final String itemID, final DataList<String> tokens) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("itemID", itemID);
        args.put("tokens", tokens);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.ClearDefaultLocationWebAddressCommand", PersistenceOperation.OTHER, "clearDefaultLocationWebAddress", true, args);

        return c;
    }

    /**
     * Its command type and method name match the webAddresses entry of the command mapping.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateLocationWebAddressSetCommand(final DataList<SetOperation<IDORef<OrganizationContact, WebAddress>>> operations) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("operations", operations);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.UpdateLocationWebAddressSetCommand", PersistenceOperation.OTHER, "updateLocationWebAddressSet", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, operations));

        return c;
    }

    /**
     * The parameter is named content, but it is stored under the key "openingHours", which matches
     * the property name; it is a plain batchable command with no allowed list.
     */
    public BatchableQueueableCommand<Void, Void> getAddOpeningHoursCommand(final DataList<PositionedItems<TimeConstraints>> content) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("openingHours", content);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddOpeningHoursCommand", PersistenceOperation.OTHER, "addOpeningHours", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, content));

        return c;
    }

    /**
     * Opening hours are removed by string IDs, although the set holds TimeConstraints values
     * rather than references.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveOpeningHoursCommand(final DataList<String> ids) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("ids", ids);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveOpeningHoursCommand", PersistenceOperation.OTHER, "removeOpeningHours", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, ids));

        return c;
    }

    /**
     * Its command type and method name match the openingHours entry of the command mapping.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateOpeningHoursSetCommand(final DataList<SetOperation<TimeConstraints>> operations) {
        final Map<String, Object> args = new HashMap<>(); // can NOT use Map.of() because we CAN accept null values
        args.put("operations", operations);

        final BatchableQueueableCommand<Void, Void> c = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.UpdateOpeningHoursSetCommand", PersistenceOperation.OTHER, "updateOpeningHoursSet", true, args);

        c.setApplyCommandParameters(
                new ApplyCommandParameter(128, null, operations));

        return c;
    }

    /**
     * Both reference methods pass OrganizationLocationDORef.class and the reduced flag to
     * _getDOReference; this one keeps the wider IDORef return type that the override requires.
     */
    @Override
    public IDORef<? extends PersistableDataObject, OrganizationLocation> getDOReference(boolean reduced) {
        return _getDOReference(OrganizationLocationDORef.class, reduced);
    }

    /**
     * Same call as getDOReference but typed as OrganizationLocationDORef, so callers need no cast.
     */
    public OrganizationLocationDORef getOrganizationLocationDOReference(final boolean reduced) {
        return _getDOReference(OrganizationLocationDORef.class, reduced);
    }

    /**
     * Writes the six data sets and the name under literal keys; the superclass fields follow at
     * the end.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
        nfonSerializer.serializeValue("addresses", m_addresses);
        nfonSerializer.serializeValue("emails", m_emails);
        nfonSerializer.serializeValue("leaders", m_leaders);
        // Only the name is null-guarded, so an unnamed location produces no "name" entry at all
        // rather than a null value.
        if (m_name != null) {
            nfonSerializer.serializeValue("name", m_name);
        }
        nfonSerializer.serializeValue("openingHours", m_openingHours);
        nfonSerializer.serializeValue("phones", m_phones);
        nfonSerializer.serializeValue("webAddresses", m_webAddresses);

        // Superclass fields are written after this class's fields.
        super.serializeToNFON(nfonSerializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI nfonSerializer) throws IOException {
        // The "@type" entry is written before any field, so it leads the serialized output of this
        // object.
        nfonSerializer.serializeValue("@type", "n4.metacompany.contacts.OrganizationLocation");

        serializeToNFON(nfonSerializer);
    }

    /**
     * Maps each property name to the command that changes it: the six data sets map to SET entries
     * whose set-update command takes "operations" from the path, and the name maps to a VALUE
     * entry taking "name". Only the leaders entry carries an allowed-secondary list, and
     * numberOfMembers has no entry.
     */
    private static Mapping getClassCommandMappings() {
        return new Mapping(
                new MappingEntry("addresses", new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateLocationAddressSetCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.ORGANIZATIONLOCATION_UPDATELOCATIONADDRESSSET, PersistenceOperation.OTHER, true, false, "updateLocationAddressSet", false, null, null)}, null, null)),
                new MappingEntry("emails", new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateLocationEmailSetCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.ORGANIZATIONLOCATION_UPDATELOCATIONEMAILSET, PersistenceOperation.OTHER, true, false, "updateLocationEmailSet", false, null, null)}, null, null)),
                new MappingEntry("leaders", new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateLocationLeaderSetCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.ORGANIZATIONLOCATION_UPDATELOCATIONLEADERSET, PersistenceOperation.OTHER, true, false, "updateLocationLeaderSet", false, null, s_allowedSecondaryCommands_updateLocationLeaderSet)}, null, null)),
                new MappingEntry("name", new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.SetLocationNameCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")}, MappingCommandHint.ORGANIZATIONLOCATION_SETLOCATIONNAME, PersistenceOperation.OTHER, true, false, "setLocationName", false, null, null)}, null, null)),
                new MappingEntry("openingHours", new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateOpeningHoursSetCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.ORGANIZATIONLOCATION_UPDATEOPENINGHOURSSET, PersistenceOperation.OTHER, true, false, "updateOpeningHoursSet", false, null, null)}, null, null)),
                new MappingEntry("phones", new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateLocationPhoneSetCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.ORGANIZATIONLOCATION_UPDATELOCATIONPHONESET, PersistenceOperation.OTHER, true, false, "updateLocationPhoneSet", false, null, null)}, null, null)),
                new MappingEntry("webAddresses", new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateLocationWebAddressSetCommand", new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.ORGANIZATIONLOCATION_UPDATELOCATIONWEBADDRESSSET, PersistenceOperation.OTHER, true, false, "updateLocationWebAddressSet", false, null, null)}, null, null))
        );
    }

    @Override
    protected String getTypeShortName() {
        // Fixed short identifier for this type, returned regardless of instance state.
        return "orglocation";
    }

}
