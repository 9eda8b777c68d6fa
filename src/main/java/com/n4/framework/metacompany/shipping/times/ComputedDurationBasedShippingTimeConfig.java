package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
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
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a time configuration by defining an average delivery time and the last pickup for one day
 */
public class ComputedDurationBasedShippingTimeConfig extends AbstractShippingTimeConfig implements SupportsNFON
{
    /**
     * The property averageDeliveryTime defines the average time of delivery. Is used in combination with the last pickup time.
     */
    @NFON_READ
    private ComputedDurationBasedShippingDelayType m_averageDeliveryTime;

    /**
     * The property lastPickupTime defines the last time where orders can be picked up for same day delivery. Is used in combination with the average delivery time.
     */
    @NFON_READ
    private Time m_lastPickupTime;

    /**
     * The property expressShipping specifies if the delivery is an express shipping. Defaults to false.
     */
    @NFON_READ
    private Boolean m_expressShipping;

    /**
     * Holds default values for the fields of this Object defined by the N4 platform.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    // static initialization on start up
    static
    {
        // expressShipping is the only property with a platform default. A config built without it
        // reads FALSE, not null.
        s_platformDefaultValues.put(ComputedDurationBasedShippingTimeConfig.PROPERTY_EXPRESSSHIPPING, Boolean.FALSE);
    }

    /**
     * Called from constructors to set all property default values and update the object state.
     */
    private final void _setupPropertyDefaults()
    {
        // Only expressShipping gets a default here. averageDeliveryTime and lastPickupTime stay
        // null until set explicitly.
        m_expressShipping = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_EXPRESSSHIPPING);
    }

    /**
     * Creates a config with default values.
     */
    public ComputedDurationBasedShippingTimeConfig()
    {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Constructor to use to create a new ComputedDurationBasedShippingTimeConfig.
     *
     * @param averageDeliveryTime the time it takes to deliver if order was placed and picked up before lastPickupTime.
     * @param expressShipping specifies if the delivery is an express shipping.
     * @param lastPickupTime the last point in time for the delivery of orders with one day delivery time.
     */
    public ComputedDurationBasedShippingTimeConfig(ComputedDurationBasedShippingDelayType averageDeliveryTime, Boolean expressShipping, Time lastPickupTime)
    {
        super();
        // Defaults are applied before the arguments. A null argument therefore keeps the default:
        // expressShipping stays FALSE, and the other two stay null.
        _setupPropertyDefaults();
        if (averageDeliveryTime != null)
        {
            // The old value passed here is still null, because _setupPropertyDefaults never
            // touches averageDeliveryTime.
            m_averageDeliveryTime = checkProperty(PROPERTY_AVERAGEDELIVERYTIME, m_averageDeliveryTime, averageDeliveryTime);
        }

        if (expressShipping != null)
        {
            m_expressShipping = checkProperty(PROPERTY_EXPRESSSHIPPING, m_expressShipping, expressShipping);
        }

        if (lastPickupTime != null)
        {
            m_lastPickupTime = checkProperty(PROPERTY_LASTPICKUPTIME, m_lastPickupTime, lastPickupTime);
        }
    }

    /**
     * Use to generate a ComputedDurationBasedShippingTimeConfig with default expressShipping.
     *
     * @param averageDeliveryTime the time it takes to deliver if order was placed and picked up before lastPickupTime.
     * @param lastPickupTime the last point in time for the delivery of orders with one day delivery time.
     */
    public ComputedDurationBasedShippingTimeConfig(ComputedDurationBasedShippingDelayType averageDeliveryTime, Time lastPickupTime)
    {
        super();
        // Same order as the three-argument constructor, so expressShipping always ends up FALSE
        // here.
        _setupPropertyDefaults();
        if (averageDeliveryTime != null)
        {
            m_averageDeliveryTime = checkProperty(PROPERTY_AVERAGEDELIVERYTIME, m_averageDeliveryTime, averageDeliveryTime);
        }

        if (lastPickupTime != null)
        {
            m_lastPickupTime = checkProperty(PROPERTY_LASTPICKUPTIME, m_lastPickupTime, lastPickupTime);
        }
    }

    /**
     * Deep clone constructor, do not call this directly, use {@link #_createClone(int)} instead.
     */
    protected ComputedDurationBasedShippingTimeConfig(ComputedDurationBasedShippingTimeConfig obj, int maxDepth)
    {
        // The parent state is copied first. Subclass fields are then filled in on top of it.
        super(obj, maxDepth);

        // simple fields
        m_averageDeliveryTime = obj.m_averageDeliveryTime;

        // averageDeliveryTime and expressShipping are assigned directly, so the clone shares those
        // instances. Only lastPickupTime goes through cloneCopy with maxDepth.
        m_expressShipping = obj.m_expressShipping;

        // N4Object
        m_lastPickupTime = checkProperty(PROPERTY_LASTPICKUPTIME, null, cloneCopy(obj.m_lastPickupTime, maxDepth));
    }

    @Override
    protected N4Object _createClone(final int maxDepth)
    {
        // The clone is built through the depth-limited copy constructor, so it is always of this
        // exact class.
        return new ComputedDurationBasedShippingTimeConfig(this, maxDepth);
    }

    /*
     * Constructor for internal use to construct DB/JSON equivalent object
     */
    public ComputedDurationBasedShippingTimeConfig(Map<String, Object> values)
    {
        super(values);

        // An empty map is treated like the no-argument constructor: defaults are applied and
        // nothing else is read.
        if (values.isEmpty())
        {
            // updates object state with default values
            _setupPropertyDefaults();
            return;
        }

        // consumes the known properties from the map one by one
        Object averageDeliveryTimeObject = values.remove(PROPERTY_AVERAGEDELIVERYTIME);
        if (averageDeliveryTimeObject != null)
        {
            m_averageDeliveryTime = checkProperty(PROPERTY_AVERAGEDELIVERYTIME, null, (ComputedDurationBasedShippingDelayType) averageDeliveryTimeObject);
        }

        Object expressShippingObject = values.remove(PROPERTY_EXPRESSSHIPPING);
        if (expressShippingObject != null)
        {
            m_expressShipping = checkProperty(PROPERTY_EXPRESSSHIPPING, null, (Boolean) expressShippingObject);
        }
        else
        {
            // A non-empty map without expressShipping still gets the platform default. A missing
            // averageDeliveryTime or lastPickupTime stays null.
            m_expressShipping = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_EXPRESSSHIPPING);
        }

        Object lastPickupTimeObject = values.remove(PROPERTY_LASTPICKUPTIME);
        if (lastPickupTimeObject != null)
        {
            m_lastPickupTime = checkProperty(PROPERTY_LASTPICKUPTIME, null, (Time) lastPickupTimeObject);
        }
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // instanceof also accepts subclasses. The fields are then compared in strict mode.
        if ((obj != null) && (obj instanceof ComputedDurationBasedShippingTimeConfig))
        {
            return attributesEquals((ComputedDurationBasedShippingTimeConfig) obj, true);
        }

        return false;
    }

    /**
     * Checks whether the attributes of this object and the given object are equal
     * @param shippingtimeconfig - {@link ComputedDurationBasedShippingTimeConfig} to compare
     * @param strict - whether to compare strictly or loosely
     * @return true if the objects are equal otherwise false
     */
    protected boolean attributesEquals(ComputedDurationBasedShippingTimeConfig shippingtimeconfig, boolean strict)
    {
        // =============================================================================================
        // Simple property fields
        // =============================================================================================

        // compare averageDeliveryTime property
        if (!CompareHelper.strictOrLooseEquals(m_averageDeliveryTime, shippingtimeconfig.m_averageDeliveryTime, strict))
        {
            return false;
        }

        // compare expressShipping property
        if (!CompareHelper.strictOrLooseEquals(m_expressShipping, shippingtimeconfig.m_expressShipping, strict))
        {
            return false;
        }

        // =============================================================================================
        // Complex object references
        // =============================================================================================

        // compare lastPickupTime property
        if (!CompareHelper.strictOrLooseEquals(m_lastPickupTime, shippingtimeconfig.m_lastPickupTime, strict))
        {
            return false;
        }

        // Parent attributes are compared last, using the same strict or loose mode.
        return super.attributesEquals(shippingtimeconfig, strict);
    }

    /**
     * Sets the "averageDeliveryTime" property; this object must be mutable.
     */
    public void setAverageDeliveryTime(ComputedDurationBasedShippingDelayType averageDeliveryTime)
    {
        // Immutability is checked before the old and new values are compared. A frozen object is
        // rejected even when the value would not change.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AVERAGEDELIVERYTIME, m_averageDeliveryTime, averageDeliveryTime, (ComputedDurationBasedShippingDelayType newValue) -> m_averageDeliveryTime = newValue);
    }

    public ComputedDurationBasedShippingDelayType getAverageDeliveryTime()
    {
        return m_averageDeliveryTime;
    }

    /**
     * Sets the "expressShipping" property; this object must be mutable.
     */
    public void setExpressShipping(Boolean expressShipping)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_EXPRESSSHIPPING, m_expressShipping, expressShipping, (Boolean newValue) -> m_expressShipping = newValue);
    }

    public Boolean getExpressShipping()
    {
        return m_expressShipping;
    }

    /**
     * Sets the "lastPickupTime" property; this object must be mutable.
     */
    public void setLastPickupTime(Time lastPickupTime)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LASTPICKUPTIME, m_lastPickupTime, lastPickupTime, (Time newValue) -> m_lastPickupTime = newValue);
    }

    public Time getLastPickupTime()
    {
        return m_lastPickupTime;
    }

    @Override
    protected void observingChanged(boolean observe)
    {
        // start observing non-null wrapped changeable objects to detect composite changes
        checkForObserving(observe, PROPERTY_LASTPICKUPTIME, m_lastPickupTime);

        super.observingChanged(observe);
    }

    public QueueableCommand<ComputedDurationBasedShippingTimeConfig, Void> getCreateCommand()
    {
        // The create command carries no parameters. The state travels with the object passed as
        // the command target.
        Map<String, Object> cmdParams = new HashMap<>();

        return new QueueableCommand<>(this, "n4.metacompany.shipping.commands.CreateComputedDurationBasedShippingTimeConfigCommand", PersistenceOperation.CREATE, "create", false, cmdParams);
    }

    public BatchableQueueableCommand<Void, Void> getUpdateCommand(Time lastPickupTime, ComputedDurationBasedShippingDelayType averageDeliveryTime, Boolean expressShipping)
    {
        Map<String, Object> cmdParams = new HashMap<>();

        // The parameter order is lastPickupTime, averageDeliveryTime, expressShipping. This
        // differs from the constructor order. Null values are stored as-is, so every key is always
        // present.
        cmdParams.put("lastPickupTime", lastPickupTime);
        cmdParams.put("averageDeliveryTime", averageDeliveryTime);
        cmdParams.put("expressShipping", expressShipping);

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.shipping.commands.UpdateComputedDurationBasedShippingTimeConfigCommand", PersistenceOperation.OTHER, "update", false, cmdParams);

        // The apply parameters follow the same order as the map entries above. Reordering one list
        // without the other would pair values with the wrong properties.
        ApplyCommandParameter acp1 = new ApplyCommandParameter(128, null, lastPickupTime);

        ApplyCommandParameter acp2 = new ApplyCommandParameter(128, null, averageDeliveryTime);

        ApplyCommandParameter acp3 = new ApplyCommandParameter(128, null, expressShipping);

        command.setApplyCommandParameters(new ApplyCommandParameter[]
        {
                acp1, acp2, acp3
        });

        return command;
    }

    @Override
    public PDORef<ComputedDurationBasedShippingTimeConfig> getDOReference(final boolean copyDisplayInfo)
    {
        return _getDOReference(ComputedDurationBasedShippingTimeConfigDORef.class, copyDisplayInfo);
    }

    public ComputedDurationBasedShippingTimeConfigDORef getComputedDurationBasedShippingTimeConfigDOReference(final boolean copyDisplayInfo)
    {
        return (ComputedDurationBasedShippingTimeConfigDORef) _getDOReference(ComputedDurationBasedShippingTimeConfigDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI()
    {
        // The type segment must match getN4URI and getTypeShortName. This URI uses the object's
        // own space organization.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "computed_duration_shipping_config", getID());
    }

    public static String getN4URI()
    {
        // Built from the caller's current organization context, not from any loaded object's
        // organization.
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/computed_duration_shipping_config";
    }

    /**
     * Load ComputedDurationBasedShippingTimeConfig that has the given ID.
     * 
     * @param id the ID of the ComputedDurationBasedShippingTimeConfig to load
     * @return the ComputedDurationBasedShippingTimeConfig
     */
    public static Promise<ComputedDurationBasedShippingTimeConfig, ?> loadByID(String id)
    {
        // Loading is asynchronous. The result arrives through the returned Promise and is looked
        // up under the current organization's URI.
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

    // -----------------------------------------------------------
    // -- SupportsNFON
    // -----------------------------------------------------------
    // writes all non-null properties, then those of the parent type
    @Override
    protected void serializeToNFON(NFONSerializerAPI writer) throws IOException
    {
        // Each field is read into a local once, so the null check and the write use the same
        // reference. Null properties are left out entirely.
        ComputedDurationBasedShippingDelayType averageDeliveryTime = m_averageDeliveryTime;
        if (averageDeliveryTime != null)
        {
            writer.serializeValue(PROPERTY_AVERAGEDELIVERYTIME, averageDeliveryTime);
        }
        Boolean expressShipping = m_expressShipping;
        if (expressShipping != null)
        {
            writer.serializeValue(PROPERTY_EXPRESSSHIPPING, expressShipping);
        }
        Time lastPickupTime = m_lastPickupTime;
        if (lastPickupTime != null)
        {
            writer.serializeValue(PROPERTY_LASTPICKUPTIME, lastPickupTime);
        }
        // Own properties are written before the parent's, so they come first in the output.
        super.serializeToNFON(writer);
    }

    /**
     * Writes the type tag followed by the properties of this object.
     * @see SupportsNFON#toNFON(NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI writer) throws IOException
    {
        // The type tag is written before any property.
        writer.serializeValue("@type", "n4.metacompany.shipping.times.ComputedDurationBasedShippingTimeConfig");
        serializeToNFON(writer);
    }

    /**
     * Value object command implementation mapping for ComputedDurationBasedShippingTimeConfig.
     */
    private static Mapping getClassCommandMappings()
    {
        // Every property maps to the same update command. The changed property is passed first and
        // the other two follow, so a single-property change still sends all three values.
        return new Mapping(
                new MappingEntry[] {
                    // ------------------------------------------------------------------------------------------
                    // averageDeliveryTime -> ComputedDurationBasedShippingTimeConfig.UpdateComputedDurationBasedShippingTimeConfigCommand (command)
                    new MappingEntry(PROPERTY_AVERAGEDELIVERYTIME,
                            new MappingCommandEntry[] {
                                new MappingCommandEntry(MappingCommandType.VALUE,
                                    new MappingCommandDefinition[] {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.shipping.commands.UpdateComputedDurationBasedShippingTimeConfigCommand",
                                                // command at index=0 gets invoked with following arguments in given order
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "averageDeliveryTime"),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_LASTPICKUPTIME, PROPERTY_LASTPICKUPTIME),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_EXPRESSSHIPPING, PROPERTY_EXPRESSSHIPPING)
                                                },
                                                MappingCommandHint.COMPUTEDDURATIONBASEDSHIPPINGTIMECONFIG_UPDATE,
                                                PersistenceOperation.OTHER, false, false, "update", false, null, null)},
                                        null,
                                        null)}), 
                    // ------------------------------------------------------------------------------------------
                    // expressShipping -> ComputedDurationBasedShippingTimeConfig.UpdateComputedDurationBasedShippingTimeConfigCommand (command)
                    new MappingEntry(PROPERTY_EXPRESSSHIPPING,
                            new MappingCommandEntry[] {
                                new MappingCommandEntry(MappingCommandType.VALUE,
                                    new MappingCommandDefinition[] {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.shipping.commands.UpdateComputedDurationBasedShippingTimeConfigCommand",
                                                // command at index=0 gets invoked with following arguments in given order
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "expressShipping"),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_AVERAGEDELIVERYTIME, PROPERTY_AVERAGEDELIVERYTIME),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_LASTPICKUPTIME, PROPERTY_LASTPICKUPTIME)
                                                },
                                                MappingCommandHint.COMPUTEDDURATIONBASEDSHIPPINGTIMECONFIG_UPDATE,
                                                PersistenceOperation.OTHER, false, false, "update", false, null, null)},
                                        null,
                                        null)}), 
                    // ------------------------------------------------------------------------------------------
                    // lastPickupTime -> ComputedDurationBasedShippingTimeConfig.UpdateComputedDurationBasedShippingTimeConfigCommand (command)
                    new MappingEntry(PROPERTY_LASTPICKUPTIME,
                            new MappingCommandEntry[] {
                                new MappingCommandEntry(MappingCommandType.VALUE,
                                    new MappingCommandDefinition[] {
                                        new MappingCommandDefinition(
                                                "n4.metacompany.shipping.commands.UpdateComputedDurationBasedShippingTimeConfigCommand",
                                                // command at index=0 gets invoked with following arguments in given order
                                                new MappingCommandParameterEntry[] {
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_LASTPICKUPTIME),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_AVERAGEDELIVERYTIME, PROPERTY_AVERAGEDELIVERYTIME),
                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_EXPRESSSHIPPING, PROPERTY_EXPRESSSHIPPING)
                                                },
                                                MappingCommandHint.COMPUTEDDURATIONBASEDSHIPPINGTIMECONFIG_UPDATE,
                                                PersistenceOperation.OTHER, false, false, "update", false, null, null)},
                                        null,
                                        null)})
        }
                

        );
    }

    /**
     * These names must match the literal keys in getUpdateCommand and the PATH entries in the
     * mapping, or parameters will not line up.
     */
    protected static final String PROPERTY_AVERAGEDELIVERYTIME = "averageDeliveryTime";

    protected static final String PROPERTY_LASTPICKUPTIME = "lastPickupTime";

    protected static final String PROPERTY_EXPRESSSHIPPING = "expressShipping";

    private static final long serialVersionUID = 202007071640298113L;

    @Override
    protected String getTypeShortName()
    {
        // Must stay equal to the type segment used in getTargetURI and getN4URI.
        return "computed_duration_shipping_config";
    }
}
