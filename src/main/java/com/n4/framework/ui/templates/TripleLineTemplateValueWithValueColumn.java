/*
 * Three-line template value whose rows pair info and value strings, plus a context string: five
 * nullable String fields. The argument constructor, the map constructor and the setters fill the
 * fields, and the protected copy constructor serves _createClone with a version number. toNFON
 * emits a type tag before serializeToNFON writes the fields and then the base class state. Reading
 * and writing use the same PROPERTY_ keys, so each non-null field round-trips through a map.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class TripleLineTemplateValueWithValueColumn extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * Keep fixed; Java deserialization of stored instances depends on it.
	 */
	private static final long serialVersionUID = 20170529195622913L;

	@NFON_READ
	private String m_context;

	@NFON_READ
	private String m_primaryInfo;

	@NFON_READ
	private String m_primaryValue;

	@NFON_READ
	private String m_secondaryInfo;

	@NFON_READ
	private String m_secondaryValue;

	/**
	 * Shared by the map constructor and serializeToNFON; a rename changes the stored format.
	 */
	protected static final String PROPERTY_CONTEXT = "context";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";

	public TripleLineTemplateValueWithValueColumn()
	{
		super();
	}

	/**
	 * Only non-null arguments reach checkProperty, each with the field's initial null as old
	 * value; passing all nulls gives the same state as the no-argument constructor.
	 */
	public TripleLineTemplateValueWithValueColumn( String context, String primaryInfo, String primaryValue,
			String secondaryInfo, String secondaryValue )
	{
		super();

		if( context != null )
		{
			m_context = checkProperty( PROPERTY_CONTEXT, m_context, context );
		}

		if( primaryInfo != null )
		{
			m_primaryInfo = checkProperty( PROPERTY_PRIMARYINFO, m_primaryInfo, primaryInfo );
		}

		if( primaryValue != null )
		{
			m_primaryValue = checkProperty( PROPERTY_PRIMARYVALUE, m_primaryValue, primaryValue );
		}

		if( secondaryInfo != null )
		{
			m_secondaryInfo = checkProperty( PROPERTY_SECONDARYINFO, m_secondaryInfo, secondaryInfo );
		}

		if( secondaryValue != null )
		{
			m_secondaryValue = checkProperty( PROPERTY_SECONDARYVALUE, m_secondaryValue, secondaryValue );
		}
	}

	/**
	 * The version argument goes only to the base class; the five strings are copied as they are.
	 */
	protected TripleLineTemplateValueWithValueColumn( TripleLineTemplateValueWithValueColumn src, int version )
	{
		super( src, version );
		m_context = src.m_context;
		m_primaryInfo = src.m_primaryInfo;
		m_primaryValue = src.m_primaryValue;
		m_secondaryInfo = src.m_secondaryInfo;
		m_secondaryValue = src.m_secondaryValue;
	}

	/**
	 * Takes context, primaryInfo, primaryValue, secondaryInfo and secondaryValue out of the map
	 * after the base constructor, and the remaining entries stay for the caller. A non-String
	 * value throws ClassCastException, and by then the map has already lost the keys removed
	 * before it.
	 */
	public TripleLineTemplateValueWithValueColumn( Map<String, Object> data )
	{
		super( data );
		// Skip reading when the base constructor left nothing.
		if( data.isEmpty() )
		{
			// Nothing left to process.
			return;
		}

		Object value = data.remove( PROPERTY_CONTEXT );
		if( value != null )
		{
			m_context = (String)value;
		}

		value = data.remove( PROPERTY_PRIMARYINFO );
		if( value != null )
		{
			m_primaryInfo = (String)value;
		}

		value = data.remove( PROPERTY_PRIMARYVALUE );
		if( value != null )
		{
			m_primaryValue = (String)value;
		}

		value = data.remove( PROPERTY_SECONDARYINFO );
		if( value != null )
		{
			m_secondaryInfo = (String)value;
		}

		value = data.remove( PROPERTY_SECONDARYVALUE );
		if( value != null )
		{
			m_secondaryValue = (String)value;
		}
	}

	/**
	 * The field changes only when CompareHelper.strictOrLooseEquals(old, context, true) reports a
	 * difference; checkProperty is not applied on this path.
	 */
	public void setContext( String context )
	{
		String old = m_context;
		if( !CompareHelper.strictOrLooseEquals( old, context, true ) )
		{
			m_context = context;
		}
	}

	public String getContext()
	{
		return m_context;
	}

	public void setPrimaryInfo( String primaryInfo )
	{
		String old = m_primaryInfo;
		if( !CompareHelper.strictOrLooseEquals( old, primaryInfo, true ) )
		{
			m_primaryInfo = primaryInfo;
		}
	}

	public String getPrimaryInfo()
	{
		return m_primaryInfo;
	}

	public void setPrimaryValue( String primaryValue )
	{
		String old = m_primaryValue;
		if( !CompareHelper.strictOrLooseEquals( old, primaryValue, true ) )
		{
			m_primaryValue = primaryValue;
		}
	}

	public String getPrimaryValue()
	{
		return m_primaryValue;
	}

	public void setSecondaryInfo( String secondaryInfo )
	{
		String old = m_secondaryInfo;
		if( !CompareHelper.strictOrLooseEquals( old, secondaryInfo, true ) )
		{
			m_secondaryInfo = secondaryInfo;
		}
	}

	public String getSecondaryInfo()
	{
		return m_secondaryInfo;
	}

	public void setSecondaryValue( String secondaryValue )
	{
		String old = m_secondaryValue;
		if( !CompareHelper.strictOrLooseEquals( old, secondaryValue, true ) )
		{
			m_secondaryValue = secondaryValue;
		}
	}

	public String getSecondaryValue()
	{
		return m_secondaryValue;
	}

	@Override
	protected N4Object _createClone( int version )
	{
		return new TripleLineTemplateValueWithValueColumn( this, version );
	}

	/**
	 * Null fields produce no key, so a reader sees them as absent; the base class output always
	 * follows these fields.
	 */
	@Override
	protected void serializeToNFON( NFONSerializerAPI out ) throws IOException
	{
		String context = m_context;
		if( context != null )
		{
			out.serializeValue( PROPERTY_CONTEXT, context );
		}
		String primaryInfo = m_primaryInfo;
		if( primaryInfo != null )
		{
			out.serializeValue( PROPERTY_PRIMARYINFO, primaryInfo );
		}
		String primaryValue = m_primaryValue;
		if( primaryValue != null )
		{
			out.serializeValue( PROPERTY_PRIMARYVALUE, primaryValue );
		}
		String secondaryInfo = m_secondaryInfo;
		if( secondaryInfo != null )
		{
			out.serializeValue( PROPERTY_SECONDARYINFO, secondaryInfo );
		}
		String secondaryValue = m_secondaryValue;
		if( secondaryValue != null )
		{
			out.serializeValue( PROPERTY_SECONDARYVALUE, secondaryValue );
		}
		super.serializeToNFON( out );
	}

	/**
	 * Writes the type tag before all fields.
	 */
	@Override
	public void toNFON( NFONSerializerAPI out ) throws IOException
	{
		out.serializeValue( "@type", "n4.ui.templates.TripleLineTemplateValueWithValueColumn" );
		serializeToNFON( out );
	}

}
