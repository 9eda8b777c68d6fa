/*
 * Holds escrow invoicing settings as a simple data object: a list of bank accounts, a list of
 * payment options and a legal info string. The two lists are final and are created with this
 * object passed in when they are not supplied. They are exposed only through getters, so callers
 * change them in place, while legal info has a setter that goes through the immutability check and
 * change tracking. For output, toNFON writes the type tag, then serializeToNFON writes both lists
 * every time and legal info only when non-null, followed by the superclass properties.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class EscrowInvoicingData extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_BANKACCOUNTS = "bankAccounts";
	
	protected static final String PROPERTY_LEGALINFO = "legalInfo";
			
	protected static final String PROPERTY_PAYMENTOPTIONS = "paymentOptions";
			
	
	private static final long serialVersionUID = 20191025172225633L;
	
	/**
	 * Final, so every constructor path must assign it exactly once; that is why the empty-map
	 * branch and the else branches each create a list.
	 */
	@NFON_READ
	private final ContentDataList<BankAccountInfo> m_bankAccounts;
	
	@NFON_READ
	private String m_legalInfo;
	
	@NFON_READ
	private final ContentDataList<PaymentOption> m_paymentOptions;
	
	
	public EscrowInvoicingData()
	{
		super();
		_setupPropertyDefaults();
		m_bankAccounts = new ContentDataList<>(this);
		m_paymentOptions = new ContentDataList<>(this);
	}
	
	/**
	 * Copy constructor: both lists go through cloneCopy at the given depth and then checkProperty,
	 * while the legal info string is assigned directly.
	 */
	protected EscrowInvoicingData(EscrowInvoicingData source, int cloneDepth)
	{
		super(source, cloneDepth);
		m_bankAccounts = checkProperty( PROPERTY_BANKACCOUNTS, null, cloneCopy(source.m_bankAccounts, cloneDepth) );
		m_legalInfo = source.m_legalInfo;
		m_paymentOptions = checkProperty( PROPERTY_PAYMENTOPTIONS, null, cloneCopy(source.m_paymentOptions, cloneDepth) );
	}
	
	@Override
	protected N4Object _createClone(int cloneDepth)
	{
		return new EscrowInvoicingData(this, cloneDepth);
	}
	
	/**
	 * Removes each key it reads from initData. An empty map runs the defaults hook and creates
	 * empty lists. With a non-empty map, a missing or null list entry also yields an empty list,
	 * and missing legal info stays null.
	 */
	public EscrowInvoicingData(Map<String, Object> initData)
	{
		super(initData);
		
		if(initData.isEmpty())
		{
			_setupPropertyDefaults();
			m_bankAccounts = new ContentDataList<>(this);
			m_paymentOptions = new ContentDataList<>(this);
			return;
		}
		
		Object bankaccounts = initData.remove(PROPERTY_BANKACCOUNTS);
		if(bankaccounts != null)
		{
			// The value is cast to DataList for checkProperty, and whatever checkProperty returns
			// must be a ContentDataList, or the outer cast throws ClassCastException.
			m_bankAccounts = (ContentDataList<BankAccountInfo>)checkProperty(PROPERTY_BANKACCOUNTS, null, (DataList<BankAccountInfo>)bankaccounts);
		}
		else
		{
			m_bankAccounts = new ContentDataList<>(this);
		}
		
		Object legalinfo = initData.remove(PROPERTY_LEGALINFO);
		if(legalinfo != null)
		{
			m_legalInfo = checkProperty(PROPERTY_LEGALINFO, null, (String)legalinfo);
		}
		
		Object paymentoptions = initData.remove(PROPERTY_PAYMENTOPTIONS);
		if(paymentoptions != null)
		{
			m_paymentOptions = (ContentDataList<PaymentOption>)checkProperty(PROPERTY_PAYMENTOPTIONS, null, (DataList<PaymentOption>)paymentoptions);
		}
		else
		{
			m_paymentOptions = new ContentDataList<>(this);
		}
		
	}

	
	@Override
	public boolean strictEquals(Object obj)
	{
		if ( this == obj )
		{
			return true;
		}
	
		if (obj == null || !(obj instanceof EscrowInvoicingData))
		{
			return false;
		}
		
		return attributesEquals((EscrowInvoicingData)obj, true);
	}
	
	/**
	 * Same shape as strictEquals, but compares attributes in loose mode.
	 */
	@Override
	public boolean looseEquals(Object obj)
	{
		if ( this == obj )
		{
			return true;
		}
	
		if (obj == null || !(obj instanceof EscrowInvoicingData))
		{
			return false;
		}
		
		return attributesEquals((EscrowInvoicingData)obj, false);
	}
	
	/**
	 * Checks bank accounts, then legal info, then payment options, and stops at the first
	 * mismatch. The superclass comparison runs only when all three agree.
	 */
	protected boolean attributesEquals(EscrowInvoicingData other, boolean strict)
	{
		if(!CompareHelper.strictOrLooseEquals(m_bankAccounts, other.m_bankAccounts, strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_legalInfo, other.m_legalInfo, strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_paymentOptions, other.m_paymentOptions, strict))
		{
			return false;
		}
		return super.attributesEquals(other, strict);
	}


	/**
	 * The lists have no setters; this returns the object's own final list, so changes made through
	 * it change this object.
	 */
	public DataList<BankAccountInfo> getBankAccounts()
	{
		return m_bankAccounts;
	}
	
	public void setLegalInfo(String legalInfo)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LEGALINFO, m_legalInfo, legalInfo, v ->
				m_legalInfo = v);
	}
	
	public String getLegalInfo()
	{
		return m_legalInfo;
	}
	
	
	public DataList<PaymentOption> getPaymentOptions()
	{
		return m_paymentOptions;
	}
	
	
	/**
	 * Both lists are passed to checkForObserving before the superclass is notified; legal info is
	 * not.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_BANKACCOUNTS, m_bankAccounts);
		checkForObserving(observing, PROPERTY_PAYMENTOPTIONS, m_paymentOptions);
		super.observingChanged(observing);
	}
	/**
	 * serializeValue is called for both lists even when they are empty, whereas legal info is
	 * omitted when null.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue(PROPERTY_BANKACCOUNTS, m_bankAccounts);
		
		if(m_legalInfo != null)
		{
			serializer.serializeValue(PROPERTY_LEGALINFO, m_legalInfo);
		}
		
		serializer.serializeValue(PROPERTY_PAYMENTOPTIONS, m_paymentOptions);
				
		super.serializeToNFON( serializer );
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.contacts.EscrowInvoicingData");
		serializeToNFON(serializer);
	}
	
	/**
	 * Empty hook, called by the no-arg constructor and by the empty-map branch before the lists
	 * are created.
	 */
	private final void _setupPropertyDefaults()
	{
	}
}
