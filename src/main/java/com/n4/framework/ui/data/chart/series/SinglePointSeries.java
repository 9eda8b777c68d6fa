/*
 * Chart series data object with one optional Double point plus optional icon, identifier, label,
 * status level and value texts. It can be built empty, from a label and point, from a property map
 * or as a clone, and it supports strict and loose equality over all six fields followed by the
 * superclass check. Every setter rejects changes on an immutable object and then applies the value
 * through checkAndSetChangedValue. Serialization writes only the non-null fields and then the
 * inherited data, with toNFON adding a type tag first. Since the point is nullable, an empty map
 * and the no-argument constructor both leave every field null.
 */
package com.n4.framework.ui.data.chart.series;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Shares the key names of the multi-point series, except that it holds a single point instead of a
 * list.
 */
public class SinglePointSeries extends SimpleDataObject implements SupportsNFON
{

	protected static final String			PROPERTY_ICON				= "icon"; //$NON-NLS-1$
	protected static final String			PROPERTY_IDENTIFIER			= "identifier"; //$NON-NLS-1$
	protected static final String			PROPERTY_LABEL				= "label"; //$NON-NLS-1$
	/**
	 * Singular key, unlike the list key of the multi-point series.
	 */
	protected static final String			PROPERTY_POINT				= "point"; //$NON-NLS-1$
	protected static final String			PROPERTY_STATUSLEVEL		= "statusLevel"; //$NON-NLS-1$
	protected static final String			PROPERTY_VALUE				= "value"; //$NON-NLS-1$

	private static final long				serialVersionUID			= 20180412151057380L;

	@NFON_READ
	private String							m_icon;

	@NFON_READ
	private String							m_identifier;

	@NFON_READ
	private String							m_label;

	/**
	 * Nullable; null means the series has no point.
	 */
	@NFON_READ
	private Double							m_point;

	@NFON_READ
	private StatusLevel						m_statusLevel;

	@NFON_READ
	private String							m_value;

	/**
	 * Creates an empty series.
	 */
	public SinglePointSeries()
	{}

	/**
	 * Creates a series with the given label and point.
	 * @param label
	 * @param point
	 */
	public SinglePointSeries( String label, Double point )
	{

		// Null arguments leave the matching field null; the old value passed to checkProperty is
		// null at this point.
		if( label != null )
		{
			m_label = checkProperty( PROPERTY_LABEL, m_label, label );
		}
		if( point != null )
		{
			m_point = checkProperty( PROPERTY_POINT, m_point, point );
		}
	}

	/**
	 * Clone constructor
	 */
	protected SinglePointSeries( SinglePointSeries source, int cloneKind )
	{

		// All six fields are copied by reference; none of them goes through cloneCopy, because
		// there is no nested list to clone.
		super( source, cloneKind );
		m_icon = source.m_icon;
		m_identifier = source.m_identifier;
		m_label = source.m_label;
		m_point = source.m_point;
		m_statusLevel = source.m_statusLevel;
		m_value = source.m_value;
	}

	@Override
	protected N4Object _createClone( int cloneKind )
	{

		return new SinglePointSeries( this, cloneKind );
	}

