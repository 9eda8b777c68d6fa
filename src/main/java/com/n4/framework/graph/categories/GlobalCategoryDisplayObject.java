/*
 * Holds a global category's display attributes: a category type, an icon string and a highlight
 * color. They are moved between a property map and the NFON serializer. The map constructor takes
 * its three keys out of the map, and serializeToNFON writes them back under the same keys ahead of
 * the superclass's fields.
 */
package com.n4.framework.graph.categories;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.categories.CategoryType;

import java.io.IOException;
import java.util.Map;

public class GlobalCategoryDisplayObject extends DisplayObject
{

    private static final long serialVersionUID = 202004301349223593L;


    @NFON_READ
    private CategoryType m_type;

    @NFON_READ
    private String m_icon;

    @NFON_READ
    private HighlightColor m_color;


    public GlobalCategoryDisplayObject()
    {
    }

    public GlobalCategoryDisplayObject(Map<String, Object> props_)
    {
        super(props_);
	    // The emptiness check runs after super(props_), so it sees whatever the superclass
	    // constructor left in the map; on an empty map all three fields stay null.
	    if (props_.isEmpty())
	    {
			return;
	    }
	    Object tmp_;
        // remove, not get, takes each consumed key out of the caller's map; an absent key leaves
        // the field null, and a value of another type fails the cast with ClassCastException.
        tmp_ = props_.remove("type");
        if (tmp_ != null)
        {
            m_type = (CategoryType)tmp_;
        }
        tmp_ = props_.remove("icon");
        if (tmp_ != null)
        {
            m_icon = (String)tmp_;
        }
        tmp_ = props_.remove("color");
        if (tmp_ != null)
        {
            m_color = (HighlightColor)tmp_;
        }
    }

    public void setType(CategoryType val_)
    {
        m_type = val_;
    }

    public CategoryType getType()
    {
        return m_type;
    }

    public void setIcon(String val_)
    {
        m_icon = val_;
    }

    public String getIcon()
    {
        return m_icon;
    }

    public void setColor(HighlightColor val_)
    {
        m_color = val_;
    }

    public HighlightColor getColor()
    {
        return m_color;
    }


	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api_) throws IOException
	{
		// Null fields are skipped, so they are absent from the output rather than written as null.
		if (m_type != null)
		{
			api_.serializeValue("type", m_type);
		}
		if (m_icon != null)
		{
			api_.serializeValue("icon", m_icon);
		}
		if (m_color != null)
		{
			api_.serializeValue("color", m_color);
		}
		super.serializeToNFON(api_);
	}

	public void toNFON(SupportsNFON.NFONSerializerAPI api_) throws IOException
	{
	    // The @type marker is written before any field value that serializeToNFON then emits.
	    api_.serializeValue("@type", "n4.graph.categories.GlobalCategoryDisplayObject");
		serializeToNFON(api_);
	}
}
