/*
 * Carries four optional import settings as nullable fields: a message location and three yes/no
 * flags (organizationOnly, recent, unread). The fields can be read from a parsed map, set
 * directly, and written back out under the same keys. All three clone methods build a new instance
 * through _createClone, which copies each field. toNFON writes a type tag followed by the non-null
 * fields.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.inbox.MessageLocation;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ImportModeParameters implements N4Cloneable, SupportsNFON, Serializable
{
	protected static final String PROPERTY_LOCATION = "location";
	protected static final String PROPERTY_ORGANIZATIONONLY = "organizationOnly";
	protected static final String PROPERTY_RECENT = "recent";
	protected static final String PROPERTY_UNREAD = "unread";

	private static final long serialVersionUID = 20170405132223287L;

	@NFON_READ private MessageLocation 	m_location;
	@NFON_READ private Boolean 			m_organizationOnly;
	@NFON_READ private Boolean 			m_recent;
	@NFON_READ private Boolean 			m_unread;

	public ImportModeParameters()
	{
	}

	/**
	 * Each field is copied by reference, so the copy shares the source's MessageLocation object.
	 */
	protected ImportModeParameters(ImportModeParameters source, int cloneMode)
	{
		m_location = source.m_location;
		m_organizationOnly = source.m_organizationOnly;
		m_recent = source.m_recent;
		m_unread = source.m_unread;
	}

	/**
	 * Each key read is removed from the caller's map. An empty map, a missing key or a null value
	 * leaves the field null, and a value of the wrong type makes its cast throw
	 * ClassCastException.
	 */
	public ImportModeParameters(Map<String, Object> nfon)
	{
		if (nfon.isEmpty())
		{
			return;
		}
		Object attr;
		attr = nfon.remove(PROPERTY_LOCATION);
		if (attr != null)
		{
			m_location = (MessageLocation)attr;
		}
		attr = nfon.remove(PROPERTY_ORGANIZATIONONLY);
		if (attr != null)
		{
			m_organizationOnly = (Boolean)attr;
		}
		attr = nfon.remove(PROPERTY_RECENT);
		if (attr != null)
		{
			m_recent = (Boolean)attr;
		}
		attr = nfon.remove(PROPERTY_UNREAD);
		if (attr != null)
		{
			m_unread = (Boolean)attr;
		}
	}

	public void setLocation(MessageLocation val)
	{
		m_location = val;
	}

	public MessageLocation getLocation()
	{
		return m_location;
	}

	public void setOrganizationOnly(Boolean val)
	{
		m_organizationOnly = val;
	}

	public Boolean getOrganizationOnly()
	{
		return m_organizationOnly;
	}

	public void setRecent(Boolean val)
	{
		m_recent = val;
	}

	public Boolean getRecent()
	{
		return m_recent;
	}

	public void setUnread(Boolean val)
	{
		m_unread = val;
	}

	public Boolean getUnread()
	{
		return m_unread;
	}

	/**
	 * The three clone entry points differ only in the flag they pass to _createClone. The result
	 * is cast unchecked to whatever type the caller expects, so a wrong target type fails at the
	 * caller's assignment.
	 */
	@Override
	public <CLONE_T> CLONE_T createMutableClone()
	{
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override
	public <CLONE_T> CLONE_T copyObject()
	{
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override
	public <CLONE_T> CLONE_T cloneObject()
	{
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected Object _createClone(int cloneMode)
	{
		return new ImportModeParameters(this, cloneMode);
	}

	/**
	 * Writes only non-null fields, in the order location, organizationOnly, recent, unread.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_location != null)
		{
			serializer.serializeValue(PROPERTY_LOCATION, m_location);
		}
		if (m_organizationOnly != null)
		{
			serializer.serializeValue(PROPERTY_ORGANIZATIONONLY, m_organizationOnly);
		}
		if (m_recent != null)
		{
			serializer.serializeValue(PROPERTY_RECENT, m_recent);
		}
		if (m_unread != null)
		{
			serializer.serializeValue(PROPERTY_UNREAD, m_unread);
		}
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.conversations.ImportModeParameters");
		serializeToNFON(serializer);
	}
}
