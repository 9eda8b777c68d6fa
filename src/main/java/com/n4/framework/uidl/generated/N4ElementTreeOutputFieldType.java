/*
 * Output-field counterpart of the ElementTree input type. It adds one string property for the
 * default separator icon, plus static helpers that pull sub-configurations out of an
 * N4OutputFieldComponentConfigurationType by fixed child-index paths. Name lookups fall back to
 * the superclass, and copies are made by reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ElementTreeOutputFieldType extends N4OutputFieldType {

    /**
     * Key 0 here, unlike the input variant's 1 for the same property.
     */
    public static final int KEY_defaultSeparatorIcon = 0;

    public String get_defaultSeparatorIcon() {
        return getString(KEY_defaultSeparatorIcon);
    }

    public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType from) {
        return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4SingleLineConfig)from.findChild(new int[]{0, 1, 0}, null);
    }

    public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4DoubleLineHierarchyConfig get_DoubleLineHierarchy(N4OutputFieldComponentConfigurationType from) {
        return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4DoubleLineHierarchyConfig)from.findChild(new int[]{0, 1, 2}, null);
    }

    public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType from) {
        // This is a two-step path under branch 1, whereas the input variant reads its other-config
        // entries under branch 4. The paths cannot be swapped between the two configuration types.
        return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)from.findChild(new int[]{1, 0}, null);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Builds a new object of the runtime class through its public no-arg constructor. Any
            // reflection error surfaces as N4ResourceException.
            return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_defaultSeparatorIcon:
                return "defaultSeparatorIcon";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "ElementTreeOutputField";
    }
}
