/*
 * Holds three optional properties: an icon string, an expedite flag and a reference to a Category.
 * It adds identity, a typed reference class and NFON reading and writing. None of the three has a
 * default, so each stays null until a constructor or setter fills it. Setters check immutability
 * and pass changes through change tracking, while equality and serialization handle these fields
 * first and then the superclass.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ProcessingSlotDefinition extends IdentifiableDataObject implements SupportsNFON
{
    //Property names

    protected static final String PROPERTY_ICON = "icon";

    protected static final String PROPERTY_ISEXPEDITE = "isExpedite";

    protected static final String PROPERTY_SLOT = "slot";

    private static final long serialVersionUID = 201710121501213303L;

    /**
     * Creates a new instance.
     */
    public ProcessingSlotDefinition()
    {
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
    protected ProcessingSlotDefinition(final ProcessingSlotDefinition source, final int cloneMode)
    {
        // All three fields are copied by reference, so the clone shares the source's PDORef for
        // slot; unlike nested objects elsewhere, nothing here goes through cloneCopy.
        super(source, cloneMode);
        m_icon = source.m_icon;
        m_isExpedite = source.m_isExpedite;
        m_slot = source.m_slot;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.n4.framework.model.N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(final int cloneMode)
    {
        // Overrides the clone hook by delegating to the copy constructor above, so a clone carries
        // icon, isExpedite and slot.
        return new ProcessingSlotDefinition(this, cloneMode);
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
    public ProcessingSlotDefinition(final Map<String, Object> propertyMap)
    {
        super(propertyMap);

        // An empty map returns at once, leaving icon, isExpedite and slot null, since there are no
        // defaults to apply.
        if (propertyMap.isEmpty())
        {
            return;
        }

        Object value;

        // <Optional_Property_Handler>
        value = propertyMap.remove(PROPERTY_ICON);
        // Each key is removed as it is read, so entries under other keys stay in the map. A
        // missing key leaves its field null, and a value of the wrong type fails its cast with
        // ClassCastException.
        if (value != null)
        {
            m_icon = checkProperty(PROPERTY_ICON, null, (String) value);
        }
        // </Optional_Property_Handler>

        // <Optional_Property_Handler>
        value = propertyMap.remove(PROPERTY_ISEXPEDITE);
        // isExpedite has no platform default, so a map without it gives null, not FALSE.
        if (value != null)
        {
            m_isExpedite = checkProperty(PROPERTY_ISEXPEDITE, null, (Boolean) value);
        }
        // </Optional_Property_Handler>

        // <Optional_Property_Handler>
        value = propertyMap.remove(PROPERTY_SLOT);
        if (value != null)
        {
            // The cast to PDORef<Category> is unchecked because of erasure, so only the raw PDORef
            // type is verified here.
            m_slot = checkProperty(PROPERTY_SLOT, null, (PDORef<Category>) value);
        }
        // </Optional_Property_Handler>
    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // Identity short-circuits to true. Any ProcessingSlotDefinition, subclasses included, goes
        // on to a strict field-by-field comparison.
        if (obj == null || !(obj instanceof ProcessingSlotDefinition))
        {
            return false;
        }

        return attributesEquals((ProcessingSlotDefinition) obj, true);
    }

    /**
     * Compares icon, isExpedite and slot in that order, returns false at the first mismatch, and
     * passes isStrict unchanged to each comparison and to the superclass.
     */
    protected boolean attributesEquals(final ProcessingSlotDefinition object, final boolean isStrict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_icon, object.m_icon, isStrict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_isExpedite, object.m_isExpedite, isStrict))
        {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(m_slot, object.m_slot, isStrict))
        {
            return false;
        }

        return super.attributesEquals(object, isStrict);
    }

    @NFON_READ
    private String m_icon;

    public void setIcon(final String value)
    {
        // checkImmutable runs first. The field is written only through the lambda handed to
        // checkAndSetChangedValue along with the old and new values.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_ICON,
            this.m_icon,
            value,
            newValue -> this.m_icon = newValue);
    }

    public String getIcon()
    {
        return m_icon;
    }

    @NFON_READ
    private Boolean m_isExpedite;

    /**
     * Null is not filtered here, so the flag can be set back to null as well as to TRUE or FALSE,
     * subject to the change check.
     */
    public void setIsExpedite(final Boolean value)
    {
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_ISEXPEDITE,
            this.m_isExpedite,
            value,
            newValue -> this.m_isExpedite = newValue);
    }

    public Boolean getIsExpedite()
    {
        return m_isExpedite;
    }

    @NFON_READ
    private PDORef<Category> m_slot;

    public void setSlot(final PDORef<Category> value)
    {
        // Same immutability check and change-tracked write as the other setters. The given
        // reference is stored as it is, not copied.
        checkImmutable();
        checkAndSetChangedValue(
            PROPERTY_SLOT,
            this.m_slot,
            value,
            newValue -> this.m_slot = newValue);
    }

    public PDORef<Category> getSlot()
    {
        return m_slot;
    }

    @SuppressWarnings("unchecked")
    @Override
    public IDORef<? extends PersistableDataObject, ProcessingSlotDefinition> getDOReference(
        final boolean reduced)
    {
        // Both reference getters ask _getDOReference for a ProcessingSlotDefinitionDORef with the
        // same reduced flag. This one returns the generic IDORef type, and the one below casts it
        // to the concrete class.
        return _getDOReference(ProcessingSlotDefinitionDORef.class, reduced);
    }

    public ProcessingSlotDefinitionDORef getProcessingSlotDefinitionDOReference(
        final boolean reduced)
    {
        return (ProcessingSlotDefinitionDORef) _getDOReference(ProcessingSlotDefinitionDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI nfon) throws IOException
    {
        // A null field is left out rather than written, and the map constructor reads a missing
        // key back as null, so a null isExpedite survives a round trip as null. Own fields are
        // written before the superclass's.
        final String icon = m_icon;
        if (icon != null)
        {
            nfon.serializeValue(PROPERTY_ICON, icon);
        }
        final Boolean isExpedite = m_isExpedite;
        if (isExpedite != null)
        {
            nfon.serializeValue(PROPERTY_ISEXPEDITE, isExpedite);
        }
        final PDORef<Category> slot = m_slot;
        if (slot != null)
        {
            nfon.serializeValue(PROPERTY_SLOT, slot);
        }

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
        // The type tag is written before any property.
        nfon.serializeValue(
            "@type",
            "n4.metacompany.jobs.orders.ProcessingSlotDefinition");
        this.serializeToNFON(nfon);
    }

    @Override
    protected String getTypeShortName()
    {
        // Yields "orders_processingslotdefinition".
        return "orders_"
            + "processingslotdefinition";
    }
}
