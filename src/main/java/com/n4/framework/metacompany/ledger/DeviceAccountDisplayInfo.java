package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

/**
 * Display information of a device account, holding its money account purpose and balance.
 */
public class DeviceAccountDisplayInfo extends DisplayInfo {
	
	/** uuid for serializable class. */
	private static final long serialVersionUID = 201702231549536163L;
	
	@NFON_READ
	private MoneyAccountPurpose m_moneyAccountPurpose;
	@NFON_READ
	private Money m_balance;
	
	
	
	/**
	 * Create an empty DeviceAccountDisplayInfo, usually to be populated with setters or
	 * by a JSONSerializerAPI.
	 */
	public DeviceAccountDisplayInfo()
	{
		super();
	}
	
	/**
	 * Create an DeviceAccountDisplayInfo from the properties of the specified Map.
	 * The properties will be initialized from their entries in the given map, usually created from a JSON string.
	 * @param properties is a Map of properties to initialize the fields to, usually from a JSON file.
	 */
	public DeviceAccountDisplayInfo(Map<String, Object> properties)
	{
		super(properties);
		// The check runs after super(properties), so it sees the map as the superclass left it; an
		// empty map leaves both fields null.
		if (properties.isEmpty())
			return;
		Object value;
		
		// Uses remove rather than get, so keys read here are gone for anyone reading the same map
		// later; a missing key or null value leaves the field null.
		value = properties.remove("moneyAccountPurpose");
		if(value != null)
			m_moneyAccountPurpose = (MoneyAccountPurpose) value;
		
		value = properties.remove("balance");
		if(value != null)
			m_balance = (Money) value;
	}
	
	/**
	 * Set moneyAccountPurpose.
	 */
	public void setMoneyAccountPurpose(MoneyAccountPurpose moneyAccountPurpose) {
		m_moneyAccountPurpose = moneyAccountPurpose;
	}

	/**
	 * The moneyAccountPurpose.
	 * 	 @return the moneyAccountPurpose.
	 */
	public MoneyAccountPurpose getMoneyAccountPurpose() {
		return m_moneyAccountPurpose;
	}
	
	/**
	 * Set balance.
	 */
	public void setBalance(Money balance) {
		m_balance = balance;
	}

	/**
	 * The balance.
	 * 	 @return the balance.
	 */
	public Money getBalance() {
		return m_balance;
	}
	
	/** {@inheritDoc}
	 * @throws IOException 
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are left out of the output rather than written as null.
		if(m_moneyAccountPurpose != null)
			serializer.serializeValue("moneyAccountPurpose", m_moneyAccountPurpose);
		if(m_balance != null)
			serializer.serializeValue("balance", m_balance);
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before any field.
		serializer.serializeValue("@type", "n4.metacompany.ledger.DeviceAccountDisplayInfo");
		serializeToNFON(serializer);
	}
	
}
