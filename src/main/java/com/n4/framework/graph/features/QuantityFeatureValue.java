/*
 * Holds a feature value made of one optional Quantity. The value can come from a constructor, an
 * NFON map or the setter. Equality compares the value and then the parent's attributes, and
 * serialization writes the value only when it is non-null, after the type tag.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class QuantityFeatureValue extends AbstractFeatureValue 
    implements SupportsNFON {

    protected static final String PROPERTY_VALUE = "value";

  private static final long serialVersionUID = 20170622175522819L;

  /**
   * Null means no value; a null value is omitted when serialized.
   */
  @NFON_READ
  private Quantity<?> m_value;

  public QuantityFeatureValue() {
    super();
  }
  
  public QuantityFeatureValue(Quantity<?> p_value) {
    super();
    
    // A null argument skips checkProperty and leaves the field null.
    if (p_value!=null)
    {
      m_value = checkProperty(PROPERTY_VALUE,m_value,p_value);
    }
  }

  protected QuantityFeatureValue(QuantityFeatureValue p_other, int p_cloneDepth) {
    super(p_other,p_cloneDepth);
    // The clone holds the same Quantity reference as the original, whatever the clone depth.
    m_value = p_other.m_value;
  }

  @Override
  protected N4Object _createClone(int p_cloneDepth) {
    return new QuantityFeatureValue(this, p_cloneDepth);
  }

  public QuantityFeatureValue(Map<String, Object> p_nfon) {
    super(p_nfon);
    
    // An empty map leaves the value null.
    if (p_nfon.isEmpty()) {
    
    } else {
      Object l_nfon_value = p_nfon.remove(PROPERTY_VALUE);
      // The wildcard cast only checks that the entry is a Quantity; a value of any other type
      // throws ClassCastException.
      if(l_nfon_value!=null)
        m_value = checkProperty(PROPERTY_VALUE,null,(Quantity<?>)l_nfon_value);
    }
  }

  @Override
  public boolean strictEquals(Object p_obj) {
    if (this == p_obj) {
      return true;
    } else if ((p_obj != null) && (p_obj instanceof QuantityFeatureValue)) {
      return attributesEquals((QuantityFeatureValue)p_obj,true);
    } else {
      return false;
    }
  }
  
  @Override
  public boolean looseEquals(Object p_obj) {
    if (this == p_obj) {
      return true;
    } else if ((p_obj != null) && (p_obj instanceof QuantityFeatureValue)) {
      return attributesEquals((QuantityFeatureValue)p_obj,false);
    } else {
      return false;
    }
  }
  
  protected boolean attributesEquals(QuantityFeatureValue p_other, boolean p_strict) {
    // The value is compared before the inherited attributes; a mismatch stops the comparison.
    if (CompareHelper.strictOrLooseEquals(m_value, p_other.m_value,p_strict) ==false) {
      return false;
    }
 
    return super.attributesEquals(p_other,p_strict);
  }

  /**
   * @param p_value the value to set
   */
  public void setValue(Quantity<?> p_value) {
    // checkImmutable runs before anything changes. checkAndSetChangedValue then gets the old and
    // new values, and the lambda writes the field.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_VALUE,m_value,p_value, l_val -> m_value = l_val);
  }

  /**
   * The property contains the internal representation.
   * @see #setValue(Quantity)
   * @return the value
   */
  public Quantity<?> getValue() {
    return m_value;
  }

  

  protected  void serializeToNFON(NFONSerializerAPI p_nfonSerializer) throws IOException {

    // A null value is left out, so a round trip keeps it null.
    if (m_value!=null) {
      p_nfonSerializer.serializeValue(PROPERTY_VALUE,m_value);
    }
    
    super.serializeToNFON(p_nfonSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI p_nfonSerializer) throws IOException {
    p_nfonSerializer.serializeValue("@type","n4.graph.features.QuantityFeatureValue");
    serializeToNFON(p_nfonSerializer);
  }
}
