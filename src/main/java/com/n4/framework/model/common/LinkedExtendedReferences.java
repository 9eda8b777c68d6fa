/*
 * Holds two optional references, reference1 and reference2, to persistable, identifiable objects
 * in a mutable data object. It can be built from values or a property map, cloned, compared and
 * written as NFON. When cloning, both references are shared rather than copied. Equality and
 * serialization both handle reference1 first, then reference2, then the superclass's attributes.
 * The class only stores the two targets side by side and imposes no link or ordering rule between
 * them.
 */
package com.n4.framework.model.common;

import java.io.IOException;
import java.util.Map;

public class LinkedExtendedReferences extends com.n4.framework.model.SimpleDataObject implements com.n4.framework.model.SupportsNFON {
  /**
   * These keys name the two slots in both the property map and the NFON output.
   */
  protected static final String PROPERTY_REFERENCE1 = "reference1";
  protected static final String PROPERTY_REFERENCE2 = "reference2";
  private static final long serialVersionUID = 20170622175524268L;

  /**
   * The wildcards let each field hold an IDORef for any PersistableDataObject and
   * IdentifiableDataObject subtypes, and the two fields need not use the same kinds.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject> m_reference1;
  @com.n4.framework.NFON_READ
  private com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject> m_reference2;

  public LinkedExtendedReferences() {
    super();
  }
  
  /**
   * Either argument may be null, which leaves that slot unset. For example, passing refA and null
   * sets only reference1, so later serialization writes reference1 alone. Each non-null value goes
   * through checkProperty with the slot's current value as the old value.
   */
  public LinkedExtendedReferences(com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject> reference1, com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject> reference2) {
    super();
    if(reference1 != null)  this.m_reference1 = checkProperty(PROPERTY_REFERENCE1, m_reference1, reference1);
    if(reference2 != null)  this.m_reference2 = checkProperty(PROPERTY_REFERENCE2, m_reference2, reference2);
  }
  
  /**
   * After the superclass copies its state, both references are assigned directly, so the clone
   * points at the same IDORef instances as the source.
   */
  protected LinkedExtendedReferences(LinkedExtendedReferences source, int cloneMode) {
    super(source, cloneMode);
    m_reference1 = source.m_reference1;
    m_reference2 = source.m_reference2;
  }
  
  @Override
  protected com.n4.framework.model.N4Object _createClone(int cloneMode) {
    return new LinkedExtendedReferences(this, cloneMode);
  }
  
  public LinkedExtendedReferences(Map<String,Object> properties) {
    super(properties);
    // If the superclass left the map empty, both slots stay null.
    if(properties.isEmpty()) return;
    // Each key is removed from the caller's map. The casts are unchecked, so at runtime only the
    // raw IDORef type is verified, not its type arguments. A null value counts as absent.
    Object m_reference1Property = properties.remove(PROPERTY_REFERENCE1);
    if(m_reference1Property != null) {
      m_reference1 = checkProperty(PROPERTY_REFERENCE1, null , (com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject>)m_reference1Property);
    }
    Object m_reference2Property = properties.remove(PROPERTY_REFERENCE2);
    if(m_reference2Property != null) {
      m_reference2 = checkProperty(PROPERTY_REFERENCE2, null , (com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject>)m_reference2Property);
    }
  }
  
  @Override
  public boolean strictEquals(Object object) {
    // The same instance is equal. Null and non-LinkedExtendedReferences objects are not. Otherwise
    // the comparison is strict.
    if(this == object) return true;
    if(object == null || !(object instanceof LinkedExtendedReferences)) return false;
    return attributesEquals((LinkedExtendedReferences)object, true);
  }
  
  @Override
  public boolean looseEquals(Object object) {
    if(this == object) return true;
    if(object == null || !(object instanceof LinkedExtendedReferences)) return false;
    return attributesEquals((LinkedExtendedReferences)object, false);
  }
  
  /**
   * reference1 is compared first, and a mismatch skips reference2 and the superclass. Because
   * slots are compared position by position, (a, b) and (b, a) are unequal unless CompareHelper
   * treats a and b as equal.
   */
  protected boolean attributesEquals(LinkedExtendedReferences other, boolean strictEquals) {
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_reference1, other.m_reference1, strictEquals)) return false;
    if(!com.n4.framework.util.CompareHelper.strictOrLooseEquals(this.m_reference2, other.m_reference2, strictEquals)) return false;
    return super.attributesEquals(other, strictEquals);
  }
  
  /**
   * checkImmutable runs first. The new reference is stored only through the consumer passed to
   * checkAndSetChangedValue along with the key and the old reference.
   */
  public void setReference1(com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject> reference1) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REFERENCE1, m_reference1, reference1, new com.n4.framework.algorithm.Consumer<com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject>>(){
      @Override
      public void accept(com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject> reference1) {
        m_reference1 = reference1;
      }
    });
  }
  
  public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject> getReference1() {
    return m_reference1;
  }
  
  /**
   * The same rules as for reference1 apply, under the reference2 key.
   */
  public void setReference2(com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject> reference2) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REFERENCE2, m_reference2, reference2, new com.n4.framework.algorithm.Consumer<com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject>>(){
      @Override
      public void accept(com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject> reference2) {
        m_reference2 = reference2;
      }
    });
  }
  
  public com.n4.framework.model.IDORef<? extends com.n4.framework.model.PersistableDataObject, ? extends com.n4.framework.model.IdentifiableDataObject> getReference2() {
    return m_reference2;
  }
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI output) throws IOException {
    if(m_reference1 != null) output.serializeValue(PROPERTY_REFERENCE1, m_reference1);
    if(m_reference2 != null) output.serializeValue(PROPERTY_REFERENCE2, m_reference2);
    super.serializeToNFON(output);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI output) throws IOException {
    // The type tag is written before either reference.
    output.serializeValue("@type", "n4.model.common.LinkedExtendedReferences");
    serializeToNFON(output);
  }

}
