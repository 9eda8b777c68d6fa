/*
 * Holds the data of one document version as a framework data object: the action that produced it,
 * who created it, its content type, its file info, size, locale, links to a revision and to a
 * source version, and a version number and availability status managed by the platform. The
 * no-argument, argument and map constructors fall back to the same defaults: platform defaults for
 * five properties, version 1 and status READ_WRITE. The copy constructor takes every value from
 * its source instead. Setters go through the base class's immutability check and change tracking.
 * serializeToNFON writes each non-null property under the same keys that the map constructor reads
 * back.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The container of a documents information for a specific version. A version is the specific file of a document.
 */
public class DocumentVersionInfo extends IdentifiableDataObject implements SupportsNFON {
	private static final long serialVersionUID = 201706221755231993L;
	/**
	 * Defaults are looked up by property name. Mutable types are stored as Suppliers rather than
	 * instances, so a new object can be handed to each DocumentVersionInfo. The size default is a
	 * plain Long.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();
	/**
	 * These keys are shared by change tracking, observation, the map constructor and NFON output.
	 * A renamed key no longer matches data that was written under the old name.
	 */
	protected static final String PROPERTY_ACTION = "action";
	protected static final String PROPERTY_CREATEDBY = "createdBy";
	protected static final String PROPERTY_DOCUMENTINFO = "documentInfo";
	protected static final String PROPERTY_DOCUMENTREVISION = "documentRevision";
	protected static final String PROPERTY_DOCUMENTTYPE = "documentType";
	protected static final String PROPERTY_FILEURI = "fileURI";
	protected static final String PROPERTY_LOCALE = "locale";
	protected static final String PROPERTY_ORIGINATEDFROM = "originatedFrom";
	protected static final String PROPERTY_SIZE = "size";
	protected static final String PROPERTY_VERSIONNUMBER = "versionNumber";
	protected static final String PROPERTY_VERSIONSTATUS = "versionStatus";
	
	static {
		// static initialization of default values for properties...
		s_platformDefaultValues.put(PROPERTY_ACTION, new Supplier<DocumentVersionAction>() {
			@Override
			public DocumentVersionAction get() {
				return new DocumentVersionAction();
			}
		});
		s_platformDefaultValues.put(PROPERTY_CREATEDBY, new Supplier<DocumentAccessInfo>() {
			@Override
			public DocumentAccessInfo get() {
				return new DocumentAccessInfo();
			}
		});
		s_platformDefaultValues.put(PROPERTY_DOCUMENTTYPE, new Supplier<DocumentContentType>() {
			@Override
			public DocumentContentType get() {
				return new DocumentContentType();
			}
		});
		s_platformDefaultValues.put(PROPERTY_FILEURI, new Supplier<DocumentFileInfo>() {
			@Override
			public DocumentFileInfo get() {
				return new DocumentFileInfo(DocumentFileProviderType.NONE);
			}
		});
		// Size defaults to 0 rather than null, so an unset size is still reported as a number.
		s_platformDefaultValues.put(PROPERTY_SIZE, Long.valueOf(0));
	}
	
	/**
	 * Sets the five platform defaults through _getPlatformDefaultAndUpdateState and sets the two
	 * platform-managed values directly. documentInfo, documentRevision, locale and originatedFrom
	 * stay null. Callers run this before applying their own values, because they overwrite these
	 * fields afterwards.
	 */
	private final void _setupPropertyDefaults() {
		// setup all property defaults
		m_action = (com.n4.framework.metacompany.documents.DocumentVersionAction) _getPlatformDefaultAndUpdateState(PROPERTY_ACTION);
		m_createdBy = (com.n4.framework.metacompany.documents.DocumentAccessInfo) _getPlatformDefaultAndUpdateState(PROPERTY_CREATEDBY);
		m_documentType = (com.n4.framework.metacompany.documents.DocumentContentType) _getPlatformDefaultAndUpdateState(PROPERTY_DOCUMENTTYPE);
		m_fileURI = (com.n4.framework.metacompany.documents.DocumentFileInfo) _getPlatformDefaultAndUpdateState(PROPERTY_FILEURI);
		m_size = (java.lang.Long) _getPlatformDefaultAndUpdateState(PROPERTY_SIZE);
		// Versions start at 1. There is no setter, so only constructors assign this field.
		m_versionNumber = Long.valueOf(1L);
		m_versionStatus = new com.n4.framework.model.common.Status<DocumentAvailabilityStatusType>(DocumentAvailabilityStatusType.READ_WRITE);
	}
	
