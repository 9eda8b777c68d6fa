/*
 * Selection variant of N4TemplateBasedListType that keeps all of its keys, children, factory and
 * states, and changes only the reported UIDL name and the type of the copies it creates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TemplateBasedSelectionListType extends N4TemplateBasedListType
{

    public N4TemplateBasedSelectionListType()
    {
    }

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // getClass() returns this subclass, so copies stay selection lists.
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch(Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    public String getUIDLName()
    {
        return "TemplateBasedSelectionList";
    }

}
