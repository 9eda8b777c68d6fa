package com.n4.framework.metacompany.categories;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.categories.CategoryType;

import java.io.IOException;
import java.util.Map;

/**
 * Display info for a category with optional type, icon and color. Each is written to NFON only
 * when it is non-null.
 */
public class CategoryDisplayInfo extends DisplayInfo
{
    /** Serial Version UID */
    private static final long serialVersionUID = 20200430134922601L;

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
    public CategoryDisplayInfo()
    {
        super();
    }

    /**
     * Removes "type", "icon" and "color" from the caller's map, so the map must be mutable. Absent
     * or null entries leave the field null. A value of the wrong type throws ClassCastException.
     */
    public CategoryDisplayInfo(Map<String, Object> a_serializedValues)
    {
        super(a_serializedValues);
        // An empty map skips every lookup and leaves all three fields null.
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
        // The "@type" tag is written before any property and names this class in the NFON output.
        // Changing it changes the serialized form.
        a_serializer.serializeValue("@type", "n4.metacompany.categories.CategoryDisplayInfo");
        serializeToNFON(a_serializer);
    }
}
