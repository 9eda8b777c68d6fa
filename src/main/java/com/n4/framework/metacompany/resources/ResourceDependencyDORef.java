/*
 * A reference type for ResourceDependency objects. Its constructors and its clone path pass
 * everything on to IDORef, along with both the selector and list display infos. getDisplayInfo
 * narrows the inherited result to ResourceDependencyDisplayInfo, so callers need no cast.
 * ResourceDependency requests this class from _getDOReference.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ResourceDependencyDORef extends IDORef<PersistableDataObject, ResourceDependency>
    {
    private static final long serialVersionUID = 20170214175659996L;

    public ResourceDependencyDORef()
	{
	}

    public ResourceDependencyDORef(final ResourceDependency target, final DisplayInfo selectorDisplayInfo, final DisplayInfo listDisplayInfo, final N4URI n4URI)
	{
	super(target, selectorDisplayInfo, listDisplayInfo, n4URI);
	}

    protected ResourceDependencyDORef(final ResourceDependencyDORef existingObject, final int cloneCopyFlag)
	{
	super(existingObject,cloneCopyFlag);
	}

    /**
     * Override 'getter' for display info, to avoid casting on client side
     */
    @Override
    public ResourceDependencyDisplayInfo getDisplayInfo()
	{
	// The cast throws ClassCastException if the inherited getter returns any other DisplayInfo
	// type.
	return (ResourceDependencyDisplayInfo) super.getDisplayInfo();
	}

    /** 
     * Clone this ResourceDependencyDORef and return the clone's reference.
     *
     */
    @Override
    protected DORef<ResourceDependency> _createClone(final int cloneCopyFlag)
	{
	return new ResourceDependencyDORef(this,cloneCopyFlag);
	}
    }
