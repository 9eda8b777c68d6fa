package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * 
 * Represents one single entry in a SelectionField, including an icon. 
 *
 */
public class N4IconSelectionOptionType extends N4SelectionOptionBaseType {

    /**
     * key index for "Icon" property 
     */
    public static final int KEY_Icon = 14;

    /**
     * Get value of "Icon" property (default).
     */
    public N4IconBoxType get_Icon() {
        // The cast expects the object stored under key 14 to be an N4IconBoxType or a subtype.
        return (N4IconBoxType)getResourceObject(KEY_Icon);
    }

    /**
     * Create new instance of current class
     * Override in derived class 
     */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // Reflection on getClass() gives a subclass its own type; it needs a public no-argument
        // constructor.
        try {
            return getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "IconSelectionOption";
    }

    @Override
    public String getKeyName(int i) {
        // Only key 14 is named here; other indices fall through to the parent.
        switch(i) {
            case KEY_Icon: return "Icon"; 
            default: return super.getKeyName(i);
        }
    }
}
