/*
 * Adds a MarkupType to the price adjustment snapshot that the superclass builds from an applied
 * amount. The type can come from the constructor, from setType, or from the "type" entry of a
 * value map. A null type is never checked, stays null and is left out of NFON output. Equality
 * compares the type, then the superclass. References to this snapshot are built as
 * MarkupApplicationSnapshotDORef.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.orders.MarkupType;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MarkupApplicationSnapshot extends PriceAdjustmentApplicationSnapshot implements SupportsNFON {

	protected static final String PROPERTY_TYPE = "type";

	private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();

	static
	{
		s_platformDefaultValues.put( "calculatedExternally", Boolean.FALSE );
	}

	private static final long serialVersionUID = 20200616180723838L;

	@NFON_READ
	private MarkupType m_type;

	public MarkupApplicationSnapshot()
	{
		super();
	}

	public MarkupApplicationSnapshot( final MarkupType type, final PriceAdjustmentAmount appliedAmount)
	{
		super(appliedAmount);
		// With a null type, checkProperty is skipped and m_type stays at its default of null.
		if( type != null )
		{
			m_type = checkProperty( PROPERTY_TYPE, m_type, type );
		}
	}

	protected MarkupApplicationSnapshot( MarkupApplicationSnapshot toCopy, int cloneMode )
	{
		super( toCopy, cloneMode );
		// The type reference is assigned directly and is not cloned by cloneMode.
		m_type = toCopy.m_type;
	}

	@Override
	protected MarkupApplicationSnapshot _createClone(int cloneMode)
	{
		return new MarkupApplicationSnapshot( this,cloneMode );
	}

	public MarkupApplicationSnapshot( Map<String,Object> values )
	{
		super( values );
		// With an empty map, the type stays null.
		if( values.isEmpty() ) return;

		{
			// type
			final Object v = values.remove( PROPERTY_TYPE );
			// The key is removed from the caller's map, and a missing or null value leaves the
			// type null.
			if( v!=null ) m_type = checkProperty( PROPERTY_TYPE, null, (MarkupType)v );
		}
	}

	@Override
	public boolean strictEquals( final Object obj )
	{
		if( this == obj )
		{
			return true;
		}

		return obj!=null && obj instanceof MarkupApplicationSnapshot && attributesEquals((MarkupApplicationSnapshot)obj, true);
	}

	protected boolean attributesEquals( final MarkupApplicationSnapshot object, final boolean strict )
	{
		// compare properties
		if( !CompareHelper.strictOrLooseEquals(m_type, object.m_type, strict) ) return false;

		// compare super values
		return super.attributesEquals( object, strict );
	}


	public void setType( MarkupType value )
	{
		checkImmutable();
		// checkImmutable runs before any change. The lambda is the path through which
		// checkAndSetChangedValue writes the new value into m_type.
		checkAndSetChangedValue( PROPERTY_TYPE, m_type, value, newValue -> m_type = newValue );
	}
	public MarkupType getType()
	{
		return m_type;
	}
	@Override
	public IDORef<? extends PersistableDataObject,MarkupApplicationSnapshot> getDOReference( final boolean reduced )
	{
		// Both reference getters ask _getDOReference for the same class, so the cast in the typed
		// getter matches what is built here.
		return _getDOReference( MarkupApplicationSnapshotDORef.class, reduced );
	}

	public MarkupApplicationSnapshotDORef getMarkupApplicationSnapshotDOReference( final boolean reduced )
	{
		return (MarkupApplicationSnapshotDORef)_getDOReference( MarkupApplicationSnapshotDORef.class, reduced );
	}

	@Override
	protected String getTypeShortName()
	{
		return "ledger_markupapplicationsnapshot";
	}

	@Override
	protected void serializeToNFON( final NFONSerializerAPI s ) throws IOException
	{
		// A null type writes no "type" key, so reading that output back through the map
		// constructor leaves the type null again.
		if( m_type != null ) s.serializeValue( PROPERTY_TYPE, m_type );
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON( final NFONSerializerAPI s ) throws IOException
	{
		// The type tag is written before the properties from serializeToNFON.
		s.serializeValue( "@type", "n4.metacompany.ledger.MarkupApplicationSnapshot" );
		serializeToNFON( s );
	}

}
