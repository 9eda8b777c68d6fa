/*
 * Element resource named TemplateDecoration holding five entries keyed 0 to 4. Height and minWidth
 * are read as ints, padding and background through get, and border through getResourceObject.
 * getKeyName maps each of the five keys to its name and leaves unknown keys to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4TemplateDecorationType
    extends N4UIDLResourceElement
{
    public static final int KEY_height = 0;
    public static final int KEY_padding = 1;
    public static final int KEY_background = 2;
    public static final int KEY_border = 3;
    public static final int KEY_minWidth = 4;

    public int get_height() {
        // Key 0 is read with getInt, so this accessor returns a primitive and never null.
        return getInt( 0 );
    }
    public N4Padding get_padding() {
        return (N4Padding) get( 1 );
    }
    public N4Background get_background() {
        return (N4Background) get( 2 );
    }
    public N4border get_border() {
        // Border alone is read through getResourceObject rather than get, the way the other
        // template types read their child objects.
        return (N4border) getResourceObject( 3 );
    }
    public int get_minWidth() {
        return getInt( 4 );
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        } catch( Exception c ) {
            throw new N4ResourceException(c);
        }
    }

    @Override
    public String getKeyName( int key ) {
        switch( key ) {
            case KEY_background: return "background";
            case KEY_border: return "border";
            case KEY_height: return "height";
            case KEY_minWidth: return "minWidth";
            case KEY_padding: return "padding";
        }
        return super.getKeyName( key );
    }
    @Override
    public String getUIDLName() {
        return "TemplateDecoration";
    }

}
