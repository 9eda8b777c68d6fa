/*
 * Display info for a tracking account that adds one optional money account purpose; the value is
 * read from a map key or set directly, and written to NFON only when present.
 */
package com.n4.framework.metacompany.ledger;

/**
 * Display information of a TrackingAccount.
 */
public class TrackingAccountDisplayInfo extends com.n4.framework.model.DisplayInfo {

	private static final long serialVersionUID = 20200203230125546L;

	@com.n4.framework.NFON_READ
	private com.n4.framework.metacompany.ledger.MoneyAccountPurpose m_moneyAccountPurpose;

	public TrackingAccountDisplayInfo() {
		super();
	}

	/**
	 * An empty map stops after super. Otherwise the moneyAccountPurpose key is removed from the
	 * caller's map and cast, and a missing or null value leaves the field null.
	 */
	@SuppressWarnings("unchecked")
	public TrackingAccountDisplayInfo(final java.util.Map<String, Object> map) {
		super(map);
		java.util.Map<String,Object> _map = map;
		if(_map.isEmpty()) {
			return;
		}

		Object o;
		o = _map.remove("moneyAccountPurpose");
		if(o != null) {
			m_moneyAccountPurpose = (com.n4.framework.metacompany.ledger.MoneyAccountPurpose) o;
		}

	}

	public void setMoneyAccountPurpose(final com.n4.framework.metacompany.ledger.MoneyAccountPurpose moneyAccountPurpose) {
		m_moneyAccountPurpose = moneyAccountPurpose;
	}

	public com.n4.framework.metacompany.ledger.MoneyAccountPurpose getMoneyAccountPurpose() {
		return m_moneyAccountPurpose;
	}

	@Override
	protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
		if(m_moneyAccountPurpose != null) {
			api.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
		// The type marker is written before the fields.
		api.serializeValue("@type", "n4.metacompany.ledger.TrackingAccountDisplayInfo");
		serializeToNFON(api);
	}
}
