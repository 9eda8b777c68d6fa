package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

/**
 * Defines the class <code>SalesVoucherPaymentProcessingData</code>.
 * SalesVoucherPaymentProcessingData   
 * @visibility public
 */
public class SalesVoucherPaymentProcessingData extends PaymentProcessingData implements SupportsNFON
{
	/**
	 * constant for the serial UID of this class
	 */
	private static final long serialVersionUID = 20180209205823940L; 

	/** 
	* Defines the name of initialAmount property
	*/
	protected static final String PROPERTY_INITIALAMOUNT = "initialAmount";
	/** 
	* Defines the name of obfuscatedVoucherID property
	*/
	protected static final String PROPERTY_OBFUSCATEDVOUCHERID = "obfuscatedVoucherID";
	/** 
	* Defines the name of remainingAmount property
	*/
	protected static final String PROPERTY_REMAININGAMOUNT = "remainingAmount";
	/** 
	* Defines the name of remainingQuantity property
	*/
	protected static final String PROPERTY_REMAININGQUANTITY = "remainingQuantity";
	
    /**
	* Defines the attribute initialAmount
	*/
	@com.n4.framework.NFON_READ()
	private Money m_initialAmount;
	
	/**
	* Defines the attribute obfuscatedVoucherID
	*/
	@com.n4.framework.NFON_READ()
	private String m_obfuscatedVoucherID;
	
	/**
	* Defines the attribute remainingAmount
	*/
	@com.n4.framework.NFON_READ()
	private Money m_remainingAmount;
	
	/**
	* Defines the attribute remainingQuantity
	*/
	@com.n4.framework.NFON_READ()
	private Quantity<?> m_remainingQuantity;
	
	
	/**
	* Constructor.
	*/
	public SalesVoucherPaymentProcessingData() 
	{
	}

	/**
	 * Initialized Constructor of <code>SalesVoucherPaymentProcessingData</code> with its mandatory properties.
	 */
	public SalesVoucherPaymentProcessingData(Money initialAmount, String obfuscatedVoucherID, Money remainingAmount) {
		// Null arguments are skipped and leave their field null. remainingQuantity is not a
		// parameter here and always starts null.
		if (initialAmount != null) {
			// The field is still null at this point, so checkProperty sees null as the old value,
			// just as the map constructor passes it explicitly.
			m_initialAmount = checkProperty(PROPERTY_INITIALAMOUNT, m_initialAmount, initialAmount);	
		}
		if (obfuscatedVoucherID != null) {
			m_obfuscatedVoucherID = checkProperty(PROPERTY_OBFUSCATEDVOUCHERID, m_obfuscatedVoucherID, obfuscatedVoucherID);	
		}
		if (remainingAmount != null) {
			m_remainingAmount = checkProperty(PROPERTY_REMAININGAMOUNT, m_remainingAmount, remainingAmount);	
		}
	}

  	/**
  	* Copy constructor.
  	* @param copy the object to be copied
  	* @param copyMode the copy mode which indicate how to copy the object
  	*/
	protected SalesVoucherPaymentProcessingData(SalesVoucherPaymentProcessingData copy, final int copyMode)
	{
		// Parent state is copied first. The four fields are then assigned by reference, so the
		// copy shares the same Money, String and Quantity instances as the source whatever
		// copyMode is.
		super( copy, copyMode );
		
		m_initialAmount = copy.m_initialAmount;
		m_obfuscatedVoucherID = copy.m_obfuscatedVoucherID;
		m_remainingAmount = copy.m_remainingAmount;
		m_remainingQuantity = copy.m_remainingQuantity;
	}
	
	/**
	 * This method creates a new instance of <code>SalesVoucherPaymentProcessingData</code>
	 * for the specified copy mode
	 * @param copyMode the copy mode
	 * @return a clone of this object for the specified copy mode
	 */
	@Override
	protected N4Object _createClone(final int copyMode)
	{
		// Returns this class, so a clone keeps the four voucher fields alongside the parent state.
		return new SalesVoucherPaymentProcessingData(this, copyMode);
	}
	
