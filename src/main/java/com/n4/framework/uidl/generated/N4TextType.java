/*
 * Describes text styling as three values under keys 0 to 2: a font, a character style and an
 * integer effect. The font and style are fetched with the inherited get and cast to their types,
 * while the effect comes from getInt. getKeyName names these three keys and defers all others to
 * N4UIDLResourceElement.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

//
// Generated file
//

public class N4TextType extends N4UIDLResourceElement
{

    public static final int KEY_font = 0;
    public static final int KEY_characterStyle = 1;
    public static final int KEY_effect = 2;

    /**
     * The cast throws ClassCastException if something other than an N4Font is stored under
     * KEY_font.
     */
    public N4Font get_font()
    {
        return (N4Font)get(KEY_font);
    }

    public N4CharacterStyle get_characterStyle()
    {
        return (N4CharacterStyle)get(KEY_characterStyle);
    }

    public int get_effect()
    {
        return getInt(KEY_effect);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return this.getClass().getConstructor().newInstance();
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
            case KEY_font:
                return "font";
            case KEY_characterStyle:
                return "characterStyle";
            case KEY_effect:
                return "effect";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName()
    {
        return "Text";
    }

}
