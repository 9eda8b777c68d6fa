/*
 * Holds a display object that adds one optional description string on top of DisplayObject. It can
 * be built empty or from a map of initial data, in which case the description entry is taken out
 * of that map. When written to NFON it emits an "@type" tag first, then the description if set,
 * then whatever the superclass writes.
 */
package com.n4.framework.metacompany.shipping;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ManagedShippingServiceDisplayObject extends DisplayObject {

  private static final long serialVersionUID = 201901291246255263L;

  @NFON_READ
  private String            m_description;

  public ManagedShippingServiceDisplayObject() {
    // Default
  }

  public ManagedShippingServiceDisplayObject(Map<String, Object> initialData) {
    super(initialData);
    if (initialData.isEmpty()) {
      return;
    }

    // Removing the key leaves it out of the map for anyone who reads the map afterwards. A value
    // that is not a String fails the cast with a ClassCastException.
    Object value = initialData.remove("description");
    if (value != null) {
      m_description = (String) value;
    }
  }

  /**
   * <p>
   * Sets the description
   * </p>
   *
   * @param description
   */
  public void setDescription(String description) {
    m_description = description;
  }

  /**
   * <p>
   * Gets the description
   * </p>
   *
   * @return description
   */
  public String getDescription() {
    return m_description;
  }

  /**
   * <p>
   * NFON serialization
   * </p>
   *
   * @param serializer
   * @throws IOException
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // A null description writes no "description" key at all rather than an explicit null.
    if (m_description != null) {
      serializer.serializeValue("description", m_description);
    }

    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // The type tag is written before any field, so it comes first in this object's output.
    serializer.serializeValue("@type", "n4.metacompany.shipping.ManagedShippingServiceDisplayObject");
    serializeToNFON(serializer);
  }
}
