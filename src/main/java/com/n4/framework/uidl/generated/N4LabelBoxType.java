/*
 * Describes a label box: a flow box that pairs an icon, read via optResourceObject, with a text
 * label, read via getResourceObject. It has no createResourceObject, so creation by key is
 * inherited, and getKeyName names keys 13 and 14 before falling back to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4LabelBoxType extends N4FlowBoxType
{
    public final static int KEY_Icon = 13;

    public N4IconBoxType opt_Icon()
    {
        return (N4IconBoxType) super.optResourceObject(KEY_Icon);
    }

    public final static int KEY_Label = 14;

    public N4TextBoxType get_Label()
    {
        return (N4TextBoxType) super.getResourceObject(KEY_Label);
    }

    /**
     * Reflectively builds a new instance of the runtime class; failures are wrapped in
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
            case KEY_Icon:
            {
                return "Icon";
            }
            case KEY_Label:
            {
                return "Label";
            }
            default:
            {
                return super.getKeyName(key);
            }
        }
    }

    @Override
    public String getUIDLName()
    {
        return "LabelBox";
    }
}
