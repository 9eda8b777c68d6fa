/*
 * Holds the pickup time range and slot rounding for a persistable shipping time configuration, on
 * top of the base shipping time config. Values arrive through constructors, a property map or the
 * setters. The constructors and the map path fill in a platform default for slot rounding when
 * none is given, while the pickup range stays null unless supplied. Both properties are handled
 * the same way in equality, NFON serialization, command building and the command mapping, each
 * keyed by its PROPERTY_ constant. Equality and serialization deal with this class's fields before
 * delegating to the superclass.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.lang.Range;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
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

public abstract class AbstractPointToPointShippingTimeConfig extends AbstractShippingTimeConfig implements SupportsNFON {

    private static final long serialVersionUID = 20190219103122588L;

    protected static final String PROPERTY_PICKUPTIMERANGE = "pickupTimeRange";
    /**
     * Pickup window as a range of time quantities; it stays null until set, since no default is
     * applied to it.
     */
    @NFON_READ
    private Range<Quantity<UnitOfTime>> m_pickupTimeRange;
    protected static final String PROPERTY_SLOTROUNDING = "slotRounding";
    /**
     * Rounding step for slots; it starts from the platform default unless a constructor argument,
     * map entry or setter replaces it.
     */
    @NFON_READ
    private Quantity<UnitOfTime> m_slotRounding;

    /**
     * Shared by the public constructors and the empty-map path; it only seeds slot rounding, so
     * the pickup range keeps its null default.
     */
    private final void _setupPropertyDefaults() {
        this.m_slotRounding = (Quantity<UnitOfTime>) _getPlatformDefaultAndUpdateState(PROPERTY_SLOTROUNDING);

    }

    /**
     * Create an abstract_point_to_point_config
     */
    public AbstractPointToPointShippingTimeConfig() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Create an abstract_point_to_point_config
     *
     * @param pickUpTimeRange: set the pickUpTimeRange attribute
     * @param slotRounding: set the slotRounding attribute
     */
    public AbstractPointToPointShippingTimeConfig(Range<Quantity<UnitOfTime>> pickUpTimeRange, Quantity<UnitOfTime> slotRounding ) {
        super();
        // Defaults go in first so that a null argument below leaves the platform default in place
        // instead of null; for example, passing null for slotRounding keeps the default.
        _setupPropertyDefaults();
        if(pickUpTimeRange  != null) {

            // The current value handed to checkProperty here is still null, since the pickup range
            // has no default.
            this.m_pickupTimeRange = checkProperty(PROPERTY_PICKUPTIMERANGE, this.m_pickupTimeRange, pickUpTimeRange);

        }
        if(slotRounding  != null) {

            // Here the old value handed to checkProperty is the platform default set just above.
            this.m_slotRounding = checkProperty(PROPERTY_SLOTROUNDING, this.m_slotRounding, slotRounding);

        }
    }

    /**
     * Create an abstract_point_to_point_config
     *
     * @param pickUpTimeRange: set the pickUpTimeRange attribute
     */
    public AbstractPointToPointShippingTimeConfig(Range<Quantity<UnitOfTime>> pickUpTimeRange ) {
        super();
        _setupPropertyDefaults();
        if(pickUpTimeRange  != null) {

            this.m_pickupTimeRange = checkProperty(PROPERTY_PICKUPTIMERANGE, this.m_pickupTimeRange, pickUpTimeRange);

        }
    }



    /**
     * Copy constructor: the pickup range goes through cloneCopy with the same copy mode, while
     * slot rounding is taken over as the same reference.
     */
    protected AbstractPointToPointShippingTimeConfig(AbstractPointToPointShippingTimeConfig original, int nCopyMode){
        super(original, nCopyMode);

        {

            // The old value is null because this field has not been assigned yet in the new
            // object.
            this.m_pickupTimeRange = checkProperty(PROPERTY_PICKUPTIMERANGE, null, N4Object.cloneCopy(original.m_pickupTimeRange, nCopyMode));

        }
        {

            this.m_slotRounding = original.m_slotRounding;

        }
    }

    /**
     * Reads properties from a map and removes each key it consumes, so the caller's map shrinks;
     * the superclass constructor runs first on the same map, and the emptiness check sees the map
     * after that call.
     */
    public AbstractPointToPointShippingTimeConfig(Map<String, Object> map) {
        super(map);
        // With no entries left, nothing is read and only the defaults are set; for instance, an
        // empty map gives a null pickup range and the platform default slot rounding.
        if(map.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        {
            Object value = map.remove(PROPERTY_PICKUPTIMERANGE);
            if (value != null) {
                // The cast checks at runtime only that the value is a Range; its type arguments
                // are not verified.
                this.m_pickupTimeRange = checkProperty(PROPERTY_PICKUPTIMERANGE, null, (Range<Quantity<UnitOfTime>>) value);
            }

        }
        {
            Object value = map.remove(PROPERTY_SLOTROUNDING);
            if (value != null) {
                this.m_slotRounding = checkProperty(PROPERTY_SLOTROUNDING, null, (Quantity<UnitOfTime>) value);
            }
            else {
                // A missing or null slotRounding entry falls back to the platform default, as the
                // constructors do.
                this.m_slotRounding = (Quantity<UnitOfTime>) _getPlatformDefaultAndUpdateState(PROPERTY_SLOTROUNDING);
            }
        }
    }

    /**
     * Identical references match at once; otherwise the other object must be this type or a
     * subtype, and then every attribute is compared in exact mode.
     */
    @Override
    public boolean strictEquals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(!(o instanceof AbstractPointToPointShippingTimeConfig)) {
            return false;
        }
        return attributesEquals((AbstractPointToPointShippingTimeConfig) o, true);
    }

    /**
     * Compares the pickup range, then slot rounding, then the superclass attributes, and stops at
     * the first mismatch; bExactMatch picks strict or loose comparison for each value.
     */
    protected boolean attributesEquals(AbstractPointToPointShippingTimeConfig other, boolean bExactMatch) {

        {
            if(!CompareHelper.strictOrLooseEquals(this.m_pickupTimeRange, other.m_pickupTimeRange, bExactMatch)) {
                return false;
            }

        }
        {
            if(!CompareHelper.strictOrLooseEquals(this.m_slotRounding, other.m_slotRounding, bExactMatch)) {
                return false;
            }

        }
        if(!super.attributesEquals(other, bExactMatch)) {
            return false;
        }
        return true;
    }

    /**
     * checkImmutable runs before anything changes; the new value is stored through the callback
     * passed to checkAndSetChangedValue rather than assigned directly.
     */
    public void setPickupTimeRange(Range<Quantity<UnitOfTime>> value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PICKUPTIMERANGE, this.m_pickupTimeRange, value,
                newValue -> this.m_pickupTimeRange = newValue);
    }

    public Range<Quantity<UnitOfTime>> getPickupTimeRange() {
        return this.m_pickupTimeRange;
    }

    public void setSlotRounding(Quantity<UnitOfTime> value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SLOTROUNDING, this.m_slotRounding, value,
                newValue -> this.m_slotRounding = newValue);
    }

    public Quantity<UnitOfTime> getSlotRounding() {
        return this.m_slotRounding;
    }

    /**
     * Only the pickup range is registered or unregistered for observation here; slot rounding is
     * not passed to checkForObserving.
     */
    @Override
    protected void observingChanged(boolean registered) {
        checkForObserving(registered, PROPERTY_PICKUPTIMERANGE, this.m_pickupTimeRange);
        super.observingChanged(registered);
    }


    /**
     * Builds a queueable command instead of changing this object. The new value goes both into the
     * properties map under the property key and into the apply parameters, and the command name
     * and setter name match the entry in the class command mapping.
     */
    public BatchableQueueableCommand<Void, Void> getSetPickupTimeRangeCommand(Range<Quantity<UnitOfTime>> pickupTimeRange) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(PROPERTY_PICKUPTIMERANGE, pickupTimeRange);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.shipping.commands.SetPickupTimeRangeCommand", PersistenceOperation.OTHER, "setPickupTimeRange",false, properties);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, pickupTimeRange) });
        return command;
    }
    public BatchableQueueableCommand<Void, Void> getSetSlotRoundingCommand(Quantity<UnitOfTime> slotRounding) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(PROPERTY_SLOTROUNDING, slotRounding);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.shipping.commands.SetSlotRoundingCommand", PersistenceOperation.OTHER, "setSlotRounding",false, properties);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, slotRounding) });
        return command;
    }

    /**
     * The type segment matches getTypeShortName, so instance URIs and the type name agree.
     */
    @Override
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "abstract_point_to_point_config", getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/abstract_point_to_point_config";
    }



    /**
     * Null properties are left out of the output; this class's fields are written before the
     * superclass adds its own.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
        if(this.m_pickupTimeRange != null) {
            serializerAPI.serializeValue(PROPERTY_PICKUPTIMERANGE, this.m_pickupTimeRange);
        }
        if(this.m_slotRounding != null) {
            serializerAPI.serializeValue(PROPERTY_SLOTROUNDING, this.m_slotRounding);
        }
        super.serializeToNFON(serializerAPI);
    }



    /**
     * Links each property to its set command: a VALUE entry naming the same command string and
     * setter used by the command builders above, with the value read from a path equal to the
     * property name.
     */
    private static Mapping getClassCommandMappings() {
        Mapping mapping =
                new Mapping(
                        new MappingEntry[] {
                                new MappingEntry(PROPERTY_PICKUPTIMERANGE
                                        ,
                                        new MappingCommandEntry[] {
                                                new MappingCommandEntry(
                                                        MappingCommandType.VALUE,
                                                        new MappingCommandDefinition[] {
                                                                new MappingCommandDefinition("n4.metacompany.shipping.commands.SetPickupTimeRangeCommand", new MappingCommandParameterEntry[] {
                                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                "pickupTimeRange") }
                                                                        , MappingCommandHint.ABSTRACTPOINTTOPOINTSHIPPINGTIMECONFIG_SETPICKUPTIMERANGE,
                                                                        PersistenceOperation.OTHER,false, false,
                                                                        "setPickupTimeRange", false, null, null ) }
                                                , null, null )} )
                                ,
                                new MappingEntry(PROPERTY_SLOTROUNDING
                                        ,
                                        new MappingCommandEntry[] {
                                                new MappingCommandEntry(
                                                        MappingCommandType.VALUE,
                                                        new MappingCommandDefinition[] {
                                                                new MappingCommandDefinition("n4.metacompany.shipping.commands.SetSlotRoundingCommand", new MappingCommandParameterEntry[] {
                                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                "slotRounding") }
                                                                        , MappingCommandHint.ABSTRACTPOINTTOPOINTSHIPPINGTIMECONFIG_SETSLOTROUNDING,
                                                                        PersistenceOperation.OTHER,false, false,
                                                                        "setSlotRounding", false, null, null ) }
                                                , null, null )} )
                        }
                );
        return mapping;
    }

    @Override
    protected String getTypeShortName() {
        return "abstract_point_to_point_config";
    }
}
