/*
 * Extends an accounting unit amount with an optional reference to a loyalty program, held in
 * m_program. The program can come from the convenience constructor, the setter, or the "program"
 * entry of an argument map. It is compared in both strict and loose equality and written by the
 * NFON serialization before the inherited fields.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * The LoyaltyPoints is an {@link AccountingUnit}.
 * 
 */
public class LoyaltyPoints extends AccountingUnit implements SupportsNFON 
{

	protected static final String PROPERTY_PROGRAM = "program";
	@NFON_READ
	private IDORef<LoyaltyProgram, LoyaltyProgramKPI> m_program;
	

	public LoyaltyPoints() 
	{
	}
	
	/**
	 * Convenience constructor.
	 *
	 */
	public LoyaltyPoints(IDORef<LoyaltyProgram,LoyaltyProgramKPI> iDORef, Long amount) 
	{
		super(amount);
		// A null reference is not stored, so m_program stays null just as with the no-argument
		// constructor.
		if (iDORef != null)
		{
			m_program = iDORef;
		}
	}
	
	public LoyaltyPoints (Map<String, Object> args) 
	{
		super (args);
		if (args.isEmpty())
		{
			return;
		}
		Object value = null;

		// remove takes the entry out of the caller's map as it is read. A value that is not an
		// IDORef fails with ClassCastException on the cast below.
		value = args.remove("program");
		if (value != null)
		{
			m_program = (IDORef<LoyaltyProgram,LoyaltyProgramKPI>)value;
		}
		
	}
	
	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if ((o == null) || !(o instanceof LoyaltyPoints))
		{
			return false;
		}
		return attributesEquals ((LoyaltyPoints)o, true);
	}

	@Override
	public boolean looseEquals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if ((o == null) || !(o instanceof LoyaltyPoints))
		{
			return false;
		}
		return attributesEquals ((LoyaltyPoints)o, false);
	}
	
	/**
	 * Helper method used by strictEquals and looseEquals methods.
	 */
	protected boolean attributesEquals(LoyaltyPoints other, boolean exact)
	{		
			// The program is compared first, in the same strict or loose mode, and the inherited
			// attributes are compared only when it matches.
			if (!CompareHelper.strictOrLooseEquals (m_program, other.m_program, exact))
			{
				return false;
			}
			return super.attributesEquals (other, exact);		
	}

	public void setProgram(IDORef<LoyaltyProgram,LoyaltyProgramKPI> iDORef) 
	{
		m_program = iDORef;
	}

	public IDORef<LoyaltyProgram,LoyaltyProgramKPI> getProgram() 
	{
		return m_program;
	}

	@Override
	protected void serializeToNFON (NFONSerializerAPI nfonSerializer) throws IOException
	{
		// A missing program is left out of the output entirely instead of being written as an
		// empty value.
		if (m_program != null)
		{
			nfonSerializer.serializeValue (PROPERTY_PROGRAM, m_program);
		}
		super.serializeToNFON(nfonSerializer);
	}
	
	@Override
	public void toNFON (NFONSerializerAPI nfonSerializer) throws IOException 
	{
		nfonSerializer.serializeValue ("@type", "n4.metacompany.loyaltyprogram.LoyaltyPoints");
		serializeToNFON (nfonSerializer);
	}

	private static final long serialVersionUID = 20170223154953757L;
}
