/*
 * Carries three values about a document prepared for printing: its business document class type, a
 * download URL and a reference to the document. Instances come from the no-argument constructor, a
 * three-value constructor, a property map, or cloning, and any field may stay null. Only the
 * download URL is deep-copied on clone and registered for observing; the type and the reference
 * are shared between copies. Equality compares the three fields and then defers to
 * SimpleDataObject. NFON output writes the type tag, then the non-null fields, then inherited
 * data.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.files.DownloadURL;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * DTO holding information about a Document prepared for printing.
 */
public class DocumentPrintInfo extends SimpleDataObject
    implements SupportsNFON
{
    protected final static String PROPERTY_BIZDOCUMENTTYPE = "bizDocumentType";
    protected final static String PROPERTY_DOWNLOADURL = "downloadURL";
    protected final static String PROPERTY_REFERENCE = "reference";
    private static final long serialVersionUID = 20171114174021370L;

    @NFON_READ private N4BusinessDocumentClassType m_bizDocumentType;
    @NFON_READ private DownloadURL m_downloadURL;
    @NFON_READ private PDORef<Document> m_reference;

    /**
     * The type and reference are assigned directly, so the clone holds the same objects as the
     * base. The download URL is copied with cloneCopy and passed through checkProperty.
     */
    protected DocumentPrintInfo(DocumentPrintInfo p_base, int p_cloneMode) {
        super(p_base, p_cloneMode);

        m_bizDocumentType = p_base.m_bizDocumentType;
        m_downloadURL = checkProperty(PROPERTY_DOWNLOADURL, null, N4Object.cloneCopy(p_base.m_downloadURL, p_cloneMode));
        m_reference = p_base.m_reference;
    }

    @Override
    protected N4Object _createClone(int p_cloneMode) {
        return new DocumentPrintInfo(this, p_cloneMode);
    }

    /**
     * Leaves all three fields null.
     */
    public DocumentPrintInfo() {
    }

    /**
     * Creates an instance
     *
     * @param p_bizDocumentType
     * Type of the referenced document
     * @param p_downloadURL
     * Download URL of the Document
     * @param p_reference
     * Reference to the Document
     */
    public DocumentPrintInfo(N4BusinessDocumentClassType p_bizDocumentType,
                             DownloadURL p_downloadURL,
                             PDORef<Document> p_reference) {
        // Null arguments are skipped, leaving that field null. Non-null ones go through
        // checkProperty with the current field value as the previous value; that value is still
        // null at this point.
        if (p_bizDocumentType != null) {
            m_bizDocumentType = checkProperty(PROPERTY_BIZDOCUMENTTYPE, m_bizDocumentType, p_bizDocumentType);
        }
        if (p_downloadURL != null) {
            m_downloadURL = checkProperty(PROPERTY_DOWNLOADURL, m_downloadURL, p_downloadURL);
        }
        if (p_reference != null) {
            m_reference = checkProperty(PROPERTY_REFERENCE, m_reference, p_reference);
        }
    }

    /**
     * Reads the three keys from the map, removes them from it and casts each value; a value of the
     * wrong type throws ClassCastException. An empty map returns right after the superclass
     * constructor, with all fields null.
     */
    public DocumentPrintInfo(Map<String, Object> p_constructorMap) {
        super(p_constructorMap);

        if (p_constructorMap.isEmpty()) {
            return;
        }

        Object tmp = p_constructorMap.remove(PROPERTY_BIZDOCUMENTTYPE);
        if (tmp != null)       {
            m_bizDocumentType = checkProperty(PROPERTY_BIZDOCUMENTTYPE, null, (N4BusinessDocumentClassType)tmp);
        }
        tmp = p_constructorMap.remove(PROPERTY_DOWNLOADURL);
        if (tmp != null)       {
            m_downloadURL = checkProperty(PROPERTY_DOWNLOADURL, null, (DownloadURL)tmp);
        }
        tmp = p_constructorMap.remove(PROPERTY_REFERENCE);
        if (tmp != null)       {
            m_reference = checkProperty(PROPERTY_REFERENCE, null, (PDORef<Document>)tmp);
        }
    }

    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj) return true;

        if (obj != null && obj instanceof DocumentPrintInfo) {
            DocumentPrintInfo other = (DocumentPrintInfo) obj;
            return attributesEquals(other, true);
        }
        else {
            return false;
        }
    }

    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj) return true;

        if (obj != null && obj instanceof DocumentPrintInfo) {
            DocumentPrintInfo other = (DocumentPrintInfo)obj;
            return attributesEquals(other, false);
        } else {
            return false;
        }
    }

    /**
     * Checks type, URL and reference in that order, returning false at the first mismatch, and
     * checks the inherited attributes only when all three match.
     */
    protected boolean attributesEquals(DocumentPrintInfo obj, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_bizDocumentType, obj.m_bizDocumentType, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_downloadURL, obj.m_downloadURL, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_reference, obj.m_reference, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    /**
     * Setters call checkImmutable first and write the field only through the lambda given to
     * checkAndSetChangedValue.
     */
    public void setBizDocumentType(N4BusinessDocumentClassType p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BIZDOCUMENTTYPE, m_bizDocumentType, p_value, (v) -> m_bizDocumentType = v);
    }

    public N4BusinessDocumentClassType getBizDocumentType() {
        return m_bizDocumentType;
    }

    public void setDownloadURL(DownloadURL p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DOWNLOADURL, m_downloadURL, p_value, (v) -> m_downloadURL = v);
    }

    public DownloadURL getDownloadURL() {
        return m_downloadURL;
    }

    public void setReference(PDORef<Document> p_value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFERENCE, m_reference, p_value, (v) -> m_reference = v);
    }

    public PDORef<Document> getReference() {
        return m_reference;
    }

    /**
     * Only the download URL is passed to checkForObserving; the type and the reference are not.
     */
    @Override
    protected void observingChanged(boolean p_newObservingStatus) {
        checkForObserving(p_newObservingStatus, PROPERTY_DOWNLOADURL, m_downloadURL);
        super.observingChanged(p_newObservingStatus);
    }

    /**
     * Null fields are omitted. For example, an instance holding only a reference writes just
     * reference and then the inherited fields.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI p_copyInto) throws IOException {
        if (m_bizDocumentType != null) {
            p_copyInto.serializeValue(PROPERTY_BIZDOCUMENTTYPE, m_bizDocumentType);
        }
        if (m_downloadURL != null) {
            p_copyInto.serializeValue(PROPERTY_DOWNLOADURL, m_downloadURL);
        }
        if (m_reference != null) {
            p_copyInto.serializeValue(PROPERTY_REFERENCE, m_reference);
        }
        super.serializeToNFON(p_copyInto);
    }

    @Override
    public void toNFON(NFONSerializerAPI p_copyInto) throws IOException {
        // The type tag is written before the fields so it comes first in the output.
        p_copyInto.serializeValue("@type", "n4.metacompany.documents.DocumentPrintInfo");
        serializeToNFON(p_copyInto);
    }

}
