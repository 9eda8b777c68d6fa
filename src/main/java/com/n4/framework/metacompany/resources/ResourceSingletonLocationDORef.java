/*
 * Typed reference to a ResourceSingletonLocation: an IDORef whose first type parameter is
 * PersistableDataObject. It carries separate item and extended display info plus the target URI.
 * All constructors forward to IDORef, and _createClone returns this subclass so clones keep their
 * concrete type. ResourceSingletonLocation asks for this class when it builds its references.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ResourceSingletonLocationDORef
extends IDORef<PersistableDataObject, ResourceSingletonLocation> {
    private static final long serialVersionUID = 20170220174025431L;

    public ResourceSingletonLocationDORef() {
    }

    public ResourceSingletonLocationDORef(ResourceSingletonLocation target, DisplayInfo itemDisplayInfo, DisplayInfo extendedDisplayInfo, N4URI targetUri) {
        super(target, itemDisplayInfo, extendedDisplayInfo, targetUri);
    }

    protected ResourceSingletonLocationDORef(ResourceSingletonLocationDORef source, int cloneMode) {
        super(source, cloneMode);
    }

    @Override
    protected DORef<ResourceSingletonLocation> _createClone(int cloneMode) {
        return new ResourceSingletonLocationDORef(this, cloneMode);
    }
}
