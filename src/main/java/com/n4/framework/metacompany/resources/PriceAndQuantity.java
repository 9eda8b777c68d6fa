/*
 * Holds a price, a gross-price flag, a quantity and a take-away price. Values arrive through the
 * three-argument constructor, through a property map, or through setters that route each change
 * via checkAndSetChangedValue. The three-argument constructor leaves the take-away price null.
 * Strict and loose equality share one field-by-field comparison. NFON output writes @type, the
 * non-null fields in a fixed order, then the superclass fields.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class PriceAndQuantity extends SimpleDataObject implements SupportsNFON
{
	static private final long 															serialVersionUID = 20190913094322083l;

	/**
	 * These names are the keys read by the map constructor and the property names passed to
	 * checkProperty and the setters. They are also the field names written in NFON output.
	 */
	protected final static String														PROPERTY_PRICE = "price";
	protected final static String														PROPERTY_PRICEISGROSS = "priceIsGross";
	protected final static String														PROPERTY_QUANTITY = "quantity";
	protected final static String														PROPERTY_TAKEAWAYPRICE = "takeAwayPrice";

	/**
	 * Every field starts null; no constructor here applies a platform default.
	 */
	@NFON_READ
	private Money 																		m_price;	

	@NFON_READ
	private Boolean 																	m_priceIsGross;

	@NFON_READ
	private Quantity<?> 																m_quantity;

	@NFON_READ
	private Money 																		m_takeAwayPrice;	
	
	public PriceAndQuantity()
	{
		
	}

	/**
	 * There is no take-away price parameter; that field stays null until setTakeAwayPrice or the
	 * map constructor supplies one. A null argument leaves its field null instead of passing
	 * through checkProperty.
	 */
	public PriceAndQuantity
		(
		Money 																			price,
		Boolean 																		priceIsGross,
		Quantity<?> 																	quantity
		)
	{
		if ( price != null )
		{
			m_price = checkProperty(PROPERTY_PRICE,m_price, price);
		}
		
		if ( priceIsGross != null )
		{
			m_priceIsGross = checkProperty(PROPERTY_PRICEISGROSS,m_priceIsGross, priceIsGross);
		}
		
		if ( quantity != null )
		{
			m_quantity = checkProperty(PROPERTY_QUANTITY,m_quantity, quantity);
		}
		
	}
	
	/**
	* Copy constructor
	**/
	protected PriceAndQuantity(PriceAndQuantity original, int level)
	{
		// The superclass state is copied first. The four assignments share the original's objects
		// by reference, so a copy at any level points at the same Money and Quantity instances.
		super(original, level);	

		// Whitebox copying, no need for checkProperty
		
		m_price = original.m_price;
			
		m_priceIsGross = original.m_priceIsGross;
			
		m_quantity = original.m_quantity;
			
		m_takeAwayPrice = original.m_takeAwayPrice;
	}
	
	/**
	 * Routes cloning to the copy constructor so the clone keeps the concrete type.
	 */
	@Override
	protected N4Object	_createClone(int level)
	{
		return new PriceAndQuantity(this, level);
	}
	
	/**
	 * Consumes the four keys from the caller's map after super(collection) has run. An empty map
	 * returns early with every field null. A value of the wrong type throws ClassCastException at
	 * its cast.
	 */
	public PriceAndQuantity(Map<String, Object> collection)
	{
		super(collection);
			
		if ( collection.isEmpty() )
		{
			
			return;
		}

				
		Object valuePrice = collection.remove(PROPERTY_PRICE);

		if ( valuePrice != null )
		{
			m_price = checkProperty(PROPERTY_PRICE,m_price, (Money)valuePrice);
		}
		
				
		Object valuePriceIsGross = collection.remove(PROPERTY_PRICEISGROSS);

		if ( valuePriceIsGross != null )
		{
			m_priceIsGross = checkProperty(PROPERTY_PRICEISGROSS,m_priceIsGross, (Boolean)valuePriceIsGross);
		}
		
				
		Object valueQuantity = collection.remove(PROPERTY_QUANTITY);

		if ( valueQuantity != null )
		{
			m_quantity = checkProperty(PROPERTY_QUANTITY,m_quantity, (Quantity<?>)valueQuantity);
		}
		
				
		Object valueTakeAwayPrice = collection.remove(PROPERTY_TAKEAWAYPRICE);

		if ( valueTakeAwayPrice != null )
		{
			m_takeAwayPrice = checkProperty(PROPERTY_TAKEAWAYPRICE,m_takeAwayPrice, (Money)valueTakeAwayPrice);
		}
		
		
	}
	
	/**
	 * Strict and loose equality differ only in the flag handed to attributesEquals. Both accept a
	 * subclass instance through the instanceof test.
	 */
	@Override
	public boolean strictEquals(final Object that)
	{
		if ( this == that )
		{
			return true;
		}
		
		if ( that == null ||  !(that instanceof PriceAndQuantity) )
		{
			return false;
		}

		return attributesEquals((PriceAndQuantity) that,true);
	}
	
	@Override
	public boolean looseEquals(final Object that)
	{
		if ( this == that )
		{
			return true;
		}
		
		if ( that == null ||  !(that instanceof PriceAndQuantity) )
		{
			return false;
		}

		return attributesEquals((PriceAndQuantity) that,false);
	}
	
	/**
	 * Checks price, gross flag, quantity and take-away price in that order and stops at the first
	 * mismatch. For example, two objects with different prices return false without comparing
	 * quantity or the superclass state.
	 */
	protected boolean attributesEquals(PriceAndQuantity that, boolean strict)
	{
		if ( !CompareHelper.strictOrLooseEquals(this.m_price, that.m_price,strict) )
		{
			return false;
		}
		
		if ( !CompareHelper.strictOrLooseEquals(this.m_priceIsGross, that.m_priceIsGross,strict) )
		{
			return false;
		}
		
		if ( !CompareHelper.strictOrLooseEquals(this.m_quantity, that.m_quantity,strict) )
		{
			return false;
		}
		
		if ( !CompareHelper.strictOrLooseEquals(this.m_takeAwayPrice, that.m_takeAwayPrice,strict) )
		{
			return false;
		}
		
		return super.attributesEquals(that,strict);
	}
	

	/**
	 * checkImmutable runs before any change. The field is assigned only inside the lambda given to
	 * checkAndSetChangedValue, which decides whether the new value is stored.
	 */
	public void setPrice(Money price)
	{
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_PRICE, m_price, price, 
			(Money changeValue)
			->
			{
				this.m_price = changeValue;
			}
		);
	}
	
	public Money getPrice()
	{
		return m_price;
	}
	
	/**
	 * Same change path as setPrice. Null is passed through as a value, not treated as "no change".
	 */
	public void setPriceIsGross(Boolean priceIsGross)
	{
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_PRICEISGROSS, m_priceIsGross, priceIsGross, 
			(Boolean changeValue)
			->
			{
				this.m_priceIsGross = changeValue;
			}
		);
	}
	
	public Boolean getPriceIsGross()
	{
		return m_priceIsGross;
	}
	
	public void setQuantity(Quantity<?> quantity)
	{
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, quantity, 
			(Quantity<?> changeValue)
			->
			{
				this.m_quantity = changeValue;
			}
		);
	}
	
	public Quantity<?> getQuantity()
	{
		return m_quantity;
	}
	
	/**
	 * Apart from the map constructor, this is the only way to set the take-away price.
	 */
	public void setTakeAwayPrice(Money takeAwayPrice)
	{
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_TAKEAWAYPRICE, m_takeAwayPrice, takeAwayPrice, 
			(Money changeValue)
			->
			{
				this.m_takeAwayPrice = changeValue;
			}
		);
	}
	
	public Money getTakeAwayPrice()
	{
		return m_takeAwayPrice;
	}
	
	
	
	/**
	 * Null fields are left out. For example, an object built with only a price and a quantity
	 * writes price, then quantity, then the superclass fields.
	 */
	@Override
	protected void	serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
	
		
		if ( m_price != null )
		{
			serializer.serializeValue(PROPERTY_PRICE, m_price);
		}
		
		if ( m_priceIsGross != null )
		{
			serializer.serializeValue(PROPERTY_PRICEISGROSS, m_priceIsGross);
		}
		
		if ( m_quantity != null )
		{
			serializer.serializeValue(PROPERTY_QUANTITY, (Quantity<?>)m_quantity);
		}
		
		if ( m_takeAwayPrice != null )
		{
			serializer.serializeValue(PROPERTY_TAKEAWAYPRICE, m_takeAwayPrice);
		}
		
		
		
		super.serializeToNFON(serializer);

	
		
	}
	
	/**
	 * The type tag is written before any field, so it leads the serialized record.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.resources.PriceAndQuantity");
		
		serializeToNFON(serializer);
	}

	
}
