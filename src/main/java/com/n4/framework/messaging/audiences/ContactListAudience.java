/*
 * Audience that targets the contacts of one SmartList, held as a PDORef. Unlike Content, it writes
 * its field through SimpleDataObject helpers: checkProperty when constructing, and checkImmutable
 * plus checkAndSetChangedValue in the setter. Equality compares the reference first and only then
 * the inherited attributes, and serialization writes the reference before the superclass fields.
 */
package com.n4.framework.messaging.audiences;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ContactListAudience
  extends Audience
  implements SupportsNFON
{
  private static final long serialVersionUID = 20200615181025767L;
  
  protected static final String PROPERTY_CONTACTLISTREF = "contactListRef";
  
  @NFON_READ
  private PDORef<SmartList> m_contactListRef;
  
  public ContactListAudience() {}
  
  /**
   * checkProperty receives the field's current value as the old value, which is still null at this
   * point.
   */
  public ContactListAudience(PDORef<SmartList> contactListRef)
  {
    if (contactListRef != null) {
      m_contactListRef = checkProperty("contactListRef", m_contactListRef, contactListRef);
    }
  }
  









  protected N4Object _createClone(int cloneMode)
  {
    return new ContactListAudience(this, cloneMode);
  }
  
  protected ContactListAudience(ContactListAudience source, int cloneMode) {
    super(source, cloneMode);
    // The reference is assigned from the source whatever cloneMode is, so source and clone share
    // the same PDORef.
    m_contactListRef = source.m_contactListRef;
  }
  





  /**
   * super(m) runs first and removes whatever keys Audience handles; this constructor then removes
   * contactListRef. A missing or null entry leaves the reference null.
   */
  public ContactListAudience(Map<String, Object> m)
  {
    super(m);
    if (m.isEmpty()) {
      return;
    }
    Object v = m.remove("contactListRef");
    if (v != null) {
      m_contactListRef = checkProperty("contactListRef", null, (PDORef)v);
    }
  }
  





  public boolean strictEquals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (!(o instanceof ContactListAudience))) {
      return false;
    }
    return attributesEquals((ContactListAudience)o, true);
  }
  





  public boolean looseEquals(Object o)
  {
    if (this == o) {
      return true;
    }
    if ((o == null) || (!(o instanceof ContactListAudience))) {
      return false;
    }
    return attributesEquals((ContactListAudience)o, false);
  }
  






  /**
   * Returns false as soon as the references differ, so the superclass comparison runs only when
   * contactListRef matches under the chosen strictness.
   */
  protected boolean attributesEquals(ContactListAudience other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_contactListRef, other.m_contactListRef, strict)) {
      return false;
    }
    

    return super.attributesEquals(other, strict);
  }
  





  /**
   * checkImmutable is called before any change. checkAndSetChangedValue gets the old and new
   * values plus a lambda that writes the field, so the assignment happens only inside that helper.
   */
  public void setContactListRef(PDORef<SmartList> v)
  {
    checkImmutable();
    checkAndSetChangedValue("contactListRef", m_contactListRef, v,
        p -> this.m_contactListRef = p);
  }
  




  public PDORef<SmartList> getContactListRef()
  {
    return m_contactListRef;
  }
  




  protected void serializeToNFON(NFONSerializerAPI s)
    throws IOException
  {
    if (m_contactListRef != null) {
      s.serializeValue("contactListRef", m_contactListRef);
    }
    super.serializeToNFON(s);
  }
  




  public void toNFON(NFONSerializerAPI serializer)
    throws IOException
  {
    serializer.serializeValue("@type", "n4.messaging.audiences.ContactListAudience");
    serializeToNFON(serializer);
  }
}
