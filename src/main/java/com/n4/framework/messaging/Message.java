/*
 * Bundles what one message needs: an Audience, a Content, a sender address string and a preferred
 * MessageChannel. Instances are built from arguments, from a property map or as clones.
 * Serialization writes a @type tag and then each non-null field, nesting the Audience and Content
 * values. Cloning differs from Content: the audience and content go through N4Object.cloneCopy
 * with the same mode, while the address and channel are assigned as they are.
 */
package com.n4.framework.messaging;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.messaging.audiences.Audience;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class Message
  implements N4Cloneable, SupportsNFON, Serializable
{
  private static final long serialVersionUID = 20200629114021645L;
  
  protected static final String PROPERTY_AUDIENCE = "audience";
  
  protected static final String PROPERTY_CONTENT = "content";
  
  protected static final String PROPERTY_FROMADDRESS = "fromAddress";
  
  protected static final String PROPERTY_PREFERREDCHANNEL = "preferredChannel";
  
  @NFON_READ
  private Audience m_audience;
  
  @NFON_READ
  private Content m_content;
  
  @NFON_READ
  private String m_fromAddress;
  
  @NFON_READ
  private MessageChannel m_preferredChannel;
  
  public Message() {}
  
  /**
   * fromAddress is not a parameter here; set it afterwards with setFromAddress or supply it
   * through the map constructor. A null argument leaves its field null.
   */
  public Message(Audience audience, Content content, MessageChannel preferredChannel)
  {
    if (audience != null) {
      m_audience = audience;
    }
    if (content != null) {
      m_content = content;
    }
    if (preferredChannel != null) {
      m_preferredChannel = preferredChannel;
    }
  }
  



  /**
   * Removes "audience", "content", "fromAddress" and "preferredChannel" from the map as it reads
   * them, leaving only keys this class does not handle. Each value must already have the field's
   * type (an Audience object, not a Map), or the cast throws ClassCastException.
   */
  public Message(Map<String, Object> m)
  {
    if (m.isEmpty()) {
      return;
    }
    Object v = m.remove("audience");
    if (v != null) {
      m_audience = ((Audience)v);
    }
    v = m.remove("content");
    if (v != null) {
      m_content = ((Content)v);
    }
    v = m.remove("fromAddress");
    if (v != null) {
      m_fromAddress = ((String)v);
    }
    v = m.remove("preferredChannel");
    if (v != null) {
      m_preferredChannel = ((MessageChannel)v);
    }
  }
  




  public void setAudience(Audience v)
  {
    m_audience = v;
  }
  
  public Audience getAudience() { return m_audience; }
  
  public void setContent(Content v)
  {
    m_content = v;
  }
  
  public Content getContent() { return m_content; }
  
  public void setFromAddress(String v)
  {
    m_fromAddress = v;
  }
  
  public String getFromAddress() { return m_fromAddress; }
  
  public void setPreferredChannel(MessageChannel v)
  {
    m_preferredChannel = v;
  }
  
  public MessageChannel getPreferredChannel() { return m_preferredChannel; }
  




  public <CLONE_T> CLONE_T createMutableClone()
  {
    return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
  }
  





  public <CLONE_T> CLONE_T copyObject()
  {
    return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
  }
  





  public <CLONE_T> CLONE_T cloneObject()
  {
    return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
  }
  
  protected Object _createClone(int cloneMode)
  {
    return new Message(this, cloneMode);
  }
  
  /**
   * The channel is an enum constant and the address a String, so source and clone share them. The
   * audience and content go through cloneCopy, so the caller's chosen mode applies to those nested
   * objects too.
   */
  protected Message(Message source, int cloneMode) {
    m_audience = N4Object.cloneCopy(source.m_audience, cloneMode);
    m_content = N4Object.cloneCopy(source.m_content, cloneMode);
    m_fromAddress = source.m_fromAddress;
    m_preferredChannel = source.m_preferredChannel;
  }
  




  protected void serializeToNFON(NFONSerializerAPI s)
    throws IOException
  {
    if (m_audience != null) {
      s.serializeValue("audience", m_audience);
    }
    if (m_content != null) {
      s.serializeValue("content", m_content);
    }
    if (m_fromAddress != null) {
      s.serializeValue("fromAddress", m_fromAddress);
    }
    if (m_preferredChannel != null) {
      s.serializeValue("preferredChannel", m_preferredChannel);
    }
  }
  




  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    serializer.serializeValue("@type", "n4.messaging.Message");
    // The field order after @type is fixed: audience, content, fromAddress, then preferredChannel.
    serializeToNFON(serializer);
  }
}
