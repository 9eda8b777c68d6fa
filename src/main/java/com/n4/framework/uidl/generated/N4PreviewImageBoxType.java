/*
 * Gives typed access to the two integer properties, previewSize and aspectRatio, that a
 * "PreviewImageBox" adds to N4ImageBoxType, both read through the inherited getInt. getKeyName
 * names these two keys and passes all others to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PreviewImageBoxType extends N4ImageBoxType
{
    /**
     * getKeyName matches keys 14 and 15 before it consults the superclass.
     */
    public static final int KEY_previewSize = 14;
    public static final int KEY_aspectRatio = 15;

    public int get_previewSize() {
        return getInt(KEY_previewSize);
    }

    public int get_aspectRatio() {
        return getInt(KEY_aspectRatio);
    }

    
    /**
     * Default constructor for reflection-based usage.
     */
    public N4PreviewImageBoxType () {
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Makes a reflective copy of the runtime class; it needs the public no-argument
            // constructor below and wraps any failure in N4ResourceException.
            return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_previewSize:	return "previewSize";
            case KEY_aspectRatio:	return "aspectRatio";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "PreviewImageBox";
    }
}
