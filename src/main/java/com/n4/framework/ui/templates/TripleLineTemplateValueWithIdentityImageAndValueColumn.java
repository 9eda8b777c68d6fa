/*
 * Deprecated three-line template value with an identity image and a value column: a context
 * string, a document reference for the image, and info/value string pairs for the primary and
 * secondary rows. Data comes in through the six-argument constructor, the map constructor or the
 * setters. The protected copy constructor backs _createClone, and toNFON writes the type tag and
 * then delegates to serializeToNFON. The map constructor and the serializer use the same six
 * PROPERTY_ keys, so fields survive a write-and-read cycle as long as they are not null.
 */
package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Default 3 row template value whose first row is only used for context information and which uses an image as identity
 * representative.
 * 
 * @deprecated Don't use this anymore.
 */
@Deprecated
public class TripleLineTemplateValueWithIdentityImageAndValueColumn extends TemplateValue
		implements SupportsNFON, Serializable
{
	/**
	 * Any change invalidates Java-serialized streams made with the present value.
	 */
	private static final long serialVersionUID = 20190912141631714L;

	@NFON_READ
	private String m_context;

	@NFON_READ
	private PDORef<Document> m_identityImage;

	@NFON_READ
	private String m_primaryInfo;

	@NFON_READ
	private String m_primaryValue;

	@NFON_READ
	private String m_secondaryInfo;

	@NFON_READ
	private String m_secondaryValue;

	/**
	 * Key names must stay in step between serializeToNFON and the map constructor, and with data
	 * already stored under them.
	 */
	protected static final String PROPERTY_CONTEXT = "context";

	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";

	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";

	protected static final String PROPERTY_PRIMARYVALUE = "primaryValue";

	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";

	protected static final String PROPERTY_SECONDARYVALUE = "secondaryValue";

	public TripleLineTemplateValueWithIdentityImageAndValueColumn()
	{
		super();
	}

	/**
	 * Each non-null argument passes through checkProperty with the still-null field as old value,
	 * and the result is stored; null arguments leave their field null.
	 */
	public TripleLineTemplateValueWithIdentityImageAndValueColumn( String context, PDORef<Document> identityImage,
			String primaryInfo, String primaryValue, String secondaryInfo, String secondaryValue )
	{
		super();

		if( context != null )
		{
			m_context = checkProperty( PROPERTY_CONTEXT, m_context, context );
		}

		if( identityImage != null )
		{
			m_identityImage = checkProperty( PROPERTY_IDENTITYIMAGE, m_identityImage, identityImage );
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
	 * Shallow field copy after the base class copy: both objects reference the same PDORef, and
	 * the String fields are immutable.
	 */
	protected TripleLineTemplateValueWithIdentityImageAndValueColumn(
			TripleLineTemplateValueWithIdentityImageAndValueColumn src, int version )
	{
		super( src, version );
		m_context = src.m_context;
		m_identityImage = src.m_identityImage;
		m_primaryInfo = src.m_primaryInfo;
		m_primaryValue = src.m_primaryValue;
		m_secondaryInfo = src.m_secondaryInfo;
		m_secondaryValue = src.m_secondaryValue;
	}

	/**
	 * Removes each of its six keys from the passed map, so the caller sees only entries that
	 * neither this class nor the base consumed. Absent or null entries keep the field null; a
	 * value of the wrong type fails with ClassCastException.
	 */
	public TripleLineTemplateValueWithIdentityImageAndValueColumn( Map<String, Object> data )
	{
		super( data );
		// Nothing to read once the base constructor has emptied the map.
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

		value = data.remove( PROPERTY_IDENTITYIMAGE );
		if( value != null )
		{
			// Unchecked cast: only the PDORef class is checked at runtime, not its Document type
			// argument.
			m_identityImage = (PDORef<Document>)value;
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
	 * Writes the field only when CompareHelper.strictOrLooseEquals(old, context, true) is false;
	 * checkProperty is not applied here.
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

	public void setIdentityImage( PDORef<Document> identityImage )
	{
		PDORef<Document> old = m_identityImage;
		if( !CompareHelper.strictOrLooseEquals( old, identityImage, true ) )
		{
			m_identityImage = identityImage;
		}
	}

	public PDORef<Document> getIdentityImage()
	{
		return m_identityImage;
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

	/**
	 * Like the other setters, writes only when CompareHelper.strictOrLooseEquals(old, new, true)
	 * is false, and skips checkProperty.
	 */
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
		return new TripleLineTemplateValueWithIdentityImageAndValueColumn( this, version );
	}

	/**
	 * Emits non-null fields in the order context, identityImage, primaryInfo, primaryValue,
	 * secondaryInfo, secondaryValue, then the base class fields. For example, with only
	 * primaryValue set, just that one key comes before the base output.
	 */
	@Override
	protected void serializeToNFON( NFONSerializerAPI out ) throws IOException
	{
		String context = m_context;
		if( context != null )
		{
			out.serializeValue( PROPERTY_CONTEXT, context );
		}
		PDORef<Document> identityImage = m_identityImage;
		if( identityImage != null )
		{
			out.serializeValue( PROPERTY_IDENTITYIMAGE, identityImage );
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
	 * Type tag first, then every field through serializeToNFON.
	 */
	@Override
	public void toNFON( NFONSerializerAPI out ) throws IOException
	{
		out.serializeValue( "@type",
			"n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn" );
		serializeToNFON( out );
	}

}
