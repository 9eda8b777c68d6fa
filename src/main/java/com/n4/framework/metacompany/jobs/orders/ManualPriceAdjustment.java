/*
 * Describes a manual price adjustment with an amount, a flag for whether that amount includes tax,
 * a percent, a compoundable flag, a type whose constants are AMOUNT and PERCENTAGE, and a list of
 * payment-term references. The scalar fields follow one pattern: they are checked on construction,
 * set through checkAndSetChangedValue, compared strictly or loosely, and written to NFON only when
 * non-null. The payment-term list is a final container that every constructor creates or adopts.
 * It is exposed only through its getter, copied with cloneCopy on clone, registered for observing,
 * and always serialized.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.terms.PaymentTerm;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ManualPriceAdjustment extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175523503L;
	@NFON_READ
	private Money m_amount;
	@NFON_READ
	private Boolean m_amountIncludesTax;
	@NFON_READ
	private Boolean m_compoundable;
	/** Container property; the reference is never replaced.<br>
	<br>
	Cannot be set to null.*/
	@NFON_READ
	private final DataList<PDORef<PaymentTerm>> m_paymentTerms;
	@NFON_READ
	private FixedPoint6 m_percent;
	@NFON_READ
	private ManualPriceAdjustmentType m_type;

	/** Property amount */
	protected static final String PROPERTY_AMOUNT = "amount";
	/** Property amountIncludesTax */
	protected static final String PROPERTY_AMOUNTINCLUDESTAX = "amountIncludesTax";
	/** Property compoundable */
	protected static final String PROPERTY_COMPOUNDABLE = "compoundable";
	/** Property paymentTerms */
	protected static final String PROPERTY_PAYMENTTERMS = "paymentTerms";
	/** Property percent */
	protected static final String PROPERTY_PERCENT = "percent";
	/** Property type */
	protected static final String PROPERTY_TYPE = "type";
	
	/**
	 * Does nothing; constructors that build a fresh instance still call it before assigning the
	 * container.
	 */
	private final void _setupPropertyDefaults()
	{
		return;
	}
	
	public ManualPriceAdjustment()
	{
		super();
		_setupPropertyDefaults();
		// m_paymentTerms is final, so every constructor path must assign it exactly once; here it
		// starts empty.
		m_paymentTerms = new DataList<>();
	}
	
	public ManualPriceAdjustment(Boolean _compoundable, DataList<PDORef<PaymentTerm>> _paymentTerms, ManualPriceAdjustmentType _type)
	{
		super();
		_setupPropertyDefaults();
		m_paymentTerms = new DataList<>();
		if (_compoundable != null)
		{
			m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, m_compoundable, _compoundable);
		}
		
		// The elements are pushed into this object's own new list, so the caller's DataList
		// instance is not kept, and later additions to it do not show up here.
		if (_paymentTerms != null) m_paymentTerms.pushAll(_paymentTerms);
		
		if (_type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, m_type, _type);
		}
	}
	
	/**
	 * Same as the three-argument form, but with an empty payment-term list.
	 */
	public ManualPriceAdjustment(Boolean _compoundable, ManualPriceAdjustmentType _type)
	{
		super();
		_setupPropertyDefaults();
		m_paymentTerms = new DataList<>();
		if (_compoundable != null)
		{
			m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, m_compoundable, _compoundable);
		}
		
		if (_type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, m_type, _type);
		}
	}
	
	protected ManualPriceAdjustment(ManualPriceAdjustment source, int deepCopyLevel)
	{
		super(source, deepCopyLevel);
		m_amount = source.m_amount;
		m_amountIncludesTax = source.m_amountIncludesTax;
		m_compoundable = source.m_compoundable;
		// The list goes through N4Object.cloneCopy with deepCopyLevel, while every scalar field,
		// amount and percent included, is shared by reference with the source.
		m_paymentTerms = checkProperty(PROPERTY_PAYMENTTERMS, null, N4Object.cloneCopy(source.m_paymentTerms, deepCopyLevel));
		m_percent = source.m_percent;
		m_type = source.m_type;
	}
	
	@Override protected N4Object _createClone(int deepCopyLevel) { return new ManualPriceAdjustment(this, deepCopyLevel); }
	
	public ManualPriceAdjustment(Map<String, Object> _namedArguments)
	{
		super(_namedArguments);
		// An empty map takes the same path as the no-argument constructor; the early return
		// compiles only because the final list is assigned before it.
		if (_namedArguments.isEmpty())
		{
			_setupPropertyDefaults();
			m_paymentTerms = new DataList<>();
			return;
		}
		
		Object _amount = _namedArguments.remove(PROPERTY_AMOUNT);
		if (_amount != null)
		{
			m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money)_amount);
		}
		
		Object _amountIncludesTax = _namedArguments.remove(PROPERTY_AMOUNTINCLUDESTAX);
		if (_amountIncludesTax != null)
		{
			m_amountIncludesTax = checkProperty(PROPERTY_AMOUNTINCLUDESTAX, null, (Boolean)_amountIncludesTax);
		}
		
		Object _compoundable = _namedArguments.remove(PROPERTY_COMPOUNDABLE);
		if (_compoundable != null)
		{
			m_compoundable = checkProperty(PROPERTY_COMPOUNDABLE, null, (Boolean)_compoundable);
		}
		
		Object _paymentTerms = _namedArguments.remove(PROPERTY_PAYMENTTERMS);
		if (_paymentTerms != null)
		{
			// A supplied list is stored as checkProperty returns it, not copied element by element
			// as in the three-argument constructor. A missing or null entry gets a new empty list,
			// so the container is never null.
			m_paymentTerms = checkProperty(PROPERTY_PAYMENTTERMS, null, (DataList<PDORef<PaymentTerm>>)_paymentTerms);
		}
		else
		{
			m_paymentTerms = new DataList<>();
		}
		
		Object _percent = _namedArguments.remove(PROPERTY_PERCENT);
		if (_percent != null)
		{
			m_percent = checkProperty(PROPERTY_PERCENT, null, (FixedPoint6)_percent);
		}
		
		Object _type = _namedArguments.remove(PROPERTY_TYPE);
		if (_type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, null, (ManualPriceAdjustmentType)_type);
		}
	}
	
	/* Standard equality tests */
	@Override public boolean strictEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof ManualPriceAdjustment)) return false;
		return attributesEquals((ManualPriceAdjustment)other, true);
	}
	
	@Override public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof ManualPriceAdjustment)) return false;
		return attributesEquals((ManualPriceAdjustment)other, false);
	}
	
	/**
	 * Fields are compared in declaration order and the first mismatch returns false; the
	 * payment-term lists use the same CompareHelper call as the scalars.
	 */
	protected boolean attributesEquals(ManualPriceAdjustment other, boolean strictEvaluation)
	{
		if (!CompareHelper.strictOrLooseEquals(m_amount, other.m_amount, strictEvaluation)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_amountIncludesTax, other.m_amountIncludesTax, strictEvaluation)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_compoundable, other.m_compoundable, strictEvaluation)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_paymentTerms, other.m_paymentTerms, strictEvaluation)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_percent, other.m_percent, strictEvaluation)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strictEvaluation)) return false;
		return super.attributesEquals(other, strictEvaluation);
	}
	
	public void setAmount(Money _amount)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AMOUNT, m_amount, _amount, v -> { m_amount = v; });
	}
	public Money getAmount()
	{
		return m_amount;
	}
	
	public void setAmountIncludesTax(Boolean _amountIncludesTax)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AMOUNTINCLUDESTAX, m_amountIncludesTax, _amountIncludesTax, v -> { m_amountIncludesTax = v; });
	}
	public Boolean getAmountIncludesTax()
	{
		return m_amountIncludesTax;
	}
	
	public void setCompoundable(Boolean _compoundable)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COMPOUNDABLE, m_compoundable, _compoundable, v -> { m_compoundable = v; });
	}
	public Boolean getCompoundable()
	{
		return m_compoundable;
	}
	
	/** Container property; the reference is never replaced.<br>
	<br>
	Cannot be set to null.*/
	public DataList<PDORef<PaymentTerm>> getPaymentTerms()
	{
		// There is no setter, so callers change payment terms by mutating the returned list in
		// place.
		return m_paymentTerms;
	}
	
	public void setPercent(FixedPoint6 _percent)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PERCENT, m_percent, _percent, v -> { m_percent = v; });
	}
	public FixedPoint6 getPercent()
	{
		return m_percent;
	}
	
	public void setType(ManualPriceAdjustmentType _type)
	{
		checkImmutable();
		// Changing the type leaves amount, percent and the tax flag as they are.
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, _type, v -> { m_type = v; });
	}
	public ManualPriceAdjustmentType getType()
	{
		return m_type;
	}
	
	/* Observing support */
	@Override protected void observingChanged(boolean _observingEnabled)
	{
		// Passes the observing switch and the property name to the payment-term container before
		// the superclass is notified.
		checkForObserving(_observingEnabled, PROPERTY_PAYMENTTERMS, m_paymentTerms);
		super.observingChanged(_observingEnabled);
	}
	
	/* Special serialization handling for NFON */
	@Override protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		/* Only include property if not null */
		if (m_amount != null)
		{
			serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
		}
		/* Only include property if not null */
		if (m_amountIncludesTax != null)
		{
			serializer.serializeValue(PROPERTY_AMOUNTINCLUDESTAX, m_amountIncludesTax);
		}
		/* Only include property if not null */
		if (m_compoundable != null)
		{
			serializer.serializeValue(PROPERTY_COMPOUNDABLE, m_compoundable);
		}
		/* The container is always present, so it is always serialized. */
		serializer.serializeValue(PROPERTY_PAYMENTTERMS, m_paymentTerms);
		/* Only include property if not null */
		if (m_percent != null)
		{
			serializer.serializeValue(PROPERTY_PERCENT, m_percent);
		}
		/* Only include property if not null */
		if (m_type != null)
		{
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		}
		// Superclass properties are written after this class's own.
		super.serializeToNFON(serializer);
	}
	
	@Override public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// This tag string, not the Java class name, is what the output carries as the type.
		serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ManualPriceAdjustment");
		serializeToNFON(serializer);
	}
}
