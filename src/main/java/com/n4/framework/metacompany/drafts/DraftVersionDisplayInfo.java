/*
 * Extends DisplayInfo with an optional version number and version date that travel through NFON.
 * The map constructor first lets the base class read the dictionary, then takes out the two keys
 * this class owns. serializeToNFON writes these two fields before the base fields, and toNFON puts
 * the type tag ahead of everything else.
 */
package com.n4.framework.metacompany.drafts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

/**
 * The Draft DisplayInfo contains display information about the DraftVersion reference.
 */
public class DraftVersionDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20170223154953211L;

	/** Property constructor. */
	public DraftVersionDisplayInfo() {
		super();
	}

	/** NFON deserialization constructor. */
	public DraftVersionDisplayInfo(Map<String,Object> nfonDict) {
		super(nfonDict);
		// With an empty dictionary both version fields stay null.
		if(nfonDict.isEmpty()) {return;}
		
	    Object obj;
	    
		// remove consumes each key from the dictionary; a value of the wrong type fails the cast
		// with ClassCastException.
		if ((obj = nfonDict.remove("versionNumber")) != null) {
			m_versionNumber = (Long)obj;
		}
		if ((obj = nfonDict.remove("versionDate")) != null) {
			m_versionDate = (DateTime)obj;
		}
	}

	public void setVersionNumber(Long versionNumber) {
		m_versionNumber = versionNumber;
	}	
	
	public Long getVersionNumber() {
		return m_versionNumber;
	}
	
	public void setVersionDate(DateTime versionDate) {
		m_versionDate = versionDate;
	}	
	
	public DateTime getVersionDate() {
		return m_versionDate;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		Long versionNumber =  m_versionNumber;
		// Null fields are left out of the output rather than written, so reading the result back
		// through the map constructor leaves them null again.
		if(versionNumber != null) {
			serializer.serializeValue("versionNumber", versionNumber);
		}
		DateTime versionDate = m_versionDate;
		if(versionDate != null) {
			serializer.serializeValue("versionDate", versionDate);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before any property, and it matches the name under which this
		// class is identified in NFON.
		serializer.serializeValue("@type","n4.metacompany.drafts.DraftVersionDisplayInfo");
		serializeToNFON(serializer);
	}
	
	@NFON_READ
	private Long m_versionNumber;

	@NFON_READ
	private DateTime m_versionDate;
}
