/*
 * Extends payment processing data with an optional available balance. The balance is set by
 * constructor, by setter or from a parsed attribute map, and it takes part in strict and loose
 * equality and in NFON output. Mutation goes through the immutability check and changed-value
 * tracking inherited from the superclass chain.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AccountPaymentProcessingData extends PaymentProcessingData implements SupportsNFON
{
   protected static final String PROPERTY_AVAILABLEBALANCE = "availableBalance";

	private static final long serialVersionUID = 20180807182826940L;

   @NFON_READ
   private Money m_availableBalance;

	public AccountPaymentProcessingData()
	{
		super();
	}

	public AccountPaymentProcessingData(
			Money availableBalance)
	{
      super();
		if(availableBalance != null)
		{
			m_availableBalance = checkProperty(PROPERTY_AVAILABLEBALANCE, m_availableBalance, availableBalance);
		}
	}

	protected AccountPaymentProcessingData(AccountPaymentProcessingData cloneFrom, int cloneMode)
	{
		super(cloneFrom, cloneMode);
		// The Money reference is shared with the source rather than cloned.
		m_availableBalance = cloneFrom.m_availableBalance;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new AccountPaymentProcessingData(this, cloneMode);
	}

	public AccountPaymentProcessingData(Map<String, Object> attributes)
	{
		super(attributes);
		// An empty map means there is nothing to parse, so the balance stays null.
		if(attributes.isEmpty())
		{
			return;
		}
		// The key is removed from the caller's map as it is consumed.
		Object tmpavailableBalance = attributes.remove(PROPERTY_AVAILABLEBALANCE);
		if(tmpavailableBalance != null)
		{	
			m_availableBalance = checkProperty(PROPERTY_AVAILABLEBALANCE, null, (Money)tmpavailableBalance);
		}
	}

   @Override
   public boolean strictEquals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || !(o instanceof AccountPaymentProcessingData))
         return false;

      return attributesEquals((AccountPaymentProcessingData) o, true);
   }

   @Override
   public boolean looseEquals(Object o)
   {
      if (this == o)
         return true;

      if (o == null || !(o instanceof AccountPaymentProcessingData))
         return false;

      return attributesEquals((AccountPaymentProcessingData) o, false);
   }

   protected boolean attributesEquals(AccountPaymentProcessingData o, boolean strict)
   {
      // The balance is compared first; superclass fields are only checked when it matches.
      if (!CompareHelper.strictOrLooseEquals(m_availableBalance, o.m_availableBalance, strict))
         return false;

      return super.attributesEquals(o, strict);
   }

	public void setAvailableBalance(Money availableBalance)
	{
		// Runs before any assignment, so an immutable instance is not changed.
		checkImmutable();

      // The old and new values plus a lambda that writes the field are handed over, so the field
      // is assigned through checkAndSetChangedValue rather than directly.
      checkAndSetChangedValue(PROPERTY_AVAILABLEBALANCE, m_availableBalance, availableBalance, v -> m_availableBalance = v );
	}

	public Money getAvailableBalance() 
	{
		return m_availableBalance;
	}
            
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI w) throws IOException
	{
  
		// Null is left out rather than written; superclass fields follow.
		if (m_availableBalance != null)
			w.serializeValue(PROPERTY_AVAILABLEBALANCE, m_availableBalance);
            
		super.serializeToNFON(w);
	}

	@Override
	public void toNFON(NFONSerializerAPI w) throws IOException
	{
		w.serializeValue("@type", "n4.metacompany.ledger.AccountPaymentProcessingData");

		serializeToNFON(w);
	}


	}
