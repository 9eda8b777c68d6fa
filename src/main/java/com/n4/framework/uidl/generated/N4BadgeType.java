/*
 * Declares the Badge variant of TextBox, which adds a single integer minWidth at key 14 and copies
 * itself reflectively. It does not enable states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

// Type TextBox, variant Badge
public class N4BadgeType extends N4TextBoxType {
    public static final int KEY_minWidth = 14;

    /** {@inheritDoc} */
    @Override
    public String getUIDLName() {
        return "Badge";
    }

    /** {@inheritDoc} */
    @Override
    public String getKeyName(int keyID) {
        // Only 14 is named here; other IDs resolve through TextBox.
        if (keyID == 14) {
            return "minWidth";
        }
        return super.getKeyName(keyID);
    }

    public int get_minWidth() {
        // Read as a plain int through getInt, not as a resource object.
        return getInt(KEY_minWidth);
    }

    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }
}
