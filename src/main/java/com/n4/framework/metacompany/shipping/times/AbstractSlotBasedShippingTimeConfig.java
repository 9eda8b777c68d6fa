/*
 * Adds a single carrier notification span to the base shipping time configuration for slot-based
 * setups. The span can come from a constructor, a property map or the setter, and it has no
 * default, so it stays null unless provided. Equality, NFON serialization, the set command and the
 * command mapping all use the PROPERTY_SHIPPINGCARRIERNOTIFICATIONSPAN key, and each handles this
 * field before calling the superclass.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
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

public abstract class AbstractSlotBasedShippingTimeConfig extends AbstractShippingTimeConfig implements SupportsNFON {

    private static final long serialVersionUID = 20190219103122592L;

    protected static final String PROPERTY_SHIPPINGCARRIERNOTIFICATIONSPAN = "shippingCarrierNotificationSpan";
    /**
     * Notification span as a time quantity; null means not configured, and it is then skipped in
     * serialization.
     */
    @NFON_READ
    private Quantity<UnitOfTime> m_shippingCarrierNotificationSpan;


    /**
     * Create an abstract_slot_config
     */
    public AbstractSlotBasedShippingTimeConfig() {
        super();

    }

    /**
     * Create an abstract_slot_config
     *
     * @param shippingCarrierNotificationSpan: set the shippingCarrierNotificationSpan attribute
     */
    public AbstractSlotBasedShippingTimeConfig(Quantity<UnitOfTime> shippingCarrierNotificationSpan ) {
        super();

        // No platform default is seeded in this class, so a null argument leaves the field null.
        if(shippingCarrierNotificationSpan  != null) {

            // The old value passed to checkProperty is null at this point, because nothing has
            // assigned the field yet.
            this.m_shippingCarrierNotificationSpan = checkProperty(PROPERTY_SHIPPINGCARRIERNOTIFICATIONSPAN, this.m_shippingCarrierNotificationSpan, shippingCarrierNotificationSpan);

        }
    }



    /**
     * Copy constructor: the span reference is taken over directly, with no cloneCopy step,
     * whatever nCopyMode is.
     */
    protected AbstractSlotBasedShippingTimeConfig(AbstractSlotBasedShippingTimeConfig original, int nCopyMode){
        super(original, nCopyMode);

        {

            this.m_shippingCarrierNotificationSpan = original.m_shippingCarrierNotificationSpan;

        }
    }

    /**
     * Consumes its key from the map after the superclass constructor has run on the same map; an
     * empty map returns early and leaves the span null.
     */
    public AbstractSlotBasedShippingTimeConfig(Map<String, Object> map) {
        super(map);
        if(map.isEmpty()) {
            return;
        }

        {
            Object value = map.remove(PROPERTY_SHIPPINGCARRIERNOTIFICATIONSPAN);
            if (value != null) {
                // The cast checks at runtime only that the value is a Quantity; its unit type
                // argument is not verified.
                this.m_shippingCarrierNotificationSpan = checkProperty(PROPERTY_SHIPPINGCARRIERNOTIFICATIONSPAN, null, (Quantity<UnitOfTime>) value);
            }

        }
    }

    @Override
    public boolean strictEquals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(!(o instanceof AbstractSlotBasedShippingTimeConfig)) {
            return false;
        }
        return attributesEquals((AbstractSlotBasedShippingTimeConfig) o, true);
    }

    /**
     * Compares the span first, with strict or loose matching chosen by bExactMatch, then defers to
     * the superclass; any mismatch returns false right away.
     */
    protected boolean attributesEquals(AbstractSlotBasedShippingTimeConfig other, boolean bExactMatch) {

        {
            if(!CompareHelper.strictOrLooseEquals(this.m_shippingCarrierNotificationSpan, other.m_shippingCarrierNotificationSpan, bExactMatch)) {
                return false;
            }

        }
        if(!super.attributesEquals(other, bExactMatch)) {
            return false;
        }
        return true;
    }

    /**
     * checkImmutable runs before any state is touched; the field is updated through the callback
     * given to checkAndSetChangedValue.
     */
    public void setShippingCarrierNotificationSpan(Quantity<UnitOfTime> value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SHIPPINGCARRIERNOTIFICATIONSPAN, this.m_shippingCarrierNotificationSpan, value,
                newValue -> this.m_shippingCarrierNotificationSpan = newValue);
    }

    public Quantity<UnitOfTime> getShippingCarrierNotificationSpan() {
        return this.m_shippingCarrierNotificationSpan;
    }


    /**
     * Returns a command instead of applying the change. The value is put into both the properties
     * map and the apply parameters, and the command and setter names match the mapping entry.
     */
    public BatchableQueueableCommand<Void, Void> getSetShippingCarrierNotificationSpanCommand(Quantity<UnitOfTime> shippingCarrierNotificationSpan) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(PROPERTY_SHIPPINGCARRIERNOTIFICATIONSPAN, shippingCarrierNotificationSpan);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.shipping.commands.SetShippingCarrierNotificationSpanCommand", PersistenceOperation.OTHER, "setShippingCarrierNotificationSpan",false, properties);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, shippingCarrierNotificationSpan) });
        return command;
    }

    @Override
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "abstract_slot_config", getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/abstract_slot_config";
    }



    @Override
    protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
        // A null span is not written; the superclass fields follow afterward.
        if(this.m_shippingCarrierNotificationSpan != null) {
            serializerAPI.serializeValue(PROPERTY_SHIPPINGCARRIERNOTIFICATIONSPAN, this.m_shippingCarrierNotificationSpan);
        }
        super.serializeToNFON(serializerAPI);
    }



    /**
     * Maps the span property to its set command with a VALUE entry whose path is the property
     * name, using the same command string and setter name as the command builder.
     */
    private static Mapping getClassCommandMappings() {
        Mapping mapping =
                new Mapping(
                        new MappingEntry[] {
                                new MappingEntry(PROPERTY_SHIPPINGCARRIERNOTIFICATIONSPAN
                                        ,
                                        new MappingCommandEntry[] {
                                                new MappingCommandEntry(
                                                        MappingCommandType.VALUE,
                                                        new MappingCommandDefinition[] {
                                                                new MappingCommandDefinition("n4.metacompany.shipping.commands.SetShippingCarrierNotificationSpanCommand", new MappingCommandParameterEntry[] {
                                                                        new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
                                                                                "shippingCarrierNotificationSpan") }
                                                                        , MappingCommandHint.ABSTRACTSLOTBASEDSHIPPINGTIMECONFIG_SETSHIPPINGCARRIERNOTIFICATIONSPAN,
                                                                        PersistenceOperation.OTHER,false, false,
                                                                        "setShippingCarrierNotificationSpan", false, null, null ) }
                                                , null, null )} )
                        }
                );
        return mapping;
    }

    @Override
    protected String getTypeShortName() {
        return "abstract_slot_config";
    }
}
