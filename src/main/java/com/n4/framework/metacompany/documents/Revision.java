package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;

import java.util.Map;

/**
 * Document revision data object whose properties are tracked through checkProperty and
 * checkAndSetChangedValue and written to NFON under the PROPERTY_ names below.
 */
public class Revision
        extends com.n4.framework.model.IdentifiableDataObject
        implements com.n4.framework.model.SupportsNFON
{

	protected static final String PROPERTY_CREATEDBY = "createdBy";
	protected static final String PROPERTY_DOCUMENTVERSION = "documentVersion";
	protected static final String PROPERTY_EDIDATA = "ediData";
	protected static final String PROPERTY_FULFILLMENTSTATUS = "fulfillmentStatus";
	protected static final String PROPERTY_ISSUEDON = "issuedOn";
	protected static final String PROPERTY_PORTABLEDOCUMENTURI = "portableDocumentURI";
	protected static final String PROPERTY_PROCESSINGSTATUS = "processingStatus";
	protected static final String PROPERTY_REVISIONNUMBER = "revisionNumber";
	/**
	 * Reference to organizational unit that accessed document.
	 */
	@NFON_READ
	private DocumentAccessInfo m_createdBy;
	/**
	 * Reference to associated document version.
	 */
	@NFON_READ
	private IDORef<Document, DocumentVersionInfo> m_documentVersion;
	/**
	 * Electronic data behind document revision.
	 */
	@NFON_READ
	private EDIFormat m_ediData;
	/**
	 * Indicates the overall state of fulfillment for this document.
	 */
	@NFON_READ
	private Status<RevisionFulfillmentStatusType> m_fulfillmentStatus;
	/**
	 * Date on which document was issued.
	 */
	@NFON_READ
	private DateTime m_issuedOn;
	/**
	 * Portable document URI of revision.
	 */
	@NFON_READ
	private String m_portableDocumentURI;
	/**
	 * Indicates the processing state of this document.
	 */
	@NFON_READ
	private Status<RevisionProcessingStatusType> m_processingStatus;
	/**
	 * Number of the revision.
	 */
	@NFON_READ
	private Long m_revisionNumber;

	/**
	 * Changing this value stops Java serialization from reading instances written with the current
	 * value.
	 */
	private static final long serialVersionUID = 201810251108486953L;

	/**
	 * Initializer for properties with a default value.
	 */
	private final void _setupPropertyDefaults() {
		// The revision number is the only property with a default; every other property starts as
		// null.
		m_revisionNumber = Long.valueOf(0);
	}

	/**
	 * Default constructor.
	 *
	 * <p>
	 * Initializes properties with their default values.
	 * </p>
	 */
	public Revision() {
		super();

		_setupPropertyDefaults();
	}

	/**
	 * Constructor with mandatory attributes.
	 *
	 * @param _documentVersion reference to the associated document version; ignored if null.
	 */
	public Revision(IDORef<Document, DocumentVersionInfo> _documentVersion) {
		super();
		_setupPropertyDefaults();
		if (_documentVersion != null) {
			// The field is still null here, so null is passed as the previous value; a null
			// argument leaves the reference unset.
			m_documentVersion = checkProperty(PROPERTY_DOCUMENTVERSION, m_documentVersion, _documentVersion);
		}
	}

	/**
	 * Cloning constructor. Copies the attributes of <code>_other</code>
	 * according to the given copy mode.
	 */
	protected Revision(Revision _other, int copyMode) {
		super(_other, copyMode);

		// Object-valued properties are copied through cloneCopy with the caller's copy mode, while
		// the document version reference, URI and revision number are shared with the source.
		m_createdBy = checkProperty(PROPERTY_CREATEDBY, null, N4Object.cloneCopy(_other.m_createdBy, copyMode));
		m_documentVersion = _other.m_documentVersion;
		m_ediData = checkProperty(PROPERTY_EDIDATA, null, N4Object.cloneCopy(_other.m_ediData, copyMode));
		m_fulfillmentStatus = checkProperty(PROPERTY_FULFILLMENTSTATUS, null, N4Object.cloneCopy(_other.m_fulfillmentStatus, copyMode));
		m_issuedOn = checkProperty(PROPERTY_ISSUEDON, null, N4Object.cloneCopy(_other.m_issuedOn, copyMode));
		m_portableDocumentURI = _other.m_portableDocumentURI;
		m_processingStatus = checkProperty(PROPERTY_PROCESSINGSTATUS, null, N4Object.cloneCopy(_other.m_processingStatus, copyMode));
		m_revisionNumber = _other.m_revisionNumber;
	}

	/**
	 * Returns a clone of this instance created with the given copy mode.
	 *
	 * @return clone of this <code>Revision</code>.
	 */
	@Override
	protected N4Object _createClone(int copyMode) {
		return new Revision(this, copyMode);
	}

	/**
	 * Map constructor.
	 *
	 * <p>
	 * Initializes the properties from the given map, removing the consumed
	 * entries. An empty map yields the default values.
	 * </p>
	 */
	public Revision(Map<String, Object> _values) {
		super(_values);
		// Emptiness is tested after the superclass constructor has seen the map, so an empty map
		// gets the same defaults as the default constructor.
		if (_values.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object tmp;
		// Keys are literals matching the PROPERTY_ constants, so renaming a constant needs the
		// same change here; each consumed entry is removed from the caller's map.
		tmp = _values.remove("createdBy");
		if (tmp != null) {
			// Casts are unchecked, so a value of the wrong type throws ClassCastException.
			m_createdBy = checkProperty(PROPERTY_CREATEDBY, null, (DocumentAccessInfo) tmp);
		}
		tmp = _values.remove("documentVersion");
		if (tmp != null) {
			m_documentVersion = checkProperty(PROPERTY_DOCUMENTVERSION, null, (IDORef<Document, DocumentVersionInfo>) tmp);
		}
		tmp = _values.remove("ediData");
		if (tmp != null) {
			m_ediData = checkProperty(PROPERTY_EDIDATA, null, (EDIFormat) tmp);
		}
		tmp = _values.remove("fulfillmentStatus");
		if (tmp != null) {
			m_fulfillmentStatus = checkProperty(PROPERTY_FULFILLMENTSTATUS, null, (Status<RevisionFulfillmentStatusType>) tmp);
		}
		tmp = _values.remove("issuedOn");
		if (tmp != null) {
			m_issuedOn = checkProperty(PROPERTY_ISSUEDON, null, (DateTime) tmp);
		}
		tmp = _values.remove("portableDocumentURI");
		if (tmp != null) {
			m_portableDocumentURI = checkProperty(PROPERTY_PORTABLEDOCUMENTURI, null, (String) tmp);
		}
		tmp = _values.remove("processingStatus");
		if (tmp != null) {
			m_processingStatus = checkProperty(PROPERTY_PROCESSINGSTATUS, null, (Status<RevisionProcessingStatusType>) tmp);
		}
		tmp = _values.remove("revisionNumber");
		if (tmp != null) {
			m_revisionNumber = checkProperty(PROPERTY_REVISIONNUMBER, null, (Long) tmp);
		} else {
			// A missing or null revision number falls back to 0, matching the default, whereas
			// every other missing key leaves its field null.
			m_revisionNumber = Long.valueOf(0);
		}
	}

	/**
	 * Checks all attributes of this and the <code>other</code> object for strict equals.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		// Subclass instances pass this check, so equality depends only on the attributes compared
		// below.
		if (other == null || !(other instanceof Revision)) {
			return false;
		}
		return attributesEquals((Revision) other, true);
	}

	/**
	 * Checks all attributes of this and the <code>other</code> object for equality.
	 */
	protected boolean attributesEquals(Revision other,
			boolean strict) {
		// Fields of this class are compared first and the first mismatch returns, so superclass
		// attributes are checked only when all of these match.
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_createdBy, other.m_createdBy, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_documentVersion, other.m_documentVersion, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_ediData, other.m_ediData, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_fulfillmentStatus, other.m_fulfillmentStatus, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_issuedOn, other.m_issuedOn, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_portableDocumentURI, other.m_portableDocumentURI, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_processingStatus, other.m_processingStatus, strict)) {
			return false;
		}
		if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_revisionNumber, other.m_revisionNumber, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * Reference to organizational unit that accessed document.
	 *
	 * @param _createdBy value.
	 */
	public void setCreatedBy(DocumentAccessInfo _createdBy) {
		// Immutability is checked before the value is handed to change tracking, which receives
		// both the old and the new value.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CREATEDBY, m_createdBy, _createdBy,
				(value) -> { m_createdBy = value; });
	}

	/**
	 * Reference to organizational unit that accessed document.
	 * @return value.
	 */
	public DocumentAccessInfo getCreatedBy() {
		return m_createdBy;
	}

	/**
	 * Reference to associated document version.
	 *
	 * @param _documentVersion value.
	 */
	public void setDocumentVersion(IDORef<Document, DocumentVersionInfo> _documentVersion) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DOCUMENTVERSION, m_documentVersion, _documentVersion,
				(value) -> { m_documentVersion = value; });
	}

	/**
	 * Reference to associated document version.
	 * @return value.
	 */
	public IDORef<Document, DocumentVersionInfo> getDocumentVersion() {
		return m_documentVersion;
	}

	/**
	 * Electronic data behind document revision.
	 *
	 * @param _ediData value.
	 */
	public void setEdiData(EDIFormat _ediData) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EDIDATA, m_ediData, _ediData,
				(value) -> { m_ediData = value; });
	}

	/**
	 * Electronic data behind document revision.
	 * @return value.
	 */
	public EDIFormat getEdiData() {
		return m_ediData;
	}

	/**
	 * Indicates the overall state of fulfillment for this document.
	 * @return value.
	 */
	public Status<RevisionFulfillmentStatusType> getFulfillmentStatus() {
		// This class declares no setter for this private field; it is assigned only in the
		// constructors.
		return m_fulfillmentStatus;
	}

	/**
	 * Date on which document was issued.
	 *
	 * @param _issuedOn value.
	 */
	public void setIssuedOn(DateTime _issuedOn) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISSUEDON, m_issuedOn, _issuedOn,
				(value) -> { m_issuedOn = value; });
	}

	/**
	 * Date on which document was issued.
	 * @return value.
	 */
	public DateTime getIssuedOn() {
		return m_issuedOn;
	}

	/**
	 * Portable document URI of revision.
	 *
	 * @param _portableDocumentURI value.
	 */
	public void setPortableDocumentURI(String _portableDocumentURI) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PORTABLEDOCUMENTURI, m_portableDocumentURI, _portableDocumentURI,
				(value) -> { m_portableDocumentURI = value; });
	}

	/**
	 * Portable document URI of revision.
	 * @return value.
	 */
	public String getPortableDocumentURI() {
		return m_portableDocumentURI;
	}

	/**
	 * Indicates the processing state of this document.
	 * @return value.
	 */
	public Status<RevisionProcessingStatusType> getProcessingStatus() {
		// Like the fulfillment status, this field is assigned only in the constructors.
		return m_processingStatus;
	}

	/**
	 * Number of the revision.
	 * @return value.
	 */
	public Long getRevisionNumber() {
		// Holds 0 unless the map constructor received another value or the cloning constructor
		// copied one.
		return m_revisionNumber;
	}

	/**
	 * Overwrites inherited method to add observing capabilities after changing
	 * the observing status of this object.
	 *
	 * @param _observing new observing status.
	 */
	@Override
	protected void observingChanged(boolean _observing) {
		// Only the object-valued properties are registered; the document version reference, URI
		// and revision number are not passed here.
		checkForObserving(_observing, PROPERTY_CREATEDBY, m_createdBy);
		checkForObserving(_observing, PROPERTY_EDIDATA, m_ediData);
		checkForObserving(_observing, PROPERTY_FULFILLMENTSTATUS, m_fulfillmentStatus);
		checkForObserving(_observing, PROPERTY_ISSUEDON, m_issuedOn);
		checkForObserving(_observing, PROPERTY_PROCESSINGSTATUS, m_processingStatus);
		// Check fields of base classes
		super.observingChanged(_observing);
	}

	/**
	 * Returns a reference to this instance of class <code>Revision</code>.
	 *
	 * @return reference to this instance of class <code>Revision</code>.
	 *
	 * @see RevisionDORef
	 */
	@Override
	public IDORef<? extends PersistableDataObject, Revision> getDOReference(boolean _reduced) {
		return _getDOReference(RevisionDORef.class, _reduced);
	}

	/**
	 * Returns a reference to this instance of class <code>Revision</code>.
	 *
	 * @return reference to this instance of class <code>Revision</code>.
	 *
	 * @see RevisionDORef
	 */
	public RevisionDORef getRevisionDOReference(boolean _reduced) {
		// The cast relies on _getDOReference returning an instance of the class it is given.
		return (RevisionDORef) _getDOReference(RevisionDORef.class, _reduced);
	}

	/**
	 * Serialize attributes of this and base classes to NFON.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI _api)
			throws java.io.IOException {
		// Null properties are omitted, so readers must treat an absent key as null; the revision
		// number is normally written because it defaults to 0.
		if (m_createdBy != null) {
			_api.serializeValue(PROPERTY_CREATEDBY, m_createdBy);
		}
		if (m_documentVersion != null) {
			_api.serializeValue(PROPERTY_DOCUMENTVERSION, m_documentVersion);
		}
		if (m_ediData != null) {
			_api.serializeValue(PROPERTY_EDIDATA, m_ediData);
		}
		if (m_fulfillmentStatus != null) {
			_api.serializeValue(PROPERTY_FULFILLMENTSTATUS, m_fulfillmentStatus);
		}
		if (m_issuedOn != null) {
			_api.serializeValue(PROPERTY_ISSUEDON, m_issuedOn);
		}
		if (m_portableDocumentURI != null) {
			_api.serializeValue(PROPERTY_PORTABLEDOCUMENTURI, m_portableDocumentURI);
		}
		if (m_processingStatus != null) {
			_api.serializeValue(PROPERTY_PROCESSINGSTATUS, m_processingStatus);
		}
		if (m_revisionNumber != null) {
			_api.serializeValue(PROPERTY_REVISIONNUMBER, m_revisionNumber);
		}
		// Superclass attributes follow this class's own properties in the output.
		super.serializeToNFON(_api);
	}

	@Override
	public void toNFON(NFONSerializerAPI _api)
			throws java.io.IOException {
		// The type tag is written before any property so it leads the serialized object.
		_api.serializeValue("@type", "n4.metacompany.documents.Revision");
		serializeToNFON(_api);
	}

	@Override
	protected String getTypeShortName() {
		// Short type name used by the framework for this class; changing it renames the type
		// everywhere it is used.
		return "documents_revision";
	}
}
