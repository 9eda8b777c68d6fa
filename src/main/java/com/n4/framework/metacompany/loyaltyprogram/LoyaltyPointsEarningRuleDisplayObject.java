/*
 * Display object for a loyalty points earning rule, holding the rule's target, options and rule
 * status on top of the inherited display object fields. Values come from an argument map or from
 * setters. Serialization writes the fields that are set in the order target, options, status, then
 * hands over to the superclass.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

/**
 * The LoyaltyPointsEarningRuleDisplayObject is an {@link DisplayObject}.
 * 
 */
public class LoyaltyPointsEarningRuleDisplayObject extends DisplayObject 
{

	@NFON_READ
	private LoyaltyPointsEarningRuleTarget m_target;
	@NFON_READ
	private LoyaltyPointsEarningRuleOptions m_options;
	@NFON_READ
	private Status<RuleStatusType> m_status;
	

	public LoyaltyPointsEarningRuleDisplayObject()
	{
	}
	
	public LoyaltyPointsEarningRuleDisplayObject (Map<String, Object> args)
	{
		super (args);
		// With an empty map there is nothing to read, so all three fields stay null.
		if (args.isEmpty())
		{
			return;
		}
		Object value = null;

		// Entries are removed from the caller's map as they are read, and a value of the wrong
		// type fails with ClassCastException on the cast.
		value = args.remove("target");
		if (value != null)
		{
			m_target = (LoyaltyPointsEarningRuleTarget)value;
		}
		value = args.remove("options");
		if (value != null)
		{
			m_options = (LoyaltyPointsEarningRuleOptions)value;
		}
		value = args.remove("status");
		if (value != null)
		{
			m_status = (Status<RuleStatusType>)value;
		}		
	}


	public void setTarget(LoyaltyPointsEarningRuleTarget target) 
	{
		m_target = target;
	}


	public LoyaltyPointsEarningRuleTarget getTarget() 
	{
		return m_target;
	}


	public void setOptions(LoyaltyPointsEarningRuleOptions options) 
	{
		m_options = options;
	}


	public LoyaltyPointsEarningRuleOptions getOptions() 
	{
		return m_options;
	}


	public void setStatus(Status<RuleStatusType> status) 
	{
		m_status = status;
	}


	public Status<RuleStatusType> getStatus() 
	{
		return m_status;
	}


	@Override
	protected void serializeToNFON (SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException
	{
		// Each null field is left out of the output rather than written.
		if (m_target != null)
		{
			nfonSerializer.serializeValue ("target", m_target);
		}
		if (m_options != null)
		{
			nfonSerializer.serializeValue ("options", m_options);
		}
		if (m_status != null)
		{
			nfonSerializer.serializeValue ("status", m_status);
		}
		super.serializeToNFON (nfonSerializer);
	}

	
	@Override
	public void toNFON (SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException
	{
		// The @type entry comes before every field, including those the superclass writes.
		nfonSerializer.serializeValue ("@type", "n4.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleDisplayObject");
		serializeToNFON (nfonSerializer);
	}

	private static final long serialVersionUID = 201702231549537613L;
}
