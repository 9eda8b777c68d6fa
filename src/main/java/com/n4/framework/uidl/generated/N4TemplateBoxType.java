/*
 * Templated box type whose properties are all scalars: four ints, one string and two booleans
 * under keys 10–16, each read through the inherited typed getter. getKeyName maps those keys to
 * names and passes any other key to the superclass. The class declares no states and no child
 * objects.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4TemplateBoxType extends N4StyledBoxType
{

    /**
     * Keys start at 10 here rather than 13, and each constant is both the slot a get_ method reads
     * and the case getKeyName names.
     */
    public final static int KEY_contentSize = 10;
    public final static int KEY_contextType = 11;
    public final static int KEY_templateSize = 12;
    public final static int KEY_verticalTemplateAlignment = 13;
    public final static int KEY_colorContext = 14;
    public final static int KEY_useGridMargin = 15;
    public final static int KEY_ribbonCellOverflow = 16;

    public N4TemplateBoxType()
    {
    }

    public int get_contentSize()
    {
        // Read with getInt, so the value comes back as a primitive int.
        return getInt(KEY_contentSize);
    }

    public int get_contextType()
    {
        return getInt(KEY_contextType);
    }

    public int get_templateSize()
    {
        return getInt(KEY_templateSize);
    }

    public int get_verticalTemplateAlignment()
    {
        return getInt(KEY_verticalTemplateAlignment);
    }

    public String get_colorContext()
    {
        // The only string property, read with getString under key 14.
        return getString(KEY_colorContext);
    }

    public boolean get_useGridMargin()
    {
        // The two boolean properties, useGridMargin and ribbonCellOverflow, are read with
        // getBoolean under keys 15 and 16.
        return getBoolean(KEY_useGridMargin);
    }

    public boolean get_ribbonCellOverflow()
    {
        return getBoolean(KEY_ribbonCellOverflow);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // Builds a copy of the runtime class through its public no-argument constructor and
            // wraps any failure in N4ResourceException.
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch(Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    /**
     * Every key 10–16 read above has a case here; other keys go to the superclass.
     */
    public String getKeyName(int key)
    {
        switch(key)
        {
            case KEY_contentSize:
                return "contentSize";

            case KEY_contextType:
                return "contextType";

            case KEY_templateSize:
                return "templateSize";

            case KEY_verticalTemplateAlignment:
                return "verticalTemplateAlignment";

            case KEY_colorContext:
                return "colorContext";

            case KEY_useGridMargin:
                return "useGridMargin";

            case KEY_ribbonCellOverflow:
                return "ribbonCellOverflow";

            default:
                return super.getKeyName(key);
        }
    }

    public String getUIDLName()
    {
        return "TemplateBox";
    }

}
