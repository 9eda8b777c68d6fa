/*
 * Extends EntityRef with an optional persistent reference to an individual contact and an optional
 * Name. It supports building from a value or a property map, cloning, strict and loose equality,
 * observation forwarding and NFON output. On clone, the contact reference is shared while the name
 * goes through cloneCopy, and only the name is passed to checkForObserving. Setters call
 * checkImmutable and route values through checkAndSetChangedValue. Null fields are left out of the
 * NFON output, and the superclass's entries follow this class's.
 */
package com.n4.framework.model.common;

import java.io.IOException;
import java.util.Map;

public class IndividualEntityRef extends EntityRef implements com.n4.framework.model.SupportsNFON {
  protected static final String PROPERTY_INDIVIDUALCONTACT = "individualContact";
  protected static final String PROPERTY_NAME = "name";
  private static final long serialVersionUID = 20170622175524266L;

  @com.n4.framework.NFON_READ
  private com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact> m_individualContact;
  @com.n4.framework.NFON_READ
  private Name m_name;

  public IndividualEntityRef() {
    super();
  }
  
  /**
   * A null name leaves the field unset. A non-null one goes through checkProperty, with the
   * field's current value as the old value.
   */
  public IndividualEntityRef(Name name) {
    super();
    if(name != null)  this.m_name = checkProperty(PROPERTY_NAME, m_name, name);
  }
  
  protected IndividualEntityRef(IndividualEntityRef source, int cloneMode) {
    super(source, cloneMode);
    m_individualContact = source.m_individualContact;
    // The contact reference is copied by reference. The name is passed through N4Object.cloneCopy
    // with the same clone mode and then checkProperty, so the clone's Name depends on what that
    // mode produces.
    m_name = checkProperty(PROPERTY_NAME, null , com.n4.framework.model.N4Object.cloneCopy(source.m_name, cloneMode));
  }
  
  @Override
  protected com.n4.framework.model.N4Object _createClone(int cloneMode) {
    return new IndividualEntityRef(this, cloneMode);
  }
  
  public IndividualEntityRef(Map<String,Object> properties) {
    super(properties);
    // When the map is empty after the superclass constructor, neither field is set.
    if(properties.isEmpty()) return;
    // The key is removed from the caller's map. Because of erasure, the cast checks only the raw
    // PDORef type, not its IndividualContact type argument.
    Object m_individualContactProperty = properties.remove(PROPERTY_INDIVIDUALCONTACT);
    if(m_individualContactProperty != null) {
      m_individualContact = checkProperty(PROPERTY_INDIVIDUALCONTACT, null , (com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact>)m_individualContactProperty);
    }
    Object m_nameProperty = properties.remove(PROPERTY_NAME);
    if(m_nameProperty != null) {
      m_name = checkProperty(PROPERTY_NAME, null , (Name)m_nameProperty);
    }
  }
  
  @Override
  public boolean strictEquals(Object object) {
    if(this == object) return true;
    // Null and non-IndividualEntityRef objects are unequal. Otherwise the contact is compared
    // first, then the name, then the superclass attributes.
    if(object == null || !(object instanceof IndividualEntityRef)) return false;
    return attributesEquals((IndividualEntityRef)object, true);
  }
  
  @Override
  public boolean looseEquals(Object object) {
    if(this == object) return true;
    if(object == null || !(object instanceof IndividualEntityRef)) return false;
    return attributesEquals((IndividualEntityRef)object, false);
  }
  
  protected boolean attributesEquals(IndividualEntityRef other, boolean strictEquals) {
    // The first difference ends the check, so the name and superclass are compared only when the
    // contacts match under the chosen mode.
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_individualContact, other.m_individualContact, strictEquals)) return false;
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, strictEquals)) return false;
    return super.attributesEquals(other, strictEquals);
  }
  
  public void setIndividualContact(com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact> individualContact) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_INDIVIDUALCONTACT, m_individualContact, individualContact, new com.n4.framework.algorithm.Consumer<com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact>>(){
      @Override
      public void accept(com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact> individualContact) {
        m_individualContact = individualContact;
      }
    });
  }
  
  public com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact> getIndividualContact() {
    return m_individualContact;
  }
  
  public void setName(Name name) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_NAME, m_name, name, new com.n4.framework.algorithm.Consumer<Name>(){
      @Override
      public void accept(Name name) {
        m_name = name;
      }
    });
  }
  
  public Name getName() {
    return m_name;
  }
  
  @Override
  protected void observingChanged(boolean isObserving) {
    checkForObserving(isObserving, PROPERTY_NAME, m_name);
    super.observingChanged(isObserving);
  }
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI output) throws IOException {
    if(m_individualContact != null) output.serializeValue(PROPERTY_INDIVIDUALCONTACT, m_individualContact);
    // With only the name set, the output holds the name entry followed by whatever EntityRef
    // writes.
    if(m_name != null) output.serializeValue(PROPERTY_NAME, m_name);
    super.serializeToNFON(output);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI output) throws IOException {
    // The type tag is written first, ahead of every field entry.
    output.serializeValue("@type", "n4.model.common.IndividualEntityRef");
    serializeToNFON(output);
  }

}
