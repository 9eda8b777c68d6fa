/*
 * Describes a discount value: a type, plus an amount, a tax-inclusion flag, a percentage, a
 * quantity amount and a target string. It extends ValueObject directly, so its inherited map
 * handling, attributesEquals and serializeToNFON come from ValueObject. An instance is built
 * empty, from a type alone, or from a property map whose six keys are removed as they are read.
 * Equality and serialization walk the six fields in the same alphabetical order and then hand off
 * to ValueObject. toNFON adds a type tag in front of the fields.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.pricerules.PriceRuleValueType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DiscountValueEDIFormat extends ValueObject implements SupportsNFON
{
	
	/**
	 * The map constructor and serializeToNFON share these key strings, so each one must match on
	 * both sides for a value to survive a round trip.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_AMOUNTINCLUDESTAX = "amountIncludesTax";
	protected static final String PROPERTY_PERCENT = "percent";
	protected static final String PROPERTY_QUANTITYAMOUNT = "quantityAmount";
	protected static final String PROPERTY_TARGET = "target";
	protected static final String PROPERTY_TYPE = "type";
	private static final long serialVersionUID = 20190611184920500L;
	@NFON_READ
	private PriceRuleValueType m_type;
	@NFON_READ
	private Money m_amount;
	/**
	 * A boxed Boolean, so an unset flag stays null and is left out of serialization, which keeps
	 * it distinct from an explicit false.
	 */
	@NFON_READ
	private Boolean m_amountIncludesTax;
	@NFON_READ
	private FixedPoint6 m_percent;
	/**
	 * The wildcard type means the map constructor's cast accepts a Quantity of any
	 * parameterization.
	 */
	@NFON_READ
	private Quantity<?> m_quantityAmount;
	@NFON_READ
	private String m_target;

	
	
	public 	 DiscountValueEDIFormat()
	{
	}
	

	
	/**
	 * Sets only the type, and only when it is non-null; the other five fields start null until a
	 * setter or the map fills them.
	 */
	public 	 DiscountValueEDIFormat(PriceRuleValueType type)
	{
		
		if (type!=null)
		{
			m_type=type;
		}
		
	}

	
	
	/**
	 * ValueObject's constructor sees the whole map first. Each of the six keys is then removed, so
	 * the caller's map loses them, and a value of the wrong type throws ClassCastException at its
	 * cast. An empty map returns before any key is looked up.
	 */
	public 	 DiscountValueEDIFormat(Map<String, Object> properties)
	{
		super(properties);
		
		if (properties.isEmpty())
		{
			return;
		}
		
		Object obj_amount=properties.remove(PROPERTY_AMOUNT);
		
		if (obj_amount!=null)
		{
			m_amount=(Money)obj_amount;
		}
		
		Object obj_amountIncludesTax=properties.remove(PROPERTY_AMOUNTINCLUDESTAX);
		
		if (obj_amountIncludesTax!=null)
		{
			m_amountIncludesTax=(Boolean)obj_amountIncludesTax;
		}
		
		Object obj_percent=properties.remove(PROPERTY_PERCENT);
		
		if (obj_percent!=null)
		{
			m_percent=(FixedPoint6)obj_percent;
		}
		
		Object obj_quantityAmount=properties.remove(PROPERTY_QUANTITYAMOUNT);
		
		if (obj_quantityAmount!=null)
		{
			m_quantityAmount=(Quantity<?>)obj_quantityAmount;
		}
		
		Object obj_target=properties.remove(PROPERTY_TARGET);
		
		if (obj_target!=null)
		{
			m_target=(String)obj_target;
		}
		
		Object obj_type=properties.remove(PROPERTY_TYPE);
		
		if (obj_type!=null)
		{
			m_type=(PriceRuleValueType)obj_type;
		}
		
	}
	
	
	public boolean strictEquals(Object obj)
	{
		if (this==obj)
		{
			return true;
		}
		
		if ((obj==null) || !(obj instanceof DiscountValueEDIFormat))
		{
			return false;
		}
		
		return attributesEquals((DiscountValueEDIFormat)obj, true);
	}
	
	
	public boolean looseEquals(Object obj)
	{
		if (this==obj)
		{
			return true;
		}
		
		if ((obj==null) || !(obj instanceof DiscountValueEDIFormat))
		{
			return false;
		}
		
		return attributesEquals((DiscountValueEDIFormat)obj, false);
	}

	
	
	/**
	 * Compares the six fields from amount to type through CompareHelper with the given flag, and
	 * returns false at the first difference. Only when all six match does ValueObject's
	 * attributesEquals decide the result.
	 */
	protected boolean attributesEquals(DiscountValueEDIFormat valueobject, final boolean isStrictEquals)
	{
	
			
		if (!CompareHelper.strictOrLooseEquals(m_amount, valueobject.m_amount, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_amountIncludesTax, valueobject.m_amountIncludesTax, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_percent, valueobject.m_percent, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_quantityAmount, valueobject.m_quantityAmount, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_target, valueobject.m_target, isStrictEquals))
		{
			return false;
		}
			
		
		
		if (!CompareHelper.strictOrLooseEquals(m_type, valueobject.m_type, isStrictEquals))
		{
			return false;
		}
			


		return super.attributesEquals(valueobject, isStrictEquals);
	}
	
	
    
    
    
	public void	 setAmount(Money amount)
	{
		m_amount=amount;
	}


	

	public Money getAmount()
	{
		return m_amount;
	}
	
	
    
    
    
	public void	 setAmountIncludesTax(Boolean amountIncludesTax)
	{
		m_amountIncludesTax=amountIncludesTax;
	}


	

	public Boolean getAmountIncludesTax()
	{
		return m_amountIncludesTax;
	}
	
	
    
    
    
	public void	 setPercent(FixedPoint6 percent)
	{
		m_percent=percent;
	}


	

	public FixedPoint6 getPercent()
	{
		return m_percent;
	}
	
	
    
    
    
	public void	 setQuantityAmount(Quantity<?> quantityAmount)
	{
		m_quantityAmount=quantityAmount;
	}


	

	public Quantity<?> getQuantityAmount()
	{
		return m_quantityAmount;
	}
	
	
    
    
    
	public void	 setTarget(String target)
	{
		m_target=target;
	}


	

	public String getTarget()
	{
		return m_target;
	}
	
	
    
    
    
	public void	 setType(PriceRuleValueType type)
	{
		m_type=type;
	}


	

	public PriceRuleValueType getType()
	{
		return m_type;
	}
	
	
    
    


	/**
	 * Fields that are null are skipped, so an object built only from a type writes just the type
	 * key here before ValueObject's output.
	 */
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		if (m_amount!=null)
		{
			api.serializeValue(PROPERTY_AMOUNT, m_amount);
		}
		
		if (m_amountIncludesTax!=null)
		{
			api.serializeValue(PROPERTY_AMOUNTINCLUDESTAX, m_amountIncludesTax);
		}
		
		if (m_percent!=null)
		{
			api.serializeValue(PROPERTY_PERCENT, m_percent);
		}
		
		if (m_quantityAmount!=null)
		{
			api.serializeValue(PROPERTY_QUANTITYAMOUNT, m_quantityAmount);
		}
		
		if (m_target!=null)
		{
			api.serializeValue(PROPERTY_TARGET, m_target);
		}
		
		if (m_type!=null)
		{
			api.serializeValue(PROPERTY_TYPE, m_type);
		}
		
		super.serializeToNFON(api);
	}
    
    
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		// The concatenated tag is n4.datainterchangeformat.common.DiscountValueEDIFormat, and it
		// is written before any field.
		api.serializeValue("@type", "n4" + '.' + "datainterchangeformat" + '.' + "common" + '.' + "DiscountValueEDIFormat");
		serializeToNFON(api);
	}
}
