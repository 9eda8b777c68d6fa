/*
 * Holds order and revenue figures for a customer role as an identifiable data object: first and
 * last order dates, an order count, a sales channel reference, and escrow, revenue and voucher
 * money totals. Instances are built empty, from a property map keyed by the PROPERTY_ constants,
 * or as clones. Setters route every change through the base class's immutability check and change
 * tracking. For output, toNFON writes the type tag and then serializeToNFON emits each non-null
 * field before the inherited ones. References to instances are produced as CustomerRoleKPIDORef.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class CustomerRoleKPI extends IdentifiableDataObject implements SupportsNFON
{
	/**
	 * Each PROPERTY_ name is used in three places: as the key read from the init map, as the name
	 * passed to checkProperty and checkAndSetChangedValue, and as the field name in NFON output.
	 * Renaming one changes all three.
	 */
	protected static final String PROPERTY_FIRSTORDERDATE = "firstOrderDate";
			
	protected static final String PROPERTY_LASTORDERDATE = "lastOrderDate";
			
	protected static final String PROPERTY_NUMBEROFORDERS = "numberOfOrders";
			
	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
			
	protected static final String PROPERTY_TOTALESCROW = "totalEscrow";
			
	protected static final String PROPERTY_TOTALREVENUE = "totalRevenue";
			
	protected static final String PROPERTY_TOTALSALESVOUCHERSSOLD = "totalSalesVouchersSold";
			
	
	private static final long serialVersionUID = 20190426131931428L;
	
	/**
	 * Every field starts null and stays null unless the map constructor or a setter assigns it;
	 * serializeToNFON skips null fields.
	 */
	@NFON_READ
	private DateTime m_firstOrderDate;
	
	@NFON_READ
	private DateTime m_lastOrderDate;
	
	@NFON_READ
	private Long m_numberOfOrders;
	
	@NFON_READ
	private PDORef<SalesChannel> m_salesChannel;
	
	@NFON_READ
	private Money m_totalEscrow;
	
	@NFON_READ
	private Money m_totalRevenue;
	
	@NFON_READ
	private Money m_totalSalesVouchersSold;
	
	
	public CustomerRoleKPI()
	{
		super();
	}
	
	/**
	 * Copy constructor used by _createClone. Only the two DateTime fields go through cloneCopy at
	 * the given depth and then checkProperty. The count, channel reference and money totals are
	 * assigned directly, so the clone shares those instances with the source.
	 */
	protected CustomerRoleKPI(CustomerRoleKPI source, int cloneDepth)
	{
		super(source, cloneDepth);
		m_firstOrderDate =  checkProperty( PROPERTY_FIRSTORDERDATE, null, cloneCopy(source.m_firstOrderDate, cloneDepth) );
		m_lastOrderDate =  checkProperty( PROPERTY_LASTORDERDATE, null, cloneCopy(source.m_lastOrderDate, cloneDepth) );
		m_numberOfOrders = source.m_numberOfOrders;
		m_salesChannel = source.m_salesChannel;
		m_totalEscrow = source.m_totalEscrow;
		m_totalRevenue = source.m_totalRevenue;
		m_totalSalesVouchersSold = source.m_totalSalesVouchersSold;
	}
	
	@Override
	protected N4Object _createClone(int cloneDepth)
	{
		return new CustomerRoleKPI(this, cloneDepth);
	}
	
	/**
	 * Consumes its input: each recognised key is removed from initData, and super(initData) sees
	 * the map before these removals. An empty map returns right after super, leaving every field
	 * null. A missing or null value leaves its field null, and a value of the wrong type throws
	 * ClassCastException at its cast.
	 */
	public CustomerRoleKPI(Map<String, Object> initData)
	{
		super(initData);
		
		if(initData.isEmpty())
		{
			return;
		}
		
		Object firstorderdateObj = initData.remove(PROPERTY_FIRSTORDERDATE);
		if(firstorderdateObj != null)
		{
			m_firstOrderDate = checkProperty(PROPERTY_FIRSTORDERDATE, null, (DateTime)firstorderdateObj);
		}
		
		Object lastorderdateObj = initData.remove(PROPERTY_LASTORDERDATE);
		if(lastorderdateObj != null)
		{
			m_lastOrderDate = checkProperty(PROPERTY_LASTORDERDATE, null, (DateTime)lastorderdateObj);
		}
		
		Object numberoforders = initData.remove(PROPERTY_NUMBEROFORDERS);
		if(numberoforders != null)
		{
			m_numberOfOrders = checkProperty(PROPERTY_NUMBEROFORDERS, null, (Long)numberoforders);
		}
		
		Object saleschannel = initData.remove(PROPERTY_SALESCHANNEL);
		if(saleschannel != null)
		{
			// This generic cast is unchecked, so at runtime only PDORef itself is verified, not
			// what it refers to.
			m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, null, (PDORef<SalesChannel>)saleschannel);
		}
		
		Object totalescrow = initData.remove(PROPERTY_TOTALESCROW);
		if(totalescrow != null)
		{
			m_totalEscrow = checkProperty(PROPERTY_TOTALESCROW, null, (Money)totalescrow);
		}
		
		Object totalrevenue = initData.remove(PROPERTY_TOTALREVENUE);
		if(totalrevenue != null)
		{
			m_totalRevenue = checkProperty(PROPERTY_TOTALREVENUE, null, (Money)totalrevenue);
		}
		
		Object totalsalesvouchersold = initData.remove(PROPERTY_TOTALSALESVOUCHERSSOLD);
		if(totalsalesvouchersold != null)
		{
			m_totalSalesVouchersSold = checkProperty(PROPERTY_TOTALSALESVOUCHERSSOLD, null, (Money)totalsalesvouchersold);
		}
		
	}

	
	/**
	 * Returns true for the same instance and false for null or any non-CustomerRoleKPI. Otherwise
	 * every attribute is compared in strict mode.
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		if ( this == obj )
		{
			return true;
		}
	
		if (obj == null || !(obj instanceof CustomerRoleKPI))
		{
			return false;
		}
		
		return attributesEquals((CustomerRoleKPI)obj, true);
	}
	
	/**
	 * Compares fields in declaration order and returns false at the first mismatch.
	 * super.attributesEquals runs only when all seven local fields agree under the chosen mode.
	 */
	protected boolean attributesEquals(CustomerRoleKPI other, boolean strict)
	{
		if(!CompareHelper.strictOrLooseEquals(m_firstOrderDate, other.m_firstOrderDate, strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_lastOrderDate, other.m_lastOrderDate, strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_numberOfOrders, other.m_numberOfOrders, strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_salesChannel, other.m_salesChannel, strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_totalEscrow, other.m_totalEscrow, strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_totalRevenue, other.m_totalRevenue, strict))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_totalSalesVouchersSold, other.m_totalSalesVouchersSold, strict))
		{
			return false;
		}
		return super.attributesEquals(other, strict);
	}


	/**
	 * Every setter follows the same order: checkImmutable runs before anything is written. Then
	 * checkAndSetChangedValue receives the property name, the old value and the new value, plus a
	 * lambda that writes the field, so the assignment itself happens inside that call.
	 */
	public void setFirstOrderDate(DateTime firstOrderDate)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FIRSTORDERDATE, m_firstOrderDate, firstOrderDate, v ->
				m_firstOrderDate = v);
	}
	
	public DateTime getFirstOrderDate()
	{
		return m_firstOrderDate;
	}
	
	
	public void setLastOrderDate(DateTime lastOrderDate)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LASTORDERDATE, m_lastOrderDate, lastOrderDate, v ->
				m_lastOrderDate = v);
	}
	
	public DateTime getLastOrderDate()
	{
		return m_lastOrderDate;
	}
	
	
	public void setNumberOfOrders(Long numberOfOrders)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NUMBEROFORDERS, m_numberOfOrders, numberOfOrders, v ->
				m_numberOfOrders = v);
	}
	
	public Long getNumberOfOrders()
	{
		return m_numberOfOrders;
	}
	
	
	public void setSalesChannel(PDORef<SalesChannel> salesChannel)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESCHANNEL, m_salesChannel, salesChannel, v ->
				m_salesChannel = v);
	}
	
	public PDORef<SalesChannel> getSalesChannel()
	{
		return m_salesChannel;
	}
	
	
	public void setTotalEscrow(Money totalEscrow)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TOTALESCROW, m_totalEscrow, totalEscrow, v ->
				m_totalEscrow = v);
	}
	
	public Money getTotalEscrow()
	{
		return m_totalEscrow;
	}
	
	
	public void setTotalRevenue(Money totalRevenue)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TOTALREVENUE, m_totalRevenue, totalRevenue, v ->
				m_totalRevenue = v);
	}
	
	public Money getTotalRevenue()
	{
		return m_totalRevenue;
	}
	
	
	public void setTotalSalesVouchersSold(Money totalSalesVouchersSold)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TOTALSALESVOUCHERSSOLD, m_totalSalesVouchersSold, totalSalesVouchersSold, v ->
				m_totalSalesVouchersSold = v);
	}
	
	public Money getTotalSalesVouchersSold()
	{
		return m_totalSalesVouchersSold;
	}
	
	
	/**
	 * Only the two DateTime fields are passed to checkForObserving, the same two the copy
	 * constructor clones with cloneCopy. The superclass is notified afterwards.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_FIRSTORDERDATE, m_firstOrderDate);
		checkForObserving(observing, PROPERTY_LASTORDERDATE, m_lastOrderDate);
		
		super.observingChanged(observing);
	}
	
	/**
	 * Both reference methods delegate to _getDOReference with CustomerRoleKPIDORef.class.
	 * getCustomerRoleKPIDOReference casts the result to that concrete type for callers.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, CustomerRoleKPI> getDOReference(boolean reduced)
	{
		return _getDOReference(CustomerRoleKPIDORef.class, reduced);
	}
	
	public CustomerRoleKPIDORef getCustomerRoleKPIDOReference(boolean reduced)
	{
		return (CustomerRoleKPIDORef)_getDOReference(CustomerRoleKPIDORef.class, reduced);
	}
		
	/**
	 * Writes each field under its PROPERTY_ name only when it is non-null, so a freshly built
	 * object writes none of its own properties. The superclass's properties follow these.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if(m_firstOrderDate != null)
		{
			serializer.serializeValue(PROPERTY_FIRSTORDERDATE, m_firstOrderDate);
		}
		
		if(m_lastOrderDate != null)
		{
			serializer.serializeValue(PROPERTY_LASTORDERDATE, m_lastOrderDate);
		}
		
		if(m_numberOfOrders != null)
		{
			serializer.serializeValue(PROPERTY_NUMBEROFORDERS, m_numberOfOrders);
		}
		
		if(m_salesChannel != null)
		{
			serializer.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
		}
		
		if(m_totalEscrow != null)
		{
			serializer.serializeValue(PROPERTY_TOTALESCROW, m_totalEscrow);
		}
		
		if(m_totalRevenue != null)
		{
			serializer.serializeValue(PROPERTY_TOTALREVENUE, m_totalRevenue);
		}
		
		if(m_totalSalesVouchersSold != null)
		{
			serializer.serializeValue(PROPERTY_TOTALSALESVOUCHERSSOLD, m_totalSalesVouchersSold);
		}
				
		super.serializeToNFON( serializer );
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.contacts.CustomerRoleKPI");
		serializeToNFON(serializer);
	}
	
	@Override
	protected String getTypeShortName()
	{
		return "contacts_customerkpi";
	}
}
