package com.n4.framework.metacompany.categories;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.categories.CategoryType;

import java.io.IOException;
import java.util.Map;

/**
 * The DisplayObject class.
 */
public class MountpointSubtypeCategoryDisplayObject
    extends DisplayObject
{
    /** Serial Version UID. */
    private static final long serialVersionUID = 20170223154952925L;

    /** The Category's Type. */
    @NFON_READ
    private CategoryType m_type;

    /**
     * Default constructor.
     */
    public MountpointSubtypeCategoryDisplayObject()
    {
        super();
    }

    /**
     * This method is called by the transformator.
     *
     * {@inheritDoc}
     *
     * @param a_serializedValues the values to init this object with.
     */
    public MountpointSubtypeCategoryDisplayObject(Map<String, Object> a_serializedValues)
    {
        // Removes "type" from the caller's map, so the map must be mutable. An empty map, or a
        // missing or null value, leaves the type null.
        super(a_serializedValues);
        if (a_serializedValues.isEmpty())
        {
            return;
        }

        Object serializedValue = a_serializedValues.remove("type");
        if (serializedValue != null)
        {
            m_type = (CategoryType)serializedValue;
        }
    }

    /**
     * Sets the value to the property type.
     *
     * @param a_value the value to set.
     */
    public void setType(CategoryType a_value)
    {
        m_type = a_value;
    }

    /**
     * Gets the value from the property type.
     *
     * @return the value from the property.
     */
    public CategoryType getType()
    {
        return m_type;
    }

    /**
     * A null type is not written, so it reads back as null. This field is written before the
     * parent's properties.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
    {
        CategoryType type = m_type;
        if (type != null)
        {
            a_serializer.serializeValue("type", type);
        }
        super.serializeToNFON(a_serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
    {
        // The "@type" tag is written first and names this class in the NFON output. Changing it
        // changes the serialized form.
        a_serializer.serializeValue("@type", "n4.metacompany.categories.MountpointSubtypeCategoryDisplayObject");
        serializeToNFON(a_serializer);
    }
}
