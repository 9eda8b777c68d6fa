/*
 * Summary display data for a price list, adding validity and status to the inherited display info.
 * The map constructor removes its two keys from the property map after the superclass has taken
 * its own. Serialization writes only the non-null fields and then delegates to the superclass, and
 * toNFON writes the type tag first.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.Validity;

import java.io.IOException;
import java.util.Map;

public class PriceListDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201702231549541693L;

	@NFON_READ
	private Validity m_validity;

	@NFON_READ
	private Status<PriceListStatusType> m_status;

	public PriceListDisplayInfo() {
		super();
	}

	/**
	 * Consumes entries by removing them, so the caller's map is changed. If the map is empty after
	 * the super call, both fields stay null. A value of the wrong class under either key throws
	 * ClassCastException, but the generic element type of the status is not checked.
	 */
	public PriceListDisplayInfo(final Map<String, Object> properties) {
		// first let super-type check for properties ...
		super(properties);
		// if there are no properties for the rest of this, we're done
		if (properties.isEmpty())
			return;
		Object tmpObj;
		// get property "validity"
		tmpObj = properties.remove("validity");
		if (tmpObj != null)
			m_validity = (Validity) tmpObj;
		// get property "status"
		tmpObj = properties.remove("status");
		if (tmpObj != null)
			m_status = (Status<PriceListStatusType>) tmpObj;
	}

	public void setValidity(final Validity validity) {
		m_validity = validity;
	}

	public Validity getValidity() {
		return m_validity;
	}

	public void setStatus(final Status<PriceListStatusType> status) {
		m_status = status;
	}

	public Status<PriceListStatusType> getStatus() {
		return m_status;
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.DisplayInfo#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// Null fields are left out rather than written as null, so a reader sees no key and the
		// map constructor leaves that field null.
		if (m_validity != null)
			nfonSerializer.serializeValue("validity", m_validity);
		if (m_status != null)
			nfonSerializer.serializeValue("status", m_status);
		// Inherited fields are written after this class's own, so the output order is the type
		// tag, then validity and status, then superclass data.
		super.serializeToNFON(nfonSerializer);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// serialize the object type
		nfonSerializer.serializeValue("@type", "n4.metacompany.saleschannel.PriceListDisplayInfo");
		// serialize all properties
		serializeToNFON(nfonSerializer);
	}

}
