/*
 * Describes the ElementTree input field resource. It adds one string property, the default
 * separator icon, which is read by key. Static helpers pull fixed sub-configurations out of an
 * N4InputFieldComponentConfigurationType by child-index paths. getKeyName and getUIDLName supply
 * the names for this key and this type, and createNewInstance builds fresh copies through
 * reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ElementTreeInputFieldType extends N4InputFieldType {

    /**
     * Key for the separator icon string. The output-field variant uses 0 for the same name, so the
     * two keys are not interchangeable.
     */
    public static final int KEY_defaultSeparatorIcon = 1;

    public String get_defaultSeparatorIcon() {
        return getString(KEY_defaultSeparatorIcon);
    }

    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType from) {
        // Each int is one step down the child tree, and the three steps match the three nesting
        // levels of the cast type. The null second argument passes no states. If the node at that
        // path has another type, the cast throws ClassCastException.
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4SingleLineConfig)from.findChild(new int[]{0, 1, 0}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4DoubleLineHierarchyConfig get_DoubleLineHierarchy(N4InputFieldComponentConfigurationType from) {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4CompoundConfig.N4DoubleLineHierarchyConfig)from.findChild(new int[]{0, 1, 2}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4NoValueConfig get_NoValue(N4InputFieldComponentConfigurationType from) {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4NoValueConfig)from.findChild(new int[]{0, 0, 7}, null);
    }

    public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType from) {
        // This is a two-step path under branch 4, shallower than the value-config paths. The
        // DefaultConfirmation helper below reads the sibling at 4, 2.
        return (N4CallToActionType)from.findChild(new int[]{4, 1}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(N4InputFieldComponentConfigurationType from) {
        return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)from.findChild(new int[]{4, 2}, null);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Reflecting on getClass() rather than naming this class means a subclass gets an
            // instance of its own runtime type. Any failure, such as a missing public no-arg
            // constructor, is rethrown as N4ResourceException.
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
                // Keys not declared here fall through to the superclass, so inherited keys keep
                // their names.
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "ElementTreeInputField";
    }
}
