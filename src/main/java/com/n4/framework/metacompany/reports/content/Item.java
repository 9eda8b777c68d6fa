package com.n4.framework.metacompany.reports.content;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * An item represents a single type/value tuple in a {@link com.n4.framework.metacompany.reports.content.Section section}.
 *
 * Note: Items can be nested (i.e. one item can contain multiple items as values).
 * However, to clearly signal this to the end-user, it is suggested that the {@link #getStrength() strength property} is used.
 */
public class Item extends ValueObject implements SupportsNFON
{
    /**
     * These names are the keys written by serializeToNFON and read back by the map constructor, so
     * renaming one breaks the round trip for data already stored.
     */
    protected static final String PROPERTY_ICON                 = "icon";
    protected static final String PROPERTY_LABEL                = "label";
    protected static final String PROPERTY_STATUSLEVEL          = "statusLevel";
    protected static final String PROPERTY_STRENGTH             = "strength";
    protected static final String PROPERTY_VALUE                = "value";
    private static final long serialVersionUID = 20171213135223720L;

    @NFON_READ
    private String                          m_label;
    @NFON_READ
    private StatusLevel                     m_statusLevel;
    @NFON_READ
    private ItemStrength                    m_strength;
    @NFON_READ
    private String                          m_icon;
    @NFON_READ
    private Object                          m_value;

    /**
     * Only status level and strength get defaults: NONE and NORMAL. Icon, label and value stay
     * null.
     */
    private final void _setupPropertyDefaults()
    {
        m_statusLevel = StatusLevel.NONE;
        m_strength = ItemStrength.NORMAL;
    }

    public Item()
    {
        super();
        _setupPropertyDefaults();
    }

    /**
     * A null argument keeps the default instead of overwriting it. For example, passing a null
     * strength still yields NORMAL.
     */
    public Item(
            String label,
            StatusLevel statusLevel,
            ItemStrength strength)
    {
        super();
        _setupPropertyDefaults();

        if (label != null)
        {
            m_label = label;
        }

        if (statusLevel != null)
        {
            m_statusLevel = statusLevel;
        }

        if (strength != null)
        {
            m_strength = strength;
        }
    }

    public Item(String label)
    {
        super();
        _setupPropertyDefaults();

        if (label != null)
        {
            m_label = label;
        }
    }

    /**
     * Entries are taken out of the map with remove, so the caller's map is modified. The emptiness
     * test runs after the superclass constructor has seen the map. A missing status level or
     * strength falls back to NONE or NORMAL. A value of the wrong type fails its cast with a
     * ClassCastException.
     */
    public Item(Map<String,Object> temporaryPropertyValuesMap)
    {
        super(temporaryPropertyValuesMap);
        if (temporaryPropertyValuesMap.isEmpty())
        {
            _setupPropertyDefaults();
        }
        else
        {
            // Icon, label and value are left null when their key is absent or maps to null.
            Object icon = temporaryPropertyValuesMap.remove(PROPERTY_ICON);
            if (icon != null)
            {
                m_icon = (String) icon;
            }
            Object label = temporaryPropertyValuesMap.remove(PROPERTY_LABEL);
            if (label != null)
            {
                m_label = (String) label;
            }
            Object statusLevel = temporaryPropertyValuesMap.remove(PROPERTY_STATUSLEVEL);
            if (statusLevel != null)
            {
                m_statusLevel = (StatusLevel) statusLevel;
            }
            else
            {
                m_statusLevel = StatusLevel.NONE;
            }
            Object strength = temporaryPropertyValuesMap.remove(PROPERTY_STRENGTH);
            if (strength != null)
            {
                m_strength = (ItemStrength) strength;
            }
            else
            {
                m_strength = ItemStrength.NORMAL;
            }
            Object value = temporaryPropertyValuesMap.remove(PROPERTY_VALUE);
            if (value != null)
            {
                m_value = value;
            }
        }
    }

    @Override
    public boolean strictEquals(Object anObject)
    {
        if (this == anObject)
        {
            return true;
        }
        // Subclass instances pass this test too, so only the attributes compared below decide
        // equality.
        if (anObject != null && anObject instanceof Item)
        {
            return attributesEquals((Item)anObject, true);
        }
        return false;
    }

    @Override
    public boolean looseEquals(Object anObject)
    {
        if (this == anObject)
        {
            return true;
        }
        if (anObject != null && anObject instanceof Item)
        {
            return attributesEquals((Item)anObject, false);
        }
        return false;
    }

    /**
     * Fields are checked in a fixed order and the first mismatch ends the comparison. The
     * superclass attributes are compared last. The flag chooses strict or loose comparison for
     * every field.
     */
    protected boolean attributesEquals(Item objectToCompare, boolean compareStrictly)
    {
        if (!CompareHelper.strictOrLooseEquals(m_icon, objectToCompare.m_icon, compareStrictly)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_label, objectToCompare.m_label, compareStrictly)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_statusLevel, objectToCompare.m_statusLevel, compareStrictly)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_strength, objectToCompare.m_strength, compareStrictly)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_value, objectToCompare.m_value, compareStrictly)) return false;
        return super.attributesEquals(objectToCompare, compareStrictly);
    }

    /**
     * Sets a string representation of the icon to display with the item.
     *
     * @param icon  String representation of icon.
     */
    public void setIcon(String icon)
    {
        m_icon = icon;
    }

    /**
     * Gets the string representation of the icon to display with the item.
     *
     * @return String
     */
    public String getIcon()
    {
        return m_icon;
    }

    /**
     * Sets a human-readable label for the item.
     *
     * @param label String
     */
    public void setLabel(String label)
    {
        m_label = label;
    }

    /**
     * Gets a human-readable label for the item.
     *
     * @return String
     */
    public String getLabel()
    {
        return m_label;
    }

    /**
     * Sets a status level for the item.
     *
     * @param statusLevel   StatusLevel instance.
     */
    public void setStatusLevel(StatusLevel statusLevel)
    {
        // Unlike the constructors, this accepts null. A null level is left out when serialized and
        // comes back as NONE through the map constructor.
        m_statusLevel = statusLevel;
    }

    /**
     * Gets the status level for the item.
     *
     * @return StatusLevel
     */
    public StatusLevel getStatusLevel()
    {
        return m_statusLevel;
    }

    /**
     * Sets the strength of this item.
     *
     * Note: The strength can be used to indicate the level of nesting if an item
     * holds other items as values (e.g. using this, you can show a hierarchy of items).
     *
     * @param strength  ItemStrength enum instance.
     */
    public void setStrength(ItemStrength strength)
    {
        m_strength = strength;
    }

    /**
     * Gets the strength of this item.
     *
     * Note: The strength can be used to indicate the level of nesting if an item
     * holds other items as values (e.g. using this, you can show a hierarchy of items).
     *
     * @return ItemStrength
     */
    public ItemStrength getStrength()
    {
        return m_strength;
    }

    /**
     * Sets an arbitrary value for the item.
     *
     * @param value Arbitrary value object.
     */
    public void setValue(Object value)
    {
        m_value = value;
    }

    /**
     * Gets an arbitrary value for the item.
     *
     * @return Arbitrary value object.
     */
    public Object getValue()
    {
        return m_value;
    }

    /**
     * Null fields are omitted rather than written as null. The map constructor then treats them as
     * absent.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        if (m_icon != null)
        {
            api.serializeValue(PROPERTY_ICON, m_icon);
        }

        if (m_label != null)
        {
            api.serializeValue(PROPERTY_LABEL, m_label);
        }

        if (m_statusLevel != null)
        {
            api.serializeValue(PROPERTY_STATUSLEVEL, m_statusLevel);
        }

        if (m_strength != null)
        {
            api.serializeValue(PROPERTY_STRENGTH, m_strength);
        }

        if (m_value != null)
        {
            api.serializeValue(PROPERTY_VALUE, m_value);
        }

        // Superclass properties are written after this class's own properties.
        super.serializeToNFON(api);
    }

    /**
     * The type tag is written before any property.
     */
    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Output @type
        serializer.serializeValue("@type", "n4.metacompany.reports.content.Item");

        serializeToNFON(serializer);
    }
}
