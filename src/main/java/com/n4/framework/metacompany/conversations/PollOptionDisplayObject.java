/*
 * Holds an optional text description and an optional reference to a persistable data object, on
 * top of what DisplayObject carries. The map constructor passes the whole map to the superclass
 * first, then takes its own two keys out of the caller's map. toNFON writes the type tag and then
 * calls serializeToNFON, which writes this class's non-null fields before the superclass's.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PollOptionDisplayObject extends DisplayObject {
  private static final long serialVersionUID = 20170223154953106L;



  @NFON_READ
  private String m_description;



  @NFON_READ
  private PDORef<? extends PersistableDataObject> m_dataObjectRef;



  public PollOptionDisplayObject() {

    // Internal type initialization
    super();
  }



  public PollOptionDisplayObject(Map<String, Object> data) {

    // Internal type initialization
    super(data);
    // An empty map leaves both fields null, so the two lookups are skipped.
    if (data.isEmpty())
      return;

    Object objectData;
    // remove rather than get consumes the entry from the caller's map; a missing or null value
    // leaves the field null.
    objectData = data.remove("description");
    if (objectData != null) {
      m_description = (String) objectData;
    }

    objectData = data.remove("dataObjectRef");
    if (objectData != null) {
      // Only the PDORef class is checked at runtime; its type argument is not.
      m_dataObjectRef = (PDORef<? extends PersistableDataObject>) objectData;
    }
  }



  public void setDescription(String description) {
    m_description = description;
  }



  public String getDescription() {

    return m_description;
  }



  public void setDataObjectRef(PDORef<? extends PersistableDataObject> dataObjectRef) {
    m_dataObjectRef = dataObjectRef;
  }



  public PDORef<? extends PersistableDataObject> getDataObjectRef() {

    return m_dataObjectRef;
  }



  /**
   * Null fields are left out rather than written as null, so the map constructor reads them back
   * as null.
   */
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

    String description = m_description;
    if (description != null) {
      api.serializeValue("description", m_description);
    }

    PDORef<? extends PersistableDataObject> dataObjectRef = m_dataObjectRef;
    if (dataObjectRef != null) {
      api.serializeValue("dataObjectRef", m_dataObjectRef);
    }
    super.serializeToNFON(api);
  }



  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

    // The type tag goes out before any field.
    api.serializeValue("@type", "n4.metacompany.conversations.PollOptionDisplayObject");
    serializeToNFON(api);
  }
}
