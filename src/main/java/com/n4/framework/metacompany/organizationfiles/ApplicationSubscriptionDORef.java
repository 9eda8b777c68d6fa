package com.n4.framework.metacompany.organizationfiles;

/**
 * Reference for use with IDO 	- ApplicationSubscription
 */
public  class ApplicationSubscriptionDORef extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, ApplicationSubscription>
{
    /**
     * Fixed stream version for Java serialization of this reference type.
     */
    private static final long serialVersionUID = 20170214175658824L;


    /**
     * Creates an empty reference.
     */
    public ApplicationSubscriptionDORef()
    {
        super();
    }

    /**
     * Creates a reference to the given object.
     *
     * @param referencedN4Object The object to be referenced.
     * @param displayInfo        The basic displayInfo.
     * @param neededDisplayInfo  The needed displayInfo.
     * @param n4URI              DataObject-URI.
     */
    public ApplicationSubscriptionDORef(ApplicationSubscription referencedN4Object, com.n4.framework.model.DisplayInfo displayInfo, com.n4.framework.model.DisplayInfo neededDisplayInfo, com.n4.framework.model.common.uri.N4URI n4URI)
    {
        // Unlike the persistable reference type, this identifiable reference also carries the
        // needed display info. All four arguments are passed on unchanged.
        super(referencedN4Object, displayInfo, neededDisplayInfo, n4URI);
    }

    /**
     * Clone constructor.
     */
    protected ApplicationSubscriptionDORef(ApplicationSubscriptionDORef n4ObjectReferenceToClone, int cloneDepth)
    {
        super(n4ObjectReferenceToClone, cloneDepth);
    }

    /**
     * @return a clone of this object
     */
    @Override
    protected com.n4.framework.model.DORef<ApplicationSubscription> _createClone(int cloneDepth)
    {
        // Returns the concrete type, so a clone stays an ApplicationSubscriptionDORef.
        return new ApplicationSubscriptionDORef(this, cloneDepth);
    }
}
