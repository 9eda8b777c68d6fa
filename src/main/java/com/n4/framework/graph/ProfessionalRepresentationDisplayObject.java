/*
 * Display object for a ProfessionalRepresentation that adds one optional e-mail string to the
 * DisplayObject base fields. It is read from an NFON map under the key "email" and serialized back
 * under the same key, after an "@type" tag naming this class.
 */
package com.n4.framework.graph;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * DisplayObject for the PDO obj ProfessionalRepresentation.
 */
@SuppressWarnings({"unused","RedundantSuppression"})
public class ProfessionalRepresentationDisplayObject extends DisplayObject {
  
  private final static long serialVersionUID = 201702231549528043L;
  

  /**
   * Constructor.
   */
  public ProfessionalRepresentationDisplayObject() {
    super();
  }
  
  
  
  /**
   * NFON/Map constructor.
   */
  public ProfessionalRepresentationDisplayObject(Map<String, Object> nfonData) {
    super(nfonData);
    // An empty map leaves m_email null.
    if (nfonData.isEmpty()) {
      return;
    }
    Object nfonValue;
   
    // The key is consumed from the map, and a value that is not a String fails with a
    // ClassCastException.
    nfonValue = nfonData.remove("email");
    if (nfonValue != null) {
      m_email = (String) nfonValue;
    }
    
   
  }
  
  public void setEmail(String value) {
    m_email = value;
  }
  
  public String getEmail() {
    return m_email;
  }
  @NFON_READ
   private String m_email; 
    
  
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI output) throws IOException {
    // A null e-mail is skipped, matching the constructor, which leaves an absent key as null.
    if (m_email != null) {
      output.serializeValue("email", m_email);
    }
    super.serializeToNFON(output);
  }
  
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI output) throws IOException {
    // The type tag is written first, then the e-mail, then the base class fields.
    output.serializeValue("@type", "n4.graph.ProfessionalRepresentationDisplayObject");
    serializeToNFON(output);
  }
}
