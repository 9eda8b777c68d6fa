package com.n4.framework.metacompany.organizationfiles;

/**
 * Reference for use with PDO 	- CustomMenuShortcuts
 */
public  class CustomMenuShortcutsDORef extends com.n4.framework.model.PDORef<CustomMenuShortcuts>
{
    /**
     * Fixed stream version for Java serialization of this reference type.
     */
    private static final long serialVersionUID = 20190806111024377L;


    /**
     * Creates an empty reference.
     */
    public CustomMenuShortcutsDORef()
    {
        super();
    }

    /**
     * Creates a reference to the given object.
     *
     * @param referencedN4Object The object to be referenced.
     * @param displayInfo        The basic displayInfo.
     * @param n4URI              DataObject-URI.
     */
    public CustomMenuShortcutsDORef(CustomMenuShortcuts referencedN4Object, com.n4.framework.model.DisplayInfo displayInfo, com.n4.framework.model.common.uri.N4URI n4URI)
    {
        // Persistable reference: unlike the identifiable reference types, it takes no needed
        // display info.
        super(referencedN4Object, displayInfo, n4URI);
    }

    /**
     * Clone constructor.
     */
    protected CustomMenuShortcutsDORef(CustomMenuShortcutsDORef n4ObjectReferenceToClone, int cloneDepth)
    {
        super(n4ObjectReferenceToClone, cloneDepth);
    }

    /**
     * @return a clone of this object
     */
    @Override
    protected com.n4.framework.model.DORef<CustomMenuShortcuts> _createClone(int cloneDepth)
    {
        // Returns the concrete type, so a clone stays a CustomMenuShortcutsDORef.
        return new CustomMenuShortcutsDORef(this, cloneDepth);
    }
}
