package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.Range;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Persistable config that adds a delivery time range to the pickup time range and slot rounding
 * kept by the superclass. Each property is set only through checkProperty or
 * checkAndSetChangedValue, so change tracking and observing see every value.
 */
public class PointToPointShippingTimeConfig extends AbstractPointToPointShippingTimeConfig implements SupportsNFON {

    private static final long serialVersionUID = 201902191031226133L;

    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    static {
        // Platform default for slotRounding is 5 minutes. It is held as a Supplier, so each get()
        // builds a new Quantity and no caller can share or change another caller's default.
        s_platformDefaultValues.put("slotRounding", new Supplier<Quantity<UnitOfTime>>() {
            @Override
            public Quantity<UnitOfTime> get() {
                return new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromInt(5));
            }
        });
    }

    /**
     * The default constructor
     */
    public PointToPointShippingTimeConfig() {
    }

    /**
     * A constructor that sets the properties to their given values; <b>null</b> values are skipped
     *
     * @param deliveryTimeRange
     * @param pickupTimeRange
     * @param slotRounding
     */
    public PointToPointShippingTimeConfig(Range<Quantity<UnitOfTime>> deliveryTimeRange, Range<Quantity<UnitOfTime>> pickupTimeRange, Quantity<UnitOfTime> slotRounding) {
        // The superclass takes pickupTimeRange and slotRounding; nulls are skipped there as here.
        super(pickupTimeRange, slotRounding);
        // m_deliveryTimeRange is still null at this point, so null is the old value given to
        // checkProperty.
        if (deliveryTimeRange != null) m_deliveryTimeRange = checkProperty(PROPERTY_DELIVERYTIMERANGE, m_deliveryTimeRange, deliveryTimeRange);
    }

    /**
     * This constructor sets the delivery and pickup time ranges and leaves the other properties to the super class
     *
     * @param deliveryTimeRange
     * @param pickupTimeRange
     */
    public PointToPointShippingTimeConfig(Range<Quantity<UnitOfTime>> deliveryTimeRange, Range<Quantity<UnitOfTime>> pickupTimeRange) {
        // slotRounding is left to the superclass, so it stays at whatever that constructor gives
        // it.
        super(pickupTimeRange);
        if (deliveryTimeRange != null) m_deliveryTimeRange = checkProperty(PROPERTY_DELIVERYTIMERANGE, m_deliveryTimeRange, deliveryTimeRange);
    }

    /**
     * This clone constructor does a <em>deep copy</em> of those aggregated properties that are instances of {@link N4Object}.
     *
     * @param dataObject
     *                is the object to be cloned
     * @param cloneMode
     *                an identifier to set the mode, that is used to handle references to other objects
     */
    protected PointToPointShippingTimeConfig(PointToPointShippingTimeConfig dataObject, int cloneMode) {
        super(dataObject, cloneMode);
        // The range is copied with the same cloneMode as the superclass state, so nested
        // references are handled alike. The old value is null because a fresh clone has no range
        // yet.
        m_deliveryTimeRange = checkProperty(PROPERTY_DELIVERYTIMERANGE, null, N4Object.cloneCopy(dataObject.m_deliveryTimeRange, cloneMode));
    }

    /**
     * This is used to instantiate a copy of the specific class as a clone
     *
     * @param cloneMode
     *                an identifier to set the mode, that is used to handle references to other objects
     * @return the clone of the specific class
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new PointToPointShippingTimeConfig(this, cloneMode);
    }

    /**
     * Constructor that builds the object instance from the given map. Note, the given map is used directly, but may not be changed afterwards
     *
     * @param objectMap
     */
    public PointToPointShippingTimeConfig(Map<String, Object> objectMap) {
        // The superclass reads its own keys first. An empty map means no properties at all, so
        // nothing more is read.
        super(objectMap);
        if (objectMap.isEmpty()) return;

        // set non optional properties
        // ...deliveryTimeRange
        Object deliveryTimeRangeObj = objectMap.remove(PROPERTY_DELIVERYTIMERANGE);
        if (deliveryTimeRangeObj != null) {
            // remove() takes the key out of the caller's map. A missing or null entry leaves the
            // field null. The raw Range cast does not check the element type.
            m_deliveryTimeRange = checkProperty(PROPERTY_DELIVERYTIMERANGE, null, (Range) deliveryTimeRangeObj);
        }
    }

    @Override
    public boolean strictEquals(Object otherObj) {
        if (this == otherObj) return true;

        if (otherObj == null || !(otherObj instanceof PointToPointShippingTimeConfig)) {
            return false;
        }

        // Subclass instances pass the instanceof test and are then compared on the attributes
        // declared here.
        return attributesEquals((PointToPointShippingTimeConfig) otherObj, true);
    }

    /**
     * Compares properties only
     */
    protected boolean attributesEquals(PointToPointShippingTimeConfig toBeCompared, boolean strictEquals) {
        // Delivery range first, then the superclass properties; the first mismatch ends the
        // comparison.
        if (!CompareHelper.strictOrLooseEquals(m_deliveryTimeRange, toBeCompared.m_deliveryTimeRange, strictEquals)) return false;

        return super.attributesEquals(toBeCompared, strictEquals);
    }

    /**
     * Used as the map key, the NFON name and the observing name. The command and mapping code
     * below spell the same name as a literal, so a rename must change both.
     */
    protected static final String PROPERTY_DELIVERYTIMERANGE = "deliveryTimeRange";

    /**
     * Sets a new value for the aggregated property DeliveryTimeRange
     * 
     * @param deliveryTimeRange
     *                is the new value to be associated with this object
     */
    public void setDeliveryTimeRange(Range<Quantity<UnitOfTime>> deliveryTimeRange) {
        // Rejects changes on a frozen instance before any value is compared or stored.
        checkImmutable();

        // The field is written only through the lambda, so checkAndSetChangedValue decides whether
        // the new value is stored.
        checkAndSetChangedValue(PROPERTY_DELIVERYTIMERANGE, m_deliveryTimeRange, deliveryTimeRange, newValue -> this.m_deliveryTimeRange = newValue);
    }

    @NFON_READ
    private Range<Quantity<UnitOfTime>> m_deliveryTimeRange;

    /**
     * Gets the value of the aggregated property DeliveryTimeRange
     * 
     * @return the associated value object for the property DeliveryTimeRange
     */
    public Range<Quantity<UnitOfTime>> getDeliveryTimeRange() {
        return m_deliveryTimeRange;
    }

    @Override
    protected void observingChanged(boolean isAdd) {
        // The nested range is registered or unregistered before the superclass handles its own
        // properties.
        checkForObserving(isAdd, PROPERTY_DELIVERYTIMERANGE, m_deliveryTimeRange);

        super.observingChanged(isAdd);
    }

    /**
     * The create command carries no parameters; the object itself is the command target.
     */
    public QueueableCommand<PointToPointShippingTimeConfig, Void> getCreateCommand() {
        Map<String, Object> params = new HashMap<String, Object>();

        QueueableCommand<PointToPointShippingTimeConfig, Void> createCmd = new QueueableCommand<PointToPointShippingTimeConfig, Void>(this, "n4.metacompany.shipping.commands.CreatePointToPointShippingTimeConfigCommand",
                PersistenceOperation.CREATE, "create", false, params);

        return createCmd;
    }

    public BatchableQueueableCommand<Void, Void> getSetDeliveryTimeRangeCommand(Range<Quantity<UnitOfTime>> deliveryTimeRange) {
        Map<String, Object> params = new HashMap<String, Object>();

        // The key must equal PROPERTY_DELIVERYTIMERANGE and the PATH entry in
        // getClassCommandMappings.
        params.put("deliveryTimeRange", deliveryTimeRange);

        BatchableQueueableCommand<Void, Void> setDeliveryTimeRangeCmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.shipping.commands.SetDeliveryTimeRangeCommand",
                PersistenceOperation.OTHER, "setDeliveryTimeRange", false, params);
        // The command carries exactly one apply parameter, which holds the new range.
        ApplyCommandParameter[] acpArray = new ApplyCommandParameter[1];
        ApplyCommandParameter acp = new ApplyCommandParameter(128, null, deliveryTimeRange);
        acpArray[0] = acp;
        setDeliveryTimeRangeCmd.setApplyCommandParameters(acpArray);

        return setDeliveryTimeRangeCmd;
    }

    /**
     * Returns a new (persistent) reference object to this object.
     * 
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     * @return a new (persistent) reference object to this object.
     */
    @Override
    public PDORef<PointToPointShippingTimeConfig> getDOReference(boolean copyDisplayInfo) {
        return _getDOReference(PointToPointShippingTimeConfigDORef.class, copyDisplayInfo);
    }

    /**
     * Get the data object reference.
     * 
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     * @return the data object reference.
     */
    public PointToPointShippingTimeConfigDORef getPointToPointShippingTimeConfigDOReference(boolean copyDisplayInfo) {
        // The cast holds because the reference is created from
        // PointToPointShippingTimeConfigDORef.class.
        return (PointToPointShippingTimeConfigDORef) _getDOReference(PointToPointShippingTimeConfigDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI() {
        // The path segment must match getTypeShortName and getN4URI, or URIs built here and
        // lookups made by loadByID refer to different collections.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "point_to_point_shipping_config", getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/point_to_point_shipping_config";
    }

    // Convenience methods
    public static Promise<PointToPointShippingTimeConfig, ?> loadByID(String uuid) {
        // The lookup is always scoped to the caller's current organization context.
        String uri = getN4URI();
        return PersistableDataObject._loadByID(uri, uuid);
    }

    @Override
    protected String getTypeShortName() {
        return "point_to_point_shipping_config";
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI nfo) throws IOException {
        // The field is read once into a local. A null range is omitted, and properties declared
        // here are written before the superclass ones.
        Range<Quantity<UnitOfTime>> deliveryTimeRange = m_deliveryTimeRange;

        if (deliveryTimeRange != null) {
            nfo.serializeValue(PROPERTY_DELIVERYTIMERANGE, deliveryTimeRange);
        }
        super.serializeToNFON(nfo);
    }

    @Override
    public void toNFON(NFONSerializerAPI nfo) throws IOException {
        // "@type" is written before any property.
        nfo.serializeValue("@type", "n4.metacompany.shipping.times.PointToPointShippingTimeConfig");
        serializeToNFON(nfo);
    }

    /**
     * Maps each property, including the two kept by the superclass, to the command that sets it;
     * each PATH name must match its property name.
     */
    private static Mapping getClassCommandMappings() {
        return
        new Mapping(new MappingEntry[] {
                new MappingEntry("deliveryTimeRange", new MappingCommandEntry[] {
                        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.shipping.commands.SetDeliveryTimeRangeCommand",
                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "deliveryTimeRange") }, MappingCommandHint.POINTTOPOINTSHIPPINGTIMECONFIG_SETDELIVERYTIMERANGE,
                                PersistenceOperation.OTHER, false, false, "setDeliveryTimeRange", false, null, null) }, null, null) }),
                new MappingEntry("pickupTimeRange", new MappingCommandEntry[] {
                        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.shipping.commands.SetPickupTimeRangeCommand",
                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pickupTimeRange") }, MappingCommandHint.POINTTOPOINTSHIPPINGTIMECONFIG_SETPICKUPTIMERANGE,
                                PersistenceOperation.OTHER, false, false, "setPickupTimeRange", false, null, null) }, null, null) }),
                new MappingEntry("slotRounding", new MappingCommandEntry[] {
                        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition("n4.metacompany.shipping.commands.SetSlotRoundingCommand",
                                new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "slotRounding") }, MappingCommandHint.POINTTOPOINTSHIPPINGTIMECONFIG_SETSLOTROUNDING,
                                PersistenceOperation.OTHER, false, false, "setSlotRounding", false, null, null) }, null, null) }),
        }
        );
    }
}
