/*
 * Typed reference whose target is a ReferenceResponse and whose referenced type is
 * PersistableDataObject. Each constructor passes its arguments straight to IDORef, and cloning
 * goes through the protected copy constructor.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ReferenceResponseDORef extends IDORef<PersistableDataObject, ReferenceResponse>
{
    private static final long serialVersionUID = 20170214175702408L;
    
    public ReferenceResponseDORef()
    {
        super();
    }
    
    public ReferenceResponseDORef(ReferenceResponse p_target, DisplayInfo p_typeDisplayInfo, DisplayInfo p_infoDisplayInfo, N4URI p_n4URI)
    {
        super(p_target, p_typeDisplayInfo, p_infoDisplayInfo, p_n4URI);
    }
    
    protected ReferenceResponseDORef(ReferenceResponseDORef p_model, int p_cloneDepth)
    {
        super(p_model, p_cloneDepth);
    }

    /**
     * Clone hook that keeps the concrete reference type on the copy.
     */
    @Override
    protected DORef<ReferenceResponse> _createClone(int p_cloneDepth)
    {
        return new ReferenceResponseDORef(this, p_cloneDepth);
    }
}
