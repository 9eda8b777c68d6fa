/*
 * Display info for a loyalty points earning rule that carries the rule's options and rule status
 * next to the inherited display fields. Both values can be set from an argument map or through
 * setters. Serialization writes each one only when it is set, before the inherited fields.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

/**
 * The LoyaltyPointsEarningRuleDisplayInfo is an {@link DisplayInfo}.
 * 
 */
public class LoyaltyPointsEarningRuleDisplayInfo extends DisplayInfo
{

	@NFON_READ
	private LoyaltyPointsEarningRuleOptions m_options;	
	@NFON_READ
	private Status<RuleStatusType> m_status;
	

	public LoyaltyPointsEarningRuleDisplayInfo() 
	{
	}	
	
	public LoyaltyPointsEarningRuleDisplayInfo (Map<String, Object> args) 
	{
		super (args);
		if (args.isEmpty())
		{
			return;
		}
		Object value = null;

		// Each entry is removed from the caller's map as it is read, and a missing or null entry
		// leaves the field null.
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
		// Null fields are skipped, so a partly filled object writes only what it holds, followed
		// by the superclass fields.
		if (m_options != null)
		{
			nfonSerializer.serializeValue ("options", m_options);
		}
		if (m_status != null)
		{
			nfonSerializer.serializeValue ("status", m_status);
		}
		super.serializeToNFON(nfonSerializer);
	}
	
	@Override
	public void toNFON (SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException 
	{
		// The @type entry is written before any field.
		nfonSerializer.serializeValue ("@type", "n4.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleDisplayInfo");
		serializeToNFON (nfonSerializer);
	}

	private static final long serialVersionUID = 20170223154953761L;
}
