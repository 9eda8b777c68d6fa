/*
 * Holds billing flags, counts and an unbilled amount for an order on top of a Status of
 * BillingStatusType, and any of them may be null. Values come in through the full constructor, the
 * map constructor or the setters, and go out through getters, the two equality checks and NFON
 * output. Constructors pass values through checkProperty, and setters call checkImmutable and then
 * checkAndSetChangedValue. Null means unset: constructors skip nulls and serialization leaves them
 * out.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class OrderBillingStatus extends Status<BillingStatusType> implements SupportsNFON {
	private static final long serialVersionUID = 20181009120724764L;
	
	@NFON_READ
	private Boolean m_merged;
	@NFON_READ
	private Long m_preliminaryInvoices;
	@NFON_READ
	private Boolean m_split;
	@NFON_READ
	private Money m_unbilledAmount;
	@NFON_READ
	private Long m_unbilledItems;
	
	public OrderBillingStatus()	{}
	
	/**
	 * The type goes to Status, and each non-null argument is then stored through checkProperty.
	 * There is no amount parameter, so m_unbilledAmount stays null after this constructor until
	 * setUnbilledAmount supplies one.
	 */
	public OrderBillingStatus(Boolean merged, Long preliminaryInvoices, Boolean split, Long unbilledItems, BillingStatusType type)	{
		super(type);
		if (merged != null)	{
			m_merged = checkProperty(PROPERTY_MERGED, m_merged, merged);
		}
		if (preliminaryInvoices != null)	{
			m_preliminaryInvoices = checkProperty(PROPERTY_PRELIMINARYINVOICES, m_preliminaryInvoices, preliminaryInvoices);
		}
		if (split != null)	{
			m_split = checkProperty(PROPERTY_SPLIT, m_split, split);
		}
		if (unbilledItems != null)	{
			m_unbilledItems = checkProperty(PROPERTY_UNBILLEDITEMS, m_unbilledItems, unbilledItems);
		}
	}

	protected OrderBillingStatus(OrderBillingStatus toClone, int cloneMode)	{
		super(toClone, cloneMode);
		// Field references are copied, so the clone and the source share the same Money instance.
		m_merged = toClone.m_merged;
		m_preliminaryInvoices = toClone.m_preliminaryInvoices;
		m_split = toClone.m_split;
		m_unbilledAmount = toClone.m_unbilledAmount;
		m_unbilledItems = toClone.m_unbilledItems;
	}
	
	@Override
	protected N4Object _createClone(int cloneMode)	{
		return(new OrderBillingStatus(this, cloneMode));
	}

	@SuppressWarnings("unused")
	public OrderBillingStatus(Map<String, Object> values)	{
		super(values);
		// An empty map carries none of these keys, so the fields stay null.
		if (values.isEmpty())	{
			return;
		}
		Object o = null;
		// Each known key is removed from the caller's map as it is read. A missing key or a null
		// value leaves the field null, and a value of the wrong class makes the cast throw
		// ClassCastException.
		o = values.remove(PROPERTY_MERGED);
		if (o != null)	{
			m_merged = this.<Boolean>checkProperty(PROPERTY_MERGED, null, (Boolean)o);
		}
		o = values.remove(PROPERTY_PRELIMINARYINVOICES);
		if (o != null)	{
			m_preliminaryInvoices = this.<Long>checkProperty(PROPERTY_PRELIMINARYINVOICES, null, (Long)o);
		}
		o = values.remove(PROPERTY_SPLIT);
		if (o != null)	{
			m_split = this.<Boolean>checkProperty(PROPERTY_SPLIT, null, (Boolean)o);
		}
		o = values.remove(PROPERTY_UNBILLEDAMOUNT);
		if (o != null)	{
			m_unbilledAmount = this.<Money>checkProperty(PROPERTY_UNBILLEDAMOUNT, null, (Money)o);
		}
		o = values.remove(PROPERTY_UNBILLEDITEMS);
		if (o != null)	{
			m_unbilledItems = this.<Long>checkProperty(PROPERTY_UNBILLEDITEMS, null, (Long)o);
		}
	}

	@Override
	public boolean strictEquals(Object obj)	{
		if (this==obj)	{
			return(true);
		}
		// instanceof already rejects null and also accepts subclasses.
		if ((obj!=null) && (obj instanceof OrderBillingStatus))	{
			return(attributesEquals((OrderBillingStatus)obj,true));
		}
		return(false);
	}
	
	@Override
	public boolean looseEquals(Object obj)	{
		if (this==obj)	{
			return(true);
		}
		if ((obj!=null) && (obj instanceof OrderBillingStatus))	{
			return(attributesEquals((OrderBillingStatus)obj,false));
		}
		return(false);
	}
	
	protected boolean attributesEquals(OrderBillingStatus other, boolean strictly)	{
		// Fields are compared in declaration order under the strict or loose rule the caller
		// chose, and the first mismatch returns false before the Status attributes are compared.
		if ((!CompareHelper.strictOrLooseEquals(m_merged, other.m_merged, strictly)))	{
			return(false);
		}
		if ((!CompareHelper.strictOrLooseEquals(m_preliminaryInvoices, other.m_preliminaryInvoices, strictly)))	{
			return(false);
		}
		if ((!CompareHelper.strictOrLooseEquals(m_split, other.m_split, strictly)))	{
			return(false);
		}
		if ((!CompareHelper.strictOrLooseEquals(m_unbilledAmount, other.m_unbilledAmount, strictly)))	{
			return(false);
		}
		if ((!CompareHelper.strictOrLooseEquals(m_unbilledItems, other.m_unbilledItems, strictly)))	{
			return(false);
		}
		return(super.attributesEquals(other, strictly));
	}
	
	public void setMerged(Boolean value)	{
		checkImmutable();
		// Only the lambda passed here writes the field, and checkAndSetChangedValue receives it
		// along with the property name and the old value, so the name and the lambda must refer to
		// the same field.
		this.checkAndSetChangedValue(PROPERTY_MERGED, m_merged, value, newValue -> m_merged = newValue);
	}
	
	public Boolean getMerged()	{
		return(m_merged);
	}
	

	public void setPreliminaryInvoices(Long value)	{
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_PRELIMINARYINVOICES, m_preliminaryInvoices, value, newValue -> m_preliminaryInvoices = newValue);
	}
	
	public Long getPreliminaryInvoices()	{
		return(m_preliminaryInvoices);
	}
	

	public void setSplit(Boolean value)	{
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_SPLIT, m_split, value, newValue -> m_split = newValue);
	}
	
	public Boolean getSplit()	{
		return(m_split);
	}
	

	public void setUnbilledAmount(Money value)	{
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_UNBILLEDAMOUNT, m_unbilledAmount, value, newValue -> m_unbilledAmount = newValue);
	}
	
	public Money getUnbilledAmount()	{
		return(m_unbilledAmount);
	}
	

	public void setUnbilledItems(Long value)	{
		checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_UNBILLEDITEMS, m_unbilledItems, value, newValue -> m_unbilledItems = newValue);
	}
	
	public Long getUnbilledItems()	{
		return(m_unbilledItems);
	}
	

	/**
	 * These keys name both the map-constructor entries and the NFON output fields, so renaming one
	 * changes the read format and the write format together.
	 */
	protected static final String PROPERTY_MERGED = "merged";
	protected static final String PROPERTY_PRELIMINARYINVOICES = "preliminaryInvoices";
	protected static final String PROPERTY_SPLIT = "split";
	protected static final String PROPERTY_UNBILLEDAMOUNT = "unbilledAmount";
	protected static final String PROPERTY_UNBILLEDITEMS = "unbilledItems";

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Non-null fields are written in a fixed order and are followed by the Status fields.
		if (m_merged != null)	{
			api.serializeValue(PROPERTY_MERGED, m_merged);
		}
		if (m_preliminaryInvoices != null)	{
			api.serializeValue(PROPERTY_PRELIMINARYINVOICES, m_preliminaryInvoices);
		}
		if (m_split != null)	{
			api.serializeValue(PROPERTY_SPLIT, m_split);
		}
		if (m_unbilledAmount != null)	{
			api.serializeValue(PROPERTY_UNBILLEDAMOUNT, m_unbilledAmount);
		}
		if (m_unbilledItems != null)	{
			api.serializeValue(PROPERTY_UNBILLEDITEMS, m_unbilledItems);
		}
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag is written before any field.
		api.serializeValue("@type", "n4.metacompany.jobs.orders.OrderBillingStatus");
		serializeToNFON(api);
	}
}
