/*
 * A typed reference to a SmartListElement, produced by SmartListElement.getDOReference and
 * getSmartListElementDOReference. Its constructors forward everything to IDORef, and _createClone
 * copies through the protected copy constructor so that clones keep this concrete class.
 */
package com.n4.framework.metacompany.smartlists;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class SmartListElementDORef
  extends IDORef<PersistableDataObject, SmartListElement>
{
  private static final long serialVersionUID = 20170214175701601L;

  public SmartListElementDORef(  ) { }

  public SmartListElementDORef( SmartListElement target, DisplayInfo displayInfo, DisplayInfo otherDisplayInfo, N4URI uri )
  {
    super( target, displayInfo, otherDisplayInfo, uri );
  }

  protected SmartListElementDORef( SmartListElementDORef source, int options )
  {
    super( (IDORef<PersistableDataObject, SmartListElement>)source, options );
  }

  protected DORef<SmartListElement> _createClone( int options )
  {
    return new SmartListElementDORef( this, options );
  }
}
