/*
 * Describes the AddItemAction resource as a flow box with an icon, a label and a navigation
 * indicator. Each is read from slots 13 to 15 and cast to its type, and getKeyName names those
 * slots and passes other ids to N4FlowBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4AddItemActionType extends N4FlowBoxType {

    public static final int KEY_Icon = 13;
    public static final int KEY_Label = 14;
    public static final int KEY_NavigationIndicator = 15;

    public N4IconBoxType get_Icon() {
        return (N4IconBoxType) getResourceObject(13);
    }

    public N4TextBoxType get_Label() {
        return (N4TextBoxType) getResourceObject(14);
    }

    /**
     * Only this slot is read with optResourceObject; the icon and label use getResourceObject.
     */
    public N4NavigationIndicatorType opt_NavigationIndicator() {
        return (N4NavigationIndicatorType) optResourceObject(15);
    }

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    public String getKeyName(int keyId) {
        switch (keyId) {
        case 13:
            return "Icon";
        case 14:
            return "Label";
        case 15:
            return "NavigationIndicator";
        default:
            return super.getKeyName(keyId);
        }
    }

    public String getUIDLName() {
        return "AddItemAction";
    }
}
