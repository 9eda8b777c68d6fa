/*
 * Typed reference to an Alert: getDisplayInfo is narrowed to AlertDisplayInfo, and cloning goes
 * through the copy constructor so copies stay AlertDORef.
 */
package com.n4.framework.metacompany.alerts;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class AlertDORef extends PDORef<Alert>
{
  private static final long serialVersionUID = 20170214175653393L;
  
  
  public AlertDORef()
  {
    
  }
  
  
  public AlertDORef(Alert target, DisplayInfo displayInfo, N4URI targetURI)
  {
    super(target, displayInfo, targetURI);
  }
  
  
  protected AlertDORef(AlertDORef source, int copyDepth)
  {
    super(source, copyDepth);
    
  }
  
  
  
  @Override
  public AlertDisplayInfo getDisplayInfo()
  {
    // Throws ClassCastException if the stored display info is not an AlertDisplayInfo.
    return (AlertDisplayInfo) super.getDisplayInfo();
  }
  
  
  @Override
  protected DORef<Alert> _createClone(int depth)
  {
    return new AlertDORef(this, depth);
  }
}
