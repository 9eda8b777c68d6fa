package com.n4.framework.cashRegisterSecurity.rksv;

import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityAPIType;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;

/**
 * Response object containing the result of the signature using the ÖRKSV provider.
 */
public class RKSVResponseData extends N4CashRegisterSecurityResponseData
{
	/**
	 * <code>true</code>, if the replacement value was used to create the signature.
	 */
	public final boolean replacementUsedSignature;

	/**
	 * Turnover counter.
	 */
	public final long turnoverCounter;

	/**
	 * The DEP entry.
	 */
	public final String depEntry;

	/**
	 * C'tor.
	 * @param depEntry the depEntry String
	 * @param replacementUsedSignature <code>true</code>, if the replacement value was used to create the signature.
	 * @param turnoverCounter the value of the turnover counter
	 */
	RKSVResponseData(String depEntry, boolean replacementUsedSignature, long turnoverCounter)
	{
		// Tags the response with the RKSV API type so callers can tell which provider produced it.
		super(N4CashRegisterSecurityAPIType.RKSV);

		// All fields are final and set only here. The constructor is package-private, so instances
		// are created only inside this package.
		this.replacementUsedSignature = replacementUsedSignature;
		this.turnoverCounter = turnoverCounter;
		this.depEntry = depEntry;
	}
}
