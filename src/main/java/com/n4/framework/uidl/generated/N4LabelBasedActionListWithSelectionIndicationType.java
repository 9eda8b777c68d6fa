/*
 * Declares the LabelBasedActionListWithSelectionIndication resource, which inherits the full
 * label-based list structure unchanged and only overrides its UIDL name, creating new instances of
 * its own runtime class by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4LabelBasedActionListWithSelectionIndicationType extends N4LabelBasedListType
{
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
    public String getUIDLName()
    {
        return "LabelBasedActionListWithSelectionIndication";
    }
}
