/*
 * Display object for a sales channel that holds its type, active flag, price type and price
 * binding flag on top of the base DisplayObject. The write-map constructor lets the superclass
 * read the map first, then removes its own four keys. A key that is missing or null leaves its
 * field null, and a value of the wrong type throws ClassCastException. Serialization mirrors this:
 * only non-null fields are written, under the same key names, followed by the superclass fields.
 * toNFON puts the "@type" tag ahead of everything.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class SalesChannelDisplayObject extends DisplayObject {

    private static final long serialVersionUID = 201702231549541813L;

    @NFON_READ
    private SalesChannelType m_type;

    @NFON_READ
    private Boolean m_active;

    @NFON_READ
    private PriceType m_priceType;

    @NFON_READ
    private Boolean m_priceIsBinding;

	public SalesChannelDisplayObject() {
	}

	public SalesChannelDisplayObject(Map<String,Object> writeMap) {
		super(writeMap);

		// With an empty map there is nothing to remove, so all four fields stay null.
		if (writeMap.isEmpty()) {
			return;
		}

		Object type = writeMap.remove("type");
		if (type != null) {
            m_type = (SalesChannelType) type;
		}

		Object active = writeMap.remove("active");
		if (active != null) {
			m_active = (Boolean) active;
		}

		// priceType and priceIsBinding are the two fields that SalesChannelDisplayInfo does not
		// carry.
		Object priceType = writeMap.remove("priceType");
		if (priceType != null) {
			m_priceType = (PriceType) priceType;
		}

		Object priceIsBinding = writeMap.remove("priceIsBinding");
		if (priceIsBinding != null) {
			m_priceIsBinding = (Boolean) priceIsBinding;
		}
	}

    public void setType(SalesChannelType value) {
        m_type = value;
    }

    public SalesChannelType getType() {
        return m_type;
    }

	public void setActive(Boolean active) {
		m_active = active;
	}

	public Boolean getActive() {
		return m_active;
	}

	public void setPriceType(PriceType priceType) {
		m_priceType = priceType;
	}

	public PriceType getPriceType() {
		return m_priceType;
	}

	public void setPriceIsBinding(Boolean priceIsBinding) {
		m_priceIsBinding = priceIsBinding;
	}

	public Boolean getPriceIsBinding() {
		return m_priceIsBinding;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		if (m_type != null) {
			serializer.serializeValue("type", m_type);
		}

		if (m_active != null) {
			serializer.serializeValue("active", m_active);
		}

		if (m_priceType != null) {
			serializer.serializeValue("priceType", m_priceType);
		}

		if (m_priceIsBinding != null) {
			serializer.serializeValue("priceIsBinding", m_priceIsBinding);
		}

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The tag is written first, before any field.
        serializer.serializeValue("@type", "n4.metacompany.saleschannel.SalesChannelDisplayObject");

		serializeToNFON(serializer);
	}

}
