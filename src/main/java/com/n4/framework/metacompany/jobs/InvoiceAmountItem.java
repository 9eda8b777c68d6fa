/*
 * Pairs a Money amount with a reference to a LineItem as an identifiable data object that can be
 * built from a property map, from values or by cloning, and written out as NFON. The map
 * constructor reads the same "amount" and "lineItem" keys that serializeToNFON writes, so reading
 * and writing stay symmetric. Equality, cloning and serialization each handle this class's two
 * fields and then defer to IdentifiableDataObject for the rest. Both setters call checkImmutable
 * before changing a field.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class InvoiceAmountItem extends IdentifiableDataObject implements SupportsNFON
{
	/**
	 * Keys shared by the map constructor, the setters and NFON output; renaming one changes both
	 * what is read and what is written.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_LINEITEM = "lineItem";
	
	private static final long serialVersionUID = 20170622175523299L;
	
	@NFON_READ
	private Money m_amount;
	
	@NFON_READ
	private PDORef<LineItem> m_lineItem;
	
	/**
	 * Copy constructor behind _createClone; it assigns the same Money and PDORef instances to the
	 * copy instead of duplicating them.
	 */
	protected InvoiceAmountItem(InvoiceAmountItem orig, int mode)
	{
		super(orig, mode);
		m_amount = orig.m_amount;
		m_lineItem = orig.m_lineItem;
	}
	
	@Override
	protected N4Object _createClone(int mode)
	{
		return new InvoiceAmountItem(this, mode);
	}
	
	public InvoiceAmountItem()
	{
		super();
	}

	public InvoiceAmountItem(Map<String, Object> collector)
	{
		super(collector);
		// The superclass constructor has already run on the same map, and each key here is removed
		// once read; the early return skips lookups when nothing is left. Absent or null entries
		// leave the field null, and the unchecked casts throw ClassCastException if a value has
		// another type.
		if (collector.isEmpty()) return;
		Object amountValue = collector.remove(PROPERTY_AMOUNT);
		if (amountValue != null) 
		{
			m_amount =	checkProperty(PROPERTY_AMOUNT, null, (Money)amountValue);
		}
		Object lineItemValue = collector.remove(PROPERTY_LINEITEM);
		if (lineItemValue != null) 
		{
			m_lineItem =	checkProperty(PROPERTY_LINEITEM, null, (PDORef<LineItem>)lineItemValue);
		}
	}

	public InvoiceAmountItem(Money amount, PDORef<LineItem> lineItem)
	{
		super();
		// Null arguments are skipped, so the field stays null instead of passing through
		// checkProperty.
		if (amount != null) m_amount = checkProperty(PROPERTY_AMOUNT, m_amount, amount);
		if (lineItem != null) m_lineItem = checkProperty(PROPERTY_LINEITEM, m_lineItem, lineItem);
	}

	@Override
	public boolean strictEquals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null || (obj instanceof InvoiceAmountItem) == false) return false;
		return attributesEquals((InvoiceAmountItem)obj, true);
	}

	/**
	 * Amount is compared first, then the line item, then inherited attributes; strict picks the
	 * CompareHelper mode for each field.
	 */
	protected boolean attributesEquals(InvoiceAmountItem other, boolean strict)
	{
		if(!CompareHelper.strictOrLooseEquals(m_amount, other.m_amount, strict)) return false;
		if(!CompareHelper.strictOrLooseEquals(m_lineItem, other.m_lineItem, strict)) return false;
		return super.attributesEquals(other, strict);
	}
	
	public void setAmount(Money amount)
	{
		checkImmutable();

		// The old value and a setter lambda go to checkAndSetChangedValue, which assigns the field
		// through that lambda rather than here.
		checkAndSetChangedValue(PROPERTY_AMOUNT, m_amount, amount, value -> m_amount = value);
	}
	
	public Money getAmount()
	{
		return m_amount;
	}
	
	public void setLineItem(PDORef<LineItem> lineItem)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_LINEITEM, m_lineItem, lineItem, value -> m_lineItem = value);
	}
	
	public PDORef<LineItem> getLineItem()
	{
		return m_lineItem;
	}
	
	@Override
	public IDORef<? extends PersistableDataObject, InvoiceAmountItem> getDOReference(boolean reduced)
	{
		return _getDOReference(InvoiceAmountItemDORef.class, reduced);
	}
	
	/**
	 * Same lookup as getDOReference, cast to the concrete reference type so callers need no cast.
	 */
	public InvoiceAmountItemDORef getInvoiceAmountItemDOReference(boolean reduced)
	{
		return (InvoiceAmountItemDORef)_getDOReference(InvoiceAmountItemDORef.class, reduced);
	}
	 
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI builder) throws IOException
	{
		// Null fields are left out of the output; on reading, the map constructor then leaves them
		// null.
		if(m_amount != null) builder.serializeValue(PROPERTY_AMOUNT, m_amount);
		if(m_lineItem != null) builder.serializeValue(PROPERTY_LINEITEM, m_lineItem);
		super.serializeToNFON(builder);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI builder) throws IOException
	{
		// The type tag is written before any field.
		builder.serializeValue("@type", "n4.metacompany.jobs.InvoiceAmountItem");
		serializeToNFON(builder);
	}
	
	@Override
	protected String getTypeShortName()
	{
		return "jobs_invoiceamountitem";
	}
	
}
