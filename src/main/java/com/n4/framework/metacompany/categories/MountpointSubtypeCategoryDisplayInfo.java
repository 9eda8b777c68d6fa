package com.n4.framework.metacompany.categories;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.categories.CategoryType;

import java.io.IOException;
import java.util.Map;

/**
 * The DisplayInfo class.
 */
public class MountpointSubtypeCategoryDisplayInfo
    extends DisplayInfo
{
    /**  Serial Version UID. */
    private static final long serialVersionUID = 201702231549529253L;

    /** The Category's Type. */
    @NFON_READ
    private CategoryType m_type;

    /**
     * Default constructor.
     */
    public MountpointSubtypeCategoryDisplayInfo()
    {
        super();
    }

    /**
     * Removes "type" from the caller's map. An empty map, or a missing or null value, leaves the
     * type null. A value of the wrong type throws ClassCastException.
     */
    public MountpointSubtypeCategoryDisplayInfo(Map<String, Object> a_serializedValues)
    {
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
        // The "@type" tag is written first and names this class in the NFON output.
        a_serializer.serializeValue("@type", "n4.metacompany.categories.MountpointSubtypeCategoryDisplayInfo");
        serializeToNFON(a_serializer);
    }
}
