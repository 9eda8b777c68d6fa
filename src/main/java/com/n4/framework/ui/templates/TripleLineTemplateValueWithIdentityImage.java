/*
 * Holds the four display fields of a deprecated three-line template value: a context string, a
 * document reference used as identity image, and primary and secondary info strings. Values enter
 * through the argument constructor, the map constructor or the setters. The protected copy
 * constructor copies them for versioned clones. They leave through toNFON, which writes the type
 * tag and then calls serializeToNFON. The map constructor and the serializer use the same
 * PROPERTY_ keys, so a value written and read back keeps each non-null field.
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
public class TripleLineTemplateValueWithIdentityImage extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * Changing this breaks Java deserialization of instances already written with it.
	 */
	private static final long serialVersionUID = 20190912141631712L;

	@NFON_READ
	private String m_context;

	@NFON_READ
	private PDORef<Document> m_identityImage;

	@NFON_READ
	private String m_primaryInfo;

	@NFON_READ
	private String m_secondaryInfo;

	/**
	 * The map constructor reads these keys and serializeToNFON writes them; renaming one makes
	 * stored data lose that field on read.
	 */
	protected static final String PROPERTY_CONTEXT = "context";
	protected static final String PROPERTY_IDENTITYIMAGE = "identityImage";
	protected static final String PROPERTY_PRIMARYINFO = "primaryInfo";
	protected static final String PROPERTY_SECONDARYINFO = "secondaryInfo";
	

	public TripleLineTemplateValueWithIdentityImage()
	{
		super();
	}

	/**
	 * Fields start null, so each checkProperty call gets null as the old value; null arguments
	 * skip the call and leave the field null.
	 */
	public TripleLineTemplateValueWithIdentityImage( String context, PDORef<Document> identityImage, String primaryInfo,
			String secondaryInfo )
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

		if( secondaryInfo != null )
		{
			m_secondaryInfo = checkProperty( PROPERTY_SECONDARYINFO, m_secondaryInfo, secondaryInfo );
		}
	}

	/**
	 * Copies field references after the base copy, so the clone and its source share the same
	 * PDORef instance.
	 */
	protected TripleLineTemplateValueWithIdentityImage( TripleLineTemplateValueWithIdentityImage src, int version )
	{
		super( src, version );
		m_context = src.m_context;
		m_identityImage = src.m_identityImage;
		m_primaryInfo = src.m_primaryInfo;
		m_secondaryInfo = src.m_secondaryInfo;
	}

	/**
	 * Consumes its four keys from the caller's map after the base constructor has taken its part,
	 * and keys left over stay in the map. A missing or null entry leaves its field null, and an
	 * entry of another type throws ClassCastException at the cast.
	 */
	public TripleLineTemplateValueWithIdentityImage( Map<String, Object> data )
	{
		super( data );
		// Early exit when the base constructor has consumed every entry.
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
			m_identityImage = (PDORef<Document>)value;
		}

		value = data.remove( PROPERTY_PRIMARYINFO );
		if( value != null )
		{
			m_primaryInfo = (String)value;
		}

		value = data.remove( PROPERTY_SECONDARYINFO );
		if( value != null )
		{
			m_secondaryInfo = (String)value;
		}
	}

	/**
	 * Assigns only when CompareHelper.strictOrLooseEquals with flag true finds old and new
	 * unequal; unlike the constructor, this path makes no checkProperty call.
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

	@Override
	protected N4Object _createClone( int version )
	{
		return new TripleLineTemplateValueWithIdentityImage( this, version );
	}

	/**
	 * Writes only non-null fields, in declaration order, then the base fields last; an omitted key
	 * reads back as null through the map constructor.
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
		String secondaryInfo = m_secondaryInfo;
		if( secondaryInfo != null )
		{
			out.serializeValue( PROPERTY_SECONDARYINFO, secondaryInfo );
		}
		super.serializeToNFON( out );
	}

	/**
	 * Writes the type tag ahead of every field, then leaves all field output to serializeToNFON.
	 */
	@Override
	public void toNFON( NFONSerializerAPI out ) throws IOException
	{
		out.serializeValue( "@type", "n4.ui.templates.TripleLineTemplateValueWithIdentityImage" );
		serializeToNFON( out );
	}

}
