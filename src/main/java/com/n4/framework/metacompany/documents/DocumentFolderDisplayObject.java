package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

/**
 * Display data of one document folder. Each field is read from and written to NFON under its name
 * without the "m_" prefix, e.g. m_belongsTo as "belongsTo".
 */
public class DocumentFolderDisplayObject extends DisplayObject {

    /**
     * Changing this value makes previously Java-serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 201702231549531623L;
    
    /**
     * @n4ui.doc[{belongsTo}] The id of the (parent) folder this folder belongs to,.
     */
    @NFON_READ
    private String m_belongsTo;

    /**
     * @n4ui.doc[{folderLocation}] The folder where this folder is located.
     */
    @NFON_READ
    private String m_folderLocation;

    /**
     * @n4ui.doc[{documentFolderType}] The type of this folder.
     */
    @NFON_READ
    private DocumentFolderType m_documentFolderType;

    @NFON_READ
    private String m_createdBy;

    @NFON_READ
    private DateTime m_createdOn;

    @NFON_READ
    private String m_lastModifiedBy;

    @NFON_READ
    private DateTime m_lastModifiedOn;

    /**
     * The three counts are Long, not long, so null means unset and stays distinct from zero; a
     * null count is never serialized.
     */
    @NFON_READ
    private Long m_unreconciledDocuments;

    @NFON_READ
    private Long m_numberOfDocuments;

    @NFON_READ
    private Long m_size;

    /**
     * Default constructor.
     */
    public DocumentFolderDisplayObject() {
        super();
    }

    /**
     * Constructs using the given map. Any unknown keys will be ignored!
     * 
     * @param properties The properties map. See {@link DisplayObject#DisplayObject(Map)} as well.
     */
    public DocumentFolderDisplayObject(Map<String, Object> properties) {
        // The superclass constructor sees the full map before this class removes its own keys.
        super(properties);

        // An empty map leaves every field null.
        if (properties.isEmpty()) {
            return;
        }

        // Keys are removed, not just read, so the caller's map loses every key consumed here. A
        // key mapped to null is treated like an absent key. Each value must already have the
        // field's exact type, or the cast throws ClassCastException.
        Object belongsToValue = properties.remove("belongsTo");
        if (belongsToValue != null) {
            m_belongsTo = (String) belongsToValue;
        }
        Object folderLocationValue = properties.remove("folderLocation");
        if (folderLocationValue != null) {
            m_folderLocation = (String) folderLocationValue;
        }
        Object documentFolderTypeValue = properties.remove("documentFolderType");
        if (documentFolderTypeValue != null) {
            // Expects the enum constant itself; a name string such as "FOLDER" fails the cast.
            m_documentFolderType = (DocumentFolderType) documentFolderTypeValue;
        }
        Object createdByValue = properties.remove("createdBy");
        if (createdByValue != null) {
            m_createdBy = (String) createdByValue;
        }
        Object createdOnValue = properties.remove("createdOn");
        if (createdOnValue != null) {
            m_createdOn = (DateTime) createdOnValue;
        }
        Object lastModifiedByValue = properties.remove("lastModifiedBy");
        if (lastModifiedByValue != null) {
            m_lastModifiedBy = (String) lastModifiedByValue;
        }
        Object lastModifiedOnValue = properties.remove("lastModifiedOn");
        if (lastModifiedOnValue != null) {
            m_lastModifiedOn = (DateTime) lastModifiedOnValue;
        }
        Object unreconciledDocumentsValue = properties.remove("unreconciledDocuments");
        if (unreconciledDocumentsValue != null) {
            // Must be a Long; an Integer such as 5 fails the cast instead of being widened.
            m_unreconciledDocuments = (Long) unreconciledDocumentsValue;
        }
        Object numberOfDocumentsValue = properties.remove("numberOfDocuments");
        if (numberOfDocumentsValue != null) {
            m_numberOfDocuments = (Long) numberOfDocumentsValue;
        }
        Object sizeValue = properties.remove("size");
        if (sizeValue != null) {
            m_size = (Long) sizeValue;
        }
    }

    /**
     * Sets the new value for 'belongsTo' : The id of the (parent) folder this folder belongs to,.
     * 
     * @param belongsTo {@link DocumentFolderDisplayObject#m_belongsTo}
     */
    public void setBelongsTo(String belongsTo) {
        m_belongsTo = belongsTo;
    }

    /**
     * Gets the current value of 'belongsTo' : The id of the (parent) folder this folder belongs to,.
     * 
     * @see DocumentFolderDisplayObject#m_belongsTo
     */
    public String getBelongsTo() {
        return m_belongsTo;
    }

    /**
     * Sets the new value for 'folderLocation' : The folder where this folder is located.
     * 
     * @param folderLocation {@link DocumentFolderDisplayObject#m_folderLocation}
     */
    public void setFolderLocation(String folderLocation) {
        m_folderLocation = folderLocation;
    }

    /**
     * Gets the current value of 'folderLocation' : The folder where this folder is located.
     * 
     * @see DocumentFolderDisplayObject#m_folderLocation
     */
    public String getFolderLocation() {
        return m_folderLocation;
    }

    /**
     * Sets the new value for 'documentFolderType' : .
     * 
     * @param documentFolderType {@link DocumentFolderDisplayObject#m_documentFolderType}
     */
    public void setDocumentFolderType(DocumentFolderType documentFolderType) {
        m_documentFolderType = documentFolderType;
    }

