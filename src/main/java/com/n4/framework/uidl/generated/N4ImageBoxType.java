package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * 
 *  A styled box showing an image.
 *  
 */
public class N4ImageBoxType extends N4StyledBoxType {

    /**
     * key index for "fillMode" property (required) 
     */
    public static final int KEY_fillMode = 10;

    /**
     * key index for "iconColor" property 
     */
    public static final int KEY_iconColor = 11;

    /**
     * key index for "imageAlignment" property 
     */
    public static final int KEY_imageAlignment = 12;

    /**
     * key index for "fallbackStyle" resource object 
     */
    public static final int KEY_fallbackStyle = 13;

    /**
     * Get required value of "fillMode" property.
     */
    public int get_fillMode() {
        // fillMode is required, unlike the other properties here, which are read with defaults.
        return getInt(KEY_fillMode);
    }

    /**
     * Get value of "iconColor" property (default).
     */
    public N4Color get_iconColor() {
        // The stored value must be an N4Color, or this cast throws ClassCastException.
        return (N4Color)get(KEY_iconColor);
    }

    /**
     * Get value of "imageAlignment" property (default).
     */
    public int get_imageAlignment() {
        // Reads the int stored under key 12 with no range check.
        return getInt(KEY_imageAlignment);
    }

    /**
     * Get resource object "fallbackStyle".
     * 
     * @return resource object fallbackStyle
     */
    public N4imageFallbackStyle get_fallbackStyle() {
        return (N4imageFallbackStyle)getResourceObject(KEY_fallbackStyle);
    }

    /**
     * Create new instance of current class
     * Override in derived class 
     */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // Built from the runtime class; subclasses need a public no-argument constructor.
        try {
            return getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "ImageBox";
    }

    @Override
    public String getKeyName(int i) {
        // Keys 10 to 13 are named here; other indices go to the parent, so these must not collide
        // with the parent's.
        switch(i) {
            case KEY_fillMode: return "fillMode"; 
            case KEY_iconColor: return "iconColor"; 
            case KEY_imageAlignment: return "imageAlignment"; 
            case KEY_fallbackStyle: return "fallbackStyle"; 
            default: return super.getKeyName(i);
        }
    }
}
