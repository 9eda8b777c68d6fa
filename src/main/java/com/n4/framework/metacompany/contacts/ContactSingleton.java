/*
 * Holds contact settings: a default customer credit limit, a reference to the staff contact that
 * gets unassigned revenue, a map of identifier formats, and the singleton's ID. Instances are
 * built empty, from a singleton ID, by deep copy, or from a value map, and every path assigns the
 * final identifier-format map. Changes go through setters or through commands: an instance method
 * builds the credit-limit command, and static methods fetch the singleton by command or load it by
 * ID from a URI built from the current organization context. NFON output writes a type tag, then
 * the fields, then the parent's fields.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.common.HasMultipleIdentifierFormats;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.IdentifierFormat;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataMap;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ContactSingleton extends PersistableDataObject implements Singleton, HasMultipleIdentifierFormats, SupportsNFON {

    protected static final String PROPERTY_DEFAULTCUSTOMERCREDITLIMIT = "defaultCustomerCreditLimit";
    protected static final String PROPERTY_IDENTIFIERFORMATS = "identifierFormats";
    protected static final String PROPERTY_SINGLETONID = "singletonID";
    protected static final String PROPERTY_STAFFFORUNASSIGNEDREVENUE = "staffForUnassignedRevenue";

    private static final long serialVersionUID = 201908271728428753L;

    @NFON_READ
    private final ContentDataMap<String, IdentifierFormat> m_identifierFormats;
    @NFON_READ
    private Money m_defaultCustomerCreditLimit;
    @NFON_READ
    private PDORef<IndividualContact> m_staffForUnassignedRevenue;
    /**
     * Identifies the instance returned by getSingletonID, and only the constructors set it.
     */
    @NFON_READ
    private SingletonID m_singletonID;

    public ContactSingleton() {
        super();
        _setupPropertyDefaults();

        m_identifierFormats = new ContentDataMap<>(this);

    }

    /**
     * A unique identifier for this singleton.
     */
    public ContactSingleton(final SingletonID singletonID) {
        super();
        _setupPropertyDefaults();

        m_identifierFormats = new ContentDataMap<>(this);

        // A null ID leaves the field null instead of passing it through checkProperty.
        if (singletonID != null)
            m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, singletonID);
    }

    protected ContactSingleton(final ContactSingleton other, final int depth) {
        // The credit limit, staff reference and singleton ID are shared by reference. Only the
        // identifier formats are deep-copied to the given depth and passed through checkProperty.
        super(other, depth);
        m_defaultCustomerCreditLimit = other.m_defaultCustomerCreditLimit;
        m_staffForUnassignedRevenue = other.m_staffForUnassignedRevenue;
        m_identifierFormats = checkProperty(PROPERTY_IDENTIFIERFORMATS, null,
                N4Object.cloneCopy(other.m_identifierFormats, depth));
        m_singletonID = other.m_singletonID;
    }

    @Override
    protected N4Object _createClone(final int depth) {
        return new ContactSingleton(this, depth);
    }

    public ContactSingleton(final Map<String, Object> values) {
        // The parent reads the map first, and each key of this class is then removed, so the
        // caller's map shrinks. A missing or null entry leaves that field unset.
        super(values);
        // An empty map gives the same state as the no-argument constructor. The final map field is
        // assigned before the early return.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            m_identifierFormats = new ContentDataMap<>(this);

            return;
        }

        Object value;

        value = values.remove(PROPERTY_DEFAULTCUSTOMERCREDITLIMIT);
        if (value != null)
            m_defaultCustomerCreditLimit = checkProperty(PROPERTY_DEFAULTCUSTOMERCREDITLIMIT, null, (Money)value);

        value = values.remove(PROPERTY_STAFFFORUNASSIGNEDREVENUE);
        if (value != null)
            m_staffForUnassignedRevenue = checkProperty(PROPERTY_STAFFFORUNASSIGNEDREVENUE, null, (PDORef<IndividualContact>)value);

        value = values.remove(PROPERTY_IDENTIFIERFORMATS);
        if (value != null)
            m_identifierFormats = (ContentDataMap<String, IdentifierFormat>)checkProperty(PROPERTY_IDENTIFIERFORMATS, null, (DataMap<String, IdentifierFormat>)value);
        else
            m_identifierFormats = new ContentDataMap<>(this);

        value = values.remove(PROPERTY_SINGLETONID);
        if (value != null)
            m_singletonID = checkProperty(PROPERTY_SINGLETONID, null, (SingletonID)value);
    }

    @Override
    public boolean strictEquals(final Object value) {
        if (this == value) return true;
        if (value == null || !(value instanceof ContactSingleton)) return false;
        return attributesEquals((ContactSingleton)value, true);
    }

    /**
     * Returns false at the first mismatch, so the parent's attributes are checked only when all
     * four fields match. isStrictEquals chooses strict or loose comparison in CompareHelper.
     */
    protected boolean attributesEquals(final ContactSingleton other, final boolean isStrictEquals) {
        if (!CompareHelper.strictOrLooseEquals(m_defaultCustomerCreditLimit, other.m_defaultCustomerCreditLimit,
                isStrictEquals)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_staffForUnassignedRevenue, other.m_staffForUnassignedRevenue, isStrictEquals))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_identifierFormats, other.m_identifierFormats, isStrictEquals)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_singletonID, other.m_singletonID, isStrictEquals)) return false;
        return super.attributesEquals(other, isStrictEquals);
    }

    /**
     * @summary The default credit limit for customers.
     *
     * @param value   the defaultCustomerCreditLimit to set
     */
    public void setDefaultCustomerCreditLimit(final Money value) {
        // Both setters check immutability first and write the field only through the lambda passed
        // to checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DEFAULTCUSTOMERCREDITLIMIT, m_defaultCustomerCreditLimit, value,
                newValue -> m_defaultCustomerCreditLimit = newValue);
    }

    /**
     * @summary The default credit limit for customers.
     *
     * @return the defaultCustomerCreditLimit
     */
    public Money getDefaultCustomerCreditLimit() {
        return m_defaultCustomerCreditLimit;
    }

    /**
     * @summary To which Staff member income should be assigned to, which could not be assigned otherwise.
     *
     * @param value   the staffForUnassignedRevenue to set
     */
    public void setStaffForUnassignedRevenue(final PDORef<IndividualContact> value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STAFFFORUNASSIGNEDREVENUE, m_staffForUnassignedRevenue, value,
                newValue -> m_staffForUnassignedRevenue = newValue);
    }

    /**
     * @summary To which Staff member income should be assigned to, which could not be assigned otherwise.
     *
     * @return the staffForUnassignedRevenue
     */
    public PDORef<IndividualContact> getStaffForUnassignedRevenue() {
        return m_staffForUnassignedRevenue;
    }

    /**
     * @summary The identifier format definitions for this type.
     *
     * @return the identifierFormats
     */
    @Override
    public DataMap<String, IdentifierFormat> getIdentifierFormats() {
        // Returns the live map, not a copy, so edits reach this object.
        return m_identifierFormats;
    }

    /**
     * The unique instance id of contact singleton.
     *
     * @return the singletonID
     */
    @Override
    public SingletonID getSingletonID() {
        return m_singletonID;
    }

    @Override
    protected void observingChanged(final boolean isObserving) {

        // Switches observing of the identifier-format map under its property name before the
        // parent handles its own properties.
        checkForObserving(isObserving, PROPERTY_IDENTIFIERFORMATS, m_identifierFormats);

        super.observingChanged(isObserving);
    }

    public BatchableQueueableCommand<Void, Void> getSetDefaultCustomerCreditLimitCommand(final Money defaultCustomerCreditLimit) {
        // The parameter key matches the property name. A null limit is stored as is, since HashMap
        // allows null values.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("defaultCustomerCreditLimit", defaultCustomerCreditLimit);
        // The receiver is this instance, and the command type and the method name
        // setDefaultCustomerCreditLimit match the definition in getClassCommandMappings.
        return new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetDefaultCustomerCreditLimitCommand",
                PersistenceOperation.OTHER, "setDefaultCustomerCreditLimit", true, parameters);
    }

    public static Command<Singleton, Void> getGetSingletonCommand() {
        HashMap<String, Object> parameters = new HashMap<>();
        return new Command<>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand", PersistenceOperation.OTHER,
                "getSingleton", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/contacts_contactsingleton");
    }

    public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton() {
        // Builds a fresh command on each call and hands it to CommandExecutor. The result arrives
        // through the returned promise.
        return CommandExecutor.executeCommand(getGetSingletonCommand());
    }

    @Override
    public PDORef<ContactSingleton> getDOReference(final boolean copyDisplayInfo) {
        return _getDOReference(ContactSingletonDORef.class, copyDisplayInfo);
    }

    public ContactSingletonDORef getContactSingletonDOReference(final boolean copyDisplayInfo) {
        return (ContactSingletonDORef)_getDOReference(ContactSingletonDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI() {
        // Unlike getN4URI, this uses the object's own space organization and ID rather than the
        // current context.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "contacts_contactsingleton", getID());
    }

    public static String getN4URI() {
        // Gives the same collection URI as getGetSingletonCommand, without an ID. loadByID passes
        // it together with the ID.
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "contacts_contactsingleton";
    }

    public static Promise<ContactSingleton, ?> loadByID(String id) {
        return PersistableDataObject._loadByID(ContactSingleton.getN4URI(), id);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        // Nullable fields are read once into locals and left out when null. The identifier-format
        // map is always written, followed by the parent's fields.
        Money defaultCustomerCreditLimit = m_defaultCustomerCreditLimit;
        if (defaultCustomerCreditLimit != null)
            serializer.serializeValue(PROPERTY_DEFAULTCUSTOMERCREDITLIMIT, defaultCustomerCreditLimit);
        PDORef<IndividualContact> staffForUnassignedRevenue = m_staffForUnassignedRevenue;
        if (staffForUnassignedRevenue != null)
            serializer.serializeValue(PROPERTY_STAFFFORUNASSIGNEDREVENUE, staffForUnassignedRevenue);
        serializer.serializeValue(PROPERTY_IDENTIFIERFORMATS, m_identifierFormats);
        SingletonID singletonID = m_singletonID;
        if (singletonID != null) serializer.serializeValue(PROPERTY_SINGLETONID, singletonID);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // The type tag goes out before any field.
        serializer.serializeValue("@type", "n4.metacompany.contacts.ContactSingleton");
        serializeToNFON(serializer);
    }

    // Maps the class's properties to the commands that change them.
    private static Mapping getClassCommandMappings() {
        // Holds one property, defaultCustomerCreditLimit, with one VALUE command entry. Its single
        // definition names SetDefaultCustomerCreditLimitCommand and has a single PATH parameter
        // pointing at that property.
        return new Mapping(
                new MappingEntry[]{new MappingEntry(PROPERTY_DEFAULTCUSTOMERCREDITLIMIT,
                        new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE,
                                new MappingCommandDefinition[]{new MappingCommandDefinition(
                                        "n4.metacompany.contacts.commands.SetDefaultCustomerCreditLimitCommand",
                                        new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(
                                                MappingCommandParameterType.PATH, PROPERTY_DEFAULTCUSTOMERCREDITLIMIT)},
                                        MappingCommandHint.CONTACTSINGLETON_SETDEFAULTCUSTOMERCREDITLIMIT, PersistenceOperation.OTHER, true, false,
                                        "setDefaultCustomerCreditLimit", false, null, null)},
                                null, null)})}
                );
    }

    private final void _setupPropertyDefaults() {
    }

    @Override
    protected String getTypeShortName() {
        // Matches the collection segment used in getN4URI and getTargetURI.
        return "contacts_contactsingleton";
    }
}
