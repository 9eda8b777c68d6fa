/*
 * Holds a document's class type and MIME content type as a data object that can be built from a
 * property map, cloned, compared strictly or loosely, and written to NFON. Each of these steps
 * handles the two local fields first and then passes the same map, serializer or comparison on to
 * the superclass.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DocumentContentType extends SimpleDataObject implements SupportsNFON
{
	private static final long	serialVersionUID						= 20170622175523166L;

	protected static final String PROPERTY_DOCUMENTCLASSTYPE			=	"documentClassType";
	protected static final String PROPERTY_MIMECONTENTTYPE				=	"mimeContentType";

	@	NFON_READ
	private DocumentClassType m_documentClassType;
	@	NFON_READ
	private String m_mimeContentType;

	public DocumentContentType()
	{
	}

	/**
	 * Used by _createClone; the field references are copied as they are, so the clone shares the
	 * same DocumentClassType and string, and cloneMode only goes to the superclass.
	 */
	protected DocumentContentType(DocumentContentType other, int cloneMode)
	{
		super(other, cloneMode);

		this.m_documentClassType = other.m_documentClassType;
		this.m_mimeContentType = other.m_mimeContentType;
	}

	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return (new DocumentContentType(this, cloneMode));
	}

	/**
	 * Sets the properties in a non serialized manner.
	 * @param properties a map containing properties.
	 */
	public DocumentContentType(Map<String, Object> properties)
	{
		// The superclass reads the map first; each key handled here is then removed, so the
		// caller's map is changed. An empty map returns at once, a missing or null entry leaves
		// the field null, and a value of the wrong type throws ClassCastException at the cast.
		super(properties);
		if (properties.isEmpty()) return;
		Object tmp;
		
		tmp = properties.remove(PROPERTY_DOCUMENTCLASSTYPE);
		if (tmp != null)
			m_documentClassType = checkProperty(PROPERTY_DOCUMENTCLASSTYPE, null, (DocumentClassType)tmp);

		tmp = properties.remove(PROPERTY_MIMECONTENTTYPE);
		if (tmp != null)
			m_mimeContentType = checkProperty(PROPERTY_MIMECONTENTTYPE, null, (String)tmp);

	}

	@Override
	public boolean strictEquals(Object obj)
	{
		// strictEquals and looseEquals differ only in the flag given to attributesEquals;
		// instanceof lets a subclass instance through the type check.
		if (this == obj) return true;
		if (obj == null) return false;
		if (!(obj instanceof DocumentContentType)) return false;
		return (attributesEquals((DocumentContentType)obj, true));
	}

	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj) return true;
		if (obj == null) return false;
		if (!(obj instanceof DocumentContentType)) return false;
		return (attributesEquals((DocumentContentType)obj, false));
	}

	protected boolean attributesEquals(DocumentContentType other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_documentClassType, other.m_documentClassType, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_mimeContentType, other.m_mimeContentType, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	public void setDocumentClassType(DocumentClassType documentClassType)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DOCUMENTCLASSTYPE, m_documentClassType, documentClassType, value -> m_documentClassType = value);
	}

	public DocumentClassType getDocumentClassType() {
		return (m_documentClassType);
	}

	public void setMimeContentType(String mimeContentType)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MIMECONTENTTYPE, m_mimeContentType, mimeContentType, value -> m_mimeContentType = value);
	}

	public String getMimeContentType() {
		return (m_mimeContentType);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException
	{
		// Null fields are omitted, so reading the output back through the map constructor leaves
		// them null again.
		if (m_documentClassType != null) nfonSerializer.serializeValue(PROPERTY_DOCUMENTCLASSTYPE, m_documentClassType);
		if (m_mimeContentType != null) nfonSerializer.serializeValue(PROPERTY_MIMECONTENTTYPE, m_mimeContentType);

		super.serializeToNFON(nfonSerializer);
	}

    @Override
    public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException
    {
		// The @type entry is written before any property.
		nfonSerializer.serializeValue("@type", "n4.metacompany.documents.DocumentContentType");
		this.serializeToNFON(nfonSerializer);
    }

}
