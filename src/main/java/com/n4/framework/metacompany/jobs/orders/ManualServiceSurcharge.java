/*
 * Records a manual service surcharge: a gross amount, a percent, a type whose constants are AMOUNT
 * and PERCENTAGE, and a single payment-term reference. All four fields are optional scalars with
 * no defaults. Constructors store non-null inputs through checkProperty, setters run
 * checkImmutable and then checkAndSetChangedValue, and cloning shares every field reference with
 * the source. Equality walks the four fields with CompareHelper in strict or loose mode before
 * deferring to the superclass. toNFON writes a type tag, then the non-null fields, then the
 * superclass properties.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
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

public class ManualServiceSurcharge extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175523504L;
	
	@NFON_READ
	private Money m_grossAmount;
	@NFON_READ
	private PDORef<PaymentTerm> m_paymentTerm;
	@NFON_READ
	private FixedPoint6 m_percent;
	@NFON_READ
	private ManualServiceSurchargeType m_type;

	/** Property grossAmount */
	protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";
	/** Property paymentTerm */
	protected static final String PROPERTY_PAYMENTTERM = "paymentTerm";
	/** Property percent */
	protected static final String PROPERTY_PERCENT = "percent";
	/** Property type */
	protected static final String PROPERTY_TYPE = "type";
	
	public ManualServiceSurcharge()
	{
		super();
	}
	
	/**
	 * Only the type can be given here; gross amount, percent and payment term start null, and a
	 * null argument leaves the type null too.
	 */
	public ManualServiceSurcharge(ManualServiceSurchargeType _type)
	{
		super();
		if (_type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, m_type, _type);
		}
	}
	
	protected ManualServiceSurcharge(ManualServiceSurcharge source, int deepCopyLevel)
	{
		super(source, deepCopyLevel);
		m_grossAmount = source.m_grossAmount;
		// The payment-term reference is shared, not cloned, at every deepCopyLevel.
		m_paymentTerm = source.m_paymentTerm;
		m_percent = source.m_percent;
		m_type = source.m_type;
	}
	
	@Override protected N4Object _createClone(int deepCopyLevel) { return new ManualServiceSurcharge(this, deepCopyLevel); }
	
	/**
	 * Recognised keys are removed from the caller's map after the superclass has seen it, and
	 * leftover keys stay in the map. The payment-term cast is unchecked, so at runtime only the
	 * raw PDORef type is verified.
	 */
	public ManualServiceSurcharge(Map<String, Object> _namedArguments)
	{
		super(_namedArguments);
		// An empty map leaves all four fields null.
		if (_namedArguments.isEmpty()) return;
		
		Object _grossAmount = _namedArguments.remove(PROPERTY_GROSSAMOUNT);
		if (_grossAmount != null)
		{
			m_grossAmount = checkProperty(PROPERTY_GROSSAMOUNT, null, (Money)_grossAmount);
		}
		
		Object _paymentTerm = _namedArguments.remove(PROPERTY_PAYMENTTERM);
		if (_paymentTerm != null)
		{
			m_paymentTerm = checkProperty(PROPERTY_PAYMENTTERM, null, (PDORef<PaymentTerm>)_paymentTerm);
		}
		
		Object _percent = _namedArguments.remove(PROPERTY_PERCENT);
		if (_percent != null)
		{
			m_percent = checkProperty(PROPERTY_PERCENT, null, (FixedPoint6)_percent);
		}
		
		Object _type = _namedArguments.remove(PROPERTY_TYPE);
		if (_type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, null, (ManualServiceSurchargeType)_type);
		}
		
	}
	
	/* Standard equality tests */
	@Override public boolean strictEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof ManualServiceSurcharge)) return false;
		return attributesEquals((ManualServiceSurcharge)other, true);
	}
	
	@Override public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof ManualServiceSurcharge)) return false;
		return attributesEquals((ManualServiceSurcharge)other, false);
	}
	
	/**
	 * Returns false at the first difference, checking gross amount, payment term, percent and type
	 * in that order; the superclass decides only when all four match.
	 */
	protected boolean attributesEquals(ManualServiceSurcharge other, boolean strictEvaluation)
	{
		if (!CompareHelper.strictOrLooseEquals(m_grossAmount, other.m_grossAmount, strictEvaluation)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_paymentTerm, other.m_paymentTerm, strictEvaluation)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_percent, other.m_percent, strictEvaluation)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strictEvaluation)) return false;
		return super.attributesEquals(other, strictEvaluation);
	}
	
	public void setGrossAmount(Money _grossAmount)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_GROSSAMOUNT, m_grossAmount, _grossAmount, v -> { m_grossAmount = v; });
	}
	public Money getGrossAmount()
	{
		return m_grossAmount;
	}
	
	public void setPaymentTerm(PDORef<PaymentTerm> _paymentTerm)
	{
		checkImmutable();
		// Replaces the one reference held; unlike ManualPriceAdjustment, this object keeps no list
		// of payment terms.
		checkAndSetChangedValue(PROPERTY_PAYMENTTERM, m_paymentTerm, _paymentTerm, v -> { m_paymentTerm = v; });
	}
	public PDORef<PaymentTerm> getPaymentTerm()
	{
		return m_paymentTerm;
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
	
	public void setType(ManualServiceSurchargeType _type)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, _type, v -> { m_type = v; });
	}
	public ManualServiceSurchargeType getType()
	{
		return m_type;
	}
	
	/* Special serialization handling for NFON */
	@Override protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		/* Only include property if not null */
		if (m_grossAmount != null)
		{
			// Null fields are skipped, so the output has no key for them.
			serializer.serializeValue(PROPERTY_GROSSAMOUNT, m_grossAmount);
		}
		/* Only include property if not null */
		if (m_paymentTerm != null)
		{
			serializer.serializeValue(PROPERTY_PAYMENTTERM, m_paymentTerm);
		}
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
		// Superclass properties follow this class's own.
		super.serializeToNFON(serializer);
	}
	
	@Override public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The tag is written first, ahead of every property.
		serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ManualServiceSurcharge");
		serializeToNFON(serializer);
	}
}
