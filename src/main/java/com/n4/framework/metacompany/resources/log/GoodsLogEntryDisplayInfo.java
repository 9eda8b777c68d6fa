/*
 * Carries the short goods log entry details shown alongside a reference: owner name, quantity,
 * storage location name and item condition. The map constructor takes these four values out of a
 * field map after the parent has read its part. The serializer writes only the non-null ones and
 * then hands off to the parent, behind an "@type" tag.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

public class GoodsLogEntryDisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 20190429091022525L;
  /**
   * The four NFON_READ fields are filled by the map constructor or the setters; each may stay
   * null, and null fields are left out of the output.
   */
  @NFON_READ
  private String m_belongsToName;
  @NFON_READ
  private Quantity<?> m_quantity;
  @NFON_READ
  private String m_storageLocationName;
  @NFON_READ
  private ItemCondition m_itemCondition;

  public GoodsLogEntryDisplayInfo()
  {
    super();
  }

  public GoodsLogEntryDisplayInfo(Map<String, Object> fieldMap)
  {
    // The parent constructor reads from the map first, so these keys are taken out only after it
    // is done.
    super(fieldMap);
    // An empty map leaves all four fields null.
    if (fieldMap.isEmpty())
      return;
    Object v;
    // remove, not get, takes each key out of the map. A present key with a value of the wrong type
    // throws ClassCastException, and a null value leaves the field null.
    v = fieldMap.remove("belongsToName");
    if (v != null)
      m_belongsToName = (String) v;
    v = fieldMap.remove("quantity");
    if (v != null)
      m_quantity = (Quantity<?>) v;
    v = fieldMap.remove("storageLocationName");
    if (v != null)
      m_storageLocationName = (String) v;
    v = fieldMap.remove("itemCondition");
    if (v != null)
      m_itemCondition = (ItemCondition) v;
  }

  public void setBelongsToName(String m_belongsToName)
  {
    this.m_belongsToName = m_belongsToName;
  }

  public String getBelongsToName()
  {
    return m_belongsToName;
  }

  public void setQuantity(Quantity<?> m_quantity)
  {
    this.m_quantity = m_quantity;
  }

  public Quantity<?> getQuantity()
  {
    return m_quantity;
  }

  public void setStorageLocationName(String m_storageLocationName)
  {
    this.m_storageLocationName = m_storageLocationName;
  }

  public String getStorageLocationName()
  {
    return m_storageLocationName;
  }

  public void setItemCondition(ItemCondition m_itemCondition)
  {
    this.m_itemCondition = m_itemCondition;
  }

  public ItemCondition getItemCondition()
  {
    return m_itemCondition;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI aSerializer)
    throws IOException
  {
    // Null fields are skipped, so a reader sees a missing key rather than an explicit null.
    if (m_belongsToName != null)
      aSerializer.serializeValue("belongsToName", m_belongsToName);
    if (m_quantity != null)
      aSerializer.serializeValue("quantity", m_quantity);
    if (m_storageLocationName != null)
      aSerializer.serializeValue("storageLocationName", m_storageLocationName);
    if (m_itemCondition != null)
      aSerializer.serializeValue("itemCondition", m_itemCondition);
    // Parent fields are written after the subclass fields.
    super.serializeToNFON(aSerializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI aSerializer)
    throws IOException
  {
    // The type tag is written before any field.
    aSerializer.serializeValue("@type",
      "n4.metacompany.resources.log.GoodsLogEntryDisplayInfo");
    serializeToNFON(aSerializer);
  }

}
