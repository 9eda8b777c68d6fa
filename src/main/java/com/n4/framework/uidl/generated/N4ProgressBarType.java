/*
 * Gives a typed view of a "ProgressBar" chart style. Sizes are read with getInt, the pointer color
 * with get, and the scale and value colors as N4statusLevelColor child resources through
 * getResourceObject. getKeyName names all seven keys from 11 to 17 and defers others to
 * N4ChartBaseType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ProgressBarType extends N4ChartBaseType
{
    /**
     * Seven consecutive keys, 11 through 17, each matched by one case in getKeyName.
     */
    public static final int KEY_scaleHeight = 11;
    public static final int KEY_scaleColor = 12;
    public static final int KEY_pointerWidth = 13;
    public static final int KEY_pointerLength = 14;
    public static final int KEY_pointerColor = 15;
    public static final int KEY_valueColor = 16;
    public static final int KEY_gradientBlendWidth = 17;

    public int get_scaleHeight() {
        return getInt(KEY_scaleHeight);
    }

    /**
     * Unlike the pointer color, this is read as a resource object rather than a plain value, so
     * the result is an N4statusLevelColor instance.
     */
    public N4statusLevelColor get_scaleColor() {
        return (N4statusLevelColor)getResourceObject(KEY_scaleColor);
    }

    public int get_pointerWidth() {
        return getInt(KEY_pointerWidth);
    }

    public int get_pointerLength() {
        return getInt(KEY_pointerLength);
    }

    /**
     * The plain stored value is cast to N4Color, so a value of another type under this key throws
     * ClassCastException.
     */
    public N4Color get_pointerColor() {
        return (N4Color)get(KEY_pointerColor);
    }

    public N4statusLevelColor get_valueColor() {
        return (N4statusLevelColor)getResourceObject(KEY_valueColor);
    }

    public int get_gradientBlendWidth() {
        return getInt(KEY_gradientBlendWidth);
    }

    
    /**
     * Default constructor for reflection-based usage.
     */
    public N4ProgressBarType () {
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Makes a reflective copy through the runtime class's public no-argument constructor;
            // failures become N4ResourceException.
            return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_scaleHeight:	return "scaleHeight";
            case KEY_scaleColor:	return "scaleColor";
            case KEY_pointerWidth:	return "pointerWidth";
            case KEY_pointerLength:	return "pointerLength";
            case KEY_pointerColor:	return "pointerColor";
            case KEY_valueColor:	return "valueColor";
            case KEY_gradientBlendWidth:	return "gradientBlendWidth";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "ProgressBar";
    }
}
