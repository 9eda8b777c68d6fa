package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Reference to an OrganizationMilestone, carrying two display infos and a resource name.
 */
public class OrganizationMilestoneDORef extends IDORef<PersistableDataObject, OrganizationMilestone>
{
    //
//  constants
//
    private static final long serialVersionUID = 20170214175659032L; // versionUID used by serialization
    //
//  methods
//
    /**
     * Default constructor, primarily for use with the serialization mechanism.
     */
    public OrganizationMilestoneDORef()
    {
    }
    /**
     * Constructor.
     *
     * @param instance the referenced instance
     * @param displayInfo additional display information for the listing context
     * @param milestoneInfo further display information
     * @param resourceName the resource name
     */
    public OrganizationMilestoneDORef(final OrganizationMilestone instance, final DisplayInfo displayInfo,
                                      final DisplayInfo milestoneInfo, final N4URI resourceName)
    {
        // Both display infos go to the superclass unchanged and in this order.
        super(instance, displayInfo, milestoneInfo, resourceName);
    }
    /**
     * Stream clone constructor
     * \param source the referenced instance
     * \param depth the clone depth
     */
    protected OrganizationMilestoneDORef(final OrganizationMilestoneDORef source, final int depth)
    {
        super(source, depth);
    }
    @Override
    public OrganizationMilestoneDisplayInfo getDisplayInfo()
    {
        // The cast assumes the stored display info is an OrganizationMilestoneDisplayInfo; any
        // other type throws a ClassCastException.
        return (OrganizationMilestoneDisplayInfo) super.getDisplayInfo();
    }
    @Override
    protected DORef<OrganizationMilestone> _createClone(final int depth)
    {
        // The clone keeps the concrete reference type.
        return new OrganizationMilestoneDORef(this, depth);
    }
}
