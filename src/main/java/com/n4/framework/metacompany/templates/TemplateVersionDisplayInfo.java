package com.n4.framework.metacompany.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

/** Display info for a {@link TemplateVersion}.
 */
public class TemplateVersionDisplayInfo extends DisplayInfo
{
	/**
	 * Carries the version number and date for display. Its setters bypass the immutability and
	 * change checks used by TemplateVersion.
	 */
	private static final long serialVersionUID = 20170223154954264L;

	/** Data attribute with the JSON attribute name 'versionNumber'. */
	@NFON_READ
	private Long m_versionNumber;
	/** Data attribute with the JSON attribute name 'versionDate'. */
	@NFON_READ
	private DateTime m_versionDate;

	/** Creates a new TemplateVersionDisplayInfo instance with default values.
	 *
	 */
	public TemplateVersionDisplayInfo()
	{
	}

	/** Create a new TemplateVersionDisplayInfo instance based on a
	 * list of property values.
	 * @param v the property values
	 */
	@SuppressWarnings( "unchecked")
	public TemplateVersionDisplayInfo( Map<String, Object> v)
	{
		super( v);

		// An empty map leaves both fields null. Unlike TemplateVersion, no defaults are applied.
		if( v.isEmpty())
		{
			return;
		}

		// Consumed keys are removed from the caller's map. A value of the wrong type throws a
		// ClassCastException.
		Object vVersionNumber = v.remove( "versionNumber");
		if( vVersionNumber != null)
		{
			m_versionNumber = (Long)vVersionNumber;
		}
		Object vVersionDate = v.remove( "versionDate");
		if( vVersionDate != null)
		{
			m_versionDate = (DateTime)vVersionDate;
		}
	}

	public void setVersionNumber( Long versionNumber)
	{
		m_versionNumber = versionNumber;
	}

	public Long getVersionNumber()
	{
		return( m_versionNumber);
	}

	public void setVersionDate( DateTime versionDate)
	{
		m_versionDate = versionDate;
	}

	public DateTime getVersionDate()
	{
		return( m_versionDate);
	}

	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		api.serializeValue( "@type", "n4.metacompany.templates.TemplateVersionDisplayInfo");
		serializeToNFON( api);
	}

	@Override
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// Null fields are not written.
		if( m_versionNumber != null)
		{
			api.serializeValue( "versionNumber", m_versionNumber);
		}
		if( m_versionDate != null)
		{
			api.serializeValue( "versionDate", m_versionDate);
		}
		super.serializeToNFON( api);
	}

}
