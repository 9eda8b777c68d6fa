/*
 * Holds a section title and a list of Item objects for a report. The list field is final, so every
 * constructor path must assign it exactly once; the other constructors always create a fresh list,
 * while the map constructor may instead take the list stored under "items". Strict and loose
 * equality compare the items first, then the title, then the superclass attributes. Serialization
 * writes a "@type" marker, then the items (always), then the title (only if set), then the
 * superclass properties.
 */
package com.n4.framework.metacompany.reports.content;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A section represents a titled container with a collection of name-value type items.
 */
public class Section extends ValueObject implements SupportsNFON
{
    protected static final String PROPERTY_ITEMS                = "items";
    protected static final String PROPERTY_TITLE                = "title";
    private static final long serialVersionUID = 20171213135223722L;

    @NFON_READ
    private final DataList<Item>            m_items;
    @NFON_READ
    private String                          m_title;

    public Section()
    {
        super();
        _setupPropertyDefaults();

        m_items = new DataList<Item>();
    }

    public Section(
            DataList<Item> items,
            String title)
    {
        super();
        _setupPropertyDefaults();

        m_items = new DataList<Item>();

        if (items != null)
        {
            // The caller's list object is not kept; its elements are pushed into this section's
            // own new list, so adding to the caller's list later does not change the section.
            m_items.pushAll(items);
        }

        if (title != null)
        {
            m_title = title;
        }
    }

    public Section(String title)
    {
        super();
        _setupPropertyDefaults();

        m_items = new DataList<Item>();

        if (title != null)
        {
            m_title = title;
        }
    }

    @SuppressWarnings("unchecked")
    public Section(Map<String,Object> temporaryPropertyValuesMap)
    {
        super(temporaryPropertyValuesMap);
        // An empty map means no property values were supplied, so the section gets an empty list
        // and no title.
        if (temporaryPropertyValuesMap.isEmpty())
        {
            _setupPropertyDefaults();

            m_items = new DataList<Item>();
        }
        else
        {
            Object items = temporaryPropertyValuesMap.remove(PROPERTY_ITEMS);
            if (items != null)
            {
                // The cast only checks for DataList; its element types are not checked at run
                // time, hence the suppressed warning.
                m_items = (DataList<Item>)items;
            }
            else
            {
                // The map had properties but no items entry, so the section still gets a non-null,
                // empty list.
                m_items = new DataList<Item>();
            }
            Object title = temporaryPropertyValuesMap.remove(PROPERTY_TITLE);
            if (title != null)
            {
                m_title = (String) title;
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
        if (anObject != null && anObject instanceof Section)
        {
            return attributesEquals((Section)anObject, true);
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
        if (anObject != null && anObject instanceof Section)
        {
            return attributesEquals((Section)anObject, false);
        }
        return false;
    }

    protected boolean attributesEquals(Section objectToCompare, boolean compareStrictly)
    {
        if (!CompareHelper.strictOrLooseEquals(m_items, objectToCompare.m_items, compareStrictly)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_title, objectToCompare.m_title, compareStrictly)) return false;
        return super.attributesEquals(objectToCompare, compareStrictly);
    }

    /**
     * Gets the list of items contained in this section.
     *
     * @return DataList<Item>
     */
    public DataList<Item> getItems()
    {
        // This returns the section's own list rather than a copy, and there is no setter, so
        // callers add or remove items through this list.
        return m_items;
    }

    /**
     * Sets a title for the section.
     *
     * @param title String
     */
    public void setTitle(String title)
    {
        m_title = title;
    }

    /**
     * Gets the title for the section.
     *
     * @return String
     */
    public String getTitle()
    {
        return m_title;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        // Unlike the title, the items are written even when the list is empty, so the output
        // always carries an "items" entry.
        api.serializeValue(PROPERTY_ITEMS, m_items);

        if (m_title != null)
        {
            api.serializeValue(PROPERTY_TITLE, m_title);
        }

        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Output @type
        serializer.serializeValue("@type", "n4.metacompany.reports.content.Section");

        serializeToNFON(serializer);
    }

    /**
     * The body is empty, so the calls from the constructors change nothing; the only default, the
     * empty item list, is set in each constructor.
     */
    private final void _setupPropertyDefaults()
    {
    }
}
