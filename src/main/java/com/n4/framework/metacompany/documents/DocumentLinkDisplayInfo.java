package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display fields of a document link, filled from a map and written out as NFON. Every field is
 * optional, and null means absent.
 */
public class DocumentLinkDisplayInfo extends DisplayInfo
{
	/**
	 * Changing this value breaks deserialization of previously serialized instances.
	 */
	private static final long serialVersionUID = 20170223154953175L;
	// @formatter:off
	/** Property <code>belongsTo</code>. */
	@NFON_READ
	private String m_belongsTo;
	/** Property <code>folderLocation</code>. */
	@NFON_READ
	private String m_folderLocation;
	/** Property <code>linkTarget</code> is the target of the link. */
	@NFON_READ
	private String m_linkTarget;
	/** Property <code>documentType</code> is the document class type. */
	@NFON_READ
	private DocumentClassType m_documentType;
	/** Property <code>bizDocumentType</code> is the N4BusinessDocumentClassType. */
	@NFON_READ
	private N4BusinessDocumentClassType m_bizDocumentType;
	/** Property <code>size</code>. */
	@NFON_READ
	private Long m_size;
	// @formatter:on
	
	/**
	 * Default Constructor.
	 */
	public DocumentLinkDisplayInfo()
	{
		super();
	}

	/**
	 * Constructor that creates DisplayInfo from a <code>Map</code>.
	 * @param map Map containing data for DisplayInfo.
	 */
	public DocumentLinkDisplayInfo(Map<String, Object> map)  
	{
		super(map);

		// An empty map leaves every field null.
		if(map.isEmpty()) {
			return;
		}

		//Prepare data members
		// @formatter:off
		// Member <code>belongsTo</code> of type <code>java.lang.String</code>.
		Object token = map.remove("belongsTo");
		// Each key is removed from the caller's map as it is read, so the map passed in loses
		// these entries. A null value and a missing key both leave the field null.
		if (token != null)
		{
			m_belongsTo = (String)token;
		}
		// Member <code>folderLocation</code> of type <code>java.lang.String</code>.
		token = map.remove("folderLocation");
		if (token != null)
		{
			m_folderLocation = (String)token;
		}
		// Member <code>linkTarget</code> of type <code>java.lang.String</code>.
		token = map.remove("linkTarget");
		if (token != null)
		{
			m_linkTarget = (String)token;
		}
		// Member <code>documentType</code> of type <code>DocumentClassType</code>.
		token = map.remove("documentType");
		if (token != null)
		{
			// The value must already be a DocumentClassType, and a string or other type throws
			// ClassCastException. DocumentLinkDisplayObject reads the same key as a
			// DocumentContentType.
			m_documentType = (DocumentClassType)token;
		}
		// Member <code>bizDocumentType</code> of type <code>N4BusinessDocumentClassType</code>.
		token = map.remove("bizDocumentType");
		if (token != null)
		{
			m_bizDocumentType = (N4BusinessDocumentClassType)token;
		}
		// Member <code>size</code> of type <code>java.lang.Long</code>.
		token = map.remove("size");
		if (token != null)
		{
			// The value must be a Long. A size of 42 stored as Integer 42 throws
			// ClassCastException.
			m_size = (Long)token;
		}
		// @formatter:on

	}

	// @formatter:off
	/** Sets the value for data member <code>belongsTo</code>. */
	public void setBelongsTo(String belongsTo)
	{
		m_belongsTo = belongsTo;
	}

	/** Returns the value of data member <code>belongsTo</code>. */
	public String getBelongsTo()
	{
		return m_belongsTo;
	}
	/** Sets the value for data member <code>folderLocation</code>. */
	public void setFolderLocation(String folderLocation)
	{
		m_folderLocation = folderLocation;
	}

	/** Returns the value of data member <code>folderLocation</code>. */
	public String getFolderLocation()
	{
		return m_folderLocation;
	}
	/** Sets the value for data member <code>linkTarget</code>. */
	public void setLinkTarget(String linkTarget)
	{
		m_linkTarget = linkTarget;
	}

	/** Returns the value of data member <code>linkTarget</code>. */
	public String getLinkTarget()
	{
		return m_linkTarget;
	}
	/** Sets the value for data member <code>documentType</code>. */
	public void setDocumentType(DocumentClassType documentType)
	{
		m_documentType = documentType;
	}

	/** Returns the value of data member <code>documentType</code>. */
	public DocumentClassType getDocumentType()
	{
		return m_documentType;
	}
	/** Sets the value for data member <code>bizDocumentType</code>. */
	public void setBizDocumentType(N4BusinessDocumentClassType bizDocumentType)
	{
		m_bizDocumentType = bizDocumentType;
	}

	/** Returns the value of data member <code>bizDocumentType</code>. */
	public N4BusinessDocumentClassType getBizDocumentType()
	{
		return m_bizDocumentType;
	}
	/** Sets the value for data member <code>size</code>. */
	public void setSize(Long size)
	{
		m_size = size;
	}

	/** Returns the value of data member <code>size</code>. */
	public Long getSize()
	{
		return m_size;
	}
	// @formatter:on

	/**
	 * Serializes members of derived class to NFON.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// @formatter:off
		if (m_belongsTo != null) {
			// Null fields are skipped, so their keys are missing from the output, which the map
			// constructor again reads as null. Fields of this class are written before those of
			// the base class.
			serializer.serializeValue("belongsTo", m_belongsTo);
		}
		if (m_folderLocation != null) {
			serializer.serializeValue("folderLocation", m_folderLocation);
		}
		if (m_linkTarget != null) {
			serializer.serializeValue("linkTarget", m_linkTarget);
		}
		if (m_documentType != null) {
			serializer.serializeValue("documentType", m_documentType);
		}
		if (m_bizDocumentType != null) {
			serializer.serializeValue("bizDocumentType", m_bizDocumentType);
		}
		if (m_size != null) {
			serializer.serializeValue("size", m_size);
		}
		// @formatter:on

		super.serializeToNFON(serializer);
	}

	/**
	 * Implementation method for interface <code>SupportsNFON</code>.
	 * @param serializer NFON serializer
	 * @throws IOException Exception
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The @type tag is written before any field. It is a fixed string, so renaming or moving
		// this class does not change it.
		serializer.serializeValue("@type", "n4.metacompany.documents.DocumentLinkDisplayInfo");
		serializeToNFON(serializer);
	}
}
