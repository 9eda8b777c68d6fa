/*
 * Display object carrying a site topic's type and domain name next to the base display data. The
 * map constructor reads them under the literal keys "type" and "domainName", the same strings
 * SiteTopic serializes them under. serializeToNFON writes them back only when non-null, before the
 * base fields.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class SiteTopicDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 20170223154954232L;
	
	@NFON_READ
	private SiteTopicType m_type;
	@NFON_READ
	private String m_domainName;
  	
	public SiteTopicDisplayObject() {
		super();
	}

  	public SiteTopicDisplayObject(Map<String, Object> src) {
  		super(src);
  		
  		if (src.isEmpty()) {
  			return;
  		}
  		
  		Object type;
  		// Consumed keys are removed from the caller's map; a value of the wrong class throws
  		// ClassCastException.
  		type = src.remove("type");
  		if (type != null) {
  			m_type = (SiteTopicType) type;
  		}
  		
  		Object domainName;
  		domainName = src.remove("domainName");
  		if (domainName != null) {
  			m_domainName = (String) domainName;
  		}
  	}

	public void setType(SiteTopicType type) {
		m_type = type;
	}

	public SiteTopicType getType() {
		return m_type;
	}

	public void setDomainName(String domainName) {
		m_domainName = domainName;
	}

	public String getDomainName() {
		return m_domainName;
	}

  	@Override
  	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
  		if (m_type != null) {
  			out.serializeValue("type", m_type);
  		}
  		if (m_domainName != null) {
  			out.serializeValue("domainName", m_domainName);
  		}
  		super.serializeToNFON(out);
  	}

  	@Override
  	public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
		out.serializeValue("@type", "n4.metacompany.sites.SiteTopicDisplayObject");
		serializeToNFON(out);
	}

}
