/*
 * Holds a feature value made of a list of StringFeatureValue entries kept in a ContentDataList
 * that is bound to this object. A clone copies the list to the requested depth. NFON reading takes
 * the list from the "values" key. Equality compares the list and then the parent's attributes. A
 * change in observing state is passed on to the list, so observation reaches its entries, and
 * serialization writes the list before the inherited fields.
 */
package com.n4.framework.graph.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class MultiStringFeatureValue 
  extends AbstractFeatureValue 
  implements SupportsNFON 
{
 /**
  * The single key used for NFON reading and writing, checkProperty and observation registration.
  */
 protected static final String PROPERTY_VALUES = "values";
  
  private static final long serialVersionUID = 20170711183718369L;


  /**
   * Final, so the list instance is set once in a constructor; content changes go through the list
   * itself.
   */
  @NFON_READ
  private final ContentDataList<StringFeatureValue> m_values;

    public MultiStringFeatureValue() 
  {
    super();
    // Runs before the list exists; its body is empty, so it sets nothing.
    _setupPropertyDefaults();
    m_values = new ContentDataList<StringFeatureValue>(this);
  }
  
  protected MultiStringFeatureValue(MultiStringFeatureValue p_other, int p_cloneDepth) 
  {
    super(p_other,p_cloneDepth);
    // The list is copied at the given depth and passed through checkProperty with null as the
    // previous value.
    m_values = checkProperty(PROPERTY_VALUES,null,N4Object.cloneCopy(p_other.m_values,p_cloneDepth));
    
  }

  @Override
  protected N4Object _createClone(int p_cloneDepth) 
  {
    return new MultiStringFeatureValue(this, p_cloneDepth);
  }

  public MultiStringFeatureValue(Map<String, Object> p_nfon) 
  {
    super(p_nfon);
    
    // An empty map gives the same state as the default constructor: an empty list owned by this
    // object.
    if (p_nfon.isEmpty()) 
    {
      _setupPropertyDefaults();
      m_values= new ContentDataList<StringFeatureValue>(this);
    } 
    else
    {
      // The result of checkProperty must be a ContentDataList or the cast throws
      // ClassCastException; without the key, an empty list is created.
      Object l_nfon_values = p_nfon.remove(PROPERTY_VALUES);
      if(l_nfon_values!=null)
        m_values = (ContentDataList<StringFeatureValue>)checkProperty(PROPERTY_VALUES,null,(DataList<StringFeatureValue>)l_nfon_values);
      else 
        m_values= new ContentDataList<StringFeatureValue>(this);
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
    if ((p_obj != null) && (p_obj instanceof MultiStringFeatureValue))
    {
      return attributesEquals((MultiStringFeatureValue)p_obj,true);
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
    if ((p_obj != null) && (p_obj instanceof MultiStringFeatureValue))
    {
      return attributesEquals((MultiStringFeatureValue)p_obj,false);
    }
    else
    {
      return false;
    }
  }
  
  protected boolean attributesEquals(MultiStringFeatureValue p_other, boolean p_strict) 
  {
    // The lists are compared first, and a mismatch returns false without consulting the parent.
    if (CompareHelper.strictOrLooseEquals(m_values, p_other.m_values,p_strict) ==false)
    {
      return false;
    }
    
    return super.attributesEquals(p_other,p_strict);
  }

  
  /**
   * The property contains the internal representation.
   * The {@code DataList} should be used to work with the data content.
   * @return the value
   */
  public com.n4.framework.lang.DataList<StringFeatureValue> getValues()
  {
    // Returns the field itself, not a copy, so edits made through the returned list change this
    // object.
    return m_values;
  }
  
  

  private final void _setupPropertyDefaults()
  {
  }

  @Override
  protected void observingChanged(boolean p_observing)
  {
    // Starts or stops observing the list under the "values" key before the parent updates its own
    // properties.
    checkForObserving(p_observing,PROPERTY_VALUES,m_values);
    super.observingChanged(p_observing);
  }



  protected  void serializeToNFON(NFONSerializerAPI p_nfonSerializer) 
    throws IOException
  {
    // The list is written with no null check, unlike the optional scalar properties in the sibling
    // value classes.
    p_nfonSerializer.serializeValue(PROPERTY_VALUES,m_values);
    super.serializeToNFON(p_nfonSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI p_nfonSerializer) 
    throws IOException
  {
    p_nfonSerializer.serializeValue("@type","n4.graph.features.MultiStringFeatureValue");
    serializeToNFON(p_nfonSerializer);
  }
}
