/*
 * Display info for a personal representation carrying one email string. The NFON map constructor
 * takes it from the "email" key, and serialization writes the "@type" tag, then the email when
 * set, then the inherited fields.
 */
package com.n4.framework.graph;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PersonalRepresentationDisplayInfo extends DisplayInfo
{
	private static final long serialVersionUID = 201702231549528013L;

	@NFON_READ
	private String m_email
	;

	public PersonalRepresentationDisplayInfo()
	{
	}

	public PersonalRepresentationDisplayInfo(Map<String,Object> nfonJSON)
	{
		super(nfonJSON);
		// An empty map leaves the email null.
		if (nfonJSON.isEmpty())
			return;
		Object       buffer_email     = nfonJSON.remove("email");
		if (buffer_email != null)
		{
			// A non-string value under "email" makes this cast throw.
			m_email = (String)buffer_email;
		}

	}

	public void setEmail(String _email)
	{
		m_email = _email;
	}

	public String getEmail()
	{
		return m_email;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s)
	throws IOException
	{
		if (m_email != null)
			s.serializeValue("email",m_email);
		super.serializeToNFON(s);
	}
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s)
	throws IOException
	{
		s.serializeValue("@type","n4.graph.PersonalRepresentationDisplayInfo");
		serializeToNFON(s);
	}

}
