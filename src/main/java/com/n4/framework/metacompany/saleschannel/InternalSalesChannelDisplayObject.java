/*
 * Display-level snapshot of an internal sales channel with four nullable properties: type, active,
 * priceType and priceIsBinding. It is filled through setters or from a property map whose matching
 * keys are consumed. toNFON writes it out by tagging the type name and then emitting only the
 * non-null properties ahead of the base class's own output.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class InternalSalesChannelDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 201709081545232203L;

	// property: type
	@NFON_READ
	private SalesChannelType m_type;

	// property: active
	@NFON_READ
	private Boolean m_active;

	// property: priceType
	@NFON_READ
	private PriceType m_priceType;

	// property: priceIsBinding
	@NFON_READ
	private Boolean m_priceIsBinding;

	public InternalSalesChannelDisplayObject() {
		super();
	}

	/**
	 * super(map) runs first and sees every key; afterwards each known key is removed from the
	 * caller's map, so the map is modified in place.
	 */
	public InternalSalesChannelDisplayObject(Map<String, Object> map) {
		super(map);
		// An empty map leaves all four fields null.
		if (map.isEmpty()) {
			return;
		}
		// check for 'type'
		Object typePropertyValue = map.remove("type");
		if (typePropertyValue != null) {
			// A value of the wrong type fails here with ClassCastException, and a null value
			// leaves the field unset.
			m_type = (SalesChannelType) typePropertyValue;
		}

		// check for 'active'
		Object activePropertyValue = map.remove("active");
		if (activePropertyValue != null) {
			m_active = (Boolean) activePropertyValue;
		}

		// check for 'priceType'
		Object priceTypePropertyValue = map.remove("priceType");
		if (priceTypePropertyValue != null) {
			m_priceType = (PriceType) priceTypePropertyValue;
		}

		// check for 'priceIsBinding'
		Object priceIsBindingPropertyValue = map.remove("priceIsBinding");
		if (priceIsBindingPropertyValue != null) {
			m_priceIsBinding = (Boolean) priceIsBindingPropertyValue;
		}

	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException {
		ser.serializeValue("@type", "n4.metacompany.saleschannel.InternalSalesChannelDisplayObject");
		serializeToNFON(ser);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI ser) throws IOException {
		// Null fields are skipped, so an unset property is absent from the output rather than
		// written as null; with only active=false set, just 'active' is written before the base
		// properties.
		if (m_type != null) {
			ser.serializeValue("type", m_type);
		}
		if (m_active != null) {
			ser.serializeValue("active", m_active);
		}
		if (m_priceType != null) {
			ser.serializeValue("priceType", m_priceType);
		}
		if (m_priceIsBinding != null) {
			ser.serializeValue("priceIsBinding", m_priceIsBinding);
		}
		super.serializeToNFON(ser);
	}

	public void setType(SalesChannelType type) {
		this.m_type = type;
	}

	public SalesChannelType getType() {
		return this.m_type;
	}

	public void setActive(Boolean active) {
		this.m_active = active;
	}

	public Boolean getActive() {
		return this.m_active;
	}

	public void setPriceType(PriceType priceType) {
		this.m_priceType = priceType;
	}

	public PriceType getPriceType() {
		return this.m_priceType;
	}

	public void setPriceIsBinding(Boolean priceIsBinding) {
		this.m_priceIsBinding = priceIsBinding;
	}

	public Boolean getPriceIsBinding() {
		return this.m_priceIsBinding;
	}

}
