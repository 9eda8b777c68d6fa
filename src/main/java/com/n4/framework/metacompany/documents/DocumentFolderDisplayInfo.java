/*
 * Display-only summary of a document folder, holding belongsTo and folderLocation strings, a
 * DocumentFolderType, a document count and a size alongside the base DisplayInfo data. Values
 * arrive from an NFON map through the map constructor and leave through serializeToNFON and
 * toNFON. Any field left null is skipped on output, so a null comes back after a write and read as
 * an absent key.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class DocumentFolderDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 20170223154953162L;
  @NFON_READ
  private String m_belongsTo;
  @NFON_READ
  private String m_folderLocation;
  @NFON_READ
  private DocumentFolderType m_documentFolderType;
  @NFON_READ
  private Long m_numberOfDocuments;
  @NFON_READ
  private Long m_size;
  
  public DocumentFolderDisplayInfo() {}
  
  /**
   * Runs after super(nfon), then removes each of the five keys from the caller's map, so the map
   * is left without them; an empty map returns at once.
   */
  public DocumentFolderDisplayInfo(Map<String, Object> nfon)
  {
    super(nfon);
    if (nfon.isEmpty()) {
      return;
    }
    // Each non-null value is cast directly, so for example an Integer under "size" throws
    // ClassCastException rather than being widened to Long.
    Object o = nfon.remove("belongsTo");
    if (o != null) {
      m_belongsTo = ((String)o);
    }
    o = nfon.remove("folderLocation");
    if (o != null) {
      m_folderLocation = ((String)o);
    }
    o = nfon.remove("documentFolderType");
    if (o != null) {
      m_documentFolderType = ((DocumentFolderType)o);
    }
    o = nfon.remove("numberOfDocuments");
    if (o != null) {
      m_numberOfDocuments = ((Long)o);
    }
    o = nfon.remove("size");
    if (o != null) {
      m_size = ((Long)o);
    }
  }
  
  public void setBelongsTo(String value)
  {
    m_belongsTo = value;
  }
  
  public String getBelongsTo()
  {
    return m_belongsTo;
  }
  
  public void setFolderLocation(String value)
  {
    m_folderLocation = value;
  }
  
  public String getFolderLocation()
  {
    return m_folderLocation;
  }
  
  public void setDocumentFolderType(DocumentFolderType value)
  {
    m_documentFolderType = value;
  }
  
  public DocumentFolderType getDocumentFolderType()
  {
    return m_documentFolderType;
  }
  
  public void setNumberOfDocuments(Long value)
  {
    m_numberOfDocuments = value;
  }
  
  public Long getNumberOfDocuments()
  {
    return m_numberOfDocuments;
  }
  
  public void setSize(Long value)
  {
    m_size = value;
  }
  
  public Long getSize()
  {
    return m_size;
  }
  
  /**
   * Fields are written before super.serializeToNFON, and null fields produce no key at all.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api)
    throws IOException
  {
    String nfon2 = m_belongsTo;
    if (nfon2 != null) {
      api.serializeValue("belongsTo", nfon2);
    }
    nfon2 = m_folderLocation;
    if (nfon2 != null) {
      api.serializeValue("folderLocation", nfon2);
    }
    DocumentFolderType nfon3 = m_documentFolderType;
    if (nfon3 != null) {
      api.serializeValue("documentFolderType", nfon3);
    }
    Long nfon4 = m_numberOfDocuments;
    if (nfon4 != null) {
      api.serializeValue("numberOfDocuments", nfon4);
    }
    Long nfon5 = m_size;
    if (nfon5 != null) {
      api.serializeValue("size", nfon5);
    }
    super.serializeToNFON(api);
  }
  
  public void toNFON(SupportsNFON.NFONSerializerAPI api)
    throws IOException
  {
    api.serializeValue("@type", "n4.metacompany.documents.DocumentFolderDisplayInfo");
    serializeToNFON(api);
  }
}
