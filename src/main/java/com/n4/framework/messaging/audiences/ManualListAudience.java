/*
 * Audience built from an explicit list of ContactRef entries, kept in a ContentDataList that is
 * created with this audience. The list field is final, so its reference never changes, and its
 * contents are edited through the DataList that getContactList returns. observingChanged forwards
 * the observing state to the list. Serialization always writes contactList, even when it is empty,
 * before the superclass fields.
 */
package com.n4.framework.messaging.audiences;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ManualListAudience
  extends Audience
  implements SupportsNFON
{
  private static final long serialVersionUID = 20200617213723135L;
  
  protected static final String PROPERTY_CONTACTLIST = "contactList";
  
  @NFON_READ
  private final ContentDataList<ContactRef> m_contactList;
  
  public ManualListAudience()
  {
    _setupPropertyDefaults();
    
    m_contactList = new ContentDataList(this);
  }
  
  /**
   * pushAll copies the given entries into this audience's own new list; the argument is not kept,
   * so later additions to it do not show up here.
   */
  public ManualListAudience(DataList<ContactRef> list)
  {
    _setupPropertyDefaults();
    
    m_contactList = new ContentDataList(this);
    if (list != null) {
      m_contactList.pushAll(list);
    }
  }
  






  protected N4Object _createClone(int cloneMode)
  {
    return new ManualListAudience(this, cloneMode);
  }
  
  protected ManualListAudience(ManualListAudience source, int cloneMode) {
    super(source, cloneMode);
    m_contactList = checkProperty("contactList", null, N4Object.cloneCopy(source.m_contactList, cloneMode));
  }
  





  /**
   * Every branch assigns m_contactList, as the final field requires. An empty map or a missing
   * contactList entry gets a fresh empty list; otherwise the map's DataList is passed through
   * checkProperty and cast to ContentDataList.
   */
  public ManualListAudience(Map<String, Object> m)
  {
    super(m);
    if (m.isEmpty()) {
      _setupPropertyDefaults();
      
      m_contactList = new ContentDataList(this);
      return;
    }
    Object v = m.remove("contactList");
    if (v != null) {
      m_contactList = ((ContentDataList)checkProperty("contactList", null, (DataList)v));
    } else {
      m_contactList = new ContentDataList(this);
    }
  }
  





  public boolean strictEquals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (!(o instanceof ManualListAudience))) {
      return false;
    }
    return attributesEquals((ManualListAudience)o, true);
  }
  





  public boolean looseEquals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (!(o instanceof ManualListAudience))) {
      return false;
    }
    return attributesEquals((ManualListAudience)o, false);
  }
  





  protected boolean attributesEquals(ManualListAudience other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_contactList, other.m_contactList, strict)) {
      return false;
    }
    

    return super.attributesEquals(other, strict);
  }
  




  /**
   * Returns the live list rather than a copy, so callers change this audience's contacts through
   * it.
   */
  public DataList<ContactRef> getContactList()
  {
    return m_contactList;
  }
  



  private final void _setupPropertyDefaults() {}
  



  /**
   * Lets the contact list follow the audience's observing state before the superclass handles the
   * change.
   */
  protected void observingChanged(boolean observingNow)
  {
    checkForObserving(observingNow, "contactList", m_contactList);
    
    super.observingChanged(observingNow);
  }
  






  protected void serializeToNFON(NFONSerializerAPI s)
    throws IOException
  {
    s.serializeValue("contactList", m_contactList);
    
    super.serializeToNFON(s);
  }
  




  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    serializer.serializeValue("@type", "n4.messaging.audiences.ManualListAudience");
    serializeToNFON(serializer);
  }
}
