/*
 * Holds two slip lists for local printing: assembly slips in a ContentDataList created with this
 * object passed in, and pickup slips in a plain DataList. Both are final, so each constructor sets
 * them exactly once: the default constructor makes empty lists, the copy constructor clones the
 * source lists by cloneMode, and the map constructor takes values out of the map or falls back to
 * empty lists. Equality, observing and NFON output all handle assembly slips first, then pickup
 * slips, then defer to the superclass.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.jobs.PickupSlipEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class LocalPrintData extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_ASSEMBLYSLIPS = "assemblySlips";
	protected static final String PROPERTY_PICKUPSLIPS = "pickupSlips";

	private static final long serialVersionUID = 20190611184922072L;

	/**
	 * Final, so the list instance never changes after construction; callers change only its
	 * contents through the getter.
	 */
	@NFON_READ
	private final ContentDataList<AssemblySlipData> m_assemblySlips;
	@NFON_READ
	private final DataList<PickupSlipEDIFormat> m_pickupSlips;

	public LocalPrintData()
	{
		super();
		_setupPropertyDefaults();
		m_assemblySlips = new ContentDataList<AssemblySlipData>(this);
		m_pickupSlips = new DataList<PickupSlipEDIFormat>();
	}

	protected LocalPrintData( LocalPrintData toCopy, int cloneMode )
	{
		super( toCopy, cloneMode );
		// Each list is cloned with the same cloneMode as the object, and checkProperty gets null
		// as the previous value because nothing was set yet.
		m_assemblySlips = checkProperty( PROPERTY_ASSEMBLYSLIPS, null, N4Object.cloneCopy(toCopy.m_assemblySlips, cloneMode) );
		m_pickupSlips = checkProperty( PROPERTY_PICKUPSLIPS, null, N4Object.cloneCopy(toCopy.m_pickupSlips, cloneMode) );
	}

	@Override
	protected LocalPrintData _createClone(int cloneMode)
	{
		return new LocalPrintData( this,cloneMode );
	}

	public LocalPrintData( Map<String,Object> values )
	{
		super( values );
		// An empty map takes the same path as the default constructor. Both branches must assign
		// both final fields, or the class will not compile.
		if( values.isEmpty() )
		{
			_setupPropertyDefaults();
			m_assemblySlips = new ContentDataList<AssemblySlipData>(this);
			m_pickupSlips = new DataList<PickupSlipEDIFormat>();
		}
		else
		{
			{
				// assemblySlips
				final Object v = values.remove( PROPERTY_ASSEMBLYSLIPS );
				// remove takes the key out of the caller's map. A missing or null entry gives a
				// new empty list. Otherwise the value goes through checkProperty and is then cast
				// to ContentDataList.
				m_assemblySlips = v!=null?(ContentDataList<AssemblySlipData>)checkProperty( PROPERTY_ASSEMBLYSLIPS, null, (DataList<AssemblySlipData>)v ):new ContentDataList<AssemblySlipData>(this);
			}
			{
				// pickupSlips
				final Object v = values.remove( PROPERTY_PICKUPSLIPS );
				m_pickupSlips = v!=null?checkProperty( PROPERTY_PICKUPSLIPS, null, (DataList<PickupSlipEDIFormat>)v ):new DataList<PickupSlipEDIFormat>();
			}
		}
	}

	@Override
	public boolean strictEquals( final Object obj )
	{
		if( this == obj )
		{
			return true;
		}

		// Identical objects return true at once. Otherwise a LocalPrintData is compared field by
		// field in strict mode.
		return obj!=null && obj instanceof LocalPrintData && attributesEquals((LocalPrintData)obj, true);
	}

	@Override
	public boolean looseEquals( final Object obj )
	{
		if( this == obj )
		{
			return true;
		}

		return obj!=null && obj instanceof LocalPrintData && attributesEquals((LocalPrintData)obj, false);
	}

	/**
	 * The first list that differs returns false, so the superclass comparison runs only when both
	 * lists match under the same strict or loose flag.
	 */
	protected boolean attributesEquals( final LocalPrintData object, final boolean strict )
	{
		// compare properties
		if( !CompareHelper.strictOrLooseEquals(m_assemblySlips, object.m_assemblySlips, strict) ) return false;
		if( !CompareHelper.strictOrLooseEquals(m_pickupSlips, object.m_pickupSlips, strict) ) return false;

		// compare super values
		return super.attributesEquals( object, strict );
	}


	/**
	 * Returns the field itself, so changes made through it change this object.
	 */
	public DataList<AssemblySlipData> getAssemblySlips()
	{
		return m_assemblySlips;
	}
	public DataList<PickupSlipEDIFormat> getPickupSlips()
	{
		return m_pickupSlips;
	}
	@Override
	protected void observingChanged( final boolean observingChanged )
	{
		// Passes the observing state to each list before the superclass handles its own
		// properties.
		checkForObserving( observingChanged, PROPERTY_ASSEMBLYSLIPS, m_assemblySlips );
		checkForObserving( observingChanged, PROPERTY_PICKUPSLIPS, m_pickupSlips );
		super.observingChanged( observingChanged );
	}
	private final void _setupPropertyDefaults()
	{}

	@Override
	protected void serializeToNFON( final NFONSerializerAPI s ) throws IOException
	{
		// Both lists are always written, even when empty, and they come before the superclass
		// properties.
		s.serializeValue( PROPERTY_ASSEMBLYSLIPS, m_assemblySlips );
		s.serializeValue( PROPERTY_PICKUPSLIPS, m_pickupSlips );
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON( final NFONSerializerAPI s ) throws IOException
	{
		// The type tag is written before any property.
		s.serializeValue( "@type", "n4.metacompany.ledger.LocalPrintData" );
		serializeToNFON( s );
	}

}