	/** 
	* Initialized constructor
	* @param parameters this map must contain all required params for initialization. 
	*/
	public SalesVoucherPaymentProcessingData( final java.util.Map<String,Object> parameters )
    {
        // The parent constructor removes its own keys first, and only what remains is read here.
        super( parameters );
               
        // No entries left means no voucher fields were supplied, and all four stay null.
        if (parameters.isEmpty()) {
            return;
        }

	    // The same PROPERTY_ constants serve as map keys, as names passed to checkProperty and as
	    // serialized names, so renaming one changes all three places. A wrong value type throws
	    // ClassCastException.
	    Money initialAmountLtyp = (Money) parameters.remove( PROPERTY_INITIALAMOUNT );
	    if( initialAmountLtyp != null )
	    {
	        m_initialAmount           = checkProperty(PROPERTY_INITIALAMOUNT, null, initialAmountLtyp );
	    }
	    String obfuscatedVoucherIDLtyp = (String) parameters.remove( PROPERTY_OBFUSCATEDVOUCHERID );
	    if( obfuscatedVoucherIDLtyp != null )
	    {
	        m_obfuscatedVoucherID           = checkProperty(PROPERTY_OBFUSCATEDVOUCHERID, null, obfuscatedVoucherIDLtyp );
	    }
	    Money remainingAmountLtyp = (Money) parameters.remove( PROPERTY_REMAININGAMOUNT );
	    if( remainingAmountLtyp != null )
	    {
	        m_remainingAmount           = checkProperty(PROPERTY_REMAININGAMOUNT, null, remainingAmountLtyp );
	    }
	    Quantity<?> remainingQuantityLtyp = (Quantity<?>) parameters.remove( PROPERTY_REMAININGQUANTITY );
	    if( remainingQuantityLtyp != null )
	    {
	        m_remainingQuantity           = checkProperty(PROPERTY_REMAININGQUANTITY, null, remainingQuantityLtyp );
	    }
	}

	/**
	 * Compare two <code>SalesVoucherPaymentProcessingData</code> for semantic equality. Return true if and only if the
	 * specified object is not null, is an instance of <code>SalesVoucherPaymentProcessingData</code>, and has an identical
	 * semantics (and type) of <code>SalesVoucherPaymentProcessingData</code> to the passed values.
	 */
	@Override
	public boolean strictEquals( final Object o )
    {
        if( this == o )
        {
            return true;
        }

        // instanceof also accepts subclasses, so an instance of a subclass can compare equal when
        // these fields and the parent's match.
        if( o == null || ! (o instanceof SalesVoucherPaymentProcessingData) )
        {
            return false;
        }

        // strictEquals and looseEquals differ only in the flag passed here.
        return attributesEquals( (SalesVoucherPaymentProcessingData) o, true );
    }

	/**
	 * Compare two <code>SalesVoucherPaymentProcessingData</code> for loose equality. Return true if and only if the specified
	 * object is not null, is an instance of <code>SalesVoucherPaymentProcessingData</code>, and has an equivalent semantics (and
	 * type) of <code>SalesVoucherPaymentProcessingData</code> to the passed values.
	 */
	@Override
	public boolean looseEquals( final Object o )
    {
        if( this == o )
        {
            return true;
        }

        if( o == null || ! (o instanceof SalesVoucherPaymentProcessingData) )
        {
            return false;
        }

        return attributesEquals( (SalesVoucherPaymentProcessingData) o, false );
    }
	
