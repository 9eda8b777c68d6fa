/*
 * Models one expression of a reward invitation rule: a type, a list of persistable-object
 * references and optional time constraints. It can be built empty, from a type string, from a
 * property map or by cloning. The time-constraint and type setters call checkImmutable and
 * checkAndSetChangedValue rather than assigning directly, while the final references list is
 * edited in place. Equality compares all three properties before the superclass's, toNFON writes a
 * "@type" tag before the properties, and a static block registers ANY_ORDER as the platform
 * default for type.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RewardInvitationRuleExpression
	extends
		RuleExpression
	implements
		SupportsNFON
{
	protected static final String PROPERTY_REFERENCES = "references";
	
	protected static final String PROPERTY_TIMECONSTRAINTS = "timeConstraints";
	
	protected static final String PROPERTY_TYPE = "type";
	
	private static final long serialVersionUID = 201804031707214363L;
	
	/**
	 * Filled once by the static block at the end of the class; keys are the PROPERTY_ names.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();
	
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_references;
	
	@NFON_READ
	private TimeConstraints m_timeConstraints;
	
	@NFON_READ
	private RewardInvitationRuleExpressionType m_type;
	
	/**
	 * Shared by the no-argument, type-string and empty-map constructors, so each starts from the
	 * platform default type.
	 */
	private void _setupPropertyDefaults()
	{
		this.m_type = (RewardInvitationRuleExpressionType)this._getPlatformDefaultAndUpdateState( PROPERTY_TYPE );
	}
	
	public RewardInvitationRuleExpression()
	{
		super();
		
		this._setupPropertyDefaults();
		
		this.m_references = new DataList<PDORef<? extends PersistableDataObject>>();
	}
	
	public RewardInvitationRuleExpression( String type )
	{
		super( type );
		
		this._setupPropertyDefaults();
		
		this.m_references = new DataList<PDORef<? extends PersistableDataObject>>();
	}
	
	/**
	 * Copy constructor behind _createClone: references and time constraints go through
	 * N4Object.cloneCopy with the same mode, while the type is shared because enum constants are
	 * single instances.
	 */
	protected RewardInvitationRuleExpression( RewardInvitationRuleExpression source, int mode )
	{
		super( source, mode );
		
		this.m_references = this.checkProperty( PROPERTY_REFERENCES, null, N4Object.cloneCopy( source.m_references, mode ) );
		this.m_timeConstraints = this.checkProperty( PROPERTY_TIMECONSTRAINTS, null, N4Object.cloneCopy( source.m_timeConstraints, mode ) );
		this.m_type = source.m_type;
	}
	
	@Override
	protected N4Object _createClone( int mode )
	{
		return new RewardInvitationRuleExpression( this, mode );
	}
	
	public RewardInvitationRuleExpression( Map<String,Object> values )
	{
		super( values );
		
		// An empty map gives the same state as the no-argument constructor: default type, empty
		// references, no time constraints.
		if ( values.isEmpty() )
		{
			this._setupPropertyDefaults();
			
			this.m_references = new DataList<PDORef<? extends PersistableDataObject>>();
			
			return;
		}
		
		Object value;
		
		// Each known key is removed once read; an absent references entry becomes a new empty list
		// rather than null.
		value = values.remove( PROPERTY_REFERENCES );
		this.m_references = ( value != null ) ? this.checkProperty( PROPERTY_REFERENCES, null, (DataList<PDORef<? extends PersistableDataObject>>)value ) : new DataList<PDORef<? extends PersistableDataObject>>();
		
		value = values.remove( PROPERTY_TIMECONSTRAINTS );
		if ( value != null )
			this.m_timeConstraints = this.checkProperty( PROPERTY_TIMECONSTRAINTS, null, (TimeConstraints)value );
		
		// An absent type falls back to the platform default, as in _setupPropertyDefaults.
		value = values.remove( PROPERTY_TYPE );
		if ( value != null )
			this.m_type = this.checkProperty( PROPERTY_TYPE, null, (RewardInvitationRuleExpressionType)value );
		else
			this.m_type = (RewardInvitationRuleExpressionType)this._getPlatformDefaultAndUpdateState( PROPERTY_TYPE );
	}
	
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof RewardInvitationRuleExpression))
			return false;

		return (attributesEquals((RewardInvitationRuleExpression) obj, true));
	}
	
	
	/**
	 * Compares references, then time constraints, then type, returning false at the first
	 * mismatch; only then does the superclass compare its own attributes. The strict flag picks
	 * strict or loose comparison for each.
	 */
	protected boolean attributesEquals( RewardInvitationRuleExpression foreign, boolean strict )
	{
		if ( !CompareHelper.strictOrLooseEquals( this.m_references, foreign.m_references, strict ) )
			return ( false );
		if ( !CompareHelper.strictOrLooseEquals( this.m_timeConstraints, foreign.m_timeConstraints, strict ) )
			return ( false );
		if ( !CompareHelper.strictOrLooseEquals( this.m_type, foreign.m_type, strict ) )
			return ( false );
	
		return ( super.attributesEquals( foreign, strict ) );
	}
	
	/**
	 * Returns the list itself, not a copy; the field is final and has no setter, so callers change
	 * references by editing this list.
	 */
	public DataList<PDORef<? extends PersistableDataObject>> getReferences()
	{
		return this.m_references;
	}
	
	/**
	 * checkImmutable runs before any change; the field is written only inside the lambda handed to
	 * checkAndSetChangedValue along with the old and new value.
	 */
	public void setTimeConstraints( TimeConstraints timeConstraints )
	{
		this.checkImmutable();
		
		this.checkAndSetChangedValue
		(
			PROPERTY_TIMECONSTRAINTS,
			this.m_timeConstraints,
			timeConstraints,
			( newVal ) ->
			{
				this.m_timeConstraints = newVal;
			}
		);
	}
	
	public TimeConstraints getTimeConstraints()
	{
		return this.m_timeConstraints;
	}
	
	public void setType( RewardInvitationRuleExpressionType type )
	{
		this.checkImmutable();
		
		this.checkAndSetChangedValue
		(
			PROPERTY_TYPE,
			this.m_type,
			type,
			( newVal ) ->
			{
				this.m_type = newVal;
			}
		);
	}
	
	public RewardInvitationRuleExpressionType getType()
	{
		return this.m_type;
	}
	
	/**
	 * Passes the references list and time constraints to checkForObserving before the superclass
	 * handles its own properties.
	 */
	@Override
	protected void observingChanged( boolean newValue )
	{
		this.checkForObserving( newValue, PROPERTY_REFERENCES, this.m_references );
		this.checkForObserving( newValue, PROPERTY_TIMECONSTRAINTS, this.m_timeConstraints );
		
		super.observingChanged( newValue );
	}
	
	/**
	 * Both reference getters ask _getDOReference for a RewardInvitationRuleExpressionDORef; this
	 * one returns it under the generic IDORef type.
	 */
	public IDORef<? extends PersistableDataObject,RewardInvitationRuleExpression> getDOReference( boolean reduced )
	{
		return (IDORef<? extends PersistableDataObject,RewardInvitationRuleExpression>)this._getDOReference( RewardInvitationRuleExpressionDORef.class, reduced );
	}
	
	public RewardInvitationRuleExpressionDORef getRewardInvitationRuleExpressionDOReference( boolean reduced )
	{
		return (RewardInvitationRuleExpressionDORef)this._getDOReference( RewardInvitationRuleExpressionDORef.class, reduced );
	}
	
	@Override
	protected void serializeToNFON( NFONSerializerAPI serializer )
		throws IOException
	{
		// References are passed to the serializer unconditionally, while time constraints and type
		// are skipped when null.
		serializer.serializeValue( PROPERTY_REFERENCES, this.m_references );
		if ( this.m_timeConstraints != null )
			serializer.serializeValue( PROPERTY_TIMECONSTRAINTS, this.m_timeConstraints );
		
		{
			RewardInvitationRuleExpressionType value = this.m_type;
			if ( value != null )
				serializer.serializeValue( PROPERTY_TYPE, value );
		}
		
		super.serializeToNFON( serializer );
	}
	
	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI serializer )
		throws IOException
	{
		serializer.serializeValue( "@type", "n4.metacompany.promotion.RewardInvitationRuleExpression" );
		
		this.serializeToNFON( serializer );
	}

	@Override
	protected String getTypeShortName()
	{
		return "rewardinvitationrules_expression";
	}
	
	static
	{
		s_platformDefaultValues.put( PROPERTY_TYPE, RewardInvitationRuleExpressionType.ANY_ORDER );
	}
}
