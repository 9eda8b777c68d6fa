/*
 * Chart series data object holding a list of double points plus optional icon, identifier, label,
 * status level and value texts. It can be built empty, from a label and points, from a property
 * map or as a clone, and it supports strict and loose equality that compare every field and then
 * defer to the superclass. Each scalar setter checks immutability and then applies the value
 * through checkAndSetChangedValue; the points list has no setter and is assigned once per
 * constructor, so it is changed only through the list that getPoints returns. Serialization writes
 * non-null scalars, always the points list, then the inherited data, and toNFON first adds a type
 * tag.
 */
package com.n4.framework.ui.data.chart.series;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class MultiPointSeries extends SimpleDataObject implements SupportsNFON
{

	/**
	 * These keys name the map entries the map constructor reads, the properties the setters report
	 * as changed, and the NFON fields the serializer writes.
	 */
	protected static final String			PROPERTY_ICON				= "icon"; //$NON-NLS-1$
	protected static final String			PROPERTY_IDENTIFIER			= "identifier"; //$NON-NLS-1$
	protected static final String			PROPERTY_LABEL				= "label"; //$NON-NLS-1$
	protected static final String			PROPERTY_POINTS				= "points"; //$NON-NLS-1$
	protected static final String			PROPERTY_STATUSLEVEL		= "statusLevel"; //$NON-NLS-1$
	protected static final String			PROPERTY_VALUE				= "value"; //$NON-NLS-1$

	private static final long				serialVersionUID			= 20180412151057379L;

	@NFON_READ
	private final DataList<Double>			m_points;

	@NFON_READ
	private String							m_icon;

	@NFON_READ
	private String							m_identifier;

	@NFON_READ
	private String							m_label;

	@NFON_READ
	private StatusLevel						m_statusLevel;

	@NFON_READ
	private String							m_value;

	/**
	 * Creates an empty series.
	 */
	public MultiPointSeries()
	{

		// The defaults method has an empty body, so this call sets nothing.
		_setupPropertyDefaults();
		m_points = new DataList<Double>();
	}

	/**
	 * Creates a series with the given label and points.
	 * @param label
	 * @param points
	 */
	public MultiPointSeries( String label, DataList<Double> points )
	{

		_setupPropertyDefaults();
		// The caller's list is not kept; its elements are pushed into this new list, so later
		// changes to the argument list do not show up here.
		m_points = new DataList<Double>();
		if( label != null )
		{
			// The old value passed to checkProperty is still null at this point.
			m_label = checkProperty( PROPERTY_LABEL, m_label, label );
		}
		if( points != null )
		{
			m_points.pushAll( points );
		}
	}

	/**
	 * Creates a series with the given label.
	 * @param label
	 */
	public MultiPointSeries( String label )
	{

		_setupPropertyDefaults();
		m_points = new DataList<Double>();
		if( label != null )
		{
			m_label = checkProperty( PROPERTY_LABEL, m_label, label );
		}
	}

	/**
	 * Clone constructor
	 */
	protected MultiPointSeries( MultiPointSeries source, int cloneKind )
	{

		// Scalar fields are copied by reference, while the points list goes through cloneCopy with
		// the same clone kind.
		super( source, cloneKind );
		m_icon = source.m_icon;
		m_identifier = source.m_identifier;
		m_label = source.m_label;
		m_points = checkProperty( PROPERTY_POINTS, null, N4Object.cloneCopy( source.m_points, cloneKind ) );
		m_statusLevel = source.m_statusLevel;
		m_value = source.m_value;
	}

	@Override
	protected N4Object _createClone( int cloneKind )
	{

		return new MultiPointSeries( this, cloneKind );
	}

	/**
	 * Creates the object from a property map, removing the known properties from it.
	 * @param properties
	 */
	@SuppressWarnings( "unchecked" )
	public MultiPointSeries( Map<String, Object> properties )
	{

		super( properties );
		// An empty map still has to yield a points list, because the final field must be set on
		// every path, so this branch builds the same state as the no-argument constructor.
		if( properties.isEmpty() )
		{
			_setupPropertyDefaults();
			m_points = new DataList<Double>();
			return;
		}

		// Each known key is removed after the superclass has seen the whole map, so the entries
		// left over afterwards are the ones no level consumed.
		Object icon = properties.remove( PROPERTY_ICON );
		if( icon != null )
		{
			// Values are cast directly, so a wrong type, say an Integer under icon, throws
			// ClassCastException.
			m_icon = checkProperty( PROPERTY_ICON, null, (String)icon );
		}

		Object identifier = properties.remove( PROPERTY_IDENTIFIER );
		if( identifier != null )
		{
			m_identifier = checkProperty( PROPERTY_IDENTIFIER, null, (String)identifier );
		}

		Object label = properties.remove( PROPERTY_LABEL );
		if( label != null )
		{
			m_label = checkProperty( PROPERTY_LABEL, null, (String)label );
		}

		Object points = properties.remove( PROPERTY_POINTS );
		if( points != null )
		{
			// The map's list object itself is stored, not copied, through an unchecked cast.
			m_points = checkProperty( PROPERTY_POINTS, null, (DataList<Double>)points );
		}
		else
		{
			// A missing points entry gives an empty list rather than null.
			m_points = new DataList<Double>();
		}

		Object statusLevel = properties.remove( PROPERTY_STATUSLEVEL );
		if( statusLevel != null )
		{
			m_statusLevel = checkProperty( PROPERTY_STATUSLEVEL, null, (StatusLevel)statusLevel );
		}

		Object value = properties.remove( PROPERTY_VALUE );
		if( value != null )
		{
			m_value = checkProperty( PROPERTY_VALUE, null, (String)value );
		}
	}

	@Override
	public boolean strictEquals( Object other )
	{

		if( this == other )
		{
			//objects are exactly the same instance, no need to do deep comparison
			return true;
		}
		// Subclass instances pass the instanceof test as well; the comparison then uses this
		// object's attributesEquals.
		return other != null && other instanceof MultiPointSeries ? attributesEquals( (MultiPointSeries)other, true ) : false;
	}

	@Override
	public boolean looseEquals( Object other )
	{

		if( this == other )
		{
			//objects are exactly the same instance, no need to do deep comparison
			return true;
		}
		return other != null && other instanceof MultiPointSeries ? attributesEquals( (MultiPointSeries)other, false ) : false;
	}

	/**
	 * Compares the six fields in order and returns false at the first difference; the superclass
	 * check runs only when all six match, and beStrict picks strict or loose comparison for each
	 * one.
	 */
	protected boolean attributesEquals( MultiPointSeries other, boolean beStrict )
	{

		if( !CompareHelper.strictOrLooseEquals( m_icon, other.m_icon, beStrict ) )
			return false;
		if( !CompareHelper.strictOrLooseEquals( m_identifier, other.m_identifier, beStrict ) )
			return false;
		if( !CompareHelper.strictOrLooseEquals( m_label, other.m_label, beStrict ) )
			return false;
		if( !CompareHelper.strictOrLooseEquals( m_points, other.m_points, beStrict ) )
			return false;
		if( !CompareHelper.strictOrLooseEquals( m_statusLevel, other.m_statusLevel, beStrict ) )
			return false;
		if( !CompareHelper.strictOrLooseEquals( m_value, other.m_value, beStrict ) )
			return false;
		else
			return super.attributesEquals( other, beStrict );
	}

	/**
	 * Sets property {@link MultiPointSeries#m_icon}.
	 * 
	 * @param icon
	 */
	public void setIcon( String icon )
	{

		// Rejects the change on an immutable object before anything is compared or assigned.
		this.checkImmutable();
		checkAndSetChangedValue( PROPERTY_ICON, m_icon, icon, newValue ->
		{
			m_icon = newValue;
		} );
	}

	/**
	 * Returns property {@link MultiPointSeries#m_icon}.
	 * 
	 * @return property m_icon
	 */
	public String getIcon()
	{

		return m_icon;
	}

	/**
	 * Sets property {@link MultiPointSeries#m_identifier}.
	 * 
	 * @param identifier
	 */
	public void setIdentifier( String identifier )
	{

		this.checkImmutable();
		checkAndSetChangedValue( PROPERTY_IDENTIFIER, m_identifier, identifier, newValue ->
		{
			m_identifier = newValue;
		} );
	}

	/**
	 * Returns property {@link MultiPointSeries#m_identifier}.
	 * 
	 * @return property m_identifier
	 */
	public String getIdentifier()
	{

		return m_identifier;
	}

	/**
	 * Sets property {@link MultiPointSeries#m_label}.
	 * 
	 * @param label
	 */
	public void setLabel( String label )
	{

		this.checkImmutable();
		checkAndSetChangedValue( PROPERTY_LABEL, m_label, label, newValue ->
		{
			m_label = newValue;
		} );
	}

	/**
	 * Returns property {@link MultiPointSeries#m_label}.
	 * 
	 * @return property m_label
	 */
	public String getLabel()
	{

		return m_label;
	}

	/**
	 * Returns property {@link MultiPointSeries#m_points}.
	 * 
	 * @return property m_points
	 */
	public DataList<Double> getPoints()
	{

		// Returns the live list, so edits through it change this series directly.
		return m_points;
	}

	/**
	 * Sets property {@link MultiPointSeries#m_statusLevel}.
	 * 
	 * @param statusLevel
	 */
	public void setStatusLevel( StatusLevel statusLevel )
	{

		this.checkImmutable();
		checkAndSetChangedValue( PROPERTY_STATUSLEVEL, m_statusLevel, statusLevel, newValue ->
		{
			m_statusLevel = newValue;
		} );
	}

	/**
	 * Returns property {@link MultiPointSeries#m_statusLevel}.
	 * 
	 * @return property m_statusLevel
	 */
	public StatusLevel getStatusLevel()
	{

		return m_statusLevel;
	}

	/**
	 * Sets property {@link MultiPointSeries#m_value}.
	 * 
	 * @param value
	 */
	public void setValue( String value )
	{

		this.checkImmutable();
		checkAndSetChangedValue( PROPERTY_VALUE, m_value, value, newValue ->
		{
			m_value = newValue;
		} );
	}

	/**
	 * Returns property {@link MultiPointSeries#m_value}.
	 * 
	 * @return property m_value
	 */
	public String getValue()
	{

		return m_value;
	}

	@Override
	protected void observingChanged( boolean doObserve )
	{

		// Starts or stops observing the points list under its property name, then lets the
		// superclass handle its own properties.
		checkForObserving( doObserve, PROPERTY_POINTS, m_points );
		super.observingChanged( doObserve );
	}

	/**
	 * Write NFON content to NFONSerializerAPI
	 */
	@Override
	protected void serializeToNFON( NFONSerializerAPI nfon ) throws IOException
	{

		// Null scalars are left out of the output, which matches the map constructor leaving them
		// null when the keys are absent.
		if( m_icon != null )
		{
			nfon.serializeValue( PROPERTY_ICON, m_icon );
		}
		if( m_identifier != null )
		{
			nfon.serializeValue( PROPERTY_IDENTIFIER, m_identifier );
		}
		if( m_label != null )
		{
			nfon.serializeValue( PROPERTY_LABEL, m_label );
		}
		// The points list is written even when it is empty.
		nfon.serializeValue( PROPERTY_POINTS, m_points );
		if( m_statusLevel != null )
		{
			nfon.serializeValue( PROPERTY_STATUSLEVEL, m_statusLevel );
		}
		if( m_value != null )
		{
			nfon.serializeValue( PROPERTY_VALUE, m_value );
		}
		super.serializeToNFON( nfon );
	}

	@Override
	public void toNFON( NFONSerializerAPI nfon ) throws IOException
	{

		// The type tag comes before the properties.
		nfon.serializeValue( "@type", "n4.ui.data.chart.series.MultiPointSeries" ); //$NON-NLS-1$ //$NON-NLS-2$
		serializeToNFON( nfon );
	}

	/**
	 * Empty, so the three constructors that call it get nothing from it.
	 */
	private final void _setupPropertyDefaults()
	{}

}
