/*
 * Holds the options and status of a reward invitation rule for display, set through setters or
 * from a property map, and writes both to NFON. The map constructor lets the superclass read the
 * map first, then takes out the "options" and "status" entries; toNFON writes a "@type" tag, then
 * each non-null field, then the superclass's properties.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

public class RewardInvitationRuleDisplayInfo
	extends
		DisplayInfo
{
	private static final long serialVersionUID = 20170816145523387L;
	
	@NFON_READ
	private Status<RuleStatusType> m_status;
	
	@NFON_READ
	private RewardInvitationRuleOptions m_options;
	
	public RewardInvitationRuleDisplayInfo()
	{
		super();
	}
	
	public RewardInvitationRuleDisplayInfo( Map<String,Object> values )
	{
		super( values );
		
		// An empty map leaves both fields null. Otherwise each key is removed from the map once
		// read, and a value of the wrong type fails its cast with a ClassCastException.
		if ( values.isEmpty() )
			return;
		
		Object value;
		
		value = values.remove( "options" );
		if ( value != null )
			this.m_options = (RewardInvitationRuleOptions)value;
		
		value = values.remove( "status" );
		if ( value != null )
			this.m_status = (Status<RuleStatusType>)value;
	}
	
	public void setOptions( RewardInvitationRuleOptions options )
	{
		this.m_options = options;
	}
	
	public RewardInvitationRuleOptions getOptions()
	{
		return this.m_options;
	}	
	
	public void setStatus( Status<RuleStatusType> status )
	{
		this.m_status = status;
	}
	
	public Status<RuleStatusType> getStatus()
	{
		return this.m_status;
	}

	/**
	 * Null fields are skipped, so reading the output back with no "options" or "status" entry
	 * leaves that field null.
	 */
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI serializer )
	 	throws IOException
	{
		{
			RewardInvitationRuleOptions options = this.m_options;
			if ( options != null )
				serializer.serializeValue( "options", options );
		}
	
		{
			Status<RuleStatusType> status = this.m_status;
			if ( status != null )
				serializer.serializeValue( "status", status );
		}
	
		super.serializeToNFON( serializer );
	}

	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer )
		throws IOException
	{
		serializer.serializeValue( "@type", "n4.metacompany.promotion.RewardInvitationRuleDisplayInfo" );
		
		this.serializeToNFON( serializer );
	}
}
