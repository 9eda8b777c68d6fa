/*
 * Element resource named TemplateContentStyle with two typed entries: a font under key 0 and a
 * character style under key 1, each read through the generic get and cast to its type. getKeyName
 * turns those two keys into their names and defers any other key to N4UIDLResourceElement.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4TemplateContentStyleType
    extends N4UIDLResourceElement
{
    public static final int KEY_characterStyle = 1;
    public static final int KEY_font = 0;

    public N4Font get_font() {
        // The cast throws ClassCastException if the value stored under key 0 is not an N4Font.
        return (N4Font) get( 0 );
    }
    public N4CharacterStyle get_characterStyle() {
        return (N4CharacterStyle) get( 1 );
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
            case KEY_characterStyle: return "characterStyle";
            case KEY_font: return "font";
        }
        return super.getKeyName( key );
    }
    @Override
    public String getUIDLName() {
        return "TemplateContentStyle";
    }

}
