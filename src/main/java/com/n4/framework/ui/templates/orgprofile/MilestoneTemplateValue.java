package com.n4.framework.ui.templates.orgprofile;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value with five milestone strings. It is read from and written to NFON under the
 * PROPERTY_ keys below.
 */
public class MilestoneTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
    private static final long serialVersionUID = 20170405132224767L;

    /**
     * The map constructor and serializeToNFON share these keys. Renaming one breaks reading of
     * values written under the old key.
     */
    protected static final String PROPERTY_DATELONG          = "dateLong";
    protected static final String PROPERTY_DATESHORT         = "dateShort";
    protected static final String PROPERTY_SUMMARY           = "summary";
    protected static final String PROPERTY_TITLE             = "title";
    protected static final String PROPERTY_WEBLINK           = "weblink";

    @NFON_READ
    private String m_dateLong;
    @NFON_READ
    private String m_dateShort;
    @NFON_READ
    private String m_summary;
    @NFON_READ
    private String m_title;
    @NFON_READ
    private String m_weblink;

    public MilestoneTemplateValue()
    {
        super();
    }

    /**
     * Convenience constructor setting the title.
     *
     * @param title
     *            The title or {@code null}.
     */
    public MilestoneTemplateValue(String title)
    {
        // A null title leaves m_title null. Otherwise checkProperty gets the current field value,
        // still null here, plus the new title, and its result is stored.
        super();
        if (title != null)
        {
            m_title = checkProperty(PROPERTY_TITLE, m_title, title);
        }
    }

    /**
     * Copy constructor for _createClone. All fields are plain String assignments, and cloneOptions
     * reaches only the superclass.
     */
    protected MilestoneTemplateValue(MilestoneTemplateValue original, int cloneOptions)
    {
        super(original, cloneOptions);
        m_dateLong = original.m_dateLong;
        m_dateShort = original.m_dateShort;
        m_summary = original.m_summary;
        m_title = original.m_title;
        m_weblink = original.m_weblink;
    }

    /**
     * The superclass sees the full map first. Each key read here is then removed from the caller's
     * map, so anything left was not used by this class.
     */
    public MilestoneTemplateValue(Map<String, Object> properties)
    {
        super(properties);

        // An empty map leaves every field null.
        if (properties.isEmpty())
        {
            return;
        }

        // A null value counts as a missing key. A non-String value throws ClassCastException.
        Object obj = properties.remove(PROPERTY_DATELONG);
        if (obj != null)
        {
            m_dateLong = (String) obj;
        }
        obj = properties.remove(PROPERTY_DATESHORT);
        if (obj != null)
        {
            m_dateShort = (String) obj;
        }
        obj = properties.remove(PROPERTY_SUMMARY);
        if (obj != null)
        {
            m_summary = (String) obj;
        }
        obj = properties.remove(PROPERTY_TITLE);
        if (obj != null)
        {
            m_title = (String) obj;
        }
        obj = properties.remove(PROPERTY_WEBLINK);
        if (obj != null)
        {
            m_weblink = (String) obj;
        }
    }

    /**
     *
     * Sets the dateLong property.
     *
     * @param dateLong
     *            The new value or <code>null</code>
     */
    public void setDateLong(String dateLong)
    {
        // The field changes only when CompareHelper reports a difference. Every setter in this
        // class uses the same guard.
        if (!CompareHelper.strictOrLooseEquals(m_dateLong, dateLong, true))
        {
            m_dateLong = dateLong;
        }
    }

    /**
     * <p>
     * Getter for dateLong property.
     * </p>
     *
     * @return The value of dateLong or <code>null</code>
     */
    public String getDateLong()
    {
        return m_dateLong;
    }

    /**
     *
     * Sets the dateShort property.
     *
     * @param dateShort
     *            The new value or <code>null</code>
     */
    public void setDateShort(String dateShort)
    {
        if (!CompareHelper.strictOrLooseEquals(m_dateShort, dateShort, true))
        {
            m_dateShort = dateShort;
        }
    }

    /**
     * <p>
     * Getter for dateShort property.
     * </p>
     *
     * @return The value of dateShort or <code>null</code>
     */
    public String getDateShort()
    {
        return m_dateShort;
    }

    /**
     *
     * Sets the summary property.
     *
     * @param summary
     *            The new value or <code>null</code>
     */
    public void setSummary(String summary)
    {
        if (!CompareHelper.strictOrLooseEquals(m_summary, summary, true))
        {
            m_summary = summary;
        }
    }

    /**
     * <p>
     * Getter for summary property.
     * </p>
     *
     * @return The value of summary or <code>null</code>
     */
    public String getSummary()
    {
        return m_summary;
    }

    /**
     *
     * Sets the title property.
     *
     * @param title
     *            The new value or <code>null</code>
     */
    public void setTitle(String title)
    {
        if (!CompareHelper.strictOrLooseEquals(m_title, title, true))
        {
            m_title = title;
        }
    }

    /**
     * <p>
     * Getter for title property.
     * </p>
     *
     * @return The value of title or <code>null</code>
     */
    public String getTitle()
    {
        return m_title;
    }

    /**
     *
     * Sets the weblink property.
     *
     * @param weblink
     *            The new value or <code>null</code>
     */
    public void setWeblink(String weblink)
    {
        if (!CompareHelper.strictOrLooseEquals(m_weblink, weblink, true))
        {
            m_weblink = weblink;
        }
    }

    /**
     * <p>
     * Getter for weblink property.
     * </p>
     *
     * @return The value of weblink or <code>null</code>
     */
    public String getWeblink()
    {
        return m_weblink;
    }

    @Override
    protected N4Object _createClone(int cloneOptions)
    {
        return new MilestoneTemplateValue(this, cloneOptions);
    }

    /**
     * Null fields are left out, so a round trip through the map constructor keeps them null. Own
     * properties come before the superclass's.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        String dateLong = m_dateLong;
        if (dateLong != null)
        {
            api.serializeValue(PROPERTY_DATELONG, dateLong);
        }
        String dateShort = m_dateShort;
        if (dateShort != null)
        {
            api.serializeValue(PROPERTY_DATESHORT, dateShort);
        }
        String summary = m_summary;
        if (summary != null)
        {
            api.serializeValue(PROPERTY_SUMMARY, summary);
        }
        String title = m_title;
        if (title != null)
        {
            api.serializeValue(PROPERTY_TITLE, title);
        }
        String weblink = m_weblink;
        if (weblink != null)
        {
            api.serializeValue(PROPERTY_WEBLINK, weblink);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // "@type" comes first, before all properties. The string follows the package and class
        // name, so it must change along with them.
        api.serializeValue("@type", "n4.ui.templates.orgprofile.MilestoneTemplateValue");
        serializeToNFON(api);
    }
}
