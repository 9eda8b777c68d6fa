/*
 * Wraps a single validity setting for a reward invitation rule, with defaults, cloning, strict and
 * loose equality, change tracking and NFON output. Each constructor assigns validity: the
 * no-argument and empty-map paths call _setupPropertyDefaults, a map without a "validity" entry
 * takes the platform default, and the copy constructor clones the source's value. The static block
 * registers a Supplier as the default. Serialization writes a "@type" tag, then validity when
 * non-null, then the superclass's properties.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Validity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class RewardInvitationRuleOptions
	extends
		SimpleDataObject
	implements
		SupportsNFON
{
	protected static final String PROPERTY_VALIDITY = "validity";
	
	private static final long serialVersionUID = 20170816145523393L;
	
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();
	
	@NFON_READ
	private Validity m_validity;
	
	private void _setupPropertyDefaults()
	{
		this.m_validity = (Validity)this._getPlatformDefaultAndUpdateState( PROPERTY_VALIDITY );
	}
	
	public RewardInvitationRuleOptions()
	{
		super();
		
		this._setupPropertyDefaults();
	}
	
	protected RewardInvitationRuleOptions( RewardInvitationRuleOptions source, int mode )
	{
		super( source, mode );
		
		this.m_validity = this.checkProperty( PROPERTY_VALIDITY, null, N4Object.cloneCopy( source.m_validity, mode ) );
	}
	
	@Override
	protected N4Object _createClone( int mode )
	{
		return new RewardInvitationRuleOptions( this, mode );
	}
	
	public RewardInvitationRuleOptions( Map<String,Object> values )
	{
		super( values );
		
		if ( values.isEmpty() )
		{
			this._setupPropertyDefaults();
			
			return;
		}
		
		Object value;
		
		// The key is removed once read; without it the platform default is used, the same as for
		// an empty map.
		value = values.remove( PROPERTY_VALIDITY );
		if ( value != null )
			this.m_validity = this.checkProperty( PROPERTY_VALIDITY, null, (Validity)value );
		else
			this.m_validity = (Validity)this._getPlatformDefaultAndUpdateState( PROPERTY_VALIDITY );
	}
	
	public boolean strictEquals( Object obj )
	{
		if ( this == obj )
			return ( true );
		if ( ( obj == null ) ||  ( !( obj instanceof RewardInvitationRuleOptions ) ) )
			return ( false );
	
		return ( this.attributesEquals( (RewardInvitationRuleOptions)obj, true ) );
	}

	/**
	 * Same checks as strictEquals but with loose comparison; both delegate to attributesEquals,
	 * which compares validity before the superclass attributes.
	 */
	public boolean looseEquals( Object obj )
	{
		if ( this == obj )
			return ( true );
		if ( ( obj == null ) ||  ( !( obj instanceof RewardInvitationRuleOptions ) ) )
			return ( false );
	
		return ( this.attributesEquals( (RewardInvitationRuleOptions)obj, false ) );
	}

	protected boolean attributesEquals( RewardInvitationRuleOptions foreign, boolean strict )
	{
		if ( !CompareHelper.strictOrLooseEquals( this.m_validity, foreign.m_validity, strict ) )
			return ( false );

		return ( super.attributesEquals( foreign, strict ) );
	}
	
	/**
	 * checkImmutable runs before any change; the field is written only inside the lambda passed to
	 * checkAndSetChangedValue with the old and new value.
	 */
	public void setValidity( Validity validity )
	{
		this.checkImmutable();
		
		this.checkAndSetChangedValue
		(
			PROPERTY_VALIDITY,
			this.m_validity,
			validity,
			( newVal ) ->
			{
				this.m_validity = newVal;
			}
		);	
	}
	
	public Validity getValidity()
	{
		return this.m_validity;
	}
	
	@Override
	protected void observingChanged( boolean newValue )
	{
		this.checkForObserving( newValue, PROPERTY_VALIDITY, this.m_validity );
		
		super.observingChanged( newValue );
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI serializer )
		throws IOException
	{
		{
			Validity validity = this.m_validity;
			if ( validity != null )
				serializer.serializeValue( PROPERTY_VALIDITY, validity );
		}
		
		super.serializeToNFON( serializer );
	}
	
	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer )
		throws IOException
	{
		serializer.serializeValue( "@type", "n4.metacompany.promotion.RewardInvitationRuleOptions" );
		
		this.serializeToNFON( serializer );
	}
	
	/**
	 * The default is a Supplier rather than a Validity instance, so each call to get() builds a
	 * separate Validity.
	 */
	static
	{
		s_platformDefaultValues.put( PROPERTY_VALIDITY, new Supplier<Validity>()
		{
			@Override
			public Validity get()
			{
				return ( new Validity() );
			}
		} );
	}
}
