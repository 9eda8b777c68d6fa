/*
 * Stores a badge, a primary value, a secondary value and a status level as a template value, with
 * the status level defaulting to StatusLevel.GREY. Instances come from the no-argument
 * constructor, from a property map whose recognised keys are removed as they are read, or from
 * cloning. serializeToNFON writes the non-null properties before the superclass ones, and toNFON
 * puts a fixed @type entry in front of them.
 */
package com.n4.framework.ui.templates.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SiteTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
    @NFON_READ
    private String m_badge;
    protected static final String PROPERTY_BADGE = "badge";
    @NFON_READ
    private String m_primaryValue;
    protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
    @NFON_READ
    private String m_secondaryValue;
    protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";
    @NFON_READ
    private StatusLevel m_statusLevel;
    protected static final String PROPERTY_STATUSLEVEL = "statusLevel";
    private static final long serialVersionUID = 20170405132224778L;

    /**
     * Only statusLevel gets a default; the three Strings start null.
     */
    private final void _setupPropertyDefaults()
    {
        m_statusLevel = StatusLevel.GREY;
    }

    public SiteTemplateValue()
    {
        _setupPropertyDefaults();
    }

    /**
     * All four fields are copied by reference, so cloneDepth only takes effect in the superclass.
     */
    protected SiteTemplateValue(SiteTemplateValue source, int cloneDepth)
    {
        super(source, cloneDepth);
        m_badge = source.m_badge;
        m_primaryValue = source.m_primaryValue;
        m_secondaryValue = source.m_secondaryValue;
        m_statusLevel = source.m_statusLevel;
    }

    /**
     * Runs the superclass constructor on the same map first, then removes each key of this class
     * as it reads it, leaving any unconsumed keys in the caller's map.
     */
    public SiteTemplateValue(Map<String, Object> customAllocator)
    {
        super(customAllocator);
        // The map is empty here either because the superclass consumed every key or because it was
        // empty from the start; in both cases only the default status level is set.
        if (customAllocator.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }
        Object valueO;
        valueO = customAllocator.remove(PROPERTY_BADGE);
        if (valueO != null)
        {
            m_badge = (String) valueO;
        }
        valueO = customAllocator.remove(PROPERTY_PRIMARYVALUE);
        if (valueO != null)
        {
            m_primaryValue = (String) valueO;
        }
        valueO = customAllocator.remove(PROPERTY_SECONDARYVALUE);
        if (valueO != null)
        {
            m_secondaryValue = (String) valueO;
        }
        // A missing or null status level falls back to GREY, as in the no-argument constructor, so
        // every map-built value starts with a non-null status.
        valueO = customAllocator.remove(PROPERTY_STATUSLEVEL);
        if (valueO != null)
        {
            m_statusLevel = (StatusLevel) valueO;
        }
        else
        {
            m_statusLevel = StatusLevel.GREY;
        }
    }

	public void setBadge(String badge)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_badge, badge, true))
	    {
		m_badge = badge;
	    }
	}
	
	public String getBadge()
	{
	    return m_badge;
	}
	
	public void setPrimaryValue(String primaryValue)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_primaryValue, primaryValue, true))
	    {
		m_primaryValue = primaryValue;
	    }
	}
	
	public String getPrimaryValue()
	{
	    return m_primaryValue;
	}
	
	public void setSecondaryValue(String secondaryValue)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_secondaryValue, secondaryValue, true))
	    {
		m_secondaryValue = secondaryValue;
	    }
	}
	
	public String getSecondaryValue()
	{
	    return m_secondaryValue;
	}
	
	/**
	 * Like the other setters, this assigns only when the helper reports a difference; passing null
	 * is allowed and drops statusLevel from serialized output.
	 */
	public void setStatusLevel(StatusLevel statusLevel)
	{
	    if (!CompareHelper.strictOrLooseEquals(m_statusLevel, statusLevel, true))
	    {
		m_statusLevel = statusLevel;
	    }
	}
	
	public StatusLevel getStatusLevel()
	{
	    return m_statusLevel;
	}

    @Override
    protected N4Object _createClone(int cloneDepth)
    {
        return new SiteTemplateValue(this, cloneDepth);
    }


    /**
     * Own properties are written first, each only when non-null, and then the superclass's.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI stream) throws IOException
    {
        if (m_badge != null)
        {
            stream.serializeValue(PROPERTY_BADGE, m_badge);
        }
        if (m_primaryValue != null)
        {
            stream.serializeValue(PROPERTY_PRIMARYVALUE, m_primaryValue);
        }
        if (m_secondaryValue != null)
        {
            stream.serializeValue(PROPERTY_SECONDARYVALUE, m_secondaryValue);
        }
        if (m_statusLevel != null)
        {
            stream.serializeValue(PROPERTY_STATUSLEVEL, m_statusLevel);
        }

        super.serializeToNFON(stream);
    }

    @Override
    public void toNFON(NFONSerializerAPI stream) throws IOException
    {
        stream.serializeValue("@type", "n4.ui.templates.sites.SiteTemplateValue");

        serializeToNFON(stream);

    }
}
