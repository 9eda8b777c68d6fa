package com.n4.framework.model;

/**
 * <h1>Information</h1> This is an immutable object. Once created it cannot be modified.
 */
public abstract class ImmutableDataObject extends DataObject
{
  private static final long serialVersionUID = 5184087908877643718L;
  
  protected ImmutableDataObject()
  {
    super();
  }
  
  protected ImmutableDataObject(ImmutableDataObject p_orig, int p_addRef)
  {
    super(p_orig, p_addRef);
  }
  
  /**
   * The object never changes after creation, so starting or stopping observation needs no action.
   */
  @Override
  protected void observingChanged(boolean p_startObservation)
  {
  }
  
}
