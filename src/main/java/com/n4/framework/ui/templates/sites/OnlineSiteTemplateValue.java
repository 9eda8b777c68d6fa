/*
 * Stores seven site properties as a template value: domain name, icon, privacy level, site type,
 * title, a moderator contact list and a topic list. Instances come from the no-argument
 * constructor, from a property map whose recognised keys are removed as they are read, or from
 * cloning through _createClone and the copy constructor. On output, toNFON writes a fixed @type
 * entry. It then calls serializeToNFON, which writes this class's non-null properties before
 * handing the stream to the superclass.
 */
package com.n4.framework.ui.templates.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class OnlineSiteTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
    /**
     * Each property is a private field paired with a PROPERTY_ constant, and that constant is the
     * key used both when reading the constructor map and when writing NFON, so renaming a constant
     * changes both the accepted input and the output.
     */
    @NFON_READ
    private String m_domainName;
    protected static final String PROPERTY_DOMAINNAME = "domainName";
    @NFON_READ
    private String m_icon;
    protected static final String PROPERTY_ICON = "icon";
    @NFON_READ
    private DataList<ContactRef> m_moderators;
    protected static final String PROPERTY_MODERATORS = "moderators";
    @NFON_READ
    private String m_privacyLevel;
    protected static final String PROPERTY_PRIVACYLEVEL = "privacyLevel";
    @NFON_READ
    private String m_siteType;
    protected static final String PROPERTY_SITETYPE = "siteType";
    @NFON_READ
    private String m_title;
    protected static final String PROPERTY_TITLE = "title";
    @NFON_READ
    private DataList<SiteTopic> m_topics;
    protected static final String PROPERTY_TOPICS = "topics";
    /**
     * Changing this value makes instances that were Java-serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 20170405132224777L;

    /**
     * Only the two lists get defaults, so a freshly built value has empty, non-null moderators and
     * topics while every String property stays null.
     */
    private final void _setupPropertyDefaults()
    {
        m_moderators = new DataList<>();
        m_topics = new DataList<>();
    }

    public OnlineSiteTemplateValue()
    {
        _setupPropertyDefaults();
    }

    /**
     * Strings are immutable, so sharing them is enough, while the two lists go through
     * N4Object.cloneCopy with the same cloneDepth that the superclass receives.
     */
    protected OnlineSiteTemplateValue(OnlineSiteTemplateValue source, int cloneDepth)
    {
        super(source, cloneDepth);
        m_domainName = source.m_domainName;
        m_icon = source.m_icon;
        m_moderators = N4Object.cloneCopy(source.m_moderators, cloneDepth);
        m_privacyLevel = source.m_privacyLevel;
        m_siteType = source.m_siteType;
        m_title = source.m_title;
        m_topics = N4Object.cloneCopy(source.m_topics, cloneDepth);
    }

    /**
     * The superclass constructor runs first on the same map, then each key of this class is
     * removed as it is read, so the caller's map is changed and ends up holding only keys that
     * nobody consumed.
     */
    public OnlineSiteTemplateValue(Map<String, Object> customAllocator)
    {
        super(customAllocator);
        // Checked after the superclass has taken its keys, so a map that held only superclass keys
        // also lands here and yields empty lists and null strings.
        if (customAllocator.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        Object valueO;
        // An absent key or a null value leaves the String field null, and a value of another type
        // throws ClassCastException.
        valueO = customAllocator.remove(PROPERTY_DOMAINNAME);
        if (valueO != null)
        {
            m_domainName = (String) valueO;
        }
        valueO = customAllocator.remove(PROPERTY_ICON);
        if (valueO != null)
        {
            m_icon = (String) valueO;
        }
        valueO = customAllocator.remove(PROPERTY_MODERATORS);
        if (valueO != null)
        {
            // The list is cast without checking its element type, then passed through
            // checkProperty with no previous value, and checkProperty's result replaces it.
            m_moderators = (DataList<ContactRef>) valueO;
            m_moderators = checkProperty(PROPERTY_MODERATORS, null, m_moderators);
        }
        else
        {
            // A missing list falls back to an empty one, so the field is non-null after this
            // constructor whether or not the map supplied it.
            m_moderators = new DataList<>();
        }
        valueO = customAllocator.remove(PROPERTY_PRIVACYLEVEL);
        if (valueO != null)
        {
            m_privacyLevel = (String) valueO;
        }
        valueO = customAllocator.remove(PROPERTY_SITETYPE);
        if (valueO != null)
        {
            m_siteType = (String) valueO;
        }
        valueO = customAllocator.remove(PROPERTY_TITLE);
        if (valueO != null)
        {
            m_title = (String) valueO;
        }
        valueO = customAllocator.remove(PROPERTY_TOPICS);
        if (valueO != null)
        {
            m_topics = (DataList<SiteTopic>) valueO;
            m_topics = checkProperty(PROPERTY_TOPICS, null, m_topics);
        }
        else
        {
            m_topics = new DataList<>();
        }
    }

	/**
	 * Each setter assigns only when CompareHelper.strictOrLooseEquals reports the stored and new
	 * values as different; null is accepted and is then left out by serializeToNFON.
	 */
	public void setDomainName(String domainName)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_domainName, domainName, true))
	    {
		m_domainName = domainName;
	    }
	}
	
	public String getDomainName()
	{
	    return m_domainName;
	}
	
	public void setIcon(String icon)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_icon, icon, true))
	    {
		m_icon = icon;
	    }
	}
	
	public String getIcon()
	{
	    return m_icon;
	}
	
	/**
	 * The list is stored by reference, so later changes the caller makes to it show through this
	 * value.
	 */
	public void setModerators(DataList<ContactRef> moderators)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_moderators, moderators, true))
	    {
		m_moderators = moderators;
	    }
	}
	
	/**
	 * Returns the stored list itself rather than a copy, so callers can modify it in place.
	 */
	public DataList<ContactRef> getModerators()
	{
	    return m_moderators;
	}
	
	public void setPrivacyLevel(String privacyLevel)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_privacyLevel, privacyLevel, true))
	    {
		m_privacyLevel = privacyLevel;
	    }
	}
	
	public String getPrivacyLevel()
	{
	    return m_privacyLevel;
	}
	
	public void setSiteType(String siteType)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_siteType, siteType, true))
	    {
		m_siteType = siteType;
	    }
	}
	
	public String getSiteType()
	{
	    return m_siteType;
	}
	
	public void setTitle(String title)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_title, title, true))
	    {
		m_title = title;
	    }
	}
	
	public String getTitle()
	{
	    return m_title;
	}
	
	public void setTopics(DataList<SiteTopic> topics)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_topics, topics, true))
	    {
		m_topics = topics;
	    }
	}
	
	public DataList<SiteTopic> getTopics()
	{
	    return m_topics;
	}

    /**
     * Overrides the clone hook by delegating to the copy constructor with the requested depth.
     */
    @Override
    protected N4Object _createClone(int cloneDepth)
    {
        return new OnlineSiteTemplateValue(this, cloneDepth);
    }


    /**
     * Writes each non-null property under its PROPERTY_ key in declaration order, then lets the
     * superclass append its own.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI stream) throws IOException
    {
        if (m_domainName != null)
        {
            stream.serializeValue(PROPERTY_DOMAINNAME, m_domainName);
        }
        if (m_icon != null)
        {
            stream.serializeValue(PROPERTY_ICON, m_icon);
        }
        if (m_moderators != null)
        {
            stream.serializeValue(PROPERTY_MODERATORS, m_moderators);
        }
        if (m_privacyLevel != null)
        {
            stream.serializeValue(PROPERTY_PRIVACYLEVEL, m_privacyLevel);
        }
        if (m_siteType != null)
        {
            stream.serializeValue(PROPERTY_SITETYPE, m_siteType);
        }
        if (m_title != null)
        {
            stream.serializeValue(PROPERTY_TITLE, m_title);
        }
        if (m_topics != null)
        {
            stream.serializeValue(PROPERTY_TOPICS, m_topics);
        }

        super.serializeToNFON(stream);
    }

    /**
     * The tag string is a literal, so a subclass that inherits this method unchanged would still
     * be tagged as OnlineSiteTemplateValue.
     */
    @Override
    public void toNFON(NFONSerializerAPI stream) throws IOException
    {
        stream.serializeValue("@type", "n4.ui.templates.sites.OnlineSiteTemplateValue");

        serializeToNFON(stream);

    }
}
