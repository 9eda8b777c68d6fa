/*
 * Carries the options and status of a reward invitation rule on a display object, set through
 * setters or from a property map, and writes both to NFON. The superclass reads the map first,
 * then this class removes the "options" and "status" entries it uses; toNFON writes a "@type" tag,
 * the non-null fields, then the superclass's properties.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

public class RewardInvitationRuleDisplayObject
	extends
		DisplayObject
{
	private static final long serialVersionUID = 201708161455233873L;
	
	@NFON_READ
	private Status<RuleStatusType> m_status;
	
	@NFON_READ
	private RewardInvitationRuleOptions m_options;
	
	public RewardInvitationRuleDisplayObject()
	{
		super();
	}
	
	public RewardInvitationRuleDisplayObject( Map<String,Object> values )
	{
		super( values );
		
		// With an empty map both fields stay null; otherwise each known key is removed as it is
		// read, and a wrongly typed value throws ClassCastException at the cast.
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
	 * Options and status are written only when non-null, before the superclass adds its own
	 * properties.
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
		serializer.serializeValue( "@type", "n4.metacompany.promotion.RewardInvitationRuleDisplayObject" );
		
		this.serializeToNFON( serializer );
	}
}
