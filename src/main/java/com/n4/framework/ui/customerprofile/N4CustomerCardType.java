/*
 * Works out which cards a customer holds from the two numbers on its CustomerRole. The cardNumber
 * field can hold either kind of card, and is told apart by its prefix only when no separate
 * external number is set. When an external number exists, cardNumber always counts as internal.
 * getStatusOf combines the two getters into one of the four constants.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.util.StringHelper;

public enum N4CustomerCardType
{
	NONE,
	INTERNAL,
	EXTERNAL,
	BOTH;
	
	/**
	 * Example: external number empty and cardNumber without the prefix gives an internal result of
	 * null and an external result equal to cardNumber, so the status is EXTERNAL.
	 */
	public static N4CustomerCardType getStatusOf (final IndividualContact customer)
	{
		String internalCard = getInternalCardNumber(customer);
		String externalCard = getExternalCardNumber(customer);
		
		if (StringHelper.isEmpty(externalCard))
		{
			return (StringHelper.isEmpty(internalCard) ? N4CustomerCardType.NONE : N4CustomerCardType.INTERNAL);
		}
		else
		{
			return (StringHelper.isEmpty(internalCard) ? N4CustomerCardType.EXTERNAL : N4CustomerCardType.BOTH);
		}
	}
	
	/**
	 * Returns null when there is no role or when, with no external number set, cardNumber lacks
	 * the prefix. An empty cardNumber is returned as it is.
	 */
	public static String getInternalCardNumber(final IndividualContact customer)
	{
		String result=null;
		CustomerRole role = customer.getCustomerRole();
		
		if (null != role)
		{
			String cardNumber = role.getCardNumber();
			String externalCardNumber = role.getExternalCardNumber();
			
			if (StringHelper.isEmpty(externalCardNumber))
			{
				// Internal card numbers carry the "9920" prefix
				if (StringHelper.isEmpty(cardNumber) || cardNumber.startsWith("9920"))
				{
					result = cardNumber;
				}
			}
			else
			{
				result = cardNumber;
			}			
		}
		return result;
	}

	/**
	 * Prefers the separate external number. Otherwise it falls back to cardNumber only when that
	 * number lacks the prefix or is empty.
	 */
	public static String getExternalCardNumber(final IndividualContact customer)
	{
		String result=null;
		CustomerRole role = customer.getCustomerRole();
		
		if (null != role)
		{
			String externalCardNumber = role.getExternalCardNumber();
		
			if (StringHelper.isEmpty(externalCardNumber))
			{	
				String cardNumber = role.getCardNumber();
				
				if (StringHelper.isEmpty(cardNumber) || !cardNumber.startsWith("9920"))
				{
					result = cardNumber;
				}
			}
			else
			{
				result = externalCardNumber;
			}			
		}
		return result;
	}
	
	/**
	 * True only when no external number is set and cardNumber is non-empty without the prefix,
	 * meaning the external card is held in cardNumber.
	 */
	public static boolean isCardNumberExternalNumber(final IndividualContact customer)
	{
		boolean result = false;
		
		CustomerRole role = customer.getCustomerRole();
		
		if (null != role)
		{
			if (!StringHelper.isEmpty(role.getExternalCardNumber()))
			{
				result = false;
			}
			else
			{
				String cardNumber = role.getCardNumber();
				if (!StringHelper.isEmpty(cardNumber))
				{
					if (!cardNumber.startsWith("9920"))
					{
						result = true;
					}
				}
			}			
		}
		return result;
	}
}
