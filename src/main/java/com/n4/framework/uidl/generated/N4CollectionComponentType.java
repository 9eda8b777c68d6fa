/*
 * Declares a scroll-container component type that adds one child, a collection view under key 11.
 * The child is resolvable by name through getKeyName, and createNewInstance rebuilds the type
 * reflectively.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4CollectionComponentType extends N4ScrollContainerType
{
    public static final int KEY_CollectionView = 11;

    public N4CollectionViewType get_CollectionView()
    {
        return (N4CollectionViewType)getResourceObject(KEY_CollectionView);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    /**
     * Only key 11 is named here; every other key goes to the superclass.
     */
    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_CollectionView:
                return "CollectionView";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName()
    {
        return "CollectionComponent";
    }
}
