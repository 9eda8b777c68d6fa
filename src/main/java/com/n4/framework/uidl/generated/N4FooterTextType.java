/*
 * Describes a multiline footer text element. It fulfils N4MultilineTrait by reading line spacing
 * from key 12 and the maximum line count from key 13 as integers, and names those keys for lookups
 * by number.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FooterTextType extends N4StructuredTextBoxType implements N4MultilineTrait
{
    
    
    // Fields
    
    public static final int
        KEY_lineSpacing = 12,
        KEY_maxLines = 13;
    
    
    
    
    @Override
    public int get_lineSpacing()
    {
        return getInt(KEY_lineSpacing);
    }
    
    @Override
    public int get_maxLines()
    {
        return getInt(KEY_maxLines);
    }
    
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        // Uses the runtime class, so a subclass is copied as itself; reflective errors surface as
        // N4ResourceException.
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch(Exception ex)
        {
            throw new N4ResourceException(ex);
        }
    }
    
    /**
     * Keys other than 12 and 13 are named by N4StructuredTextBoxType.
     */
    @Override
    public String getKeyName(int key)
    {
        final String result;
        switch(key)
        {
            case KEY_lineSpacing: result = "lineSpacing"; break;
            case KEY_maxLines: result = "maxLines"; break;
            default: result = super.getKeyName(key);
        }
        return result;
    }
    
    @Override
    public String getUIDLName()
    {
        return "FooterText";
    }
}
