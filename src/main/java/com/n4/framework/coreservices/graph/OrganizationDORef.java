package com.n4.framework.coreservices.graph;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * PDORef for Organization objects.
 */
public class OrganizationDORef extends PDORef<Organization>
{
    /**
     * Fixed serialization version; changing it makes previously serialized references unreadable.
     */
    private static final long serialVersionUID = 20170214175650664L;

    /**
     * Constructor
     */
    public OrganizationDORef()
    {
        super();
    }

    /**
     * Constructor
     */
    public OrganizationDORef(Organization dataObject, DisplayInfo info, N4URI pdoURI)
    {
        super(dataObject,info, pdoURI);
    }

    /**
     * Protected constructor for cloning with depth.
     */
    protected OrganizationDORef(OrganizationDORef dest, int depth)
    {
        // Called by _createClone with this reference as the first argument.
        super(dest, depth);
    }

    /**
     * Fetching is not supported; always returns a failed promise.
     */
    @Override
    public Promise<Organization, ?> fetch()
    {
        // Fails on every call regardless of state, so an Organization can never be loaded through
        // this reference.
        return Promise.failure("PDO has no read access");
    }

    /**
     * Returns the DisplayInfo for the reference.
     */
    @Override
    public OrganizationDisplayInfo getDisplayInfo()
    {
        // The stored DisplayInfo must be an OrganizationDisplayInfo, otherwise this cast throws
        // ClassCastException.
        return (OrganizationDisplayInfo)super.getDisplayInfo();
    }

    /**
     * Creates a copy with the given depth.
     */
    @Override
    protected DORef<Organization> _createClone(int depth)
    {
        return new OrganizationDORef(this, depth);
    }
}
