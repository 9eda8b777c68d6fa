/*
 * Holds a feature value made of two optional strings, a custom name and a value. Both are read
 * from an NFON map, changed through setters that first call checkImmutable, and written only when
 * non-null. Equality checks the custom name, then the value, then the parent's attributes,
 * stopping at the first mismatch.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class StringFeatureValue 
  extends AbstractFeatureValue 
  implements SupportsNFON 
{
 protected static final String PROPERTY_CUSTOMNAME = "customName";
 protected static final String PROPERTY_VALUE = "value";
  
  private static final long serialVersionUID = 20170622175522821L;



  @NFON_READ
  private String m_customName;
  @NFON_READ
  private String m_value;

  public StringFeatureValue() 
  {
    super();
  }
  
  /**
   * Has no explicit super call, so Java runs the superclass no-argument constructor implicitly, as
   * the default constructor does; a null argument leaves the value null.
   */
  public StringFeatureValue(String p_value) 
  {
    if (p_value!=null)
    {
      m_value = checkProperty(PROPERTY_VALUE,m_value,p_value);
    }
  }

  protected StringFeatureValue(StringFeatureValue p_other, int p_cloneDepth) 
  {
    super(p_other,p_cloneDepth);
    // Both strings are shared with the original; String is immutable.
    m_customName = p_other.m_customName;
    m_value = p_other.m_value;
  }

  @Override
  protected N4Object _createClone(int p_cloneDepth) 
  {
    return new StringFeatureValue(this, p_cloneDepth);
  }

  public StringFeatureValue(Map<String, Object> p_nfon) 
  {
    super(p_nfon);
    
    if (p_nfon.isEmpty()) 
    {
      
    } 
    else
    {
      // Each key is removed and checked on its own, so either may be absent while the other is
      // set; a non-String entry throws ClassCastException.
      Object l_nfon_customName = p_nfon.remove(PROPERTY_CUSTOMNAME);
      if(l_nfon_customName!=null)
        m_customName = checkProperty(PROPERTY_CUSTOMNAME,null,(String)l_nfon_customName);
      Object l_nfon_value = p_nfon.remove(PROPERTY_VALUE);
      if(l_nfon_value!=null)
        m_value = checkProperty(PROPERTY_VALUE,null,(String)l_nfon_value);
    }
  }

  @Override
  public boolean strictEquals(Object p_obj)
  {
    if (this == p_obj)
    {
      return true;
    }
    else
    if ((p_obj != null) && (p_obj instanceof StringFeatureValue))
    {
      return attributesEquals((StringFeatureValue)p_obj,true);
    }
    else
    {
      return false;
    }
  }
  
  @Override
  public boolean looseEquals(Object p_obj)
  {
    if (this == p_obj)
    {
      return true;
    }
    else
    if ((p_obj != null) && (p_obj instanceof StringFeatureValue))
    {
      return attributesEquals((StringFeatureValue)p_obj,false);
    }
    else
    {
      return false;
    }
  }
  
  protected boolean attributesEquals(StringFeatureValue p_other, boolean p_strict) 
  {
    // The custom name is compared first, then the value, then the inherited attributes; the first
    // mismatch returns false.
    if (CompareHelper.strictOrLooseEquals(m_customName, p_other.m_customName,p_strict) ==false)
    {
      return false;
    }
    
    if (CompareHelper.strictOrLooseEquals(m_value, p_other.m_value,p_strict) ==false)
    {
      return false;
    }
    
    return super.attributesEquals(p_other,p_strict);
  }

  /**
   * @param p_customName the customName to set
   */
  public void setCustomName(String p_customName) 
  {
    // checkImmutable runs before anything changes; the lambda writes the field once
    // checkAndSetChangedValue has the old and new values.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_CUSTOMNAME,m_customName,p_customName, l_val -> m_customName = l_val);
  }

  
  /**
   * The property contains the internal representation.
   * @see #setCustomName(String)
   * @return the value
   */
  public String getCustomName()
  {
    return m_customName;
  }

  /**
   * @param p_value the value to set
   */
  public void setValue(String p_value) 
  {
    // Same guard and write path as setCustomName, applied to the value property.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_VALUE,m_value,p_value, l_val -> m_value = l_val);
  }

  
  /**
   * The property contains the internal representation.
   * @see #setValue(String)
   * @return the value
   */
  public String getValue()
  {
    return m_value;
  }

  

  protected  void serializeToNFON(NFONSerializerAPI p_nfonSerializer) 
    throws IOException
  {
    // Each string is written only when set, so null fields stay null after a round trip.
    if (m_customName!=null)
    {
      p_nfonSerializer.serializeValue(PROPERTY_CUSTOMNAME,m_customName);
    }
    if (m_value!=null)
    {
      p_nfonSerializer.serializeValue(PROPERTY_VALUE,m_value);
    }
    super.serializeToNFON(p_nfonSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI p_nfonSerializer) 
    throws IOException
  {
    // The type tag goes out before the custom name, the value and the inherited fields.
    p_nfonSerializer.serializeValue("@type","n4.graph.features.StringFeatureValue");
    serializeToNFON(p_nfonSerializer);
  }
}
