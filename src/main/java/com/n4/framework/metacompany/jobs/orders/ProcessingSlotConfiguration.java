/*
 * Holds a named configuration made of a set of ProcessingSlotDefinition entries, with identity
 * from IdentifiableDataObject, a typed reference class and NFON reading and writing. The slot set
 * is final and is assigned in every constructor: new, empty and built with this object; copied
 * from a clone source; or taken from the property map. Callers therefore change its contents
 * through getSlots rather than replacing it. The name is optional and is changed through the
 * immutability check and change tracking.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ProcessingSlotConfiguration extends IdentifiableDataObject implements SupportsNFON
{
    //Property names

    protected static final String PROPERTY_NAME = "name";

    protected static final String PROPERTY_SLOTS = "slots";

    private static final long serialVersionUID = 201706221755235163L;

    /**
     * Initializes the properties that have default values; this class has none.
     */
    private final void _setupPropertyDefaults()
    {
    }

    /**
     * Creates a new instance.
     */
    public ProcessingSlotConfiguration()
    {
        this._setupPropertyDefaults();

        // The empty set is built with this object as its argument; the final field must be
        // assigned here because no default covers it.
        this.m_slots = new ContentDataSet<ProcessingSlotDefinition>(this);
    }

    /**
     * Creates a new instance that is a clone of the specified source.
     *
     * @param source
     *            The object to clone.
     * @param cloneMode
     *            A clone mode.
     *
     * @throws NullPointerException
     *             If <code>source</code> is <code>null</code>.
     */
    protected ProcessingSlotConfiguration(final ProcessingSlotConfiguration source, final int cloneMode)
    {
        super(source, cloneMode);
        m_name = source.m_name;
        // The name is an immutable String and is shared with the source. The slot set goes through
        // cloneCopy with the same cloneMode and then checkProperty before it is assigned.
        m_slots = checkProperty(PROPERTY_SLOTS, null, N4Object.cloneCopy(source.m_slots, cloneMode));
    }

    /*
     * (non-Javadoc)
     *
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(final int cloneMode)
    {
        return new ProcessingSlotConfiguration(this, cloneMode);
    }

    /**
     * Creates a new instance from the specified NFON element data, removing the
     * consumed entries from the <code>propertyMap</code>.
     * <p>
     * This constructor may throw a <code>CheckPropertyException</code> if property value
     * checking fails.
     *
     * @param propertyMap
     *            The object data as a hash map.
     * @throws NullPointerException
     *             if <code>propertyMap</code> is <code>null</code>.
     */
    public ProcessingSlotConfiguration(final Map<String, Object> propertyMap)
    {
        super(propertyMap);

        // An empty map yields an unnamed configuration with a new empty slot set, the same state
        // as the no-argument constructor.
        if (propertyMap.isEmpty())
        {
            this._setupPropertyDefaults();
            this.m_slots = new ContentDataSet<ProcessingSlotDefinition>(this);
            return;
        }

        Object value;

        // <Optional_Property_Handler>
        value = propertyMap.remove(PROPERTY_NAME);
        if (value != null)
        {
            m_name = checkProperty(PROPERTY_NAME, null, (String) value);
        }
        // </Optional_Property_Handler>

        // <Property_Handler>
        value = propertyMap.remove(PROPERTY_SLOTS);
        // A present slots value is checked as a raw DataSet and then cast to ContentDataSet, so a
        // set of another DataSet class throws ClassCastException. A missing key gets a new empty
        // set, because the final field must be assigned on every path.
        if (value != null)
        {
            m_slots = (ContentDataSet<ProcessingSlotDefinition>) checkProperty(PROPERTY_SLOTS, null, (DataSet) value);
        }
        else
        {
            m_slots = new ContentDataSet<ProcessingSlotDefinition>(this);
        }
        // </Property_Handler>
    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null || !(obj instanceof ProcessingSlotConfiguration))
        {
            return false;
        }

        return attributesEquals((ProcessingSlotConfiguration) obj, true);
    }

    /**
     * Compares name, then slots, stopping at the first mismatch, and hands over to the superclass
     * only when both match.
     */
    protected boolean attributesEquals(final ProcessingSlotConfiguration object, final boolean isStrict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_name, object.m_name, isStrict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_slots, object.m_slots, isStrict))
        {
            return false;
        }

        return super.attributesEquals(object, isStrict);
    }

    @NFON_READ
    private String m_name;

    public void setName(final String value)
    {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_NAME,
            this.m_name,
            value,
            newValue -> this.m_name = newValue);
    }

    public String getName()
    {
        return m_name;
    }

    @NFON_READ
    private final ContentDataSet<ProcessingSlotDefinition> m_slots;

    /**
     * Returns the field itself, not a copy, under the DataSet type; there is no setter because the
     * field is final.
     */
    public DataSet<ProcessingSlotDefinition> getSlots()
    {
        return m_slots;
    }

    @Override
    protected void observingChanged(final boolean isObserving)
    {
        // Only the slot set is passed to checkForObserving; the name is a plain String.
        this.checkForObserving(isObserving, PROPERTY_SLOTS, this.m_slots);

        super.observingChanged(isObserving);
    }

    @SuppressWarnings("unchecked")
    @Override
    public IDORef<? extends PersistableDataObject, ProcessingSlotConfiguration> getDOReference(
        final boolean reduced)
    {
        // Both reference getters ask _getDOReference for a ProcessingSlotConfigurationDORef with
        // the same reduced flag. This one returns it under the generic IDORef type, and the one
        // below casts it to the concrete class.
        return _getDOReference(ProcessingSlotConfigurationDORef.class, reduced);
    }

    public ProcessingSlotConfigurationDORef getProcessingSlotConfigurationDOReference(
        final boolean reduced)
    {
        return (ProcessingSlotConfigurationDORef) _getDOReference(ProcessingSlotConfigurationDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI nfon) throws IOException
    {
        final String name = m_name;
        if (name != null)
        {
            nfon.serializeValue(PROPERTY_NAME, name);
        }
        // Slots is written unconditionally, without the null check used for the name, and before
        // the superclass's properties.
        nfon.serializeValue(PROPERTY_SLOTS, m_slots);

        super.serializeToNFON(nfon);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(final NFONSerializerAPI nfon) throws IOException
    {
        // The type tag precedes the fields written by serializeToNFON.
        nfon.serializeValue(
            "@type",
            "n4.metacompany.jobs.orders.ProcessingSlotConfiguration");
        this.serializeToNFON(nfon);
    }

    @Override
    protected String getTypeShortName()
    {
        // Yields "orders_processingslotconfiguration".
        return "orders_"
            + "processingslotconfiguration";
    }
}
