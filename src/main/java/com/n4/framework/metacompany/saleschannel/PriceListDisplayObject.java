/*
 * Fuller display data for a price list: validity, description, status, price type and whether the
 * price is binding, on top of the inherited display object. The map constructor removes each of
 * its five keys from the property map after the superclass has consumed its own and casts whatever
 * it finds. Serialization mirrors this by writing only the non-null fields, in the same order,
 * before the superclass data, with toNFON writing the type tag first.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.Validity;

import java.io.IOException;
import java.util.Map;

public class PriceListDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 20170223154954170L;

	@NFON_READ
	private Validity m_validity;

	@NFON_READ
	private String m_description;

	@NFON_READ
	private Status<PriceListStatusType> m_status;

	@NFON_READ
	private PriceType m_priceType;

	/**
	 * Boxed so that null can mean "not set". A null value is neither read from a map nor
	 * serialized, which keeps it distinct from an explicit false.
	 */
	@NFON_READ
	private Boolean m_priceIsBinding;

	public PriceListDisplayObject() {
		super();
	}

	/**
	 * An empty map after the super call leaves all five fields null. Otherwise each key is removed
	 * from the caller's map, so any entries left afterwards are ones neither this class nor its
	 * superclass took. A wrong class under a key throws ClassCastException.
	 */
	public PriceListDisplayObject(final Map<String, Object> properties) {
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
		// get property "description"
		tmpObj = properties.remove("description");
		if (tmpObj != null)
			m_description = (String) tmpObj;
		// get property "status"
		tmpObj = properties.remove("status");
		if (tmpObj != null)
			m_status = (Status<PriceListStatusType>) tmpObj;
		// get property "priceType"
		tmpObj = properties.remove("priceType");
		if (tmpObj != null)
			m_priceType = (PriceType) tmpObj;
		// get property "priceIsBinding"
		tmpObj = properties.remove("priceIsBinding");
		if (tmpObj != null)
			m_priceIsBinding = (Boolean) tmpObj;
	}

	public void setValidity(final Validity validity) {
		m_validity = validity;
	}

	public Validity getValidity() {
		return m_validity;
	}

	public void setDescription(final String description) {
		m_description = description;
	}

	public String getDescription() {
		return m_description;
	}

	public void setStatus(final Status<PriceListStatusType> status) {
		m_status = status;
	}

	public Status<PriceListStatusType> getStatus() {
		return m_status;
	}

	public void setPriceType(final PriceType priceType) {
		m_priceType = priceType;
	}

	public PriceType getPriceType() {
		return m_priceType;
	}

	public void setPriceIsBinding(final Boolean priceIsBinding) {
		m_priceIsBinding = priceIsBinding;
	}

	public Boolean getPriceIsBinding() {
		return m_priceIsBinding;
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.DisplayObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// Absent fields produce no key, so a round trip through the map constructor restores null
		// rather than a default.
		if (m_validity != null)
			nfonSerializer.serializeValue("validity", m_validity);
		if (m_description != null)
			nfonSerializer.serializeValue("description", m_description);
		if (m_status != null)
			nfonSerializer.serializeValue("status", m_status);
		if (m_priceType != null)
			nfonSerializer.serializeValue("priceType", m_priceType);
		if (m_priceIsBinding != null)
			nfonSerializer.serializeValue("priceIsBinding", m_priceIsBinding);
		// Superclass properties follow this class's five fields in the output.
		super.serializeToNFON(nfonSerializer);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// serialize the object type
		nfonSerializer.serializeValue("@type", "n4.metacompany.saleschannel.PriceListDisplayObject");
		// serialize all properties
		serializeToNFON(nfonSerializer);
	}

}
