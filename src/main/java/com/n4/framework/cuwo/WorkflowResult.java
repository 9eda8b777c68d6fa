package com.n4.framework.cuwo;

import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Base for workflow results. It routes the three N4Cloneable entry points to _createClone with
 * operation codes 4, 2 and 1, and subclasses provide the copy constructor and the type tag.
 */
public abstract class WorkflowResult implements N4Cloneable, SupportsNFON, Serializable
{
  private static final long serialVersionUID = 20180905144626575L;

  //  Constructors

  public WorkflowResult()
  {
  }

  protected WorkflowResult(WorkflowResult src, int cloneOp)
  {
  }

  //  Coercion constructor

  public WorkflowResult(Map<String, Object> pars)
  {
  }

  //  Mutable clone support

  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T createMutableClone()  // Convenience stub method
  {
    // The cast is unchecked, so a mismatched CLONE_T fails with ClassCastException at the caller's
    // assignment.
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);  // Mutable clone
  }

  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T copyObject()  // Support of the N4Cloneable interface
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);  // Copy
  }

  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T cloneObject()  // Support of the N4Cloneable interface
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);  // Clone
  }

  /**
   * Each subclass must return a new instance of its own class, because callers cast the result
   * straight to their expected type.
   */
  protected abstract Object _createClone(int cloneOp);  // Clone engine

  //  NFON Serialization

  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
  }

  // NOTE: An abstract class does not directly serialize NFON_type property

}
