/*
 * Holds the flattened goods log entry row used for display: owner name, who it was recorded for,
 * status, type, quantity, storage location and description. The map constructor takes these seven
 * keys out of a field map after the parent constructor runs. serializeToNFON writes only the
 * non-null fields before the parent's, and toNFON puts an "@type" tag in front.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

public class GoodsLogEntryDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 201702231549541303L;
  /**
   * Unlike the display info, the storage location here is a plain string under the key
   * "storageLocation". The fields also include recordedFor, status, type and description.
   */
  @NFON_READ
  private String m_belongsToName;
  @NFON_READ
  private String m_recordedFor;
  @NFON_READ
  private LogEntryStatus m_status;
  @NFON_READ
  private GoodsLogEntryType m_type;
  @NFON_READ
  private Quantity<?> m_quantity;
  @NFON_READ
  private String m_storageLocation;
  @NFON_READ
  private String m_description;

  public GoodsLogEntryDisplayObject()
  {
    super();
  }

  public GoodsLogEntryDisplayObject(Map<String, Object> fieldMap)
  {
    // The parent reads the map first; the keys below are then taken out of it one by one.
    super(fieldMap);
    // An empty map leaves all seven fields null.
    if (fieldMap.isEmpty())
      return;
    Object v;
    // Each key is removed from the map, and a null value leaves the field null. A value of the
    // wrong type, such as a String under "status", throws ClassCastException.
    v = fieldMap.remove("belongsToName");
    if (v != null)
      m_belongsToName = (String) v;
    v = fieldMap.remove("recordedFor");
    if (v != null)
      m_recordedFor = (String) v;
    v = fieldMap.remove("status");
    // status and type are cast to this package's enums, so the map must already hold enum values,
    // not their names.
    if (v != null)
      m_status = (LogEntryStatus) v;
    v = fieldMap.remove("type");
    if (v != null)
      m_type = (GoodsLogEntryType) v;
    v = fieldMap.remove("quantity");
    if (v != null)
      m_quantity = (Quantity<?>) v;
    v = fieldMap.remove("storageLocation");
    if (v != null)
      m_storageLocation = (String) v;
    v = fieldMap.remove("description");
    if (v != null)
      m_description = (String) v;
  }

  public void setBelongsToName(String m_belongsToName)
  {
    this.m_belongsToName = m_belongsToName;
  }

  public String getBelongsToName()
  {
    return m_belongsToName;
  }

  public void setRecordedFor(String m_recordedFor)
  {
    this.m_recordedFor = m_recordedFor;
  }

  public String getRecordedFor()
  {
    return m_recordedFor;
  }

  public void setStatus(LogEntryStatus m_status)
  {
    this.m_status = m_status;
  }

  public LogEntryStatus getStatus()
  {
    return m_status;
  }

  public void setType(GoodsLogEntryType m_type)
  {
    this.m_type = m_type;
  }

  public GoodsLogEntryType getType()
  {
    return m_type;
  }

  public void setQuantity(Quantity<?> m_quantity)
  {
    this.m_quantity = m_quantity;
  }

  public Quantity<?> getQuantity()
  {
    return m_quantity;
  }

  public void setStorageLocation(String m_storageLocation)
  {
    this.m_storageLocation = m_storageLocation;
  }

  public String getStorageLocation()
  {
    return m_storageLocation;
  }

  public void setDescription(String m_description)
  {
    this.m_description = m_description;
  }

  public String getDescription()
  {
    return m_description;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI aSerializer)
    throws IOException
  {
    // Null fields are left out of the output entirely, and the fields are written in declaration
    // order.
    if (m_belongsToName != null)
      aSerializer.serializeValue("belongsToName", m_belongsToName);
    if (m_recordedFor != null)
      aSerializer.serializeValue("recordedFor", m_recordedFor);
    if (m_status != null)
      aSerializer.serializeValue("status", m_status);
    if (m_type != null)
      aSerializer.serializeValue("type", m_type);
    if (m_quantity != null)
      aSerializer.serializeValue("quantity", m_quantity);
    if (m_storageLocation != null)
      aSerializer.serializeValue("storageLocation", m_storageLocation);
    if (m_description != null)
      aSerializer.serializeValue("description", m_description);
    // Parent fields follow the subclass fields.
    super.serializeToNFON(aSerializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI aSerializer)
    throws IOException
  {
    // The type tag is written first so a reader can pick the class before reading the fields.
    aSerializer.serializeValue("@type",
      "n4.metacompany.resources.log.GoodsLogEntryDisplayObject");
    serializeToNFON(aSerializer);
  }

}
