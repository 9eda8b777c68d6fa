package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A typed reference to a ResourceStorageLocation; the overrides here keep that type through clones
 * and display info.
 */
public class ResourceStorageLocationDORef
    extends IDORef<PersistableDataObject, ResourceStorageLocation>
{

    private static final long serialVersionUID = 20170214175700148L;

    public ResourceStorageLocationDORef()
    {
        super();
    }

    /**
     * Constructor for internal structure only!
     * <p>
     * Creates a fully initialized DORef.
     */
    public ResourceStorageLocationDORef(ResourceStorageLocation obj, DisplayInfo displayInfo,
        DisplayInfo navigationInfo, N4URI n4URI)
    {
        super(obj, displayInfo, navigationInfo, n4URI);
    }

    /**
     * Cloning c'tor...
     * 
     * @param src
     *            the <i>source</i> to clone from
     * @param cloneMode
     *            the clone mode for create a clone
     */
    protected ResourceStorageLocationDORef(ResourceStorageLocationDORef src, int cloneMode)
    {
        super(src, cloneMode);
    }

    @Override
    public ResourceStorageLocationDisplayInfo getDisplayInfo()
    {
        // This cast throws ClassCastException if the stored display info is of another DisplayInfo
        // type.
        return (ResourceStorageLocationDisplayInfo) super.getDisplayInfo();
    }

    @Override
    protected DORef<ResourceStorageLocation> _createClone(int cloneMode)
    {
        // Cloning creates this subclass, so a cloned reference keeps the typed getDisplayInfo.
        return new ResourceStorageLocationDORef(this, cloneMode);
    }

}