	public DocumentVersionInfo() {
		super();
		_setupPropertyDefaults();
	}
	
	/**
	 * Applies the defaults first, then replaces only those defaults whose argument is non-null.
	 * For example, passing null for size leaves it at 0, while passing 42 registers 42 through
	 * checkProperty.
	 */
	public DocumentVersionInfo(
		DocumentVersionAction action,
		DocumentAccessInfo createdBy,
		DocumentContentType documentType,
		DocumentFileInfo fileURI,
		Long size
	) {
		super();
		_setupPropertyDefaults();
		if (action != null) {
			m_action = checkProperty(PROPERTY_ACTION, m_action, action);
		}
		if (createdBy != null) {
			m_createdBy = checkProperty(PROPERTY_CREATEDBY, m_createdBy, createdBy);
		}
		if (documentType != null) {
			m_documentType = checkProperty(PROPERTY_DOCUMENTTYPE, m_documentType, documentType);
		}
		if (fileURI != null) {
			m_fileURI = checkProperty(PROPERTY_FILEURI, m_fileURI, fileURI);
		}
		if (size != null) {
			m_size = checkProperty(PROPERTY_SIZE, m_size, size);
		}
	}
	
	/**
	 * Copy constructor. Use {@link N4Object#_clone(int)} for cloning but this constructor for inheritance chaining!
	 * @param source instance to clone from
	 * @param copyMode mode for the new instance/clone
	 */
	protected DocumentVersionInfo(DocumentVersionInfo source, int copyMode) {
		// The object-valued properties go through N4Object.cloneCopy with the same copy mode and
		// are registered via checkProperty with no previous value. documentRevision, locale,
		// originatedFrom, size and versionNumber are assigned straight from the source.
		super(source, copyMode);
		m_action = checkProperty(PROPERTY_ACTION, null, N4Object.cloneCopy(source.m_action, copyMode));
		m_createdBy = checkProperty(PROPERTY_CREATEDBY, null, N4Object.cloneCopy(source.m_createdBy, copyMode));
		m_documentInfo = checkProperty(PROPERTY_DOCUMENTINFO, null, N4Object.cloneCopy(source.m_documentInfo, copyMode));
		m_documentRevision = source.m_documentRevision;
		m_documentType = checkProperty(PROPERTY_DOCUMENTTYPE, null, N4Object.cloneCopy(source.m_documentType, copyMode));
		m_fileURI = checkProperty(PROPERTY_FILEURI, null, N4Object.cloneCopy(source.m_fileURI, copyMode));
		m_locale = source.m_locale;
		m_originatedFrom = source.m_originatedFrom;
		m_size = source.m_size;
		m_versionNumber = source.m_versionNumber;
		m_versionStatus = checkProperty(PROPERTY_VERSIONSTATUS, null, N4Object.cloneCopy(source.m_versionStatus, copyMode));
	}
	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4Object#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int copyMode) {
		return new DocumentVersionInfo(this, copyMode);
	}
	
	/**
	 * Constructor for deserialization concerning PropertyMaps. Important: Properties which were removed from properties map needs a default!
	 * @param properties property overlay for this instance
	 */
	public DocumentVersionInfo(Map<String,Object> properties) {
		// super receives the map before any key is removed here. This constructor then removes its
		// own keys, so the caller's map is changed by construction.
		super(properties);
		// An empty map carries no stored values, so all defaults are applied at once.
		if (properties.isEmpty()) {
			_setupPropertyDefaults();
		} else {
			Object value;
			// Each property is removed from the map and used if non-null. Otherwise, defaulted
			// properties fall back to the same values as _setupPropertyDefaults and the rest stay
			// null. Example: a map holding only size=42 yields size 42, version 1, status
			// READ_WRITE, platform defaults for action, createdBy, documentType and fileURI, and
			// null locale.
			value = properties.remove(PROPERTY_ACTION);
			if (value != null) {
				m_action = checkProperty(PROPERTY_ACTION, null, (com.n4.framework.metacompany.documents.DocumentVersionAction) value);
			} else {
				m_action = (com.n4.framework.metacompany.documents.DocumentVersionAction) _getPlatformDefaultAndUpdateState(PROPERTY_ACTION);
			}
			value = properties.remove(PROPERTY_CREATEDBY);
			if (value != null) {
				m_createdBy = checkProperty(PROPERTY_CREATEDBY, null, (com.n4.framework.metacompany.documents.DocumentAccessInfo) value);
			} else {
				m_createdBy = (com.n4.framework.metacompany.documents.DocumentAccessInfo) _getPlatformDefaultAndUpdateState(PROPERTY_CREATEDBY);
			}
			value = properties.remove(PROPERTY_DOCUMENTINFO);
			if (value != null) {
				m_documentInfo = checkProperty(PROPERTY_DOCUMENTINFO, null, (com.n4.framework.metacompany.documents.DocumentMetaInfo) value);
			}
			value = properties.remove(PROPERTY_DOCUMENTREVISION);
			if (value != null) {
				m_documentRevision = checkProperty(PROPERTY_DOCUMENTREVISION, null, (com.n4.framework.model.IDORef<com.n4.framework.metacompany.documents.Document,com.n4.framework.metacompany.documents.Revision>) value);
			}
			value = properties.remove(PROPERTY_DOCUMENTTYPE);
			if (value != null) {
				m_documentType = checkProperty(PROPERTY_DOCUMENTTYPE, null, (com.n4.framework.metacompany.documents.DocumentContentType) value);
			} else {
				m_documentType = (com.n4.framework.metacompany.documents.DocumentContentType) _getPlatformDefaultAndUpdateState(PROPERTY_DOCUMENTTYPE);
			}
			value = properties.remove(PROPERTY_FILEURI);
			if (value != null) {
				m_fileURI = checkProperty(PROPERTY_FILEURI, null, (com.n4.framework.metacompany.documents.DocumentFileInfo) value);
			} else {
				m_fileURI = (com.n4.framework.metacompany.documents.DocumentFileInfo) _getPlatformDefaultAndUpdateState(PROPERTY_FILEURI);
			}
			value = properties.remove(PROPERTY_LOCALE);
			if (value != null) {
				m_locale = checkProperty(PROPERTY_LOCALE, null, (java.lang.String) value);
			}
			value = properties.remove(PROPERTY_ORIGINATEDFROM);
			if (value != null) {
				m_originatedFrom = checkProperty(PROPERTY_ORIGINATEDFROM, null, (com.n4.framework.model.IDORef<com.n4.framework.metacompany.documents.Document,com.n4.framework.metacompany.documents.DocumentVersionInfo>) value);
			}
			value = properties.remove(PROPERTY_SIZE);
			if (value != null) {
				m_size = checkProperty(PROPERTY_SIZE, null, (java.lang.Long) value);
			} else {
				m_size = (java.lang.Long) _getPlatformDefaultAndUpdateState(PROPERTY_SIZE);
			}
			value = properties.remove(PROPERTY_VERSIONNUMBER);
			if (value != null) {
				m_versionNumber = checkProperty(PROPERTY_VERSIONNUMBER, null, (java.lang.Long) value);
			} else {
				// Version number and status are not in the platform default table, so their
				// defaults are repeated here and must stay in step with _setupPropertyDefaults.
				m_versionNumber = Long.valueOf(1L);
			}
			value = properties.remove(PROPERTY_VERSIONSTATUS);
			if (value != null) {
				m_versionStatus = checkProperty(PROPERTY_VERSIONSTATUS, null, (com.n4.framework.model.common.Status<com.n4.framework.metacompany.documents.DocumentAvailabilityStatusType>) value);
			} else {
				m_versionStatus = new com.n4.framework.model.common.Status<DocumentAvailabilityStatusType>(DocumentAvailabilityStatusType.READ_WRITE);
			}
		}
	}

	
	/* (non-Javadoc)
	 * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
	 */
	@Override
	public boolean strictEquals(Object other) {
		// Checks identity first, then type (the instanceof check also rejects null), then compares
		// every attribute strictly.
		if (this == other) {
			return true;
		}

		if (other == null || !(other instanceof DocumentVersionInfo)) {
			return false;
		} else {
			return attributesEquals((DocumentVersionInfo) other, true);
		}
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.model.SimpleDataObject#attributesEquals(com.n4.framework.model.SimpleDataObject, boolean)
	 */
	protected boolean attributesEquals(DocumentVersionInfo other, boolean strict) {
		// Compares the eleven properties in declaration order and stops at the first difference.
		// Only when all of them match does the base class compare the inherited attributes. The
		// strict flag is passed to CompareHelper for each pair.
		if(!CompareHelper.strictOrLooseEquals(m_action, other.m_action, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_createdBy, other.m_createdBy, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_documentInfo, other.m_documentInfo, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_documentRevision, other.m_documentRevision, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_documentType, other.m_documentType, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_fileURI, other.m_fileURI, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_locale, other.m_locale, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_originatedFrom, other.m_originatedFrom, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_size, other.m_size, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_versionNumber, other.m_versionNumber, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_versionStatus, other.m_versionStatus, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);

	}

	/**
	 * Every setter follows this pattern. checkImmutable is called before checkAndSetChangedValue,
	 * so the immutability check precedes any write. The writer lambda's parameter shadows the
	 * field, which is why the assignment goes through this.
	 */
	public void setAction(DocumentVersionAction value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ACTION, m_action, value, m_action -> this.m_action = m_action);
	}

	public DocumentVersionAction getAction() {
		return m_action;
	}
	@NFON_READ
	private DocumentVersionAction m_action;
	
	public void setCreatedBy(DocumentAccessInfo value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CREATEDBY, m_createdBy, value, m_createdBy -> this.m_createdBy = m_createdBy);
	}

	public DocumentAccessInfo getCreatedBy() {
		return m_createdBy;
	}
	@NFON_READ
	private DocumentAccessInfo m_createdBy;
	
	public void setDocumentInfo(DocumentMetaInfo value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DOCUMENTINFO, m_documentInfo, value, m_documentInfo -> this.m_documentInfo = m_documentInfo);
	}

	public DocumentMetaInfo getDocumentInfo() {
		return m_documentInfo;
	}
	@NFON_READ
	private DocumentMetaInfo m_documentInfo;
	
	/**
	 * Has no default, so it stays null until it is set or read from a property map.
	 */
	public void setDocumentRevision(IDORef<Document,Revision> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DOCUMENTREVISION, m_documentRevision, value, m_documentRevision -> this.m_documentRevision = m_documentRevision);
	}

	public IDORef<Document,Revision> getDocumentRevision() {
		return m_documentRevision;
	}
	@NFON_READ
	private IDORef<Document,Revision> m_documentRevision;
	
	public void setDocumentType(DocumentContentType value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DOCUMENTTYPE, m_documentType, value, m_documentType -> this.m_documentType = m_documentType);
	}

	public DocumentContentType getDocumentType() {
		return m_documentType;
	}
	@NFON_READ
	private DocumentContentType m_documentType;
	
	public void setFileURI(DocumentFileInfo value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FILEURI, m_fileURI, value, m_fileURI -> this.m_fileURI = m_fileURI);
	}

	public DocumentFileInfo getFileURI() {
		return m_fileURI;
	}
	@NFON_READ
	private DocumentFileInfo m_fileURI;
	
	public void setLocale(String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LOCALE, m_locale, value, m_locale -> this.m_locale = m_locale);
	}

	public String getLocale() {
		return m_locale;
	}
	@NFON_READ
	private String m_locale;
	
	/**
	 * Typed as a reference to a DocumentVersionInfo within a Document. Like documentRevision and
	 * locale, it is null unless set or deserialized.
	 */
	public void setOriginatedFrom(IDORef<Document,DocumentVersionInfo> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ORIGINATEDFROM, m_originatedFrom, value, m_originatedFrom -> this.m_originatedFrom = m_originatedFrom);
	}

	public IDORef<Document,DocumentVersionInfo> getOriginatedFrom() {
		return m_originatedFrom;
	}
	@NFON_READ
	private IDORef<Document,DocumentVersionInfo> m_originatedFrom;
	
	public void setSize(Long value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SIZE, m_size, value, m_size -> this.m_size = m_size);
	}

	public Long getSize() {
		return m_size;
	}
	@NFON_READ
	private Long m_size;
	
	/*
	 * ####################### No Setters for Platform Managed Properties ##############################
	 */
	public Long getVersionNumber() {
		return m_versionNumber;
	}
	/*
	 * ####################### No Setters for Platform Managed Properties ##############################
	 */
	public Status<DocumentAvailabilityStatusType> getVersionStatus() {
		return m_versionStatus;
	}
	/**
	 * Only constructors assign these two fields. New instances get 1 and READ_WRITE, while copies
	 * and map-built instances take the stored values.
	 */
	@NFON_READ
	private Long m_versionNumber;
	@NFON_READ
	private Status<DocumentAvailabilityStatusType> m_versionStatus;

	/**
	 * Typesafe way to get a DORef for this class (overriding this method with correct return type)
	 * @param reduced true to create the reference without display infos
	 * @return DOReference holding the DisplayInfo of this instance
	 */
	@Override
	public IDORef<? extends PersistableDataObject, DocumentVersionInfo> getDOReference(
			boolean reduced) {
		// Both methods delegate to _getDOReference with DocumentVersionInfoDORef as the reference
		// class. This override casts to the generic return type it must declare, and the method
		// below returns the concrete class.
		return (IDORef<? extends PersistableDataObject, DocumentVersionInfo>) _getDOReference(DocumentVersionInfoDORef.class, reduced);
	}
	public DocumentVersionInfoDORef getDocumentVersionInfoDOReference(boolean reduced) {
		return (DocumentVersionInfoDORef) _getDOReference(DocumentVersionInfoDORef.class, reduced);
	}
	
