/*
 * Holds a customer card record: a balance, a customer-since date, a status and a last-update time,
 * on top of the document fields inherited from CustomerDocumentEDIFormat. An instance is built
 * empty, from a few constructor arguments, or from a property map whose entries are removed as
 * each key is read. strictEquals and looseEquals both go through attributesEquals, which checks
 * this class's fields before deferring to the parent. toNFON writes a type tag, then the non-null
 * card fields, then the parent's fields.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.CustomerStatus;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CustomerCardEDIFormat extends CustomerDocumentEDIFormat implements SupportsNFON
{
	
	/**
	 * The map constructor reads these keys and serializeToNFON writes them, so renaming one on
	 * only one side breaks the round trip between the two.
	 */
	protected static final String PROPERTY_CURRENTBALANCE = "currentBalance";
	protected static final String PROPERTY_CUSTOMERSINCE = "customerSince";
	protected static final String PROPERTY_CUSTOMERSTATUS = "customerStatus";
	protected static final String PROPERTY_UPDATEDON = "updatedOn";
	private static final long serialVersionUID = 20190611184920496L;
	@NFON_READ
	private Date m_customerSince;
	@NFON_READ
	private CustomerStatus m_customerStatus;
	@NFON_READ
	private Money m_currentBalance;
	@NFON_READ
	private DateTime m_updatedOn;

	
	
	public 	 CustomerCardEDIFormat()
	{
	}
	

	
	/**
	 * Passes the document fields up, then sets only the two card fields given; a null argument
	 * leaves its field null, and the balance and update time start null.
	 */
	public 	 CustomerCardEDIFormat(Date customerSince, CustomerStatus customerStatus, EDIImage barCode, DateTime issueDate, String objectID, String title)
	{
		super(barCode, issueDate, objectID, title);
		
		if (customerSince!=null)
		{
			m_customerSince=customerSince;
		}
		
		if (customerStatus!=null)
		{
			m_customerStatus=customerStatus;
		}
		
	}

	
	
	/**
	 * The parent constructor runs first on the full map, and this body then removes its four keys,
	 * so the caller's map is changed. A value of the wrong type throws ClassCastException at its
	 * cast, and an absent or null value leaves the field null.
	 */
	public 	 CustomerCardEDIFormat(Map<String, Object> properties)
	{
		super(properties);
		
		if (properties.isEmpty())
		{
			return;
		}
		
		Object obj_currentBalance=properties.remove(PROPERTY_CURRENTBALANCE);
		
		if (obj_currentBalance!=null)
		{
			m_currentBalance=(Money)obj_currentBalance;
		}
		
		Object obj_customerSince=properties.remove(PROPERTY_CUSTOMERSINCE);
		
		if (obj_customerSince!=null)
		{
			m_customerSince=(Date)obj_customerSince;
		}
		
		Object obj_customerStatus=properties.remove(PROPERTY_CUSTOMERSTATUS);
		
		if (obj_customerStatus!=null)
		{
			m_customerStatus=(CustomerStatus)obj_customerStatus;
		}
		
		Object obj_updatedOn=properties.remove(PROPERTY_UPDATEDON);
		
		if (obj_updatedOn!=null)
		{
			m_updatedOn=(DateTime)obj_updatedOn;
		}
		
	}
	
	
	public boolean strictEquals(Object obj)
	{
		if (this==obj)
		{
			return true;
		}
		
		if ((obj==null) || !(obj instanceof CustomerCardEDIFormat))
		{
			return false;
		}
		
		return attributesEquals((CustomerCardEDIFormat)obj, true);
	}
	
	
	public boolean looseEquals(Object obj)
	{
		if (this==obj)
		{
			return true;
		}
		
		if ((obj==null) || !(obj instanceof CustomerCardEDIFormat))
		{
			return false;
		}
		
		return attributesEquals((CustomerCardEDIFormat)obj, false);
	}

	
	
	/**
	 * The parameter type is narrower than the parent's, so this overloads rather than overrides
	 * it. It returns false on the first differing card field, and only when all four match does
	 * super.attributesEquals check the inherited fields.
	 */
	protected boolean attributesEquals(CustomerCardEDIFormat valueobject, final boolean isStrictEquals)
	{
	
			
		if (!CompareHelper.strictOrLooseEquals(m_currentBalance, valueobject.m_currentBalance, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_customerSince, valueobject.m_customerSince, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_customerStatus, valueobject.m_customerStatus, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_updatedOn, valueobject.m_updatedOn, isStrictEquals))
		{
			return false;
		}
			


		return super.attributesEquals(valueobject, isStrictEquals);
	}
	
	
    
    
    
	public void	 setCurrentBalance(Money currentBalance)
	{
		m_currentBalance=currentBalance;
	}


	

	public Money getCurrentBalance()
	{
		return m_currentBalance;
	}
	
	
    
    
    
	public void	 setCustomerSince(Date customerSince)
	{
		m_customerSince=customerSince;
	}


	

	public Date getCustomerSince()
	{
		return m_customerSince;
	}
	
	
    
    
    
	public void	 setCustomerStatus(CustomerStatus customerStatus)
	{
		m_customerStatus=customerStatus;
	}


	

	public CustomerStatus getCustomerStatus()
	{
		return m_customerStatus;
	}
	
	
    
    
    
	public void	 setUpdatedOn(DateTime updatedOn)
	{
		m_updatedOn=updatedOn;
	}


	

	public DateTime getUpdatedOn()
	{
		return m_updatedOn;
	}
	
	
    
    


	/**
	 * Only non-null fields are written, so a null field and a missing key both read back as null
	 * through the map constructor; card fields come before the parent's.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		if (m_currentBalance!=null)
		{
			api.serializeValue(PROPERTY_CURRENTBALANCE, m_currentBalance);
		}
		
		if (m_customerSince!=null)
		{
			api.serializeValue(PROPERTY_CUSTOMERSINCE, m_customerSince);
		}
		
		if (m_customerStatus!=null)
		{
			api.serializeValue(PROPERTY_CUSTOMERSTATUS, m_customerStatus);
		}
		
		if (m_updatedOn!=null)
		{
			api.serializeValue(PROPERTY_UPDATEDON, m_updatedOn);
		}
		
		super.serializeToNFON(api);
	}
    
    
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		// The concatenation yields n4.datainterchangeformat.common.CustomerCardEDIFormat, which is
		// written before any field.
		api.serializeValue("@type", "n4" + '.' + "datainterchangeformat" + '.' + "common" + '.' + "CustomerCardEDIFormat");
		serializeToNFON(api);
	}
}