	/**
	 * Creates the object from a property map, removing the known properties from it.
	 * @param properties
	 */
	@SuppressWarnings( "unchecked" )
	public SinglePointSeries( Map<String, Object> properties )
	{

		super( properties );
		// An empty map returns at once with every field null, the same state as the no-argument
		// constructor.
		if( properties.isEmpty() )
		{
			return;
		}

		// Known keys are removed from the map after the superclass constructor has received it
		// whole.
		Object icon = properties.remove( PROPERTY_ICON );
		if( icon != null )
		{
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

		Object point = properties.remove( PROPERTY_POINT );
		if( point != null )
		{
			// The cast needs a Double object, so an Integer under the point key, such as 5, throws
			// ClassCastException instead of becoming 5.0.
			m_point = checkProperty( PROPERTY_POINT, null, (Double)point );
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
		// Subclass instances also pass the instanceof test and are then compared through this
		// object's attributesEquals.
		return other != null && other instanceof SinglePointSeries ? attributesEquals( (SinglePointSeries)other, true ) : false;
	}

	@Override
	public boolean looseEquals( Object other )
	{

		if( this == other )
		{
			//objects are exactly the same instance, no need to do deep comparison
			return true;
		}
		return other != null && other instanceof SinglePointSeries ? attributesEquals( (SinglePointSeries)other, false ) : false;
	}

	/**
	 * Stops at the first differing field; the inherited attributes are compared only when all six
	 * fields match.
	 */
	protected boolean attributesEquals( SinglePointSeries other, boolean beStrict )
	{

		if( !CompareHelper.strictOrLooseEquals( m_icon, other.m_icon, beStrict ) )
			return false;
		if( !CompareHelper.strictOrLooseEquals( m_identifier, other.m_identifier, beStrict ) )
			return false;
		if( !CompareHelper.strictOrLooseEquals( m_label, other.m_label, beStrict ) )
			return false;
		// The point is compared like the other fields, strictly or loosely according to beStrict.
		if( !CompareHelper.strictOrLooseEquals( m_point, other.m_point, beStrict ) )
			return false;
		if( !CompareHelper.strictOrLooseEquals( m_statusLevel, other.m_statusLevel, beStrict ) )
			return false;
		if( !CompareHelper.strictOrLooseEquals( m_value, other.m_value, beStrict ) )
			return false;
		else
			return super.attributesEquals( other, beStrict );
	}

	/**
	 * Sets property {@link SinglePointSeries#m_icon}.
	 * 
	 * @param icon
	 */
	public void setIcon( String icon )
	{

		this.checkImmutable();
		checkAndSetChangedValue( PROPERTY_ICON, m_icon, icon, newValue ->
		{
			m_icon = newValue;
		} );
	}

	/**
	 * Returns property {@link SinglePointSeries#m_icon}.
	 * 
	 * @return property m_icon
	 */
	public String getIcon()
	{

		return m_icon;
	}

	/**
	 * Sets property {@link SinglePointSeries#m_identifier}.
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
	 * Returns property {@link SinglePointSeries#m_identifier}.
	 * 
	 * @return property m_identifier
	 */
	public String getIdentifier()
	{

		return m_identifier;
	}

	/**
	 * Sets property {@link SinglePointSeries#m_label}.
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
	 * Returns property {@link SinglePointSeries#m_label}.
	 * 
	 * @return property m_label
	 */
	public String getLabel()
	{

		return m_label;
	}

	/**
	 * Sets property {@link SinglePointSeries#m_point}.
	 * 
	 * @param point
	 */
	public void setPoint( Double point )
	{

		// Passing null clears the point, which then drops out of serialization.
		this.checkImmutable();
		checkAndSetChangedValue( PROPERTY_POINT, m_point, point, newValue ->
		{
			m_point = newValue;
		} );
	}

	/**
	 * Returns property {@link SinglePointSeries#m_point}.
	 * 
	 * @return property m_point
	 */
	public Double getPoint()
	{

		return m_point;
	}

	/**
	 * Sets property {@link SinglePointSeries#m_statusLevel}.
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
	 * Returns property {@link SinglePointSeries#m_statusLevel}.
	 * 
	 * @return property m_statusLevel
	 */
	public StatusLevel getStatusLevel()
	{

		return m_statusLevel;
	}

	/**
	 * Sets property {@link SinglePointSeries#m_value}.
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
	 * Returns property {@link SinglePointSeries#m_value}.
	 * 
	 * @return property m_value
	 */
	public String getValue()
	{

		return m_value;
	}

	/**
	 * Write NFON content to NFONSerializerAPI
	 */
	@Override
	protected void serializeToNFON( NFONSerializerAPI nfon ) throws IOException
	{

		// Each field is written only when it is non-null, so an empty series writes nothing but
		// the inherited data.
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
		// A missing point produces no point entry, and the map constructor then leaves the point
		// null, so a null point survives a round trip.
		if( m_point != null )
		{
			nfon.serializeValue( PROPERTY_POINT, m_point );
		}
		if( m_statusLevel != null )
		{
			nfon.serializeValue( PROPERTY_STATUSLEVEL, m_statusLevel );
		}
		if( m_value != null )
		{
			nfon.serializeValue( PROPERTY_VALUE, m_value );
		}
		// Inherited data is written after this class's fields.
		super.serializeToNFON( nfon );
	}

	@Override
	public void toNFON( NFONSerializerAPI nfon ) throws IOException
	{

		// The type tag is written before any property.
		nfon.serializeValue( "@type", "n4.ui.data.chart.series.SinglePointSeries" ); //$NON-NLS-1$ //$NON-NLS-2$
		serializeToNFON( nfon );
	}

}
