/*
 * Describes a "PriceInputField" that adds increment and decrement icon names, read as strings, to
 * N4InputFieldType. It also offers static helpers that locate typed sub-configurations inside a
 * given N4InputFieldComponentConfigurationType. Each helper passes a fixed index path to
 * parent.findChild and casts the result, so the helpers hold no state and work on whatever parent
 * the caller supplies.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4PriceInputFieldType extends N4InputFieldType
{
    /**
     * Because getKeyName checks these before the superclass, keys 1 and 2 are always named
     * incrementIcon and decrementIcon for this type.
     */
    public static final int KEY_incrementIcon = 1;
    public static final int KEY_decrementIcon = 2;

    public String get_incrementIcon() {
        return getString(KEY_incrementIcon);
    }

    public String get_decrementIcon() {
        return getString(KEY_decrementIcon);
    }

    /**
     * Path {0, 0, 0} is passed to findChild with a null second argument; a null result is returned
     * as is, while a child of another class throws ClassCastException.
     */
    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4InputFieldComponentConfigurationType parent) {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)parent.findChild(new int[] {0, 0, 0}, null);
    }

    public static N4SingleLineValueWithInfoType get_SingleLineWithSecondaryInfo(N4InputFieldComponentConfigurationType parent) {
        // Differs from get_SingleLine only in the last index, 9 instead of 0, and casts to
        // N4SingleLineValueWithInfoType rather than a nested config class.
        return (N4SingleLineValueWithInfoType)parent.findChild(new int[] {0, 0, 9}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig get_DoubleLine(N4InputFieldComponentConfigurationType parent) {
        return (N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig)parent.findChild(new int[] {0, 0, 3}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig get_Text(N4InputFieldComponentConfigurationType parent) {
        // Two-element paths starting at 1 lead to the types nested in N4EditorsConfig, while
        // three-element paths starting at 0 lead to those in N4ValuesConfig.
        return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4TextConfig)parent.findChild(new int[] {1, 0}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig get_MaskedText(N4InputFieldComponentConfigurationType parent) {
        return (N4InputFieldComponentConfigurationType.N4EditorsConfig.N4MaskedTextConfig)parent.findChild(new int[] {1, 2}, null);
    }

    public static N4CallToActionType get_CallToAction(N4InputFieldComponentConfigurationType parent) {
        // Paths beginning with 4 reach the call-to-action and default-confirmation children; each
        // helper returns whatever findChild finds at its fixed path.
        return (N4CallToActionType)parent.findChild(new int[] {4, 1}, null);
    }

    public static N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig get_DefaultConfirmation(N4InputFieldComponentConfigurationType parent) {
        return (N4InputFieldComponentConfigurationType.N4OtherConfig.N4DefaultConfirmationConfig)parent.findChild(new int[] {4, 2}, null);
    }

    
    /**
     * Default constructor for reflection-based usage.
     */
    public N4PriceInputFieldType () {
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Makes the same reflective copy as the other types, using the runtime class's public
            // no-argument constructor and rethrowing failures as N4ResourceException.
            return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_incrementIcon:	return "incrementIcon";
            case KEY_decrementIcon:	return "decrementIcon";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "PriceInputField";
    }
}
