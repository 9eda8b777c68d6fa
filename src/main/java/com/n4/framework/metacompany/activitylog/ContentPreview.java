/*
 * Carries a content preview made of an optional poll result, a template of any type and a text, as
 * a value object built empty or from a property map. Its setters assign the fields directly, with
 * no immutability check or change-tracking call. Equality compares the three fields and then the
 * superclass. Serialization writes only the non-null fields, preceded in toNFON by an @type
 * marker.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.conversations.polls.PollResult;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ContentPreview extends ValueObject implements SupportsNFON		
{		
	private static final long serialVersionUID = 20170223154952891L;
	protected static final String PROPERTY_POLLRESULT = "pollResult";
	protected static final String PROPERTY_TEMPLATE = "template";
	protected static final String PROPERTY_TEXT = "text";
	
	@NFON_READ
	private PollResult m_pollResult;
	/**
	 * Because the field is typed as Object, any value is accepted, and the map constructor stores
	 * it without a cast.
	 */
	@NFON_READ
	private Object m_template;
	@NFON_READ
	private String m_text;
	
	public ContentPreview()
	{
	}
	
	/**
	 * Removes pollResult, template and text from p_data as it reads them. pollResult and text are
	 * cast, so a value of another type throws ClassCastException, while template accepts anything.
	 * An empty map leaves all three fields null.
	 */
	public ContentPreview( Map<String,Object> p_data )
	{
		super( p_data );
		if (p_data.isEmpty())
		{
			return;
		}
		
		Object value = p_data.remove("pollResult");
		if (value != null)
		{
			m_pollResult = (PollResult)value;
		}
		value = p_data.remove("template");
		if (value != null)
		{
			m_template = value;
		}
		value = p_data.remove("text");
		if (value != null)
		{
			m_text = (String)value;
		}
	}

	@Override
	public boolean strictEquals( Object p_other )
	{
		if (this == p_other)
		{
			return true;
		}

		if ((p_other != null) && (p_other instanceof ContentPreview))
		{
			return attributesEquals( (ContentPreview)p_other, true );
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean looseEquals( Object p_other )
	{
		if (this == p_other)
		{
			return true;
		}

		if ((p_other != null) && (p_other instanceof ContentPreview))
		{
			return attributesEquals( (ContentPreview)p_other, false );
		}
		else
		{
			return false;
		}
	}

	/**
	 * Checks pollResult, template and text in that order and stops at the first difference, then
	 * compares the superclass attributes under the same strict flag.
	 */
	protected boolean attributesEquals( ContentPreview p_other, boolean p_strictCheck )
	{
		if (!CompareHelper.strictOrLooseEquals( m_pollResult, p_other.m_pollResult, p_strictCheck )) return false;
		if (!CompareHelper.strictOrLooseEquals( m_template, p_other.m_template, p_strictCheck )) return false;
		if (!CompareHelper.strictOrLooseEquals( m_text, p_other.m_text, p_strictCheck )) return false;
		return super.attributesEquals( p_other, p_strictCheck );
	}
	
	/**
	 * Plain assignment; no change notification is raised and no immutability check runs.
	 */
	public void setPollResult(PollResult p_pollResult)
	{
		m_pollResult = p_pollResult;
	}
	
	public PollResult getPollResult()
	{
		return m_pollResult;
	}
	
	public void setTemplate(Object p_template)
	{
		m_template = p_template;
	}
	
	public Object getTemplate()
	{
		return m_template;
	}
	
	public void setText(String p_text)
	{
		m_text = p_text;
	}
	
	public String getText()
	{
		return m_text;
	}
	

	/**
	 * Each property is written only when it is non-null. On reading, a missing key leaves the
	 * field null, so null survives a round trip.
	 */
	@Override
	protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
	{
		if (m_pollResult != null)
		{
			serializer.serializeValue(PROPERTY_POLLRESULT, m_pollResult);
		}
		if (m_template != null)
		{
			serializer.serializeValue(PROPERTY_TEMPLATE, m_template);
		}
		if (m_text != null)
		{
			serializer.serializeValue(PROPERTY_TEXT, m_text);
		}
		super.serializeToNFON( serializer );
	}
	
	@Override
	public void toNFON( NFONSerializerAPI serializer ) throws IOException
	{
		serializer.serializeValue( "@type", "n4.metacompany.activitylog.ContentPreview" );
		serializeToNFON( serializer );
	}
}
