/*
 * Typed reference to a Routings object; Routings passes this class to _getDOReference when it
 * builds its references.
 */
package com.n4.framework.routing;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class RoutingsDORef
    extends IDORef<PersistableDataObject, Routings>
{
	private static final long serialVersionUID = 20170214175703463L;

	@SuppressWarnings("unused")
    public RoutingsDORef()
    {
      super();
    }
    public RoutingsDORef( Routings refOf, DisplayInfo displayInfo, DisplayInfo alternateDisplayInfo, N4URI uri )
    {
        super( refOf, displayInfo, alternateDisplayInfo, uri );
    }
    protected   RoutingsDORef(RoutingsDORef src, int cloneMode)
    {
      super( src, cloneMode);
    }
    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    protected DORef<Routings> _createClone(int cloneMode)
    {
      // Overriding the clone factory keeps copies of this reference as RoutingsDORef rather than
      // the parent type.
      return  new RoutingsDORef(this, cloneMode);
    }

}
