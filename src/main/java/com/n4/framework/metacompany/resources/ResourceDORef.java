package com.n4.framework.metacompany.resources;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to a Resource that never resolves: fetch always fails, because PDOs are read
 * protected.
 */
public class ResourceDORef extends PDORef<Resource>
    {
    private static final long serialVersionUID = 20170214175659984L;

    public ResourceDORef()
	{
	}

    public ResourceDORef(final Resource target, final DisplayInfo displayInfo, final N4URI n4URI)
	{
	super(target, displayInfo, n4URI);
	}

    protected ResourceDORef(final ResourceDORef existingObject, final int cloneCopyFlag)
	{
	super(existingObject,cloneCopyFlag);
	}

    /**
     * Create a Promise for the DataObject that is referenced.<br>
     * As PDOs are read protected, the promise will be resolved with an
     * Exception.
     * 
    */
    @Override
    public Promise<Resource, ?> fetch()
	{
	// Fails at once without any lookup. Users of this reference must rely on the display info it
	// carries.
	return Promise.failure("PDO has no read access");
	}

    /**
     * Override 'getter' for display info, to avoid casting on client side
     */
    @Override
    public ResourceDisplayInfo getDisplayInfo()
	{
	// Throws ClassCastException if the stored display info is not a ResourceDisplayInfo.
	return (ResourceDisplayInfo) super.getDisplayInfo();
	}

    /** 
     * Clone this ResourceDORef and return the clone's reference.
     *
     */
    @Override
    protected DORef<Resource> _createClone(final int cloneCopyFlag)
	{
	return new ResourceDORef(this,cloneCopyFlag);
	}
    }