    /**
     * Gets the current value of 'documentFolderType' : .
     * 
     * @see DocumentFolderDisplayObject#m_documentFolderType
     */
    public DocumentFolderType getDocumentFolderType() {
        return m_documentFolderType;
    }

    /**
     * Sets the new value for 'createdBy' : .
     * 
     * @param createdBy {@link DocumentFolderDisplayObject#m_createdBy}
     */
    public void setCreatedBy(String createdBy) {
        m_createdBy = createdBy;
    }

    /**
     * Gets the current value of 'createdBy' : .
     * 
     * @see DocumentFolderDisplayObject#m_createdBy
     */
    public String getCreatedBy() {
        return m_createdBy;
    }

    /**
     * Sets the new value for 'createdOn' : .
     * 
     * @param createdOn {@link DocumentFolderDisplayObject#m_createdOn}
     */
    public void setCreatedOn(DateTime createdOn) {
        m_createdOn = createdOn;
    }

    /**
     * Gets the current value of 'createdOn' : .
     * 
     * @see DocumentFolderDisplayObject#m_createdOn
     */
    public DateTime getCreatedOn() {
        return m_createdOn;
    }

    /**
     * Sets the new value for 'lastModifiedBy' : .
     * 
     * @param lastModifiedBy {@link DocumentFolderDisplayObject#m_lastModifiedBy}
     */
    public void setLastModifiedBy(String lastModifiedBy) {
        m_lastModifiedBy = lastModifiedBy;
    }

    /**
     * Gets the current value of 'lastModifiedBy' : .
     * 
     * @see DocumentFolderDisplayObject#m_lastModifiedBy
     */
    public String getLastModifiedBy() {
        return m_lastModifiedBy;
    }

    /**
     * Sets the new value for 'lastModifiedOn' : .
     * 
     * @param lastModifiedOn {@link DocumentFolderDisplayObject#m_lastModifiedOn}
     */
    public void setLastModifiedOn(DateTime lastModifiedOn) {
        m_lastModifiedOn = lastModifiedOn;
    }

    /**
     * Gets the current value of 'lastModifiedOn' : .
     * 
     * @see DocumentFolderDisplayObject#m_lastModifiedOn
     */
    public DateTime getLastModifiedOn() {
        return m_lastModifiedOn;
    }

    /**
     * Sets the new value for 'unreconciledDocuments' : .
     * 
     * @param unreconciledDocuments {@link DocumentFolderDisplayObject#m_unreconciledDocuments}
     */
    public void setUnreconciledDocuments(Long unreconciledDocuments) {
        m_unreconciledDocuments = unreconciledDocuments;
    }

    /**
     * Gets the current value of 'unreconciledDocuments' : .
     * 
     * @see DocumentFolderDisplayObject#m_unreconciledDocuments
     */
    public Long getUnreconciledDocuments() {
        return m_unreconciledDocuments;
    }

    /**
     * Sets the new value for 'numberOfDocuments' : .
     * 
     * @param numberOfDocuments {@link DocumentFolderDisplayObject#m_numberOfDocuments}
     */
    public void setNumberOfDocuments(Long numberOfDocuments) {
        m_numberOfDocuments = numberOfDocuments;
    }

    /**
     * Gets the current value of 'numberOfDocuments' : .
     * 
     * @see DocumentFolderDisplayObject#m_numberOfDocuments
     */
    public Long getNumberOfDocuments() {
        return m_numberOfDocuments;
    }

    /**
     * Sets the new value for 'size' : .
     * 
     * @param size {@link DocumentFolderDisplayObject#m_size}
     */
    public void setSize(Long size) {
        m_size = size;
    }

    /**
     * Gets the current value of 'size' : .
     * 
     * @see DocumentFolderDisplayObject#m_size
     */
    public Long getSize() {
        return m_size;
    }

    /**
     * Allow derived classes to eventually serialize their values earlier (ordered first).
     * 
     * @param sink The sink of the serializer
     * @throws IOException if an serializing error occurs
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI sink) throws IOException {
        // Null fields are skipped rather than written as null. The keys here match those the map
        // constructor removes.
        if (m_belongsTo != null) {
            sink.serializeValue("belongsTo", m_belongsTo);
        }
        if (m_folderLocation != null) {
            sink.serializeValue("folderLocation", m_folderLocation);
        }
        if (m_documentFolderType != null) {
            sink.serializeValue("documentFolderType", m_documentFolderType);
        }
        if (m_createdBy != null) {
            sink.serializeValue("createdBy", m_createdBy);
        }
        if (m_createdOn != null) {
            sink.serializeValue("createdOn", m_createdOn);
        }
        if (m_lastModifiedBy != null) {
            sink.serializeValue("lastModifiedBy", m_lastModifiedBy);
        }
        if (m_lastModifiedOn != null) {
            sink.serializeValue("lastModifiedOn", m_lastModifiedOn);
        }
        if (m_unreconciledDocuments != null) {
            sink.serializeValue("unreconciledDocuments", m_unreconciledDocuments);
        }
        if (m_numberOfDocuments != null) {
            sink.serializeValue("numberOfDocuments", m_numberOfDocuments);
        }
        if (m_size != null) {
            sink.serializeValue("size", m_size);
        }
        // This class's fields are written before the superclass's fields.
        super.serializeToNFON(sink);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI sink) throws IOException {
        // The type name goes out before any field, so it is always the first entry this object
        // writes.
        sink.serializeValue("@type", "n4.metacompany.documents.DocumentFolderDisplayObject");
        serializeToNFON(sink);
    }

}
