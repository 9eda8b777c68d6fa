package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

/**
 * A fuller display form of a document link than DocumentLinkDisplayInfo. It adds creator, creation
 * time, last modifier and last modification time, and types documentType as DocumentContentType
 * rather than DocumentClassType.
 */
public class DocumentLinkDisplayObject extends DisplayObject
{
	/**
	 * Changing this value breaks deserialization of previously serialized instances.
	 */
	private static final long serialVersionUID = 20170223154953176L;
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
	/** Property <code>documentType</code> is the document content type. */
	@NFON_READ
	private DocumentContentType m_documentType;
	/** Property <code>bizDocumentType</code> is the N4BusinessDocumentClassType. */
	@NFON_READ
	private N4BusinessDocumentClassType m_bizDocumentType;
	/** Property <code>createdBy</code>. */
	@NFON_READ
	private String m_createdBy;
	/** Property <code>createdOn</code>. */
	@NFON_READ
	private DateTime m_createdOn;
	/** Property <code>lastModifiedBy</code>. */
	@NFON_READ
	private String m_lastModifiedBy;
	/** Property <code>lastModifiedOn</code>. */
	@NFON_READ
	private DateTime m_lastModifiedOn;
	/** Property <code>size</code>. */
	@NFON_READ
	private Long m_size;
	// @formatter:on
	
	/**
	 * Default Constructor.
	 */
	public DocumentLinkDisplayObject()
	{
		super();
	}

	/**
	 * Constructor that creates DisplayObject from a <code>Map</code>.
	 * @param map Map containing data for DisplayObject.
	 */
	public DocumentLinkDisplayObject(Map<String, Object> map)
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
		// Member <code>documentType</code> of type <code>DocumentContentType</code>.
		token = map.remove("documentType");
		if (token != null)
		{
			// A map prepared for DocumentLinkDisplayInfo, whose documentType holds a
			// DocumentClassType, throws ClassCastException here.
			m_documentType = (DocumentContentType)token;
		}
		// Member <code>bizDocumentType</code> of type <code>N4BusinessDocumentClassType</code>.
		token = map.remove("bizDocumentType");
		if (token != null)
		{
			m_bizDocumentType = (N4BusinessDocumentClassType)token;
		}
		// Member <code>createdBy</code> of type <code>java.lang.String</code>.
		token = map.remove("createdBy");
		if (token != null)
		{
			m_createdBy = (String)token;
		}
		// Member <code>createdOn</code> of type <code>DateTime</code>.
		token = map.remove("createdOn");
		if (token != null)
		{
			// createdOn and lastModifiedOn must already be DateTime objects. A raw string or
			// number is not converted and throws ClassCastException.
			m_createdOn = (DateTime)token;
		}
		// Member <code>lastModifiedBy</code> of type <code>java.lang.String</code>.
		token = map.remove("lastModifiedBy");
		if (token != null)
		{
			m_lastModifiedBy = (String)token;
		}
		// Member <code>lastModifiedOn</code> of type <code>DateTime</code>.
		token = map.remove("lastModifiedOn");
		if (token != null)
		{
			m_lastModifiedOn = (DateTime)token;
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
	public void setDocumentType(DocumentContentType documentType)
	{
		m_documentType = documentType;
	}

	/** Returns the value of data member <code>documentType</code>. */
	public DocumentContentType getDocumentType()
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
	/** Sets the value for data member <code>createdBy</code>. */
	public void setCreatedBy(String createdBy)
	{
		m_createdBy = createdBy;
	}

	/** Returns the value of data member <code>createdBy</code>. */
	public String getCreatedBy()
	{
		return m_createdBy;
	}
	/** Sets the value for data member <code>createdOn</code>. */
	public void setCreatedOn(DateTime createdOn)
	{
		m_createdOn = createdOn;
	}

	/** Returns the value of data member <code>createdOn</code>. */
	public DateTime getCreatedOn()
	{
		return m_createdOn;
	}
	/** Sets the value for data member <code>lastModifiedBy</code>. */
	public void setLastModifiedBy(String lastModifiedBy)
	{
		m_lastModifiedBy = lastModifiedBy;
	}

	/** Returns the value of data member <code>lastModifiedBy</code>. */
	public String getLastModifiedBy()
	{
		return m_lastModifiedBy;
	}
	/** Sets the value for data member <code>lastModifiedOn</code>. */
	public void setLastModifiedOn(DateTime lastModifiedOn)
	{
		m_lastModifiedOn = lastModifiedOn;
	}

	/** Returns the value of data member <code>lastModifiedOn</code>. */
	public DateTime getLastModifiedOn()
	{
		return m_lastModifiedOn;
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
		if (m_createdBy != null) {
			serializer.serializeValue("createdBy", m_createdBy);
		}
		if (m_createdOn != null) {
			serializer.serializeValue("createdOn", m_createdOn);
		}
		if (m_lastModifiedBy != null) {
			serializer.serializeValue("lastModifiedBy", m_lastModifiedBy);
		}
		if (m_lastModifiedOn != null) {
			serializer.serializeValue("lastModifiedOn", m_lastModifiedOn);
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
		serializer.serializeValue("@type", "n4.metacompany.documents.DocumentLinkDisplayObject");
		serializeToNFON(serializer);
	}
}
