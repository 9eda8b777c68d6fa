/*
 * Typed persistent reference to a ResourceSingleton. Every constructor forwards unchanged to the
 * PDORef base, and _createClone returns this subclass so a cloned reference keeps its concrete
 * type. ResourceSingleton asks for this class when it builds its references.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class ResourceSingletonDORef
extends PDORef<ResourceSingleton> {
    private static final long serialVersionUID = 20170220174025429L;

    public ResourceSingletonDORef() {
    }

    public ResourceSingletonDORef(ResourceSingleton target, DisplayInfo displayInfo, N4URI targetN4URI) {
        super(target, displayInfo, targetN4URI);
    }

    protected ResourceSingletonDORef(ResourceSingletonDORef source, int cloneMode) {
        super(source, cloneMode);
    }

    @Override
    protected DORef<ResourceSingleton> _createClone(int cloneMode) {
        return new ResourceSingletonDORef(this, cloneMode);
    }
}
