/*
 * Gives typed access to the style properties of a "PositionalPagingIndicator" resource on top of
 * N4StyledBoxType. Two integers are read with the inherited getInt and two colors with get, each
 * by its KEY_ constant. getKeyName turns those keys back into names and hands any other key to the
 * superclass. createNewInstance builds an empty instance of the runtime class by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PositionalPagingIndicatorType extends N4StyledBoxType
{
    /**
     * The getters and getKeyName both use these keys, so changing a value here changes both the
     * lookup and the name reported for it.
     */
    public static final int KEY_dotRadius = 10;
    public static final int KEY_dotSpacing = 11;
    public static final int KEY_dotColor = 12;
    public static final int KEY_selectedDotColor = 13;

    public int get_dotRadius() {
        return getInt(KEY_dotRadius);
    }

    public int get_dotSpacing() {
        return getInt(KEY_dotSpacing);
    }

    public N4Color get_dotColor() {
        // The stored value is cast, so anything other than an N4Color under this key throws
        // ClassCastException; a null value passes through.
        return (N4Color)get(KEY_dotColor);
    }

    public N4Color get_selectedDotColor() {
        return (N4Color)get(KEY_selectedDotColor);
    }

    
    /**
     * Default constructor for reflection-based usage.
     */
    public N4PositionalPagingIndicatorType () {
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Uses the runtime class rather than this one, so a subclass gets an instance of its
            // own type as long as it keeps a public no-argument constructor; any reflection
            // failure is rethrown as the unchecked N4ResourceException.
            return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_dotRadius:	return "dotRadius";
            case KEY_dotSpacing:	return "dotSpacing";
            case KEY_dotColor:	return "dotColor";
            case KEY_selectedDotColor:	return "selectedDotColor";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "PositionalPagingIndicator";
    }
}
