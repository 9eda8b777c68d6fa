package com.n4.framework.metacompany.activitylog;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * This class represents a visualization of certain changes
 * 
 */
public abstract class ChangeVisualization extends SimpleDataObject implements SupportsNFON
{
  /**
   * This class adds no properties, so cloning, equality and serialization here only chain to the
   * superclass.
   */
  private static final long serialVersionUID = 20170223154952886L;
  
  /**
   * Constructor
   */
  public ChangeVisualization()
  {
  }
  
  /**
   * Constructor with clone source and recursion depth
   * 
   * @param clone
   * @param recursionDepth the recursion depth to use for cloning
   */
  protected ChangeVisualization(ChangeVisualization clone, int recursionDepth)
  {
    // Passes recursionDepth on unchanged. Subclasses copy their own fields after this returns.
    super(clone, recursionDepth);
  }
  
  /**
   * Constructor with properties map (deserialization constructor)
   * 
   * @param properties
   */
  public ChangeVisualization(Map<String, Object> properties)
  {
    super(properties);
  }
  
  /**
   * determines whether the given Object is a ChangeVisualization whose properties
   * are strictly equal to this one's
   * 
   * @param obj
   * @return true/false
   */
  @Override
  public boolean strictEquals(Object obj)
  {
    if(this == obj)
    {
      return true;
    }
    
    // Any subclass instance passes this test. CollectionChangeVisualization overrides these
    // methods to compare its own fields as well.
    if(obj == null || !(obj instanceof ChangeVisualization ))
    {
      return false;
    }

    ChangeVisualization reference = (ChangeVisualization) obj;
    return attributesEquals(reference, true);
  }
  
  /**
   * determines whether the given Object is a ChangeVisualization whose properties
   * are loosely equal to this one's
   * 
   * @param obj
   * @return true/false
   */
  @Override
  public boolean looseEquals(Object obj)
  {
    if(this == obj)
    {
      return true;
    }
    
    if(obj == null || !(obj instanceof ChangeVisualization ))
    {
      return false;
    }

    ChangeVisualization reference = (ChangeVisualization) obj;
    return attributesEquals(reference, false);
  }

  /**
   * This method compares all attributes, strictly or loosely according to the given flag.
   * 
   * @param reference
   * @param strict
   * @return true/false
   */
  protected boolean attributesEquals(ChangeVisualization reference, boolean strict)
  {
    // At this level only inherited attributes exist to compare.
    return super.attributesEquals(reference, strict);
  }

  
  /**
   * a Method implementing actual Serialization code to write an Instance to the NFONSerializerAPI as allowed by SupportsNFON. Must be chained to the super
   * implementation.
   * 
   * @param api the NFON SerializerAPI allowing low level access to the serialization process
   * @throws IOException in case of any writing problems
   */
  @Override
  protected void serializeToNFON(final NFONSerializerAPI api) throws IOException
  {
    // There is nothing of its own to write, but the chain must still reach the superclass so that
    // its properties are written.
    super.serializeToNFON(api);
  }
}
