package com.n4.framework.metacompany.organizationfiles;

/**
 * Reference for use with IDO 	- CustomMenuShortcut
 */
public  class CustomMenuShortcutDORef extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, CustomMenuShortcut>
{
    /**
     * Equals CustomMenuShortcut's value. Java serialization versions each class separately, so the
     * match has no effect.
     */
    private static final long serialVersionUID = 20190806111024374L;


    /**
     * Creates an empty reference.
     */
    public CustomMenuShortcutDORef()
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
    public CustomMenuShortcutDORef(CustomMenuShortcut referencedN4Object, com.n4.framework.model.DisplayInfo displayInfo, com.n4.framework.model.DisplayInfo neededDisplayInfo, com.n4.framework.model.common.uri.N4URI n4URI)
    {
        // The display infos are passed on unchanged. getDisplayInfo later expects the stored one
        // to be a CustomMenuShortcutDisplayInfo.
        super(referencedN4Object, displayInfo, neededDisplayInfo, n4URI);
    }

    /**
     * Clone constructor.
     */
    protected CustomMenuShortcutDORef(CustomMenuShortcutDORef n4ObjectReferenceToClone, int cloneDepth)
    {
        super(n4ObjectReferenceToClone, cloneDepth);
    }

    /**
     * @return The DisplayInfo for the referenced object.
     */
    @Override
    public CustomMenuShortcutDisplayInfo getDisplayInfo()
    {
        // Narrowing cast: a stored DisplayInfo of another type throws ClassCastException, while
        // null passes through.
        return (CustomMenuShortcutDisplayInfo)(super.getDisplayInfo());
    }
    /**
     * @return a clone of this object
     */
    @Override
    protected com.n4.framework.model.DORef<CustomMenuShortcut> _createClone(int cloneDepth)
    {
        return new CustomMenuShortcutDORef(this, cloneDepth);
    }
}
