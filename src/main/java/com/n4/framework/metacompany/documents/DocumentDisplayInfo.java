/*
 * Holds display metadata for a document on top of DisplayInfo: owner, folder, class type, business
 * type, last editor, edit time and size. The map constructor reads these from an init map after
 * the superclass constructor has run. serializeToNFON writes each non-null field and then hands on
 * to the superclass. toNFON is the entry point for writing a complete record: it emits the "@type"
 * tag first and then the body. Every field is nullable, and a null field is left out of the output
 * rather than written as null.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.util.Map;

public class DocumentDisplayInfo extends DisplayInfo
{
    private static final long serialVersionUID = 20170223154953137L;

    @NFON_READ
    private String m_belongsTo;

    @NFON_READ
    private String m_folderLocation;

    @NFON_READ
    private DocumentClassType m_documentType;

    @NFON_READ
    private N4BusinessDocumentClassType m_bizDocumentType;

    @NFON_READ
    private String m_lastModifiedBy;

    @NFON_READ
    private DateTime m_lastModifiedOn;

    @NFON_READ
    private Long m_size;

    public DocumentDisplayInfo()
    {
    }

    /**
     * Reads from a mutable map and consumes it: each recognised key is removed, so the map left
     * behind holds only keys that no constructor in the chain took. A key that is absent or maps
     * to null leaves the field null. Values are cast without conversion, so {"size": 5L} sets
     * m_size to 5, while an Integer 5 under "size" throws ClassCastException.
     */
    public DocumentDisplayInfo(Map<String, Object> init)
    {
        super(init);
        // The check runs after super(init), so it sees the map as the superclass left it; when
        // nothing remains, every field here stays null.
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
        Object documentType = init.remove("documentType");
        if (documentType != null) {
            m_documentType = (DocumentClassType) documentType;
        }
        Object bizDocumentType = init.remove("bizDocumentType");
        if (bizDocumentType != null) {
            m_bizDocumentType = (N4BusinessDocumentClassType) bizDocumentType;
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
    }

    /**
     * Setters assign directly, with no validation or change notification; passing null clears a
     * field, which then drops out of serialization.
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

    public void setDocumentType(DocumentClassType m_documentType)
    {
        this.m_documentType = m_documentType;
    }

    public DocumentClassType getDocumentType()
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

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // Each field is read into a local once and tested for null, so only present values are
        // written; with just belongsTo and size set, only those two keys come out here, followed
        // by whatever the superclass writes.
        String belongsTo = m_belongsTo;
        if (belongsTo != null) {
            serializer.serializeValue("belongsTo", belongsTo);
        }
        String folderLocation = m_folderLocation;
        if (folderLocation != null) {
            serializer.serializeValue("folderLocation", folderLocation);
        }
        DocumentClassType documentType = m_documentType;
        if (documentType != null) {
            serializer.serializeValue("documentType", documentType);
        }
        N4BusinessDocumentClassType bizDocumentType = m_bizDocumentType;
        if (bizDocumentType != null) {
            serializer.serializeValue("bizDocumentType", bizDocumentType);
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
        // The superclass body is written after this class's keys, so the subclass fields come
        // before the inherited ones in the output.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // The type tag is written before any property, ahead of both this class's and the
        // superclass's keys, and this literal is what names the class in the serialized form.
        serializer.serializeValue("@type", "n4.metacompany.documents.DocumentDisplayInfo");
        this.serializeToNFON(serializer);
    }
}
