/*
 * Holds a feature value definition that adds no fields to FeatureValueDefinition. Cloning, NFON
 * reading, equality and serialization all pass to the parent. Only the instanceof checks and the
 * type tag are specific to this class. Strict and loose equality run the same attribute comparison
 * with a different flag.
 */
package com.n4.framework.graph.features;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class NumericFeatureValueDefinition 
  extends FeatureValueDefinition 
  implements SupportsNFON 
{
  
private static final long serialVersionUID = 20170711183718372L;

    public NumericFeatureValueDefinition() 
  {
    super();
  }
  
  protected NumericFeatureValueDefinition(NumericFeatureValueDefinition p_other, int p_cloneDepth) 
  {
    super(p_other,p_cloneDepth);
  }

  @Override
  protected N4Object _createClone(int p_cloneDepth) 
  {
    return new NumericFeatureValueDefinition(this, p_cloneDepth);
  }

  public NumericFeatureValueDefinition(Map<String, Object> p_nfon) 
  {
    super(p_nfon);
  }

  /**
   * Identity returns true at once. Any instance of this class or a subclass goes on to the strict
   * attribute comparison, and everything else, null included, returns false.
   */
  @Override
  public boolean strictEquals(Object p_obj)
  {
    if (this == p_obj)
    {
      return true;
    }
    else
    if ((p_obj != null) && (p_obj instanceof NumericFeatureValueDefinition))
    {
      return attributesEquals((NumericFeatureValueDefinition)p_obj,true);
    }
    else
    {
      return false;
    }
  }
  
  /**
   * Same flow as strictEquals, but the attribute comparison runs with the strict flag off.
   */
  @Override
  public boolean looseEquals(Object p_obj)
  {
    if (this == p_obj)
    {
      return true;
    }
    else
    if ((p_obj != null) && (p_obj instanceof NumericFeatureValueDefinition))
    {
      return attributesEquals((NumericFeatureValueDefinition)p_obj,false);
    }
    else
    {
      return false;
    }
  }
  
  /**
   * Adds no checks of its own, so the result is entirely the parent's comparison.
   */
  protected boolean attributesEquals(NumericFeatureValueDefinition p_other, boolean p_strict) 
  {
    return super.attributesEquals(p_other,p_strict);
  }

  
  protected  void serializeToNFON(NFONSerializerAPI p_nfonSerializer) 
    throws IOException
  {
    super.serializeToNFON(p_nfonSerializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI p_nfonSerializer) 
    throws IOException
  {
    // The type tag goes out before the inherited fields.
    p_nfonSerializer.serializeValue("@type","n4.graph.features.NumericFeatureValueDefinition");
    serializeToNFON(p_nfonSerializer);
  }
}
