/*
 * Describes a link-type indicator: an icon box that adds two string properties, plainIcon and
 * intersectionIcon, under keys 15 and 16, both read with getString. getKeyName names those two
 * keys and passes all others to the parent, and createNewInstance builds a new instance of the
 * runtime class by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4LinkTypeIndicatorType extends N4IconBoxType
{
    /**
     * Both values are plain strings rather than child resource objects, so they need no
     * createResourceObject case.
     */
    public final static int KEY_plainIcon = 15;

    public String get_plainIcon()
    {
        return super.getString(KEY_plainIcon);
    }

    public final static int KEY_intersectionIcon = 16;

    public String get_intersectionIcon()
    {
        return super.getString(KEY_intersectionIcon);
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

    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_plainIcon:
            {
                return "plainIcon";
            }
            case KEY_intersectionIcon:
            {
                return "intersectionIcon";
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
        return "LinkTypeIndicator";
    }
}
