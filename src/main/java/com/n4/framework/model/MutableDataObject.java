package com.n4.framework.model;

import java.lang.reflect.Field;

/**
 * <h1>Abstract</h1> This is the base class for all "mutable data objects". 
 * <h1>Internal</h1> Its "technical container" always contains only a single container. 
 */
public abstract class MutableDataObject extends DataObject implements IContentAware
{
  private final static long serialVersionUID = -7995395427700724234L;
  
  /**
   * The technical container of this object
   */
  @IgnoreFor(IgnoreFor.OBSERVABLE)
  private ITechnicalContentAware m_technicalContainer;
  
  /**
   * The number of relations to the technical container
   */
  private int                    m_technicalContainerRefCount;
  
  protected MutableDataObject()
  {
    super();
  }
  
  protected MutableDataObject(MutableDataObject p_orig, int p_addRef)
  {
    super(p_orig, p_addRef);
  }
  
  @Override
  public ITechnicalContentAware getTechnicalContainer()
  {
    return m_technicalContainer;
  }
  
  @Override
  public void setTechnicalContainer(ITechnicalContentAware p_technicalContainer)
  {
    m_technicalContainer = p_technicalContainer;
    // Assigning a container always restarts the count at 1, and clearing it restarts the count at
    // 0.
    m_technicalContainerRefCount = p_technicalContainer != null ? 1 : 0;
  }
  
  @Override
  public int incrementRefCount()
  {
    ++m_technicalContainerRefCount;
    return m_technicalContainerRefCount;
  }
  
  @Override
  public int decrementRefCount()
  {
    --m_technicalContainerRefCount;
    return m_technicalContainerRefCount; // return if there are still references
  }
  
  /**
   * Releases the containment of the old value and sets up the containment of the new value.
   */
  @Override
  protected <T> T checkProperty(String p_name, T p_oldValue, T p_value)
  {
    // The old value is released before the new one is set up. Re-setting the same object drops its
    // count from 1 to 0 and detaches it, then re-attaches it with count 1.
    if (p_oldValue instanceof ITechnicalContentAware)
    {
      ITechnicalContentAware cA = (ITechnicalContentAware)p_oldValue;
      clearContainment(cA);
    }
    
    return super.checkProperty(p_name, p_oldValue, setupValueForContainment(p_value));
  }
  
  /**
   * Returns the name of the field (without the m_ prefix) that holds the target object,
   * or an empty string if there is none.
   */
  @Override
  public String getPSSegmentFor(ITechnicalContentAware p_targetObject)
  {
    StringBuilder selector = new StringBuilder();
    Class<?> consideredClass = this.getClass();
    
    // The search walks from the runtime class through its superclasses and stops before Object.
    outer: while (consideredClass != null && Object.class != consideredClass)
    {
      // look for a matching attribute on that object
      Field[] attributes = consideredClass.getDeclaredFields();
      for (Field field : attributes)
      {
        if (field.getType().isInstance(p_targetObject))
        {
          // Needed to read private fields such as the m_ members of subclasses.
          field.setAccessible(true);
          try
          {
            // The comparison is by identity, and the first field holding the target wins.
            if (field.get(this) == p_targetObject)
            {
              String name = field.getName();
              // For example, a field m_content yields the segment "content".
              selector.append(name.startsWith("m_") ? name.substring(2) : name);
              break outer;
            }
          }
          catch (IllegalArgumentException | IllegalAccessException e)
          {
          }
        }
      }
      
      consideredClass = consideredClass.getSuperclass();
    }
    
    return selector.toString();
  }

    /**
     * Returns a clone of this object to be placed into the new container.
     */
  @Override
  public ITechnicalContentAware  handlePreexistingContainer()
  {
    // An object already contained elsewhere is cloned, so the new container holds a copy and the
    // old container keeps the original.
    return (ITechnicalContentAware) cloneObject();
  }
}