//################################ NFON serialization ###################################
	/* (non-Javadoc)
	 * @see com.n4.framework.model.IIdentifiableDataObject#getTypeShortName()
	 */
	@Override
	protected String getTypeShortName() {
		return "documents_documentversioninfo";
	}
	@Override
	protected void observingChanged(boolean startObservation) {
		// Only the six object-valued properties are passed to checkForObserving; the Long, String
		// and IDORef fields are not observed here. The base class is called last to handle
		// inherited properties.
		checkForObserving(startObservation, PROPERTY_ACTION, m_action);
		checkForObserving(startObservation, PROPERTY_CREATEDBY, m_createdBy);
		checkForObserving(startObservation, PROPERTY_DOCUMENTINFO, m_documentInfo);
		checkForObserving(startObservation, PROPERTY_DOCUMENTTYPE, m_documentType);
		checkForObserving(startObservation, PROPERTY_FILEURI, m_fileURI);
		checkForObserving(startObservation, PROPERTY_VERSIONSTATUS, m_versionStatus);
		super.observingChanged(startObservation);
	}
	/* (non-Javadoc)
	 * @see com.n4.framework.model.IIdentifiableDataObject#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The @type tag is written first, followed by this class's properties and then the
		// inherited ones.
		api.serializeValue("@type", "n4.metacompany.documents.DocumentVersionInfo");
		serializeToNFON(api);
	}
	
	/* (non-Javadoc)
	 * @see com.n4.framework.model.IIdentifiableDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Each field is read once into a local, and null values are skipped, so their keys are
		// absent from the output. When such output goes through the map constructor, a missing
		// defaulted key is filled with its default again. For example, a null size is written as
		// nothing and read back as 0.
		DocumentVersionAction action = m_action;
		if (action != null) {
			api.serializeValue(PROPERTY_ACTION, action);
		}
		DocumentAccessInfo createdBy = m_createdBy;
		if (createdBy != null) {
			api.serializeValue(PROPERTY_CREATEDBY, createdBy);
		}
		DocumentMetaInfo documentInfo = m_documentInfo;
		if (documentInfo != null) {
			api.serializeValue(PROPERTY_DOCUMENTINFO, documentInfo);
		}
		IDORef<Document,Revision> documentRevision = m_documentRevision;
		if (documentRevision != null) {
			api.serializeValue(PROPERTY_DOCUMENTREVISION, documentRevision);
		}
		DocumentContentType documentType = m_documentType;
		if (documentType != null) {
			api.serializeValue(PROPERTY_DOCUMENTTYPE, documentType);
		}
		DocumentFileInfo fileURI = m_fileURI;
		if (fileURI != null) {
			api.serializeValue(PROPERTY_FILEURI, fileURI);
		}
		String locale = m_locale;
		if (locale != null) {
			api.serializeValue(PROPERTY_LOCALE, locale);
		}
		IDORef<Document,DocumentVersionInfo> originatedFrom = m_originatedFrom;
		if (originatedFrom != null) {
			api.serializeValue(PROPERTY_ORIGINATEDFROM, originatedFrom);
		}
		Long size = m_size;
		if (size != null) {
			api.serializeValue(PROPERTY_SIZE, size);
		}
		Long versionNumber = m_versionNumber;
		if (versionNumber != null) {
			api.serializeValue(PROPERTY_VERSIONNUMBER, versionNumber);
		}
		Status<DocumentAvailabilityStatusType> versionStatus = m_versionStatus;
		if (versionStatus != null) {
			api.serializeValue(PROPERTY_VERSIONSTATUS, versionStatus);
		}
		// Inherited properties are written after this class's own.
		super.serializeToNFON(api);
	}
}
