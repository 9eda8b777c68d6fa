/*
 * Typed reference to a LineItemPart. The constructors pass value, display info and URI straight to
 * IDORef, and _createClone sends cloning back through the protected copy constructor.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class LineItemPartDORef
  extends IDORef<PersistableDataObject, LineItemPart>
{
  private static final long serialVersionUID = 20170214175655836L;
  
  public LineItemPartDORef() {}
  
  public LineItemPartDORef(LineItemPart p_value, DisplayInfo p_display, DisplayInfo p_displayPrefix, N4URI p_n4URI)
  {
    super(p_value, p_display, p_displayPrefix, p_n4URI);
  }
  
  protected LineItemPartDORef(LineItemPartDORef p_source, int p_cloneMode)
  {
    super(p_source, p_cloneMode);
  }
  
  /**
   * Building the clone through this class's own constructor keeps its runtime type as
   * LineItemPartDORef instead of a plain DORef.
   */
  protected DORef<LineItemPart> _createClone(int p_cloneMode)
  {
    return new LineItemPartDORef(this, p_cloneMode);
  }
}
