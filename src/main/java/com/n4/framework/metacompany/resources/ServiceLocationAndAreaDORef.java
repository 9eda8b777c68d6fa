package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * A typed reference to a ServiceLocationAndArea whose owner type is PersistableDataObject.
 */
public class ServiceLocationAndAreaDORef extends IDORef<PersistableDataObject, ServiceLocationAndArea>
{

    private static final long serialVersionUID = 20170629125224811L;

    /** Default constructor */
    public ServiceLocationAndAreaDORef()
    {
        super();
    }

    /**
     * Constructor initializing a reference instance with a referenced entity.
     *
     * @param value
     *        The referenced entity
     * @param _displayInfo
     *        The display info instance belonging to the referenced entity
     * @param _effectiveDisplayInfo
     *        The effective display info instance belonging to the referenced entity
     * @param _refUri
     *        The uri of the referenced entity
     */
    public ServiceLocationAndAreaDORef(ServiceLocationAndArea value, DisplayInfo _displayInfo,
        DisplayInfo _effectiveDisplayInfo, N4URI _refUri)
    {
        super(value, _displayInfo, _effectiveDisplayInfo, _refUri);
    }

    /**
     * Copy constructor.
     *
     * @param _copyFrom
     *        The instance this one is copied from
     * @param _copyDepth
     *        The number of levels to copy
     */
    protected ServiceLocationAndAreaDORef(ServiceLocationAndAreaDORef _copyFrom, int _copyDepth)
    {
        // Copies are made at the requested depth by the superclass alone; this class adds no
        // fields.
        super(_copyFrom, _copyDepth);
    }

    /**
     * Get the DisplayInfo instance belonging to the referenced entity.
     *
     * @return The DisplayInfo instance
     */
    @Override
    public ServiceLocationAndAreaDisplayInfo getDisplayInfo()
    {
        // This cast fails with ClassCastException if the stored display info is any other
        // DisplayInfo type.
        return (ServiceLocationAndAreaDisplayInfo) super.getDisplayInfo();
    }

    /** {@inheritDoc} */
    @SuppressWarnings("unchecked")
    @Override
    protected DORef<ServiceLocationAndArea> _createClone(int _copyDepth)
    {
        // Overridden so that clones keep this subclass type.
        return new ServiceLocationAndAreaDORef(this, _copyDepth);
    }

}
