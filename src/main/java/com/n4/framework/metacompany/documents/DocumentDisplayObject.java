/*
 * Carries a fuller display record of a document on top of DisplayObject: ownership, folder, the
 * object it belongs to, availability status and participant count. It also holds content and
 * business types, a nested info object, a reconciliation flag, creation and modification stamps,
 * size, version counters, file info and a preview hint. Values arrive through the map constructor,
 * which consumes matching keys after the superclass has taken its share, or through plain setters.
 * They leave through toNFON, which writes a type tag, then this class's fields, then the
 * superclass's. All fields are nullable wrappers, and a null field is not written.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

public class DocumentDisplayObject extends DisplayObject
{
    private static final long serialVersionUID = 201702231549531373L;

    @NFON_READ
    private String m_belongsTo;

    @NFON_READ
    private String m_folderLocation;

    @NFON_READ
    private String m_objectOf;

    /**
     * Generic over DocumentAvailabilityStatusType; when the value comes from the init map, only
     * the outer Status type is checked at runtime.
     */
    @NFON_READ
    private Status<DocumentAvailabilityStatusType> m_availabilityStatus;

    @NFON_READ
    private Long m_numberOfParticipants;

    /**
     * Typed as DocumentContentType, unlike the DocumentClassType that DocumentDisplayInfo uses for
     * its field of the same name, so a value from one class cannot be assigned to the other.
     */
    @NFON_READ
    private DocumentContentType m_documentType;

    @NFON_READ
    private N4BusinessDocumentClassType m_bizDocumentType;

    /**
     * A nested SimpleDataObject that is stored by reference and serialized as one value under
     * "documentInfo".
     */
    @NFON_READ
    private SimpleDataObject m_documentInfo;

    /**
     * A Boolean wrapper with three states: true, false, or null for not set, in which case
     * "reconciled" is not written.
     */
    @NFON_READ
    private Boolean m_reconciled;

    @NFON_READ
    private String m_createdBy;

    @NFON_READ
    private DateTime m_createdOn;

    @NFON_READ
    private String m_lastModifiedBy;

    @NFON_READ
    private DateTime m_lastModifiedOn;

    @NFON_READ
    private Long m_size;

    /**
     * m_numberOfVersions and m_lastVersionNumber are stored and set independently; nothing in this
     * class keeps them consistent with each other.
     */
    @NFON_READ
    private Long m_numberOfVersions;

    @NFON_READ
    private Long m_lastVersionNumber;

    /**
     * Despite its name this holds a DocumentFileInfo object, not a URI string, and it is read and
     * written as that type under the "fileURI" key.
     */
    @NFON_READ
    private DocumentFileInfo m_fileURI;

    @NFON_READ
    private Long m_previewHint;

    public DocumentDisplayObject()
    {
    }

    /**
     * Uses the same consuming pattern as DocumentDisplayInfo: each of the eighteen keys is removed
     * from init, and a present, non-null value is cast straight to the field's type.
     * {"numberOfVersions": 3L, "lastVersionNumber": 3L, "reconciled": true} sets those three
     * fields and leaves the other fifteen null. A version count passed as Integer 3 fails with
     * ClassCastException instead of being widened to Long.
     */
    public DocumentDisplayObject(Map<String, Object> init)
    {
        super(init);
        // Checked after the superclass constructor has run, so an init map that super has emptied
        // leaves all eighteen fields null.
        if (init.isEmpty()) {
            return;
        }
        Object belongsTo = init.remove("belongsTo");
        if (belongsTo != null) {
            m_belongsTo = (String) belongsTo;
        }
        Object folderLocation = init.remove("folderLocation");
        if (folderLocation != null) {
            m_folderLocation = (String) folderLocation;
        }
        Object objectOf = init.remove("objectOf");
        if (objectOf != null) {
            m_objectOf = (String) objectOf;
        }
        Object availabilityStatus = init.remove("availabilityStatus");
        if (availabilityStatus != null) {
            // The cast is unchecked because generics are erased: a Status with a different element
            // type passes here and fails only later, where an element is used as
            // DocumentAvailabilityStatusType.
            m_availabilityStatus = (Status<DocumentAvailabilityStatusType>) availabilityStatus;
        }
        Object numberOfParticipants = init.remove("numberOfParticipants");
        if (numberOfParticipants != null) {
            m_numberOfParticipants = (Long) numberOfParticipants;
        }
        Object documentType = init.remove("documentType");
        if (documentType != null) {
            m_documentType = (DocumentContentType) documentType;
        }
        Object bizDocumentType = init.remove("bizDocumentType");
        if (bizDocumentType != null) {
            m_bizDocumentType = (N4BusinessDocumentClassType) bizDocumentType;
        }
        Object documentInfo = init.remove("documentInfo");
        if (documentInfo != null) {
            m_documentInfo = (SimpleDataObject) documentInfo;
        }
        Object reconciled = init.remove("reconciled");
        if (reconciled != null) {
            m_reconciled = (Boolean) reconciled;
        }
        Object createdBy = init.remove("createdBy");
        if (createdBy != null) {
            m_createdBy = (String) createdBy;
        }
        Object createdOn = init.remove("createdOn");
        if (createdOn != null) {
            m_createdOn = (DateTime) createdOn;
        }
        Object lastModifiedBy = init.remove("lastModifiedBy");
        if (lastModifiedBy != null) {
            m_lastModifiedBy = (String) lastModifiedBy;
        }
        Object lastModifiedOn = init.remove("lastModifiedOn");
        if (lastModifiedOn != null) {
            m_lastModifiedOn = (DateTime) lastModifiedOn;
        }
        Object size = init.remove("size");
        if (size != null) {
            m_size = (Long) size;
        }
        Object numberOfVersions = init.remove("numberOfVersions");
        if (numberOfVersions != null) {
            m_numberOfVersions = (Long) numberOfVersions;
        }
        Object lastVersionNumber = init.remove("lastVersionNumber");
        if (lastVersionNumber != null) {
            m_lastVersionNumber = (Long) lastVersionNumber;
        }
        Object fileURI = init.remove("fileURI");
        if (fileURI != null) {
            m_fileURI = (DocumentFileInfo) fileURI;
        }
        Object previewHint = init.remove("previewHint");
        if (previewHint != null) {
            m_previewHint = (Long) previewHint;
        }
    }

    /**
     * Setters are plain assignments, with no immutability check or change notification, unlike the
     * setters of DocumentDistribution; null clears a field so that it is dropped from output.
     */
    public void setBelongsTo(String m_belongsTo)
    {
        this.m_belongsTo = m_belongsTo;
    }

    public String getBelongsTo()
    {
        return m_belongsTo;
    }

    public void setFolderLocation(String m_folderLocation)
    {
        this.m_folderLocation = m_folderLocation;
    }

    public String getFolderLocation()
    {
        return m_folderLocation;
    }

    public void setObjectOf(String m_objectOf)
    {
        this.m_objectOf = m_objectOf;
    }

    public String getObjectOf()
    {
        return m_objectOf;
    }

    /**
     * The status object is kept by reference, so later changes the caller makes to it show in this
     * object and in what it serializes.
     */
    public void setAvailabilityStatus(Status<DocumentAvailabilityStatusType> m_availabilityStatus)
    {
        this.m_availabilityStatus = m_availabilityStatus;
    }

    public Status<DocumentAvailabilityStatusType> getAvailabilityStatus()
    {
        return m_availabilityStatus;
    }

    public void setNumberOfParticipants(Long m_numberOfParticipants)
    {
        this.m_numberOfParticipants = m_numberOfParticipants;
    }

    public Long getNumberOfParticipants()
    {
        return m_numberOfParticipants;
    }

    public void setDocumentType(DocumentContentType m_documentType)
    {
        this.m_documentType = m_documentType;
    }

    public DocumentContentType getDocumentType()
    {
        return m_documentType;
    }

    public void setBizDocumentType(N4BusinessDocumentClassType m_bizDocumentType)
    {
        this.m_bizDocumentType = m_bizDocumentType;
    }

    public N4BusinessDocumentClassType getBizDocumentType()
    {
        return m_bizDocumentType;
    }

    /**
     * Kept by reference like the status; the nested object is not copied.
     */
    public void setDocumentInfo(SimpleDataObject m_documentInfo)
    {
        this.m_documentInfo = m_documentInfo;
    }

    public SimpleDataObject getDocumentInfo()
    {
        return m_documentInfo;
    }

    public void setReconciled(Boolean m_reconciled)
    {
        this.m_reconciled = m_reconciled;
    }

    public Boolean getReconciled()
    {
        return m_reconciled;
    }

    public void setCreatedBy(String m_createdBy)
    {
        this.m_createdBy = m_createdBy;
    }

    public String getCreatedBy()
    {
        return m_createdBy;
    }

    public void setCreatedOn(DateTime m_createdOn)
    {
        this.m_createdOn = m_createdOn;
    }

    public DateTime getCreatedOn()
    {
        return m_createdOn;
    }

    public void setLastModifiedBy(String m_lastModifiedBy)
    {
        this.m_lastModifiedBy = m_lastModifiedBy;
    }

    public String getLastModifiedBy()
    {
        return m_lastModifiedBy;
    }

    public void setLastModifiedOn(DateTime m_lastModifiedOn)
    {
        this.m_lastModifiedOn = m_lastModifiedOn;
    }

    public DateTime getLastModifiedOn()
    {
        return m_lastModifiedOn;
    }

    public void setSize(Long m_size)
    {
        this.m_size = m_size;
    }

    public Long getSize()
    {
        return m_size;
    }

    public void setNumberOfVersions(Long m_numberOfVersions)
    {
        this.m_numberOfVersions = m_numberOfVersions;
    }

    public Long getNumberOfVersions()
    {
        return m_numberOfVersions;
    }

    public void setLastVersionNumber(Long m_lastVersionNumber)
    {
        this.m_lastVersionNumber = m_lastVersionNumber;
    }

    public Long getLastVersionNumber()
    {
        return m_lastVersionNumber;
    }

    public void setFileURI(DocumentFileInfo m_fileURI)
    {
        this.m_fileURI = m_fileURI;
    }

    public DocumentFileInfo getFileURI()
    {
        return m_fileURI;
    }

    public void setPreviewHint(Long m_previewHint)
    {
        this.m_previewHint = m_previewHint;
    }

    public Long getPreviewHint()
    {
        return m_previewHint;
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // Keys are written in field declaration order, each only when non-null; an object with
        // only createdBy and size set produces exactly those two keys here, before the superclass
        // output.
        String belongsTo = m_belongsTo;
        if (belongsTo != null) {
            serializer.serializeValue("belongsTo", belongsTo);
        }
        String folderLocation = m_folderLocation;
        if (folderLocation != null) {
            serializer.serializeValue("folderLocation", folderLocation);
        }
        String objectOf = m_objectOf;
        if (objectOf != null) {
            serializer.serializeValue("objectOf", objectOf);
        }
        Status<DocumentAvailabilityStatusType> availabilityStatus = m_availabilityStatus;
        if (availabilityStatus != null) {
            serializer.serializeValue("availabilityStatus", availabilityStatus);
        }
        Long numberOfParticipants = m_numberOfParticipants;
        if (numberOfParticipants != null) {
            serializer.serializeValue("numberOfParticipants", numberOfParticipants);
        }
        DocumentContentType documentType = m_documentType;
        if (documentType != null) {
            serializer.serializeValue("documentType", documentType);
        }
        N4BusinessDocumentClassType bizDocumentType = m_bizDocumentType;
        if (bizDocumentType != null) {
            serializer.serializeValue("bizDocumentType", bizDocumentType);
        }
        SimpleDataObject documentInfo = m_documentInfo;
        if (documentInfo != null) {
            serializer.serializeValue("documentInfo", documentInfo);
        }
        Boolean reconciled = m_reconciled;
        if (reconciled != null) {
            serializer.serializeValue("reconciled", reconciled);
        }
        String createdBy = m_createdBy;
        if (createdBy != null) {
            serializer.serializeValue("createdBy", createdBy);
        }
        DateTime createdOn = m_createdOn;
        if (createdOn != null) {
            serializer.serializeValue("createdOn", createdOn);
        }
        String lastModifiedBy = m_lastModifiedBy;
        if (lastModifiedBy != null) {
            serializer.serializeValue("lastModifiedBy", lastModifiedBy);
        }
        DateTime lastModifiedOn = m_lastModifiedOn;
        if (lastModifiedOn != null) {
            serializer.serializeValue("lastModifiedOn", lastModifiedOn);
        }
        Long size = m_size;
        if (size != null) {
            serializer.serializeValue("size", size);
        }
        Long numberOfVersions = m_numberOfVersions;
        if (numberOfVersions != null) {
            serializer.serializeValue("numberOfVersions", numberOfVersions);
        }
        Long lastVersionNumber = m_lastVersionNumber;
        if (lastVersionNumber != null) {
            serializer.serializeValue("lastVersionNumber", lastVersionNumber);
        }
        DocumentFileInfo fileURI = m_fileURI;
        if (fileURI != null) {
            serializer.serializeValue("fileURI", fileURI);
        }
        Long previewHint = m_previewHint;
        if (previewHint != null) {
            serializer.serializeValue("previewHint", previewHint);
        }
        // Inherited properties follow this class's keys in the output.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // toNFON, not serializeToNFON, produces a complete tagged record; the tag comes before
        // every property.
        serializer.serializeValue("@type", "n4.metacompany.documents.DocumentDisplayObject");
        this.serializeToNFON(serializer);
    }
}