	/**
	 * Compare all attributes of <code>SalesVoucherPaymentProcessingData</code> for equality, strictly or loosely
	 * depending on <code>strict</code>.
	 */
	protected boolean attributesEquals( final SalesVoucherPaymentProcessingData myObject, final boolean strict )
    {
        // Compare own attributes first, then those of the parent class.
		if (!CompareHelper.strictOrLooseEquals(m_initialAmount, myObject.m_initialAmount, strict))
		{
			// Comparison stops at the first mismatch. Parent attributes are compared only when all
			// four fields of this class match.
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_obfuscatedVoucherID, myObject.m_obfuscatedVoucherID, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_remainingAmount, myObject.m_remainingAmount, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_remainingQuantity, myObject.m_remainingQuantity, strict))
		{
			return false;
		}
		return super.attributesEquals(myObject, strict);
	}
	
	
	/**
	 * Set the value of the property initialAmount.
	 * @param initialAmount the new value of the property
	 */
	public void setInitialAmount(Money initialAmount)
	{
		// checkImmutable runs before any comparison or assignment, so if it throws, the field is
		// left as it was.
		checkImmutable();
		// The field is assigned only through the lambda handed to checkAndSetChangedValue, which
		// also receives the property name and the old value.
		checkAndSetChangedValue(PROPERTY_INITIALAMOUNT, m_initialAmount, initialAmount,
			newValue -> m_initialAmount = newValue);
	}

	/**
	 * Returns the value of the initialAmount property.
	 * @return the value of the initialAmount property
	 */
	public Money getInitialAmount()
	{
		return m_initialAmount;
	}

	/**
	 * Set the value of the property obfuscatedVoucherID.
	 * @param obfuscatedVoucherID the new value of the property
	 */
	public void setObfuscatedVoucherID(String obfuscatedVoucherID)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OBFUSCATEDVOUCHERID, m_obfuscatedVoucherID, obfuscatedVoucherID,
			newValue -> m_obfuscatedVoucherID = newValue);
	}

	/**
	 * Returns the value of the obfuscatedVoucherID property.
	 * @return the value of the obfuscatedVoucherID property
	 */
	public String getObfuscatedVoucherID()
	{
		return m_obfuscatedVoucherID;
	}

	/**
	 * Set the value of the property remainingAmount.
	 * @param remainingAmount the new value of the property
	 */
	public void setRemainingAmount(Money remainingAmount)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REMAININGAMOUNT, m_remainingAmount, remainingAmount,
			newValue -> m_remainingAmount = newValue);
	}

	/**
	 * Returns the value of the remainingAmount property.
	 * @return the value of the remainingAmount property
	 */
	public Money getRemainingAmount()
	{
		return m_remainingAmount;
	}

	/**
	 * Set the value of the property remainingQuantity.
	 * @param remainingQuantity the new value of the property
	 */
	public void setRemainingQuantity(Quantity<?> remainingQuantity)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REMAININGQUANTITY, m_remainingQuantity, remainingQuantity,
			newValue -> m_remainingQuantity = newValue);
	}

	/**
	 * Returns the value of the remainingQuantity property.
	 * @return the value of the remainingQuantity property
	 */
	public Quantity<?> getRemainingQuantity()
	{
		return m_remainingQuantity;
	}
	
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    	 // Null fields are omitted from the output, and the names written are the same constants
    	 // the map constructor reads.
    	 if (m_initialAmount != null){
    		 serializer.serializeValue(PROPERTY_INITIALAMOUNT, m_initialAmount);
    	}
        if (m_obfuscatedVoucherID != null){
    		 serializer.serializeValue(PROPERTY_OBFUSCATEDVOUCHERID, m_obfuscatedVoucherID);
    	}
        if (m_remainingAmount != null){
    		 serializer.serializeValue(PROPERTY_REMAININGAMOUNT, m_remainingAmount);
    	}
        if (m_remainingQuantity != null){
    		 serializer.serializeValue(PROPERTY_REMAININGQUANTITY, m_remainingQuantity);
    	} 
        
        // The fields of this class are written before the parent's; moving this call changes the
        // field order.
        super.serializeToNFON(serializer);
		
    }
    
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        String objectType = "n4.metacompany.ledger.SalesVoucherPaymentProcessingData";
        // "@type" is written once, ahead of every attribute, and never by serializeToNFON itself.
        serializer.serializeValue("@type", objectType);
        serializeToNFON(serializer);
    }
	
}
