/*
 * Carries an account's number, type, currency and description as plain display data. The values
 * come from a property map or from the setters, and they are written to NFON. The setters assign
 * directly with no immutability or change checks, and the map constructor casts values without
 * checkProperty. Every field is optional: null map values are skipped and null fields are not
 * serialized.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;

import java.io.IOException;
import java.util.Map;

public class AccountDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 201702231549535403L;

	@NFON_READ
	private Long m_nr;

	@NFON_READ
	private AccountType m_type;

	@NFON_READ
	private Currency m_currency;

	@NFON_READ
	private String m_description;

	public AccountDisplayObject() {
		super();
	}

	public AccountDisplayObject(final Map<String, Object> props) {
		super(props);

		if (props.isEmpty()) {
			return;
		}
		{
			// Each block removes its key from the caller's map. A value of the wrong type, such as
			// an Integer under "nr", throws ClassCastException because the cast is to Long.
			final Object _o = props.remove("nr");
			if (_o != null) {
				m_nr = (Long) _o;
			}
		}
		{
			final Object _o = props.remove("type");
			if (_o != null) {
				m_type = (AccountType) _o;
			}
		}
		{
			final Object _o = props.remove("currency");
			if (_o != null) {
				m_currency = (Currency) _o;
			}
		}
		{
			final Object _o = props.remove("description");
			if (_o != null) {
				m_description = (String) _o;
			}
		}
}

	public void setNr(final Long nr) {
		m_nr = nr;
	}

	public Long getNr() {
		return m_nr;
	}

	public void setType(final AccountType type) {
		m_type = type;
	}

	public AccountType getType() {
		return m_type;
	}

	public void setCurrency(final Currency currency) {
		m_currency = currency;
	}

	public Currency getCurrency() {
		return m_currency;
	}

	public void setDescription(final String description) {
		m_description = description;
	}

	public String getDescription() {
		return m_description;
	}

	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		// The fields are written in the order nr, type, currency, description, each only when
		// non-null, and all before the parent's properties.
		if(m_nr != null)
			s.serializeValue("nr", m_nr);
		if(m_type != null)
			s.serializeValue("type", m_type);
		if(m_currency != null)
			s.serializeValue("currency", m_currency);
		if(m_description != null)
			s.serializeValue("description", m_description);

		super.serializeToNFON(s);
	}
	
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		s.serializeValue("@type", "n4.metacompany.ledger.AccountDisplayObject");
		serializeToNFON(s);
	}

}
