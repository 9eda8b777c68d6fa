/*
 * Holds two optional strings, content and version, in a framework data object that can be built
 * empty, from a version alone, from a map or by cloning. Both setters reject changes on an
 * immutable instance and then record the change through checkAndSetChangedValue. Equality compares
 * both strings before deferring to the superclass. toNFON writes a type tag and then only the
 * fields that are set.
 */
package com.n4.framework.metacompany.documents.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/*
 * Response object carrying a document template's content and version.
 */
public class DocumentTemplateResponse extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_CONTENT = "content";
	protected static final String PROPERTY_VERSION = "version";

	@NFON_READ private String m_content;
	@NFON_READ private String m_version;

	private static final long serialVersionUID = 20170622175523212L;

	public DocumentTemplateResponse() {
		super();
	}

	public DocumentTemplateResponse( String version ) {
		super();
		// A null version leaves the field null without calling checkProperty.
		if (version != null) {
			this.m_version =
				checkProperty( PROPERTY_VERSION, this.m_version,  version );
		}
	}

	protected DocumentTemplateResponse( DocumentTemplateResponse copyFrom,  int copyOptions ) {
		super((SimpleDataObject) copyFrom, copyOptions );
		// Strings are immutable, so the copy shares the references instead of going through
		// cloneCopy, and copyOptions only matter to the superclass.
		m_content = copyFrom.m_content;
		m_version = copyFrom.m_version;
	}

	@Override
	protected N4Object _createClone(int copyOptions) {
		return new DocumentTemplateResponse( this, copyOptions );
	}

	public DocumentTemplateResponse(Map<String,Object> map) {
		super(map);
		// super(map) runs first, so if the map is empty at this point both fields stay null.
		if (map.isEmpty()) {
			return;
		}

		Object value;
		// remove takes each key out of the caller's map as it is read. A value that is not a
		// String throws ClassCastException at the cast.
		value = map.remove(PROPERTY_CONTENT);
		if (value != null) {
			this.m_content =
				checkProperty( PROPERTY_CONTENT, null, (String) value );
		}
		value = map.remove(PROPERTY_VERSION);
		if (value != null) {
			this.m_version =
				checkProperty( PROPERTY_VERSION, null, (String) value );
		}
	}

	@Override
	public boolean strictEquals( Object other ) {
        if (this == other) return true;
        return ( other != null ) && ( other instanceof DocumentTemplateResponse ) &&
        		this.attributesEquals( (DocumentTemplateResponse) other, true );
	}

	@Override
	public boolean looseEquals( Object other ) {
        if (this == other) return true;
        return ( other != null ) && ( other instanceof DocumentTemplateResponse ) &&
        		this.attributesEquals( (DocumentTemplateResponse) other, false );
	}

	/**
	 * Content is checked first, then version, and the first mismatch returns false. strict picks
	 * CompareHelper's strict or loose comparison, and the superclass attributes are compared last.
	 */
	protected boolean attributesEquals(DocumentTemplateResponse other,boolean strict) {
		if (!CompareHelper.strictOrLooseEquals( this.m_content, other.m_content, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals( this.m_version, other.m_version, strict)) {
			return false;
		}
		return super.attributesEquals(other,strict);
	}

	/*
	 * Property: content; JavaType=java.lang.String
	 */
	public void setContent( String content )
	{
		// The immutability check runs before any state changes. The lambda is how
		// checkAndSetChangedValue stores the new value once it has the old one.
		checkImmutable();

		this.checkAndSetChangedValue( PROPERTY_CONTENT, this.m_content, content,
			(newValue) -> { this.m_content = newValue; } );
	}

	public String getContent()
	{
		return m_content;
	}

	/*
	 * Property: version; JavaType=java.lang.String
	 */
	public void setVersion( String version )
	{
		checkImmutable();

		this.checkAndSetChangedValue( PROPERTY_VERSION, this.m_version, version,
			(newValue) -> { this.m_version = newValue; } );
	}

	public String getVersion()
	{
		return m_version;
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI ser )
			throws IOException
	{
		// Null fields are left out, so a reader finds a missing key rather than a null. Superclass
		// properties are written after these two.
		if( m_content != null )
			ser.serializeValue( PROPERTY_CONTENT, m_content );
		if( m_version != null )
			ser.serializeValue( PROPERTY_VERSION, m_version );
		super.serializeToNFON( ser );

	}

	@Override
	public void toNFON( NFONSerializerAPI ser )
			throws IOException
	{
		// The type tag is written before any property, so it comes first in the serialized object.
		ser.serializeValue( "@type", "n4.metacompany.documents.commands.DocumentTemplateResponse" );
		this.serializeToNFON( ser );
	}
}
