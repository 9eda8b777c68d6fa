/*
 * Holds a template identifier, its template data and a reference to an EmailAction. It can be
 * built from arguments, from a property map whose keys match the PROPERTY_ constants, or as a
 * clone, and it is written out through toNFON. Every field may stay null, and null fields are left
 * out of the serialized output.
 */
package com.n4.framework.messaging;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.marketing.campaigns.actions.email.EmailAction;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class Content
  implements N4Cloneable, SupportsNFON, Serializable
{
  private static final long serialVersionUID = 20200629114021643L;
  
  protected static final String PROPERTY_BELONGSTO = "belongsTo";
  
  protected static final String PROPERTY_TEMPLATEDATA = "templateData";
  
  protected static final String PROPERTY_TEMPLATEID = "templateId";
  
  @NFON_READ
  private PDORef<EmailAction> m_belongsTo;
  
  @NFON_READ
  private String m_templateData;
  
  @NFON_READ
  private String m_templateId;
  
  public Content() {}
  
  /**
   * A null argument leaves its field null, the same as the no-argument constructor does for that
   * field.
   */
  public Content(String templateData, String templateId)
  {
    if (templateData != null) {
      m_templateData = templateData;
    }
    if (templateId != null) {
      m_templateId = templateId;
    }
  }
  



  /**
   * Removes each recognised key from the caller's map as it reads it, so the keys left afterwards
   * are ones this class does not handle. An empty map returns at once, and a value of the wrong
   * type throws ClassCastException at the cast.
   */
  public Content(Map<String, Object> m)
  {
    if (m.isEmpty()) {
      return;
    }
    Object v = m.remove("belongsTo");
    if (v != null) {
      m_belongsTo = ((PDORef)v);
    }
    v = m.remove("templateData");
    if (v != null) {
      m_templateData = ((String)v);
    }
    v = m.remove("templateId");
    if (v != null) {
      m_templateId = ((String)v);
    }
  }
  




  public void setBelongsTo(PDORef<EmailAction> v)
  {
    m_belongsTo = v;
  }
  
  public PDORef<EmailAction> getBelongsTo() { return m_belongsTo; }
  
  public void setTemplateData(String v)
  {
    m_templateData = v;
  }
  
  public String getTemplateData() { return m_templateData; }
  
  public void setTemplateId(String v)
  {
    m_templateId = v;
  }
  
  public String getTemplateId() { return m_templateId; }
  




  public <CLONE_T> CLONE_T createMutableClone()
  {
    return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
  }
  





  public <CLONE_T> CLONE_T copyObject()
  {
    return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
  }
  





  /**
   * The three clone methods differ only in the flag they pass to _createClone, which builds the
   * result through the protected copy constructor.
   */
  public <CLONE_T> CLONE_T cloneObject()
  {
    return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
  }
  
  protected Object _createClone(int cloneMode)
  {
    return new Content(this, cloneMode);
  }
  
  /**
   * All three fields are assigned from the source whatever cloneMode is, so the clone holds the
   * same PDORef instance as its source.
   */
  protected Content(Content source, int cloneMode) {
    m_belongsTo = source.m_belongsTo;
    m_templateData = source.m_templateData;
    m_templateId = source.m_templateId;
  }
  




  protected void serializeToNFON(NFONSerializerAPI s)
    throws IOException
  {
    if (m_belongsTo != null) {
      s.serializeValue("belongsTo", m_belongsTo);
    }
    if (m_templateData != null) {
      s.serializeValue("templateData", m_templateData);
    }
    if (m_templateId != null) {
      s.serializeValue("templateId", m_templateId);
    }
  }
  




  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    serializer.serializeValue("@type", "n4.messaging.Content");
    serializeToNFON(serializer);
  }
}
