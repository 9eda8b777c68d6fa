/*
 * Holds one extra-charge configuration: a resource reference, a quantity, a price per quantity, a
 * gross-price flag and a charge type. It is filled either through setters or from a property map,
 * and written out to NFON. The map constructor removes each of its five keys from the map it is
 * given, so the caller's map shrinks as a side effect. Serialization writes the same five key
 * names, so NFON output can be read back through the map constructor.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

public class ExtraChargeConfigurationDisplayObject extends DisplayObject {
	private static final long serialVersionUID = 20200429084324040L;
	@NFON_READ
	private PDORef<? extends Resource> m_resource;
	@NFON_READ
	private Quantity<?> m_quantity;
	@NFON_READ
	private Money m_pricePerQuantity;
	@NFON_READ
	private Boolean m_priceIsGross;
	@NFON_READ
	private ExtraChargeType m_extraChargeType;

	public ExtraChargeConfigurationDisplayObject() { }

	/**
	 * Runs super(map) first. If the map is then empty, every field stays null. Each cast is
	 * unchecked, so a value of the wrong type under a key throws ClassCastException. A missing key
	 * or a null value leaves that field null.
	 */
	public ExtraChargeConfigurationDisplayObject(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			return;
		}
		Object _resource = map.remove("resource");
		if (_resource != null) {
			m_resource = (PDORef<? extends Resource>) _resource;
		}
		Object _quantity = map.remove("quantity");
		if (_quantity != null) {
			m_quantity = (Quantity<?>) _quantity;
		}
		Object _pricePerQuantity = map.remove("pricePerQuantity");
		if (_pricePerQuantity != null) {
			m_pricePerQuantity = (Money) _pricePerQuantity;
		}
		Object _priceIsGross = map.remove("priceIsGross");
		if (_priceIsGross != null) {
			m_priceIsGross = (Boolean) _priceIsGross;
		}
		Object _extraChargeType = map.remove("extraChargeType");
		if (_extraChargeType != null) {
			m_extraChargeType = (ExtraChargeType) _extraChargeType;
		}
	}

	public void setResource(PDORef<? extends Resource> resource) {
		m_resource = resource;
	}

	public PDORef<? extends Resource> getResource() {
		return m_resource;
	}

	public void setQuantity(Quantity<?> quantity) {
		m_quantity = quantity;
	}

	public Quantity<?> getQuantity() {
		return m_quantity;
	}

	public void setPricePerQuantity(Money pricePerQuantity) {
		m_pricePerQuantity = pricePerQuantity;
	}

	public Money getPricePerQuantity() {
		return m_pricePerQuantity;
	}

	public void setPriceIsGross(Boolean priceIsGross) {
		m_priceIsGross = priceIsGross;
	}

	public Boolean getPriceIsGross() {
		return m_priceIsGross;
	}

	public void setExtraChargeType(ExtraChargeType extraChargeType) {
		m_extraChargeType = extraChargeType;
	}

	public ExtraChargeType getExtraChargeType() {
		return m_extraChargeType;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nFONSerializer) throws IOException {
		if (m_resource != null) {
			nFONSerializer.serializeValue("resource", m_resource);
		}
		if (m_quantity != null) {
			nFONSerializer.serializeValue("quantity", m_quantity);
		}
		if (m_pricePerQuantity != null) {
			nFONSerializer.serializeValue("pricePerQuantity", m_pricePerQuantity);
		}
		if (m_priceIsGross != null) {
			nFONSerializer.serializeValue("priceIsGross", m_priceIsGross);
		}
		if (m_extraChargeType != null) {
			nFONSerializer.serializeValue("extraChargeType", m_extraChargeType);
		}
		super.serializeToNFON(nFONSerializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nFONSerializer) throws IOException {
		// Writes the "@type" entry ahead of all properties, then delegates property writing to
		// serializeToNFON.
		nFONSerializer.serializeValue("@type", "n4.metacompany.resources.ExtraChargeConfigurationDisplayObject");
		serializeToNFON(nFONSerializer);
	}
}
