/*
 * Declares a styled-box type for collection content with three children at keys 10 to 12: a
 * collection view, editors and pickers. Each getter casts the stored object to its type.
 * getKeyName names those three keys and defers the rest to the superclass, and createNewInstance
 * rebuilds an instance of the runtime class reflectively.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4CollectionContentType extends N4StyledBoxType
{
    public static final int KEY_CollectionView = 10;
    public static final int KEY_Editors = 11;
    public static final int KEY_Pickers = 12;

    public N4CollectionViewType get_CollectionView()
    {
        return (N4CollectionViewType)getResourceObject(KEY_CollectionView);
    }

    public N4EditorsType get_Editors()
    {
        return (N4EditorsType)getResourceObject(KEY_Editors);
    }

    public N4PickersType get_Pickers()
    {
        return (N4PickersType)getResourceObject(KEY_Pickers);
    }

    /**
     * A missing public no-argument constructor on the runtime class surfaces as
     * N4ResourceException.
     */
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

    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_CollectionView:
                return "CollectionView";
            case KEY_Editors:
                return "Editors";
            case KEY_Pickers:
                return "Pickers";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName()
    {
        return "CollectionContent";
    }
}
