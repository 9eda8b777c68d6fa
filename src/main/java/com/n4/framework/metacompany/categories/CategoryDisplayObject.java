package com.n4.framework.metacompany.categories;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.categories.CategoryType;

import java.io.IOException;
import java.util.Map;

/**
 * Display object for a category with optional type, icon and color. It mirrors CategoryDisplayInfo
 * field for field, so the two should change together.
 */
public class CategoryDisplayObject extends DisplayObject
{
    /** Serial Version UID. */
    private static final long serialVersionUID = 202004301349226013L;

    /** The Category's Type. */
    @NFON_READ
    private CategoryType m_type;

    /** The Category's Icon. */
    @NFON_READ
    private String m_icon;

    /**
     * The Category's color.
     */
    @NFON_READ
    private HighlightColor m_color;

    /**
     * Default constructor.
     */
    public CategoryDisplayObject()
    {
        super();
    }

    /**
     * This method is called by the transformator.
     *
     * @param a_serializedValues preset values.
     */
    public CategoryDisplayObject(Map<String, Object> a_serializedValues)
    {
        // Removes "type", "icon" and "color" from the caller's map, so the map must be mutable.
        // Absent or null entries leave the field null. A value of the wrong type throws
        // ClassCastException.
        super(a_serializedValues);
        // An empty map leaves all three fields null.
        if (a_serializedValues.isEmpty())
        {
            return;
        }

        Object serializedValue = a_serializedValues.remove("type");
        if (serializedValue != null)
        {
            m_type = (CategoryType)serializedValue;
        }

       serializedValue = a_serializedValues.remove("icon");
       if (serializedValue != null)
       {
           m_icon = (String)serializedValue;
       }

      serializedValue = a_serializedValues.remove("color");
      if (serializedValue != null)
      {
          m_color = (HighlightColor)serializedValue;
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
     * Sets the value to the property icon.
     *
     * @param a_value the value to set.
     */
    public void setIcon(String a_value)
    {
        m_icon = a_value;
    }

    /**
     * Gets the value from the property icon.
     *
     * @return the value from the property.
     */
    public String getIcon()
    {
        return m_icon;
    }

    /**
     * Sets the value to the property color.
     *
     * @param a_value the value to set.
     */
    public void setColor(HighlightColor a_value)
    {
        m_color = a_value;
    }

    /**
     * Gets the value from the property color.
     *
     * @return the value from the property.
     */
    public HighlightColor getColor()
    {
        return m_color;
    }

    /**
     * Null fields are skipped, so they read back as null. This class's fields are written before
     * the parent's.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
    {
        CategoryType type = m_type;
        if (type != null)
        {
            a_serializer.serializeValue("type", type);
        }
        String icon = m_icon;
        if (icon != null)
        {
            a_serializer.serializeValue("icon", icon);
        }
        HighlightColor color = m_color;
        if (color != null)
        {
            a_serializer.serializeValue("color", color);
        }
        super.serializeToNFON(a_serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI a_serializer) throws IOException
    {
        // The "@type" tag is written first and names this class in the NFON output.
        a_serializer.serializeValue("@type", "n4.metacompany.categories.CategoryDisplayObject");
        serializeToNFON(a_serializer);
    }
}
